/*
 * A WebView whose setProgressBar installs a WebChromeClient that mirrors the page-load progress
 * onto the given bar; setLoadurl only forwards to loadUrl.
 */
package com.work.falsephone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Web view of the privacy screen. The progress bar follows the page load and hides once it is done.
 */
public class AppWebView extends WebView {

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressBar(final ProgressBar progressBar) {
        // Replaces any chrome client set earlier, so a second call moves progress reporting to the
        // new bar.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100: 50 shows the bar half full, 100 hides it, and a
                // reload's lower value shows the bar again.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void setLoadurl(String url) {
        loadUrl(url);
    }
}
