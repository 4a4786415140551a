/*
 * Two device queries: whether a package is installed, and whether the default language is one of
 * the four that select the Russian content.
 */
package voiceapp.commandsforchatgpt.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class AndroidUtils {
    public static boolean isAppInstalled(final Context context, final String packageName) {
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which maps
            // to false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isLocaleRuOrUkOrBeOrKk() {
        String languageCode = Locale.getDefault().getLanguage();
        // Only ru is matched by prefix; the other three codes must match exactly.
        return languageCode.startsWith("ru")
                || languageCode.equals("uk")
                || languageCode.equals("be")
                || languageCode.equals("kk");
    }
}
