package voiceapp.commandsforchatgpt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import voiceapp.commandsforchatgpt.ad.AdActivityMixin;
import voiceapp.commandsforchatgpt.config.RemoteConfig;
import voiceapp.commandsforchatgpt.control.activity.HelpActivity;

/**
 * Starts screens the way Android does, and puts back the static state that one test leaves to the
 * next (the first interstitial, the remote defaults and the cached provider order).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void resetStaticState() {
        AdActivityMixin.isInterstitialFirst = true;
        RemoteConfig.setDefaultConfigValues();
        AdActivityMixin.updateAdPriorities();
    }

    /** The activity that the manifest's launcher intent names. */
    protected static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** The screen that the activity started last. */
    protected static Activity next(Activity activity) {
        return start(shadowOf(activity).getNextStartedActivity());
    }

    /** The screen that tapping the main screen's topic row opens. */
    protected static Activity openTopic(int row) {
        Activity main = launch();
        ((ViewGroup) main.findViewById(R.id.topics)).getChildAt(row).performClick();
        return next(main);
    }

    /** A plain screen to hand to the code under test where a test needs an activity. */
    protected static AppCompatActivity host() {
        return Robolectric.buildActivity(HelpActivity.class).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(activityClass, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
