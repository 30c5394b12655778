/*
 * Checks the privacy screen: its web view loads the policy address, the progress bar follows the
 * chrome client that AppWebView installs, and the back image closes the screen.
 */
package com.work.falsephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ProgressBar;

import com.fake.call.niceapp.prank.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void policyLoadsWithProgressAndBackCloses() {
        PrivacyActivity privacy = Home.open(R.id.main_privacy);
        AppWebView web = privacy.findViewById(R.id.webviews);
        ProgressBar bar = privacy.findViewById(R.id.progressBar);
        assertEquals("https://privacy.example/policy", shadowOf(web).getLastLoadedUrl());

        // Calls the installed client directly: 50 sets the bar to 50 and keeps it visible, and 100
        // then hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
        assertEquals(50, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());

        privacy.findViewById(R.id.image_privacy_back).performClick();
        assertTrue(privacy.isFinishing());
    }
}
