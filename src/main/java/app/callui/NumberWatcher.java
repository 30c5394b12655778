/*
 * Works like the name watcher but overrides only afterTextChanged, so the field's full text goes
 * to setSavedNumber instead of setSavedName.
 */
package app.callui;

import android.text.Editable;

import com.work.falsephone.CallerActivity;

/**
 * Hands the typed caller number to the activity, which SaveCallClickListener stores.
 */
public class NumberWatcher extends NameWatcher {

    public NumberWatcher(CallerActivity activity) {
        super(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.setSavedNumber(s.toString());
    }
}
