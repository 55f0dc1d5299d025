/*
 * Shows CareTeacherInfo items, or a subclass of it, as rows built from item_care_teacher, each
 * with a name, state and content text.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CareTeacherInfo;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

public class CareTeacherAdapter<T extends CareTeacherInfo> extends CommonAdapter<T> {


    public CareTeacherAdapter(Context context, List<T> data) {
        super(R.layout.item_care_teacher,data);
    }

    /**
     * Sets every text on each call, so a reused row never keeps an earlier item's values.
     */
    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        TextView name_textview = holder.getView(R.id.name_textview);
        TextView state_textview = holder.getView(R.id.state_textview);
        TextView content_textview = holder.getView(R.id.content_textview);

        name_textview.setText(item.getName());
        state_textview.setText(item.getState());
        content_textview.setText(item.getContent());
    }
}
