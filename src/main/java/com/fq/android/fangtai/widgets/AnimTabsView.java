/*
 * addItem appends a TextView tab of equal width; the selected tab is kept in currentPosition and
 * mirrored in each child's selected flag. A tap goes to the listener with the tapped and current
 * positions, and the listener must call selecteItem for the selection to move. With no listener
 * the tap selects the tab directly.
 */
package com.fq.android.fangtai.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of equal-width tabs, each a title under a selector drawable. A tap reports the tapped and
 * the current position to the listener, which decides what to select (selecteItem).
 */
public class AnimTabsView extends LinearLayout {

    public interface IAnimTabsItemViewChangeListener {
        void onChange(AnimTabsView tabsview, int clickPosition, int currentPosition);
    }

    private IAnimTabsItemViewChangeListener listener;
    /**
     * Starts at 0, so the first tab added is shown selected.
     */
    private int currentPosition = 0;

    public AnimTabsView(Context context) {
        this(context, null);
    }

    public AnimTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(String title, int drawableId) {
        // A tab's position is its child index when it was added.
        final int position = getChildCount();
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
        item.setSelected(position == currentPosition);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Nothing is selected here; the listener decides.
                    listener.onChange(AnimTabsView.this, position, currentPosition);
                } else {
                    selecteItem(position);
                }
            }
        });
        // Width 0 with weight 1 gives each tab an equal share of the row.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Not range-checked: a position with no tab clears every selected flag but is still stored.
     */
    public void selecteItem(int position) {
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnAnimTabsItemViewChangeListener(IAnimTabsItemViewChangeListener listener) {
        this.listener = listener;
    }
}
