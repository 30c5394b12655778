package app.callui;

import com.fake.call.niceapp.prank.lite.R;
import com.work.falsephone.CharacterActivity;
import app.util.Prefs;

/**
 * The callback interface has no methods. CharacterItemClickListener casts to this class to call
 * selectCharacter.
 */
public class CharacterSelectListener implements CharacterAdapter.CharacterSelectedCallback {
    public final CharacterActivity activity;

    public CharacterSelectListener(CharacterActivity activity) {
        this.activity = activity;
    }

    /**
     * i is the adapter position, 0 to 4, in the same order as the CharacterAdapter titles. Any
     * other value writes nothing but still finishes the activity.
     */
    public void selectCharacter(int i) {

            switch (i) {
                case 0:
                    // Each photo value is a key that the call screens map to the asset image of
                    // the same name. The name uses the same string resource as the list title.
                    Prefs.put("call_pahoto", "police");
                    Prefs.put("call_name", activity.getString(R.string.policy));
                    Prefs.put("call_num", "911");
                    break;
                case 1:
                    Prefs.put("call_pahoto", "mom");
                    Prefs.put("call_name", activity.getString(R.string.moom));
                    Prefs.put("call_num", "(555)555-0101");
                    break;
                case 2:
                    Prefs.put("call_pahoto", "girlfriend");
                    Prefs.put("call_name", activity.getString(R.string.girl));
                    Prefs.put("call_num", "(555)555-0102");
                    break;
                case 3:
                    Prefs.put("call_pahoto", "boyfriend");
                    Prefs.put("call_name", activity.getString(R.string.boy));
                    Prefs.put("call_num", "(555)555-0103");
                    break;
                case 4:
                    Prefs.put("call_pahoto", "food");
                    Prefs.put("call_name", activity.getString(R.string.food));
                    Prefs.put("call_num", "(555)555-0104");
                    break;

            }
        activity.finish();
    }
}
