/*
 * Turns an upward swipe on the call screen into a hang-up. onTouch records the finger's vertical
 * position on press and on each move. On release, a rise of more than 30 pixels stops the ring
 * player and swaps the CallNowActivity content frame for the ended-call layout with the caller
 * photo, name and number. The activity then closes when its hang_on view is tapped or five seconds
 * later.
 */
package app.callui;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fake.call.niceapp.prank.lite.R;
import com.work.falsephone.CallNowActivity;

/**
 *挂断
 */
public class StopSwipeListener implements View.OnTouchListener {


    public final CallNowActivity activity;
    /**
     * Same photo rule as ListenSwipeListener: empty selects the default image, the five character
     * keys select assets, and any other value is a file path. All three strings must be non-null.
     */
    public final String photo;
    public final String name;
    public final String number;
    /**
     * Gesture state kept between onTouch calls, in view-relative pixels with y growing downward.
     */
    public float downY;
    public float moveY;

    public StopSwipeListener(CallNowActivity callNowActivity, String call_photo, String call_name, String call_num) {
        activity = callNowActivity;
        photo = call_photo;
        name = call_name;
        number = call_num;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){

            case MotionEvent.ACTION_DOWN:
                this.downY = event.getY();
                // Reset on press so that a tap without movement compares equal values and is
                // ignored.
                this.moveY = downY;
                Log.e("tag", "downY:" + downY);
                break;
            case MotionEvent.ACTION_MOVE:
                this.moveY = event.getY();
                Log.e("tag", "moveDownY:" + moveY);
                break;
            // Example: a press at 300 and a last move at 250 gives -50, below -30, so the call
            // ends; ACTION_CANCEL or any other action matches no case and leaves the screen as it
            // is.
            case MotionEvent.ACTION_UP:

                //上滑超过30时挂断
                if (moveY - downY < -30){
                    activity.getContentFrame().removeAllViews();
                    Log.e("tag", "移除动画");
                    // The ring player may be null, so it is stopped only when present.
                    if (activity.getRingPlayer() != null) {
                        activity.getRingPlayer().stop();
                    }
                    View stopView = LayoutInflater.from(activity).inflate(R.layout.stop_layout, null);
                    ImageView photo_view = stopView.findViewById(R.id.stop_phone_bg);
                    TextView tv_name = stopView.findViewById(R.id.stop_phone_name);
                    TextView tv_num = stopView.findViewById(R.id.stop_phone_num);
                    LinearLayout hang_on_view = stopView.findViewById(R.id.hang_on);
                    ImageView stop_default_view = stopView.findViewById(R.id.stop_default_phone_bg);

                    // Both this tap and the FinishDelayRunnable posted after the labels are filled
                    // finish the activity; the delay is DateUtils.SECOND_IN_MILLIS times 5, which
                    // is 5000 ms.
                    hang_on_view.setOnClickListener(new HangOnClickListener(this));

                    activity.getContentFrame().addView(stopView);
                    if (photo.equals("")){
                        stop_default_view.setVisibility(View.VISIBLE);
                        photo_view.setVisibility(View.GONE);
                        stop_default_view.setImageResource(R.mipmap.call_default);
                    }else {
                        photo_view.setVisibility(View.VISIBLE);
                        stop_default_view.setVisibility(View.GONE);
                        try {
                            // Any failure while opening or decoding is caught, and photo_view is
                            // then left without a new image.
                            AssetManager assts = activity.getAssets();
                            //内置角色从assets读取，否则按文件路径解码
                            switch (photo) {
                                case "police":
                                    photo_view.setImageBitmap(BitmapFactory.decodeStream(assts.open("police.png")));
                                    break;
                                case "mom":
                                    photo_view.setImageBitmap(BitmapFactory.decodeStream(assts.open("mom.png")));
                                    break;
                                case "girlfriend":
                                    photo_view.setImageBitmap(BitmapFactory.decodeStream(assts.open("girlfriend.png")));
                                    break;
                                case "boyfriend":
                                    photo_view.setImageBitmap(BitmapFactory.decodeStream(assts.open("boyfriend.png")));
                                    break;
                                case "food":
                                    photo_view.setImageBitmap(BitmapFactory.decodeStream(assts.open("food.png")));
                                    break;
                                default:
                                    photo_view.setImageBitmap(BitmapFactory.decodeFile(photo));
                                    break;

                            }
                        } catch (Exception e) {
                        }
                    }
                    // Empty strings fall back to the hint resources, so blank values still show
                    // text.
                    if (name.equals("")){
                        tv_name.setText(activity.getResources().getString(R.string.call_name_hint));
                    }else {
                        tv_name.setText(name);
                    }
                    if (number.equals("")){
                        tv_num.setText(activity.getResources().getString(R.string.call_num_hint));
                    }else {
                        tv_num.setText(number);
                    }

                    //5秒后自动关闭
                    photo_view.postDelayed(new FinishDelayRunnable(this), DateUtils.SECOND_IN_MILLIS * 5);

                }
                break;
        }
        // Consuming every event keeps the move and release events of the gesture coming to this
        // view.
        return true;
    }
}
