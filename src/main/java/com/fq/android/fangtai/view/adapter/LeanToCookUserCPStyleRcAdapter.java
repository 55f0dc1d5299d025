/*
 * Binds recipe cards whose layout id comes from the caller, so any layout with the same view ids
 * can use this adapter. Each card shows a title, favorite and view counts, a video marker and
 * length set by MediaUtil, a rounded cover sized to 153 dp, and the author's avatar and name. When
 * the bean has a MenuUserBean, the avatar gets a listener from makePersonIconClick that opens the
 * author's page. When it has none, every author view is reset. Holders are created in
 * onCreateViewHolder and stored in the inherited holder field before the base class is called.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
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
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.MediaUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookUserCPStyleRcAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {
    private Context mContext;
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();
    /**
     * Pixel width used for cover URLs. It is 0 until the first bind sets it to 153 dp, and is then
     * reused.
     */
    private int mItemWidth = 0;

    public LeanToCookUserCPStyleRcAdapter(Context context, int layoutId, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecycleHolder>(new UserCPViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    private static class UserCPViewHolder extends RecycleHolder {

        private ImageView leanToCookOneStyleIv;
        private ImageView leanToCookUserCpIv;
        private TextView leanToCookUserCpTv;
        private TextView leanToCookUserCpTitleTv;
        private TextView lookCountTv;
        private TextView favorCount;
        private View videoIcon;// 是否拥有视频标识
        private TextView videoLongTv;// 展示时长

        private UserCPViewHolder(View convertView) {
            super(convertView);

            leanToCookOneStyleIv = convertView.findViewById(R.id.lean_to_cook_one_style_iv);
            leanToCookUserCpIv = convertView.findViewById(R.id.lean_to_cook_user_cp_iv);
            leanToCookUserCpTv = convertView.findViewById(R.id.lean_to_cook_user_cp_tv);
            leanToCookUserCpTitleTv = convertView.findViewById(R.id.lean_to_cook_user_cp_title_tv);
            lookCountTv = convertView.findViewById(R.id.look_count_tv);
            favorCount = convertView.findViewById(R.id.favor_count);
            videoIcon = convertView.findViewById(R.id.lean_to_cook_video_iv);
            videoLongTv = convertView.findViewById(R.id.video_show_video_length_tv);
        }
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {

        UserCPViewHolder viewHolder = (UserCPViewHolder) holder;

        LeanToCookUIModelBean.DataBean.ShowProductListBean bean = mDataList.get(position);

        viewHolder.leanToCookUserCpTitleTv.setText(bean.getTitle());
        // Appending "" makes the counts strings, so setText shows them as text rather than
        // treating them as resource ids.
        viewHolder.favorCount.setText(bean.getFavoriteCount() + "");
        viewHolder.lookCountTv.setText(bean.getViewCount() + "");

        // MediaUtil decides from the bean whether the video icon and the length text are shown.
        MediaUtil.checkShowVideoIcon(mContext, bean, viewHolder.videoIcon, viewHolder.videoLongTv);

        if (mItemWidth == 0) {
            mItemWidth = DisplayUtil.dip2px(mContext, 153);
        }
        // The cover URL is requested at mItemWidth and drawn rounded, with 6 as the last argument
        // and the small placeholder shown meanwhile.
        String showPicUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(bean.getPicture().getPath(), mItemWidth);
        GlideUtils.loadRoundedPic(mContext, showPicUrl, viewHolder.leanToCookOneStyleIv, R.drawable.placeholder_menu_small_bg_icon, 6);

        if (bean.getMenuUser() != null) {
            // Any exception while binding the author is printed, and the card keeps whatever was
            // set before it.
            try {
                final LeanToCookUIModelBean.DataBean.ShowProductListBean.MenuUserBean userBean = bean.getMenuUser();
                viewHolder.leanToCookUserCpIv.setOnClickListener(makePersonIconClick(userBean));
                viewHolder.leanToCookUserCpTv.setText(userBean.getName());
                // The avatar path goes through getScaleTargetImageUrl and is drawn circular, with
                // the header placeholder shown meanwhile.
                GlideUtils.loadCircularPic(mContext, ImageLoadUtil.getScaleTargetImageUrl(userBean.getPicturePath()), viewHolder.leanToCookUserCpIv, R.drawable.placeholder_header_bg_icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Each author view is reset so a recycled card cannot keep the previous author's
            // listener, name or picture. Glide.clear cancels a pending avatar load before the
            // placeholder is set.
            viewHolder.leanToCookUserCpIv.setOnClickListener(null);
            viewHolder.leanToCookUserCpTv.setText("");
            Glide.clear(viewHolder.leanToCookUserCpIv);
            viewHolder.leanToCookUserCpIv.setImageResource(R.drawable.placeholder_header_bg_icon);
        }
    }

    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returns a listener that captures one author; mContext is cast to Activity only when the
     * click happens.
     */
    private View.OnClickListener makePersonIconClick(final LeanToCookUIModelBean.DataBean.ShowProductListBean.MenuUserBean userBean) {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // TextUtils.isEmpty treats null and "" alike, so a missing user id makes the click
                // do nothing.
                String userId = userBean.getUserId();
                if(!TextUtils.isEmpty(userId)) {
                    MIntentUtil.openMenuUserActivity((Activity) mContext, userId, 2);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        return listener;
    }
}
