/*
 * Shows each points record in item_point_record as a signed amount, a remark and a formatted time.
 * The record's type decides whether the amount is shown as gained or spent.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.PointRecordModel;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

/**
 * 积分记录适配器
 */

public class PointRecordAdapter<T extends PointRecordModel> extends CommonAdapter<T> {
    /**
     * The context is not kept; this adapter only needs the fixed layout id and the data list.
     */
    public PointRecordAdapter(Context context, List<T> data) {
        super(R.layout.item_point_record, data);
    }

    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        TextView point_textview = holder.getView(R.id.point_textview);
        TextView remark_textview = holder.getView(R.id.remark_textview);
        TextView time_textview = holder.getView(R.id.time_textview);

        String point = item.getPoint();
        String remark = item.getRemark();
        String long_time =  item.getTime();
        String type = item.getType();

        // Type "1" shows the amount as a gain, so "20" becomes "+20"; type "2" shows "-20". Any
        // other type leaves the text as it was set for the earlier item.
        if (type.equals("1")) {
            point_textview.setText("+"+point);
        } else if (type.equals("2")){
            point_textview.setText("-"+point);
        }
        remark_textview.setText(remark);

        // The raw timestamp string goes to TimeUtil.stampToDate6, which turns it into the
        // displayed date text.
        String time_str = TimeUtil.stampToDate6(item.getTime());
        time_textview.setText(time_str);
    }
}
