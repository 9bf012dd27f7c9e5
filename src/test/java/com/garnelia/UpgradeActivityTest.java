/*
 * Robolectric tests for the payment choices of UpgradeActivity. Web payment opens a view intent
 * carrying the device uid. Google Play starts InAppBillingActivity for a result and finishes only
 * on OK. Pressing continue with no choice does nothing, and the back arrow finishes the screen.
 * Billing starts unpaid in each test.
 */
package com.garnelia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.RadioButton;

import com.garnelia.billing.GooglePlayBilling;
import com.garnelia.hideme.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

	private UpgradeActivity activity;

	@Before
	public void start() {
		GooglePlayBilling.setPaid(false);
		activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
	}

	/**
	 * Checks one radio button, then presses continue, as a user would.
	 */
	private void pay(int option) {
		((RadioButton) activity.findViewById(option)).setChecked(true);
		activity.findViewById(R.id.buttonContinuePayment).performClick();
	}

	/**
	 * Runs the billing activity on the started intent and passes its result code back to the
	 * upgrade screen, as the system would.
	 */
	private int bill(IntentForResult started) {
		Activity billing = Robolectric.buildActivity(InAppBillingActivity.class, started.intent).setup().get();
		int result = shadowOf(billing).getResultCode();
		shadowOf(activity).receiveResult(started.intent, result, null);
		return result;
	}

	@Test
	public void webPaymentOpensPurchasePageWithUid() {
		AppContainer.app = null;
		// A fixed device ID makes the uid suffix predictable. MainActivity is built next because
		// its onCreate sets the static uid.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		Robolectric.buildActivity(MainActivity.class).setup();
		pay(R.id.radioWebPayment);
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertTrue(web.getDataString().startsWith("https://www.vendor.example/android-purchase.shtml?"));
		assertTrue(web.getDataString().endsWith("&uid=a1b2c3-" + Build.VERSION.RELEASE));
	}

	@Test
	public void googlePlayFinishesWithOkOnlyWhenPaid() {
		pay(R.id.radioGooglePlay);
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(InAppBillingActivity.class.getName(), started.intent.getComponent().getClassName());
		// UpgradeActivity uses request code 3 for the billing activity.
		assertEquals(3, started.requestCode);
		assertEquals(Activity.RESULT_CANCELED, bill(started));
		// A cancelled purchase keeps the screen open for another try.
		assertFalse(activity.isFinishing());

		GooglePlayBilling.setPaid(true);
		// The same started intent is replayed once billing reports paid.
		assertEquals(Activity.RESULT_OK, bill(started));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void nothingPickedStartsNothing() {
		activity.findViewById(R.id.buttonContinuePayment).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backArrowLeaves() {
		activity.findViewById(R.id.arrowback).performClick();
		assertTrue(activity.isFinishing());
	}
}
