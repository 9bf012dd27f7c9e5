/*
 * Shows a share page in a WebView with JavaScript on, passing a per-device id and the app key as
 * query parameters.
 */
package com.garnelia.web;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;

import com.garnelia.GarneLiaApp;
import com.garnelia.hideme.R;

import com.garnelia.AppContainer;

public class WebViewActivity extends Activity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);

        //set unique id to the user
        String uid = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The id is the device's ANDROID_ID with the OS release appended after a hyphen.
        uid += "-" + Build.VERSION.RELEASE;

        webView = findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);

        // Sets up the shared app holder if nothing has done so yet, since getKey below reads from
        // it.
        if (AppContainer.app == null) {
            AppContainer.app = (GarneLiaApp) getApplication();
            AppContainer.app.init(getApplicationContext());
        }

        String url = "https://www.app-share.example/shareapp.shtml?u=" + uid + "&key=" + AppContainer.app.getKey();
        webView.loadUrl(url);
    }
}
