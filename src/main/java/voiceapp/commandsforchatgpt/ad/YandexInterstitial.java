/*
 * Keeps a Yandex interstitial preloaded. init creates the ad object, attaches the listener and
 * starts a load. After an ad is shown, loadAd fetches the next one. After a failed load, init
 * builds a fresh ad object and loads again, with no count limit and no delay. show() relies on the
 * SDK's isLoaded check.
 */
package voiceapp.commandsforchatgpt.ad;

import android.content.Context;
import android.util.Log;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

public class YandexInterstitial implements AdInterstitial {

    /**
     * Replaced by a new object on each failed load, so show() always checks the most recently
     * created ad.
     */
    private InterstitialAd interstitialAd;

    public YandexInterstitial(Context context, String id) {
        init(context, id);
    }

    @Override
    public boolean show() {
        // The field is set in the constructor through init, so it is non-null whenever show()
        // runs.
        if (interstitialAd.isLoaded()) {
            Log.d("_ad_interstitial", "Yandex Interstitial is loaded");
            interstitialAd.show();
            return true;
        }
        Log.d("_ad_interstitial", "Yandex Interstitial isn't loaded");
        return false;
    }

    private void init(Context context, String id) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(id);
        interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // Rebuilds the ad object and loads again immediately; there is no retry cap here,
                // unlike the AdMob interstitial.
                init(context, id);
            }

            @Override
            public void onAdShown() {
                // Starts loading the next ad on the same object once this one has been shown.
                loadAd();
            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }
        });
        loadAd();
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
