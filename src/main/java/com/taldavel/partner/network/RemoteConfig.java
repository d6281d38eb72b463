/*
 * Lazily gets the Firebase Remote Config singleton and, on the first call only, registers defaults
 * from an XML resource.
 */
package com.taldavel.partner.network;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.taldavel.partner.R;

public class RemoteConfig {

    static FirebaseRemoteConfig firebaseRemoteConfig;

    public static FirebaseRemoteConfig getInstance() {

        if (firebaseRemoteConfig == null) {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            try {
                // Any exception here is swallowed, so the instance is still cached and returned
                // without defaults.
                firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            } catch (Exception ignored) {
            }
        }
        return firebaseRemoteConfig;
    }
}
