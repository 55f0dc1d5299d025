/*
 * Plays one video whose address arrives as an intent extra, with a MediaController for play, pause
 * and seeking.
 */
package com.fq.android.fangtai;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video of a recipe (its address in "VIDEO_URL") with the usual controls.
 */
public class VideoActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        VideoView video = (VideoView) findViewById(R.id.vv_video);
        video.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra("VIDEO_URL");
        // Without the extra the screen opens with an empty video view and nothing plays.
        if (url != null) {
            video.setVideoURI(Uri.parse(url));
            video.start();
        }
    }
}
