/*
 * Checks that on launch WebViewActivity enables JavaScript and loads the share page with the
 * device uid and the app key as query parameters.
 */
package com.garnelia.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.provider.Settings;
import android.webkit.WebView;

import com.garnelia.hideme.R;

import com.garnelia.AppContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Test
	public void firstScreenLoadsSharePageWithDeviceIdAndKey() {
		// Cleared so no app object from another test is reused; with ID a1b2c3 the expected uid is
		// a1b2c3, a dash and the OS release.
		AppContainer.app = null;
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		WebView web = Robolectric.buildActivity(WebViewActivity.class).setup().get().findViewById(R.id.webView1);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals("https://www.app-share.example/shareapp.shtml?u=a1b2c3-" + Build.VERSION.RELEASE + "&key=hideme-android",
				shadowOf(web).getLastLoadedUrl());
	}
}
