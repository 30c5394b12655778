package app.callui;

import android.util.Log;
import android.view.View;

import com.work.falsephone.RingActivity;
import com.work.falsephone.music;
import app.util.Prefs;

import java.util.ArrayList;

public class RingConfirmClickListener implements View.OnClickListener {
    public final RingActivity activity;
    public final ArrayList musicList;

    public RingConfirmClickListener(RingActivity ringActivity, ArrayList musicList1) {
        activity = ringActivity;
        musicList = musicList1;
    }

    @Override
    public void onClick(View v) {

        // The player exists only after an item was tapped, so it is checked for null before
        // stopping.
        if (RingActivity.getPlayer(activity) != null) {

            RingActivity.getPlayer(activity).stop();
            Log.e("tag", "关闭");
        }
        // Stores the path at the activity's current position. That position must be a valid index
        // into musicList.
        Prefs.put("ring_uri", ((music) musicList.get(RingActivity.getPosition(activity))).path);
        activity.finish();
    }
}
