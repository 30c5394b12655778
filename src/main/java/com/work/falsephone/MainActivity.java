/*
 * Home screen whose tiles open caller setup, the immediate call, scheduling, the character grid,
 * the privacy page, or RingActivity in earpiece mode; the ring tile opens a dialog instead. The
 * activity is the click listener for the tiles and for the dialog's three controls, so onClick
 * dispatches on view id. The dialog fields are filled when the ring tile is clicked, and those
 * controls dismiss that dialog. Storage permissions are requested at start, and an ad is shown on
 * start and on the first back press.
 */
package com.work.falsephone;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.common.config.prefs.SpUtil;

import com.fake.call.niceapp.prank.lite.R;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout callerLayout;
    LinearLayout callNowLayout;
    LinearLayout scheduleLayout;
    LinearLayout characterLayout;
    LinearLayout ringLayout;
    LinearLayout radioLayout;
    ImageView privacyIcon;

    /**
     * Rebuilt on every ring-tile click; the dialog controls dismiss whichever dialog was built
     * last.
     */
    AlertDialog dialog;
    /**
     * Taken from call_dialog_layout; here they mean "choose ringtone" and "reset to default", set
     * by their texts below.
     */
    Button addPhotoButton;
    Button delPhotoButton;
    ImageView closeIcon;

    /**
     * Requested together, with request code 1, when write access isn't granted.
     */
    public static String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        callerLayout = findViewById(R.id.main_caller);
        callNowLayout = findViewById(R.id.main_call_now);
        scheduleLayout = findViewById(R.id.main_schedule);
        characterLayout = findViewById(R.id.main_character);
        ringLayout = findViewById(R.id.main_ring);
        radioLayout = findViewById(R.id.main_radio);
        privacyIcon = findViewById(R.id.main_privacy);

        callerLayout.setOnClickListener(this);
        callNowLayout.setOnClickListener(this);
        scheduleLayout.setOnClickListener(this);
        characterLayout.setOnClickListener(this);
        ringLayout.setOnClickListener(this);
        radioLayout.setOnClickListener(this);
        privacyIcon.setOnClickListener(this);

        try {

            // Only the write permission is checked, and then both entries of the array are
            // requested.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,permissions,1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        App.showAd();


    }

    /**
     * The first back press shows an ad and clears this flag; the second finishes the activity.
     */
    boolean firstBackPress = true;

    @Override
    public void onBackPressed() {
        if (firstBackPress) {
            App.showAd();
            firstBackPress = false;
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Tiles and dialog controls share this switch; the dialog ids exist only on views inflated
        // in the main_ring case.
        switch (v.getId()) {
            case R.id.main_caller:
                Intent intent = new Intent(this, CallerActivity.class);
                startActivity(intent);
                break;
            case R.id.main_call_now:
                startActivity(new Intent(this, CallNowActivity.class));
                break;
            case R.id.main_schedule:
                Intent scheduleIntent = new Intent(this, SchduleActivity.class);
                startActivity(scheduleIntent);
                break;
            case R.id.main_character:
                Intent characterIntent = new Intent(this, CharacterActivity.class);
                startActivity(characterIntent);
                break;
            case R.id.main_ring:
                // Inflated with the application context and no parent each time, so every click
                // builds a fresh dialog and replaces the dialog field.
                View inflate = LayoutInflater.from(App.appContext).inflate(R.layout.call_dialog_layout, null);
                addPhotoButton = inflate.findViewById(R.id.call_add_photo);
                delPhotoButton = inflate.findViewById(R.id.call_del_photo);
                closeIcon = inflate.findViewById(R.id.call_close);

                delPhotoButton.setOnClickListener(this);
                addPhotoButton.setOnClickListener(this);
                closeIcon.setOnClickListener(this);

                addPhotoButton.setText(getString(R.string.chose_ring));
                delPhotoButton.setText(getString(R.string.set_default_ring));


                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(inflate);
                dialog = builder.create();
                // Outside touches don't close it; the three controls each dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                break;
            case R.id.call_add_photo:
                Intent intent1 = new Intent(this, RingActivity.class);
                startActivity(intent1);
                dialog.dismiss();
                break;
            case R.id.call_del_photo:
                // Stores the default ringtone URI string, the same value CallNowActivity writes
                // when none is stored.
                Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                SpUtil.putString("ring_uri", defaultUri.toString());

                dialog.dismiss();
                break;
            case R.id.call_close:
                dialog.dismiss();
                break;
            case R.id.main_radio:
                Intent intent2 = new Intent(this, RingActivity.class);
                // With radio set to true, RingActivity routes sound to the earpiece in call mode.
                intent2.putExtra("radio", true);
                startActivity(intent2);
                break;
            case R.id.main_privacy:
                Intent privacyIntent = new Intent(this, PrivacyActivity.class);
                startActivity(privacyIntent);
                break;
        }

    }


}
