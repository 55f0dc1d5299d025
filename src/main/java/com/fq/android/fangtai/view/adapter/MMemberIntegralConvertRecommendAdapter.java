/*
 * Shows points-exchange products in a RecyclerView list. Each row has a rounded cover image, a
 * title, the paid price and the original price, both suffixed with 积分. The adapter keeps its own
 * reference to the list it is given, binds rows from it in initData, and exposes it through
 * getDataList. onCreateViewHolder creates the ViewHolder that initData later casts back.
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
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;
import com.fq.android.fangtai.view.widget.DiscardThePriceTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MMemberIntegralConvertRecommendAdapter extends BaseRecycleAdapter<MemberPointsICRBean.DataBean.ShowProductListBean> {


    private Context mContext;
    /**
     * Starts empty, but the constructor replaces it with the same list object passed to the base
     * adapter, so both read the caller's list.
     */
    private List<MemberPointsICRBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();

    public MMemberIntegralConvertRecommendAdapter(Context context, List<MemberPointsICRBean.DataBean.ShowProductListBean> data) {
        super(context, data, R.layout.item_member_integral_convert_recommend);
        mContext = context;
        mDataList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must create the ViewHolder type that initData casts to.
        holder = new WeakReference<RecyclerView.ViewHolder>(new ViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        // The cast requires the holder created in onCreateViewHolder.
        final ViewHolder mHolder = (ViewHolder) holder;
        MemberPointsICRBean.DataBean.ShowProductListBean bean = mDataList.get(position);
        mHolder.integralConvertRecommendNameTv.setText(bean.getTitle());
        // Prices are concatenated with 积分; for paid price 300 and price 500 the two views read
        // 300积分 and 500积分.
        mHolder.integralConvertRecommendNumTv.setText(bean.getPaidPrice() + "积分" );
        mHolder.integralConvertRecommendBeforeNumTv.setText(bean.getPrice() + "积分" );

        // getPicture() is dereferenced directly, so every bean shown must carry a picture object;
        // its path is rewritten by ImageLoadUtil before loading.
        String url = bean.getPicture().getPath();
        url = ImageLoadUtil.getScaleTargetImageUrl(url);
        // dontAnimate skips Glide's fade, so a recycled row switches straight to the new image;
        // the crop happens before the 8 dp corners are rounded.
        Glide.with(mContext)
                .load(url)
                .transform(new CenterCrop(mContext),
                        new CornersTransform(mContext, StoreUtil.dip2px(mContext, 8)))
                .dontAnimate()
                .error(R.drawable.placeholder_cook_menu_pic)
                .placeholder(R.drawable.placeholder_cook_menu_pic)
                .into(mHolder.integralConvertRecommendIv);
    }

    /**
     * Returns the live list rather than a copy, so callers changing it must notify the adapter.
     */
    public List<MemberPointsICRBean.DataBean.ShowProductListBean> getDataList() {
        return mDataList;
    }

    /**
     * Caches the row's child views, found once when the row is inflated.
     */
    private static class ViewHolder extends RecycleHolder {
        private TextView integralConvertRecommendNameTv;
        private TextView integralConvertRecommendNumTv;
        private DiscardThePriceTextView integralConvertRecommendBeforeNumTv;
        private LinearLayout ll_content;
        private ImageView integralConvertRecommendIv;

        public ViewHolder(View convertView) {
            super(convertView);
            integralConvertRecommendIv = (ImageView) convertView
                    .findViewById(R.id.integral_convert_recommend_iv);
            integralConvertRecommendNameTv = (TextView) convertView
                    .findViewById(R.id.integral_convert_recommend_name_tv);
            integralConvertRecommendNumTv = (TextView) convertView
                    .findViewById(R.id.integral_convert_recommend_num_tv);
            integralConvertRecommendBeforeNumTv = (DiscardThePriceTextView) convertView
                    .findViewById(R.id.integral_convert_recommend_before_num_tv);
            ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
        }
    }
}
