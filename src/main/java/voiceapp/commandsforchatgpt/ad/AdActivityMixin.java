/*
 * Sets up AdMob and Yandex ads and decides when to show them, keeping the provider order and both
 * interstitial objects in static fields shared by every caller. initAdProviders starts both SDKs
 * and initAdInterstitial builds the interstitials. initAdBanner and tryToShowInterstitial then
 * hand a fresh iterator over the priority list to AdCascade, which walks it in order.
 * initAdInterstitial must run before tryToShowInterstitial, since the interstitial fields start
 * out null.
 */
package voiceapp.commandsforchatgpt.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import voiceapp.commandsforchatgpt.config.LocalConfig;
import voiceapp.commandsforchatgpt.utils.Logger;
import voiceapp.commandsforchatgpt.utils.RandomUtils;

public class AdActivityMixin {
    /**
     * Static, so only the first tryToShowInterstitial call in the process uses the first-open
     * probability; the flag is cleared before the draw, whether or not an ad then shows.
     */
    public static boolean isInterstitialFirst = true;

    // Cached ad provider order, loaded from remote config on first use
    private static List<String> adPriorities;
    private static AdInterstitial admobInterstitial;
    private static AdInterstitial yandexInterstitial;

    /**
     * A null cache triggers the remote config read; any list already set by updateAdPriorities,
     * even an empty one, is returned as is.
     */
    public static List<String> getAdPriorities() {
        if (adPriorities == null) {
            updateAdPriorities();
        }
        return adPriorities;
    }

    /**
     * Expects a JSON array of provider names. If parsing throws, the list becomes empty, so
     * neither cascade has an entry to try: no banner is created and no interstitial is shown.
     */
    public static void updateAdPriorities() {
        String adPrioritiesJson = FirebaseRemoteConfig.getInstance().getString(LocalConfig.FIREBASE_REMOTE_CONFIG_KEY_AD_PRIORITIES);

        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<String>>(){}.getType();
            adPriorities = gson.fromJson(adPrioritiesJson, listType);
        } catch (Exception e) {
            adPriorities = new ArrayList<String>();
        }
    }

    public static void initAdProviders(Context context) {
        initAdMob(context);
        initYandex(context);
    }

    public static void initAdBanner(
            AppCompatActivity activity,
            ViewGroup bannerContainer,
            String admobBannerId,
            String yandexBannerId) {

        // A new iterator per call makes every banner start from the top of the list, and
        // AdCascade's retry callbacks keep advancing this same iterator.
        ListIterator<String> adPriorities = getAdPriorities().listIterator();
        AdCascade.createBanner(activity, bannerContainer, adPriorities, admobBannerId, yandexBannerId);
    }

    public static void initAdInterstitial(
            AppCompatActivity activity,
            String admobInterstitialId,
            String yandexInterstitialId) {
        admobInterstitial = initAdMobInterstitial(activity, admobInterstitialId);
        yandexInterstitial = initYandexInterstitial(activity, yandexInterstitialId);
    }

    public static void tryToShowInterstitial(String where) {
        // Builds the per-screen key: where = "main" gives INTERSTITIAL_PROBABILITY_MAIN.
        // Locale.ENGLISH keeps the uppercasing independent of the device locale.
        String probabilityName = "INTERSTITIAL_PROBABILITY_" + where.toUpperCase(Locale.ENGLISH);
        Double probability;

        // Probability source, in order: the first-open value on the first call, then the basic
        // value when no remote config key starts with probabilityName, otherwise the per-screen
        // value.
        if (isInterstitialFirst) {
            isInterstitialFirst = false;
            probability = FirebaseRemoteConfig.getInstance()
                    .getDouble(LocalConfig.FIREBASE_REMOTE_CONFIG_KEY_INTERSTITIAL_PROBABILITY_FIRST_OPEN);
            Logger.logDebug(
                    "_ad_interstitial",
                    "Trying to show interstitial with firsttime probability = " + probability);

        } else if (FirebaseRemoteConfig.getInstance().getKeysByPrefix(probabilityName).isEmpty()) {
            probability = FirebaseRemoteConfig.getInstance()
                    .getDouble(LocalConfig.FIREBASE_REMOTE_CONFIG_KEY_INTERSTITIAL_PROBABILITY_BASIC);
            Logger.logDebug(
                    "_ad_interstitial",
                    "Trying to show interstitial with basic probability = " + probability
                            + " (probability with name " + probabilityName + " isn't found)");

        } else {
            probability = FirebaseRemoteConfig.getInstance().getDouble(probabilityName);
            Logger.logDebug(
                    "_ad_interstitial",
                    "Trying to show interstitial with " + probabilityName + " probability = " + probability);
        }

        // On a hit, the cascade tries providers in priority order until one show() succeeds; its
        // boolean result is ignored here.
        if (RandomUtils.trueWithPercentage(probability)) {
            ListIterator<String> adPriorities = AdActivityMixin.getAdPriorities().listIterator();
            AdCascade.showInterstitial(adPriorities, admobInterstitial, yandexInterstitial);
        }
    }

    private static void initAdMob(Context context) {
        AdActivityMixin.setAdMobTestDevices();
        // Test devices are registered before the SDK starts. The completion callback is empty, so
        // nothing waits for initialization.
        MobileAds.initialize(context, initializationStatus -> {});
    }

    private static void initYandex(Context context) {
        com.yandex.mobile.ads.common.MobileAds.initialize(context, () -> {});
    }

    private static AdInterstitial initAdMobInterstitial(
            AppCompatActivity activity,
            String id) {
        Logger.logDebug(
                "_ad_interstitial", "Creating AdMob interstitial with unit id = " + id);
        return new AdMobInterstitial(activity, id);
    }

    private static AdInterstitial initYandexInterstitial(
            AppCompatActivity activity,
            String id) {
        Log.d("_ad_interstitial", "Creating Yandex interstitial with id = " + id);
        return new YandexInterstitial(activity, id);
    }

    /**
     * The listed device IDs go into the global AdMob request configuration for later requests.
     */
    private static void setAdMobTestDevices() {
        // Devices that receive AdMob test ads
        List<String> testDeviceIds = Arrays.asList(
                "A8B71F056FFFA35F1D14AA54DB4CCC89",
                "A2E61F204A596ADDA52D18AE5ADCB9FF",
                "7F82BB5E4DA80F01D323487A2957FEEB",
                "CE85EDF994B5BCCEED12DEC6943C34E8",
                "0AD86B79E95C846BFD560123E04753A2",
                "3E3711856F80F9C54CEF18CFB0AF41BA",
                "5CD65BD27ADFBB5DBBDD282A9EC2C35B",
                "035859DD0E067567805B044CEAAF4B85",
                "7CC2F459162E16BD70D16C0C0EB8F9BF",
                "9005475123C80FB77491CA6BD59A470F",
                "1DAA0FCBC044309FD09338847270BE2B",
                "412076A978E5D5B21C078D3E9583A513",
                "1689B551A9D7D7511033738FB843FE7E",
                "F6651F2771D70068B7C710F2F09EF28B"
        );

        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
    }
}
