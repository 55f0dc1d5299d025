/*
 * Binds photos that users shared for a recipe into list rows: the photo, the author's avatar and
 * nickname, a like count, a like check box and the comment text. Tapping the avatar or nickname
 * opens the author's page, and tapping the photo or text opens the photo's detail page. Ticking
 * the like box needs a logged-in user. The adapter then records the row in mEditPosition, locks
 * the box and sends the like request with the ids given to init. The caller can read
 * getEditPosition and getDataList to update that row. DryingWorkItemDecoration spaces the rows.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuDryingWorkListBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜谱详情-晒图
 */

public class MenuInfoDryingWorkAdapter extends BaseRecycleAdapter<MenuDryingWorkListBean.DataBean.WorkListBean> {
    private List<MenuDryingWorkListBean.DataBean.WorkListBean> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Recipe reference id sent with every like request. It stays empty until init is called.
     */
    private String mRefid = "";

    private String mUserId = "";
    /**
     * Position of the row whose like request was sent last, or -1 until any like is made.
     */
    private int mEditPosition = -1;

    public MenuInfoDryingWorkAdapter(Context context, List<MenuDryingWorkListBean.DataBean.WorkListBean> data) {
        super(context, data, R.layout.item_menu_info_drying_work);
        mContext = context;

        mDataList = mDatas;
    }

    /**
     * Sets the ids that the like listener passes to the request, so it must be called before rows
     * are liked.
     */
    public void init(String refid, String userId) {
        this.mRefid = refid;
        this.mUserId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<>(new DryingWorkHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holderItem, int position) {
        DryingWorkHolder itemHolder = (DryingWorkHolder) holderItem;
        MenuDryingWorkListBean.DataBean.WorkListBean workListBean = mDataList.get(position);

        // The photo gets its two top corners rounded and the avatar gets a circular crop, each
        // with its own placeholder.
        GlideUtils.loadRoundedLTAndRTPic(mContext, workListBean.getPicturePath(), itemHolder.dryingWorkIv, R.drawable.placeholder_menu_middle_bg_icon, R.drawable.placeholder_menu_middle_bg_icon, 8, 8);
        GlideUtils.loadCircularPic(mContext, workListBean.getTitlePicture(), itemHolder.dryingWorkPersonIv, R.drawable.personal_head_img);

        itemHolder.dryingWorkPersonIv.setOnClickListener(createPersonHeadIconClick(workListBean.getUserId()));
        itemHolder.dryingWorkIv.setOnClickListener(createDryingWorkPicClick(workListBean));
        itemHolder.dryingWorkPersonTv.setText(workListBean.getNickName());
        // Concatenating an empty string turns the count into text, so setText shows the number
        // itself.
        itemHolder.dryingWorkLikeNumTv.setText(workListBean.getLikeCount() + "");

        // A like value of 1 means the current user has already liked this photo.
        boolean isChecked = workListBean.getIsLike() == 1;
        // drop the listener of a recycled item before changing the checked state
        itemHolder.btMenuInfoLikeCb.setOnCheckedChangeListener(null);
        itemHolder.btMenuInfoLikeCb.setChecked(isChecked);
        // An already liked photo gets a disabled box and no listener, so a like can only be added
        // here, never taken back. An unliked row gets a fresh listener bound to this position and
        // item.
        if (isChecked) {
            itemHolder.btMenuInfoLikeCb.setEnabled(false);
        } else {
            itemHolder.btMenuInfoLikeCb.setEnabled(true);
            itemHolder.btMenuInfoLikeCb.setOnCheckedChangeListener(getCheckChangeListener(position, workListBean));

        }
        itemHolder.pinglunTv.setText(workListBean.getContent());
        itemHolder.dryingWorkPersonTv.setOnClickListener(createPersonHeadIconClick(workListBean.getUserId()));
        itemHolder.pinglunTv.setOnClickListener(createDryingWorkPicClick(workListBean));

    }

    private View.OnClickListener createPersonHeadIconClick(final String userId) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                MIntentUtil.openMenuUserActivity((Activity) mContext, userId, 2);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    public List<MenuDryingWorkListBean.DataBean.WorkListBean> getDataList() {
        return mDataList;
    }

    /**
     * Builds the listener for one row, with position and item captured at bind time.
     */
    private CompoundButton.OnCheckedChangeListener getCheckChangeListener(final int position, final MenuDryingWorkListBean.DataBean.WorkListBean item) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                String userId = MIntentUtil.getUserId();
                // Without a logged-in user the tick is undone and the login screen opens, so no
                // request is sent.
                if (TextUtils.isEmpty(userId)) {
                    compoundButton.setChecked(!b);
                    MIntentUtil.openLoginActivity((Activity) mContext);
                } else {
                    // The box is disabled at once, so the same photo cannot be liked again while
                    // the request is pending.
                    mEditPosition = position;
                    compoundButton.setEnabled(false);
                    LoadingDialog.showDialog(mContext, "正在请求...");
                    //请求网络
                    CoreHttpApi.requestMenuInfoWorkLike(item.getId() + "", "9", mUserId, mRefid);
                }
            }
        };
    }

    /**
     * Tells the response handling which row the last like request came from, or -1 if none was
     * sent.
     */
    public int getEditPosition() {
        return mEditPosition;
    }

    public void setDataList(List<MenuDryingWorkListBean.DataBean.WorkListBean> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    private View.OnClickListener createDryingWorkPicClick(final MenuDryingWorkListBean.DataBean.WorkListBean workListBean) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                MIntentUtil.openDryingInfoActivity((Activity) mContext, workListBean.getId() + "");
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    private static class DryingWorkHolder extends RecycleHolder {
        private ImageView dryingWorkIv;
        private ImageView dryingWorkPersonIv;
        private TextView dryingWorkPersonTv;

        private CheckBox btMenuInfoLikeCb;
        private TextView dryingWorkLikeNumTv;
        private TextView pinglunTv;

        private DryingWorkHolder(View view) {
            super(view);

            dryingWorkIv = (ImageView) view.findViewById(R.id.drying_work_iv);
            dryingWorkPersonIv = (ImageView) view.findViewById(R.id.drying_work_person_iv);
            dryingWorkPersonTv = (TextView) view.findViewById(R.id.drying_work_person_tv);
            btMenuInfoLikeCb = (CheckBox) view.findViewById(R.id.bt_menu_info_like_cb);
            dryingWorkLikeNumTv = (TextView) view.findViewById(R.id.drying_work_like_num_tv);
            pinglunTv = (TextView) view.findViewById(R.id.bt_menu_info_pinglun_content_tv);
        }
    }

    /**
     * Gives each item 20 dp on its left, and the last item 20 dp on its right too. The list then
     * has equal margins at both ends and 20 dp gaps between items.
     */
    public static class DryingWorkItemDecoration extends RecyclerView.ItemDecoration {
        private Context context;

        public DryingWorkItemDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemCount = parent.getAdapter().getItemCount();
            int itemPosition = parent.getChildLayoutPosition(view);

            // A negative position belongs to a view with no layout position, and that view gets no
            // offset. With 3 items, positions 0 to 2 all get 20 dp on the left, and only position
            // 2 also gets 20 dp on the right.
            if (itemPosition >= 0) {
                outRect.left = StoreUtil.dip2px(context, 20);
                if (itemPosition == itemCount - 1) {
                    outRect.right = StoreUtil.dip2px(context, 20);
                }
            }
        }
    }
}
