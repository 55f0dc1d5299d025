/*
 * Lists SearchCity entries by name in item_city_select rows. Tapping a row returns that city to
 * the calling screen and closes it. The list comes in through the constructor and is kept by
 * reference. Each bind resets the row to black text with its marker image hidden. The click
 * handler turns the tapped row red and shows its marker, then sets the activity result and
 * finishes the hosting Activity.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.SearchCity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CitySelectAdapter extends BaseAdapter {
    private static final String TAG = CitySelectAdapter.class.getSimpleName();
    private Context mContext = null;
    private List<SearchCity> itemList = new ArrayList<SearchCity>();
    private LayoutInflater mInflater = null;

    /**
     * The passed list replaces the initial empty one; a null list is accepted and reads as zero
     * rows.
     */
    public CitySelectAdapter(Context context, ArrayList<SearchCity> list) {
        this.itemList.clear();
        this.mContext = context;
        this.itemList = list;
        mInflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return itemList == null ? null : itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            // With a null root, the layout_* attributes on the item's root element are not
            // applied, so the row falls back to the list view's default layout params.
            convertView = mInflater.inflate(R.layout.item_city_select, null);
            vHolder = new ViewHolder();
            vHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_city_select_rl_info);
            vHolder.itemImg = (ImageView) convertView
                    .findViewById(R.id.item_city_select_honggou_img);
            vHolder.itemText = (TextView) convertView
                    .findViewById(R.id.item_city_select_city_name);
            convertView.setTag(vHolder);
        }

        vHolder.itemText.setText(itemList.get(position).getName());
        // Resetting on every bind keeps a recycled row from carrying the red text and visible
        // marker set by a click.
        vHolder.itemText.setTextColor(Color.BLACK);
        vHolder.itemImg.setVisibility(View.INVISIBLE);

        // vHolder is not final, so this final copy is what the anonymous listener captures.
        final ViewHolder holder = vHolder;
        vHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is marked as chosen before the result is set and the activity finishes.
                holder.itemText.setTextColor(Color.RED);
                holder.itemImg.setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                // SearchCity must implement Serializable or this cast throws. The city is returned
                // under SIMPLE_CITY_INFO with Activity.RESULT_OK. mContext must be the hosting
                // Activity.
                intent.putExtra("SIMPLE_CITY_INFO", (Serializable) itemList.get(position));
                ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                ((Activity) mContext).finish();
            }
        });
        return convertView;
    }

    /**
     * Fields are filled in getView when a row is inflated; being non-static, each holder keeps a
     * reference to its adapter.
     */
    class ViewHolder {
        public ImageView itemImg;
        public TextView itemText;
        public RelativeLayout itemLayout;
    }
}
