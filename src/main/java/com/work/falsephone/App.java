/*
 * Stores itself as the static appContext when created, so code without its own Context, such as
 * SpUtil, can reach preferences and resources.
 */
package com.work.falsephone;

import android.app.Application;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * The application. It keeps its context for the screens and SpUtil.
 */
public class App extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity or service of the app, so appContext is
        // set before the screens read it.
        appContext = this;
    }

    // Stand-in for the ad network: no ad SDK ships with the app, so these show nothing.

    public static void prepareAds() {
    }

    public static void showAd() {
    }

    public static void loadBanner(LinearLayout bannerLayout) {
    }

    public static void loadNative(LinearLayout nativeLayout) {
    }
}
