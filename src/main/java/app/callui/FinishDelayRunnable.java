/*
 * Finishes the CallNowActivity of the given StopSwipeListener when run; StopSwipeListener posts it
 * with a five second delay after hang-up.
 */
package app.callui;

    public class FinishDelayRunnable implements Runnable {
        public final StopSwipeListener stopScreen;

        public FinishDelayRunnable(StopSwipeListener stopScreen) {
            this.stopScreen = stopScreen;
        }

        @Override
        public void run() {
            stopScreen.activity.finish();
        }
    }
