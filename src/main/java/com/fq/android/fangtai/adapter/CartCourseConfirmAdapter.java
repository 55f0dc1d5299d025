/*
 * Shows CartCourse entries read-only: name, date and time go into item_shop_confirm_course rows,
 * with no check box and no selection state. addList replaces the list reference and redraws, and a
 * null list counts as empty in getCount and getItem. getView reuses a row whose tag is a
 * ViewHolder, or else inflates one and caches its children.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.CartCourse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CartCourseConfirmAdapter extends BaseAdapter {

    private List<CartCourse> mList;
    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * Keeps the caller's list by reference; edits made to it later show up only after this method
     * or another notifyDataSetChanged runs.
     */
    public void addList(List<CartCourse> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public CartCourseConfirmAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never calls getView before addList.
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
        // A convertView tagged with anything other than a ViewHolder is replaced by a newly
        // inflated row.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder)convertView.getTag();
        } else {
            // Inflated with the container but not attached, so the row takes the parent's layout
            // params and the list view adds it.
            convertView = mInflater.inflate(R.layout.item_shop_confirm_course, container, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        }

        // No null test is needed here because getView is only called for positions below getCount.
        final CartCourse temp = mList.get(position);
        vHolder.position = position;
        vHolder.itemName.setText(temp.getName());
        vHolder.itemDate.setText(temp.getDate());
        vHolder.itemTime.setText(temp.getTime());
        vHolder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views so they are looked up once when the row is inflated.
     */
    private static class ViewHolder {
        public int position;
        RoundedImageView itemImg;
        TextView itemName;
        TextView itemDate;
        TextView itemTime;
        TextView itemCost;
        TextView itemDelete;

        public ViewHolder(View convertView) {
            itemImg    = (RoundedImageView) convertView.findViewById(R.id.rimg_item_confirm_course_photo);
            itemName   = (TextView)convertView.findViewById(R.id.tv_item_confirm_course_name);
            itemDate   = (TextView)convertView.findViewById(R.id.tv_item_confirm_course_date);
            itemTime   = (TextView)convertView.findViewById(R.id.tv_item_confirm_course_time);
            itemCost   = (TextView) convertView.findViewById(R.id.tv_item_confirm_course_cost);
            itemDelete = (TextView) convertView.findViewById(R.id.tv_item_confirm_course_delete);
        }
    }
}
