/*
 * Binds kitchen tips entries into a two-column list of cards, each with a bold title, a rounded
 * cover, a duration label and a play icon that opens a DialogUtils dialog for the entry's URL. The
 * list that initData reads comes from the base adapter at construction and can be swapped through
 * setDataList, which redraws every row. The card width is worked out on the first bind and reused,
 * and a spacer below the card appears only for the last item.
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
import com.fq.android.fangtai.data.KitchenRaidersBean;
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

public class CookKitchenRaidersStyleRcAdapter extends BaseRecycleAdapter<KitchenRaidersBean.DataBean> {
    private List<KitchenRaidersBean.DataBean> mDataList = new ArrayList<>();//一种类型的视频集合
    private Activity mContext;
    private int mItemWidth = 0;
    public CookKitchenRaidersStyleRcAdapter(Activity context, int layoutId, List<KitchenRaidersBean.DataBean> datas) {
        super(context, datas, layoutId);
        this.mContext = context;
        // Uses the inherited mDatas, set by the base constructor, as the list that initData reads.
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder type stored here must match the KitchenRaidersViewHolder cast in initData.
        holder = new WeakReference<>(new KitchenRaidersViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        KitchenRaidersViewHolder viewHolder = (KitchenRaidersViewHolder) holder;
        KitchenRaidersBean.DataBean bean = mDataList.get(position);
        viewHolder.leanToCookKitchenRaidersTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewHolder.leanToCookKitchenRaidersTv.setText(bean.getTitle());
        // Rebound on each call since holders are reused; the listener keeps this row's bean, so
        // its URL is the one opened on a tap.
        viewHolder.videoView.setOnClickListener(makeVideoClickLister(bean));
        viewHolder.videoTimeTv.setText(bean.getTime());

        int defaultRes = R.drawable.placeholder_menu_middle_bg_icon;
        // Evaluated only on the first bind: a 720px screen with 54dp at 108px gives (720 - 108) /
        // 2 = 306px per column.
        if (mItemWidth == 0) {
            //两列，屏幕宽度减去边距后平分
            mItemWidth = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext,54))/2;
        }
        // Each item must have a non-null picture, since its path is read without a guard; the
        // corner value 6 and the placeholder are handed to GlideUtils together with the scaled
        // URL.
        GlideUtils.loadRoundedPic(mContext,
                ImageLoadUtil.makeScaleTargetWidthPicUrl(bean.getPicture().getPath(),mItemWidth),
                viewHolder.leanToCookOneStyleIv,defaultRes,6);

        try {
            // Shows the spacer for the final position and hides it for all others, so a recycled
            // holder never keeps a spacer it got while showing the last row.
            if (position == mDataList.size()-1) {
                //显示底部View
                viewHolder.lastGapView.setVisibility(View.VISIBLE);
            } else {
                //隐藏底部View
                viewHolder.lastGapView.setVisibility(View.GONE);
            }
        }catch (Exception e){}
    }

    private View.OnClickListener makeVideoClickLister(KitchenRaidersBean.DataBean bean) {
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
     * Replaces only the list used by initData and calls notifyDataSetChanged, so every visible row
     * is rebound from the new list.
     */
    public void setDataList(List<KitchenRaidersBean.DataBean> list){
        this.mDataList = list;
        notifyDataSetChanged();
    }

}
