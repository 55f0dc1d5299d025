/*
 * Shows recommended recipes in a RecyclerView through the shared BaseRecycleAdapter.
 * onCreateViewHolder builds an MViewHolder with this layout's view lookups. initData fills it with
 * a bold name, collect and page-view counts, an optional video icon and a rounded, center-cropped
 * cover image. Tapping the video icon opens a playback hint dialog for that recipe's video, and
 * SpaceItemDecoration offsets items by the parity of their position.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuInfoRecommendData;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DefaultMenuRecommendedRecipeAdapter extends BaseRecycleAdapter<MenuInfoRecommendData.DataBean> {

    private Context mContext;
    private List<MenuInfoRecommendData.DataBean> mDataList = new ArrayList<>();

    public DefaultMenuRecommendedRecipeAdapter(Context context, List<MenuInfoRecommendData.DataBean> dataList) {
        super(context, dataList, R.layout.item_menu_info_recommond_layout);
        mContext = context;
        // mDataList takes the base adapter's mDatas reference, and initData reads rows from
        // mDataList, so replacing it through setDataList changes what gets bound.
        mDataList = mDatas;
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        MViewHolder mViewHolder = (MViewHolder) holder;
        final MenuInfoRecommendData.DataBean bean = mDataList.get(position);
        mViewHolder.leanToCookCpNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mViewHolder.leanToCookCpNameTv.setText(bean.getName());

        // Concatenating with an empty string makes a String, so the counts never reach the
        // resource-id form of setText.
        mViewHolder.favorCount.setText("" + bean.getCollect_count());
        mViewHolder.lookCountTv.setText("" + bean.getPageviews());

        // A non-empty video URL shows the icon, wires its click to this bean and shows the video
        // length; otherwise the icon is hidden.
        if (!TextUtils.isEmpty(bean.getVideo())) {
            mViewHolder.videoIcon.setVisibility(View.VISIBLE);
            mViewHolder.videoIcon.setOnClickListener(createVideoClick(bean));
            mViewHolder.videoTimeTv.setText(bean.getVideoLong());
        } else {
            mViewHolder.videoIcon.setVisibility(View.GONE);
        }

        String imageUrl = "";
        // A null or empty image list throws here; the exception is ignored and imageUrl stays the
        // empty string.
        try {
            imageUrl = bean.getImages().get(0);
        } catch (Exception e) {
        }
        // CenterCrop runs before CornersTransform, so the 6 dp corners are cut from the
        // already-cropped bitmap. The same drawable is used while loading and on error, and
        // dontAnimate drops the fade-in.
        Glide.with(mContext).load(ImageLoadUtil.getScaleTargetImageUrl(imageUrl)).transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6)))
                .error(R.drawable.placeholder_menu_small_bg_icon)
                .placeholder(R.drawable.placeholder_menu_small_bg_icon)
                .dontAnimate()
                .into(mViewHolder.leanToCookOneStyleIv);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is created here with this adapter's view lookups and stored, weakly
        // referenced, in the inherited holder field before the base method runs. initData casts
        // the holder it receives back to MViewHolder, so the two types must match.
        holder = new WeakReference(new MViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    private static class MViewHolder extends RecycleHolder {

        private ImageView leanToCookOneStyleIv;
        private View videoIcon;
        private TextView videoTimeTv;
        private ImageView videoScIv;
        private TextView leanToCookCpNameTv, favorCount, lookCountTv;

        private MViewHolder(View itemView) {
            super(itemView);
            leanToCookOneStyleIv = (ImageView) itemView.findViewById(R.id.lean_to_cook_one_style_iv);
            videoScIv = (ImageView) itemView.findViewById(R.id.video_sc_iv);
            leanToCookCpNameTv = (TextView) itemView.findViewById(R.id.lean_to_cook_cp_name_tv);
            lookCountTv = (TextView) itemView.findViewById(R.id.look_count_tv);
            favorCount = (TextView) itemView.findViewById(R.id.favor_count);
            videoIcon = itemView.findViewById(R.id.lean_to_cook_video_iv);
            videoTimeTv = (TextView) itemView.findViewById(R.id.video_show_video_length_tv);

        }
    }

    public List<MenuInfoRecommendData.DataBean> getDataList() {
        return mDataList;
    }

    public void setDataList(List<MenuInfoRecommendData.DataBean> dataList) {
        mDataList = dataList;
        this.notifyDataSetChanged();
    }

    /**
     * Each listener captures one bean, so the dialog gets that row's video URL. The cast requires
     * the adapter's Context to be an Activity; otherwise the click throws ClassCastException.
     */
    private View.OnClickListener createVideoClick(final MenuInfoRecommendData.DataBean bean) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity) mContext, bean.getVideo());
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private Context context;

        public SpaceItemDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int width  = View.MeasureSpec.getSize(view.getMeasuredWidth());
            int height = View.MeasureSpec.getSize(view.getMeasuredHeight());

            // 两列item之外剩余的宽度
            int parentWidth = parent.getWidth() - view.getWidth() * 2;

            //计算item之间应该的距离
            int target = parentWidth - StoreUtil.dip2px(context, 20) * 2;

            Log.e("ssssssssssssss", "targetGap===" + target + "\nwidth==" + width + "\nheight==" + height);
            // The left inset depends only on the parity of the layout position: even positions get
            // none, and odd ones get the display width minus 346 dp. For example, on a 1080 px
            // wide display where 346 dp converts to 1038 px, odd items are pushed 42 px to the
            // right. Every item gets a 10 dp bottom gap.
            int itemPosition = parent.getChildLayoutPosition(view);
            int realPosition = itemPosition;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int xPixels = wm.getDefaultDisplay().getWidth();
            int middle = xPixels - StoreUtil.dip2px(context,346);
            if (realPosition % 2 == 0) {
            } else {
                outRect.left = middle;
            }
            outRect.bottom = StoreUtil.dip2px(context, 10);
        }
    }
}
