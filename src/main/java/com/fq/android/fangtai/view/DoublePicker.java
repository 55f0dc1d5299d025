/*
 * Two side-by-side wheel selectors shown as one view, inflated from a layout when constructed.
 * Construction also binds and configures both wheels, so every setter and getter depends on it
 * having run. Callers then give each wheel its string list, labels and listeners, and read or set
 * the selected indices.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.fq.android.fangtai.R;

import java.util.ArrayList;
import java.util.List;

public class DoublePicker extends FrameLayout {
    @Bind(R.id.double_select_left)
    WheelView leftWheel;
    @Bind(R.id.double_select_right)
    WheelView rightWheel;

    public DoublePicker(Context context) {
        super(context);
        init(context);
    }

    public DoublePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DoublePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this. With attachToRoot true, inflate returns this view, so binding
     * it fills leftWheel and rightWheel before they are configured below. Both wheels stop at
     * their ends rather than wrapping, with text size 22.
     */
    private void init(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View layout = mInflater.inflate(R.layout.view_double_select, this, true);
        ButterKnife.bind(layout);
        leftWheel.setCyclic(false);
        leftWheel.setTextSize(22);
        rightWheel.setCyclic(false);
        rightWheel.setTextSize(22);
    }

    public void setLeftOnItemSelectedListener(OnItemSelectedListener listener) {
        leftWheel.setOnItemSelectedListener(listener);
    }

    public void setRightOnItemSelectedListener(OnItemSelectedListener listener) {
        rightWheel.setOnItemSelectedListener(listener);
    }

    public void setLabel(String left, String right) {
        leftWheel.setLabel(left);
        rightWheel.setLabel(right);
    }

    public void setLeftData(List<String> list) {
        // The list must really be an ArrayList, since it is cast before being wrapped in the
        // adapter.
        leftWheel.setAdapter(new ArrayWheelAdapter<>((ArrayList) list));
    }

    public void setRightData(List<String> list) {
        rightWheel.setAdapter(new ArrayWheelAdapter<>((ArrayList) list));
    }

    /**
     * Returns the index of the selected entry in the left wheel's data, not the entry itself.
     */
    public int getleftCurrent() {
        return leftWheel.getCurrentItem();
    }
    public int getRightCurrent() {
        return rightWheel.getCurrentItem();
    }

    /**
     * Passing -1 leaves that wheel where it is; for example setCuritem(3, -1) moves only the left
     * wheel, to index 3.
     */
    public void setCuritem(int leftItem, int rightItem) {
        if (leftItem != -1) {
            leftWheel.setCurrentItem(leftItem);
        }
        if (rightItem != -1) {
            rightWheel.setCurrentItem(rightItem);
        }
    }
}
