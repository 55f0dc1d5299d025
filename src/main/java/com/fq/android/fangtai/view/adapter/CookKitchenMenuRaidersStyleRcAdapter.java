/*
 * Binds menu video entries into a two-column list where each card shows a bold title, a rounded
 * cover image, a video length label and a play icon. Tapping the play icon opens a dialog from
 * DialogUtils with the video URL. The card width is computed once and reused for every cover URL,
 * and a spacer view is shown only under the last item. setDataList swaps the list that initData
 * reads and refreshes all rows.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuVideoBean;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CookKitchenMenuRaidersStyleRcAdapter extends BaseRecycleAdapter<MenuVideoBean.DataBean> {
    private List<MenuVideoBean.DataBean> mDataList = new ArrayList<>();//一种类型的视频集合
    private Activity mContext;
    private int mItemWidth = 0;
    public CookKitchenMenuRaidersStyleRcAdapter(Activity context, int layoutId, List<MenuVideoBean.DataBean> datas) {
        super(context, datas, layoutId);
        this.mContext = context;
        // Takes the list from the inherited mDatas field that the base constructor received, not
        // from the datas parameter directly.
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Registers a new KitchenRaidersViewHolder in the inherited holder field before
        // delegating; initData casts to this type.
        holder = new WeakReference<>(new KitchenRaidersViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        KitchenRaidersViewHolder viewHolder = (KitchenRaidersViewHolder) holder;
        MenuVideoBean.DataBean bean = mDataList.get(position);
        viewHolder.leanToCookKitchenRaidersTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewHolder.leanToCookKitchenRaidersTv.setText(bean.getName());
        // A fresh listener is set on every bind because holders are recycled; it captures this
        // row's bean, so a tap plays the video of the item currently shown.
        viewHolder.videoView.setOnClickListener(makeVideoClickLister(bean));
        viewHolder.videoTimeTv.setText(bean.getVideoLong());

        int defaultRes = R.drawable.placeholder_menu_middle_bg_icon;
        // Computed once: on a 1080px screen where 54dp is 162px, each column gets (1080 - 162) / 2
        // = 459px.
        if (mItemWidth == 0) {
            //两列，屏幕宽度减去边距后平分
            mItemWidth = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext,54))/2;
        }
        String picPath = "";
        // Any failure reading the first image, such as a null or empty image list, is swallowed
        // and leaves picPath at its initial value; the load is still started with the placeholder
        // resource.
        try {
            picPath = bean.getImages().get(0);
        }catch (Exception e){}
        GlideUtils.loadRoundedPic(mContext,ImageLoadUtil.makeScaleTargetWidthPicUrl(picPath,mItemWidth),
                viewHolder.leanToCookOneStyleIv,defaultRes,6);

        try {
            // Only the last position shows the spacer; every other row hides it, which also resets
            // a recycled holder that was last used for the final row.
            if (position == mDataList.size()-1) {
                //显示底部View
                viewHolder.lastGapView.setVisibility(View.VISIBLE);
            } else {
                //隐藏底部View
                viewHolder.lastGapView.setVisibility(View.GONE);
            }
        }catch (Exception e){}
    }

    private View.OnClickListener makeVideoClickLister(MenuVideoBean.DataBean bean) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog(mContext, bean.getUrl());
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    public static class KitchenRaidersViewHolder extends RecycleHolder {
        private ImageView leanToCookOneStyleIv;//内容图片
        private TextView leanToCookKitchenRaidersTv;//内容标题
        private View videoView;//视频标志
        private TextView videoTimeTv;//视频时长
        private View lastGapView;//最后一个试图占位置，保持底bottom距离
        public KitchenRaidersViewHolder(View convertView) {
            super(convertView);
            leanToCookOneStyleIv = (ImageView)convertView.findViewById(R.id.lean_to_cook_one_style_iv);
            leanToCookKitchenRaidersTv = (TextView) convertView.findViewById(R.id.lean_to_cook_kitchen_raiders_tv);
            videoView = (View)convertView.findViewById(R.id.lean_to_cook_video_iv);
            videoTimeTv = (TextView)convertView.findViewById(R.id.video_show_video_length_tv);
            lastGapView =  (View)convertView.findViewById(R.id.last_gap_view);
        }
    }

    /**
     * Only mDataList is replaced; initData reads from it, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setDataList(List<MenuVideoBean.DataBean> list){
        this.mDataList = list;
        notifyDataSetChanged();
    }

}
