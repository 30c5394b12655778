/*
 * Closes CallerActivity on tap; the listener keeps no state besides the activity it ends.
 */
package app.callui;

import android.view.View;

import com.work.falsephone.CallerActivity;

public class FinishClickListener implements View.OnClickListener{
    public final CallerActivity activity;

    public FinishClickListener(CallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes CallerActivity without writing anything to SpUtil.
        activity.finish();
    }

}
