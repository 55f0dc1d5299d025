/*
 * Extends the PLDroid texture video view so a prepared video can start by itself when auto play is
 * on and the user has not paused it. Each constructor registers the view as its own prepared
 * listener. The overridden pause and start keep isPause in step with the user's last action, which
 * onPrepared checks before offering playback.
 */
package com.fq.android.fangtai.view.widget.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.fq.android.fangtai.utils.DialogUtils;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class ZPLVideoTextureView extends PLVideoTextureView implements PLOnPreparedListener {

    /**
     * 记录是否手动点击过停止播放，若没手动点击过，则停止播放后，可以继续播放。
     * 若手动点击过，则在停止播放后，不能自动继续播放
     */
    private boolean isPause = false;

    /**
     * 判断是否自动播放
     */
    private boolean isAutoPlay = false;

    public ZPLVideoTextureView(Context context) {
        super(context);
        setOnPreparedListener(this);
    }

    public ZPLVideoTextureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnPreparedListener(this);
    }

    public ZPLVideoTextureView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setOnPreparedListener(this);
    }

    public void setAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    @Override
    public void pause() {
        super.pause();
        isPause = true;
    }

    @Override
    public void start() {
        super.start();
        isPause = false;
    }

    /**
     * 加载视频完成事件
     * 未手动暂停且自动播放时，弹出移动网络流量提示框，允许时播放
     *
     * @param preparedTime
     */
    @Override
    public void onPrepared(int preparedTime) {
        if (!isPause && isAutoPlay) {
            // getContext() must be an Activity or this cast throws; a true result starts playback
            // at once, otherwise only the dialog's right button starts it and the left button does
            // nothing.
            boolean isPlay = DialogUtils.makeMPlayVideoMobileNetworkTrafficHintDialog((Activity) getContext(),
                    new DialogUtils.DialogInputBtClickCallBack() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick(String inputData) {
                            start();
                        }
                    });
            if (isPlay) {
                start();
            }
        }
    }


}
