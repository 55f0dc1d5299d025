/*
 * Fills each saved life-record card from a LifeRecordModel subtype, setting its title, content,
 * two count strings and image through CommonAdapter's convert callback.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LifeRecordModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

import java.util.List;

public class LifeRecordAdapter<T extends LifeRecordModel> extends CommonAdapter<T> {


    public LifeRecordAdapter(Context context, List<T> data) {
        // The layout is fixed here, and the context argument is not passed on.
        super(R.layout.item_saved_life_record, data);
    }

    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        // The image view id comes from the photoselector library's resources, not the app's own.
        XCRoundRectImageView imageview = (XCRoundRectImageView) holder.getView(com.photoselector.R.id.image);
        TextView name_textview=(TextView) holder.getView(R.id.name);
        TextView content_textview=(TextView) holder.getView(R.id.address);
        TextView comment_count=(TextView) holder.getView(R.id.comment_count);
        TextView view_count=(TextView) holder.getView(R.id.view_count);
        String url= item.getImg_url();
        String name=item.getTitle();
        String content=item.getContent();
        String count1=item.getNum1();
        String count2=item.getNum2();
        name_textview.setText(name);
        content_textview.setText(content);
        // num1 goes to the comment count and num2 to the view count; both are strings, so they are
        // shown as given.
        comment_count.setText(count1);
        view_count.setText(count2);
        ImageLoaderManager.getInstance().displayFotileImg(url,imageview);

    }
}
