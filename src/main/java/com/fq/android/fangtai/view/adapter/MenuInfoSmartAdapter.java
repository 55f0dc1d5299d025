/*
 * Lists the smart devices attached to a recipe, with each row showing its device's first product
 * picture and name. onCreateViewHolder puts a new typed holder into the inherited weak reference
 * field before calling the base method. initData reads rows from mDataList, which setDataList can
 * swap out and then refresh.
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
import com.fq.android.fangtai.data.MenuInfoBean;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MenuInfoSmartAdapter extends BaseRecycleAdapter<MenuInfoBean.DataBean.DeviceBean> {

    private List<MenuInfoBean.DataBean.DeviceBean> mDataList = new ArrayList<>();
    private Context mContext;

    public MenuInfoSmartAdapter(Context context, List<MenuInfoBean.DataBean.DeviceBean> data) {
        super(context, data, R.layout.item_menu_info_smart_layout);
        mContext = context;
        // mDataList is pointed at the inherited mDatas field rather than at the data parameter.
        this.mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<>(new MenuInfoSmartHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        MenuInfoSmartHolder mHolder = (MenuInfoSmartHolder) holder;
        // Only the first product of each device is shown. Every device must carry at least one
        // product, because get(0) on an empty list throws.
        MenuInfoBean.DataBean.DeviceBean deviceBean = mDataList.get(position);
        String iconPic = deviceBean.getProducts().get(0).getPicturePath();
        // Requests a scaled variant of the product picture, with the small menu placeholder.
        GlideUtils.loadPic(mContext, ImageLoadUtil.getScaleTargetImageUrl(iconPic), mHolder.menuInfoSmartIv, R.drawable.placeholder_menu_small_bg_icon);
        String pid = deviceBean.getProducts().get(0).getId();
        String name = deviceBean.getProducts().get(0).getName();
        // A null or empty product name falls back to FotileDevice.getDefaultName for the product
        // id.
        if (TextUtils.isEmpty(name)) {
            name = FotileDevice.getDefaultName(pid);
        }
        mHolder.menuInfoSmartTv.setText(name);
    }

    /**
     * Replaces the list that initData reads and redraws every row.
     */
    public void setDataList(List<MenuInfoBean.DataBean.DeviceBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<MenuInfoBean.DataBean.DeviceBean> getDataList() {
        return mDataList;
    }

    /**
     * Caches the row's views once per inflation. This adapter binds only the image and the name.
     */
    private static class MenuInfoSmartHolder extends RecycleHolder {

        private ImageView menuInfoSmartIv;
        private TextView menuInfoSmartTv;
        private TextView menuInfoSmartOpenBt;
        private View menuInfoSmartTagRl;

        private MenuInfoSmartHolder(View convertView) {
            super(convertView);
            menuInfoSmartIv = (ImageView) convertView.findViewById(R.id.menu_info_smart_iv);
            menuInfoSmartTv = (TextView) convertView.findViewById(R.id.menu_info_smart_tv);
            menuInfoSmartOpenBt = (TextView) convertView.findViewById(R.id.menu_info_smart_open_bt);
            menuInfoSmartTagRl = convertView.findViewById(R.id.menu_info_smart_rl);
        }
    }
}
