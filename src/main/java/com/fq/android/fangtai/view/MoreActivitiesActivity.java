/*
 * Shows a paged list of activities that grows as the user pulls up, and offers a share board.
 * initData asks CoreHttpApi for page 1 while a loading dialog is shown. The answer comes back
 * through EventBus to onEventMainThread, which parses it into a MoreActivitiesBean. updateView
 * then appends the rows to acties and hands that list to the adapter. Pulling up raises pageNum
 * and asks for the next page, and the error handler lowers it again. A tap on a row with a link
 * opens it in a web view, and a message with what 1 sent to the static mhandler opens the share
 * board.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MoreActivitiesBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.ShareUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.CollegeActivitiesAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.fq.android.umeng.socialize.Defaultcontent;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MoreActivitiesActivity extends BaseActivity {

    private Context mContext;

    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;

    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;

    @ViewInject(R.id.current_college_site_activities_list)
    private RecyclerView current_college_site_activities_list;

    @ViewInject(R.id.current_college_site_activities_scrl)
    private PullToRefreshScrollView current_college_site_activities_scrl;

    @ViewInject(R.id.btn_scrl_top)
    private ImageView btn_scrl_top;

    /**
     * True only while a pull-up request is pending; the success and error handlers use it to close
     * the refresh indicator and then clear it, while the first-page load leaves it false.
     */
    private boolean isPullUpRefresh = false;

    private CollegeActivitiesAdapter activitiesAdapter;

    /**
     * Every row received so far, across all pages, in arrival order; it is also the list given to
     * the adapter, so a clicked position indexes into it directly.
     */
    List<CollegeClassesModel> acties = new ArrayList<CollegeClassesModel>();

    /**
     * Page number sent with each request, starting at 1 and moved by the pull-up and error
     * handlers; pageSize is the fixed count asked for per page.
     */
    private int pageNum = 1;
    private final int pageSize = 10;

    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    private String StoreId = "";

    /**
     * Static, so it can be reached without a reference to the activity; it points at the same
     * handler as shareHandler, and onDestroy clears it only if it still does.
     */
    public static Handler mhandler;

    private Handler shareHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Registered before super.onCreate; any exception, such as the one EventBus throws for
            // a repeated registration, is ignored.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        isNeedRefresh = false;
    }

    @Override
    protected void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        if (shareHandler != null) {
            // Drops any queued open-share message so it cannot run after the activity is
            // destroyed.
            shareHandler.removeCallbacksAndMessages(null);
        }
        // Clears the static reference only when it still belongs to this instance; a newer
        // instance that already replaced it keeps its own handler.
        if (mhandler == shareHandler) {
            mhandler = null;
        }
        shareHandler = null;
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_college_site_activities;
    }

    @Override
    protected void initData() {

        StoreId = this.getIntent().getStringExtra("StoreId");
        // Shows the loading dialog only if one is not already up; onEventMainThread dismisses it
        // on any result. mContext is read here but assigned only in initView.
        if (!LoadingDialog.isDlgShow())
            LoadingDialog.showDialog(mContext, "加载中，请稍后");
        // First request, for pageNum 1; the result arrives as an HttpRequestEvent with apiNo
        // more_activitiesList.
        CoreHttpApi.more_activitiesList(pageNum, pageSize);

        // Runs before the handler below is created, because message 1 calls mShareAction.open(),
        // which this sets up.
        init_share_data();

        mhandler = shareHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 1 opens the share board built in init_share_data and shows a toast;
                    // other message codes do nothing.
                    case 1:
                        mShareAction.open();
                        ToolsHelper.showInfo(mContext, "分享");
                        break;
                }
            }
        };


    }

    @Override
    protected void initView() {
        mContext = this;
        ViewUtils.inject(this);
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText("活动");

        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase
                .OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> pullToRefreshBase) {
                // Pull-down sends no request; this handler only closes the refresh indicator and
                // shows a toast after 2000 ms, so the list is not reloaded.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1000:
                                ToolsHelper.showInfo(mContext, "更新完成");
                                current_college_site_activities_scrl.onRefreshComplete();
                                break;
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(1000, 2000); // 两秒后停止刷新
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ScrollView> pullToRefreshBase) {
                isPullUpRefresh = true;
                // Raised before the request, and lowered again if the request fails.
                pageNum++;
                CoreHttpApi.more_activitiesList(pageNum, pageSize);
            }

        });
        // BOTH enables pull-down and pull-up, so both callbacks above can fire.
        current_college_site_activities_scrl.setMode(PullToRefreshBase
                .Mode.BOTH);
        // Starts with an empty list; rows appear only after updateView calls setData.
        activitiesAdapter = new CollegeActivitiesAdapter(mContext, R.layout.item_college_activity, new ArrayList<>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        current_college_site_activities_list.setAdapter(activitiesAdapter);
        activitiesAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row is opened only if it has a non-empty link; rows without one ignore the
                // tap. The position indexes acties, which is the list the adapter shows.
                if (acties != null && acties.get(position) != null && !TextUtils.isEmpty(acties.get(position).getLink())) {
                    WebViewActivityHelper.startWebViewActivity(mContext, acties.get(position).getLink(), acties.get(position).getShortTitle(), acties.get(position).getLongTitle(), acties.get(position).getPath());
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        btn_scrl_top.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Posted to the ScrollView's queue so fullScroll runs after any pending layout
                // pass; FOCUS_UP scrolls to the top.
                current_college_site_activities_scrl.getRefreshableView().post(new Runnable() {
                    @Override
                    public void run() {
                        current_college_site_activities_scrl.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
                    }
                });

            }
        });

    }

    /**
     * Builds the share board once; picking a platform shares a web link with a fixed title,
     * description and the logo as thumbnail, and reports the outcome to mShareListener.
     */
    private void init_share_data() {
        mShareListener = new CustomShareListener(this);

        mShareAction = ShareUtil.makeShareAction(MoreActivitiesActivity.this, new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // The share is sent only when ShareUtil.isEnableInstallSina accepts the chosen
                // platform; otherwise the tap does nothing.
                if (ShareUtil.isEnableInstallSina(MoreActivitiesActivity.this, share_media)) {
                    UMWeb web = new UMWeb(Defaultcontent.url);
                    web.setTitle("来自分享面板标题");//标题
                    web.setDescription("来自分享面板内容"); //描述
                    UMImage umImage = new UMImage(MoreActivitiesActivity.this, R.drawable.logo);//分享图标
                    web.setThumb(umImage);
                    new ShareAction(MoreActivitiesActivity.this)
                            .withMedia(web)
                            .setPlatform(share_media)
                            .setCallback(mShareListener)
                            .share();

                }
            }

        });
    }

    /**
     * Reports share outcomes as toasts. It holds the activity through a WeakReference so the share
     * callback does not keep the activity in memory; the constructor is private, so only the outer
     * class creates it.
     */
    public static class CustomShareListener implements UMShareListener {

        private WeakReference<MoreActivitiesActivity> mActivity;

        private CustomShareListener(MoreActivitiesActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by enum name and gets its own favourite toast instead of
            // the success toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast toast = Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            } else {
                // Platforms in this list get no success toast; every other platform gets one.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast toast = Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Same excluded platforms as onResult; for the rest a failure toast is shown and the
            // throwable's message, when present, is logged.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast toast = Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Shown for every platform, with no exclusions.
            Toast toast = Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Listens on two view ids, but only the back button has a case; a click on the other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.top_back_btn, 2131757587})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String strResult = result.getResult();
        // Dismissed for every HttpRequestEvent, whatever its apiNo, before the apiNo is checked.
        LoadingDialog.dismissDialog();
        if ("more_activitiesList".equals(apiNo)) {
            switch (apiNo) {
                case "more_activitiesList":
                    LogHelper.i("活动-更多:" + strResult);
                    MoreActivitiesBean collegeActivitiesBean = GsonImplHelp.get().toObject(strResult, MoreActivitiesBean.class);
                    LogHelper.i("活动-更多2:" + strResult);
                    // For a pull-up, the indicator is closed first; a null or empty page then
                    // shows a toast and stops, so nothing is appended. For the first load the bean
                    // goes straight to updateView, which ignores an empty page.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        if (collegeActivitiesBean == null || collegeActivitiesBean.getData() == null
                                || collegeActivitiesBean.getData().size() == 0) {
                            ToolsHelper.showInfo(mContext, "没有更多数据了");
                            break;
                        }
                    }
                    updateView(collegeActivitiesBean);
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String strResult = result.getResult();
        // Only the apiNo "more_activitiesList" dismisses the dialog here; other failed requests leave
        // it showing.
        if ("more_activitiesList".equals(apiNo)) {
            switch (apiNo) {
                case "more_activitiesList":
                    LoadingDialog.dismissDialog();
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        // Undoes the pull-up increment, never going below 1; a failed request for
                        // page 3 sets pageNum back to 2, so the next pull-up asks for page 3
                        // again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }


    /**
     * Converts each received item into a CollegeClassesModel and appends it to acties, so earlier
     * pages stay on screen; a null or empty bean changes nothing.
     */
    private void updateView(MoreActivitiesBean collegeActivitiesBean) {
        if (collegeActivitiesBean != null && collegeActivitiesBean.getData() != null && collegeActivitiesBean.getData().size() > 0) {
            for (int i = 0; i < collegeActivitiesBean.getData().size(); i++) {
                CollegeClassesModel c = new CollegeClassesModel();
                c.setShortTitle(collegeActivitiesBean.getData().get(i).getTitle());
                c.setTime1(collegeActivitiesBean.getData().get(i).getTime1());
                c.setStatus(collegeActivitiesBean.getData().get(i).getStatus());
                // viewCount and commentCount arrive as strings; Long.parseLong needs whole-number
                // text, so "125" gives 125, and it throws NumberFormatException on null or other
                // text.
                c.setViewCount(Long.parseLong(collegeActivitiesBean.getData().get(i).getViewCount()));
                c.setCommentCount(Long.parseLong(collegeActivitiesBean.getData().get(i).getCommentCount()));
                c.setLongTitle(collegeActivitiesBean.getData().get(i).getDesc());
                // Without a picture the path stays at the model's default.
                if (collegeActivitiesBean.getData().get(i).getPicture() != null) {
                    c.setPath(collegeActivitiesBean.getData().get(i).getPicture().getPath());
                }
                c.setLink(collegeActivitiesBean.getData().get(i).getUrl());
                acties.add(c);
            }
            // Passes the same acties list each time, now holding every page received so far.
            activitiesAdapter.setData(acties);
        }
    }

}
