/*
 * Adapter over recipe steps whose rows inflate the step video layout, each holding one title text
 * view. It keeps its own reference to the step list, which setDataList can replace. It also has a
 * click-listener factory that opens the same mobile-data video dialog as the cooking steps
 * adapter.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuInfoBean;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MenuInfoCookingStepsVideoAdapter extends BaseRecycleAdapter<MenuInfoBean.DataBean.MenuStepsBean> {
    private List<MenuInfoBean.DataBean.MenuStepsBean> mDataList = new ArrayList<>();
    private Context mContext;

    public MenuInfoCookingStepsVideoAdapter(Context context, List<MenuInfoBean.DataBean.MenuStepsBean> data) {
        super(context, data, R.layout.item_menu_info_steps_video);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the new holder in the inherited weak reference before the base class creates the
        // row. initData casts the holder it receives to this ViewHolder.
        holder = new WeakReference<>(new ViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holderItem, int position) {
        ViewHolder itemHolder = (ViewHolder) holderItem;
        MenuInfoBean.DataBean.MenuStepsBean menuStepsBean = mDataList.get(position);
    }

    /**
     * The returned listener casts mContext to Activity, so the adapter must be built from an
     * Activity.
     */
    private View.OnClickListener createOpenVideo(final String urlVide) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity) mContext, urlVide);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    /**
     * Replaces the list that initData reads and redraws all rows.
     */
    public void setDataList(List<MenuInfoBean.DataBean.MenuStepsBean> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    private static class ViewHolder extends RecycleHolder {
        private TextView videoTitleTv;

        private ViewHolder(View view) {
            super(view);
            videoTitleTv = (TextView) view.findViewById(R.id.steps_video_title_tv);
        }
    }


}
