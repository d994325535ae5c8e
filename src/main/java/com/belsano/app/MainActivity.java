package com.belsano.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * The app's one screen: a WebView on the role's web pages.
 *
 * Push comes back from the cached config on every start. The page hands over a
 * new config through the "BelsanoPush" bridge and is answered with
 * onPushToken(token) or onPushError(why). A tapped notification's "link" extra
 * picks the page that is opened.
 */
public class MainActivity extends Activity {

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PushSetup.initFromSaved(this);
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.addJavascriptInterface(this, "BelsanoPush");
        webview.loadUrl(PushSetup.pageUrl(this, getIntent().getStringExtra("link")));
    }

    /** Called by the page, on a background thread, with its Firebase config JSON. */
    @JavascriptInterface
    public void setup(String json) {
        if (!PushSetup.saveAndInit(this, json)) {
            answer("onPushError", PushSetup.lastError);
            return;
        }
        PushSetup.getToken(token -> answer("onPushToken", token), why -> answer("onPushError", why));
    }

    private void answer(String function, String value) {
        webview.post(() -> webview.evaluateJavascript(function + "(" + JSONObject.quote(value) + ")", null));
    }
}
