package voiceapp.commandsforchatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;

import voiceapp.commandsforchatgpt.control.activity.HelpActivity;

public class TopicActivityTest extends AppTestBase {
    private static Activity openTopic(int row) {
        Activity main = launch();
        ((ViewGroup) main.findViewById(R.id.topics)).getChildAt(row).performClick();
        return next(main);
    }

    private static boolean swipe(Activity activity, int viewId, float fromX, float toX, float toY) {
        View view = activity.findViewById(viewId);
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        return activity.isFinishing();
    }

    @Test
    public void backArrowAndRightSwipeGoBack() {
        Activity topic = openTopic(1);
        ViewGroup toolbar = topic.findViewById(R.id.toolbar_topic);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(topic.isFinishing());

        assertTrue(swipe(openTopic(1), R.id.topic_scrollview, 100, 350, 340));
    }

    @Test
    public void leftShortOrSlantedSwipeStays() {
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

        assertFalse(swipe(help, R.id.help_scrollview, 350, 100, 300));
        assertFalse(swipe(help, R.id.help_scrollview, 100, 250, 300));
        assertFalse(swipe(help, R.id.help_scrollview, 100, 350, 460));
    }
}
