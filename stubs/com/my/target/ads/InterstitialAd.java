// Stand-in for the myTarget SDK, an ad service that is not rebuilt: only what the app calls, no network.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** A loaded ad is shown once, as a toast with the provider's name; a slot id under 1 gets no ad. */
public class InterstitialAd {
    private final int slotId;
    private final Context context;
    private InterstitialAdListener listener;
    private boolean isLoaded = false;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId < 1) {
                listener.onNoAd("No slot id", this);
                return;
            }
            isLoaded = true;
            listener.onLoad(this);
        });
    }

    public void show() {
        if (!isLoaded) {
            return;
        }
        isLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(context, "myTarget", Toast.LENGTH_SHORT).show();
            listener.onDisplay(this);
            listener.onDismiss(this);
        });
    }

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd interstitialAd);

        void onNoAd(String reason, InterstitialAd interstitialAd);

        void onClick(InterstitialAd interstitialAd);

        void onDismiss(InterstitialAd interstitialAd);

        void onDisplay(InterstitialAd interstitialAd);

        void onVideoCompleted(InterstitialAd interstitialAd);
    }
}
