/*
 * Binds featured product entries into rows whose layout holds a big and a small variant, showing
 * the big one at positions 0 and 3 and the small one everywhere else. The holder remembers which
 * variant is visible, and its name, info and image accessors all act on that variant. For that
 * reason showBigOrSmallLayout must run before the setters on every bind. Taps are forwarded, with
 * the tapped entry, to an optional item listener.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreHomeDefBean;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页功能模块中的常规模块，第 0 项和第 3 项使用大布局
 */

public class StoreHomeOneStyleMenuAdapter extends BaseRecycleAdapter<StoreHomeDefBean.DataBean.FeaturedProductListBean> {
    private Context mContext;

    private StoreHomeDefOLAdapter.OnItemItemClickListener mOnItemItemClickLitener;
    /**
     * The constructor replaces this initializer with the caller's list, so it is the same list
     * object passed to the base class.
     */
    private List<StoreHomeDefBean.DataBean.FeaturedProductListBean> mDataList = new ArrayList<>();

    public StoreHomeOneStyleMenuAdapter(Context context, int layoutId, List<StoreHomeDefBean.DataBean.FeaturedProductListBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
        mDataList = mDatas;
        setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener is read at tap time; while it is null, taps are ignored.
                if (mOnItemItemClickLitener != null) {
                    mOnItemItemClickLitener.onItemItemClick(position, mDataList.get(position));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is stored in the inherited weak-reference field before the base class's
        // onCreateViewHolder is called and its result returned.
        holder = new WeakReference<>(new MOneStyleMenuHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        MOneStyleMenuHolder holder1 = (MOneStyleMenuHolder) holder;
        StoreHomeDefBean.DataBean.FeaturedProductListBean itemData = mDataList.get(position);
        // Only the absolute positions 0 and 3 get the big layout; with six items, rows 0 and 3 are
        // big and rows 1, 2, 4 and 5 are small. Recycled holders may have shown the big variant
        // before, so the else branch must reset them.
        if (position == 0 || position == 3) {
            holder1.showBigOrSmallLayout(true);
        } else {
            holder1.showBigOrSmallLayout(false);
        }
        // This runs after the variant switch, so the text goes into the visible views.
        holder1.setName(itemData.getProductShowName());
        holder1.setInfo(itemData.getRemark());
        // getPicIv returns the image of the current variant, so the picture loads into the visible
        // view, with the same drawable as placeholder and error image.
        Glide.with(mContext)
                .load(itemData.getImgUrl())
                .error(R.drawable.shopping_zwt)
                .placeholder(R.drawable.shopping_zwt)
                .dontAnimate()
                .into(holder1.getPicIv());
    }

    public void setOnItemItemClickListener(StoreHomeDefOLAdapter.OnItemItemClickListener mOnItemClickLitener) {
        this.mOnItemItemClickLitener = mOnItemClickLitener;
    }

    public List<StoreHomeDefBean.DataBean.FeaturedProductListBean> getDataList() {
        return mDataList;
    }


    private class MOneStyleMenuHolder extends RecycleHolder {
        private View bigLayout;
        private View smallLayout;
        /**
         * Set by showBigOrSmallLayout and read by setName, setInfo and getPicIv; it starts false,
         * so before the first switch the setters target the small variant.
         */
        private boolean isBigLayout;

        private TextView bigNameTv;
        private TextView bigInfoTv;
        private ImageView bigPicIv;

        private TextView smallNameTv;
        private TextView smallInfoTv;
        private ImageView smallPicIv;

        public MOneStyleMenuHolder(View view) {
            super(view);
            bigLayout = (View) view.findViewById(R.id.store_home_rq_big_layout);
            smallLayout = (View) view.findViewById(R.id.store_home_rq_small_layout);

            bigNameTv = (TextView) view.findViewById(R.id.store_home_rq_big_name_tv);
            bigInfoTv = (TextView) view.findViewById(R.id.store_home_rq_big_sm_tv);
            bigPicIv = (ImageView) view.findViewById(R.id.store_home_rq_big_iv);

            smallNameTv = (TextView) view.findViewById(R.id.store_home_rq_small_name_tv);
            smallInfoTv = (TextView) view.findViewById(R.id.store_home_rq_small_sm_tv);
            smallPicIv = (ImageView) view.findViewById(R.id.store_home_rq_small_iv);
        }

        public void showBigOrSmallLayout(boolean isBig) {
            isBigLayout = isBig;
            // Only one variant is visible at a time, and the hidden one is GONE so it takes no
            // space in the row.
            if (isBig) {
                smallLayout.setVisibility(View.GONE);
                bigLayout.setVisibility(View.VISIBLE);
            } else {
                bigLayout.setVisibility(View.GONE);
                smallLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Writes only into the variant selected by isBigLayout; the hidden variant keeps whatever
         * text an earlier bind left there.
         */
        public void setName(String name) {
            if (isBigLayout) {
                bigNameTv.setText(name);
            } else {
                smallNameTv.setText(name);
            }
        }

        public void setInfo(String info) {
            if (isBigLayout) {
                bigInfoTv.setText(info);
            } else {
                smallInfoTv.setText(info);
            }
        }

        public ImageView getPicIv() {
            if (isBigLayout) {
                return bigPicIv;
            } else {
                return smallPicIv;
            }
        }
    }
}
