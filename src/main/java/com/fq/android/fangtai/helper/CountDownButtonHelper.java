/*
 * Runs a countdown on a Button. start disables and selects the button and starts a CountDownTimer
 * whose ticks rewrite the label with the seconds left. A natural finish or end() restores the
 * default text and the enabled, unselected state. Two optional listeners can hear start, each tick
 * and the finish.
 */
package com.fq.android.fangtai.helper;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Button;

public class CountDownButtonHelper {

    private CountDownTimer countDownTimer;

    private Button button;

    /**
     * The default label, restored by end(); onFinish uses the constructor's defaultString, which
     * holds the same value.
     */
    private String text = "";

    private OnFinishListener listener;

    private OnCountDownListener countDownListener;


    public CountDownButtonHelper(final Button button, final String defaultString, final int millisInFuture, int countTime) {
        this.text = defaultString;
        this.button = button;
        // Both arguments are seconds converted to milliseconds. With 60 and 1 the timer runs 60000
        // ms and ticks every 990 ms.
        countDownTimer = new CountDownTimer(millisInFuture * 1000, countTime * 1000 - 10) {
            @Override
            public void onTick(long time) {
                // Adding 15 ms before the integer division shows a time just under a whole second
                // as that second: 59990 ms gives (59990+15)/1000 = 60.
                button.setText("重新获取(" + (time + 15) / 1000 + "s)");
                Log.d("CountDownButtonHelper", "time = " + time + " text = " + (time + 15) / 1000);
                if(countDownListener!=null){
                countDownListener.onTick();
                }
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setSelected(false);
                button.setText(defaultString);
                if (listener != null) {
                    listener.finish();
                }
                if(countDownListener!=null){
                    countDownListener.onFinish();
                }
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        button.setSelected(true);
        // The listener's start runs before the timer starts, so it sees the button already
        // disabled.
        if(countDownListener!=null){
            countDownListener.start();
        }
        countDownTimer.start();
    }


    /**
     * Cancels the timer and resets the button, but calls neither listener, unlike a natural
     * finish.
     */
    public void end() {
        button.setText(text);
        button.setEnabled(true);
        button.setSelected(false);
        countDownTimer.cancel();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void setCountDownListener(OnCountDownListener countDownListener){
        this.countDownListener = countDownListener;
    }

    public interface OnFinishListener {
        void finish();
    }

    public interface OnCountDownListener{
        void start();
        void onFinish();
        void onTick();
    }
}
