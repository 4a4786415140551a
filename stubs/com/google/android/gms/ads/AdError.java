// Stand-in for the AdMob SDK, an ad service that is not rebuilt: only what the app calls, no network.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
