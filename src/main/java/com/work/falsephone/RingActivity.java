/*
 * Lists every audio row in the external media store as a music entry with title, artist and file
 * path, and shows the entries in a vertical list. The list is also handed to the select callback
 * and the confirm listener. Those get this activity and can share the chosen position and the
 * preview player through the accessors. When opened with the radio extra, it first switches audio
 * to the earpiece in call mode.
 */
package com.work.falsephone;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import app.callui.MusicListAdapter;
import app.callui.RingCancelClickListener;
import app.callui.RingConfirmClickListener;
import app.callui.RingSelectCallback;

import com.fake.call.niceapp.prank.lite.R;

import java.util.ArrayList;

public class RingActivity extends Activity {
    RecyclerView ringList;
    TextView okText;
    TextView cancelText;

    /**
     * Filled once in onCreate; the adapter, confirm listener and select callback all hold this
     * same list object.
     */
    private ArrayList<music> musicList = new ArrayList<>();
    /**
     * Stays 0 until setPosition is called.
     */
    private int position;
    /**
     * Null until setPlayer runs; it is kept here so the listeners share one player.
     */
    private MediaPlayer player;
    private boolean earMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "radio" extra defaults to false. Only when it is true is audio sent to the earpiece in
        // call mode.
        earMode = getIntent().getBooleanExtra("radio", false);
        setContentView(R.layout.ring_layout);


        if (earMode) {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (earMode) {
                Log.e("tag", "听筒出声");
                // Turning the speakerphone off and setting MODE_IN_CALL sends playback to the
                // earpiece.
                am.setSpeakerphoneOn(false);
                am.setMode(AudioManager.MODE_IN_CALL);
            } else {
                Log.e("tag", "扬声器出声");
                am.setSpeakerphoneOn(true);
            }
        }


        ringList = findViewById(R.id.ring_rv);
        cancelText = findViewById(R.id.ring_cancel);
        okText = findViewById(R.id.ring_ok);

        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The column order fixes the cursor indexes below: 0 is title, 1 is artist, 2 is file
        // path.
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA};
        Cursor cursor = this.getContentResolver().query(uri, projection, null, null, null);

        // There is no selection, so every external audio row is read, in the provider's default
        // order.
        while (cursor.moveToNext()) {

            music mu = new music();
            mu.author = cursor.getString(1);
            mu.name = cursor.getString(0);
            mu.path = cursor.getString(2);

            musicList.add(mu);
        }
        cursor.close();

        Log.e("tag", "music:" + musicList.size());

        //监听
        okText.setOnClickListener(new RingConfirmClickListener(this, musicList));
        cancelText.setOnClickListener(new RingCancelClickListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        ringList.setLayoutManager(linearLayoutManager);

        MusicListAdapter ringAdapter = new MusicListAdapter(musicList, this);

        ringList.setAdapter(ringAdapter);

        ringAdapter.callback = new RingSelectCallback(this, musicList);


        try {
            App.showAd();
        } catch (Exception e) {

        }


    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void setPlayer(MediaPlayer player) {
        this.player = player;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
