/*
 * Banner type whose listener reports a failed load back to its creator.
 */
package voiceapp.commandsforchatgpt.ad;

public interface AdBanner {
    public static interface AdBannerListener {
        void onFail(AdBanner adBanner);
    }
}
