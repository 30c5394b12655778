/*
 * Shows a screen for choosing how long to wait before a call is triggered. It also applies a saved
 * caller photo as the background and loads ads into two containers. onCreate reads the photo
 * preference and binds the back button and six delay options to this activity as click listener.
 * Each delay option restarts CallIntentService with a delay in milliseconds, shows a toast and
 * closes the screen. The back button only closes the screen.
 */
package com.work.falsephone;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.config.prefs.SpUtil;

import com.fake.call.niceapp.prank.lite.R;

import java.io.InputStream;

/**
 * Implements OnClickListener itself, so one onClick method handles the back button and all six
 * delay options by view id.
 */
public class SchduleActivity extends Activity implements View.OnClickListener{
    public ImageView backButton;
    public RelativeLayout scheduleLayout;
    public TextView time1View;
    public TextView time2View;
    public TextView time3View;
    public TextView time4View;
    public TextView time5View;
    public TextView time6View;
    /**
     * Read once in onCreate; it is not reread on later clicks.
     */
    public String photoPath;
    public LinearLayout nativeLayout;
    public LinearLayout bannerLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schdule_layout);
        backButton = findViewById(R.id.schdule_back);
        scheduleLayout = findViewById(R.id.schdule_rl);
        time1View = findViewById(R.id.schedule_time1);
        time2View = findViewById(R.id.schedule_time2);
        time3View = findViewById(R.id.schedule_time3);
        time4View = findViewById(R.id.schedule_time4);
        time5View = findViewById(R.id.schedule_time5);
        time6View = findViewById(R.id.schedule_time6);
        bannerLayout = findViewById(R.id.schdule_banner);
        nativeLayout = findViewById(R.id.schdule_native);
        // Either the name of a bundled preset image or a path to a user-picked file
        photoPath = SpUtil.getString("call_pahoto","");
        // An empty preference means no photo was chosen.
        if (photoPath.equals("")){
            scheduleLayout.setBackgroundColor(Color.WHITE);
        }else {
            try {
                Bitmap bitmap;
                AssetManager am = this.getAssets();
                InputStream is;
                // Only these five exact names load a bundled asset image; any other non-empty
                // value goes to the default branch and is treated as a file system path.
                switch (photoPath){
                    case "boyfriend":
                        is = am.open("boyfriend.png");
                        bitmap = BitmapFactory.decodeStream(is);
                        scheduleLayout.setBackground(new BitmapDrawable(bitmap));
                        break;
                    case "girlfriend":
                        is = am.open("girlfriend.png");
                        bitmap = BitmapFactory.decodeStream(is);
                        scheduleLayout.setBackground(new BitmapDrawable(bitmap));
                        break;
                    case "food":
                        is = am.open("food.png");
                        bitmap = BitmapFactory.decodeStream(is);
                        scheduleLayout.setBackground(new BitmapDrawable(bitmap));
                        break;
                    case "mom":
                        is = am.open("mom.png");
                        bitmap = BitmapFactory.decodeStream(is);
                        scheduleLayout.setBackground(new BitmapDrawable(bitmap));
                        break;
                    case "police":
                        is = am.open("police.png");
                        bitmap = BitmapFactory.decodeStream(is);
                        scheduleLayout.setBackground(new BitmapDrawable(bitmap));
                        break;
                    default:
                        // Unlike the cases above, this reads straight from storage, so it depends
                        // on the saved path still pointing at a readable image file.
                        bitmap = BitmapFactory.decodeFile(photoPath);
                        scheduleLayout.setBackground(new BitmapDrawable(bitmap));
                }

            }catch (Exception e){
            }
        }
        backButton.setOnClickListener(this);
        time1View.setOnClickListener(this);
        time2View.setOnClickListener(this);
        time3View.setOnClickListener(this);
        time4View.setOnClickListener(this);
        time5View.setOnClickListener(this);
        time6View.setOnClickListener(this);
        // The ad calls sit in their own try block, so an ad failure cannot stop the click
        // listeners registered above from working.
        try {
            App.prepareAds();
            App.loadNative(nativeLayout);
            App.loadBanner(bannerLayout);
        }catch (Exception e){

        }
    }
    /**
     * Stops any running instance first, then starts the service again with the new delay in the
     * "time" extra, given in milliseconds.
     */
    public void restartCallService(long time){
        Intent callservice = new Intent(SchduleActivity.this, CallIntentService.class);
        stopService(callservice);
        callservice.putExtra("time",time);
        startService(callservice);
    }


    /**
     * Every click ends with finish(), so choosing a delay also closes the screen, as does the back
     * button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.schdule_back:
                break;
            case R.id.schedule_time1:
                // Delays are computed in int arithmetic and widened to long. The largest,
                // 30*60*1000 = 1,800,000, stays well inside int range.
                restartCallService(10*1000);
                // toast_content is used for delays given in seconds (10 and 30), and its argument
                // is the same number of seconds.
                Toast.makeText(this,getString(R.string.toast_content,10),Toast.LENGTH_SHORT).show();
                break;
            case R.id.schedule_time2:
                restartCallService(30*1000);
                Toast.makeText(this,getString(R.string.toast_content,30),Toast.LENGTH_SHORT).show();
                break;
            case R.id.schedule_time3:
                restartCallService(60*1000);
                // toast_contents is used for delays of a minute or more. Its argument is the delay
                // divided by 60,000, so 60*1000 gives 1 and 5*60*1000 gives 5.
                Toast.makeText(this,getString(R.string.toast_contents,1),Toast.LENGTH_SHORT).show();
                break;
            case R.id.schedule_time4:
                restartCallService(5*60*1000);
                Toast.makeText(this,getString(R.string.toast_contents,5),Toast.LENGTH_SHORT).show();
                break;
            case R.id.schedule_time5:
                restartCallService(15*60*1000);
                Toast.makeText(this,getString(R.string.toast_contents,15),Toast.LENGTH_SHORT).show();
                break;
            case R.id.schedule_time6:
                restartCallService(30*60*1000);
                Toast.makeText(this,getString(R.string.toast_contents,30),Toast.LENGTH_SHORT).show();
                break;
        }
        finish();
    }


}
