/*
 * Creates a myTarget banner view for a numeric slot id and starts loading it. The view is added to
 * the layout only when onLoad reports an ad, so a missing ad leaves the layout unchanged. The
 * constructor takes no failure listener, so nothing follows when no ad arrives.
 */
package voiceapp.commandsforchatgpt.ad;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.my.target.ads.MyTargetView;

public class MyTargetBanner implements AdBanner {

    private final MyTargetView targetadView;

    public MyTargetBanner(AppCompatActivity activity, ViewGroup layout, int mpSlotID) {
        this.targetadView = new MyTargetView(activity);

        this.targetadView.init(mpSlotID);
        RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        targetadView.setListener(new MyTargetView.MyTargetViewListener() {
            @Override
            public void onLoad(MyTargetView myTargetView) {
                // Adds the view beside whatever the layout already holds; no views are removed
                // first.
                layout.addView(myTargetView, adViewLayoutParams);
            }

            @Override
            public void onNoAd(String s, MyTargetView myTargetView) {
            }

            @Override
            public void onShow(MyTargetView myTargetView) {
            }

            @Override
            public void onClick(MyTargetView myTargetView) {
            }
        });

        targetadView.load();
    }
}
