/*
 * Feeds a list of featured products, one row per ProductHot, built from the item_shop_mall_hot
 * layout with photo, name, version text and an optional price. The caller's list becomes the data
 * source on addList, which also asks the view to redraw; before that there are no rows. Each
 * getView call reuses a recycled row's ViewHolder and queues the photo on the image loader
 * singleton. It then shows the fee in yuan with two decimals, or hides the price.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.ProductHot;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.DecimalFormat;
import java.util.List;

public class ShopHotAdapter extends BaseAdapter {

    private List<ProductHot> mList;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private DisplayImageOptions options;


    public void addList(List<ProductHot> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    public ShopHotAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        // Decodes to the exact target size in RGB_565 and caches on disk only, so rows scrolled
        // back into view reload from disk; img_defaul_375_260 covers loading, empty URL and
        // failure.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_defaul_375_260)
                .showImageForEmptyUri(R.drawable.img_defaul_375_260)
                .showImageOnFail(R.drawable.img_defaul_375_260)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(false)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vHolder;
        // Rows whose tag is not a ViewHolder are inflated again rather than cast.
        if ((convertView != null) && (convertView.getTag() instanceof ViewHolder)) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_shop_mall_hot, parent, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        }
        ProductHot item = mList.get(position);
        vHolder.position = position;

        ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemImg, options);
        vHolder.itemName.setText(item.getName());
        vHolder.itemModel.setText(item.getVersion());
        DecimalFormat df2 = new DecimalFormat("###0.00");
        // A fee of "1234.567" shows as "￥1234.57"; null, an empty string or "null" hide the price,
        // and any other non-numeric text throws NumberFormatException.
        if ((item.getFee() != null) && (!item.getFee().equals("")) && (!item.getFee().equals("null"))) {
            // Reset to visible because a reused row may carry GONE from a previous item.
            vHolder.itemCost.setVisibility(View.VISIBLE);
            vHolder.itemCost.setText("￥" + df2.format(Double.parseDouble(item.getFee())));
        } else {
            vHolder.itemCost.setVisibility(View.GONE);
        }

        return convertView;
    }


    private static class ViewHolder {

        public int position;
        ImageView itemImg;
        TextView itemName;
        TextView itemModel;
        TextView itemCost;


        public ViewHolder(View view) {
            itemImg = (ImageView) view.findViewById(R.id.img_item_shop_hot_photo);
            itemName = (TextView) view.findViewById(R.id.tv_item_shop_hot_name);
            itemModel = (TextView) view.findViewById(R.id.tv_item_shop_hot_desc);
            itemCost = (TextView) view.findViewById(R.id.tv_item_shop_hot_cost);
        }
    }


}
