/*
 * Builds a Yandex sticky banner, puts it into the container in place of anything already there,
 * and starts loading it. A load failure is passed to the listener so that AdCascade can try the
 * next provider.
 */
package voiceapp.commandsforchatgpt.ad;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import voiceapp.commandsforchatgpt.utils.Logger;

public class YandexBanner implements AdBanner {

    public YandexBanner(Context context, ViewGroup bannerContainer, String id, AdBannerListener listener) {
        BannerAdView bannerAdView = new BannerAdView(context);

        // The sticky size takes a width, and here that width is taken from the SDK's FULL_SCREEN
        // size.
        bannerAdView.setAdSize(AdSize.stickySize(AdSize.FULL_SCREEN.getWidth()));
        bannerAdView.setAdUnitId(id);

        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                Logger.logDebug(
                        "_ad_banner", "Yandex banner failed to load: " + adRequestError.getDescription());
                // Passing this banner to onFail is what lets AdCascade move to the next entry in
                // the provider order.
                listener.onFail(YandexBanner.this);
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

        // Clearing the container first lets this banner replace a banner that failed earlier in
        // the same cascade.
        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerAdView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }
}
