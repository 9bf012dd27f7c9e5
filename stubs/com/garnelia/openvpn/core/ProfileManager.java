package com.garnelia.openvpn.core;

import android.content.Context;

import com.garnelia.openvpn.VpnProfile;

/**
 * Stand-in for the VPN engine's profile store, which is not rebuilt here: it keeps only the boot
 * profile's UUID, as the setting "bootProfile" in the SharedPreferences file "vpn".
 */
public class ProfileManager {

	public static ProfileManager getInstance(Context context) {
		return new ProfileManager();
	}

	public VpnProfile getBootProfile(Context context) {
		String uuid = context.getSharedPreferences("vpn", Context.MODE_PRIVATE).getString("bootProfile", null);
		return uuid == null ? null : new VpnProfile(uuid);
	}
}
