/*
 * Binds reward products that can be redeemed with points into a RecyclerView row layout: a rounded
 * product picture, a title, the points price and the original price in points. The list passed to
 * the constructor is kept as mDataList, and initData reads each row's bean from it by position.
 * The view holder records the content container's starting left margin when it is built. Each bind
 * then either widens that margin for the first row or puts the recorded value back, because
 * recycled holders carry over whatever margin they were last given.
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
import com.fq.android.fangtai.data.MemberPointsICRBean;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.utils.UIUtils;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;
import com.fq.android.fangtai.view.widget.DiscardThePriceTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MemberIntegralConvertRecommendAdapter extends BaseRecycleAdapter<MemberPointsICRBean.DataBean.ShowProductListBean> {

    private List<MemberPointsICRBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();
    private Context                                                mContext;

    public MemberIntegralConvertRecommendAdapter(Context context, List<MemberPointsICRBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, R.layout.item_integral_convert_recommend);
        mContext = context;
        mDataList = mDatas;
    }

    /**
     * Builds the row holder from the inflated item layout and puts it in the inherited
     * weak-reference holder field, then defers to the base implementation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<>(new ViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder pHolder = (ViewHolder) holder;
        MemberPointsICRBean.DataBean.ShowProductListBean bean = mDataList.get(position);
        pHolder.integralConvertRecommendNameTv.setText(bean.getTitle());
        // The paid price and the original price each get the same points suffix; the original
        // price goes into a DiscardThePriceTextView.
        pHolder.integralConvertRecommendNumTv.setText(bean.getPaidPrice() + "积分");
        pHolder.integralConvertRecommendBeforeNumTv.setText(bean.getPrice() + "积分");
        // Each bean must carry a picture object, because its path is read without a check.
        String path = bean.getPicture().getPath();
        path = ImageLoadUtil.getScaleTargetImageUrl(path);
        // The picture is center-cropped and then given 8 dp rounded corners, in that order. The
        // same placeholder drawable is shown while loading and on error, and dontAnimate makes the
        // image appear without a transition.
        Glide.with(mContext)
                .load(path)
                .transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 8)))
                .dontAnimate()
                .error(R.drawable.placeholder_cook_menu_pic)
                .placeholder(R.drawable.placeholder_cook_menu_pic)
                .into(pHolder.integralConvertRecommendIv);
        // Only the item at position 0 gets the extra 20 dp left margin, which shifts the start of
        // the list; other positions get the layout's own margin back.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) pHolder.ll_content.getLayoutParams();
        if (position == 0) {
            lp.leftMargin = UIUtils.dip2px(context, 20);
        } else {
            // Restoring the recorded margin matters for reuse. A holder first bound at position 0
            // and later rebound at position 5 would otherwise keep the 20 dp margin.
            lp.leftMargin = pHolder.defaultLeftMargin;
        }
        // Setting the params again is what applies the changed margin; editing the object alone
        // does not trigger a new layout.
        pHolder.ll_content.setLayoutParams(lp);
    }

    /**
     * Returns the list given to the constructor itself, not a copy, so changes made through it
     * show up on later binds.
     */
    public List<MemberPointsICRBean.DataBean.ShowProductListBean> getDataList() {
        return mDataList;
    }

    private static class ViewHolder extends RecycleHolder {

        private ImageView             integralConvertRecommendIv;
        private TextView              integralConvertRecommendNameTv;
        private TextView              integralConvertRecommendNumTv;
        private DiscardThePriceTextView integralConvertRecommendBeforeNumTv;
        private LinearLayout ll_content;
        /**
         * Read once from the freshly inflated layout, before any bind has changed the margin, so
         * it always holds the XML value.
         */
        private final int defaultLeftMargin;

        public ViewHolder(View convertView) {
            super(convertView);
            integralConvertRecommendIv = (ImageView) convertView.findViewById(R.id.integral_convert_recommend_iv);
            integralConvertRecommendNameTv = (TextView) convertView.findViewById(R.id.integral_convert_recommend_name_tv);
            integralConvertRecommendNumTv = (TextView) convertView.findViewById(R.id.integral_convert_recommend_num_tv);
            integralConvertRecommendBeforeNumTv = (DiscardThePriceTextView) convertView.findViewById(R.id.integral_convert_recommend_before_num_tv);
            ll_content = (LinearLayout)convertView.findViewById(R.id.ll_content);
            defaultLeftMargin = ((ViewGroup.MarginLayoutParams) ll_content.getLayoutParams()).leftMargin;
        }
    }
}
