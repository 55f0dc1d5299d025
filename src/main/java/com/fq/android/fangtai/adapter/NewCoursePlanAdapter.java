/*
 * Feeds a list view with newly published offline courses, one row per OffLineCourse showing photo,
 * city, date, time, name, fee and head count. Unlike the other adapters here, it owns its list:
 * addList clears it and copies the caller's items in, so later changes to the caller's list do not
 * reach the view. getView inflates a row once and caches its child views in a ViewHolder stored as
 * the row's tag. On every call it rebinds all fields from the item at that position, loading the
 * photo through ImageManager with the default1 drawable passed along.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.OffLineCourse;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 课程最新发布的列表
 *
 */
public class NewCoursePlanAdapter extends BaseAdapter {

    private final static String TAG = NewCoursePlanAdapter.class.getSimpleName();

    private Context mContext = null;
    /**
     * Starts empty rather than null, so getCount is zero before the first addList.
     */
    private ArrayList<OffLineCourse> itemList = new ArrayList<OffLineCourse>();
    private LayoutInflater mInflater = null;
    private final View.OnClickListener itemButtonClickListener;
    private DisplayImageOptions options;

    /**
     * A null argument makes addAll throw NullPointerException after the old items have already
     * been cleared.
     */
    public void addList(ArrayList<OffLineCourse> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    public NewCoursePlanAdapter(Context context, View.OnClickListener itemButtonClickListener) {

        itemList.clear();
        mContext = context;
        this.itemButtonClickListener = itemButtonClickListener;
        mInflater = LayoutInflater.from(context);

        // Rounded corners of radius 20 px, default1 for loading, empty URL and failure, with
        // memory and disk caching and RGB_565 decoding.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default1)
                .showImageForEmptyUri(R.drawable.default1)
                .showImageOnFail(R.drawable.default1)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vHolder;
        if ((convertView != null) && (convertView.getTag() instanceof ViewHolder)) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {

            // Inflated with no parent, so the layout root's layout_ attributes are not turned into
            // layout params at this point.
            convertView = mInflater.inflate(R.layout.item_course_hot_spot, null);
            vHolder = new ViewHolder();
            vHolder.itemImg = (RoundedImageView) convertView.findViewById(R.id.img_item_course_hot_spot_photo);
            vHolder.itemTxtCity = (TextView) convertView.findViewById(R.id.tv_item_course_hot_city_photo); //城市
            vHolder.itemTxtDate = (TextView) convertView.findViewById(R.id.tv_item_course_hot_spot_date); //日期
            vHolder.itemTxtTime = (TextView) convertView.findViewById(R.id.tv_item_course_hot_spot_time); //时间
            vHolder.itemTxtName = (TextView) convertView.findViewById(R.id.tv_item_course_hot_spot_name); //课程名字
            vHolder.itemTxtCost = (TextView) convertView.findViewById(R.id.tv_item_course_hot_spot_praise_num); //课程费用
            vHolder.itemTxtPerson = (TextView) convertView.findViewById(R.id.tv_item_course_hot_spot_collect_num); //课程人数

            convertView.setTag(vHolder);
        }

        ImageManager.getInstance().displayImage(vHolder.itemImg, itemList.get(position).getPhotoUrl(),R.drawable.default1);
        vHolder.itemTxtCity.setText(itemList.get(position).getCityname());
        vHolder.itemTxtDate.setText(itemList.get(position).getDate());
        vHolder.itemTxtTime.setText(itemList.get(position).getTime());
        vHolder.itemTxtName.setText(itemList.get(position).getName());
        vHolder.itemTxtCost.setText(itemList.get(position).getFee());
        // Concatenating an empty string gives setText a string; for a total of 12 the row reads
        // "12".
        vHolder.itemTxtPerson.setText(itemList.get(position).getTotal() + "");

        vHolder.itemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }


    /**
     * Holds the row's child views, filled once when the row is inflated, so rebinding skips
     * findViewById.
     */
    private static class ViewHolder {
        public TextView itemTxtCity;
        public TextView itemTxtTime;
        public TextView itemTxtDate;
        public TextView itemTxtName;
        public TextView itemTxtCost;
        public TextView itemTxtPerson;
        public RoundedImageView itemImg;
    }

}
