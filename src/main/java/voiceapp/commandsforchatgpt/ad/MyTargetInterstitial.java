/*
 * Wraps a MyTarget interstitial that starts loading as soon as it is built and is shown at most
 * once per load. The listener records readiness and is attached before load() runs. show() returns
 * true when it triggers display, which lets AdCascade stop, or false so the cascade tries the next
 * provider.
 */
package voiceapp.commandsforchatgpt.ad;

import androidx.appcompat.app.AppCompatActivity;

import com.my.target.ads.InterstitialAd;

import voiceapp.commandsforchatgpt.utils.Logger;

public class MyTargetInterstitial implements AdInterstitial {

    private final InterstitialAd interstitialAd;
    /**
     * onLoad sets this and show() clears it. After onNoAd or a showing it is false, so show()
     * returns false and the cascade moves on.
     */
    private boolean isReady = false;

    public MyTargetInterstitial(AppCompatActivity activity, int slotId) {
        this.interstitialAd = new InterstitialAd(slotId, activity);
        this.interstitialAd.setListener(new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onLoad(InterstitialAd interstitialAd) {
                isReady = true;
            }

            @Override
            public void onNoAd(String s, InterstitialAd interstitialAd) {
            }

            @Override
            public void onClick(InterstitialAd interstitialAd) {
            }

            @Override
            public void onDismiss(InterstitialAd interstitialAd) {
            }

            @Override
            public void onDisplay(InterstitialAd interstitialAd) {
            }

            @Override
            public void onVideoCompleted(InterstitialAd interstitialAd) {
            }
        });

        // Only this one load is requested per instance, so after one showing or a no-ad result,
        // another ad needs a new MyTargetInterstitial.
        this.interstitialAd.load();
    }

    @Override
    public boolean show() {
        if (isReady) {
            Logger.logDebug("_ad_interstitial", "MyTarget Interstitial is loaded");
            // Cleared before display so the same loaded ad is never shown twice.
            isReady = false;
            interstitialAd.show();
            return true;
        }

        Logger.logDebug("_ad_interstitial", "MyTarget Interstitial isn't loaded");
        return false;
    }
}
