/*
 * Shows a cook's avatar, name, label and description on a fragment page, using one list-item bean
 * passed in as an argument. Each time the page becomes visible to the user, it fires a network
 * request. While the fragment is started it listens on the EventBus, and any success event reloads
 * the bean from the arguments and fills the views. The views are filled only after such an event,
 * so newInstance must supply the bean before then.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LiveShowListBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.widget.RoundImageView;

import de.greenrobot.event.EventBus;

public class LiveShowMasterFrgmt extends BaseFragment {
    @Bind(R.id.live_show_avatar_img)
    RoundImageView live_show_avatar_img;
    @Bind(R.id.live_show_name_txt)
    TextView live_show_name_txt;
    @Bind(R.id.live_show_care_btn)
    TextView live_show_care_btn;
    @Bind(R.id.live_show_master_info_txt)
    TextView live_show_master_info_txt;
    @Bind(R.id.label_txt)
    TextView label_txt;
    private View view;
    private Context mContext;
    private boolean isVisible;
    public static Handler mhandler;

    /**
     * Stores the bean in the argument bundle under the key "databean", which onEventMainThread
     * reads back; fragment arguments also survive the fragment being recreated.
     */
    public static LiveShowMasterFrgmt newInstance(LiveShowListBean.DataBean.BackBean bean){
        LiveShowMasterFrgmt liveShowMasterFrgmt=new LiveShowMasterFrgmt();
        Bundle bundle=new Bundle();
        bundle.putSerializable("databean",bean);
        liveShowMasterFrgmt.setArguments(bundle);
        return liveShowMasterFrgmt;
    }

    @Override
    protected int initLayoutID() {
        LogHelper.i("获取直播布局:");
        return R.layout.fragment_live_show_master_frgmt;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.i("QQQQQQQQQQQQQQ22");
    }

    /**
     * Pagers call this as pages come and go, so a fresh request is sent each time the page turns
     * visible, which can happen before the view exists or before onStart registers the fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }

    }

    /**
     * The request uses fixed arguments no matter which bean was passed in; this fragment responds
     * only through the EventBus handlers below.
     */
    protected void onVisible(){
        //刷新界面数据
        CoreHttpApi.My_Comment("123","1","10");//获取数据网络请求
    }
    protected void onInvisible(){}

    /**
     * Registration happens on every start and is undone in onStop, so events reach this fragment
     * only while it is started. The catch swallows EventBus's error when the fragment is already
     * registered.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        }
        catch (Exception ex){

        }
    }

    @Override
    public void onStop() {
        try {
            EventBus.getDefault().unregister(this);
        }
        catch (Exception ex){

        }
        super.onStop();
    }

    /**
     * Each text view is set only when its bean value is non-empty and the view is bound, so an
     * empty value leaves whatever the view showed before.
     */
    public void updateInfo(LiveShowListBean.DataBean.BackBean currentSelectedBean){
        LogHelper.i("厨房剧场详情:" + currentSelectedBean.getCookName());
        //动态设置头像
        if (!TextUtils.isEmpty(currentSelectedBean.getCookPicture())) {
            ImageLoaderManager.getInstance().displayRoundImg(currentSelectedBean.getCookPicture(), live_show_avatar_img);
        }
        //动态设置name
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

        //动态设置label
        if (!TextUtils.isEmpty(currentSelectedBean.getCookDesc()) && label_txt != null) {
            label_txt.setText(currentSelectedBean.getCookDesc());
        }

        //动态设置info
        if (!TextUtils.isEmpty(currentSelectedBean.getDescription()) && live_show_master_info_txt != null) {
            live_show_master_info_txt.setText(currentSelectedBean.getDescription());
        }

        // The care button only shows a loading dialog and closes it 2000 ms later. The Handler is
        // created on the click's main thread, and the delayed message with what 1 is the only case
        // it acts on.
        if (live_show_care_btn != null) {
            live_show_care_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialog.showDialog(getActivity(), "请稍后");
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                                case 1:
                                    LoadingDialog.dismissDialog();
                                    break;
                            }
                        }
                    };

                    handler.sendEmptyMessageDelayed(1, 2000);
                }
            });
        }

    }

    /**
     * 管理器中心某项业务请求返回监听
     *
     * @param event
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Reacts to every HttpRequestEvent without checking its api number. Any request's reply
        // dismisses the loading dialog and redraws from the argument bean, not from the response.
        HttpResult httpResult = event.getResult();
        httpResult.getApiNo();
        httpResult.getResult();
        LoadingDialog.dismissDialog();
        LiveShowListBean.DataBean.BackBean currentSelectedBean= (LiveShowListBean.DataBean.BackBean)getArguments().getSerializable("databean");
        updateInfo(currentSelectedBean);
    }

    /**
     * 管理器中心请求失败监听
     *
     * @param event
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        // Failure events read the result but change nothing, so the views keep their previous
        // contents and any open loading dialog stays up.
        HttpResult httpResult = event.getResult();
        httpResult.getApiNo();
        httpResult.getResult();
    }
}
