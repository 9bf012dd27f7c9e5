package com.garnelia.openvpn;

import android.app.Activity;

/** Stand-in for the VPN engine's launch screen, which is not rebuilt here: an empty activity. */
public class LaunchVPN extends Activity {
}
