// Stand-in for Firebase Remote Config (not served). It does the client's work: defaults and
// activated values, a key looked up in the activated values first, then in the defaults. Its
// backend can't be had: fetchAndActivate reads the published values from the JSON object file
// named by the system property "remoteconfig.file" and activates them; with no such file it fails.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {
    public static final String VALUES_FILE_PROPERTY = "remoteconfig.file";

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    /**
     * Starts at 0, so fetches are never throttled until setConfigSettingsAsync sets an interval,
     * whereas the Firebase client defaults to twelve hours.
     */
    private long minimumFetchIntervalInSeconds = 0;
    private long lastFetchMillis = 0;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultValues) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultValues.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Completes with true when the activated values changed; within the fetch interval it keeps them. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        // The work waits on the main looper, so in this stub the task completes only when a test
        // idles it; the Firebase client does not need the main looper to finish a fetch.
        new Handler(Looper.getMainLooper()).post(() -> {
            long now = System.currentTimeMillis();
            if (lastFetchMillis != 0 && now - lastFetchMillis < minimumFetchIntervalInSeconds * 1000) {
                result.setResult(false);
                return;
            }
            try {
                String path = System.getProperty(VALUES_FILE_PROPERTY);
                if (path == null) {
                    throw new IOException("No backend: " + VALUES_FILE_PROPERTY + " is not set");
                }
                JSONObject published = new JSONObject(
                        new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                Map<String, String> values = new HashMap<>();
                for (Iterator<String> keys = published.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, published.getString(key));
                }
                lastFetchMillis = now;
                boolean isChanged = !values.equals(activated);
                activated.clear();
                activated.putAll(values);
                result.setResult(isChanged);
            } catch (IOException | JSONException e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>(defaults.keySet());
        keys.addAll(activated.keySet());
        keys.removeIf(key -> !key.startsWith(prefix));
        return keys;
    }
}
