package com.belsano.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

/**
 * Push setup without a bundled google-services.json.
 *
 * A Firebase config JSON is cached in preferences and fed into
 * FirebaseApp.initializeApp() at runtime. The config also carries the user's
 * role, which decides the folder that notification pages are opened from.
 *
 * Failures are recorded in {@link #lastError} and reported as a false return
 * value instead of being thrown.
 */
public final class PushSetup {

    private PushSetup() {}

    public interface TokenCallback { void onToken(String token); }
    public interface ErrorCallback { void onError(String why); }

    static final String PREFS = "belsano_push";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_ROLE_FOLDER = "role_folder";

    // ─── Config prefs ─────────────────────────────────────────────────────
    static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Cache a config JSON blob and initialise Firebase with it. */
    static boolean saveAndInit(Context c, String json) {
        try {
            // An unparseable blob returns false here, before anything is cached.
            JSONObject config = new JSONObject(json);
            // Remember the role's folder so pages can be opened without guessing.
            String role = config.optString("role", "");
            // Cached before init runs, so a config that fails init is still stored and retried by
            // initFromSaved(). Role matching is case-sensitive: only "Provider" and "Client" map
            // to a folder, and anything else stores "" so pageUrl() falls back to the splash page.
            prefs(c).edit().putString(KEY_CONFIG, json)
                    .putString(KEY_ROLE_FOLDER,
                        "Provider".equals(role) ? "provider"
                      : "Client".equals(role) ? "client" : "").apply();
            return init(c, config);
        } catch (Exception e) {
            lastError = "Firebase settings could not be read: " + e.getMessage();
            return false;
        }
    }

    /** Re-initialise Firebase from the cached config, if there is one. */
    static void initFromSaved(Context c) {
        String json = prefs(c).getString(KEY_CONFIG, null);
        if (json == null) return;
        try { init(c, new JSONObject(json)); } catch (Exception ignored) {}
    }

    private static boolean init(Context c, JSONObject cfg) {
        String apiKey    = cfg.optString("apiKey", "");
        String appId     = cfg.optString("appId", "");
        String projectId = cfg.optString("projectId", "");
        String senderId  = cfg.optString("senderId", "");
        // senderId is not required and may be passed on empty.
        if (apiKey.isEmpty() || appId.isEmpty() || projectId.isEmpty()) {
            lastError = "Firebase settings are incomplete.";
            return false;
        }
        try {
            // Already initialised (e.g. second call) → leave it as is.
            if (!FirebaseApp.getApps(c).isEmpty()) return true;
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setApiKey(apiKey)
                    .setApplicationId(appId)
                    .setProjectId(projectId)
                    .setGcmSenderId(senderId)
                    .build();
            FirebaseApp.initializeApp(c, options);
            return true;
        } catch (Exception e) {
            lastError = "Firebase setup failed: " + e.getMessage();
            return false;
        }
    }

    /** Fetch the current FCM token, then deliver it to the caller. */
    static void getToken(TokenCallback cb, ErrorCallback err) {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(t -> {
                // A successful task with a null token is treated as a failure.
                if (t.isSuccessful() && t.getResult() != null) cb.onToken(t.getResult());
                else {
                    Exception e = t.getException();
                    // Append the cause's message when there is one.
                    String msg = e == null ? "unknown error" : e.getMessage();
                    if (e != null && e.getCause() != null && e.getCause().getMessage() != null) {
                        msg = msg + " (" + e.getCause().getMessage() + ")";
                    }
                    err.onError(msg);
                }
            });
        } catch (Exception e) {
            // Synchronous failures, such as getInstance() with no initialised FirebaseApp, also go
            // to err, with toString() used when there is no message.
            err.onError(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    /** The role folder: "provider" or "client" (empty before a role is set up). */
    static String roleFolder(Context c) {
        return prefs(c).getString(KEY_ROLE_FOLDER, "");
    }

    /**
     * Build the full URL for a notification link. A full https:// or http://
     * URL goes through untouched; a relative link is placed under the role's
     * folder, and an empty one opens the notifications page. Without a role the
     * splash page is used.
     */
    static String pageUrl(Context c, String link) {
        if (link != null && (link.startsWith("https://") || link.startsWith("http://"))) {
            return link;
        }
        String folder = roleFolder(c);
        // With no role, every relative or empty link goes to the splash page.
        if (folder.isEmpty()) return "https://push.example/belsano/splash.html";
        String path = (link == null || link.isEmpty()) ? "notifications.html"
                : link.replaceFirst("^/+", "");   // tolerate a leading "/"
        return "https://push.example/belsano/" + folder + "/" + path;
    }

    /** Last setup failure message. */
    static String lastError = "";
}
