/*
 * Holds the RingActivity and its music list for MusicListAdapter; RingItemClickListener casts the
 * adapter's callback to this class to read both.
 */
package app.callui;

import com.work.falsephone.RingActivity;
import com.work.falsephone.music;

import java.util.ArrayList;

public class RingSelectCallback implements MusicListAdapter.MusicItemCallback {
    public final RingActivity activity;
    public final ArrayList<music> musicList;

    public RingSelectCallback(RingActivity ringActivity, ArrayList<music> musicList) {
        activity = ringActivity;
        this.musicList = musicList;
    }
}
