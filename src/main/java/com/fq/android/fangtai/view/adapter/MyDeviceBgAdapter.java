/*
 * Draws the background layer behind the device list, one row per string, where the swiped row
 * shows a power icon that moves with the swipe. MyDeviceAdapter drives it through onItemMoved,
 * which stores the row and progress and then redraws every row; convert places the icon from those
 * two fields.
 */
package com.fq.android.fangtai.view.adapter;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

/**
 * 设备列表的背景的adapter
 */

public class MyDeviceBgAdapter extends CommonAdapter<String> {

    public MyDeviceBgAdapter(List<String> data) {
        super(R.layout.view_mydevice_bg, data);
    }

    /**
     * Swipe progress (0 to 1 after clamping) and the row it applies to. Both start at 0, so row 0
     * draws the resting pose until the first swipe.
     */
    private float change = 0;
    private int position = 0;

    @Override
    public void convert(RecyclerViewHolder holder, String s, int position) {
        // For the swiped row, the icon moves down by margin height times change and turns from 45
        // degrees toward 0. For example, change 0.5 with a 40px margin gives 20px down and 22.5
        // degrees. Every other row is reset to 0 offset and 45 degrees.
        if (this.position == position) {
            int height = holder.getView(R.id.my_device_margin).getHeight();
            ImageView view = (ImageView) holder.getView(R.id.my_device_power);
            ViewCompat.setTranslationY(view, height * change);
            ViewCompat.setRotation(view, 45 * (1 - change));
            view.setVisibility(View.VISIBLE);
        } else {
            View view = holder.getView(R.id.my_device_power);
            ViewCompat.setTranslationY(view, 0);
            ViewCompat.setRotation(view, 45);
        }
        // A row whose string is "last" always hides the icon, even when it is the swiped row.
        if ("last".equals(s)) //如果是最后一个就隐藏 电源icon
            holder.getView(R.id.my_device_power).setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position, int layoutId) {
    }

    @Override
    public boolean onItemLongClick(View view, int position, int layoutId) {
        return false;
    }


    public void onItemMoved(int position, float change) {
        // Clamps progress so a swipe past the threshold never moves the icon beyond the margin
        // height or past 0 degrees.
        this.change = change > 1 ? 1 : change;
        this.position = position;
        notifyDataSetChanged();
    }
}
