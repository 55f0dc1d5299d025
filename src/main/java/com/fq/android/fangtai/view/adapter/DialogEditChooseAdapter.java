/*
 * Binds plain strings into a dialog's choice list. Every row but the last uses one TextView, and
 * the last row uses a separately styled TextView. The optional uniform-color flag makes the last
 * row take the other row's text color.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 普通dialog弹出 适配器
 */
public class DialogEditChooseAdapter extends BaseRecycleAdapter<String> {

    private Context mContext;
    private List<String> mDataList = new ArrayList<>();
    /**
     * When true, initData copies the middle TextView's current color onto the last-row TextView.
     */
    private boolean isUniformColor = false;

    public DialogEditChooseAdapter(Context context, List<String> dataList) {
        super(context, dataList, R.layout.item_edit_choose_layout);
        mContext = context;
        mDataList = mDatas;
    }

    public DialogEditChooseAdapter(Context context, List<String> dataList, boolean isuniformColor) {
        super(context, dataList, R.layout.item_edit_choose_layout);
        isUniformColor = isuniformColor;
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        String title = mDataList.get(position);
        // Both TextViews exist in each row, and visibility is set on both every time because a
        // recycled holder may have shown the other style. With three items, positions 0 and 1 use
        // the middle view and position 2 uses the last view.
        if (position == mDataList.size() - 1) {
            mViewHolder.midlleContentTitle.setVisibility(View.GONE);
            mViewHolder.lastContentTitle.setVisibility(View.VISIBLE);
            mViewHolder.lastContentTitle.setText(title);

            if (isUniformColor) {
                // The middle view is hidden here but still holds its layout color, which is what
                // gets read.
                mViewHolder.lastContentTitle.setTextColor(mViewHolder.midlleContentTitle.getCurrentTextColor());
            }
        } else {
            mViewHolder.midlleContentTitle.setVisibility(View.VISIBLE);
            mViewHolder.lastContentTitle.setVisibility(View.GONE);
            mViewHolder.midlleContentTitle.setText(title);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference(new ViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    private static class ViewHolder extends RecycleHolder {
        TextView midlleContentTitle, lastContentTitle;

        private ViewHolder(View convertView) {
            super(convertView);
            midlleContentTitle = (TextView) convertView.findViewById(R.id.choose_edit_content_title_tv);
            lastContentTitle = (TextView) convertView.findViewById(R.id.choose_edit_last_content_title_tv);
        }
    }

    //设置数据
    public void setDataList(List<String> dataList) {
        // Replaces the list that initData reads and redraws.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<String> getDataList() {
        return mDataList;
    }
}
