/*
 * Shows a WebView created in code as the whole screen, with no layout file, and loads into it the
 * address read from the policy_url string resource.
 */
package cn.veldaria.translatelib;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.resource.StringIds;

/**
 * Shows the privacy policy page.
 */
public class PrivacyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(StringIds.policy_url));
    }
}
