/*
 * Binds a list of CollegeClassesModel entries to rows inflated from item_menu_new in a
 * BaseAdapter. getView reuses each recycled row through a ViewHolder stored as the view's tag. It
 * then fills the title, a rounded image, a formatted modification time and the view and favorite
 * counts, and toggles a type marker. The list can be given at construction, swapped without a
 * redraw through setItems, or swapped with a redraw through setData.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DAppSendDetailsAttachListAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 when the one-argument constructor is used and no list
     * has been set yet.
     */
    private List<CollegeClassesModel> items = new ArrayList<CollegeClassesModel>();
    private LayoutInflater listContainer;

    public DAppSendDetailsAttachListAdapter(Context context) {
        this.listContainer = LayoutInflater.from(context);
        this.context = context;
    }

    private DecimalFormat dcmFmt = new DecimalFormat("0.0");

    public DAppSendDetailsAttachListAdapter(Context context, List<CollegeClassesModel> items) {
        this.listContainer = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    private Context context;

    /**
     * Replaces the list without calling notifyDataSetChanged; setData does the same swap and also
     * notifies the view.
     */
    public void setItems(List<CollegeClassesModel> items) {
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        CollegeClassesModel datas = (CollegeClassesModel) getItem(position);
        if ((convertView == null)) {
            holder = new ViewHolder();
            convertView = this.listContainer.inflate(R.layout.item_menu_new, null);
            holder.imageView = (XCRoundRectImageView) convertView.findViewById(com.photoselector.R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.description = (TextView) convertView.findViewById(R.id.description);
            holder.viewcount = (TextView) convertView.findViewById(R.id.viewcount);
            holder.favorcount = (TextView) convertView.findViewById(R.id.favorcount);
            holder.type = (ImageView) convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else { //否则直接从缓存中获取ViewHolder对象
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty title is written as empty text so a recycled row does not keep the previous
        // item's title.
        if (!TextUtils.isEmpty(datas.getShortTitle())) {
            holder.title.setText(datas.getShortTitle());
        } else {
            holder.title.setText("");
        }

        if (!TextUtils.isEmpty(datas.getPath())) {
            ImageLoaderManager.getInstance().displayRoundImg(datas.getPath(), holder.imageView);
        }

        String date;
        // The stored time is parsed as a long and formatted as yyyy-MM-dd HH:mm. If parsing or
        // formatting throws, for example on a non-numeric string or null, the raw value is shown
        // instead.
        try {
            date = TimeHelper.getDateStringString(Long.parseLong(datas.getModyfidate()), "yyyy-MM-dd HH:mm");
        } catch (Exception e) {
            date = datas.getModyfidate();
        }
        holder.description.setText(date);
        // Appending an empty string turns each count into text, so setText never receives a number
        // it would treat as a string resource id.
        holder.viewcount.setText(datas.getViewCount() + "");
        holder.favorcount.setText(datas.getFavorite() + "");

        // The marker shows only for type 2 and is explicitly set GONE otherwise, so a recycled row
        // does not keep an earlier row's visibility.
        if (datas.getType() == 2) {
            holder.type.setVisibility(View.VISIBLE);
        } else {
            holder.type.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        XCRoundRectImageView imageView;
        TextView title;
        TextView description;
        TextView viewcount;
        TextView favorcount;
        ImageView type;
    }

    public void setData(List<CollegeClassesModel> datas) {
        this.items = datas;
        notifyDataSetChanged();
    }

    public List<CollegeClassesModel> getItems() {
        return items;
    }
}
