/*
 * Binds curriculum search results into list rows through the shared CommonAdapter. convert shows
 * the name with its list separators replaced, a start-to-end time range built from two timestamp
 * formats, and an image from ImageLoaderManager. It also stores the raw name as a tag on the row
 * layout.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SearchCurriculumModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

public class SearchCurriculumAdapter<T extends SearchCurriculumModel> extends CommonAdapter<T> {
    public SearchCurriculumAdapter(Context mcontext, List<T> mDatas) {
        super(R.layout.item_search_result_list, mDatas);

    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, T item, int position) {
        ImageView imageview = viewHolder.getView(R.id.imageview);
        TextView name_textview = viewHolder.getView(R.id.name_textview);
        TextView content_textview = viewHolder.getView(R.id.content_textview);
        LinearLayout layout = viewHolder.getView(R.id.layout);

        String url = item.getUrl();
        String name = item.getName();
        String content = item.getContent();
        String endtime = item.getEndtime();
        // A null name throws here. Each "、" becomes " | ", so "A、B" shows as "A | B".
        name_textview.setText(name.replaceAll("、", " | "));
        // The content field holds the start timestamp. Start and end use different formatters and
        // are joined with a hyphen.
        String start_time_date = TimeUtil.stampToDate10(content);
        String ende_time_date = TimeUtil.stampToDate9(endtime);
        content_textview.setText(start_time_date + "-" + ende_time_date);

        ImageLoaderManager.getInstance().displayImage(url, imageview);
        // The tag holds the unmodified name, before separator replacement, keyed by that id.
        layout.setTag(R.id.msg_textview, name);

    }

}
