/*
 * Feeds a ListView from a list of FoodBasketBean. getView inflates item_food_basket only when no
 * recycled row is offered, then fills six text views from the bean at that position. Positions
 * double as item ids.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.FoodBasketBean;

import java.util.List;

/**
 * The rows of the food basket: dish name, recommended amount, chosen product, count, remark and price.
 */
public class FoodBasketAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so the caller's later changes show after notifyDataSetChanged. It must
     * not be null, because getCount and getItem read it directly.
     */
    private List<FoodBasketBean> list;

    public FoodBasketAdapter(Context context, List<FoodBasketBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent. A reused convertView skips this, and all six fields are
            // rewritten below, so no text from its earlier row stays.
            convertView = View.inflate(context, R.layout.item_food_basket, null);
        }
        FoodBasketBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.name_textview)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.rec_num_textview)).setText(bean.getRec_num());
        ((TextView) convertView.findViewById(R.id.checked_name_textview)).setText(bean.getChecked_name());
        ((TextView) convertView.findViewById(R.id.num_textview)).setText(bean.getNum());
        ((TextView) convertView.findViewById(R.id.remark_textview)).setText(bean.getRemark());
        ((TextView) convertView.findViewById(R.id.price_textview)).setText(bean.getPrice());
        return convertView;
    }
}
