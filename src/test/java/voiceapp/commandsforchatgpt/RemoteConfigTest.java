/*
 * Checks the remote config path: values published to the file that FirebaseRemoteConfig reads are
 * fetched at launch and change the provider order, and a failed fetch still runs its callback
 * once.
 */
package voiceapp.commandsforchatgpt;

import static org.junit.Assert.assertEquals;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import voiceapp.commandsforchatgpt.ad.AdActivityMixin;
import voiceapp.commandsforchatgpt.config.RemoteConfig;

public class RemoteConfigTest extends AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fetchedProviderOrderIsReloadedAtStart() throws Exception {
        File published = folder.newFile("remote-config.json");
        // AD_PRIORITIES is stored as a string whose content is a JSON array, hence the double
        // escaping.
        Files.writeString(published.toPath(), "{\"AD_PRIORITIES\": \"[\\\"yandex\\\"]\"}");
        System.setProperty(FirebaseRemoteConfig.VALUES_FILE_PROPERTY, published.getPath());
        try {
            launch();
            assertEquals(List.of("yandex"), AdActivityMixin.getAdPriorities());
        } finally {
            // Publish nothing again, so that later tests see the defaults
            Files.writeString(published.toPath(), "{}");
            // Activating an empty object clears the activated values in the shared instance, so
            // the defaults apply again.
            FirebaseRemoteConfig.getInstance().fetchAndActivate();
            idle();
            System.clearProperty(FirebaseRemoteConfig.VALUES_FILE_PROPERTY);
        }
    }

    @Test
    public void failedFetchStillCallsBack() {
        int[] callbacks = {0};
        // No values file is named here, so the fetch fails; the callback must still run exactly
        // once.
        RemoteConfig.fetch(host(), () -> callbacks[0]++);
        idle();

        assertEquals(1, callbacks[0]);
    }
}
