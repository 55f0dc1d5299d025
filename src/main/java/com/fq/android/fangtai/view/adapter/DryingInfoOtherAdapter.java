/*
 * Lists other users' baked works in a RecyclerView, each with its first comment picture, like
 * count, comment text, like checkbox and the recipe it was posted on. Tapping the picture opens
 * that work's detail page. Checking the like box sends a like request for the work after a login
 * check, and the box is then disabled. mEditPosition records the row whose like was sent and is
 * read through getEditPosition.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.DryingInfoBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DryingInfoOtherAdapter extends BaseRecycleAdapter<DryingInfoBean.DataBean.OtherBean> {
    private Context mContext;
    private List<DryingInfoBean.DataBean.OtherBean> mDataList = new ArrayList<>();
    //提交点赞 后设置的选中
    private int mEditPosition = -1;

    public DryingInfoOtherAdapter(Context context, List<DryingInfoBean.DataBean.OtherBean> dataList) {
        super(context, dataList, R.layout.item_drying_info_other);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference(new MViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        MViewHolder mViewHolder = (MViewHolder) holder;
        DryingInfoBean.DataBean.OtherBean datasBean = mDataList.get(position);
        DryingInfoBean.DataBean.OtherBean.WorkBeanXX workBean = datasBean.getWork();
        if (workBean != null) {
            try {
               // Any null or empty step in this chain throws. The exception is swallowed and the
               // placeholder is shown instead.
               String imageUrl = workBean.getCommentPictureList().get(0).getPicture().getPath();
                GlideUtils.loadRoundedLTAndRTPic(mContext, imageUrl, mViewHolder.dryingWorkIv,
                        R.drawable.placeholder_menu_middle_bg_icon,R.drawable.placeholder_menu_middle_bg_icon, 8, 8);
            } catch (Exception e) {
                // Clearing cancels any load still pending for this view, so an earlier request
                // from a recycled row cannot replace the placeholder.
                Glide.clear(mViewHolder.dryingWorkIv);
                mViewHolder.dryingWorkIv.setImageResource(R.drawable.placeholder_menu_middle_bg_icon);
            }
            // This listener is set only when the work object is present, so getWork() inside it
            // was non-null at bind time.
            mViewHolder.dryingWorkIv.setOnClickListener(createDryingWorkPicClick(datasBean));
            mViewHolder.dryingWorkLikeNumTv.setText(workBean.getLikeCount() + "");

            boolean isLike = workBean.getIsLike() == 1;
            // The listener is removed before setChecked so that restoring the stored like state
            // does not fire a like request.
            mViewHolder.btMenuInfoLikeCb.setOnCheckedChangeListener(null);
            mViewHolder.btMenuInfoLikeCb.setChecked(isLike);
            // An already-liked work gets a disabled box and no listener; only unliked works can be
            // checked and trigger a request.
            if (isLike) {
                mViewHolder.btMenuInfoLikeCb.setEnabled(false);
            } else {
                mViewHolder.btMenuInfoLikeCb.setEnabled(true);
                mViewHolder.btMenuInfoLikeCb.setOnCheckedChangeListener(getCheckChangeListener(position, datasBean));
            }

            mViewHolder.pinglunTv.setText(workBean.getContent());


        }
        if (datasBean.getMenu() != null) {
            // The recipe name is shown after a fixed prefix meaning "posted on".
            mViewHolder.menuNameTv.setText("发表于" + datasBean.getMenu().getName());
        }
    }

    /**
     * The work id is passed as a string, and the cast requires mContext to be an Activity.
     */
    private View.OnClickListener createDryingWorkPicClick(final DryingInfoBean.DataBean.OtherBean bean) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                //需传入烘焙作品id
                MIntentUtil.openDryingInfoActivity((Activity) mContext, bean.getWork().getId() + "");
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    private static class MViewHolder extends RecycleHolder {
        private TextView menuNameTv, dryingWorkLikeNumTv, pinglunTv;
        private CheckBox btMenuInfoLikeCb;
        private ImageView dryingWorkIv;

        private MViewHolder(View convertView) {
            super(convertView);
            dryingWorkIv = (ImageView) convertView.findViewById(R.id.drying_work_iv);
            menuNameTv = (TextView) convertView.findViewById(R.id.dring_info_other_send_menu_name_tv);
            btMenuInfoLikeCb = (CheckBox) convertView.findViewById(R.id.bt_menu_info_like_cb);
            dryingWorkLikeNumTv = (TextView) convertView.findViewById(R.id.drying_work_like_num_tv);
            pinglunTv = (TextView) convertView.findViewById(R.id.dring_info_other_pingluntv);

        }
    }

    public List<DryingInfoBean.DataBean.OtherBean> getDataList() {
        return mDataList;
    }

    public int getEditPosition() {
        return mEditPosition;
    }

    public void setDataList(List<DryingInfoBean.DataBean.OtherBean> dataList) {
        mDataList = dataList;
        this.notifyDataSetChanged();
    }

    private CompoundButton.OnCheckedChangeListener getCheckChangeListener(final int position, final DryingInfoBean.DataBean.OtherBean bean) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                String userId = MIntentUtil.getUserId();
                // With no logged-in user, the check is undone and the login page opens; no request
                // is sent and mEditPosition is left unchanged.
                if (TextUtils.isEmpty(userId)) {
                    compoundButton.setChecked(!isChecked);
                    MIntentUtil.openLoginActivity((Activity) mContext);
                    return;
                }
                // The position is recorded before the request. The box is disabled so a second tap
                // cannot send another like while the loading dialog is showing.
                mEditPosition = position;
                compoundButton.setEnabled(false);
                LoadingDialog.showDialog(mContext, "正在请求...");
                CoreHttpApi.requestMenuInfoWorkLike(bean.getWork().getId() + "", "9", userId, "");
            }
        };
    }
}
