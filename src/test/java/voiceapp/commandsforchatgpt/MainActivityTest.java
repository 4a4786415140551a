/*
 * Drives the main screen through its launcher intent and checks the topic rows, the banner, the
 * Russian locale, a topic opened from a row and the help screen reached from a control labelled
 * Help.
 */
package voiceapp.commandsforchatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import voiceapp.commandsforchatgpt.control.activity.HelpActivity;
import voiceapp.commandsforchatgpt.control.activity.TopicActivity;

public class MainActivityTest extends AppTestBase {
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTopicListAndBanner() {
        Activity main = launch();

        assertEquals("Chat Commands", ((Toolbar) main.findViewById(R.id.toolbar_main)).getTitle());
        ViewGroup topics = main.findViewById(R.id.topics);
        assertEquals(3, topics.getChildCount());
        // The bundled data holds three topics, one row each; the second row's hot text reads
        // updated, the third's new, and the first shows none.
        String[][] expected = {{"ChatGPT", ""}, {"Writing", "updated"}, {"Coding", "new"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(topics.getChildAt(i), R.id.topicTitle));
            assertEquals(expected[i][1], text(topics.getChildAt(i), R.id.topicHotText));
            // Each row must resolve its icon to a drawable, not just hold an empty ImageView.
            assertNotNull(((ImageView) topics.getChildAt(i).findViewById(R.id.topicIcon)).getDrawable());
        }
        ViewGroup adLayout = main.findViewById(R.id.adLayout);
        assertEquals(1, adLayout.getChildCount());
        // In the default locale the banner is AdMob, whose AdView here shows the provider's name
        // as text.
        assertEquals("AdMob", ((TextView) adLayout.getChildAt(0)).getText().toString());
    }

    @Test
    @Config(qualifiers = "ru")
    public void startShowsRussianTopicsInRussianLocale() {
        // The ru qualifier switches the app's locale, so the second row reads the Russian name of
        // Writing.
        ViewGroup topics = launch().findViewById(R.id.topics);

        assertEquals("Тексты", text(topics.getChildAt(1), R.id.topicTitle));
    }

    @Test
    public void tappedRowOpensTopicWithCommandsTipsAndSpacers() {
        // Row 1 is the second topic, Writing, which is not the special topic, so its explanation
        // block stays hidden.
        Activity topic = openTopic(1);

        assertTrue(topic instanceof TopicActivity);
        Toolbar toolbar = topic.findViewById(R.id.toolbar_topic);
        assertEquals("Writing", toolbar.getTitle());
        // The navigation icon is the back arrow that TopicActivityTest clicks to leave the screen.
        assertNotNull(toolbar.getNavigationIcon());
        // Two groups, each: two commands, the tip, a spacer
        ViewGroup commands = topic.findViewById(R.id.commands);
        assertEquals(8, commands.getChildCount());
        assertEquals("Write a polite email to [person] asking to move our meeting to [date].",
                text(commands.getChildAt(0), R.id.command));
        // Index 2 is the first group's tip, after its two commands.
        TextView tip = commands.getChildAt(2).findViewById(R.id.tip);
        assertEquals("Name the reader and the tone, e.g. friendly or formal.", tip.getText().toString());
        // LinkMovementMethod makes links in the tip's HTML respond to taps.
        assertTrue(tip.getMovementMethod() instanceof LinkMovementMethod);
        // Index 3 is the spacer: it uses the command layout with both texts empty.
        assertEquals("", text(commands.getChildAt(3), R.id.precommand));
        assertEquals("", text(commands.getChildAt(3), R.id.command));
        assertEquals(View.GONE, topic.findViewById(R.id.block_explanation_and_links).getVisibility());
        assertEquals(1, ((ViewGroup) topic.findViewById(R.id.adLayout)).getChildCount());
    }

    @Test
    public void helpControlOpensHelp() {
        Activity main = launch();
        ArrayList<View> helpControls = new ArrayList<>();
        // findViewsWithText matches any view whose text contains Help, ignoring case; the first
        // match is taken as the help control.
        main.getWindow().getDecorView().findViewsWithText(helpControls, "Help", View.FIND_VIEWS_WITH_TEXT);
        helpControls.get(0).performClick();
        // next builds the activity from the intent the click started, as Android would.
        Activity helpActivity = next(main);

        assertTrue(helpActivity instanceof HelpActivity);
        assertEquals("Help", ((Toolbar) helpActivity.findViewById(R.id.toolbar_help)).getTitle());
        assertTrue(((TextView) helpActivity.findViewById(R.id.help_textview)).getText().toString()
                .startsWith("Pick a topic"));
        assertEquals(1, ((ViewGroup) helpActivity.findViewById(R.id.adLayout)).getChildCount());
    }
}
