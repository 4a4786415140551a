// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt: only what the app calls, no network.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/** A loaded ad is shown once, as a toast with the provider's name; an empty unit id fails to load. */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean isLoaded = false;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError("No ad unit id"));
                return;
            }
            isLoaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void show() {
        if (!isLoaded) {
            return;
        }
        isLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(context, "Yandex", Toast.LENGTH_SHORT).show();
            listener.onAdShown();
            listener.onAdDismissed();
        });
    }
}
