/*
 * Pushes every edit of the caller-name field to the activity once the edit is applied; the
 * before-change and on-change callbacks do nothing. NumberWatcher reuses this class and its
 * activity field.
 */
package app.callui;

import android.text.Editable;
import android.text.TextWatcher;

import com.work.falsephone.CallerActivity;

/**
 * Hands the typed caller name to the activity, which SaveCallClickListener stores.
 */
public class NameWatcher implements TextWatcher {
    public final CallerActivity activity;

    public NameWatcher(CallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also fires on a programmatic setText, so the activity always holds the field's full
        // current text.
        activity.setSavedName(s.toString());
    }
}
