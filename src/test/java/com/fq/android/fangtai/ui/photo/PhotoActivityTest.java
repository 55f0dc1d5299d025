/*
 * Checks the single-image picker PhotoActivity and the multi-image MultiPhotoActivity against a
 * media store provider with two fixed images. Each test registers Album under MediaStore's
 * authority, builds the screen, and waits until its grid has both images. It then taps grid cells,
 * confirms with the title bar's right item, and reads the result code and data from the activity's
 * shadow.
 */
package com.fq.android.fangtai.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.view.TitleBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Picking one image from the album (PhotoUtil.openPhotos opens PhotoActivity for a result). */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs once for the class, before the first test.
        StandIns.start();
    }

    /** The device's media store with two images, newest first. */
    public static class Album extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/new.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/old.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theTappedImageGoesBackToTheCaller() throws Exception {
        // Registering under MediaStore.AUTHORITY routes the screen's media-store query to Album.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) photos.findViewById(R.id.recyclerview);
        TitleBar title = (TitleBar) photos.findViewById(R.id.recyclerview_title);
        assertTrue("the album shows nothing", StandIns.idleUntil(() -> grid.getAdapter().getItemCount() == 2, 10000));
        // The confirm item must stay disabled until an image is chosen.
        assertFalse("next before a choice", title.getRightItem().isEnabled());
        // Measure and layout create the grid's child views so that getChildAt can reach them.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Clicks the second laid-out cell, which the expected result below shows is old.jpg, the
        // cursor's second row.
        grid.getChildAt(1).performClick();
        assertTrue(title.getRightItem().isEnabled());
        title.getRightItem().performClick();
        ShadowActivity shadow = shadowOf(photos);
        assertTrue(photos.isFinishing());
        assertEquals(1, shadow.getResultCode());
        // The result's data must be the file Uri built from the tapped image's path.
        assertEquals(Uri.fromFile(new java.io.File("/sdcard/DCIM/old.jpg")), shadow.getResultIntent().getData());
    }

    @Test
    public void multiPhotoActivityReturnsTheMarkedImagesInTheOrderTapped() throws Exception {
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MultiPhotoActivity.class);
        MultiPhotoActivity photos = Robolectric.buildActivity(MultiPhotoActivity.class, open).setup().get();
        RecyclerView grid = (RecyclerView) photos.findViewById(R.id.recyclerview);
        TitleBar title = (TitleBar) photos.findViewById(R.id.recyclerview_title);
        assertTrue("the album shows nothing", StandIns.idleUntil(() -> grid.getAdapter().getItemCount() == 2, 10000));
        // Tapping the cells in the order 1, 0, 1, 1 should leave the marked list as [old], then
        // [old, new], then [new], then [new, old]. A second tap unmarks an image, and marking it
        // again appends it at the end.
        for (int position : new int[]{1, 0, 1, 1}) {
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
            // Each tap is targeted by adapter position, relaid out first, rather than by child
            // index.
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        assertTrue(title.getRightItem().isEnabled());
        title.getRightItem().performClick();
        assertEquals(1, shadowOf(photos).getResultCode());
        // The marked paths come back as a string array list under "data", in the final marked
        // order.
        assertEquals(Arrays.asList("/sdcard/DCIM/new.jpg", "/sdcard/DCIM/old.jpg"),
                shadowOf(photos).getResultIntent().getStringArrayListExtra("data"));
    }
}
