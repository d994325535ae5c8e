/*
 * Drives MainActivity under Robolectric: each test launches it with an optional "link" extra,
 * checks the loaded URL, and may call the "BelsanoPush" bridge directly.
 */
package com.belsano.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.firebase.FirebaseApp;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The a_, b_, c_ prefixes set the order the tests run in under NAME_ASCENDING.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainActivityTest {

    /**
     * Left unclosed, so callers append "}" or extra fields and then "}".
     */
    private static final String CONFIG = "{\"apiKey\":\"k\",\"appId\":\"a\",\"projectId\":\"p\",\"senderId\":\"42\"";

    private static WebView launch(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup() runs create through resume, so onCreate restores push and loads the page.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent.putExtra("link", link)).setup().get();
        return a.findViewById(R.id.webview);
    }

    private static String answer(WebView webview, String json) {
        ((MainActivity) shadowOf(webview).getJavascriptInterface("BelsanoPush")).setup(json);
        // The answer is posted to the WebView, so the main looper must run before it shows up.
        ShadowLooper.idleMainLooper();
        return shadowOf(webview).getLastEvaluatedJavascript();
    }

    @Test
    public void a_startRestoresCachedConfig() {
        // commit() writes at once, before onCreate reads the cache.
        PushSetup.prefs(RuntimeEnvironment.getApplication()).edit().putString("config", CONFIG + "}").commit();
        WebView webview = launch(null);
        assertFalse(FirebaseApp.getApps(webview.getContext()).isEmpty());
        // No role is cached, so a null link lands on the splash page.
        assertEquals("https://push.example/belsano/splash.html", shadowOf(webview).getLastLoadedUrl());
    }

    @Test
    public void b_setupFromPageAnswersErrorOrToken() {
        WebView webview = launch(null);
        assertEquals("onPushError(\"Firebase settings are incomplete.\")", answer(webview, "{\"appId\":\"a\"}"));
        // The token is the sender id, a colon and a random part, quoted as a JSON string.
        assertTrue(answer(webview, CONFIG + ",\"role\":\"Provider\"}").startsWith("onPushToken(\"42"));
    }

    @Test
    public void c_notificationLinkOpensUnderRoleFolder() {
        answer(launch(null), CONFIG + ",\"role\":\"Provider\"}");
        assertEquals("https://push.example/belsano/provider/orders/7.html",
                shadowOf(launch("/orders/7.html")).getLastLoadedUrl());
    }
}
