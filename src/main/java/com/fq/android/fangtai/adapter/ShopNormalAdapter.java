/*
 * Feeds a product grid, one cell per ProductInfo, using the same item_shop_mall_grid2 cell and
 * view ids as the ProductCare grid. addList stores the caller's list reference and calls
 * notifyDataSetChanged, so a null list yields zero cells. getView reuses cells through a
 * ViewHolder kept as the view tag, starts each photo load on the image loader singleton with the
 * shared options, and fills name and version text. A present fee is formatted with two decimals;
 * otherwise the price is hidden.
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
import com.fq.fangtai.entity.ProductInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.DecimalFormat;
import java.util.List;

public class ShopNormalAdapter extends BaseAdapter {

    private Boolean mIsDelete;
    private List<ProductInfo> mList;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private DisplayImageOptions options;


    public void addList(List<ProductInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    public ShopNormalAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        // Options are built once and shared by all cells: exact-size RGB_565 decoding, disk
        // caching without memory caching, and img_defaul_175_242 for loading, empty URLs and
        // failures.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_defaul_175_242)
                .showImageForEmptyUri(R.drawable.img_defaul_175_242)
                .showImageOnFail(R.drawable.img_defaul_175_242)
                .resetViewBeforeLoading(false)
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
        // Ids equal positions, so an item's id changes whenever addList replaces the data.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vHolder;
        if ((convertView != null) && (convertView.getTag() instanceof ViewHolder)) {
            vHolder = (ViewHolder)convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_shop_mall_grid2, parent, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        }
        ProductInfo item = mList.get(position);
        vHolder.position = position;

        ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemImg, options);
        vHolder.itemName.setText(item.getName());
        vHolder.itemModel.setText(item.getVersion());
        // A fee of "3" prints as "￥3.00" and "19.999" as "￥20.00", since the pattern rounds to two
        // decimals.
        DecimalFormat df2 = new DecimalFormat("###0.00");
        // Null, empty or the literal "null" counts as no fee; other text must parse as a double,
        // or the bind throws NumberFormatException.
        if((item.getFee() != null) && (!item.getFee().equals("")) && (!item.getFee().equals("null"))){
            // Restores visibility that a recycled cell may have lost to GONE.
            vHolder.itemCost.setVisibility(View.VISIBLE);
            vHolder.itemCost.setText("￥"+df2.format(Double.parseDouble(item.getFee())));
        }else{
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
            itemImg = (ImageView)view.findViewById(R.id.img_item_shop_mall_photo);
            itemName = (TextView)view.findViewById(R.id.tv_item_shop_mall_name);
            itemModel = (TextView)view.findViewById(R.id.tv_item_shop_mall_model);
            itemCost = (TextView)view.findViewById(R.id.tv_item_shop_mall_cost);
        }
    }

}
