package app.callui;

import android.view.View;

import com.work.falsephone.RingActivity;

public class RingCancelClickListener implements View.OnClickListener {
    public final RingActivity activity;

    public RingCancelClickListener(RingActivity ringActivity) {

        activity = ringActivity;
    }

    @Override
    public void onClick(View v) {

        // Stops any preview playback before leaving. Nothing is written to SpUtil.
        if (activity.getPlayer() != null) {
            activity.getPlayer().stop();
        }
        activity.finish();
    }
}
