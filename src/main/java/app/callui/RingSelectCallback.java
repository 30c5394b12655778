package app.callui;

import com.work.falsephone.RingActivity;

import java.util.ArrayList;

/**
 * Carries the activity and song list, so RingItemClickListener can reach both through the
 * adapter's callback.
 */
public class RingSelectCallback implements MusicListAdapter.MusicItemCallback {
    public final RingActivity activity;
    public final ArrayList musicList;

    public RingSelectCallback(RingActivity ringActivity, ArrayList musicList) {
        activity = ringActivity;
        this.musicList = musicList;
    }
}
