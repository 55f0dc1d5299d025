/*
 * Binds a mixed list of recipe-page entries into one recycled item layout that holds every
 * possible style, and picks which sub-layout each row shows. onCreateViewHolder builds a
 * CPStyleViewHolder that caches all sub-views. initData takes the bean at the position from
 * mDataList and hands it to chooseStyle. chooseStyle hides the optional layouts and dispatches on
 * the bean's template ID to one show method. Each show method sets the menu layout's visibility
 * and fills its own views, loading images through Glide with center crop and 6dp rounded corners.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.MediaUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookCPStyleRcAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {
    private Context mContext;
    /**
     * Target width in pixels for menu images; 0 means not yet computed, and showMenu fills it on
     * first use and then reuses it for every later item.
     */
    private int mItemWidth = 0;

    /**
     * The list initData indexes; the constructor and setDataList assign the caller's list object
     * to it rather than copying its items.
     */
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();

    public LeanToCookCPStyleRcAdapter(Context context, int layoutId, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // initData casts every holder to CPStyleViewHolder, so the holder placed in the inherited
        // weak-reference field here must be of that type before the base method runs.
        holder = new WeakReference<RecycleHolder>(new CPStyleViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        CPStyleViewHolder viewHolder = (CPStyleViewHolder) holder;
        // Reads from this adapter's own mDataList, the field that setDataList swaps, so the
        // position must be in range for that list.
        LeanToCookUIModelBean.DataBean.ShowProductListBean bean = mDataList.get(position);
        chooseStyle(viewHolder, bean ,position);
    }

    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> list){
        mDataList = list;
        // Full refresh: every visible row is bound again through initData, so chooseStyle runs
        // once more for each.
        notifyDataSetChanged();
    }

    /**
     * Caches every sub-view of the shared item layout once per inflation, so binding never
     * searches the view tree again; all style groups live in the same holder and are switched only
     * by visibility.
     */
    private static class CPStyleViewHolder extends RecycleHolder {
        private View menuStyle;
        private ImageView leanToCookOneStyleIv;
        private ImageView videoScIv;
        private TextView leanToCookCpNameTv;
        private TextView lookCountTv;
        private TextView favorCount;
        private View videoIcon;
        private TextView videoLongTv;


        //两种不固定样式
        private View oneStyle;
        private TextView oneStyleTitleTv;
        private TextView oneStyleBtTv;

        private View twoStyle;
        private TextView twoStyleTitleTv;
        private TextView twoStyleBtTv;
        //积分商城
        private View pointShopStyle;
        private ImageView pointShopIv;
        private TextView pointShopNameTv;
        private TextView pointShopNumTv;

        //CFG VV短视频推荐
        View leanToCookCfgvLayout;
        ImageView leanToCookCfgvIv;
        TextView leanToCookCfgvNameTv;
        View leanToCookCfgvVideoIv;
        TextView videoShowVideoLengthTv;

        //活动图片
        /**
         templateId = 4 表示是活动页面
         */
        View leanToCookActLayout;
        ImageView leanToCookActIv;

        private CPStyleViewHolder(View view) {
            super(view);
            menuStyle = view.findViewById(R.id.lean_to_cook_act_style_menu_layout);
            leanToCookOneStyleIv = (ImageView) view.findViewById(R.id.lean_to_cook_one_style_iv);
            videoScIv = (ImageView) view.findViewById(R.id.video_sc_iv);
            leanToCookCpNameTv = (TextView) view.findViewById(R.id.lean_to_cook_cp_name_tv);
            lookCountTv = (TextView) view.findViewById(R.id.look_count_tv);
            favorCount = (TextView) view.findViewById(R.id.favor_count);
            videoIcon = view.findViewById(R.id.lean_to_cook_video_iv);
            videoLongTv = (TextView) view.findViewById(R.id.video_show_video_length_tv);

            oneStyle = view.findViewById(R.id.lean_to_cook_act_style_one_layout);
            oneStyleTitleTv = (TextView) view.findViewById(R.id.lean_to_cook_act_style_one_title_tv);
            oneStyleBtTv = (TextView) view.findViewById(R.id.lean_to_cook_act_style_one_bt_tv);

            twoStyle = view.findViewById(R.id.lean_to_cook_act_style_two_layout);
            twoStyleTitleTv = (TextView) view.findViewById(R.id.lean_to_cook_act_style_two_title_tv);
            twoStyleBtTv = (TextView) view.findViewById(R.id.lean_to_cook_act_style_two_bt_tv);

            pointShopStyle = view.findViewById(R.id.lean_to_cook_point_shop_ll);
            pointShopIv = (ImageView) view.findViewById(R.id.lean_to_cook_point_shop_iv);
            pointShopNameTv = (TextView) view.findViewById(R.id.lean_to_cook_point_shop_name_tv);
            pointShopNumTv = (TextView) view.findViewById(R.id.lean_to_cook_point_shop_point_num_tv);

            leanToCookCfgvLayout = view.findViewById(R.id.lean_to_cook_cfgv_layout);
            leanToCookCfgvIv = (ImageView) view.findViewById(R.id.lean_to_cook_cfgv_iv);
            leanToCookCfgvNameTv = (TextView) view.findViewById(R.id.lean_to_cook_cfgv_name_tv);
            leanToCookCfgvVideoIv = view.findViewById(R.id.lean_to_cook_cfgv_video_iv);
            // Looks up the same ID as videoLongTv, and findViewById returns the first match under
            // this view, so both fields reference the same TextView.
            videoShowVideoLengthTv = (TextView) view.findViewById(R.id.video_show_video_length_tv);

            leanToCookActLayout = view.findViewById(R.id.lean_to_cook_act_layout);
            leanToCookActIv = (ImageView) view.findViewById(R.id.lean_to_cook_act_iv);

        }
    }

    private void chooseStyle(CPStyleViewHolder viewHolder, LeanToCookUIModelBean.DataBean.ShowProductListBean bean , int position) {

        // Holders are reused across positions, so every optional layout is hidden first; otherwise
        // a row recycled from a point-shop item would keep that layout under an activity item. The
        // menu layout is not reset here because each show method sets its visibility itself.
        viewHolder.oneStyle.setVisibility(View.GONE);
        viewHolder.twoStyle.setVisibility(View.GONE);
        viewHolder.pointShopStyle.setVisibility(View.GONE);
        viewHolder.leanToCookCfgvLayout.setVisibility(View.GONE);
        viewHolder.leanToCookActLayout.setVisibility(View.GONE);
        // Template ID 1 is the single-image card, 2 the points shop, 3 the short video and 4 the
        // activity image; 5 and any unlisted value fall back to the recipe layout, so an unknown
        // ID still renders.
        switch (bean.getTempleteId()){
            case 1 : //单图
                showOneStyle(viewHolder , bean ,position);
                break;
            case 2 :  //积分商城
                showPointShop(viewHolder , bean);
                break;
            case 3 : //CFGV短视频推荐
                showCFGV(viewHolder , bean);
                break;
            case 4: //活动
                showAct(viewHolder,bean);
                break;
            case 5: //菜谱
                showMenu(viewHolder, bean);
                break;
            default:
                showMenu(viewHolder, bean);
                break;
        }
    }

    /**
     * 显示单图样式，奇偶位置交替使用两种背景
     */
    private void showOneStyle(CPStyleViewHolder viewHolder, LeanToCookUIModelBean.DataBean.ShowProductListBean bean , int position)
    {
        // Alternates by adapter position: positions 0 and 2 use the first layout and background,
        // positions 1 and 3 use the second, so neighbouring single-image cards differ even when
        // their data is alike.
        if(position % 2 == 0)
        {
            viewHolder.oneStyle.setBackgroundResource(R.drawable.lean_to_cook_act_style_one_bg);
            viewHolder.menuStyle.setVisibility(View.GONE);
            viewHolder.oneStyle.setVisibility(View.VISIBLE);
            // The count sits between the two characters of the label, e.g. a count of 12 gives
            // 共12道菜谱.
            viewHolder.oneStyleBtTv.setText("共"+bean.getSpecialCount()+"道菜谱");
            viewHolder.oneStyleTitleTv.setText(bean.getTitle());
        }
        else
        {
            viewHolder.twoStyle.setBackgroundResource(R.drawable.lean_to_cook_act_style_two_bg);
            viewHolder.menuStyle.setVisibility(View.GONE);
            viewHolder.twoStyle.setVisibility(View.VISIBLE);
            viewHolder.twoStyleBtTv.setText("共"+bean.getSpecialCount()+"道菜谱");
            viewHolder.twoStyleTitleTv.setText(bean.getTitle());
        }

    }
    private void showTwoStyle(CPStyleViewHolder viewHolder, LeanToCookUIModelBean.DataBean.ShowProductListBean bean)
    {
        viewHolder.menuStyle.setVisibility(View.GONE);
        viewHolder.twoStyle.setVisibility(View.VISIBLE);
    }

    /**
     *  显示CFGV短视频
     */
    private void showCFGV(CPStyleViewHolder viewHolder, LeanToCookUIModelBean.DataBean.ShowProductListBean bean) {
        viewHolder.menuStyle.setVisibility(View.GONE);
        viewHolder.leanToCookCfgvLayout.setVisibility(View.VISIBLE);

        viewHolder.leanToCookCfgvNameTv.setText(bean.getTitle());

        // The play icon is shown and wired only when the item has a video URL; an empty or null
        // URL hides it, so a recycled row shows no play icon for an item without a video.
        final String videoUrl = bean.getUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            viewHolder.leanToCookCfgvVideoIv.setVisibility(View.GONE);
        } else {
            viewHolder.leanToCookCfgvVideoIv.setVisibility(View.VISIBLE);
            // A new listener capturing this item's URL is made on each bind, replacing the one
            // that an earlier item set on this holder.
            viewHolder.leanToCookCfgvVideoIv.setOnClickListener(onItemVideoClick(mContext, videoUrl));
        }


        LeanToCookUIModelBean.DataBean.ShowProductListBean.VideoObj videoObj = bean.getVideoObj();
        // When videoObj is null the length text is cleared.
        if (videoObj != null){
            viewHolder.videoShowVideoLengthTv.setText(videoObj.getTime());
        } else {
            viewHolder.videoShowVideoLengthTv.setText("");
        }


        // getPicture() is dereferenced without a check, so every item of this template needs a
        // picture object.
        String picUrl = bean.getPicture().getPath();
        // Transforms run in order: first center crop to the view, then round the corners by 6dp
        // converted to pixels. The same drawable serves as placeholder and error image, and
        // dontAnimate skips the fade-in when the image arrives.
        Glide.with(mContext)
                .load(picUrl)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6))})
                .dontAnimate()
                .placeholder(R.drawable.placeholder_menu_middle_bg_icon)
                .error(R.drawable.placeholder_menu_middle_bg_icon)
                .into(viewHolder.leanToCookCfgvIv);

    }

    /**
     * 显示积分商城的样式
     */
    private void showPointShop(CPStyleViewHolder viewHolder, LeanToCookUIModelBean.DataBean.ShowProductListBean bean) {
        viewHolder.menuStyle.setVisibility(View.GONE);
        viewHolder.pointShopStyle.setVisibility(View.VISIBLE);
        String picUrl = bean.getPicture().getPath();
        Glide.with(mContext)
                .load(picUrl)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6))})
                .dontAnimate()
                .placeholder(R.drawable.placeholder_menu_middle_bg_icon)
                .error(R.drawable.placeholder_menu_middle_bg_icon)
                .into(viewHolder.pointShopIv);
        viewHolder.pointShopNameTv.setText(bean.getTitle());
        // Shows the price followed by a space and the points unit, e.g. 200 gives 200 积分.
        viewHolder.pointShopNumTv.setText(bean.getPaidPrice()+" 积分");

    }

    /**
     * 显示活动样式的图片
     */
    private void showAct(CPStyleViewHolder viewHolder, LeanToCookUIModelBean.DataBean.ShowProductListBean bean)
    {
        // Only the image is bound for activities; no text or click handling is set in this method.
        viewHolder.menuStyle.setVisibility(View.GONE);
        viewHolder.leanToCookActLayout.setVisibility(View.VISIBLE);


        String picUrl = bean.getPicture().getPath();
        Glide.with(mContext).load(picUrl)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6))})
                .error(R.drawable.placeholder_menu_middle_bg_icon)
                .placeholder(R.drawable.placeholder_menu_middle_bg_icon)
                .dontAnimate()
                .into(viewHolder.leanToCookActIv);
    }

    /**
     * 显示默认的菜谱类型的样式
     */

    private void showMenu(CPStyleViewHolder viewHolder, LeanToCookUIModelBean.DataBean.ShowProductListBean bean)
    {
        viewHolder.menuStyle.setVisibility(View.VISIBLE);
        // Bold is set again on every bind because the holder may have been recycled from another
        // row.
        viewHolder.leanToCookCpNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewHolder.leanToCookCpNameTv.setText(bean.getTitle());
        // The empty-string prefix turns the count into text; a plain int passed to setText would
        // be read as a string resource ID instead.
        viewHolder.favorCount.setText("" + bean.getFavoriteCount());
        viewHolder.lookCountTv.setText("" + bean.getViewCount());
        // Hands the whole bean and both video views to MediaUtil, which decides the icon and
        // duration label.
        MediaUtil.checkShowVideoIcon(mContext, bean, viewHolder.videoIcon, viewHolder.videoLongTv);
        // Computed once, on the first menu row: screen width minus 54dp. For example, a
        // 1080px-wide screen where dip2px multiplies by density 3 gives 1080 - 162 = 918px, reused
        // for every later menu image.
        if (mItemWidth == 0){
            mItemWidth = DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 54);
        }
        // The URL is derived from the picture path and that width through ImageLoadUtil, and this
        // style uses the small placeholder rather than the middle one of the other styles.
        String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(bean.getPicture().getPath(), mItemWidth);
        Glide.with(mContext)
                .load(picUrl)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6))})
                .error(R.drawable.placeholder_menu_small_bg_icon)
                .placeholder(R.drawable.placeholder_menu_small_bg_icon)
                .dontAnimate()
                .into(viewHolder.leanToCookOneStyleIv);
    }

    /**
     * Returns a listener bound to one URL; the context must be an Activity, because it is cast on
     * every click and any other context would throw ClassCastException there.
     */
    private View.OnClickListener onItemVideoClick(final Context context, final String videoUrl) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Tracking hooks wrap the handler: the enter call comes first, then the click is
                // reported to VdsAgent, then DialogUtils builds the video dialog for the URL, and
                // the exit call comes last.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity) context, videoUrl);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }
}
