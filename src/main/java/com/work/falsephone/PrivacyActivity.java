/*
 * Shows the privacy policy page in an AppWebView that is given a progress bar, and closes through
 * a listener built with this activity.
 */
package com.work.falsephone;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.callui.PrivacyCloseClickListener;

import com.fake.call.niceapp.prank.lite.R;

public class PrivacyActivity extends AppCompatActivity {

    private AppWebView webView;
    private ProgressBar progressBar;
    private ImageView backButton;

    private String privacyUrl = "https://privacy.example/policy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        webView = findViewById(R.id.webviews);
        progressBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.image_privacy_back);

        webView.setProgressBar(progressBar);
        // The URL is a fixed field, so this check matters only if privacyUrl becomes empty, in
        // which case no page is loaded.
        if (!TextUtils.isEmpty(privacyUrl)) {
            webView.setLoadurl(privacyUrl);
        }
        
        backButton.setOnClickListener(new PrivacyCloseClickListener(this));

    }
}
