/*
 * Saves the caller number and name entered in CallerActivity to SpUtil under call_num and
 * call_name, then closes the activity; the photo key is left as it is.
 */
package app.callui;

import android.view.View;

import com.work.falsephone.CallerActivity;
import app.common.config.prefs.SpUtil;

    //保存联系人消息
    public class SaveCallClickListener implements View.OnClickListener{

        public final CallerActivity activity;

        public SaveCallClickListener(CallerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            SpUtil.putString("call_num", activity.getSavedNumber());
            SpUtil.putString("call_name", activity.getSavedName());
            activity.finish();
        }
    }
