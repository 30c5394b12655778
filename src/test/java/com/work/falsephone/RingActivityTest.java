/*
 * Robolectric tests of ringtone choice. From the home ring dialog, the picker lists songs read
 * from the MediaStore provider. A tap previews a song, OK stores its file path as ring_uri, and
 * cancel stores nothing. The dialog's other buttons store the default ringtone or close, and the
 * radio entry opens the same list with audio routed to the earpiece.
 */
package com.work.falsephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.common.config.prefs.SpUtil;

import com.fake.call.niceapp.prank.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RingActivityTest {

    private final AudioManager audio =
            (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);

    private static ContentValues song(String title, String artist, String path) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, title);
        row.put(MediaStore.Audio.Media.ARTIST, artist);
        row.put(MediaStore.Audio.Media.DATA, path);
        return row;
    }

    @Before
    public void deviceHasTwoSongs() {
        // Media info of 60 seconds with no delay lets each preview player prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Two songs answer the external audio URI, and their DATA column holds the path that is
        // later stored.
        Home.media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                song("First", "Ann", "/sdcard/Music/first.mp3"), song("Second", "Bob", "/sdcard/Music/second.mp3"));
        // Speakerphone starts on, so the earpiece test can show the radio entry turning it off.
        audio.setSpeakerphoneOn(true);
    }

    /** Taps the home menu's ring entry and returns the ringtone dialog. */
    private static Dialog ringDialog(MainActivity main) {
        main.findViewById(R.id.main_ring).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static RingActivity chooseRingtone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ringDialog(main);
        // The ring dialog uses the photo dialog's button ids: add opens the picker, del stores the
        // default ringtone, and close dismisses.
        dialog.findViewById(R.id.call_add_photo).performClick();
        assertFalse(dialog.isShowing());
        return Home.start(main);
    }

    private static void tap(RingActivity ring, int position) {
        RecyclerView list = ring.findViewById(R.id.ring_rv);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void tappedSongIsPreviewedAndStored() {
        RingActivity ring = chooseRingtone();
        // Opened from the ring dialog, the audio mode stays normal, unlike the radio entry's call
        // mode.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        RecyclerView list = ring.findViewById(R.id.ring_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ring_item_name);
            assertEquals(i == 0 ? "First" : "Second", title.getText().toString());
        }
        // Tapping the second row starts a preview player, which the activity exposes through
        // getPlayer.
        tap(ring, 1);
        MediaPlayer preview = ring.getPlayer();
        assertTrue(preview.isPlaying());
        ring.findViewById(R.id.ring_ok).performClick();
        // OK stops the preview, stores the tapped song's DATA path and closes the screen.
        assertFalse(preview.isPlaying());
        assertEquals("/sdcard/Music/second.mp3", SpUtil.getString("ring_uri", ""));
        assertTrue(ring.isFinishing());
    }

    @Test
    public void cancelStopsThePreviewWithoutStoring() {
        RingActivity ring = chooseRingtone();
        tap(ring, 0);
        MediaPlayer preview = ring.getPlayer();
        ring.findViewById(R.id.ring_cancel).performClick();
        assertFalse(preview.isPlaying());
        // Cancel stops the preview and leaves ring_uri unset.
        assertEquals("", SpUtil.getString("ring_uri", ""));
        assertTrue(ring.isFinishing());
    }

    @Test
    public void songThatCannotOpenIsStillChosen() {
        // With null media info the player cannot open any source, yet OK still stores the tapped
        // path.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        RingActivity ring = chooseRingtone();
        tap(ring, 0);
        ring.findViewById(R.id.ring_ok).performClick();
        assertEquals("/sdcard/Music/first.mp3", SpUtil.getString("ring_uri", ""));
    }

    @Test
    public void dialogStoresDefaultRingtoneAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ringDialog(main);
        dialog.findViewById(R.id.call_del_photo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString(),
                SpUtil.getString("ring_uri", ""));

        dialog = ringDialog(main);
        dialog.findViewById(R.id.call_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void earpieceModeRoutesAudioToTheEarpiece() {
        RingActivity ring = Home.open(R.id.main_radio);
        // The radio entry puts audio into call mode with the speakerphone off, so sound goes to
        // the earpiece, and it still lists both songs.
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(2, ((RecyclerView) ring.findViewById(R.id.ring_rv)).getAdapter().getItemCount());
    }
}
