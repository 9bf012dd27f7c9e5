/*
 * Boot broadcast receiver: once the device finishes booting, it fetches the boot profile and
 * either launches it through the LaunchVPN activity or only starts OpenVpnService. launchVpn puts
 * the profile's UUID string and a no-log-window flag into the activity intent. Failures on either
 * path are logged, not rethrown, so the receiver returns normally.
 */
package com.garnelia.openvpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garnelia.openvpn.core.OpenVpnService;
import com.garnelia.openvpn.core.ProcessInfo;
import com.garnelia.openvpn.core.ProfileManager;

public class OnBootReceiver extends BroadcastReceiver {

	ProfileManager profileManager;

	void launchVpn(VpnProfile profile, Context context) {
		try {
			Log.v("Example VPN", "Launching VPN");
			Intent VPNIntent = new Intent(Intent.ACTION_MAIN);   
			VPNIntent.setClass(context, LaunchVPN.class);
			VPNIntent.putExtra("com.garnelia.openvpn.shortcutProfileUUID", profile.getUUIDString());
			// A receiver's context has no activity task, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			VPNIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			VPNIntent.putExtra("com.garnelia.openvpn.showNoLogWindow", true);
			context.startActivity(VPNIntent);
		} catch (Exception e) {
			Log.v("Example VPN", "Could not launch VPN : " + e.getMessage(), e);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		Log.v("Example VPN", "On boot received");
		// Other actions fall through after the log line and do nothing.
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {

			profileManager = ProfileManager.getInstance(context);
			VpnProfile profile = profileManager.getBootProfile(context);
			// Only launch the boot profile when no VPN process is running
			if (profile == null || !ProcessInfo.getState().equals("NOPROCESS")) {
				Log.v("Example VPN", "Boot profile is null");
				try {
					Intent i = new Intent("com.garnelia.openvpn.core.OpenVpnService");
					i.setClass(context, OpenVpnService.class);
					context.startService(i);
					Log.e("Example VPN", "Started VPN service");
				} catch (Exception e) {
					Log.e("Example VPN", "Coudn't start VPN service : "+e.getMessage(), e);
				}

			} else 
				launchVpn(profile, context);
		}

	}

}
