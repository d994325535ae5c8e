// Stand-in for the Firebase SDK: its AARs don't resolve under Maven here, and real tokens come from
// Google's push servers through Play services, neither of which exists here. Only what PushSetup calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/** Hands out push tokens for the default app's sender id, a new one at each call. */
public final class FirebaseMessaging {

    private final FirebaseApp app;

    private FirebaseMessaging(FirebaseApp app) { this.app = app; }

    /** Throws IllegalStateException while no FirebaseApp is initialised. */
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance());
    }

    /** An already complete task: failed without a sender id, else a token made from it and a random part. */
    public Task<String> getToken() {
        String senderId = app.getOptions().getGcmSenderId();
        if (senderId == null || senderId.isEmpty()) {
            return new Task<>(null, new IllegalStateException("No sender id in the Firebase options."));
        }
        return new Task<>(senderId + ":" + UUID.randomUUID(), null);
    }
}
