/*
 * Binds the today's-recommendation list, where each item shows its getSelectoneval text as a title
 * and a picture. The constructor fills mCachePiC once, mapping five meal titles to bundled
 * drawables. For each row, bindIndexData shows the matching drawable when the title is a key. Only
 * when it is not does Glide request a network picture sized to 240 dp. Holders are created in
 * onCreateViewHolder and stored in the inherited holder field before the base class is called.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 今日推荐
 */
public class LeanToCookRecommendedTodayRcAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {
    private Context mContext;
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();
    private int mItemWidth = 0;
    /**
     * Keys are exact title strings and values are drawable resource ids; any other title falls
     * back to the network picture.
     */
    private Map<String, Integer> mCachePiC = new HashMap<>();

    public LeanToCookRecommendedTodayRcAdapter(Context context, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, R.layout.item_lean_to_cook_recommended_today);
        mContext = context;
        mDataList = mDatas;
        loadIcon(context);
    }

    private void loadIcon(Context context) {

        mCachePiC.put("早餐", R.drawable.recommended_today_breakfast_icon);
        mCachePiC.put("早午餐", R.drawable.recommended_today_brunch_icon);
        mCachePiC.put("午餐", R.drawable.recommended_today_lunch_icon);
        mCachePiC.put("下午茶", R.drawable.recommended_today_afternoon_tea_icon);
        mCachePiC.put("晚餐", R.drawable.recommended_today_dinner_icon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecycleHolder>(new ViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    private static class ViewHolder extends RecycleHolder {
        private TextView titleTv;
        private ImageView picIv;

        public ViewHolder(View convertView) {
            super(convertView);
            picIv = convertView.findViewById(R.id.lean_to_cook_rec_today_iv);
            titleTv = convertView.findViewById(R.id.lean_to_cook_rec_today_title_tv);
        }
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        LeanToCookUIModelBean.DataBean.ShowProductListBean bean = mDataList.get(position);

        viewHolder.titleTv.setText(bean.getSelectoneval());

        // 240 dp is converted to pixels once and reused for every later row.
        if (mItemWidth == 0) {
            mItemWidth = DisplayUtil.dip2px(mContext, 240);
        }

        // For example, a title of "午餐" shows the lunch drawable and starts no download. An empty
        // title, or one not in the map, falls through to the URL load, which uses the small
        // placeholder both while loading and on error.
        if (!bindIndexData(viewHolder, bean.getSelectoneval())) {
            String showPicUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(bean.getPicture().getPath(), mItemWidth);
            Glide.with(mContext).load(showPicUrl).dontAnimate().placeholder(R.drawable.placeholder_menu_small_bg_icon).error(R.drawable.placeholder_menu_small_bg_icon).into(viewHolder.picIv);
        }
    }

    /**
     * Returns true only when the title is non-empty and is a key of mCachePiC; otherwise it leaves
     * the view untouched and returns false.
     */
    private boolean bindIndexData(ViewHolder viewHolder, String title) {
        boolean cache = false;
        if (!TextUtils.isEmpty(title) && mCachePiC.containsKey(title)) {
            // Clearing first cancels any Glide request still bound to this recycled view, so that
            // request cannot later replace the local icon.
            Glide.clear(viewHolder.picIv);
            viewHolder.picIv.setImageResource(mCachePiC.get(title));
            cache = true;
        }
        return cache;
    }

    /**
     * Replaces the list that initData reads and redraws every row.
     */
    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }
}
