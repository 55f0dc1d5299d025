/*
 * Lists plain strings as titles in selectable tiles. A tile becomes selected when clicked, but
 * every bind resets it and its image to unselected, so the mark lasts only until the row is bound
 * again.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class HorizonMyAdapter extends BaseAdapter {
    private static final String TAG = HorizonMyAdapter.class.getSimpleName();

    private Context mContext = null;
    private List<String> itemList = new ArrayList<String>();
    private LayoutInflater mInflater = null;

    private DisplayImageOptions options;

    /**
     * The caller's list is kept by reference, not copied, so later changes to it show up on the
     * next refresh, and a null list makes getCount return 0. The clear acts on the initial empty
     * list before it is replaced.
     */
    public HorizonMyAdapter(Context context, List<String> list) {
        itemList.clear();
        mContext = context;
        itemList = list;
        mInflater = LayoutInflater.from(context);

        notifyDataSetChanged();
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
    public long getItemId(int id) {
        // The row position doubles as its id.
        return id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder = null;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_horizon_my, null);

            vHolder = new ViewHolder();

            vHolder.itemLayout = (FrameLayout) convertView.findViewById(R.id.item_horizon_framelayout);
            vHolder.itemName = (TextView) convertView.findViewById(R.id.item_horizon_title);
            vHolder.itemDesc = (TextView) convertView.findViewById(R.id.item_horizon_message_num);
            vHolder.itemAnimation = (ImageView) convertView.findViewById(R.id.item_horizon_message_img);

            convertView.setTag(vHolder);
        }

        // Copied to a final local so the click listener can reach this row's views.
        final ViewHolder holder = vHolder;
        vHolder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                holder.itemLayout.setSelected(true);
            }
        });
        // Reset on each bind because recycled rows keep the selected state left by an earlier
        // click.
        vHolder.itemAnimation.setSelected(false);
        vHolder.itemLayout.setSelected(false);
        vHolder.itemName.setText(itemList.get(position));
        return convertView;
    }

    class ViewHolder {
        public FrameLayout itemLayout;
        public TextView itemName;
        public TextView itemDesc;

        public ImageView itemAnimation;
    }

}
