package com.garnelia.openvpn.core;

/** Stand-in for the VPN engine's process state, which is not rebuilt here. */
public class ProcessInfo {

	public static String getState() {
		return OpenVpnService.running ? "RUNNING" : "NOPROCESS";
	}
}
