// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt: only what the app calls, no network.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/** A filled banner is a plain strip with the provider's name; an empty unit id fails to load. */
public class BannerAdView extends TextView {
    private String adUnitId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError("No ad unit id"));
                return;
            }
            setText("Yandex");
            setGravity(Gravity.CENTER);
            setPadding(0, 24, 0, 24);
            setTextColor(Color.BLACK);
            setBackgroundColor(0xFFFFCC00);
            listener.onAdLoaded();
        });
    }
}
