/*
 * Tests how OnBootReceiver handles boot. With a saved boot profile and no VPN process running, it
 * starts LaunchVPN as a new task carrying the profile UUID. With no profile, or while
 * OpenVpnService runs, it only starts that service. Any other broadcast action starts nothing.
 */
package com.garnelia.openvpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garnelia.openvpn.core.OpenVpnService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class OnBootReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private void boot() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts are delivered on the main looper, so idling runs the receiver before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void setBootProfile() {
		// Uses the file and key that ProfileManager.getBootProfile reads; commit writes at once,
		// so the receiver sees the value.
		app.getSharedPreferences("vpn", Context.MODE_PRIVATE).edit().putString("bootProfile", "uuid-1").commit();
	}

	private void assertServiceStartedOnly() {
		assertEquals(OpenVpnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void bootLaunchesBootProfile() {
		setBootProfile();
		boot();
		Intent launch = shadowOf(app).getNextStartedActivity();
		assertEquals(LaunchVPN.class.getName(), launch.getComponent().getClassName());
		assertEquals("uuid-1", launch.getStringExtra("com.garnelia.openvpn.shortcutProfileUUID"));
		// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's context, which
		// is not an activity.
		assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void bootStartsServiceWithoutProfileOrWhenVpnRuns() {
		boot();
		assertServiceStartedOnly();

		setBootProfile();
		// Creating the service makes ProcessInfo report it running, so the saved profile must be
		// ignored on this boot.
		ServiceController<OpenVpnService> vpn = Robolectric.buildService(OpenVpnService.class).create();
		boot();
		vpn.destroy();
		assertServiceStartedOnly();
	}

	@Test
	public void otherActionStartsNothing() {
		setBootProfile();
		// Called directly, so the action check inside onReceive is tested on its own.
		new OnBootReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_CHANGED));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(shadowOf(app).getNextStartedService());
	}
}
