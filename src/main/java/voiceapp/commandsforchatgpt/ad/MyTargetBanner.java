/*
 * Loads a MyTarget banner for a slot and adds it to the given layout once it arrives. The listener
 * is set before load(), so the load callback is in place for the result. A no-ad response adds
 * nothing and starts no retry, and the view is sized to its content.
 */
package voiceapp.commandsforchatgpt.ad;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.my.target.ads.MyTargetView;

public class MyTargetBanner implements AdBanner {

    private final MyTargetView targetAdView;

    public MyTargetBanner(AppCompatActivity activity, ViewGroup layout, int slotId) {
        this.targetAdView = new MyTargetView(activity);

        this.targetAdView.init(slotId);
        RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        targetAdView.setListener(new MyTargetView.MyTargetViewListener() {
            @Override
            public void onLoad(MyTargetView myTargetView) {
                // The view is added only here, so the container stays unchanged until an ad loads.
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

        targetAdView.load();
    }
}
