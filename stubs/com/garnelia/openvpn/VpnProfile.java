package com.garnelia.openvpn;

/** Stand-in for the VPN engine's profile, which is not rebuilt here: it holds only its UUID. */
public class VpnProfile {

	private final String uuid;

	public VpnProfile(String uuid) {
		this.uuid = uuid;
	}

	public String getUUIDString() {
		return uuid;
	}
}
