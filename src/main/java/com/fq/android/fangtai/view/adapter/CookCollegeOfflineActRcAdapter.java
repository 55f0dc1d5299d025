/*
 * Binds offline cook-college activity entries into rows with a rounded cover image, a title, a
 * date range and an address. onCreateViewHolder registers the MViewHolder type that initData casts
 * to, and initData reads each item by position from the list passed to the constructor. makeDate
 * turns each millisecond timestamp into a dotted day string for the time line.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CookColleageBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CookCollegeOfflineActRcAdapter extends BaseRecycleAdapter<CookColleageBean.DataBean.ActivityListBean> {
    private List<CookColleageBean.DataBean.ActivityListBean> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Cover width in pixels, set to a fixed 240dp on the first bind; 0 marks it as not yet set.
     */
    private int mItemWidth = 0;
    public CookCollegeOfflineActRcAdapter(Context context, List<CookColleageBean.DataBean.ActivityListBean> mDatas) {
        super(context, mDatas, R.layout.item_cook_college_offline_act);
        this.mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Puts a new MViewHolder into the inherited holder field before delegating, matching the
        // cast in initData.
        holder = new WeakReference<>(new MViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        CookColleageBean.DataBean.ActivityListBean dataBean = mDataList.get(position);
        MViewHolder viewHolder = (MViewHolder) holder;

        if (mItemWidth == 0) {
            mItemWidth = DisplayUtil.dip2px(mContext,240);
        }
        // Reads the path through getPicture(), so each item needs a non-null picture; the URL is
        // scaled to the 240dp width, and the image is then cropped and rounded by 8dp.
        String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(dataBean.getPicture().getPath(),mItemWidth);
        Glide.with(mContext)
                .load(picUrl)
                .transform( new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 8)))
                .placeholder(R.drawable.placeholder_activity_bg_icon)
                .error(R.drawable.placeholder_activity_bg_icon)
                .into(viewHolder.offlineActPicIv);
        viewHolder.offlineActNameTv.setText(dataBean.getTitle());
        // Shows "活动时间 " followed by the start and end days joined by a hyphen, each formatted by
        // makeDate.
        viewHolder.offlineActTimeTv.setText("活动时间 "+makeDate(dataBean.getStartDate())+"-"+ makeDate(dataBean.getEndDate()));
        viewHolder.cookCollegeLoacalCityNameTv.setText(dataBean.getAddress());
    }
    /**
     * Treats time as milliseconds since the epoch and formats it as a four-digit year, two-digit
     * month and two-digit day separated by dots, in the device's default time zone; a new
     * formatter is built on each call.
     */
    private String makeDate(long time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }
    private static class MViewHolder extends RecyclerView.ViewHolder {
        ImageView offlineActPicIv ;
        TextView offlineActNameTv;
        TextView offlineActTimeTv;
        TextView cookCollegeLoacalCityNameTv;
        MViewHolder(View convertView) {
            super(convertView);
            offlineActPicIv = (ImageView)convertView.findViewById(R.id.offline_act_pic_iv);
            offlineActNameTv = (TextView)convertView.findViewById(R.id.offline_act_name_tv);
            offlineActTimeTv = (TextView)convertView.findViewById(R.id.offline_act_time_tv);
            cookCollegeLoacalCityNameTv = (TextView)convertView.findViewById(R.id.cook_college_loacal_city_name_tv);
        }
    }
}
