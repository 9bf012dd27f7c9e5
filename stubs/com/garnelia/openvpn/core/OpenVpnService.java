package com.garnelia.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the VPN engine's service, which is not rebuilt here: it only records that it runs. */
public class OpenVpnService extends Service {

	static boolean running;

	@Override
	public void onCreate() {
		running = true;
	}

	@Override
	public void onDestroy() {
		running = false;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
