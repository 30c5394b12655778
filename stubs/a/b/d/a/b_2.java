// Stand-in: the support library's permission request under its shrunk name; it hands on to the
// real ActivityCompat that recyclerview-v7 brings.
package a.b.d.a;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class b_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
