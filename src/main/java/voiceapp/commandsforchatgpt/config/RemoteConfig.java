/*
 * Wraps the Firebase Remote Config singleton in three static steps: fetch settings, in-code
 * defaults, and an asynchronous fetch-and-activate. When the fetch completes, control returns to
 * the caller through FetchCallback. The defaults cover the ad priority list and the two
 * interstitial probabilities, so those keys have values before any fetch completes.
 */
package voiceapp.commandsforchatgpt.config;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {
    /**
     * A minimum fetch interval of zero lets every fetch request reach the backend instead of being
     * served from the cached copy.
     */
    private static final long CACHE_EXPIRATION = 0; // seconds

    public static void setupRemoteConfig() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(CACHE_EXPIRATION)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
    }

    public static void setDefaultConfigValues() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        Map<String, Object> defaultValues = new HashMap<>();
        defaultValues.put(LocalConfig.FIREBASE_REMOTE_CONFIG_KEY_AD_PRIORITIES, LocalConfig.AD_PRIORITIES);
        // The defaults are the ad priority JSON list, a first-open interstitial probability of 1.0
        // and a regular one of 0.30.
        defaultValues.put(LocalConfig.FIREBASE_REMOTE_CONFIG_KEY_INTERSTITIAL_PROBABILITY_FIRST_OPEN, 1.0);
        defaultValues.put(LocalConfig.FIREBASE_REMOTE_CONFIG_KEY_INTERSTITIAL_PROBABILITY_BASIC, 0.30);
        mFirebaseRemoteConfig.setDefaultsAsync(defaultValues);
    }

    public static void fetch(Activity activity, FetchCallback fetchCallback) {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        boolean updated = task.getResult();
                        Log.d("_config", "Fetch and activate succeeded");
                        Log.d("_config", "Config params updated: " + updated);
                    } else {
                        Log.d("_config", "Fetch failed");
                    }

                    // This runs after both success and failure, so when the fetch fails the caller
                    // proceeds with the defaults or the previously activated values.
                    fetchCallback.nextActions();
                });
    }

    public interface FetchCallback {
        public void nextActions();
    }
}
