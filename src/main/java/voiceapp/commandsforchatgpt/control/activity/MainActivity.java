/*
 * Builds the home screen and launches topic screens. onCreate starts a remote config fetch whose
 * callback refreshes ad priorities, loads the topic list through JsonParser, and sets up the
 * toolbar, banner and interstitial. It then fills a table with one tappable row per topic. Tapping
 * a row stores the topic in nextTopic and opens TopicActivity with the topic and the tip flag as
 * intent extras, then tries to show an interstitial keyed by the topic's icon name. topicList must
 * be loaded before initTopicListView runs, and onCreate's ordering ensures this.
 */
package voiceapp.commandsforchatgpt.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import voiceapp.commandsforchatgpt.R;
import voiceapp.commandsforchatgpt.ad.AdActivityMixin;
import voiceapp.commandsforchatgpt.config.LocalConfig;
import voiceapp.commandsforchatgpt.config.RemoteConfig;
import voiceapp.commandsforchatgpt.control.activitymixin.ToolbarActivityMixin;
import voiceapp.commandsforchatgpt.data.JsonParser;
import voiceapp.commandsforchatgpt.model.Topic;

public class MainActivity extends AppCompatActivity {
    /**
     * Sent unchanged as the "isTipRendered" extra; TopicActivity reads it with a default of false
     * and uses it to decide whether tip rows appear. The shown code never reassigns it.
     */
    private boolean isTipRendered = true;
    private List<Topic> topicList;
    private Topic nextTopic;

    private void initTopicListView() {
        TableLayout tableLayout = findViewById(R.id.topics);
        String packageName = getPackageName();

        for (final Topic topic : topicList) {
            boolean updated = topic.isUpdated();
            boolean isNew = topic.isNew();
            String topicName = topic.getName();
            String topicIconFileName = topic.getIcon();
            // Resolves the drawable by its name at runtime; getIdentifier returns 0 when no
            // drawable of that name exists.
            int resourceId = getResources().getIdentifier(topicIconFileName, "drawable", packageName);
            String topicHotTextString = "";

            // The updated flag wins over the new flag, so a topic marked as both shows the update
            // label.
            if (updated) {
                topicHotTextString = getString(R.string.update_text);
            } else if (isNew) {
                topicHotTextString = getString(R.string.new_text);
            }

            // Inflated without a parent and attached to the table only at the end of the loop.
            View topicRow = getLayoutInflater().inflate(R.layout.topic_row, null);
            topicRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Keeps the last tapped topic before launching it.
                    nextTopic = topic;
                    startTopicActivity(nextTopic);

                    AdActivityMixin.tryToShowInterstitial(topicIconFileName);
                }
            });

            TextView titleTextView = topicRow.findViewById(R.id.topicTitle);
            titleTextView.setText(topicName);

            ImageView iconImageView = topicRow.findViewById(R.id.topicIcon);
            iconImageView.setImageResource(resourceId);

            // The hot-text view is set only when a label was chosen; otherwise it keeps whatever
            // text the row layout defines.
            if (topicHotTextString != "") {
                TextView topicHotTextView = topicRow.findViewById(R.id.topicHotText);
                topicHotTextView.setText(topicHotTextString);
            }

            tableLayout.addView(topicRow);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The remote config is prepared and given defaults before fetching. The callback runs
        // whenever the fetch finishes, separately from the rest of onCreate.
        RemoteConfig.setupRemoteConfig();
        RemoteConfig.setDefaultConfigValues();
        RemoteConfig.fetch(
                this,
                new RemoteConfig.FetchCallback() {
                    @Override
                    public void nextActions() {
                        AdActivityMixin.updateAdPriorities();
                    }
                });

        topicList = JsonParser.parseTopicList(this);

        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        ViewGroup adContainer = findViewById(R.id.adLayout);

        ToolbarActivityMixin.initToolbar(this, toolbar, getString(R.string.app_name), null);
        // Ad providers are initialised before the banner and interstitial that depend on them.
        AdActivityMixin.initAdProviders(this);
        AdActivityMixin.initAdBanner(this, adContainer, LocalConfig.AD_MOB_BANNER_ID_MAIN, LocalConfig.YANDEX_BANNER_ID);
        AdActivityMixin.initAdInterstitial(this, LocalConfig.AD_MOB_INTERSTITIAL_ID, LocalConfig.YANDEX_INTERSTITIAL_ID);
        initTopicListView();
    }

    public void startTopicActivity(Topic topic) {
        Intent topicIntent = new Intent(MainActivity.this, TopicActivity.class);
        topicIntent.putExtra("topic", topic);
        topicIntent.putExtra("isTipRendered", isTipRendered);
        startActivity(topicIntent);
    }

    /**
     * Opens HelpActivity with no extras; the View parameter lets it serve as a click handler.
     */
    public void startHelpActivity(View view) {
        Intent helpIntent = new Intent(this, HelpActivity.class);
        startActivity(helpIntent);
    }


}
