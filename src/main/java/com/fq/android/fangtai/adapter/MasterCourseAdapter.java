/*
 * addList replaces the whole contents and redraws. getView rebinds every field and the click
 * target of the reused row, so nothing from an earlier position lingers.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.OLCourseDetailActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.SimpleMenu;

import java.util.LinkedList;
import java.util.List;

/**
 * Recipes of the menu pages and the recipe search: picture, name, time and benefit; a tap opens
 * the recipe as an online course (OLCourseDetailActivity with "courseId").
 */
public class MasterCourseAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The adapter owns this list; addList copies the caller's references in, so the caller may
     * reuse or change its own list afterwards.
     */
    private final List<SimpleMenu> mList = new LinkedList<SimpleMenu>();

    public MasterCourseAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows these recipes instead of the ones shown.
     */
    public void addList(LinkedList<SimpleMenu> list) {
        mList.clear();
        // A null list empties the adapter instead of failing.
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
    public SimpleMenu getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_master_course, parent, false);
        }
        // This is final so that the click listener below captures this row's recipe.
        final SimpleMenu menu = mList.get(position);
        ImageManager.getInstance().displayImage((ImageView) convertView.findViewById(R.id.img_item_master_course_photo),
                menu.getPhotourl(), R.drawable.default1);
        ((TextView) convertView.findViewById(R.id.tv_item_master_course_name)).setText(menu.getName());
        ((TextView) convertView.findViewById(R.id.tv_item_master_course_time)).setText(menu.getTime());
        ((TextView) convertView.findViewById(R.id.tv_item_master_course_benefit)).setText(menu.getBenefit());
        // The listener is replaced on every bind: a reused row that showed recipe A and now shows
        // B opens B, not A.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OLCourseDetailActivity.class);
                // The recipe id travels under the key courseId, which the opened screen must read
                // with the same name.
                intent.putExtra("courseId", menu.getId());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
