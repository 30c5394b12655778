/*
 * Saves the chosen caller character into SpUtil under the call_pahoto, call_name and call_num
 * keys, then closes CharacterActivity. CharacterItemClickListener calls selectCharacter with the
 * tapped row's position.
 */
package app.callui;

import com.fake.call.niceapp.prank.lite.R;
import com.work.falsephone.CharacterActivity;
import app.common.config.prefs.SpUtil;

public class CharacterSelectListener implements CharacterAdapter.CharacterSelectedCallback {
    /**
     * Supplies the string resources for call_name and the finish call at the end.
     */
    public final CharacterActivity activity;

    public CharacterSelectListener(CharacterActivity activity) {
        this.activity = activity;
    }

    /**
     * position is the adapter position, 0 to 4, in the order of the CharacterAdapter titles. Any
     * other value writes nothing but still finishes the activity.
     */
    public void selectCharacter(int position) {

            switch (position) {
                case 0:
                    // These five photo values are the keys that ListenSwipeListener and
                    // StopSwipeListener map to asset images, so renaming one here needs the same
                    // change in both of their switch statements.
                    SpUtil.putString("call_pahoto", "police");
                    // The name is stored as resolved text, not a resource id, so it stays in the
                    // language that was active when the character was chosen.
                    SpUtil.putString("call_name", activity.getString(R.string.policy));
                    SpUtil.putString("call_num", "911");
                    break;
                case 1:
                    SpUtil.putString("call_pahoto", "mom");
                    SpUtil.putString("call_name", activity.getString(R.string.moom));
                    SpUtil.putString("call_num", "(555)555-0101");
                    break;
                case 2:
                    SpUtil.putString("call_pahoto", "girlfriend");
                    SpUtil.putString("call_name", activity.getString(R.string.girl));
                    SpUtil.putString("call_num", "(555)555-0102");
                    break;
                case 3:
                    SpUtil.putString("call_pahoto", "boyfriend");
                    SpUtil.putString("call_name", activity.getString(R.string.boy));
                    SpUtil.putString("call_num", "(555)555-0103");
                    break;
                case 4:
                    SpUtil.putString("call_pahoto", "food");
                    SpUtil.putString("call_name", activity.getString(R.string.food));
                    SpUtil.putString("call_num", "(555)555-0104");
                    break;

            }
        activity.finish();
    }
}
