/*
 * Binds search result items into the shared result-list layout with only an image and a name whose
 * length is capped; the content line is hidden in every row.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SearchCurriculumModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

public class SearchMenuAdapter<T extends SearchCurriculumModel> extends CommonAdapter<T> {

    public SearchMenuAdapter(Context context, List<T> dataList) {
        super(R.layout.item_search_result_list, dataList);
    }

    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        ImageView imageview = holder.getView(R.id.imageview);
        TextView name_textview = holder.getView(R.id.name_textview);
        TextView content_textview = holder.getView(R.id.content_textview);
        LinearLayout layout = holder.getView(R.id.layout);
        // The layout is shared with the other search adapters, so the content line has to be
        // hidden explicitly here.
        content_textview.setVisibility(View.GONE);
        String url = item.getUrl();
        String name = item.getName();
        // Names of up to 24 characters are shown whole. A 30-character name keeps its first 24
        // characters plus "...", so 27 characters are shown.
        if (name.length()<=24){
            name_textview.setText(name);
        }else {
            name_textview.setText(name.substring(0, 24) + "...");
        }
        ImageLoaderManager.getInstance().displayImage(url, imageview);
        // The tag keeps the full, untruncated name, not the shortened text on screen.
        layout.setTag(R.id.msg_textview, name);
    }
}
