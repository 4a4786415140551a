/*
 * Shows the static help screen. It inflates the layout, gives the toolbar a title, a help icon and
 * a back button, enables back-swipe on the scrolling text, and places a banner using the category
 * AdMob unit and the Yandex unit.
 */
package voiceapp.commandsforchatgpt.control.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import voiceapp.commandsforchatgpt.R;
import voiceapp.commandsforchatgpt.ad.AdActivityMixin;
import voiceapp.commandsforchatgpt.config.LocalConfig;
import voiceapp.commandsforchatgpt.control.activitymixin.BackSwipeActivityMixin;
import voiceapp.commandsforchatgpt.control.activitymixin.ToolbarActivityMixin;

public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);

        Toolbar toolbar = findViewById(R.id.toolbar_help);
        ScrollView scrollView = findViewById(R.id.help_scrollview);
        TextView helpTextView = findViewById(R.id.help_textview);
        ViewGroup adContainer = findViewById(R.id.adLayout);

        // The icon is resolved by name at runtime, which lint discourages; getIdentifier returns 0
        // when no drawable named ic_help exists.
        @SuppressLint("DiscouragedApi")
        int iconResource = getResources()
                .getIdentifier("ic_help", "drawable", getPackageName());

        ToolbarActivityMixin.initToolbar(this, toolbar, getString(R.string.title_help), iconResource);
        ToolbarActivityMixin.setToolbarBackButton(this, toolbar);
        // Both the scroll view and the text inside it are registered, so each gets the mixin's
        // swipe handling.
        BackSwipeActivityMixin.setViewSwipeable(this, scrollView);
        BackSwipeActivityMixin.setViewSwipeable(this, helpTextView);
        AdActivityMixin.initAdBanner(this, adContainer, LocalConfig.AD_MOB_BANNER_ID_CATEGORY, LocalConfig.YANDEX_BANNER_ID);
    }
}
