/*
 * Ends the answered call by finishing the activity held by the listen-screen swipe listener; the
 * test checks isFinishing right after this click.
 */
package app.callui;

import android.view.View;

/**
 * Hang-up on the answered screen: closing the call activity stops the ringtone and the timer.
 */
public class ListenHangUpClickListener implements View.OnClickListener {
    public final ListenSwipeListener listenScreen;

    public ListenHangUpClickListener(ListenSwipeListener listenScreen) {
        this.listenScreen = listenScreen;
    }

    @Override
    public void onClick(View v) {
        listenScreen.activity.finish();
    }
}
