/*
 * Checks how the app picks ad providers and falls back between them. An ordered list of provider
 * names drives AdCascade for banners and interstitials, a "yandex" entry yields AdMob outside a
 * Russian locale, and a failed AdMob load passes to Yandex. Interstitial chances come from remote
 * config defaults, and a malformed provider list gives no banner. Each test gets a fresh host
 * activity and container, while static state is reset by AppTestBase or, for the LocalConfig ids,
 * restored in finally blocks.
 */
package voiceapp.commandsforchatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import voiceapp.commandsforchatgpt.ad.AdActivityMixin;
import voiceapp.commandsforchatgpt.ad.AdBanner;
import voiceapp.commandsforchatgpt.ad.AdCascade;
import voiceapp.commandsforchatgpt.ad.AdInterstitial;
import voiceapp.commandsforchatgpt.ad.AdMobBanner;
import voiceapp.commandsforchatgpt.ad.MyTargetBanner;
import voiceapp.commandsforchatgpt.ad.MyTargetInterstitial;
import voiceapp.commandsforchatgpt.ad.YandexBanner;
import voiceapp.commandsforchatgpt.config.LocalConfig;

public class AdTest extends AppTestBase {
    /**
     * JUnit makes a new instance for each test, so every test gets its own host activity and an
     * empty banner container.
     */
    private final AppCompatActivity host = host();
    private final FrameLayout container = new FrameLayout(host);

    /**
     * Always passes the Yandex id from LocalConfig, so callers vary only the provider order and
     * the AdMob unit id.
     */
    private AdBanner createBanner(ListIterator<String> order, String admobBannerId) {
        return AdCascade.createBanner(host, container, order, admobBannerId, LocalConfig.YANDEX_BANNER_ID);
    }

    /**
     * Filled banners here are TextViews showing the provider's name, so the first child's text
     * tells which provider won.
     */
    private static String text(ViewGroup layout) {
        return ((TextView) layout.getChildAt(0)).getText().toString();
    }

    @Test
    @Config(qualifiers = "ru")
    public void failedAdMobAdsFallBackToYandexInTheApp() {
        String bannerId = LocalConfig.AD_MOB_BANNER_ID_MAIN;
        String interstitialId = LocalConfig.AD_MOB_INTERSTITIAL_ID;
        // An empty unit id makes the AdMob AdView and InterstitialAd used in these tests fail to
        // load, which forces the fallback; the ru qualifier lets Yandex take over.
        LocalConfig.AD_MOB_BANNER_ID_MAIN = "";
        LocalConfig.AD_MOB_INTERSTITIAL_ID = "";
        try {
            Activity main = launch();
            ViewGroup adLayout = main.findViewById(R.id.adLayout);
            // One child with the text Yandex means the failed AdMob banner was not left beside the
            // Yandex one.
            assertEquals(1, adLayout.getChildCount());
            assertEquals("Yandex", text(adLayout));

            ((ViewGroup) main.findViewById(R.id.topics)).getChildAt(1).performClick();
            idle();
            assertEquals("Yandex", ShadowToast.getTextOfLatestToast());
        } finally {
            // These ids are static and AppTestBase does not reset them, so they are put back even
            // when an assertion fails.
            LocalConfig.AD_MOB_BANNER_ID_MAIN = bannerId;
            LocalConfig.AD_MOB_INTERSTITIAL_ID = interstitialId;
        }
    }

    @Test
    public void bannerCascadeKeepsYandexToItsLocalesAndEndsAtUnknownNames() {
        // In the default locale both "ad_mob" and a lone "yandex" yield an AdMob banner, while an
        // empty order yields null.
        assertTrue(createBanner(List.of("ad_mob").listIterator(), "unit") instanceof AdMobBanner);
        assertTrue(createBanner(List.of("yandex").listIterator(), "unit") instanceof AdMobBanner);
        assertNull(createBanner(List.<String>of().listIterator(), "unit"));

        // The cascade reads this same iterator: "unknown" gives an AdMob banner with an empty id,
        // which fails once idle runs, and hasNext still being true shows the failure did not go on
        // to read "yandex".
        ListIterator<String> order = List.of("unknown", "yandex").listIterator();
        assertTrue(createBanner(order, "") instanceof AdMobBanner);
        idle();
        assertTrue(order.hasNext());
    }

