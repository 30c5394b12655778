/*
 * Shows a simulated incoming call. It inflates the call layout into the activity's frame, fills
 * the caller picture, name and number from stored strings, and bobs the caller text up and down.
 * It then wires the two swipe buttons and loops a ringtone. The listeners receive this activity,
 * so they can reach the frame, ring player and timer through the public accessors. onDestroy stops
 * and releases the player and stops any timer handed in through setTimer.
 */
package com.work.falsephone;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.config.prefs.SpUtil;

import app.callui.ListenSwipeListener;
import app.callui.StopSwipeListener;

import com.fake.call.niceapp.prank.lite.R;

import java.io.InputStream;

public class CallNowActivity extends Activity {

    FrameLayout contentFrame;

    /**
     * Created in onCreate, and null when the ringtone can't be opened, which is why onDestroy
     * checks it.
     */
    private MediaPlayer ringPlayer;

    /**
     * Assigned only through setTimer, so it is null until some other code hands one in.
     */
    private Chronometer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callnow_layout);
        contentFrame = findViewById(R.id.callnow_fl);

        // Inflated with no parent, so it gets the frame's layout params only when addView runs
        // below.
        View inflate = LayoutInflater.from(this).inflate(R.layout.callphone_layout, null);
        ImageView background = inflate.findViewById(R.id.callphone_bg);
        TextView name = inflate.findViewById(R.id.callphone_name);
        TextView num = inflate.findViewById(R.id.callphone_num);
        LinearLayout linearLayout = inflate.findViewById(R.id.phone_come);

        ImageView listen = inflate.findViewById(R.id.listen_phone_ic);
        ImageView stop = inflate.findViewById(R.id.stop_phone_ic);
        LinearLayout ll = inflate.findViewById(R.id.cc);

        //移除所有的view，添加电话界面
        contentFrame.removeAllViews();
        contentFrame.addView(inflate);


        //1::显示头像
        String call_photo = SpUtil.getString("call_pahoto", "");
        Log.e("tag","call_photo:"+call_photo);
        // With no stored picture, the default image shows in the background view; otherwise that
        // view is hidden and the picture becomes the background of ll.
        if (call_photo.equals("")) {
            background.setVisibility(View.VISIBLE);
            background.setImageResource(R.mipmap.call_default);
        } else {
            background.setVisibility(View.GONE);
            try {
                AssetManager assets = getAssets();

                // The five built-in names each map to a PNG in assets; any other value is decoded
                // as a file path, such as the gallery path CallerActivity stores.
                switch (call_photo) {
                    case "police":
                        InputStream pinputStream = assets.open("police.png");
                        Bitmap pbitmap = BitmapFactory.decodeStream(pinputStream);
                        ll.setBackground(new BitmapDrawable(pbitmap));
                        break;
                    case "mom":
                        InputStream inputStream = assets.open("mom.png");
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        ll.setBackground(new BitmapDrawable(bitmap));
                        break;
                    case "girlfriend":
                        InputStream ginputStream = assets.open("girlfriend.png");
                        Bitmap gbitmap = BitmapFactory.decodeStream(ginputStream);
                        ll.setBackground(new BitmapDrawable(gbitmap));
                        break;
                    case "boyfriend":
                        InputStream binputStream = assets.open("boyfriend.png");
                        Bitmap bbitmap = BitmapFactory.decodeStream(binputStream);
                        ll.setBackground(new BitmapDrawable(bbitmap));
                        break;
                    case "food":
                        InputStream finputStream = assets.open("food.png");
                        Bitmap fbitmap = BitmapFactory.decodeStream(finputStream);
                        ll.setBackground(new BitmapDrawable(fbitmap));
                        break;
                    default:
                        Bitmap imap = BitmapFactory.decodeFile(call_photo);
                        BitmapDrawable bord = new BitmapDrawable(imap);
                        ll.setBackground(bord);
                        break;
                }
            } catch (Exception e) {

            }

        }


        //2::显示来电名称
        String call_name = SpUtil.getString("call_name", "");
        // An empty stored name shows the hint string, and the number below works the same way.
        if (call_name.equals("")) {
            name.setText(getResources().getString(R.string.call_name_hint));
        } else {
            name.setText(call_name);
        }

        //3::显示通话号码
        String call_num = SpUtil.getString("call_num", "");
        if (call_num.equals("")) {
            num.setText(getResources().getString(R.string.call_num_hint));
        } else {
            num.setText(call_num);
        }

        //4::文字上下波动效果
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(linearLayout, "translationY", 0, -10, -20, -30, -20, -10, 0);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();

        //5::下端按钮滑动效果回调
        listen.setOnTouchListener(new ListenSwipeListener(this, call_photo, call_name, call_num));
        stop.setOnTouchListener(new StopSwipeListener(this,call_photo,call_name,call_num));

        //6::设置声音
        String ring_uri = SpUtil.getString("ring_uri", "");
        Log.e("tag","ringUri:"+ring_uri);
        // With no stored ringtone, the system default is used and its URI string is saved under
        // "ring_uri", so later calls read it directly.
        if (ring_uri.equals("")) {
            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            ringPlayer = MediaPlayer.create(this, defaultUri);

            //记录默认ring
            SpUtil.putString("ring_uri",defaultUri.toString());
        } else {
            ringPlayer = MediaPlayer.create(this, Uri.parse(ring_uri));
        }
        // create returns null when a ringtone can't be opened; the call then rings silently.
        if (ringPlayer != null) {
            ringPlayer.setLooping(true);
            ringPlayer.start();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player must be stopped before it is released; this frees it when the screen closes.
        if (ringPlayer != null) {
            ringPlayer.stop();
            ringPlayer.release();
        }

        if (timer != null) {
            timer.stop();
        }

    }

    public FrameLayout getContentFrame() {
        return contentFrame;
    }

    public MediaPlayer getRingPlayer() {
        return ringPlayer;
    }

    public Chronometer getTimer() {
        return timer;
    }

    /**
     * Lets other code hand over a Chronometer so that onDestroy can stop it.
     */
    public void setTimer(Chronometer timer) {
        this.timer = timer;
    }


}
