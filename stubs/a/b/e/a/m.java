// Stand-in: the support library's compat activity under its shrunk name, the base activity of
// MainActivity and PrivacyActivity. No registry serves this name; a plain Activity does its work.
package a.b.e.a;

import android.app.Activity;

public class m extends Activity {
}
