/*
 * Binds each store entry of a cook-college list into a row showing a rounded, center-cropped image
 * and the store name. The constructor hands the list to the base adapter with the row layout.
 * onCreateViewHolder creates the holder type that initData later casts to, and initData reads
 * items by position from the list the constructor received. The image width is worked out once on
 * the first bind and reused for every later row.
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
import java.util.ArrayList;
import java.util.List;

public class CookCollegeExperienceHallRcAdapter extends BaseRecycleAdapter<CookColleageBean.DataBean.StoreListBean> {
    private List<CookColleageBean.DataBean.StoreListBean> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Target image width in pixels; 0 means not yet computed, and it is filled in on the first
     * initData call.
     */
    private int mItemWidth = 0;
    public CookCollegeExperienceHallRcAdapter(Context context, List<CookColleageBean.DataBean.StoreListBean> mDatas) {
        super(context, mDatas, R.layout.item_cook_college_experience_hall);
        this.mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores a new MViewHolder in the inherited holder field before delegating; initData casts
        // whatever holder it is given to MViewHolder, so the two types must match.
        holder = new WeakReference<>(new MViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }
    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        CookColleageBean.DataBean.StoreListBean dataBean = mDataList.get(position);
        MViewHolder viewHolder = (MViewHolder) holder;
        // Worked out only once per adapter: with a 1080px screen where 40dp converts to 120px, the
        // width is 960px, and that value is reused for every row.
        if (mItemWidth == 0) {
            //屏幕宽度减去左右内边距
            mItemWidth = DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext,40);
        }
        // The image URL is rewritten for that width, then Glide crops it to fill the view and
        // rounds the corners by 8dp, showing the same placeholder while loading and on failure.
        String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(dataBean.getImage(), mItemWidth);
        Glide.with(mContext)
                .load(picUrl)
                .transform( new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 8)))
                .placeholder(R.drawable.placeholder_activity_bg_icon)
                .error(R.drawable.placeholder_activity_bg_icon)
                .into(viewHolder.collegeIv);
        viewHolder.collegeNameTv.setText(dataBean.getStoreName());
    }
    private static class MViewHolder extends RecyclerView.ViewHolder {
        ImageView collegeIv ;
        TextView collegeNameTv;
        MViewHolder(View convertView) {
            super(convertView);
            collegeIv = (ImageView)convertView.findViewById(R.id.cook_college_experience_hall_iv);
            collegeNameTv = (TextView)convertView.findViewById(R.id.cook_college_experience_hall_name_tv);
        }
    }
}
