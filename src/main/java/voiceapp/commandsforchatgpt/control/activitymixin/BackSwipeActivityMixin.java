/*
 * Turns a view into a back-swipe area: a touch listener stores where the finger went down and, on
 * release, treats a long, mostly horizontal drag to the right as a back press on the activity. The
 * start and end coordinates are static, so every view given this listener shares them. The
 * ACTION_UP branch relies on ACTION_DOWN having stored the start point first.
 */
package voiceapp.commandsforchatgpt.control.activitymixin;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class BackSwipeActivityMixin {
    /**
     * Minimum horizontal travel, in the pixel units MotionEvent.getX reports, for a release to
     * count as a swipe.
     */
    private static final int SWIPE_THRESHOLD = 200;
    /**
     * Largest vertical drift still allowed, so diagonal or vertical drags are not treated as
     * swipes.
     */
    private static final int SWIPE_VERTICAL_THRESHOLD = 150;
    private static float downX, downY, upX, upY;

    public static void setViewSwipeable(final AppCompatActivity activity, View view) {
        view.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    @SuppressLint("ClickableViewAccessibility")
                    public boolean onTouch(View view, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                downX = event.getX();
                                downY = event.getY();
                                // Consuming the down event is what makes Android deliver the
                                // matching ACTION_UP to this listener.
                                return true;
                            }
                            case MotionEvent.ACTION_UP: {
                                upX = event.getX();
                                upY = event.getY();

                                // A negative deltaX means the finger ended to the right of where
                                // it started: down at x=100 and up at x=400 gives -300, which
                                // passes the 200 limit and, with under 150 of vertical drift,
                                // counts as a right swipe.
                                float deltaX = downX - upX;
                                float deltaY = downY - upY;

                                // Check if we have a swipe motion inside the provided threshold
                                if (Math.abs(deltaX) > SWIPE_THRESHOLD && Math.abs(deltaY) < SWIPE_VERTICAL_THRESHOLD) {
                                    if (deltaX < 0) {
                                        // The user has swiped right

                                        // Close activity
                                        onSwipeRight(activity);
                                        return true;
                                    }
                                    if (deltaX > 0) {
                                        // The user has swiped left
                                        return true;
                                    }
                                } else {
                                    // Returning false leaves taps and non-horizontal drags to the
                                    // view's own handling.
                                    return false;
                                }
                                return true;
                            }
                            default:
                                // Moves and other actions are not consumed.
                                return false;
                        }
                    }
                }
        );
    }

    private static void onSwipeRight(AppCompatActivity activity) {
        activity.onBackPressed();
    }
}
