/*
 * Covers the topic screen beyond its list: the special first topic with its explanation and two
 * link buttons, the helpers that fill views from LocalConfig.SPECIAL_CATEGORY_TEXTS, and leaving a
 * screen by the back arrow or a swipe. Screens are opened through AppTestBase, button taps are
 * read back as the VIEW intents they start, and swipes are fed as raw down and up touch events.
 */
package voiceapp.commandsforchatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import voiceapp.commandsforchatgpt.config.LocalConfig;
import voiceapp.commandsforchatgpt.control.activitymixin.SpecialCategoryTextsActivityMixin;

public class TopicActivityTest extends AppTestBase {
    private static String clickAndGetUrl(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // The tap must start an ACTION_VIEW intent; its data string is the URL the button opens.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Presses at (fromX, 300) and lifts at (toX, toY) 100 ms later with no move events between,
     * then reports whether the activity began finishing.
     */
    private static boolean swipe(Activity activity, int viewId, float fromX, float toX, float toY) {
        View view = activity.findViewById(viewId);
        long time = SystemClock.uptimeMillis();
        // Android hands the rest of a gesture only to a view that takes its down event.
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 300, 0)));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        return activity.isFinishing();
    }

    @Test
    public void specialTopicShowsExplanationAndTwoLinks() {
        // Row 0 is the special topic; its texts are Russian even though this test sets no ru
        // qualifier.
        Activity topic = openTopic(0);

        assertEquals(View.VISIBLE, topic.findViewById(R.id.block_explanation_and_links).getVisibility());
        assertTrue(((TextView) topic.findViewById(R.id.text_explanation)).getText().toString()
                .startsWith("ChatGPT это чат-бот"));
        assertEquals("Команды для ChatGPT",
                ((TextView) topic.findViewById(R.id.text_commands_title)).getText().toString());
        assertEquals("Скачать ChatGPT", ((Button) topic.findViewById(R.id.btn_link1)).getText().toString());
        assertEquals("https://play.google.com/store/apps/details?id=com.openai.chatgpt",
                clickAndGetUrl(topic, R.id.btn_link1));
        assertEquals("Перейти на сайт ChatGPT", ((Button) topic.findViewById(R.id.btn_link2)).getText().toString());
        assertEquals("https://chat.openai.com/chat", clickAndGetUrl(topic, R.id.btn_link2));

        PackageInfo chatApp = new PackageInfo();
        chatApp.packageName = "com.openai.chatgpt";
        // Registering the ChatGPT package with the shadow package manager makes it count as
        // installed for the topic opened next.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chatApp);
        Activity topicWithAppInstalled = openTopic(0);
        // With the app installed the download button is hidden and only the site link remains.
        assertEquals(View.GONE, topicWithAppInstalled.findViewById(R.id.btn_link1).getVisibility());
        assertEquals(View.VISIBLE, topicWithAppInstalled.findViewById(R.id.btn_link2).getVisibility());
    }

    @Test
    public void installedAppMovesToNextEntryAndMissingTextHidesItsView() {
        // For category "promo" and name "main" the keys are PROMO_MAIN_ plus a field and an
        // optional entry number; entry 1 names this app, which is installed, so the helper moves
        // on to entry 2.
        LocalConfig.SPECIAL_CATEGORY_TEXTS.put("PROMO_MAIN_PACKAGE", RuntimeEnvironment.getApplication().getPackageName());
        LocalConfig.SPECIAL_CATEGORY_TEXTS.put("PROMO_MAIN_PACKAGE2", "not.installed.app");
        LocalConfig.SPECIAL_CATEGORY_TEXTS.put("PROMO_MAIN_TEXT2", "Get it");
        LocalConfig.SPECIAL_CATEGORY_TEXTS.put("PROMO_MAIN_URL2", "https://example.com/app");
        Activity activity = host();
        try {
            Button button = new Button(activity);
            assertTrue(SpecialCategoryTextsActivityMixin.initBtnWithFirstNotInstalledAppOrWithHttpUrlOtherwise(
                    activity, "promo", "main", button));
            // The button takes entry 2's text, and the helper returns true once a button is set
            // up.
            assertEquals("Get it", button.getText().toString());

            TextView missing = new TextView(activity);
            // No text is stored for "promo" and "title", so initText returns false and hides the
            // view.
            assertFalse(SpecialCategoryTextsActivityMixin.initText("promo", "title", missing));
            assertEquals(View.GONE, missing.getVisibility());
        } finally {
            // The map is static, so the added PROMO_ keys are removed even if an assertion fails.
            LocalConfig.SPECIAL_CATEGORY_TEXTS.keySet().removeIf(key -> key.startsWith("PROMO_"));
        }
    }

    @Test
    public void backArrowAndRightSwipeGoBack() {
        Activity topic = openTopic(1);
        ViewGroup toolbar = topic.findViewById(R.id.toolbar_topic);
        // The navigation arrow is an ImageButton child of the toolbar, so clicking every
        // ImageButton clicks it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(topic.isFinishing());

        // A 250 px right swipe that drifts 40 px down finishes both the topic screen and the help
        // screen, whichever view receives it.
        assertTrue(swipe(openTopic(1), R.id.topic_scrollview, 100, 350, 340));
        assertTrue(swipe(host(), R.id.help_textview, 100, 350, 340));
    }

    @Test
    public void leftShortOrSlantedSwipeStays() {
        Activity help = host();

        // Help stays open for a 250 px left swipe, a 150 px right swipe, and a 250 px right swipe
        // drifting 160 px down, so the horizontal threshold lies between 150 and 250 px and the
        // vertical limit between 40 and 160 px.
        assertFalse(swipe(help, R.id.help_scrollview, 350, 100, 300));
        assertFalse(swipe(help, R.id.help_scrollview, 100, 250, 300));
        assertFalse(swipe(help, R.id.help_scrollview, 100, 350, 460));
    }
}
