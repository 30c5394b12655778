/*
 * Shows the five built-in caller pictures in a two-column vertical grid and hands selection to a
 * listener built with this activity, then asks App to show an ad.
 */
package com.work.falsephone;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.callui.CharacterAdapter;
import app.callui.CharacterSelectListener;

import com.fake.call.niceapp.prank.lite.R;

public class CharacterActivity extends Activity {

    /**
     * Five mipmap ids, in the same order as the built-in picture names handled by the caller
     * screens' switch; the adapter receives this array as is.
     */
    private int[] avatarIds = new int[]{
            R.mipmap.police,
            R.mipmap.mom,
            R.mipmap.girlfriend,
            R.mipmap.boyfriend,
            R.mipmap.food
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.character_layout);

        RecyclerView character_rv = findViewById(R.id.character_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        character_rv.setLayoutManager(gridLayoutManager);

        CharacterAdapter characterAdapter = new CharacterAdapter(avatarIds, this);
        character_rv.setAdapter(characterAdapter);

        //选择回调
        characterAdapter.listener = new CharacterSelectListener(this);


        try {
            App.showAd();
        } catch (Exception e) {

        }


    }
}
