/*
 * Binds online-activity entries to RecyclerView rows: each row gets a rounded, center-cropped
 * banner sized to the screen, a title, an optional time line and one of three status panels.
 * initData reads the bean at the given position from the list passed to the constructor, and the
 * two day helpers turn the bean's start or end timestamp into a countdown label. The item width is
 * worked out on the first bind and reused for later rows. Rows are recycled, so each bind has to
 * reset what an earlier item left behind.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OnLineActBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OnLineActRcAdapter extends BaseRecycleAdapter<OnLineActBean.DataBean> {
    private Context mContext;
    /**
     * Pixel width used to request a scaled banner; 0 means not yet measured, and initData fills it
     * once.
     */
    private int mItemWidth = 0;
    /**
     * Same list object the base class receives, read by position in initData; the assignment keeps
     * the caller's list rather than a copy.
     */
    private List<OnLineActBean.DataBean> mDataList =new ArrayList<>();

    public OnLineActRcAdapter(Context mContext, List<OnLineActBean.DataBean> datas, int mLayoutId) {
        super(mContext, datas, mLayoutId);

        this.mContext = mContext;
        this.mDataList=datas;

    }

    /**
     * Puts a new MViewHolder for the inflated row into the inherited holder field, wrapped in a
     * WeakReference, then returns whatever the base implementation creates.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<>(new MViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }



    /**
     * The holder must be an MViewHolder, or the cast throws ClassCastException.
     */
    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {

        OnLineActBean.DataBean dataBean = mDataList.get(position);
        final MViewHolder mViewHolder = (MViewHolder) holder;

        // Measured lazily because a Context is needed; if 40dp comes to 120px on a 1080px-wide
        // screen, the width is 960.
        if (mItemWidth == 0){
            mItemWidth = DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext,40);
        }

      // A null picture object would throw here, before anything else in the row is set.
      String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(dataBean.getPicture().getPath(), mItemWidth);

        // Center-crop runs before the 8dp corner rounding, so the corners are cut from the cropped
        // image; one placeholder covers both loading and failure.
        Glide.with(mContext).load(picUrl).transform(new CenterCrop(mContext),new CornersTransform(mContext, StoreUtil
                    .dip2px(mContext,8))) .placeholder(R.drawable.placeholder_activity_bg_icon)
                    .error(R.drawable.placeholder_activity_bg_icon)
                .into(mViewHolder.itemOnlineActiviesIv);


        mViewHolder.onlineActTitleTv.setText(dataBean.getTitle());


        //设置时间
        if (!TextUtils.isEmpty(dataBean.getTime1())) {
            mViewHolder.onlineActDateTv.setText("活动时间：" + dataBean.getTime1());
        } else {
            // Cleared explicitly so a recycled row never keeps the previous activity's time.
            mViewHolder.onlineActDateTv.setText("");
        }


        //状态显示
        if (mDatas.get(position).getStatus().equals("PRE")) {//尚未开始,显示开始天数
            // Only PRE, NEW and DON change the panels, each showing one and hiding the other two;
            // any other status leaves them as the recycled row had them.
            mViewHolder.onlineActStateIng.setVisibility(View.GONE);
            mViewHolder.onlineActStateOver.setVisibility(View.GONE);
            mViewHolder.waitActLayout.setVisibility(View.VISIBLE);
            mViewHolder.waitTimeTv.setText(getActWaitDay(dataBean));
        } else if (mDatas.get(position).getStatus().equals("NEW")) {//进行中
            mViewHolder.onlineActStateIngDayTv.setText(getActPayDay(dataBean));
            mViewHolder.waitActLayout.setVisibility(View.GONE);
            mViewHolder.onlineActStateOver.setVisibility(View.GONE);
            mViewHolder.onlineActStateIng.setVisibility(View.VISIBLE);
        } else if (mDatas.get(position).getStatus().equals("DON")) {
            mViewHolder.waitActLayout.setVisibility(View.GONE);
            mViewHolder.onlineActStateIng.setVisibility(View.GONE);
            mViewHolder.onlineActStateOver.setVisibility(View.VISIBLE);
        }

        //设置间隔显示
        try {
            // Only the last row shows the trailing gap view; the catch swallows any exception from
            // this step.
            if (position == mDataList.size() - 1) {
                mViewHolder.lastGapView.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.lastGapView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    private static class MViewHolder extends RecyclerView.ViewHolder {
        public MViewHolder(View itemView) {
            super(itemView);
            itemOnlineActiviesIv = (ImageView) itemView.findViewById(R.id.item_online_activies_iv);
            onlineActStateIng = (LinearLayout) itemView.findViewById(R.id.online_act_state_ing);
            onlineActStateIngDayTv = (TextView) itemView.findViewById(R.id.online_act_state_ing_day_tv);
            onlineActStateOver = (LinearLayout) itemView.findViewById(R.id.online_act_state_over);
            onlineActTitleTv = (TextView) itemView.findViewById(R.id.online_act_title_tv);
            onlineActDateTv = (TextView) itemView.findViewById(R.id.online_act_date_tv);
            waitActLayout = (LinearLayout) itemView.findViewById(R.id.online_act_state_wait);
            waitTimeTv = (TextView) itemView.findViewById(R.id.online_act_state_wait_day_tv);
            lastGapView = itemView.findViewById(R.id.last_gap_view);

        }

        ImageView itemOnlineActiviesIv;

        LinearLayout onlineActStateIng;
        TextView onlineActStateIngDayTv;//进行中天数

        LinearLayout onlineActStateOver;


        TextView onlineActTitleTv;
        TextView onlineActDateTv;

        LinearLayout waitActLayout;
        TextView waitTimeTv;
        View lastGapView;

    }

    /**
     * Milliseconds become seconds, then division by 60, 60 and 24 truncates toward zero. A start
     * 36 hours away gives l = 129600 and a count of 1, so "1 天后开始"; at 10 hours the count is 0 and
     * the label is "不足1天".
     */
    private String getActWaitDay(OnLineActBean.DataBean bean) {

        long l = (bean.getStartDate() - System.currentTimeMillis()) / 1000;
        String day = l / 60 / 60 / 24 + "";

        if (l / 60 / 60 / 24 == 0) {

            day = "不足" + 1 + "天";
        } else {
            day = day + " 天后开始";
        }

        return day;

    }


    /**
     * Same calculation against the end date, giving "N 天后结束" or, when the count truncates to 0,
     * "距结束不足1天".
     */
    private String getActPayDay(OnLineActBean.DataBean bean) {


        long l = (bean.getEndDate() - System.currentTimeMillis()) / 1000;
        String day = l / 60 / 60 / 24 + "";

        if (l / 60 / 60 / 24 == 0) {

            day = "距结束不足" + 1 + "天";
        } else {
            day = day + " 天后结束";
        }

        return day;

    }
}
