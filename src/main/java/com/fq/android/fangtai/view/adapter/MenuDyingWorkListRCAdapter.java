/*
 * Lays out users' drying works as cards meant for two columns, each with a picture, a content
 * line, the author's avatar and name, a like count and a like checkbox. Each bind wires fresh
 * listeners. Tapping the picture or content opens the work's detail, and tapping the avatar or
 * name opens that user's page. Checking an unliked item requires a logged-in user, then records
 * the item's position, disables the box, shows a loading dialog and sends a like request. Nothing
 * in this class reads the reply; it only exposes the recorded position through getEditPosition.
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

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuDryingWorkListBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MenuDyingWorkListRCAdapter extends BaseRecycleAdapter<MenuDryingWorkListBean.DataBean.WorkListBean> {

    private List<MenuDryingWorkListBean.DataBean.WorkListBean> mDataList = new ArrayList<>();
    private Context    mContext;
    /**
     * Set by init. Nothing else in this class reads it.
     */
    private String     mRefid        = "";
    /**
     * Starts as the value given to init and is overwritten with the logged-in user id on every
     * like.
     */
    private String     mUserId       = "";
    /**
     * Stays -1 until the first like request, then holds the position of the most recently liked
     * row.
     */
    private int        mEditPosition = -1;
    /**
     * Zero means "not computed yet". initData fills it on the first bind and reuses it afterwards.
     */
    private int        mItemWidth    = 0;

    public MenuDyingWorkListRCAdapter(Context context, List<MenuDryingWorkListBean.DataBean.WorkListBean> mDatas) {
        super(context, mDatas, R.layout.item_menu_drying_work_list);
        mContext = context;
        mDataList = mDatas;
    }

    /**
     * Only stores the two ids; it does not rebind any rows.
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
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        DryingWorkHolder pHolder = (DryingWorkHolder) holder;
        MenuDryingWorkListBean.DataBean.WorkListBean workListBean = mDataList.get(position);
        pHolder.pinglunTv.setText(workListBean.getContent());
        // Two columns share the screen width minus the margins
        if (mItemWidth == 0) {
            // For example, on a 1080 px wide screen at density 3, 54 dp is 162 px, so each column
            // is (1080 - 162) / 2 = 459 px.
            mItemWidth = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 54f)) / 2;
        }
        // The cached column width is passed to ImageLoadUtil to build the picture URL for this
        // item.
        String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(workListBean.getPicturePath(), mItemWidth);
        GlideUtils.loadRoundedLTAndRTPic(mContext, picUrl, pHolder.dryingWorkIv, R.drawable.placeholder_menu_middle_bg_icon, R.drawable.placeholder_menu_middle_bg_icon, 8, 8);
        // Only a value of exactly 1 counts as liked; any other value is treated as not liked.
        boolean isLike = workListBean.getIsLike() == 1;
        // Detach a recycled listener so setChecked does not fire it for this item
        pHolder.btMenuInfoLikeCb.setOnCheckedChangeListener(null);
        pHolder.btMenuInfoLikeCb.setChecked(isLike);
        // A liked item is locked: the box stays checked and disabled with no listener attached, so
        // a like cannot be undone from the list. An unliked item gets a listener bound to this
        // position and bean.
        if (isLike) {
            pHolder.btMenuInfoLikeCb.setEnabled(false);
        } else {
            pHolder.btMenuInfoLikeCb.setEnabled(true);
            pHolder.btMenuInfoLikeCb.setOnCheckedChangeListener(getCheckChangeListener(position, workListBean));
        }
        // Concatenating with a string selects the text overload of setText; a bare int would be
        // read as a string resource id.
        pHolder.dryingWorkLikeNumTv.setText("" + workListBean.getLikeCount());
        GlideUtils.loadCircularPic(mContext, workListBean.getTitlePicture(), pHolder.dryingWorkPersonIv, R.drawable.personal_head_img);
        pHolder.dryingWorkPersonTv.setText(workListBean.getNickName());
        // The content text and the picture share the same detail action. The name and the avatar
        // share the user-page action for the item's author.
        pHolder.pinglunTv.setOnClickListener(createDyingIvClickListener(workListBean));
        pHolder.dryingWorkPersonTv.setOnClickListener(createPersonHeadIconClick(workListBean.getUserId()));
        pHolder.dryingWorkPersonIv.setOnClickListener(createPersonHeadIconClick(workListBean.getUserId()));
        pHolder.dryingWorkIv.setOnClickListener(createDyingIvClickListener(workListBean));
    }

    /**
     * Opens the given user's page from mContext, which must be an Activity.
     */
    private View.OnClickListener createPersonHeadIconClick(final String userId) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The two tracing hooks bracket the navigation, and their enter and exit calls
                // must stay paired around it.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                MIntentUtil.openMenuUserActivity((Activity) mContext, userId, 2);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener getCheckChangeListener(final int position, final MenuDryingWorkListBean.DataBean.WorkListBean workListBean) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                String userId = MIntentUtil.getUserId();
                // With no logged-in user, the toggle is undone, the login screen opens, and no
                // request is sent.
                if (TextUtils.isEmpty(userId)) {
                    buttonView.setChecked(!isChecked);
                    MIntentUtil.openLoginActivity((Activity) mContext);
                    return;
                }
                mUserId = userId;
                mEditPosition = position;
                // Disabling the box stops repeat toggles while the request is pending. The
                // listener stays attached, but a disabled box cannot be toggled by the user.
                buttonView.setEnabled(false);
                LoadingDialog.showDialog(mContext, "正在请求...");
                // The work id is sent as a string, together with a fixed type value and the
                // current user id.
                CoreHttpApi.requestWorkLike(workListBean.getId() + "", "9", mUserId);
            }
        };
    }

    private View.OnClickListener createDyingIvClickListener(final MenuDryingWorkListBean.DataBean.WorkListBean workListBean) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The work id is converted to a string to open its detail screen.
                MIntentUtil.openDryingInfoActivity((Activity) mContext, workListBean.getId() + "");
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    /**
     * Returns -1 if no like has been requested yet.
     */
    public int getEditPosition() {
        return mEditPosition;
    }

    /**
     * Replaces this adapter's list reference and redraws every row. The cached column width is
     * kept.
     */
    public void setDataList(List<MenuDryingWorkListBean.DataBean.WorkListBean> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    private static class DryingWorkHolder extends RecycleHolder {

        private ImageView dryingWorkIv;
        private CheckBox  btMenuInfoLikeCb;
        private TextView  dryingWorkLikeNumTv;
        private TextView  pinglunTv;

        private ImageView dryingWorkPersonIv;
        private TextView  dryingWorkPersonTv;

        private DryingWorkHolder(View convertView) {
            super(convertView);
            dryingWorkIv = (ImageView) convertView.findViewById(R.id.drying_work_iv);
            btMenuInfoLikeCb = (CheckBox) convertView.findViewById(R.id.bt_menu_info_like_cb);
            dryingWorkLikeNumTv = (TextView) convertView.findViewById(R.id.drying_work_like_num_tv);
            pinglunTv = convertView.findViewById(R.id.dring_info_other_pingluntv);

            dryingWorkPersonIv = (ImageView) convertView.findViewById(R.id.drying_work_person_iv);
            dryingWorkPersonTv = (TextView) convertView.findViewById(R.id.drying_work_person_tv);
        }
    }
}
