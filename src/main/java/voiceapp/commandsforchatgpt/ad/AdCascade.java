/*
 * Walks a provider priority list to pick one banner or interstitial, falling through to later
 * entries when a provider does not deliver. Both methods take one entry per step from the iterator
 * they are given, so that iterator carries the position across retries, and the recursion ends
 * once it runs out. Yandex is only chosen on devices that pass
 * AndroidUtils.isLocaleRuOrUkOrBeOrKk; elsewhere AdMob is used.
 */
package voiceapp.commandsforchatgpt.ad;

import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ListIterator;

import voiceapp.commandsforchatgpt.config.LocalConfig;
import voiceapp.commandsforchatgpt.utils.AndroidUtils;

public class AdCascade {
    /**
     * Returns the banner built for the next entry, or null when no entries remain. AdMob entries
     * and locale-eligible Yandex entries get a callback that re-enters with the same iterator. Any
     * other entry picks a provider by locale with an empty callback, which ends the cascade. With
     * [yandex, admob] on an English-locale device, the first entry fails the locale check, so an
     * AdMob banner is created at once and the admob entry is never read.
     */
    public static AdBanner createBanner(AppCompatActivity activity, ViewGroup bannerContainer, ListIterator<String> adPriorities, String admobBannerId, String yandexBannerId) {
        if (adPriorities.hasNext()) {
            String nextAdPriority = adPriorities.next();
            if (nextAdPriority.equals(LocalConfig.AD_TYPE_ADMOB)) {
                Log.d("_ad_banner", "Creating AdMob banner with id = " + admobBannerId);
                return new AdMobBanner(activity, bannerContainer, admobBannerId, (adBanner) -> {
                    createBanner(activity, bannerContainer, adPriorities, admobBannerId, yandexBannerId);
                });
            }

            if (nextAdPriority.equals(LocalConfig.AD_TYPE_YANDEX) && AndroidUtils.isLocaleRuOrUkOrBeOrKk()) {
                Log.d("_ad_banner", "Creating Yandex banner with id = " + yandexBannerId);
                return new YandexBanner(activity, bannerContainer, yandexBannerId, (adBanner) -> {
                    createBanner(activity, bannerContainer, adPriorities, admobBannerId, yandexBannerId);
                });
            }

            if (AndroidUtils.isLocaleRuOrUkOrBeOrKk()) {
                Log.d("_ad_banner", "Creating Yandex banner with id = " + yandexBannerId);
                return new YandexBanner(activity, bannerContainer, yandexBannerId, (adBanner) -> {
                });
            }

            Log.d("_ad_banner", "Creating AdMob banner with id = " + admobBannerId);
            return new AdMobBanner(activity, bannerContainer, admobBannerId, (adBanner) -> {
            });
        }

        return null;
    }

    /**
     * Returns true as soon as one interstitial reports a successful show, and false once the list
     * runs out. Each entry picks a provider as createBanner does, but fallback entries still
     * continue to the next entry on failure.
     */
    public static boolean showInterstitial(
            ListIterator<String> adPriorities,
            AdInterstitial admobInterstitial,
            AdInterstitial yandexInterstitial) {
        if (adPriorities.hasNext()) {
            String nextAdPriority = adPriorities.next();

            if (nextAdPriority.equals(LocalConfig.AD_TYPE_ADMOB)) {
                return showInterstitialOrProcessFail(
                        admobInterstitial, adPriorities, admobInterstitial, yandexInterstitial);
            }

            if (nextAdPriority.equals(LocalConfig.AD_TYPE_YANDEX) && AndroidUtils.isLocaleRuOrUkOrBeOrKk()) {
                return showInterstitialOrProcessFail(
                        yandexInterstitial, adPriorities, admobInterstitial, yandexInterstitial);
            }

            if (AndroidUtils.isLocaleRuOrUkOrBeOrKk()) {
                return showInterstitialOrProcessFail(
                        yandexInterstitial, adPriorities, admobInterstitial, yandexInterstitial);
            }

            return showInterstitialOrProcessFail(
                    admobInterstitial, adPriorities, admobInterstitial, yandexInterstitial);
        }

        return false;
    }

    private static boolean showInterstitialOrProcessFail(
            AdInterstitial adInterstitial,
            ListIterator<String> adPriorities,
            AdInterstitial admobInterstitial,
            AdInterstitial yandexInterstitial) {

        // A false result recurses into showInterstitial, which reads the next entry; a provider
        // listed twice is therefore tried twice.
        boolean showResult = adInterstitial.show();

        if (showResult) {
            return true;
        } else {
            return showInterstitial(adPriorities, admobInterstitial, yandexInterstitial);
        }
    }
}
