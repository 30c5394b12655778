/*
 * Finishes the CallNowActivity held by the given StopSwipeListener when the hang-up screen's
 * hang_on view is tapped.
 */
package app.callui;

import android.view.View;

        public class HangOnClickListener implements View.OnClickListener{
            public final StopSwipeListener stopScreen;

            public HangOnClickListener(StopSwipeListener stopScreen) {
                this.stopScreen = stopScreen;
            }

            @Override
            public void onClick(View v) {
                stopScreen.activity.finish();
            }
        }
