/*
 * Binds recommended recipe entries to cards showing a bold name, favourite and view counts, a
 * rounded first image, and a video badge that opens a playback prompt when the entry has a video.
 * onCreateViewHolder puts a freshly inflated typed holder into the inherited weak reference field
 * before calling the base method. initData reads rows from mDataList, which setDataList can
 * replace as a whole. The nested SpaceItemDecoration gives odd layout positions a left inset taken
 * from the screen width, and gives every item a bottom gap.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MenuInfoRecommendedRecipesAdapter extends BaseRecycleAdapter<MenuInfoRecommendData.DataBean> {

    /**
     * Rows are read from this list by initData. It starts empty, but the constructor replaces it
     * with the same list reference that is passed to the base constructor.
     */
    private List<MenuInfoRecommendData.DataBean> mDataList = new ArrayList<>();
    private Context mContext;

    public MenuInfoRecommendedRecipesAdapter(Context context, List<MenuInfoRecommendData.DataBean> mDatas) {
        super(context, mDatas, R.layout.item_menu_info_recommond_layout);
        mContext = context;
        this.mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The typed holder is built with the base class's inflater and layout id and stored in the
        // inherited holder field, before the base method runs.
        holder = new WeakReference<>(new MenuInfoRRMenuViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        // The cast works only because onCreateViewHolder always builds a MenuInfoRRMenuViewHolder.
        MenuInfoRRMenuViewHolder mHolder = (MenuInfoRRMenuViewHolder) holder;
        // Rows come from mDataList, so after setDataList the cards follow the new list.
        MenuInfoRecommendData.DataBean data = mDataList.get(position);
        mHolder.leanToCookCpNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mHolder.leanToCookCpNameTv.setText(data.getName());
        // Appending an empty string turns the count into text, because setText with a bare int is
        // treated as a string resource id.
        mHolder.favorCount.setText(data.getCollect_count() + "");
        mHolder.lookCountTv.setText(data.getPageviews() + "");

        // The badge's visibility is set in both branches, because rows are recycled and would
        // otherwise keep the previous entry's badge. A null or empty video string hides the badge.
        if (!TextUtils.isEmpty(data.getVideo())) {
            mHolder.videoIcon.setVisibility(View.VISIBLE);
            mHolder.videoIcon.setOnClickListener(createVideoClick(data));
            mHolder.videoTimeTv.setText(data.getVideoLong());
        } else {
            mHolder.videoIcon.setVisibility(View.GONE);
        }
        // A null or empty image list throws here. The exception is dropped, and this row is
        // cleared to the placeholder.
        try {
            String picUrl = data.getImages().get(0);
            // Loads a scaled variant of the first image URL, centre-cropped and then rounded with
            // a 6 dp corner. One placeholder covers both loading and failed loads, and dontAnimate
            // stops a fade when a row is rebound.
            Glide.with(mContext)
                    .load(ImageLoadUtil.getScaleTargetImageUrl(picUrl))
                    .transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6)))
                    .error(R.drawable.placeholder_menu_small_bg_icon)
                    .placeholder(R.drawable.placeholder_menu_small_bg_icon)
                    .dontAnimate()
                    .into(mHolder.leanToCookOneStyleIv);
        } catch (Exception e) {
            // Clearing cancels any Glide request still pending on this recycled view, so a late
            // result cannot replace the placeholder set next.
            Glide.clear(mHolder.leanToCookOneStyleIv);
            mHolder.leanToCookOneStyleIv.setImageResource(R.drawable.placeholder_menu_small_bg_icon);
        }
    }

    public List<MenuInfoRecommendData.DataBean> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the reference read by initData and redraws every row through notifyDataSetChanged.
     */
    public void setDataList(List<MenuInfoRecommendData.DataBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the card's child views once for each inflated row, so binding does not repeat
     * findViewById.
     */
    private static class MenuInfoRRMenuViewHolder extends RecycleHolder {

        private ImageView leanToCookOneStyleIv;
        private ImageView videoScIv;
        private TextView leanToCookCpNameTv;
        private TextView lookCountTv;
        private TextView favorCount;
        private View videoIcon;
        private TextView videoTimeTv;

        private MenuInfoRRMenuViewHolder(View view) {
            super(view);
            leanToCookOneStyleIv = (ImageView) view.findViewById(R.id.lean_to_cook_one_style_iv);
            videoScIv = (ImageView) view.findViewById(R.id.video_sc_iv);
            leanToCookCpNameTv = (TextView) view.findViewById(R.id.lean_to_cook_cp_name_tv);
            lookCountTv = (TextView) view.findViewById(R.id.look_count_tv);
            favorCount = (TextView) view.findViewById(R.id.favor_count);
            videoIcon = view.findViewById(R.id.lean_to_cook_video_iv);
            videoTimeTv = (TextView) view.findViewById(R.id.video_show_video_length_tv);
        }
    }

    /**
     * The listener captures this row's data, so a click plays the video bound to that row. The
     * context is cast to Activity, so the adapter must be built with an Activity context or the
     * click throws ClassCastException.
     */
    private View.OnClickListener createVideoClick(final MenuInfoRecommendData.DataBean data) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoUrl_empty = data.getVideo();
                DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity) mContext, videoUrl_empty);
            }
        };
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private Context context;

        public SpaceItemDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            int width = View.MeasureSpec.getSize(view.getMeasuredWidth());
            int height = View.MeasureSpec.getSize(view.getMeasuredHeight());
            // offset is the parent width left after two item widths, and targetGap also removes 20
            // dp on each side. For example, a 1080 px parent with 500 px items gives 80 px, and at
            // density 3.0 targetGap is 80 − 120 = −40.
            int offset = parent.getWidth() - view.getWidth() * 2;
            int targetGap = offset - StoreUtil.dip2px(context, 20) * 2;
            Log.e("ssssssssssssss", "targetGap===" + targetGap + "\nwidth==" + width + "\nheight==" + height);
            // The layout position decides the column: odd positions take the left inset.
            int position = parent.getChildLayoutPosition(view);
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            // The inset comes from the display width, not the parent. If 346 dp converts to 1038
            // px on a 1080 px screen, offset3 is 42 px.
            int w = wm.getDefaultDisplay().getWidth();
            int offset3 = w - StoreUtil.dip2px(context, 346);

            // items in the right-hand column get the remaining screen width as left gap
            if (position % 2 != 0) {
                outRect.left = offset3;
            }
            // Every item, in either column, gets a 10 dp bottom gap.
            outRect.bottom = StoreUtil.dip2px(context, 10);
        }
    }
}
