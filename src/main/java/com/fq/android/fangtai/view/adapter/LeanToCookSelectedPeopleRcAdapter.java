/*
 * Binds the featured-people list. Each row shows a circular avatar, a display name, a two-line
 * description and a button that opens the person's user page. initData reads the
 * ShowProductListBean for the position, builds the description from its UserInfoBean and attaches
 * a listener made by makePersonIconClick. That listener casts mContext to Activity, so clicks need
 * the adapter to be built with an Activity. Holders are created in onCreateViewHolder and stored
 * in the inherited holder field before the base class is called.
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
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 *  精选达人
 */
public class LeanToCookSelectedPeopleRcAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {
    private Context mContext;
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();
    private int mItemHeight = 0;

    public LeanToCookSelectedPeopleRcAdapter(Context context, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, R.layout.item_lean_to_cook_selected_people_style);
        mContext = context;
        mDataList = mDatas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecycleHolder>(new SelectedPeopleRcViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    private static class SelectedPeopleRcViewHolder extends RecycleHolder {
        private ImageView selectedPeopleIv;
        private TextView selectedPeopleNameTv;
        private TextView selectedPeopleDescTv;
        private TextView selectedPeopleUserInfoBt;

        private SelectedPeopleRcViewHolder(View convertView) {
            super(convertView);
            selectedPeopleIv = convertView.findViewById(R.id.selected_people_iv);
            selectedPeopleNameTv = convertView.findViewById(R.id.selected_people_name_tv);
            selectedPeopleDescTv = convertView.findViewById(R.id.selected_people_desc_tv);
            selectedPeopleUserInfoBt = convertView.findViewById(R.id.selected_people_user_info_bt);
        }
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        SelectedPeopleRcViewHolder viewHolder = (SelectedPeopleRcViewHolder) holder;

        LeanToCookUIModelBean.DataBean.ShowProductListBean bean = mDataList.get(position);

        // A null picture or an empty path shows the placeholder avatar, so no load is started for
        // it.
        String iconPath = "";
        if (bean.getPicture() != null) {
            iconPath = bean.getPicture().getPath();
        }

        if(!TextUtils.isEmpty(iconPath)) {
            GlideUtils.loadCircularPic(mContext, iconPath, viewHolder.selectedPeopleIv, R.drawable.placeholder_header_bg_icon);
        } else {
            // Glide.clear drops any request left on the recycled view, so that request cannot
            // overwrite the placeholder set next.
            Glide.clear(viewHolder.selectedPeopleIv);
            viewHolder.selectedPeopleIv.setImageResource(R.drawable.placeholder_header_bg_icon);
        }

        viewHolder.selectedPeopleNameTv.setText(bean.getShowTitle());

        LeanToCookUIModelBean.DataBean.ShowProductListBean.UserInfoBean userInfoBean = bean.getUserInfo();

        // The first line holds the recipe and work counts and the second holds the join month. For
        // example, counts of 5 and 3 give "5菜谱 3作品", then a newline, then the formatted month
        // followed by "加入".
        StringBuffer descBuffer = new StringBuffer();
        descBuffer.append(userInfoBean.getMenuCount());
        descBuffer.append("菜谱 ");
        descBuffer.append(userInfoBean.getWorkCount());
        descBuffer.append("作品");
        descBuffer.append("\n");
        descBuffer.append(makeYearMonth(userInfoBean.getCreatat()));
        descBuffer.append("加入");
        viewHolder.selectedPeopleDescTv.setText(descBuffer.toString());

        // Any exception while attaching the listener is caught and ignored, so the rest of the row
        // stays as bound.
        try {
            viewHolder.selectedPeopleUserInfoBt.setOnClickListener(makePersonIconClick(userInfoBean));
        } catch (Exception e) {

        }
    }

    /**
     * Formats a millisecond timestamp as the year and a two-digit month, each followed by 年 or 月.
     * A new SimpleDateFormat is made on each call and uses the default locale and time zone.
     */
    private String makeYearMonth(long time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");

        return format.format(time);
    }

    /**
     * Replaces the list that initData reads and redraws every row.
     */
    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Builds a listener that captures one user's info. Each bind creates a fresh listener, so a
     * recycled row opens the page of the user it currently shows.
     */
    private View.OnClickListener makePersonIconClick(final LeanToCookUIModelBean.DataBean.ShowProductListBean.UserInfoBean userInfoBean) {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The enter call pairs with the exit call at the end of the handler, and VdsAgent
                // is told of the click in between.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Concatenation turns the id into a string, which is passed with 2 to
                // openMenuUserActivity.
                String userId = userInfoBean.getId() + "";
                if(!TextUtils.isEmpty(userId)) {
                    MIntentUtil.openMenuUserActivity((Activity) mContext, userId, 2);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        return listener;
    }
}
