/*
 * Handles the photo dialog's add button: it launches an image pick over external media through the
 * dialog's activity with request code 0, then closes the dialog.
 */
package app.callui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery; CallerActivity.onActivityResult reads the pick under request code 0.
 */
public class AddPhotoClickListener implements View.OnClickListener {
    /**
     * Supplies both the activity that launches the pick and, through getDialog, the dialog to
     * dismiss.
     */
    public final PhotoDialogClickListener dialog;

    public AddPhotoClickListener(PhotoDialogClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        dialog.activity.startActivityForResult(intent, 0);
        PhotoDialogClickListener.getDialog(dialog).dismiss();
    }
}
