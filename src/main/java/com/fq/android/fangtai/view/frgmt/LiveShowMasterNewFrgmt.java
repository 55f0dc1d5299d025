/*
 * Shows the presenter card for one live show: a round avatar, name, label, description and view
 * count, taken from the BackBean passed to newInstance. initView finds the count text and the
 * close button, applies the close-button choice and fills the card; needShowCloseBt may be called
 * before or after that. The fragment is registered with EventBus while started. A success HTTP
 * event dismisses the loading dialog, and it fills the card only if initView has not already done
 * so. Taps on the close button go to the CloseCallBack, if one is set.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LiveShowListBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

/**
 * 直播主讲人名片
 */

public class LiveShowMasterNewFrgmt extends BaseFragment {

    /**
     * Receives taps on the close button once passed to setCloseCallBack.
     */
    public interface CloseCallBack{
        public void clickTopClose();
    }

    public static Handler mhandler;
    private CloseCallBack mCloseCallBack;
    @Bind(R.id.live_show_avatar_img)
    ImageView live_show_avatar_img;
    @Bind(R.id.live_show_name_txt)
    TextView live_show_name_txt;
    @Bind(R.id.live_show_master_info_txt)
    TextView live_show_master_info_txt;
    @Bind(R.id.label_txt)
    TextView label_txt;
    private View view;
    private Context mContext;
    private boolean isVisible;
    private TextView mLookTv;
    private View mCloseBt;
    /**
     * Kept so that a choice made before the view exists can still be applied in initView.
     */
    private boolean needShowCloseBt = false;
    private boolean isAllreadyInitData = false;

    /**
     * The bean is stored serialized under "databean", and initView and the success handler read it
     * back, so a fragment built without this factory has no arguments to read.
     */
    public static LiveShowMasterNewFrgmt newInstance(LiveShowListBean.DataBean.BackBean backBean) {
        LiveShowMasterNewFrgmt liveShowcFragmrnt = new LiveShowMasterNewFrgmt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("databean", backBean);
        liveShowcFragmrnt.setArguments(bundle);
        return liveShowcFragmrnt;
    }

    @Override
    protected int initLayoutID() {
        LogHelper.i("获取直播布局:");
        return R.layout.fragment_live_show_master_new_frgmt;
    }


    @Override
    protected void initView(View view) {
        this.mLookTv = (TextView) view.findViewById(R.id.live_look_video_count_tv);
        mCloseBt = view.findViewById(R.id.live_cook_info_close_bt);
        // Visibility follows the last needShowCloseBt call; INVISIBLE still reserves the button's
        // space in the layout.
        mCloseBt.setOnClickListener(mCloseClickListener);
        if (needShowCloseBt) {
            mCloseBt.setVisibility(View.VISIBLE);
        } else {
            mCloseBt.setVisibility(View.INVISIBLE);
        }
        // Each new view is filled here; the flag keeps the HTTP success event from filling it
        // again.
        isAllreadyInitData = true;
        LiveShowListBean.DataBean.BackBean backBean = (LiveShowListBean.DataBean.BackBean) getArguments().getSerializable("databean");
        updateInfo(backBean);
    }

    @Override
    protected void initData() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.i("QQQQQQQQQQQQQQ22");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint now returns the value just passed, so each call runs exactly one of
        // onVisible or onInvisible.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        //可见时调用
        CoreHttpApi.My_Comment("123", "1", "10");
    }

    protected void onInvisible() {
        //不可见时调用
    }

    @Override
    public void onStart() {
        super.onStart();

        // Tying registration to onStart and onStop means events arrive only while the fragment is
        // started; an exception from register is swallowed rather than crashing the fragment.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {

        try {
            // Unregistering before super.onStop stops events from reaching a stopped fragment;
            // failures are ignored as in onStart.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onStop();
    }

    /**
     * 更新数据
     *
     * @param currentSelectedBean
     */
    public void updateInfo(LiveShowListBean.DataBean.BackBean currentSelectedBean) {
        // Requires a non-null bean. Each text is written only when its value is non-empty, so an
        // empty value leaves what the view already shows, and the avatar keeps its current image
        // when the picture URL is empty.
        LogHelper.i("厨房剧场详情:" + currentSelectedBean.getCookName());
        if (!TextUtils.isEmpty(currentSelectedBean.getCookPicture())) {
            Glide.with(getActivity()).load(ImageLoadUtil.getScaleTargetImageUrl(currentSelectedBean.getCookPicture())).transform(new GlideCircleTransform(getActivity())).error(R.drawable.personal_head_img).placeholder(R.drawable.personal_head_img).into(live_show_avatar_img);
        }
        if (!TextUtils.isEmpty(currentSelectedBean.getCookName())) {
            if (currentSelectedBean.getCookName() != null && live_show_name_txt != null) {
                live_show_name_txt.setText(currentSelectedBean.getCookName());
                LogHelper.i("厨房剧场详情非空:" + currentSelectedBean.getCookName());
            } else {
                LogHelper.i("厨房剧场详情空");
            }
        } else {
            LogHelper.i("厨房剧场详情333:");
        }

        if (!TextUtils.isEmpty(currentSelectedBean.getCookDesc())) {
            if (label_txt != null) {
                label_txt.setText(currentSelectedBean.getCookDesc());
            }

        }
        if (!TextUtils.isEmpty(currentSelectedBean.getDescription())) {
            if (live_show_master_info_txt != null) {
                live_show_master_info_txt.setText(currentSelectedBean.getDescription());
            }

        }
        // Written every time: the count becomes text by concatenation, so a view count of 1200
        // shows as "1200".
        mLookTv.setText(currentSelectedBean.getViewCount()+"");
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // The API number is read but not checked, so every success event dismisses the loading
        // dialog.
        HttpResult result = event.getResult();
        result.getApiNo();
        result.getResult();
        LoadingDialog.dismissDialog();
        // Fills the card from the arguments only if initView has not run yet; the flag is never
        // cleared, so later events only dismiss the dialog.
        if (!isAllreadyInitData) {
            isAllreadyInitData = true;
            LiveShowListBean.DataBean.BackBean backBean = (LiveShowListBean.DataBean.BackBean) getArguments().getSerializable("databean");
            updateInfo(backBean);
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        result.getApiNo();
        result.getResult();
    }

    public void setCloseCallBack(CloseCallBack closeCallBack){
        this.mCloseCallBack = closeCallBack;
    }

    /**
     * Stores the choice and applies it at once if the view already exists; otherwise initView
     * applies it later.
     */
    public void needShowCloseBt(boolean isShow){
        this.needShowCloseBt = isShow;
        if (mCloseBt != null) {
            if (needShowCloseBt) {
                mCloseBt.setVisibility(View.VISIBLE);
            } else {
                mCloseBt.setVisibility(View.INVISIBLE);
            }
        }
    }

    private View.OnClickListener mCloseClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            // With no callback set, a tap does nothing beyond the surrounding trace calls.
            if (mCloseCallBack != null){
                mCloseCallBack.clickTopClose();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };
}