    @Test
    @Config(qualifiers = "ru")
    public void bannerCascadeUsesYandexInRussianLocales() {
        assertTrue(createBanner(List.of("yandex").listIterator(), "unit") instanceof YandexBanner);
        // In this locale the same unknown first name yields a Yandex banner instead of the AdMob
        // one the default locale gave.
        assertTrue(createBanner(List.of("unknown", "ad_mob").listIterator(), "unit") instanceof YandexBanner);
    }

    @Test
    @Config(qualifiers = "ru")
    public void interstitialCascadeStopsAtFirstLoadedProvider() {
        // notLoaded counts its calls in shows[0] and always returns false; loaded counts in
        // shows[1] and always returns true.
        int[] shows = {0, 0};
        AdInterstitial notLoaded = () -> ++shows[0] < 0;
        AdInterstitial loaded = () -> ++shows[1] > 0;

        // The second argument serves "ad_mob" and the third "yandex": here ad_mob fails and yandex
        // shows (counts 1, 1); next yandex shows at once (1, 2); last ad_mob fails with nothing
        // after it, giving false (2, 2).
        assertTrue(AdCascade.showInterstitial(List.of("ad_mob", "yandex").listIterator(), notLoaded, loaded));
        assertTrue(AdCascade.showInterstitial(List.of("yandex", "ad_mob").listIterator(), notLoaded, loaded));
        assertFalse(AdCascade.showInterstitial(List.of("ad_mob").listIterator(), notLoaded, loaded));
        assertEquals(2, shows[0]);
        assertEquals(2, shows[1]);
    }

    @Test
    public void interstitialProbabilityIsFirstTimeOnceThenPlacementOrBasic() {
        // AD_PRIORITIES holds a JSON array as a string; the three probabilities serve the first
        // show, placements without their own key, and "hot".
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of(
                "AD_PRIORITIES", "[\"ad_mob\"]",
                "INTERSTITIAL_PROBABILITY_FIRSTTIME", 0.0,
                "INTERSTITIAL_PROBABILITY_BASIC", 1.0,
                "INTERSTITIAL_PROBABILITY_HOT", 0.0));
        // The provider order is cached, so it is re-read after the defaults change; idle then lets
        // the posted interstitial load finish.
        AdActivityMixin.updateAdPriorities();
        AdActivityMixin.initAdInterstitial(host, "unit", "unit");
        idle();

        // The first attempt uses the first-time probability 0.0 and shows nothing; after it,
        // "cold" has no key of its own and takes the basic 1.0, so the second attempt shows one
        // ad.
        AdActivityMixin.tryToShowInterstitial("cold");
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        AdActivityMixin.tryToShowInterstitial("cold");
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        // The hot probability 0.0 applies to "hot" instead of the basic 1.0, so the toast count
        // stays at 1.
        AdActivityMixin.tryToShowInterstitial("hot");
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void malformedPrioritiesGiveNoAd() {
        // The value is JSON cut off before its closing brackets, so parsing fails and the provider
        // list comes out empty instead of throwing.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("AD_PRIORITIES", "{\"ad_mob\""));
        AdActivityMixin.updateAdPriorities();

        assertTrue(AdActivityMixin.getAdPriorities().isEmpty());
        // With no providers, initAdBanner adds no view to the container.
        AdActivityMixin.initAdBanner(host, container, "unit", "unit");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void myTargetBannerAndInterstitialLoadAndShow() {
        // Until the main looper is idled the interstitial is not ready and show returns false;
        // after idle the banner shows its name and show returns true with a toast.
        new MyTargetBanner(host, container, 1);
        MyTargetInterstitial interstitial = new MyTargetInterstitial(host, 1);
        assertFalse(interstitial.show());
        idle();

        assertEquals("myTarget", text(container));
        assertTrue(interstitial.show());
        idle();
        assertEquals("myTarget", ShadowToast.getTextOfLatestToast());
    }
}
