/*
 * Robolectric tests of caller setup. The name and number typed into CallerActivity are saved only
 * by the done button and load again on the next visit. The photo dialog adds, deletes or closes,
 * and CharacterActivity stores a preset caller. Gallery results are faked by loading rows into the
 * Home.MediaStore provider and delivering the result through the activity shadow.
 */
package com.work.falsephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.config.prefs.SpUtil;

import com.fake.call.niceapp.prank.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CallerActivityTest {

    @Test
    public void typedCallerIsSavedAndLoadedAgain() {
        CallerActivity caller = Home.open(R.id.main_caller);
        ((EditText) caller.findViewById(R.id.call_callname_et)).setText("Alice");
        ((EditText) caller.findViewById(R.id.call_callnum_et)).setText("555-0199");
        // Done stores the watched values and finishes; the next open shows them in both fields.
        caller.findViewById(R.id.call_over).performClick();
        assertTrue(caller.isFinishing());

        caller = Home.open(R.id.main_caller);
        assertEquals("Alice", ((EditText) caller.findViewById(R.id.call_callname_et)).getText().toString());
        assertEquals("555-0199", ((EditText) caller.findViewById(R.id.call_callnum_et)).getText().toString());
        ((EditText) caller.findViewById(R.id.call_callnum_et)).setText("555-0100");
        caller.findViewById(R.id.call_over).performClick();
        assertEquals("Alice", SpUtil.getString("call_name", ""));
        assertEquals("555-0100", SpUtil.getString("call_num", ""));
    }

    @Test
    public void backClosesWithoutSaving() {
        CallerActivity caller = Home.open(R.id.main_caller);
        ((EditText) caller.findViewById(R.id.call_callname_et)).setText("Alice");
        caller.findViewById(R.id.caller_back).performClick();
        assertTrue(caller.isFinishing());
        // The empty default shows that back wrote nothing under call_name.
        assertEquals("", SpUtil.getString("call_name", ""));
    }

    @Test
    public void photoDialogAddsDeletesAndCloses() throws Exception {
        CallerActivity caller = Home.open(R.id.main_caller);
        ImageView photo = caller.findViewById(R.id.call_photo);
        photo.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.call_add_photo).performClick();
        assertFalse(dialog.isShowing());
        // The pick must use request code 0, the code the activity's result handler reads.
        ShadowActivity.IntentForResult pick = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(0, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The provider answers the picked URI with no rows, so no file path resolves and
        // call_pahoto stays empty.
        Home.media(picked);
        shadowOf(caller).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("", SpUtil.getString("call_pahoto", ""));

        // Writes a real 8 by 8 PNG so the stored path can be decoded into a bitmap.
        File picture = new File(caller.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, picture.getPath());
        // The same URI now answers with one row whose DATA column holds the file's path, as a
        // gallery entry would.
        Home.media(picked, row);
        shadowOf(caller).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // With a path found, the path is stored under call_pahoto and the decoded bitmap is shown
        // in the photo view.
        assertEquals(picture.getPath(), SpUtil.getString("call_pahoto", ""));
        assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());

        photo.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.call_del_photo).performClick();
        assertFalse(dialog.isShowing());
        // Deleting stores an empty string rather than removing the key, because the "none" default
        // would come back if the key were gone.
        assertEquals("", SpUtil.getString("call_pahoto", "none"));
        // The photo view falls back to the bundled default picture.
        assertEquals(R.mipmap.call_default, shadowOf(photo.getDrawable()).getCreatedFromResId());

        photo.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.call_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void presetCharacterIsStored() {
        CharacterActivity characters = Home.open(R.id.main_character);
        RecyclerView grid = characters.findViewById(R.id.character_rv);
        // The presets are laid out two per row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String[] titles = {"Police", "Mom", "Girlfriend", "Boyfriend", "Food delivery"};
        assertEquals(titles.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.character_tv);
            assertEquals(titles[i], title.getText().toString());
        }
        // Position 2 is the third preset; clicking its icon stores its lowercase photo key,
        // display name and number, then closes the screen.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.character_item_ic).performClick();
        assertEquals("girlfriend", SpUtil.getString("call_pahoto", ""));
        assertEquals("Girlfriend", SpUtil.getString("call_name", ""));
        assertEquals("(555)555-0102", SpUtil.getString("call_num", ""));
        assertTrue(characters.isFinishing());
    }
}
