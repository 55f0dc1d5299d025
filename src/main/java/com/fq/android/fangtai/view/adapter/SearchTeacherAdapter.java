/*
 * Binds search result items into the shared result-list layout, showing the name, the content as
 * plain text and a remote image.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SearchCurriculumModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

public class SearchTeacherAdapter<T extends SearchCurriculumModel> extends CommonAdapter<T> {

    public SearchTeacherAdapter(Context context, List<T> dataList) {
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
        name_textview.setText(name);
        // The content is shown as it arrives, while SearchLifeAdapter formats the same field as a
        // date.
        content_textview.setText(content);
        ImageLoaderManager.getInstance().displayImage(url, imageview);
        // Keeps the name on the layout under the msg_textview key, as the other adapters using
        // this layout do.
        layout.setTag(R.id.msg_textview, name);
    }
}
