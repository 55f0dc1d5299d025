/*
 * Shows one footer row, a small spinner beside a text, and keeps its state in curState. setState
 * is the one place that writes curState, the spinner's visibility and the text, so getCurState
 * matches what is shown.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * List footer that tells the state of paging: Normal (more can be loaded), Loading (a spinner
 * while the next page comes) and TheEnd (no further page).
 */
public class LoadMoreView extends LinearLayout {

    public enum State {
        Normal, Loading, TheEnd
    }

    private final ProgressBar progress;
    private final TextView text;
    private State curState = State.Normal;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts 12 density-independent pixels to pixels: at density 2.0 this is 24 px. It is
        // used as the top and bottom padding and as the gap left of the text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        text = new TextView(context);
        text.setPadding(padding, 0, 0, 0);
        addView(progress);
        addView(text);
        // Called here so a new footer starts in Normal, with the spinner hidden and the text
        // already set.
        setState(State.Normal);
    }

    public State getCurState() {
        return curState;
    }

    public void setState(State state) {
        curState = state;
        progress.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
        switch (state) {
            case Loading:
                text.setText("正在加载...");
                break;
            case TheEnd:
                text.setText("没有更多了");
                break;
            default:
                text.setText("上拉加载更多");
                break;
        }
    }
}
