/*
 * The grid lists every image path from the media store, newest first, as PhotoItem objects; each
 * item's select value holds its selection state, which PhotoPickAdapter changes. On confirm, the
 * selected paths are collected in grid order and the screen finishes with RESULT_OK.
 */
package com.fq.android.fangtai.view.comment.photo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to PHOTO_MAX pictures from the device's images for a comment; the title's right item
 * returns their paths as the "PHOTOS" extra.
 */
public class PhotoPickActivity extends BaseDeviceActivity {
    /**
     * Passed to the adapter as its selection limit.
     */
    private static final int PHOTO_MAX = 3;

    GridView gvPhoto;
    TitleBar startClean;

    private final List<PhotoItem> photos = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_photo_pick;
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(R.string.choose_photo);
        startClean.getRightText().setText(R.string.enter);
        startClean.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> chosen = new ArrayList<>();
                for (PhotoItem item : photos) {
                    // Any non-zero select counts as chosen; an empty choice still returns
                    // RESULT_OK with an empty list, which clears the pictures in
                    // AddCommentActivity.
                    if (item.getSelect() != 0) {
                        chosen.add(item.getPath());
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("PHOTOS", chosen));
                finish();
            }
        });
        // Only the DATA column is requested, so column 0 below is the file path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(new PhotoItem(cursor.getString(0)));
            }
            cursor.close();
        }
        PhotoPickAdapter adapter = new PhotoPickAdapter(this, photos, new Handler());
        adapter.setPhotoMax(PHOTO_MAX);
        adapter.setPhotoSelectEnable(true);
        gvPhoto.setAdapter(adapter);
    }
}
