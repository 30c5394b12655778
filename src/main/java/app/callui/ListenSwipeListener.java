/*
 * Turns an upward swipe on the incoming call screen into an answered call. onTouch records the
 * finger's vertical position on press and on each move. On release, a rise of more than 30 pixels
 * stops the ring player and replaces the CallNowActivity content frame with the answered-call
 * layout. It then starts that layout's chronometer and fills in the photo, name and number given
 * to the constructor. The hang button on that screen gets a ListenHangUpClickListener.
 */
package app.callui;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.fake.call.niceapp.prank.lite.R;
import com.work.falsephone.CallNowActivity;

/**
 *接听
 */
public class ListenSwipeListener implements View.OnTouchListener{


    public final CallNowActivity activity;
    /**
     * An empty photo means the default image; police, mom, girlfriend, boyfriend and food select
     * asset images; any other value is decoded as a file path. None of the three strings may be
     * null, since each is compared with equals.
     */
    public final String photo;
    public final String name;
    public final String number;
    /**
     * Gesture state kept between onTouch calls, in pixels relative to the touched view, with y
     * growing downward.
     */
    public float downY;
    public float moveY;

    public ListenSwipeListener(CallNowActivity callNowActivity, String call_photo, String call_name, String call_num) {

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
                // Resetting moveY on each press stops a tap with no move from reusing the last
                // gesture's position: a press at 400 and a release with no move gives 0, not a
                // swipe.
                this.moveY = downY;
                Log.e("tag", "downY:" + downY);
                break;
            case MotionEvent.ACTION_MOVE:
                this.moveY = event.getY();
                Log.e("tag", "moveDownY:" + moveY);
                break;
            // Upward motion makes the difference negative: a press at 500 and a last move at 460
            // gives -40, which is below -30 and answers; a last move at 480 gives -20 and nothing
            // changes.
            case MotionEvent.ACTION_UP:
                //上滑超过30时接听
                if (moveY - downY < -30){
                    // Removing everything first leaves the answered layout as the frame's only
                    // child.
                    activity.getContentFrame().removeAllViews();
                    Log.e("tag", "移除动画");
                    if (activity.getRingPlayer() != null) {
                        activity.getRingPlayer().stop();
                    }
                    View listenView = LayoutInflater.from(activity).inflate(R.layout.listen_layout, null);
                    ImageView photo_view = listenView.findViewById(R.id.listen_bg);
                    Chronometer timer = listenView.findViewById(R.id.record_time);


                    // The chronometer is handed to the activity before it starts, so the activity
                    // holds the running timer.
                    activity.setTimer(timer);
                    TextView tv_name = listenView.findViewById(R.id.listen_phone_name);
                    TextView tv_num = listenView.findViewById(R.id.listen_phone_num);
                    ImageView hang_on = listenView.findViewById(R.id.callnow_hang);
                    ImageView photo_view_default = listenView.findViewById(R.id.listen_default_phone_bg);
                    activity.getContentFrame().addView(listenView);
                    activity.getTimer().start(); //开始计时
                    if (photo.equals("")){
                        photo_view_default.setVisibility(View.VISIBLE);
                        photo_view.setVisibility(View.GONE);
                        photo_view_default.setImageResource(R.mipmap.call_default);
                    }else {
                        photo_view.setVisibility(View.VISIBLE);
                        photo_view_default.setVisibility(View.GONE);
                        try {
                            // Any exception while opening or decoding is caught, and photo_view is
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
                    // An empty name or number falls back to hint strings from resources instead of
                    // a blank label.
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
                    hang_on.setOnClickListener(new ListenHangUpClickListener(this));   //挂断
                }
                break;
        }

        // Returning true for every event keeps this view receiving the move and release events of
        // the gesture.
        return true;
    }

}
