/*
 * Binds the rows of a list of collection folders, where each row shows the name, the number of
 * recipes, a rounded cover picture, and either a selected or an unselected icon. Selection is
 * tracked in two places: each bean's status field and mBeforeSelIDList, a list of folder ids.
 * During binding the two are merged: a bean with status 1 adds its id to the list, and a bean
 * whose id is already in the list gets status 1. No method here removes an id or clears a status,
 * though setSelListData can replace the whole list.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuCollectionBean;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏夹数据填充adapter
 */

public class MenuInfoCollectionAdapter extends BaseRecycleAdapter<MenuCollectionBean.DataBean> {
    private Context mContext;
    //默认的数据源
    private List<MenuCollectionBean.DataBean> mDataList = new ArrayList<>();
    //之前选中的那个id
    private List<Integer> mBeforeSelIDList = new ArrayList<>();

    public MenuInfoCollectionAdapter(Context context, List<MenuCollectionBean.DataBean> dataList) {
        super(context, dataList, R.layout.item_menu_info_collection);
        mContext = context;
        // Binding reads mDataList, which starts out as the same list held by the base class.
        mDataList = mDatas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the typed holder and stores it in the inherited weak reference before delegating
        // to the superclass.
        holder = new WeakReference<RecycleHolder>(new ViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MenuCollectionBean.DataBean dataBean = mDataList.get(position);
        //收藏名称
        viewHolder.menuCollectionTitleTv.setText(dataBean.getListName());
        //收藏个数
        viewHolder.menuCollectionCountTv.setText(dataBean.getFavoriteCount() + "个菜谱");
        // Example: folder 7 with status 1 adds 7 to the list once, since the contains check
        // prevents duplicates, and shows the selected icon.
        if (dataBean.getStatus() == 1) {
            //已选中的记录到选中列表
            if (!mBeforeSelIDList.contains(dataBean.getId())) {
                mBeforeSelIDList.add(dataBean.getId());
            }
            //之前已经选中了那么就设置选中的icon
            viewHolder.menuCollectionNorIv.setVisibility(View.INVISIBLE);
            viewHolder.menuCollectionSelIv.setVisibility(View.VISIBLE);
        } else {
            //默认是未选中
            if (mBeforeSelIDList.contains(dataBean.getId())) {
                viewHolder.menuCollectionNorIv.setVisibility(View.INVISIBLE);
                viewHolder.menuCollectionSelIv.setVisibility(View.VISIBLE);
                // The status is written back to the bean, so later binds and callers of
                // getDataList also see the folder as selected.
                dataBean.setStatus(1);
            } else {
                viewHolder.menuCollectionNorIv.setVisibility(View.VISIBLE);
                viewHolder.menuCollectionSelIv.setVisibility(View.INVISIBLE);
            }
        }

        //收藏夹图片
        String url = "";
        // A null or empty picture URL is not passed on, and GlideUtils then gets the placeholder
        // drawable and a radius of 6.
        if (!TextUtils.isEmpty(dataBean.getPictureUrl())) {
            url = dataBean.getPictureUrl();
        }
        GlideUtils.loadRoundedPic(mContext, url, viewHolder.menuCollectionIv, R.drawable.placeholder_menu_small_bg_icon, 6);
    }

    public void setDataList(List<MenuCollectionBean.DataBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public List<MenuCollectionBean.DataBean> getDataList() {
        return mDataList;
    }

    public void setSelListData(List<Integer> selList) {
        // Keeps the caller's list reference rather than a copy and does not refresh the rows; the
        // new ids take effect on the next bind.
        mBeforeSelIDList = selList;
    }

    public void addSelList(int collectionId) {
        // Appends to whichever list is current, including one given to setSelListData, and does
        // not refresh the rows.
        mBeforeSelIDList.add(collectionId);
    }

    public List<Integer> getBeforeSelIDList() {
        // Returns the live list, so a caller's changes affect later binds.
        return mBeforeSelIDList;
    }

    private static class ViewHolder extends RecycleHolder {
        ImageView menuCollectionIv;
        TextView menuCollectionTitleTv;
        TextView menuCollectionCountTv;
        ImageView menuCollectionSelIv;
        ImageView menuCollectionNorIv;

        private ViewHolder(View itemView) {
            super(itemView);
            menuCollectionIv = (ImageView) itemView.findViewById(R.id.menu_collection_iv);
            menuCollectionTitleTv = (TextView) itemView.findViewById(R.id.menu_collection_title_tv);
            menuCollectionCountTv = (TextView) itemView.findViewById(R.id.menu_collection_count_tv);
            menuCollectionSelIv = (ImageView) itemView.findViewById(R.id.menu_collection_sel_iv);
            menuCollectionNorIv = (ImageView) itemView.findViewById(R.id.menu_collection_nor_iv);
        }
    }
}
