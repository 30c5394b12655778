/*
 * Closes PrivacyActivity when the attached view is tapped; the listener holds just the activity it
 * finishes.
 */
package app.callui;

import android.view.View;

import com.work.falsephone.PrivacyActivity;

    public class PrivacyCloseClickListener implements View.OnClickListener{
        public final PrivacyActivity activity;

        public PrivacyCloseClickListener(PrivacyActivity privacyActivity) {
            activity = privacyActivity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
