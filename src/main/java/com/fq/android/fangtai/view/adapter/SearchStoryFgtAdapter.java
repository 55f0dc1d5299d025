/*
 * Binds story search results into rows with a rounded cover image, a title, a remark, and view and
 * like counts, all read straight from the item in convert.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SearchMenuFgtModel;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.util.List;

public class SearchStoryFgtAdapter<T extends SearchMenuFgtModel> extends CommonAdapter<T> {

    /**
     * Used for Glide requests and for converting the 6dp corner radius to pixels.
     */
    private Context mcontext;

    public SearchStoryFgtAdapter(Context context, List<T> dataList) {
        super(R.layout.item_search_story, dataList);
        this.mcontext=context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        ImageView image = holder.getView(R.id.image);
        TextView name_textview = holder.getView(R.id.name_textview);
        TextView desc_textview = holder.getView(R.id.desc_textview);
        TextView look_textview=holder.getView(R.id.look_textview);
        TextView love_textview=holder.getView(R.id.love_textview);

        // Crops to fill, then rounds the corners by 6dp. The story placeholder is shown while
        // loading and on failure.
        Glide.with(mcontext).load(item.getImage_path()).transform(new CenterCrop(mcontext),
                new CornersTransform(mcontext, StoreUtil.dip2px(mcontext,6))).
                placeholder(R.drawable.placeholder_story_bg_icon).
                error(R.drawable.placeholder_story_bg_icon).into(image);
        name_textview.setText(item.getTitle());
        // The remark fills the description line.
        desc_textview.setText(item.getRemark());
        look_textview.setText(item.getLook_num());
        love_textview.setText(item.getLove_num());
    }
}
