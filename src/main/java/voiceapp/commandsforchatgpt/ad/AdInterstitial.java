/*
 * Interstitial whose show returns false when no ad is ready.
 */
package voiceapp.commandsforchatgpt.ad;

public interface AdInterstitial {
    boolean show();
}
