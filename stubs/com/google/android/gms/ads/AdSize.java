// Stand-in for the AdMob SDK, an ad service that is not rebuilt: only what the app calls, no network.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
