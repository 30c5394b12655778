/*
 * Confirms the ringtone picked in RingActivity. It stops any preview player, stores the chosen
 * entry's path in SpUtil under ring_uri, and finishes the activity.
 */
package app.callui;

import android.util.Log;
import android.view.View;

import com.work.falsephone.RingActivity;
import com.work.falsephone.music;
import app.common.config.prefs.SpUtil;

import java.util.ArrayList;

public class RingConfirmClickListener implements View.OnClickListener {
    public final RingActivity activity;
    public final ArrayList<music> musicList;

    public RingConfirmClickListener(RingActivity ringActivity, ArrayList<music> musicList) {
        activity = ringActivity;
        this.musicList = musicList;
    }

    @Override
    public void onClick(View v) {

        if (activity.getPlayer() != null) {

            activity.getPlayer().stop();
            Log.e("tag", "关闭");
        }
        // The index is the one RingItemClickListener last stored with setPosition, and it must lie
        // inside musicList.
        SpUtil.putString("ring_uri", musicList.get(activity.getPosition()).path);
        activity.finish();
    }
}
