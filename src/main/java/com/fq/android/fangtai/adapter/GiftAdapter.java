/*
 * Binds GoodsDetail rows into reused list items; addList swaps the whole contents and asks the
 * list to redraw.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.GoodsDetail;

import java.util.ArrayList;

/**
 * The gifts of the points shop: picture, name and price in points.
 */
public class GiftAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The adapter keeps its own list and copies the caller's references into it, so later changes
     * to the caller's list do not show until addList runs again.
     */
    private final ArrayList<GoodsDetail> mList = new ArrayList<GoodsDetail>();

    public GiftAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows these gifts instead of the ones shown.
     */
    public void addList(ArrayList<GoodsDetail> list) {
        mList.clear();
        // A null list leaves the adapter empty rather than failing.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GoodsDetail getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is kept as it is; the image request and both texts are set again below, so
        // nothing from its earlier gift stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_gift, parent, false);
        }
        GoodsDetail gift = mList.get(position);
        ImageManager.getInstance().displayImage((ImageView) convertView.findViewById(R.id.img_item_shop_gift_photo),
                gift.getPhotoUrl(), R.drawable.default1);
        ((TextView) convertView.findViewById(R.id.tv_item_shop_gift_name)).setText(gift.getName());
        ((TextView) convertView.findViewById(R.id.tv_item_shop_gift_price)).setText(gift.getPrice() + "积分");
        return convertView;
    }
}
