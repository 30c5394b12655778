/*
 * Clears the caller photo. The CallerActivity preview goes back to the default image, and
 * call_pahoto is set to the empty string that the swipe listeners treat as no photo. The dialog
 * built by the owning PhotoDialogClickListener is then dismissed.
 */
package app.callui;

import android.view.View;

import com.fake.call.niceapp.prank.lite.R;
import app.common.config.prefs.SpUtil;

/**
         * 清空照片
         */
        public class ClearPhotoClickListener implements View.OnClickListener{
            public final PhotoDialogClickListener dialog;

            public ClearPhotoClickListener(PhotoDialogClickListener dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.activity.getPhotoView().setImageResource(R.mipmap.call_default);
                SpUtil.putString("call_pahoto", "");
                PhotoDialogClickListener.getDialog(dialog).dismiss();
            }
        }
