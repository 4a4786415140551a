/*
 * Sets an activity's toolbar as its support action bar with a title and optional icon, and can add
 * a back arrow that calls onBackPressed. initToolbar must run before setToolbarBackButton, since
 * the latter reads getSupportActionBar, which is null until a toolbar is set.
 */
package voiceapp.commandsforchatgpt.control.activitymixin;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ToolbarActivityMixin {
    public static void initToolbar(AppCompatActivity activity, Toolbar toolbar, String title, Integer logo) {
        activity.setSupportActionBar(toolbar);
        activity.setTitle(title);
        if (logo != null){
            //noinspection ConstantConditions
            activity.getSupportActionBar().setIcon(logo);
        }
    }

    public static void setToolbarBackButton(AppCompatActivity activity, Toolbar toolbar) {
        // Figure out back icon id
        @SuppressLint("DiscouragedApi")
        int iconId = activity.getResources().getIdentifier(
                "ic_arrow_left", "drawable", activity.getPackageName()
        );
        // Setup
        //noinspection ConstantConditions
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(iconId);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

}
