/*
 * Shows one play or pause button and, when asked, three speed buttons in a bar along the bottom of
 * its frame. Playback calls go to the MediaPlayerControl given through setMediaPlayer, and speed
 * taps go to the listener. show starts a hide timer on the main-thread handler and hide cancels
 * it, so one pending hide exists at most. The control starts hidden.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pili.pldroid.player.IMediaController;

/**
 * The video control bar of PLMediaPlayerHelper, laid over the player view: play/pause and the
 * three play speeds (slower, normal, faster, reported to OnClickSpeedAdjustListener). It hides
 * itself after the timeout of show.
 */
public class MediaController extends FrameLayout implements IMediaController {

    /**
     * Milliseconds the bar stays visible after show() with no argument.
     */
    private static final int DEFAULT_TIMEOUT = 3000;

    public interface OnClickSpeedAdjustListener {
        void onClickNormal();

        void onClickFaster();

        void onClickSlower();
    }

    private MediaPlayerControl player;
    private OnClickSpeedAdjustListener speedListener;
    private final Button playPause;
    private final Handler handler = new Handler();
    /**
     * Posted by show and removed by show and hide, so a later show restarts the countdown.
     */
    private final Runnable hideLater = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public MediaController(Context context) {
        this(context, true, false);
    }

    /**
     * useFastForward adds the speed buttons; disableProgressBar has no effect, there is no bar.
     */
    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        playPause = new Button(context);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.start();
                    }
                    // The label is refreshed at once, since playing state changed by this button
                    // is not reported back here.
                    updatePlayPause();
                }
            }
        });
        bar.addView(playPause);
        if (useFastForward) {
            // Codes 0, 1 and 2 map to slower, normal and faster in speedButton.
            bar.addView(speedButton(context, "0.5x", 0));
            bar.addView(speedButton(context, "1x", 1));
            bar.addView(speedButton(context, "2x", 2));
        }
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Hidden until the player calls show.
        setVisibility(GONE);
    }

    private Button speedButton(Context context, String text, final int speed) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speedListener == null) {
                    return;
                }
                if (speed == 0) {
                    speedListener.onClickSlower();
                } else if (speed == 1) {
                    speedListener.onClickNormal();
                } else {
                    speedListener.onClickFaster();
                }
            }
        });
        return button;
    }

    private void updatePlayPause() {
        // "||" while the player is playing, ">" otherwise or when there is no player.
        playPause.setText(player != null && player.isPlaying() ? "||" : ">");
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        speedListener = listener;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        updatePlayPause();
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        updatePlayPause();
        setVisibility(VISIBLE);
        // For example, show() at 0 ms and again at 2000 ms hides at 5000 ms, not 3000 ms.
        handler.removeCallbacks(hideLater);
        // A timeout of 0 or less keeps the bar up until hide is called.
        if (timeout > 0) {
            handler.postDelayed(hideLater, timeout);
        }
    }

    @Override
    public void hide() {
        handler.removeCallbacks(hideLater);
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        // Visibility alone stands for the showing state, so it matches show and hide exactly.
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setAnchorView(View view) {
    }
}
