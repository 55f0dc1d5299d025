/*
 * Shows one picture per theme in a list: each row loads the theme's photo, and clicking it opens
 * ThemeDetailActivity with that theme. addList replaces the held themes and refreshes the list,
 * and getView recycles rows through a tagged holder.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ThemeDetailActivity;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.ImageView;
import com.fq.fangtai.entity.Theme;
import com.fq.lib.callback.ICallback;

import java.io.Serializable;
import java.util.LinkedList;

public class FindThemeAdapter extends BaseAdapter {
    private Context mContext;
    private LinkedList<Theme> mList;

    /**
     * Copies the given themes into the kept list instance; a null argument throws from addAll.
     */
    public void addList(LinkedList<Theme> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public FindThemeAdapter(Context ctx) {
        mContext = ctx;
        mList = new LinkedList<Theme>();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Declared final so the Runnable below can reach this row's holder.
        final ViewHolder vHolder;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_find_theme, null);

            vHolder = new ViewHolder();

            vHolder.itemImg = (ImageView) convertView.findViewById(R.id.item_theme_img);

            convertView.setTag(vHolder);
        }
        ((Activity) mContext).runOnUiThread(new Runnable() {
            public void run() {
                // This runs inside runOnUiThread, which needs mContext to be an Activity. getView
                // already runs on the UI thread, where runOnUiThread runs the Runnable at once, so
                // the image and listener are set before the row is returned.
                ImageManager.getInstance().displayImage(vHolder.itemImg, mList.get(position).getPhotoUrl(),
                        R.drawable.default1, new ICallback() {

                            @Override
                            public void doCallback(Object obj) {
                                boolean ret = (Boolean) obj;
                            }
                        });

                // Re-set on every bind so the click sends the theme now at this position; the
                // theme travels as a Serializable extra.
                vHolder.itemImg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("SIMPLE_THEME_INFO", (Serializable) mList.get(position));
                        intent.setClass(mContext, ThemeDetailActivity.class);

                        mContext.startActivity(intent);
                    }
                });
            }
        });

        return convertView;
    }

    class ViewHolder {
        public ImageView itemImg;
    }
}
