// Stand-in for the Firebase SDK (its AARs don't resolve under Maven here): only what PushSetup calls.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The apps initialised in this process; the first one is the default app. */
public final class FirebaseApp {

    private static final List<FirebaseApp> apps = new ArrayList<>();
    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) { this.options = options; }

    public static synchronized List<FirebaseApp> getApps(Context c) {
        return new ArrayList<>(apps);
    }

    public static synchronized FirebaseApp initializeApp(Context c, FirebaseOptions options) {
        FirebaseApp app = new FirebaseApp(options);
        apps.add(app);
        return app;
    }

    /** The default app; throws while none is initialised. */
    public static synchronized FirebaseApp getInstance() {
        if (apps.isEmpty()) throw new IllegalStateException("No FirebaseApp is initialised in this process.");
        return apps.get(0);
    }

    public FirebaseOptions getOptions() { return options; }
}
