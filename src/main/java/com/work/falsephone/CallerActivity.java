/*
 * Edits the fake caller's name, number and picture. onCreate fills the fields from stored strings
 * and copies name and number into savedName and savedNumber. It then hands this activity to the
 * watchers and click listeners, which reach its views and saved values through the public
 * accessors. A picture picked from the gallery comes back in onActivityResult, where its file path
 * is resolved, shown, and stored under the key the call screen reads.
 */
package com.work.falsephone;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.common.config.prefs.SpUtil;

import app.callui.FinishClickListener;
import app.callui.NameWatcher;
import app.callui.NumberWatcher;
import app.callui.PhotoDialogClickListener;
import app.callui.SaveCallClickListener;

import com.fake.call.niceapp.prank.lite.R;

import java.io.InputStream;

public class CallerActivity extends Activity {
    EditText callerNameEdit;
    EditText callerNumberEdit;
    Button overButton;
    ImageView photoView;
    ImageView backView;

    /**
     * Start empty, then hold the saved values once onCreate reads them. The watchers and save
     * listener are given this activity and go through these accessors.
     */
    private String savedName = "";
    private String savedNumber = "";

    /**
     * These containers are passed to App.loadBanner and App.loadNative at the end of onCreate.
     */
    private LinearLayout bannerLayout;
    private LinearLayout nativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caller_layout);

        callerNameEdit = findViewById(R.id.call_callname_et);
        callerNumberEdit = findViewById(R.id.call_callnum_et);
        overButton = findViewById(R.id.call_over);
        photoView = findViewById(R.id.call_photo);
        backView = findViewById(R.id.caller_back);

        bannerLayout = findViewById(R.id.caller_banner);
        nativeLayout = findViewById(R.id.caller_native);

        String call_name = SpUtil.getString("call_name", "");
        // savedName keeps the stored value even when it is empty, while the edit field is left
        // untouched in that case.
        savedName = call_name;
        if (!call_name.equals("")) {
            callerNameEdit.setText(call_name);
        }

        String call_num = SpUtil.getString("call_num", "");
        savedNumber = call_num;
        if (!call_num.equals("")) {
            callerNumberEdit.setText(call_num);
        }

        // Read under the same key CallNowActivity uses; empty means no picture, and the built-in
        // names are told apart from file paths the same way there.
        String call_photo = SpUtil.getString("call_pahoto", "");
        if (call_photo.equals("")) {
            photoView.setImageResource(R.mipmap.call_default);
        } else {
            try {
                AssetManager assets = getAssets();

                // "police", "mom", "girlfriend", "boyfriend" and "food" load a PNG from assets;
                // any other value is decoded as a file path, like the one onActivityResult stores.
                switch (call_photo) {
                    case "police":
                        InputStream pinputStream = assets.open("police.png");
                        Bitmap pbitmap = BitmapFactory.decodeStream(pinputStream);
                        photoView.setImageBitmap(pbitmap);
                        break;
                    case "mom":
                        InputStream inputStream = assets.open("mom.png");
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        photoView.setImageBitmap(bitmap);
                        break;
                    case "girlfriend":
                        InputStream ginputStream = assets.open("girlfriend.png");
                        Bitmap gbitmap = BitmapFactory.decodeStream(ginputStream);
                        photoView.setImageBitmap(gbitmap);
                        break;
                    case "boyfriend":
                        InputStream binputStream = assets.open("boyfriend.png");
                        Bitmap bbitmap = BitmapFactory.decodeStream(binputStream);
                        photoView.setImageBitmap(bbitmap);
                        break;
                    case "food":
                        InputStream finputStream = assets.open("food.png");
                        Bitmap fbitmap = BitmapFactory.decodeStream(finputStream);
                        photoView.setImageBitmap(fbitmap);
                        break;
                    default:
                        Bitmap bitmap2 = BitmapFactory.decodeFile(call_photo);
                        photoView.setImageBitmap(bitmap2);
                        break;
                }
            } catch (Exception e) {

            }

        }

        //为对应的按钮设置监听
        photoView.setOnClickListener(new PhotoDialogClickListener(this));
        callerNameEdit.addTextChangedListener(new NameWatcher(this));
        callerNumberEdit.addTextChangedListener(new NumberWatcher(this));
        overButton.setOnClickListener(new SaveCallClickListener(this));
        backView.setOnClickListener(new FinishClickListener(this));


        // Any exception from the ad calls is caught and dropped, so it can't stop the screen from
        // opening.
        try {
            App.showAd();
            App.loadBanner(bannerLayout);
            App.loadNative(nativeLayout);
        } catch (Exception e) {

        }
    }

    //处理相册选择的照片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the gallery pick, so a cancelled pick or empty result changes nothing.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // The DATA column holds the image's file path, which is what decodeFile and the call
            // screen's default branch expect.
            String[] projection = {MediaStore.Images.Media.DATA};
            ContentResolver contentResolver = getContentResolver();
            Cursor query = contentResolver.query(uri, projection, null, null, null);
            // A URI with no cursor or no row gives no path, and the photo stays as it was.
            if (query == null) {
                return;
            }
            if (!query.moveToFirst()) {
                query.close();
                return;
            }
            int columnIndex = query.getColumnIndex(projection[0]);
            String picturePath = query.getString(columnIndex);
            query.close();
            Log.e("tag", "picturePath:" + picturePath);
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            photoView.setImageBitmap(bitmap);

            // Once this path is stored, the default branch of the picture switch loads this file,
            // both here and on the call screen.
            SpUtil.putString("call_pahoto", picturePath);

        }
    }


    /**
     * addPhotoButton, delPhotoButton and closeIcon are assigned only through their setters, so
     * each getter returns null until its setter has run.
     */
    public Button getAddPhotoButton() {
        return addPhotoButton;
    }

    public void setAddPhotoButton(Button addPhotoButton) {
        this.addPhotoButton = addPhotoButton;
    }

    private Button addPhotoButton;

    public Button getDelPhotoButton() {
        return delPhotoButton;
    }

    public void setDelPhotoButton(Button delPhotoButton) {
        this.delPhotoButton = delPhotoButton;
    }

    private Button delPhotoButton;


    public ImageView getCloseIcon() {
        return closeIcon;
    }

    public void setCloseIcon(ImageView closeIcon) {
        this.closeIcon = closeIcon;
    }

    private ImageView closeIcon;

    public ImageView getPhotoView() {
        return photoView;
    }


    /**
     * The watchers and save listener read and update these through the activity; onCreate seeds
     * them from storage.
     */
    public String getSavedNumber() {
        return savedNumber;
    }

    public void setSavedNumber(String savedNumber) {
        this.savedNumber = savedNumber;
    }

    public String getSavedName() {
        return savedName;
    }

    public void setSavedName(String savedName) {
        this.savedName = savedName;
    }

}
