/*
 * Binds today's recommended dishes into rows of a fixed layout, through BaseRecycleAdapter, which
 * calls initData for each position. Each row shows a bold name, collect and view counts and the
 * first image, loaded with Glide through a URL-scaling helper and given rounded corners. initData
 * reads the adapter's own mDataList, and setDataList replaces that list and refreshes every row.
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
import com.fq.android.fangtai.data.RecommendedTodayBean;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecommendedTodayRcAdapter extends BaseRecycleAdapter<RecommendedTodayBean.DataBean> {
    private Context mContext;
    /**
     * This list is the one initData reads from. The constructor and setDataList both assign it.
     */
    private List<RecommendedTodayBean.DataBean> mDataList = new ArrayList<>();

    public RecommendedTodayRcAdapter(Context context, List<RecommendedTodayBean.DataBean> dataList) {
        super(context, dataList, R.layout.item_recommeded_today_list);
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ViewHolder(mInflater.inflate(layoutId, parent, false));
        this.holder = new WeakReference<RecyclerView.ViewHolder>(holder);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder)holder1;
        // The position indexes mDataList, so the list must hold at least position + 1 items.
        RecommendedTodayBean.DataBean dataBean = mDataList.get(position);
        holder.leanToCookCpNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.leanToCookCpNameTv.setText(dataBean.getName());
        holder.favorCount.setText(dataBean.getCollect_count() + "");
        holder.lookCountTv.setText(dataBean.getPageviews() + "");
        // The video marker is hidden on every bind, whatever the data.
        holder.videoIcon.setVisibility(View.GONE);

        // Only the first image is used. A null or empty images list throws here.
        String picUrl = dataBean.getImages().get(0);

        // The error and placeholder use the same small drawable. dontAnimate turns off Glide's
        // transition, so recycled rows swap images instantly.
        Glide.with(mContext).load(ImageLoadUtil.getScaleTargetImageUrl(picUrl))
                .transform(new CenterCrop(mContext),
                        new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6)))
                .error(R.drawable.placeholder_menu_small_bg_icon)
                .placeholder(R.drawable.placeholder_menu_small_bg_icon)
                .dontAnimate()
                .into(holder.leanToCookOneStyleIv);
    }

    /**
     * Looks up the row's views once, when the holder is created, so initData only casts and fills
     * them.
     */
    private static class ViewHolder extends RecycleHolder {
        private ImageView leanToCookOneStyleIv;
        private ImageView videoScIv;
        private View videoIcon;
        private TextView leanToCookCpNameTv;
        private TextView lookCountTv;
        private TextView favorCount;

        private ViewHolder(View view) {
            super(view);
            leanToCookOneStyleIv = view.findViewById(R.id.lean_to_cook_one_style_iv);
            videoScIv = view.findViewById(R.id.video_sc_iv);
            leanToCookCpNameTv = view.findViewById(R.id.lean_to_cook_cp_name_tv);
            lookCountTv = view.findViewById(R.id.look_count_tv);
            favorCount = view.findViewById(R.id.favor_count);
            videoIcon = view.findViewById(R.id.lean_to_cook_video_iv);
        }
    }

    /**
     * Swaps in a new list reference and redraws every row. Later changes to that list show on the
     * next redraw or rebind.
     */
    public void setDataList(List<RecommendedTodayBean.DataBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }
}
