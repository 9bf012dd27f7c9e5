package com.garnelia;

import android.app.Activity;
import android.os.Bundle;

import com.garnelia.billing.GooglePlayBilling;

/**
 * Buys premium through Google Play billing and finishes at once with RESULT_OK when the purchase
 * went through, RESULT_CANCELED otherwise.
 */
public class InAppBillingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setResult must come before finish, or the caller receives RESULT_CANCELED.
		setResult(GooglePlayBilling.purchasePremium() ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
