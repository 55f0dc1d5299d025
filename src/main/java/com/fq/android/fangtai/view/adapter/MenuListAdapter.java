/*
 * Binds recipe list entries to cards with a bold name, favourite and view counts, and a rounded
 * cover image; the video badge is always hidden. The cover URL is built for a target width that is
 * computed once from the screen width, cached in mItemWidth, and reused for every later row.
 * onCreateViewHolder puts a new typed holder into the inherited weak reference field before
 * calling the base method.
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
import com.fq.android.fangtai.model.MenuListBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MenuListAdapter extends BaseRecycleAdapter<MenuListBean.DataBean> {

    /**
     * Card width in pixels. It stays zero until the first bind computes it, and after that it is
     * not recomputed.
     */
    private int mItemWidth = 0;
    private List<MenuListBean.DataBean> mDataList = new ArrayList<>();

    private Context mContext;

    public MenuListAdapter(Context context, List<MenuListBean.DataBean> mDatas) {
        super(context, mDatas, R.layout.item_lean_to_cook_cp_style);
        mContext = context;
        this.mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the typed holder with the base class's inflater and layout id, then hands off to
        // the base method.
        holder = new WeakReference<>(new CPStyleViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        CPStyleViewHolder mHolder = (CPStyleViewHolder) holder;
        MenuListBean.DataBean data = mDataList.get(position);
        mHolder.leanToCookCpNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mHolder.leanToCookCpNameTv.setText(data.getName());
        // Appending an empty string makes the count text, so setText does not treat the int as a
        // resource id.
        mHolder.favorCount.setText(data.getCollect_count() + "");
        mHolder.lookCountTv.setText(data.getPageviews() + "");
        // The badge is hidden on every bind, so a recycled row never shows it.
        mHolder.videoIcon.setVisibility(View.GONE);

        // An empty default means a null or empty image list reaches the URL builder as an empty
        // string instead of throwing on get(0).
        String picUrl = "";
        if (data.getImages() != null && data.getImages().size() > 0) {
            picUrl = data.getImages().get(0);
        }
        // Two cards share the screen width minus 54 dp of margins. For example, a 1080 px screen
        // at density 3.0 gives (1080 − 162) / 2 = 459 px.
        if (mItemWidth == 0) {
            mItemWidth = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 54)) / 2;
        }
        // Loads the cover at the cached width, centre-cropped and rounded with a 6 dp corner. The
        // same placeholder is used while loading and on error.
        Glide.with(mContext)
                .load(ImageLoadUtil.makeScaleTargetWidthPicUrl(picUrl, mItemWidth))
                .transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6)))
                .error(R.drawable.placeholder_menu_small_bg_icon)
                .placeholder(R.drawable.placeholder_menu_small_bg_icon)
                .dontAnimate()
                .into(mHolder.leanToCookOneStyleIv);
    }

    private static class CPStyleViewHolder extends RecycleHolder {

        private ImageView leanToCookOneStyleIv;
        private ImageView videoScIv;
        private TextView leanToCookCpNameTv;
        private TextView lookCountTv;
        private TextView favorCount;
        private View videoIcon;

        private CPStyleViewHolder(View view) {
            super(view);
            leanToCookOneStyleIv = (ImageView) view.findViewById(R.id.lean_to_cook_one_style_iv);
            videoScIv = (ImageView) view.findViewById(R.id.video_sc_iv);
            leanToCookCpNameTv = (TextView) view.findViewById(R.id.lean_to_cook_cp_name_tv);
            lookCountTv = (TextView) view.findViewById(R.id.look_count_tv);
            favorCount = (TextView) view.findViewById(R.id.favor_count);
            videoIcon = view.findViewById(R.id.lean_to_cook_video_iv);
        }
    }
}
