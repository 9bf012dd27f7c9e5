package com.garnelia.billing;

/**
 * Stand-in for Google Play billing, a service that is not rebuilt here. No purchase goes through
 * and premium is not owned; only a test's own call to setPaid changes that.
 */
public final class GooglePlayBilling {

	private static boolean paid;

	public static void setPaid(boolean value) {
		paid = value;
	}

	public static boolean purchasePremium() {
		return paid;
	}

	public static boolean ownsPremium() {
		return paid;
	}
}
