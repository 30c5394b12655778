/*
 * Opens the photo dialog for CallerActivity. Each tap inflates the dialog layout and hands its
 * add, delete and close views to the activity. It wires those views to listeners that receive this
 * object, then shows a new AlertDialog. The dialog is kept in a field so those listeners can
 * dismiss it through getDialog.
 */
package app.callui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.fake.call.niceapp.prank.lite.R;
import com.work.falsephone.App;
import com.work.falsephone.CallerActivity;

public class PhotoDialogClickListener implements View.OnClickListener{
    public AlertDialog dialog;
    public final CallerActivity activity;

    public PhotoDialogClickListener(CallerActivity callerActivity) {
        activity = callerActivity;
    }

    @Override
    public void onClick(View v) {
            View call_dialog = LayoutInflater.from(App.appContext).inflate(R.layout.call_dialog_layout, null);
            activity.setAddPhotoButton(call_dialog.findViewById(R.id.call_add_photo));
            activity.setDelPhotoButton(call_dialog.findViewById(R.id.call_del_photo));
            activity.setCloseIcon(call_dialog.findViewById(R.id.call_close));

            activity.getAddPhotoButton().setOnClickListener(new AddPhotoClickListener(this));
            activity.getDelPhotoButton().setOnClickListener(new ClearPhotoClickListener(this));
            activity.getCloseIcon().setOnClickListener(new DismissClickListener(this));


            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(call_dialog);
            // Each tap replaces this field, so getDialog returns the most recent dialog, and null
            // before the first tap.
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

    }


    public static AlertDialog getDialog(PhotoDialogClickListener listener) {
        return listener.dialog;
    }
}
