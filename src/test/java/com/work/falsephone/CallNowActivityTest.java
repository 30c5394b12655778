/*
 * Robolectric tests of the incoming-call flow. They cover the ringing screen's caller text, photo
 * and looped ringtone, and answering or declining by swiping the listen or stop icon upward. They
 * also cover the answered screen's timer and hang-up, and scheduling a call through
 * SchduleActivity and CallIntentService. Each test opens its screen from the home menu with
 * Home.open, reads settings through SpUtil and moves time forward through the main looper's
 * shadow.
 */
package com.work.falsephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import app.common.config.prefs.SpUtil;

import com.fake.call.niceapp.prank.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallNowActivityTest {

    @Before
    public void ringtonesPlay() {
        // Gives every media source a 60-second duration with no prepare delay, so the ringtone
        // player can prepare and play; one test overrides this with a provider that returns null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Presses the view at y 400, moves to toY and lifts. */
    private static void swipe(View view, float toY) {
        // Coordinates are in the view's own space: the press is always at y 400, and toY sets how
        // far up the finger ends.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** Presses and lifts the view at y without a move. */
    private static void tap(View view, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static String text(CallNowActivity call, int id) {
        return ((TextView) call.findViewById(id)).getText().toString();
    }

    @Test
    public void ringNowShowsCallerAndLoopsDefaultRingtone() {
        SpUtil.putString("call_name", "Alice");
        CallNowActivity call = Home.open(R.id.main_call_now);
        assertEquals("Alice", text(call, R.id.callphone_name));
        // No number is stored, so the screen shows its placeholder text.
        assertEquals("Phone number", text(call, R.id.callphone_num));
        assertEquals(View.VISIBLE, call.findViewById(R.id.callphone_bg).getVisibility());
        // With no ring_uri stored, opening the call writes the default ringtone's URI into
        // settings.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString(),
                SpUtil.getString("ring_uri", ""));
        MediaPlayer ring = call.getRingPlayer();
        assertTrue(ring.isLooping());
        assertTrue(ring.isPlaying());
    }

    @Test
    public void presetPhotoIsTheCallBackground() {
        // A preset key rather than a file path selects a bundled picture: it becomes the cc view's
        // background and the default background view is hidden.
        SpUtil.putString("call_pahoto", "police");
        CallNowActivity call = Home.open(R.id.main_call_now);
        assertEquals(View.GONE, call.findViewById(R.id.callphone_bg).getVisibility());
        assertTrue(call.findViewById(R.id.cc).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void swipeUpOnListenAnswersAndHangUpEnds() {
        SpUtil.putString("call_name", "Alice");
        CallNowActivity call = Home.open(R.id.main_call_now);
        MediaPlayer ring = call.getRingPlayer();
        // Neither a tap nor a 20-pixel swipe (400 to 380) answers; the answered layout's name view
        // stays absent and the ring keeps playing.
        tap(call.findViewById(R.id.listen_phone_ic), 400);
        assertNull(call.findViewById(R.id.listen_phone_name));
        swipe(call.findViewById(R.id.listen_phone_ic), 380);
        assertNull(call.findViewById(R.id.listen_phone_name));
        assertTrue(ring.isPlaying());

        // A 40-pixel swipe (400 to 360) answers: the ring stops and the answered layout replaces
        // the ringing one, so the listen icon is gone.
        swipe(call.findViewById(R.id.listen_phone_ic), 360);
        assertFalse(ring.isPlaying());
        assertNull(call.findViewById(R.id.listen_phone_ic));
        assertEquals("Alice", text(call, R.id.listen_phone_name));
        Chronometer timer = call.getTimer();
        // 3.5 seconds of looper time advances the chronometer three whole seconds, shown as 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", timer.getText().toString());

        call.findViewById(R.id.callnow_hang).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void swipeUpOnStopDeclinesAndClosesAfterFiveSeconds() {
        CallNowActivity call = Home.open(R.id.main_call_now);
        MediaPlayer ring = call.getRingPlayer();
        // On the stop icon, a 20-pixel swipe and a tap at y 500 (pressed and lifted with no move)
        // both leave the ring going.
        swipe(call.findViewById(R.id.stop_phone_ic), 380);
        tap(call.findViewById(R.id.stop_phone_ic), 500);
        assertTrue(ring.isPlaying());
        swipe(call.findViewById(R.id.stop_phone_ic), 360);
        assertFalse(ring.isPlaying());
        assertEquals("Caller name", text(call, R.id.stop_phone_name));
        // After 4 seconds of looper time the declined screen is still open; after 1 more it is
        // finishing, so it closes at 5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(call.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(call.isFinishing());
    }

    @Test
    public void ringtoneThatCannotOpenStillRingsAndAnswers() {
        SpUtil.putString("ring_uri", "content://media/external/audio/media/99");
        // A null media info makes the player reject the source; the ringing screen and answering
        // must still work, showing the default name.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        CallNowActivity call = Home.open(R.id.main_call_now);
        assertEquals("Caller name", text(call, R.id.callphone_name));
        swipe(call.findViewById(R.id.listen_phone_ic), 360);
        assertEquals("Caller name", text(call, R.id.listen_phone_name));
    }

    @Test
    public void tapOnEndedScreenCloses() {
        CallNowActivity call = Home.open(R.id.main_call_now);
        swipe(call.findViewById(R.id.stop_phone_ic), 360);
        // On the declined screen, hang_on closes the activity at once, without waiting out the 5
        // seconds.
        call.findViewById(R.id.hang_on).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void scheduledCallRingsAfterItsDelay() {
        SpUtil.putString("call_pahoto", "mom");
        SchduleActivity schedule = Home.open(R.id.main_schedule);
        // A preset photo also becomes the schedule screen's background.
        assertTrue(schedule.findViewById(R.id.schdule_rl).getBackground() instanceof BitmapDrawable);
        // The first option schedules a call in 10 seconds: the service starts with a time extra of
        // 10000 ms, a toast announces it and the screen closes.
        schedule.findViewById(R.id.schedule_time1).performClick();
        Intent service = shadowOf(schedule).getNextStartedService();
        assertEquals(CallIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals(10000, service.getLongExtra("time", 0));
        assertEquals("The call comes in 10 seconds", ShadowToast.getTextOfLatestToast());
        assertTrue(schedule.isFinishing());

        // Runs the service's handler directly on the captured intent, then reads the activity it
        // started from the application shadow.
        Robolectric.buildIntentService(CallIntentService.class, service).create().handleIntent();
        Intent ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallNowActivity.class.getName(), ringing.getComponent().getClassName());
        // The start comes from a service, not an activity, so it must carry
        // FLAG_ACTIVITY_NEW_TASK; masking ignores any other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, ringing.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void minuteDelaysToastTheDelaySet() {
        int[] options = {R.id.schedule_time3, R.id.schedule_time4};
        // The delays are in milliseconds: option 3 is 60000 (one minute) and option 4 is 300000
        // (five minutes); the toast says "minutes" even for one.
        long[] delays = {60 * 1000, 5 * 60 * 1000};
        String[] toasts = {"The call comes in 1 minutes", "The call comes in 5 minutes"};
        for (int i = 0; i < options.length; i++) {
            // A fresh schedule screen per option, so each check reads the service started by that
            // click from that activity's shadow.
            SchduleActivity schedule = Home.open(R.id.main_schedule);
            schedule.findViewById(options[i]).performClick();
            assertEquals(delays[i], shadowOf(schedule).getNextStartedService().getLongExtra("time", 0));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
