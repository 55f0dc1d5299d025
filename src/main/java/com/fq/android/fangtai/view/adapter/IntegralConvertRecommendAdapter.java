/*
 * Cards for goods priced in points. Each card shows the title, the points paid, the original
 * points in a DiscardThePriceTextView and a picture with 8dp rounded corners. onCreateViewHolder
 * stores a ViewHolder in the inherited holder field before delegating, and initData casts to that
 * holder and reads the bean at the position from mDataList. The first card gets a 20dp left
 * margin; every other card gets the margin its layout was inflated with.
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
import com.fq.android.fangtai.data.IntegralConvertRecommendBean;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.utils.UIUtils;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;
import com.fq.android.fangtai.view.widget.DiscardThePriceTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 可兑换商品适配器
 */

public class IntegralConvertRecommendAdapter extends BaseRecycleAdapter<IntegralConvertRecommendBean.DataBean> {

    /**
     * After construction this refers to the base class's mDatas, so both names share one list, and
     * getDataList hands out that same list.
     */
    private List<IntegralConvertRecommendBean.DataBean> mDataList = new ArrayList<>();

    private Context mContext;

    public IntegralConvertRecommendAdapter(Context context, List<IntegralConvertRecommendBean.DataBean> dataList) {
        super(context, dataList, R.layout.item_integral_convert_recommend);
        this.mContext = context;
        this.mDataList = mDatas;
    }

    private static class ViewHolder extends RecycleHolder {
        private ImageView integralConvertRecommendIv;
        private TextView integralConvertRecommendNameTv;
        private TextView integralConvertRecommendNumTv;
        private DiscardThePriceTextView integralConvertRecommendBeforeNumTv;
        private LinearLayout ll_content;
        /**
         * Left margin of ll_content as inflated, captured once so initData can restore it on
         * recycled views.
         */
        private int defaultLeftMargin;

        public ViewHolder(View convertView) {
            super(convertView);
            integralConvertRecommendIv = (ImageView) convertView.findViewById(R.id.integral_convert_recommend_iv);
            integralConvertRecommendNameTv = (TextView) convertView.findViewById(R.id.integral_convert_recommend_name_tv);
            integralConvertRecommendNumTv = (TextView) convertView.findViewById(R.id.integral_convert_recommend_num_tv);
            integralConvertRecommendBeforeNumTv = (DiscardThePriceTextView) convertView.findViewById(R.id.integral_convert_recommend_before_num_tv);
            ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            defaultLeftMargin = ((ViewGroup.MarginLayoutParams) ll_content.getLayoutParams()).leftMargin;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference(
                new ViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IntegralConvertRecommendBean.DataBean bean = mDataList.get(position);
        viewHolder.integralConvertRecommendNameTv.setText(bean.getTitle());//设置商品名称
        viewHolder.integralConvertRecommendNumTv.setText(bean.getPaidIntegral() + "积分");//设置所需积分
        viewHolder.integralConvertRecommendBeforeNumTv.setText(bean.getIntegral() + "积分");//设置原积分
        // Each bean must carry a merchandise picture with a picture object, since the path is
        // reached through both without checks. getScaleTargetImageUrl then rewrites the path
        // before it is loaded.
        String path = bean.getMerchandisePicture().getPicture().getPath();
        path = ImageLoadUtil.getScaleTargetImageUrl(path);
        // The same placeholder drawable is shown while loading and on error, and dontAnimate turns
        // off Glide's default transition, so rows appear without fading.
        Glide.with(mContext).load(path)
                .transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 8.0F)))
                .dontAnimate()
                .error(R.drawable.placeholder_story_bg_icon).placeholder(R.drawable.placeholder_story_bg_icon)
                .into(viewHolder.integralConvertRecommendIv);//设置图片
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.ll_content.getLayoutParams();
        // For example, position 0 gets 20dp converted to pixels, while positions 1 and up get
        // defaultLeftMargin. Both cases are set because a holder recycled from position 0 would
        // otherwise keep the wider margin.
        lp.leftMargin = position == 0 ? UIUtils.dip2px(context, 20.0F) : viewHolder.defaultLeftMargin;
        viewHolder.ll_content.setLayoutParams(lp);
    }

    /**
     * 获取数据
     *
     * @return List<IntegralConvertRecommendBean.DataBean>
     */
    public List<IntegralConvertRecommendBean.DataBean> getDataList() {
        return mDataList;
    }

}
