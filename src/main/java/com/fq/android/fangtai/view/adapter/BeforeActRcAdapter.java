/*
 * Binds activity records to RecyclerView rows, showing a cropped, rounded banner, title, date
 * range, address and one of three status panels. onCreateViewHolder assigns an MViewHolder to the
 * inherited holder reference before the base class creates the holder, and initData casts to that
 * type. initData then picks the panel from the record's status string and fills it with a
 * whole-day countdown measured against the current clock.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.BeforeCookClassesActBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BeforeActRcAdapter extends BaseRecycleAdapter<BeforeCookClassesActBean.DataBean.ActivityListBean> {

    /**
     * Banner width in pixels, computed on the first bind and reused; zero means not yet computed.
     */
    private int mItemWidth = 0;
    private Context mContext;
    private String mCityName = "上海";
    private List<BeforeCookClassesActBean.DataBean.ActivityListBean> mDataList = new ArrayList<>();

    public BeforeActRcAdapter(Context context, List<BeforeCookClassesActBean.DataBean.ActivityListBean> mDatas) {
        super(context, mDatas, R.layout.item_before_activies_layout);
        mContext = context;
        // initData reads the bean from this reference but the status from the inherited mDatas, so
        // both are expected to hold the same records in the same order.
        mDataList = mDatas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built from the base class's mInflater and layoutId, with the parent passed but not
        // attached, and wrapped in a WeakReference. initData casts to MViewHolder, so the holder
        // the base returns must be this one.
        holder = new WeakReference<>(new MViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        BeforeCookClassesActBean.DataBean.ActivityListBean bean = mDataList.get(position);
        MViewHolder viewHolder = (MViewHolder) holder;
        if (mItemWidth == 0) {
            // Screen width minus 40dp. For example, a 1080 px screen where 40dp is 120 px gives
            // 960.
            mItemWidth = DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 40.0f);
        }
        // Requests an image scaled to that width, then center-crops it and rounds the corners by
        // 8dp; the placeholder covers both loading and failure.
        String config = ImageLoadUtil.makeScaleTargetWidthPicUrl(bean.getPicture().getPath(), mItemWidth);
        Glide.with(mContext).load(config).transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 8.0f))).placeholder(R.drawable.placeholder_activity_bg_icon).error(R.drawable.placeholder_activity_bg_icon).into(viewHolder.itemOnlineActiviesIv);
        viewHolder.onlineActTitleTv.setText(bean.getTitle());
        // Start and end are epoch milliseconds, formatted in the device's default time zone.
        viewHolder.onlineActDateTv.setText(makeActTime(bean.getStartDate()) + "-" + makeActTime(bean.getEndDate()));

        //	活动状态是否是 预期 未开始
        if (mDatas.get(position).getStatus().equals("PRE")) {
            viewHolder.onlineActStateIng.setVisibility(View.GONE);
            viewHolder.onlineActStateOver.setVisibility(View.GONE);
            viewHolder.waitActLayout.setVisibility(View.VISIBLE);
            viewHolder.waitTimeTv.setText(getActWaitDay(bean));
        } else if (mDatas.get(position).getStatus().equals("NEW")) { //新品   进行中
            viewHolder.onlineActStateIngDayTv.setText(getActPayDay(bean));
            viewHolder.waitActLayout.setVisibility(View.GONE);
            viewHolder.onlineActStateOver.setVisibility(View.GONE);
            viewHolder.onlineActStateIng.setVisibility(View.VISIBLE);
        } else if (mDatas.get(position).getStatus().equals("DON")) {
            viewHolder.waitActLayout.setVisibility(View.GONE);
            viewHolder.onlineActStateIng.setVisibility(View.GONE);
            viewHolder.onlineActStateOver.setVisibility(View.VISIBLE);
        }
        viewHolder.actCityTv.setText(bean.getAddress());
    }

    public void setCityName(String name) {
        this.mCityName = name;
        notifyDataSetChanged();
    }

    /**
     * 返回日期格式 XXXX年XX月XX日
     *
     * @param intervalTime 时间戳
     */
    private String makeActTime(long intervalTime) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared.
        SimpleDateFormat mMSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(intervalTime);
        return mMSimpleDateFormat.format(date);
    }

    private String getActWaitDay(BeforeCookClassesActBean.DataBean.ActivityListBean bean) {
        // Integer division truncates toward zero. A start 50 hours away gives 180000 s, then 50 h,
        // then 2 days. Anything under 24 hours, including up to a day past, gives 0 and the
        // under-one-day text.
        long curr = (bean.getStartDate() - System.currentTimeMillis()) / 1000;
        long hour = curr / 60 / 60;
        long remainDay = hour / 24;
        String dayStr = "" + remainDay;
        if (remainDay == 0) {
            dayStr = "不足1天";
        } else {
            dayStr += " 天后开始";
        }
        return dayStr;
    }

    private String getActPayDay(BeforeCookClassesActBean.DataBean.ActivityListBean bean) {
        // Same arithmetic against the end date: 23 hours left gives 0 and the under-one-day text,
        // and 49 hours gives 2.
        long curr = (bean.getEndDate() - System.currentTimeMillis()) / 1000;
        long hour = curr / 60 / 60;
        long remainDay = hour / 24;
        String dayStr = "" + remainDay;
        if (remainDay == 0) {
            dayStr = "距结束不足1天";
        } else {
            dayStr += " 天后结束";
        }
        return dayStr;
    }

    /**
     * Looks up the banner, title, date, address and three status panels once per inflated row.
     */
    private static class MViewHolder extends RecyclerView.ViewHolder {

        ImageView itemOnlineActiviesIv;
        LinearLayout onlineActStateIng;
        TextView onlineActStateIngDayTv;
        LinearLayout onlineActStateOver;
        TextView onlineActTitleTv;
        TextView onlineActDateTv;
        LinearLayout waitActLayout;
        TextView waitTimeTv;
        TextView actCityTv;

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
            actCityTv = (TextView) itemView.findViewById(R.id.before_act_city_name_tv);

        }
    }

}
