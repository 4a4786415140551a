/*
 * Shows the commands of a single topic. onCreate reads the Serializable topic and the tip flag
 * from the launching intent, sets the toolbar title, icon and back button, and makes the scroll
 * view swipe-back capable. For special categories it also fills an explanation block with up to
 * two link buttons. It then builds the command table and a banner. The topic extra must be
 * present, because its fields are read before the layout is set.
 */
package voiceapp.commandsforchatgpt.control.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;
import java.util.Locale;

import voiceapp.commandsforchatgpt.R;
import voiceapp.commandsforchatgpt.ad.AdActivityMixin;
import voiceapp.commandsforchatgpt.ad.AdBanner;
import voiceapp.commandsforchatgpt.config.LocalConfig;
import voiceapp.commandsforchatgpt.control.activitymixin.BackSwipeActivityMixin;
import voiceapp.commandsforchatgpt.control.activitymixin.SpecialCategoryTextsActivityMixin;
import voiceapp.commandsforchatgpt.control.activitymixin.ToolbarActivityMixin;
import voiceapp.commandsforchatgpt.model.Group;
import voiceapp.commandsforchatgpt.model.Topic;

public class TopicActivity extends AppCompatActivity {
    private Topic topic;
    private AdBanner adBanner;

    /**
     * Walks the groups in order and adds one row per command, an optional HTML tip row, and a
     * blank spacer row per group. For example, two groups with 3 and 2 commands and tips on give
     * 3+1+1 + 2+1+1 = 9 rows.
     */
    private void initTopicView(boolean isTipRendered) {
        List<Group> groupList = topic.getGroups();
        TableLayout tableLayout = findViewById(R.id.commands);

        for (Group group : groupList) {
            List<String> phraseList = group.getCommands();
            String tip = group.getTip();

            for (String phrase : phraseList) {
                View commandRow = getLayoutInflater().inflate(R.layout.command_row, null);
                TextView commandTextView = commandRow.findViewById(R.id.command);
                commandTextView.setText(phrase);
                tableLayout.addView(commandRow);
            }

            if (isTipRendered) {
                View tipRow = getLayoutInflater().inflate(R.layout.tip_row, null);
                TextView tipTextView = tipRow.findViewById(R.id.tip);
                // LinkMovementMethod makes links in the HTML tip clickable rather than inert text.
                tipTextView.setMovementMethod(LinkMovementMethod.getInstance());
                tipTextView.setText(Html.fromHtml(tip));
                tableLayout.addView(tipRow);
            }

            // The spacer reuses the command row layout with only its precommand text cleared.
            View emptyRow = getLayoutInflater().inflate(R.layout.command_row, null);
            TextView emptyTextView = emptyRow.findViewById(R.id.precommand);
            emptyTextView.setText("");
            tableLayout.addView(emptyRow);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast expects the Topic that MainActivity put under the key "topic".
        topic = (Topic) getIntent().getSerializableExtra("topic");
        String topicName = topic.getName();
        String topicIconFileName = topic.getIcon();
        // Falls back to false when the extra is absent, so tips are hidden by default.
        boolean isTipRendered = getIntent().getBooleanExtra("isTipRendered", false);

        setContentView(R.layout.activity_topic);

        Toolbar toolbar = findViewById(R.id.toolbar_topic);
        ScrollView scrollView = findViewById(R.id.topic_scrollview);
        ViewGroup adContainer = findViewById(R.id.adLayout);

        // Resolves the icon by name for the toolbar; the value is 0 when no such drawable exists.
        @SuppressLint("DiscouragedApi")
        int iconResource = getResources()
                .getIdentifier(topicIconFileName, "drawable", getPackageName());

        ToolbarActivityMixin.initToolbar(this, toolbar, topicName, iconResource);
        ToolbarActivityMixin.setToolbarBackButton(this, toolbar);
        BackSwipeActivityMixin.setViewSwipeable(this, scrollView);

        // The special-category check uses the raw id. The id is then upper-cased with
        // Locale.ENGLISH so the result does not depend on the device locale.
        if (LocalConfig.SPECIAL_CATEGORIES.contains(topic.getId())) {
            initExplanationAndTwoBtns(topic.getId().toUpperCase(Locale.ENGLISH), "Команды для " + topic.getName());
        }

        initTopicView(isTipRendered);
        // This screen sets up only a banner; no interstitial is initialised here.
        AdActivityMixin.initAdBanner(this, adContainer, LocalConfig.AD_MOB_BANNER_ID_CATEGORY, LocalConfig.YANDEX_BANNER_ID);
    }

    /**
     * Makes the explanation block visible unconditionally. Each initializer reports whether it
     * filled its view.
     */
    private void initExplanationAndTwoBtns(String categoryId, String categoryName) {
        ViewGroup blockExplanationAndLinks = findViewById(R.id.block_explanation_and_links);
        TextView txtExplanation = findViewById(R.id.text_explanation);
        TextView txtCommandsTitle = findViewById(R.id.text_commands_title);
        Button btn_link1 = findViewById(R.id.btn_link1);
        Button btn_link2 = findViewById(R.id.btn_link2);

        blockExplanationAndLinks.setVisibility(View.VISIBLE);

        boolean isExplanationInitialized = false;
        // The |= operator, unlike ||, runs all three initializers even after one succeeds, so
        // every view gets its chance to be filled.
        isExplanationInitialized |= SpecialCategoryTextsActivityMixin.initText(categoryId, "text", txtExplanation);
        isExplanationInitialized |= SpecialCategoryTextsActivityMixin.initBtnWithFirstNotInstalledAppOrWithHttpUrlOtherwise(this, categoryId, "link1", btn_link1);
        isExplanationInitialized |= SpecialCategoryTextsActivityMixin.initBtnWithFirstNotInstalledAppOrWithHttpUrlOtherwise(this, categoryId, "link2", btn_link2);
        txtCommandsTitle.setText(categoryName);

        // Hides only the commands title when none of the three views was filled; the block itself
        // stays visible.
        if (!isExplanationInitialized) {
            txtCommandsTitle.setVisibility(View.GONE);
        }
    }
}
