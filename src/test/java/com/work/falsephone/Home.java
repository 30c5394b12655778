/*
 * Test helpers that reach each screen the way a user does. open builds MainActivity and clicks a
 * home entry, and start builds the activity that the click launched, using the launched intent so
 * its extras carry over. media registers a ContentProvider under the "media" authority that
 * answers one chosen URI with the given rows.
 */
package com.work.falsephone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test host set-up: opening screens from the home menu, and the MediaStore provider.
 */
final class Home {

    /** Starts the app at MainActivity and taps a home entry; returns the screen it opens. */
    static <T extends Activity> T open(int entryId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entryId).performClick();
        return start(main);
    }

    /** Builds the activity that `from` started last, with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Activity from) {
        // Takes the next intent from the shadow's queue; if nothing was started it is null, and
        // the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The cast is unchecked, so a wrong T fails at the caller's assignment rather than
            // here.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, post-create, resume and makes the activity visible, so its
            // views are ready to click.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The device's media: `uri` answers with these rows. */
    static void media(Uri uri, ContentValues... rows) {
        MediaStore.uri = uri;
        // The fields are static, so each call replaces the URI and rows for every later query.
        MediaStore.rows = Arrays.asList(rows);
        // Media content URIs use the authority "media", so queries through the app's
        // ContentResolver reach this provider.
        Robolectric.setupContentProvider(MediaStore.class, "media");
    }

    public static class MediaStore extends ContentProvider {
        static Uri uri;
        static List<ContentValues> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri u, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only an exact URI match returns rows; any other URI gets an empty cursor with the
            // requested columns.
            for (ContentValues row : u.equals(uri) ? rows : new ArrayList<ContentValues>()) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each row is cut down to the projection in order, and a column the row lacks
                    // gives null; for example, the projection {DATA} over a row holding DATA
                    // yields one cell with the path.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri u) {
            return null;
        }

        @Override
        public Uri insert(Uri u, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri u, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri u, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
