/*
 * Previews a ringtone when a list row is tapped. It records the row position in RingActivity for
 * RingConfirmClickListener and plays the row's path through a new MediaPlayer.
 */
package app.callui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

public class RingItemClickListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final int position;

    public RingItemClickListener(MusicListAdapter musicListAdapter, int position) {
        adapter = musicListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((RingSelectCallback) adapter.callback).activity.setPosition(position);
        ((RingSelectCallback) adapter.callback).activity.setPlayer(MediaPlayer.create(((RingSelectCallback) adapter.callback).activity, Uri.parse(((RingSelectCallback) adapter.callback).musicList.get(position).path)));
        // MediaPlayer.create returns null when it cannot prepare the player, so playback starts
        // only when a player was made.
        if (((RingSelectCallback) adapter.callback).activity.getPlayer() != null) {
            ((RingSelectCallback) adapter.callback).activity.getPlayer().start();
        }
    }
}
