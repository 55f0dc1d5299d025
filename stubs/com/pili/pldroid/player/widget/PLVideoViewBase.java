// Stand-in for what PLDroidPlayer's PLVideoView and PLVideoTextureView share. Their native decoder
// cannot run here, so this plain view only keeps the state the screens set: the path, playing or
// paused, the aspect ratio; nothing is decoded, so duration, position and buffer stay 0 and no
// player event is raised.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

/**
 * Unlike the library view, start plays nothing here; isPlaying turns true whenever a path has been
 * set, even though no stream is behind it.
 */
abstract class PLVideoViewBase extends FrameLayout implements IMediaController.MediaPlayerControl {
    private String path;
    private boolean playing;
    private int aspectRatio = 1;

    PLVideoViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVideoPath(String path) {
        this.path = path;
    }

    /**
     * The options are dropped, so no decoder setting from the caller has any effect.
     */
    public void setAVOptions(AVOptions options) {
    }

    public void setMediaController(IMediaController controller) {
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setBufferingIndicator(View view) {
    }

    public void setCoverView(View view) {
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return aspectRatio;
    }

    /**
     * This setter and the next two are ignored; the library player applies looping, volume and
     * play speed to the stream it is playing.
     */
    public void setLooping(boolean looping) {
    }

    public void setVolume(float left, float right) {
    }

    public void setPlaySpeed(int speed) {
    }

    @Override
    public void start() {
        playing = path != null;
    }

    @Override
    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        path = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public boolean canPause() {
        return true;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
    }

    public void setOnVideoFrameListener(PLOnVideoFrameListener listener) {
    }

    public void setOnAudioFrameListener(PLOnAudioFrameListener listener) {
    }
}
