/*
 * Binds search result items into the shared result-list layout, showing the name, the content
 * turned into a date with the tags placed in front, and a remote image.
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

public class SearchLifeAdapter<T extends SearchCurriculumModel> extends CommonAdapter<T> {

    public SearchLifeAdapter(Context context, List<T> dataList) {
        super(R.layout.item_search_result_list, dataList);
    }

    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        ImageView imageview = holder.getView(R.id.imageview);
        TextView name_textview = holder.getView(R.id.name_textview);
        TextView content_textview = holder.getView(R.id.content_textview);
        LinearLayout layout = holder.getView(R.id.layout);
        String url = item.getUrl();
        String name = item.getName();
        String content = item.getContent();
        String tag = item.getTags();
        name_textview.setText(name);
        // content is handed to TimeUtil.stampToDate3 as a timestamp, unlike SearchTeacherAdapter,
        // which shows content as it is.
        String start_time_date = TimeUtil.stampToDate3(content);
        // equals is called on the tags, so getTags must return a non-null value. An empty tag
        // shows just the date, and a tag such as "Baking" gives "Baking / " followed by the date.
        if (tag.equals("")) {
            content_textview.setText(start_time_date);
        } else {
            content_textview.setText(tag + " / " + start_time_date);
        }
        ImageLoaderManager.getInstance().displayImage(url, imageview);
        // Keeps the full name on the layout under the msg_textview key, for code that reads that
        // tag later.
        layout.setTag(R.id.msg_textview, name);
    }
}
