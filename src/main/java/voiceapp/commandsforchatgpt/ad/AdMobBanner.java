/*
 * Builds an AdMob anchored adaptive banner sized to the screen width, puts it into the container
 * in place of anything already there, and starts loading it. A load failure is passed to the
 * listener, which is how AdCascade moves to the next provider.
 */
package voiceapp.commandsforchatgpt.ad;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import voiceapp.commandsforchatgpt.utils.Logger;

public class AdMobBanner implements AdBanner {

    public AdMobBanner(AppCompatActivity activity, ViewGroup bannerContainer, String id, AdBannerListener listener) {
        AdView adView = new AdView(activity);

        adView.setAdSize(getAdSize(activity));
        adView.setAdUnitId(id);

        // Only the load failure has behaviour; the other callbacks are deliberately empty.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Logger.logDebug(
                        "_ad_banner", "AdMob banner failed to load: " + loadAdError.getMessage());
                listener.onFail(AdMobBanner.this);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdImpression() {
            }
        });

        // Clearing the container first lets a cascade fallback replace the banner that just failed
        // in the same container.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Turns the width in pixels into density-independent units, the width the adaptive size
     * expects. For example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
     */
    private AdSize getAdSize(AppCompatActivity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // The SDK picks the banner height that suits this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
