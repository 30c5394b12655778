/*
 * Robolectric tests of the home screen: each entry launches its screen, the ring entry shows a
 * dialog, storage permission is requested only when missing, and back needs two presses to close.
 */
package com.work.falsephone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fake.call.niceapp.prank.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Entries and screens are paired by index, and each click's intent is taken off the
        // shadow's queue in turn.
        int[] entries = {R.id.main_caller, R.id.main_call_now, R.id.main_schedule, R.id.main_character,
                R.id.main_radio, R.id.main_privacy};
        Class<?>[] screens = {CallerActivity.class, CallNowActivity.class, SchduleActivity.class,
                CharacterActivity.class, RingActivity.class, PrivacyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.main_ring).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storagePermissionIsAskedOnlyWhenNotGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On first start, with nothing granted, the activity requests its permissions array under
        // request code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(MainActivity.permissions, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        // Only write-storage access is granted, and that alone is enough for a fresh activity to
        // request nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void secondBackPressCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press leaves the activity open; only the second finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
