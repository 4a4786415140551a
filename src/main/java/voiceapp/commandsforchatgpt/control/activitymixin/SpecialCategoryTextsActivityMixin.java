/*
 * Fills TextViews and Buttons from LocalConfig.SPECIAL_CATEGORY_TEXTS, whose keys are an
 * uppercased category id and variable name joined by underscores. Views whose entries are missing
 * or empty are hidden, and the method returns false. For buttons, numbered package entries are
 * tried in order. The first candidate whose app is not installed, or the first index with no
 * package entry, supplies the button text and a link opened with ACTION_VIEW.
 */
package voiceapp.commandsforchatgpt.control.activitymixin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

import voiceapp.commandsforchatgpt.config.LocalConfig;
import voiceapp.commandsforchatgpt.utils.AndroidUtils;

public class SpecialCategoryTextsActivityMixin {
    public static boolean initText(String categoryId, String textVar, TextView textView) {
        // Figure out text
        String text = LocalConfig.SPECIAL_CATEGORY_TEXTS.get(
                categoryId.toUpperCase(Locale.ENGLISH) + "_" + textVar.toUpperCase(Locale.ENGLISH)
        );
        if (text == null || text.isEmpty()) {
            textView.setVisibility(View.GONE);
            return false;
        }
        // Init
        textView.setText(text);
        return true;
    }

    public static boolean initBtnWithFirstNotInstalledAppOrWithHttpUrlOtherwise(
            Context context,
            String categoryId, String btnVar,
            Button button
    ) {
        // Figure out package var prefix
        String packageVarPrefix = categoryId.toUpperCase(Locale.ENGLISH)
                + "_" + btnVar.toUpperCase(Locale.ENGLISH) + "_PACKAGE";

        // Iterate
        int index = 1;
        boolean isEnded;
        boolean isSuccess;
        do {
            // Build suffix
            String suffix = index == 1
                    ? ""
                    : Integer.toString(index);

            // Figure out app
            String appId = LocalConfig.SPECIAL_CATEGORY_TEXTS.get(
                    packageVarPrefix + suffix
            );

            // Check
            if (appId == null || appId.isEmpty()) {
                // If no package exists at this index, the search ends with whatever the URL
                // entries for the same suffix give.
                isSuccess = initBtnWithHttpUrl(context, categoryId, btnVar, suffix, button);
                isEnded = true;
            } else {
                isSuccess = initBtnWithNotInstalledApp(context, appId, categoryId, btnVar, suffix, button);
                // An installed app, or a missing text or URL, gives false and the loop moves on;
                // for example, if the index 1 package is installed, the suffix 2 entries are tried
                // next.
                isEnded = isSuccess;
            }

            // Inc index
            index++;
        } while (!isEnded);

        // Hide btn if there's nothing to init
        if (!isSuccess) {
            button.setVisibility(View.GONE);
        }
        return isSuccess;
    }

    private static boolean initBtnWithNotInstalledApp(
            Context context,
            String appId, String categoryId, String btnVar, String suffix,
            Button button
    ) {
        // An installed app disqualifies this candidate, so the button is only set up for apps the
        // device lacks.
        if (AndroidUtils.isAppInstalled(context, appId)) {
            return false;
        }
        return initBtnWithHttpUrl(context, categoryId, btnVar, suffix, button);
    }

    private static boolean initBtnWithHttpUrl(
            Context context, String categoryId, String btnVar, String suffix, Button button
    ) {
        // Figure out text & url
        String text = LocalConfig.SPECIAL_CATEGORY_TEXTS.get(
                categoryId.toUpperCase(Locale.ENGLISH) + "_"
                        + btnVar.toUpperCase(Locale.ENGLISH)
                        + "_TEXT" + suffix
        );
        String url = LocalConfig.SPECIAL_CATEGORY_TEXTS.get(
                categoryId.toUpperCase(Locale.ENGLISH) + "_"
                        + btnVar.toUpperCase(Locale.ENGLISH)
                        + "_URL" + suffix
        );
        // Both text and URL are required, and if either is absent this candidate fails without
        // touching the button.
        if (text == null || text.isEmpty() || url == null || url.isEmpty()) {
            return false;
        }
        // Init
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures context and url, so the click opens whatever activity
                // handles ACTION_VIEW for that URI.
                context.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(url)
                ));
            }
        });
        return true;
    }
}
