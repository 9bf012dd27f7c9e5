/*
 * Click handler that calls startPurchase on the UpgradeActivity it was created with, which starts
 * the chosen payment flow.
 */
package com.garnelia;

import android.view.View;

public class ContinuePaymentListener implements View.OnClickListener {

	private final UpgradeActivity activity;

	public ContinuePaymentListener(UpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startPurchase();
	}
}
