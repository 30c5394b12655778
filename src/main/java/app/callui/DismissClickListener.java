package app.callui;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final PhotoDialogClickListener dialog;

    public DismissClickListener(PhotoDialogClickListener dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // Closes the dialog last created by the owning listener, without touching SpUtil.
        PhotoDialogClickListener.getDialog(dialog).dismiss();
    }
}
