// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt: only what the app calls, no network.
package com.yandex.mobile.ads.banner;

import android.view.ViewGroup;

public class AdSize {
    public static final AdSize FULL_SCREEN = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT);

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize stickySize(int width) {
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
