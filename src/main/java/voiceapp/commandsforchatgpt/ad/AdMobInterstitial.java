/*
 * Keeps one AdMob interstitial preloaded. The constructor starts a load, the load callback stores
 * the ad, and show() displays it if one is stored. Once an ad has been shown, the field is cleared
 * and the next load starts. Failed loads are retried while a failure counter stays under
 * TRIES_TO_LOAD_THRESHOLD, and nothing in this class resets that counter.
 */
package voiceapp.commandsforchatgpt.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import voiceapp.commandsforchatgpt.utils.Logger;

public class AdMobInterstitial implements AdInterstitial {

    /**
     * Failures 1 and 2 trigger another load, and failure 3 stops loading, so show() then returns
     * false until a new instance is created.
     */
    private final static int TRIES_TO_LOAD_THRESHOLD = 3;

    private final Activity activity;
    private final String adUnitId;
    /**
     * Both callbacks are created once and reused for every load.
     */
    private final InterstitialAdLoadCallback interstitialAdLoadCallback;
    private final FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd interstitialAd;
    private int triesToLoadNumber = 0;

    AdMobInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;

        this.interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // fullScreenContentCallback is already assigned here, because the first load() is
                // only called at the end of the constructor.
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Logger.logDebug("_ad_interstitial", loadAdError.getMessage());
                interstitialAd = null;
                triesToLoadNumber++;
                if (triesToLoadNumber < TRIES_TO_LOAD_THRESHOLD) {
                    load();
                }
            }
        };

        this.fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Logger.logDebug("_ad_interstitial", "The ad was shown.");
                // Clearing the field before reloading means a single loaded ad is shown at most
                // once.
                interstitialAd = null;
                load();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Logger.logDebug("_ad_interstitial", "The ad failed to show.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Logger.logDebug("_ad_interstitial", "The ad was dismissed.");
            }
        };

        this.load();
    }

    @Override
    public boolean show() {
        // The field is non-null only between a successful load and the showing of that ad.
        if (interstitialAd != null) {
            Logger.logDebug("_ad_interstitial", "AdMob Interstitial is loaded");
            interstitialAd.show(activity);
            // Returns true as soon as show is requested; it does not wait for the ad to appear.
            return true;
        }

        Logger.logDebug("_ad_interstitial", "AdMob Interstitial isn't loaded");
        return false;
    }

    private void load() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adUnitId, adRequest, interstitialAdLoadCallback);
    }
}
