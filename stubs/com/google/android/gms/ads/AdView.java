// Stand-in for the AdMob SDK, an ad service that is not rebuilt: only what the app calls, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A filled banner is a plain strip with the provider's name; an empty unit id fails to load. */
public class AdView extends TextView {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
                return;
            }
            setText("AdMob");
            setGravity(Gravity.CENTER);
            setPadding(0, 24, 0, 24);
            setTextColor(Color.WHITE);
            setBackgroundColor(0xFF1565C0);
            adListener.onAdLoaded();
        });
    }
}
