/*
 * Binds recycler rows for activities. Each row shows a bold title, the text "活动时间 " (activity
 * time) followed by the item's time, and a rounded, centre-cropped picture loaded by Glide. The
 * picture is requested at a fixed width of 240 dp in pixels, computed once on the first bind and
 * reused for every later row.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 找活动
 */
public class LeanToCookActivitiesStyleRcAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {

    private Context mContext;
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();

    /**
     * Zero means not yet computed. It is set on the first bind and never recalculated afterwards.
     */
    private int mItemWidth = 0;

    public LeanToCookActivitiesStyleRcAdapter(Context context, int layoutRes, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, layoutRes);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Puts an ActivitiesViewHolder in the inherited holder field before delegating, so
        // initData can cast to that type.
        holder = new WeakReference<RecyclerView.ViewHolder>(new ActivitiesViewHolder(mInflater.inflate(layoutId,
                parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        ActivitiesViewHolder activitiesViewHolder = (ActivitiesViewHolder) holder;

        LeanToCookUIModelBean.DataBean.ShowProductListBean oneStyleBean = mDataList.get(position);

        activitiesViewHolder.leanToCookActivitiesTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        activitiesViewHolder.leanToCookActivitiesTitleTv.setText(oneStyleBean.getTitle());
        // Uses plain string concatenation, so a null time shows as the word null after the prefix.
        activitiesViewHolder.leanToCookActivitiesCityDateTv.setText("活动时间 " + oneStyleBean.getTime());
        // Every row uses the same 240 dp width. On a screen with density 3 that is 720 px.
        if (mItemWidth == 0) {
            mItemWidth = DisplayUtil.dip2px(mContext, 240);
        }
        // The picture path is rewritten into a URL that asks for the image scaled to mItemWidth. A
        // bean without a picture object throws here.
        String picUrlWidthSize = ImageLoadUtil.makeScaleTargetWidthPicUrl(oneStyleBean.getPicture().getPath(), mItemWidth);
        Glide.with(mContext)
                .load(picUrlWidthSize)
                .transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6)))
                .error(R.drawable.placeholder_menu_middle_bg_icon)
                .placeholder(R.drawable.placeholder_menu_middle_bg_icon)
                .dontAnimate()
                .into(activitiesViewHolder.leanToCookOneStyleIv);
    }

    /**
     * Replaces the list that initData reads and redraws all rows.
     */
    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's image view and its two text views so binding does not repeat findViewById
     * calls.
     */
    public static class ActivitiesViewHolder extends RecycleHolder {
        private ImageView leanToCookOneStyleIv;
        private TextView leanToCookActivitiesTitleTv;
        private TextView leanToCookActivitiesCityDateTv;

        public ActivitiesViewHolder(View convertView) {
            super(convertView);
            leanToCookOneStyleIv = (ImageView) convertView.findViewById(R.id.lean_to_cook_one_style_iv);
            leanToCookActivitiesTitleTv = (TextView) convertView.findViewById(R.id.lean_to_cook_activities_title_tv);
            leanToCookActivitiesCityDateTv = (TextView) convertView.findViewById(R.id.lean_to_cook_activities_city_date_tv);
        }
    }
}
