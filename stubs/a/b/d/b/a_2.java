// Stand-in: the support library's permission check under its shrunk name; it hands on to the
// real ContextCompat that recyclerview-v7 brings.
package a.b.d.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
