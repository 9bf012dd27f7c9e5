/*
 * Upgrade screen where the user picks a payment route from a radio group: startPurchase either
 * opens the in-app billing activity and waits for its result, or sends the user to a purchase web
 * page in the browser. When billing reports success, the screen returns RESULT_OK to its caller
 * and closes.
 */
package com.garnelia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.RadioGroup;

import com.garnelia.hideme.R;

public class UpgradeActivity extends Activity {

	final void startPurchase() {
		int radioButtonId = ((RadioGroup) findViewById(R.id.radioGroupPaymentOption)).getCheckedRadioButtonId();

		// With no button checked the id is -1, which lands in default and does nothing.
		switch(radioButtonId) {
		case R.id.radioGooglePlay:
			Intent i = new Intent(this, InAppBillingActivity.class);
			// Request code 3 is what onActivityResult checks to recognise the billing reply.
			startActivityForResult(i, 3);
			break;

		case R.id.radioWebPayment:
			// MainActivity.uid goes into the query string; the browser sends nothing back, so this
			// path never closes the screen.
			Intent webpurchase = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/android-purchase.shtml?utm_source=905-example-vpn-android&utm_medium=in-app&uid="+MainActivity.uid));
			startActivity(webpurchase);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled billing or any other request code leaves the screen open.
		if(requestCode == 3 && resultCode == RESULT_OK) {
			Log.v("Example VPN", "Upgrade activity : in-app billing returned ok");
			setResult(RESULT_OK, new Intent(this, MainActivity.class));
			Log.v("Example VPN", "sending result ok from upgrade activity");
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.upgrade_activity);
		findViewById(R.id.buttonContinuePayment).setOnClickListener(new ContinuePaymentListener(this));
		findViewById(R.id.arrowback).setOnClickListener(new BackClickListener(this));
	}
}
