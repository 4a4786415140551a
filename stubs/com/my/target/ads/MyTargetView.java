// Stand-in for the myTarget SDK, an ad service that is not rebuilt: only what the app calls, no network.
package com.my.target.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A filled banner is a plain strip with the provider's name; a slot id under 1 gets no ad. */
public class MyTargetView extends TextView {
    private int slotId;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
    }

    public void init(int slotId) {
        this.slotId = slotId;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId < 1) {
                listener.onNoAd("No slot id", this);
                return;
            }
            setText("myTarget");
            setGravity(Gravity.CENTER);
            setPadding(0, 24, 0, 24);
            setTextColor(Color.WHITE);
            setBackgroundColor(0xFFD32F2F);
            listener.onLoad(this);
        });
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView myTargetView);

        void onNoAd(String reason, MyTargetView myTargetView);

        void onShow(MyTargetView myTargetView);

        void onClick(MyTargetView myTargetView);
    }
}
