/*
 * Binds each logistics entry into an item_logistics_info row, showing its message and time text.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LogisticsModel;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

/**
 * The type parameter accepts lists of any LogisticsModel subtype.
 */
public class LogisticsInfoAdapter<T extends LogisticsModel> extends CommonAdapter<T> {
    public LogisticsInfoAdapter(Context context, List<T> data) {
        super(R.layout.item_logistics_info, data);
    }

    /**
     * Views are fetched from the holder on each bind and filled straight from the item's getters.
     */
    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        TextView msg_textview = (TextView) holder.getView(R.id.msg_textview);
        TextView time_textview = (TextView) holder.getView(R.id.time_textview);
        msg_textview.setText(item.getInfo_msg());
        time_textview.setText(item.getTime());
    }
}
