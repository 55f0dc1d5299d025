/*
 * Binds saved recipe favorites into RecyclerView rows and supports an edit mode for picking rows.
 * Each bean carries its own chooseSel flag. While in edit mode, initData copies flagged beans into
 * mSelDataList and removes unflagged ones; outside edit mode it clears the flag. changeShowModel
 * switches the mode and, on leaving it, resets every flag and the selection before redrawing. The
 * data and selection lists are handed out directly through their getters.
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
import com.fq.android.fangtai.data.MemberCollectionInfoBean;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目名称：FangTai
 * desc     ：会员中心-收藏夹-INFO
 */

public class MemberCollectionInfoAdapter extends BaseRecycleAdapter<MemberCollectionInfoBean.DataBean> {

    private Context mContext;
    private List<MemberCollectionInfoBean.DataBean> mDataList = new ArrayList<>();
    //是否是编辑模式
    private boolean isEditModel = false;
    /**
     * Filled only as rows are bound, so it holds flagged beans whose rows initData has bound in
     * edit mode, not every flagged bean in mDataList.
     */
    private List<MemberCollectionInfoBean.DataBean> mSelDataList = new ArrayList<>();

    public MemberCollectionInfoAdapter(Context context, List<MemberCollectionInfoBean.DataBean> data) {
        super(context, data, R.layout.item_member_collection_info_layout);
        mContext = context;
        // Keeps the same list object that was passed to the base adapter.
        mDataList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecyclerView.ViewHolder>(new ViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        MemberCollectionInfoBean.DataBean bean = mDataList.get(position);
        mHolder.leanToCookCpNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗一次
        mHolder.leanToCookCpNameTv.setText(bean.getMenuName());
        // Counts get an empty string appended so setText receives text rather than an int resource
        // id.
        mHolder.favorCount.setText(bean.getFavoriteCount()+"");

        mHolder.lookCountTv.setText(bean.getViewCount() + "");
        // The video icon is hidden on every bind, so a recycled row never keeps it visible.
        mHolder.videoIcon.setVisibility(View.GONE);

        String url = bean.getPictureUrl();
        Glide.with(mContext)
                .load(ImageLoadUtil.getScaleTargetImageUrl(url))
                .transform(new CenterCrop(mContext),
                        new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6)))
                .dontAnimate()
                .error(R.drawable.placeholder_menu_small_bg_icon)
                .placeholder(R.drawable.placeholder_menu_small_bg_icon)
                .into(mHolder.leanToCookOneStyleIv);

        // Only the final row shows the bottom gap: with 5 items, position 4 gets VISIBLE and
        // positions 0 to 3 get GONE. Any exception here is caught and ignored.
        try {
            if (position == (mDataList.size() - 1)) {//显示最后下边距
                mHolder.lastGapView.setVisibility(View.VISIBLE);
            } else {
                mHolder.lastGapView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        //选择提示
        if (isEditModel) {
            if (bean.isChooseSel()) {
                // contains is checked first so that binding the same row again does not add the
                // bean twice.
                if (!mSelDataList.contains(bean)) {
                    mSelDataList.add(bean);
                }
                mHolder.selTagIv.setVisibility(View.VISIBLE);
            } else {
                // A bean unflagged since its last bind is dropped from the selection here.
                if (mSelDataList.contains(bean)) {
                    mSelDataList.remove(bean);
                }
                mHolder.selTagIv.setVisibility(View.INVISIBLE);
            }
        } else {
            // Outside edit mode, binding also clears the bean's flag, so a later switch into edit
            // mode starts with this row unselected.
            mHolder.selTagIv.setVisibility(View.INVISIBLE);
            bean.setChooseSel(false);
        }

    }

    public List<MemberCollectionInfoBean.DataBean> getDataList() {
        return mDataList;
    }

    public void setDataList(List<MemberCollectionInfoBean.DataBean> list) {
        // Only this adapter's reference is swapped; mSelDataList keeps whatever beans it held from
        // the previous list.
        mDataList = list;
        notifyDataSetChanged();
    }

    /**
     * Entering edit mode does not redraw. Leaving it clears every bean's flag, empties the
     * selection and redraws.
     */
    public void changeShowModel(boolean bool) {
        isEditModel = bool;
        if (!bool) {
            for (MemberCollectionInfoBean.DataBean bean : mDataList) {
                bean.setChooseSel(false);
            }
            mSelDataList.clear();
            notifyDataSetChanged();
        }
    }

    public boolean getEditModel() {
        return isEditModel;
    }

    /**
     * Returns the live selection list, which later binds and changeShowModel(false) keep changing.
     */
    public List<MemberCollectionInfoBean.DataBean> getSelDataList(){
        return mSelDataList;
    }

    /**
     * Holds the row's child views, looked up once per inflated row.
     */
    private static class ViewHolder extends RecycleHolder {

        private TextView leanToCookCpNameTv;
        private TextView lookCountTv;
        private TextView favorCount;
        private TextView videoTimeTv;
        private View videoIcon;
        private ImageView leanToCookOneStyleIv;
        private ImageView selTagIv;
        private View lastGapView;

        private ViewHolder(View view) {
            super(view);
            leanToCookOneStyleIv = (ImageView) view.findViewById(R.id.lean_to_cook_one_style_iv);
            leanToCookCpNameTv = (TextView) view.findViewById(R.id.lean_to_cook_cp_name_tv);
            lookCountTv = (TextView) view.findViewById(R.id.look_count_tv);
            favorCount = (TextView) view.findViewById(R.id.favor_count);
            videoIcon = view.findViewById(R.id.lean_to_cook_video_iv);
            videoTimeTv = (TextView) view.findViewById(R.id.video_show_video_length_tv);

            selTagIv = (ImageView) view.findViewById(R.id.member_collection_info_sel_tag);
            lastGapView = view.findViewById(R.id.last_gap_view);
        }
    }
}
