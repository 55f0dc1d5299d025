/*
 * Shows a list of image URLs, inflating item_mycomment_imageview for each entry and loading that
 * URL into its image view through ImageLoaderManager's displayFotileImg.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

/** The type Imageview adapter. */
public class ImageviewAdapter<T extends String> extends CommonAdapter<T> {

    /**
     * The context argument is not kept; only the fixed layout and the list go to CommonAdapter.
     */
    public ImageviewAdapter(Context context, List<T> datas) {
        super(R.layout.item_mycomment_imageview, datas);
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, T imgUrl, int position) {

        ImageView imageview = (ImageView) viewHolder.getView(R.id.imageview);
        ImageLoaderManager.getInstance().displayFotileImg(imgUrl,imageview);
    }

}
