/*
 * Shows CartCourse entries as item_shop_cart_course rows with name, date, time and a selection
 * check box. Unlike the product cart, the selection is written back to each CartCourse through
 * setIsSelect. The entities therefore carry the state, and any code holding the same list sees it.
 * addList swaps the list reference and triggers a redraw. getView reuses rows tagged with a holder
 * and rebinds text, check state and click handlers on every call.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.CartCourse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CartCourseAdapter extends BaseAdapter {

    private List<CartCourse> mList;
    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * Stores the caller's list without copying, so setIsSelect calls below change the very objects
     * the caller holds.
     */
    public void addList(List<CartCourse> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public CartCourseAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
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
    public View getView(final int position, View convertView, ViewGroup container) {
        final ViewHolder vHolder;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder)convertView.getTag();
        } else {
            // Inflated against the container without attaching, so the parent's layout params
            // apply and the list view adds the row.
            convertView = mInflater.inflate(R.layout.item_shop_cart_course, container, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        }

        // Reads without a null test, relying on the list view to request only positions below
        // getCount.
        final CartCourse temp = mList.get(position);
        vHolder.position = position;
        vHolder.itemName.setText(temp.getName());
        vHolder.itemDate.setText(temp.getDate());
        vHolder.itemTime.setText(temp.getTime());
        // Restoring the box from the entity on each bind keeps a recycled row from showing the
        // tick of the course it showed before.
        vHolder.itemCheck.setChecked(temp.getIsSelect());
        // A new listener replaces the old one on each bind, so the captured position and holder
        // always match the course now shown.
        vHolder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled, so isChecked is the new state. It is set on the box
                // and then stored on the course at the captured position; for example, ticking row
                // 1 calls setIsSelect(true) on mList.get(1).
                vHolder.itemCheck.setChecked(((CheckBox)v).isChecked());
                ((CartCourse)mList.get(position)).setIsSelect(((CheckBox)v).isChecked());
            }
        });
        vHolder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * Caches child views per inflated row so rebinding does not repeat the findViewById lookups.
     */
    private static class ViewHolder {
        public int position;
        RoundedImageView itemImg;
        TextView itemName;
        TextView itemDate;
        TextView itemTime;
        TextView itemCost;
        CheckBox itemCheck;
        TextView itemDelete;

        public ViewHolder(View convertView) {
            itemCheck   = (CheckBox) convertView.findViewById(R.id.cb_item_cart_course_chekbox);
            itemImg   = (RoundedImageView) convertView.findViewById(R.id.rimg_item_cart_course_photo);
            itemName   = (TextView)convertView.findViewById(R.id.tv_item_cart_course_name);
            itemDate = (TextView)convertView.findViewById(R.id.tv_item_cart_course_date);
            itemTime = (TextView)convertView.findViewById(R.id.tv_item_cart_course_time);
            itemCheck = (CheckBox) convertView.findViewById(R.id.cb_item_cart_course_chekbox);
            itemCost = (TextView) convertView.findViewById(R.id.tv_item_cart_course_cost);
            itemDelete = (TextView) convertView.findViewById(R.id.tv_item_cart_course_delete);
        }
    }
}
