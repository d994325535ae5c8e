// Stand-in for the Firebase SDK (its AARs don't resolve under Maven here): only what PushSetup calls.
package com.google.firebase;

/** The settings an app is initialised with; it keeps what it is given. */
public final class FirebaseOptions {

    private String apiKey, applicationId, projectId, gcmSenderId;

    private FirebaseOptions() {}

    public String getGcmSenderId() { return gcmSenderId; }

    public static final class Builder {
        private final FirebaseOptions options = new FirebaseOptions();

        public Builder setApiKey(String v) { options.apiKey = v; return this; }
        public Builder setApplicationId(String v) { options.applicationId = v; return this; }
        public Builder setProjectId(String v) { options.projectId = v; return this; }
        public Builder setGcmSenderId(String v) { options.gcmSenderId = v; return this; }
        public FirebaseOptions build() { return options; }
    }
}
