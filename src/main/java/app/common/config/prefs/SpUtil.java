/*
 * Static string get and put on the private "config" preferences file, which is looked up from
 * App.appContext on every call.
 */
package app.common.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.work.falsephone.App;

/**
 * The app's settings: caller name, number, photo and ringtone, kept in its SharedPreferences.
 */
public class SpUtil {

    private static SharedPreferences prefs() {
        // Needs App.onCreate to have run; before that appContext is null and this call throws.
        return App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and disk later, so a getString that follows already sees
        // the value.
        prefs().edit().putString(key, value).apply();
    }
}
