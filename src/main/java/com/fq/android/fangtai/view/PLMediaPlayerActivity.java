/*
 * Plays a video stream in a PLVideoView while a three-page pager below it holds a group chat, a
 * details page and a list of earlier videos. onCreate reads all its inputs from the launching
 * Intent, builds the pages and tabs, starts playback, and wires up home-key and share handling.
 * onResume restarts playback and onPause marks the activity as paused. Comment counts reach the
 * tab title through EventBus: a new-comment event for this group sends an HTTP update, and the
 * success event for that update raises the count shown on the comment tab. Sharing opens a share
 * board and downloads the cover image on a worker thread, and the chosen platform shares a web
 * page that uses the image if it has arrived.
 */
package com.fq.android.fangtai.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LiveShowListBean;
import com.fq.android.fangtai.event.LiveShowUpdateCommentCountEvent;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.Utils;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.ShareUtil;
import com.fq.android.fangtai.view.frgmt.LiveShowMasterFrgmt;
import com.fq.android.fangtai.view.frgmt.LiveShowPrevVideoListFrgmt;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The launching Intent must carry a non-null status and groupId, because onCreate and the comment
 * event handler call methods on them directly.
 */
public class PLMediaPlayerActivity extends AppCompatActivity {
    private static final String TAG = PLMediaPlayerActivity.class.getSimpleName();

    private int portWidth = 0;
    private int portHeight = 0;
    /**
     * onClickSwitchScreen toggles this between ASPECT_RATIO_ORIGIN (portrait, fixed height) and
     * ASPECT_RATIO_PAVED_PARENT (landscape, full screen). It starts at ORIGIN, so the first tap
     * goes to landscape.
     */
    private int mDisplayAspectRatio = PLVideoView.ASPECT_RATIO_ORIGIN;
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;
    private String mVideoPath = null;
    private String groupId = null;
    /**
     * Starts true, so any toast or reconnect tick before the first onResume is treated as paused.
     * onResume sets it false and onPause sets it true. showToastTips and the reconnect handler
     * both read it.
     */
    private boolean mIsActivityPaused = true;
    private TabLayout tabLayout;
    private FrameLayout fl1;
    private LiveShowListBean.DataBean.BackBean currentSelectedBean = null;
    private FragmentPagerAdapter fAdapter;
    private ViewPager live_show_details_viewpager;
    private RoundImageView live_show_details_switch_img;
    private ImageView live_show_back_btn;
    private ImageView live_show_share_btn;
    private LinearLayout ll2;
    private Toast mToast = null;
    private boolean mIsLiveStreaming = false;
    private AVOptions mAVOptions;
    private PLVideoView mVideoView;
    private View mLoadingView;
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    /**
     * Starts from the Intent's commentCount extra and goes up by one for each successful
     * comment-count update. Its value is shown in the comment tab title.
     */
    private int commentCount;
    private String viewCount;
    private String status;
    private String refId;
    private String Share_Title;
    private String Share_Description;
    private String Share_Img;
    private Fragment mastInfoFragment;
    private Fragment prevListFragment;
    private ConversationFragment conversationFragment;
    /**
     * Written by NetImageHandler on a worker thread and read on the main thread by the share board
     * callback. volatile makes the newly written reference visible across those threads. It stays
     * null until a download succeeds.
     */
    private volatile Bitmap BitMap = null;
    /**
     * Sets the page order. When true the order is details, comments, replays; when false it is
     * comments, details, replays. onPageSelected and updateCommentCount choose their tab index
     * from this flag, so all three places must agree.
     */
    private boolean is_history;

    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS carries a "reason" extra. A short home press pauses the video,
     * and onResume starts it again when the user returns. It is registered at the end of onCreate
     * and unregistered in onDestroy.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    // 短按Home键
                    mVideoView.pause();
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    // 长按Home键 或者 activity切换键
                }
            }
        }
    };


    /**
     * Shows a tip, which is dropped if the activity is paused, and then closes the activity once
     * the stream ends.
     */
    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer
            .OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            Log.d(TAG, "Play Completed !");
            showToastTips("Play Completed !");
            finish();
        }
    };

    /**
     * Logs the player's error code and handles the error inside this listener, closing the
     * activity.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            boolean isNeedReconnect = false;
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            if (isNeedReconnect) {
                sendReconnectMessage();
            } else {
                finish();
            }
            // Return true means the error has been handled
            return true;
        }
    };


    /**
     * 正在连接中...
     */
    private static final int MESSAGE_ID_RECONNECTING = 1;

    /**
     * Bound to the main looper so handleMessage can call finish and touch views. Each reconnect
     * tick finishes the activity if it is paused or live streaming is unavailable, and schedules
     * another tick if there is no network. When the network is present and streaming is available,
     * nothing more is scheduled and the ticks stop.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    if (mIsActivityPaused || !Utils.isLiveStreamingAvailable()) {
                        finish();
                    } else if (!Utils.isNetworkAvailable(PLMediaPlayerActivity.this)) {
                        sendReconnectMessage();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_media_player);
        try {
            // Exceptions from registering are swallowed so creation goes on. If registration
            // fails, the onEvent methods below receive nothing.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        mLoadingView = findViewById(R.id.LoadingView);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        fl1 = (FrameLayout) findViewById(R.id.fl1);
        mVideoView = (PLVideoView) findViewById(R.id.VideoView);
        portWidth = mVideoView.getMeasuredWidth();
        portHeight = mVideoView.getMeasuredHeight();
        // The player shows and hides mLoadingView while buffering. sendReconnectMessage also makes
        // it visible directly.
        mVideoView.setBufferingIndicator(mLoadingView);

        live_show_details_switch_img = (RoundImageView) findViewById(R.id.live_show_details_switch_img);
        live_show_details_viewpager = (ViewPager) findViewById(R.id.live_show_details_viewpager);
        live_show_back_btn = (ImageView) findViewById(R.id.live_show_back_btn);
        live_show_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PLMediaPlayerActivity.this.finish();
            }
        });
        live_show_share_btn = (ImageView) findViewById(R.id.live_show_share_btn);
        // Full display size in pixels for the orientation the activity has at creation time.
        mSurfaceWidth = getResources().getDisplayMetrics().widthPixels;
        mSurfaceHeight = getResources().getDisplayMetrics().heightPixels;
        // backBean is the Serializable item handed to the details fragment. picture_path is the
        // image URL that NetImageHandler downloads later for the share thumbnail.
        currentSelectedBean = (LiveShowListBean.DataBean.BackBean) getIntent().getSerializableExtra("backBean");
        mVideoPath = getIntent().getStringExtra("videoPath");
        groupId = getIntent().getStringExtra("groupId");
        viewCount = getIntent().getStringExtra("viewCount");
        commentCount = getIntent().getIntExtra("commentCount", 0);
        status = getIntent().getStringExtra("status");
        refId = getIntent().getStringExtra("refId");
        Share_Title = getIntent().getStringExtra("name");
        Share_Description = getIntent().getStringExtra("description");
        Share_Img = getIntent().getStringExtra("picture_path");

        //是否为回放
        is_history = getIntent().getBooleanExtra("is_history", false);

        //是否显示分享按钮
        live_show_share_btn.setVisibility(View.VISIBLE);

        // The check is true when status is "ready" or any substring of it, such as "read" or "".
        // In that case no view is counted. For example, status "live" is not a substring, so
        // updateViewCount(refId, "12") is sent. A null status would throw here.
        if (!"ready".contains(status)) {
            CoreHttpApi.updateViewCount(refId, "12");
        }


        mAVOptions = new AVOptions();
        // 1 -> hw codec enable, 0 -> disable
        int codec = getIntent().getIntExtra("mediaCodec", 0);
        mAVOptions.setInteger("mediacodec", codec);

        //评论区
        conversationFragment = new ConversationFragment();
        // Builds a group conversation URI with targetId set to groupId and the group type flag set
        // to true. ConversationFragment uses it to show this group's chat as the comment page.
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.GROUP.getName())
                .appendQueryParameter("targetId", groupId).appendQueryParameter(
                        Conversation.ConversationType.GROUP.getName(), "true").build();
        conversationFragment.setUri(uri);
        // Both branches create the same three fragments, and only the order of the first two
        // differs. list_title below must follow the same order, because the adapter pairs pages
        // with titles by index.
        if (is_history) {
            mastInfoFragment = LiveShowMasterFrgmt.newInstance(currentSelectedBean);
            list_fragment.add(mastInfoFragment);
            list_fragment.add(conversationFragment);
            prevListFragment = new LiveShowPrevVideoListFrgmt();
            list_fragment.add(prevListFragment);
        } else {
            mastInfoFragment = LiveShowMasterFrgmt.newInstance(currentSelectedBean);
            list_fragment.add(conversationFragment);
            list_fragment.add(mastInfoFragment);
            prevListFragment = new LiveShowPrevVideoListFrgmt();
            list_fragment.add(prevListFragment);

        }

        // The comment title embeds the current count. For example, commentCount 5 gives "评论(5)".
        // updateCommentCount later rewrites this title at the matching index.
        list_title = new ArrayList<String>();
        if (is_history) {
            list_title.add("详情");
            list_title.add("评论(" + commentCount + ")");
            list_title.add("回放");
        } else {
            list_title.add("评论(" + commentCount + ")");
            list_title.add("详情");
            list_title.add("回放");
        }

        // These hand-added tabs are replaced when setupWithViewPager rebuilds the tabs from the
        // adapter's page titles.
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(2)));
        // The adapter takes its count from the title list, so list_fragment and list_title must
        // stay the same length (three here).
        fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), list_fragment, list_title);
        live_show_details_viewpager.setAdapter(fAdapter);
        live_show_details_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (is_history) {
                    if (position == 0) {
                        ((LiveShowMasterFrgmt) mastInfoFragment).updateInfo(currentSelectedBean);
                    }
                } else {
                    if (position == 1) {
                        ((LiveShowMasterFrgmt) mastInfoFragment).updateInfo(currentSelectedBean);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Links the two views, so tapping a tab switches the page and swiping to a page selects
        // its tab.
        tabLayout.setupWithViewPager(live_show_details_viewpager);

        live_show_details_switch_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSwitchScreen(v);
            }
        });
        // AVOptions, including the mediacodec choice, are applied to the view before the path is
        // set and playback starts.
        mVideoView.setAVOptions(mAVOptions);

        mVideoView.setVideoPath(mVideoPath);

        mVideoView.start();
        try {
            registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        } catch (Exception e) {

        }
        // Needs live_show_share_btn, which was looked up earlier in onCreate, because it sets that
        // button's click listener.
        init_share_data();

        // Only shows a notice when no account is logged in. The comment page is still added.
        if (AccountManager.getInstance().getAccountsTable() == null) {
            ToolsHelper.showInfo(this, "您需要登录后才可以发表评论");
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    // 增加评论数量
    private void updateCommentCount() {
        // Runs on the main thread through the HTTP success event. The title change is posted
        // through MyApplication.runOnUiThread. Tab 1 is the comment tab when is_history is true,
        // otherwise tab 0. For example, a count of 5 becomes "评论(6)".
        commentCount++;
        MyApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (is_history) {
                    tabLayout.getTabAt(1).setText("评论(" + commentCount + ")");
                } else {
                    tabLayout.getTabAt(0).setText("评论(" + commentCount + ")");
                }

            }
        });
    }

    /**
     * 横竖屏切换
     */
    public void onClickSwitchScreen(View v) {
        // Flips between the two ratios. For example, ORIGIN becomes PAVED_PARENT, which leads to
        // the landscape branch below.
        if (mDisplayAspectRatio == PLVideoView.ASPECT_RATIO_ORIGIN) {
            mDisplayAspectRatio = PLVideoView.ASPECT_RATIO_PAVED_PARENT;
        } else {
            mDisplayAspectRatio = PLVideoView.ASPECT_RATIO_ORIGIN;
        }
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio);

        // Switches on the value read back from the view, so the layout follows whatever ratio the
        // view reports.
        switch (mVideoView.getDisplayAspectRatio()) {
            case PLVideoView.ASPECT_RATIO_ORIGIN: {
                // Portrait mode: the orientation is only requested when it differs from the
                // current request. The video is sized to full width and the live_show_height
                // dimension, and ll2 is shown again.
                if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                        .MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen
                        .live_show_height));
                lp.setMargins(0, 0, 0, 0);
                mVideoView.setLayoutParams(lp);
                ll2.setVisibility(View.VISIBLE);
                break;
            }
            case PLVideoView.ASPECT_RATIO_PAVED_PARENT: {
                // Landscape mode: ll2 is hidden and the video fills its parent in both directions,
                // so it can occupy the whole screen.
                ll2.setVisibility(View.GONE);
                if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout
                        .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 0);
                mVideoView.setLayoutParams(params);
                break;
            }
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // super.onDestroy() runs first. If stopPlayback throws, the EventBus and Home key
        // unregisters are skipped because all three calls share one try.
        try {
            super.onDestroy();
            mVideoView.stopPlayback();
            EventBus.getDefault().unregister(this);
            unregisterReceiver(mHomeKeyEventReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback each time the activity returns, including after a home-key pause. On
        // first launch this follows the start call made in onCreate.
        mIsActivityPaused = false;
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsActivityPaused = true;
    }

    /**
     * Does nothing while paused. It cancels the previous toast so a new tip replaces it instead of
     * queueing behind it. The work runs on the UI thread, so callers on other threads may use it.
     */
    private void showToastTips(final String tips) {
        if (mIsActivityPaused) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(PLMediaPlayerActivity.this, tips, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }

    /**
     * removeCallbacksAndMessages(null) drops any pending tick, so at most one reconnect tick is
     * queued. That tick fires after 500 ms.
     */
    private void sendReconnectMessage() {
        showToastTips("正在重连...");
        mLoadingView.setVisibility(View.VISIBLE);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    /**
     * EventBus calls this on a background thread. Only events whose group id equals this
     * activity's groupId, ignoring case, send the update request. The request's success arrives as
     * an HttpRequestEvent and raises the tab count. groupId must be non-null.
     */
    public void onEventBackgroundThread(LiveShowUpdateCommentCountEvent liveShowUpdateCommentCountEvent) {
        if (groupId.equalsIgnoreCase(liveShowUpdateCommentCountEvent.getGroupId())) {
            CoreHttpApi.updateCommentCount("0", refId, "12");
            LogHelper.i("评论!!!");
        }
    }

    /**
     * Every HttpRequestEvent posted on the bus arrives here, and only the two apiNo values listed
     * are acted on. A view-count success is ignored. A comment-count success raises the shown
     * count, so the count only goes up after the request succeeds.
     */
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if ("updateViewCount".equals(apiNo) || "updateCommentCount".equals(apiNo)) {
            switch (apiNo) {
                case "updateViewCount":
                    break;
                case "updateCommentCount":
                    updateCommentCount();
                    LogHelper.i("评论:" + result);
                    break;
                default:
                    LoadingDialog.dismissDialog();
            }
        }
    }

    /**
     * On a failed comment-count update the shown count is left unchanged and the failure is only
     * logged.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if ("updateViewCount".equals(apiNo) || "updateCommentCount".equals(apiNo)) {
            switch (apiNo) {
                case "updateViewCount":
                    break;
                case "updateCommentCount":
                    LogHelper.i("评论error");
                    break;
                default:
                    LoadingDialog.dismissDialog();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    //ShareAction的画面板监听
    private ShareAction mShareAction;
    /**
     * Created in init_share_data and set as the callback on every ShareAction started from the
     * share board.
     */
    private UMShareListener mShareListener;


    /**
     * Builds the share board once. Each platform tap shares a web page built from the Intent's
     * title and description and a thumbnail.
     */
    private void init_share_data() {
        mShareListener = new PLMediaPlayerActivity.CustomShareListener(this);
        mShareAction = ShareUtil.makeShareAction(PLMediaPlayerActivity.this,
                new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
                        // Sharing goes ahead only when ShareUtil.isEnableInstallSina returns true
                        // for the chosen platform. Otherwise the tap does nothing.
                        if (ShareUtil.isEnableInstallSina(PLMediaPlayerActivity.this, media)) {
                            String url = "https://h5.vendor.example/html/video-share.html";
                            UMWeb web = new UMWeb(url);
                            web.setTitle(Share_Title);
                            web.setDescription(Share_Description);
                            // BitMap is still null if no download has finished successfully yet.
                            // In that case the launcher icon becomes the thumbnail.
                            if (BitMap != null) {
                                web.setThumb(new UMImage(PLMediaPlayerActivity.this, BitMap));
                            } else {
                                web.setThumb(new UMImage(PLMediaPlayerActivity.this, R.drawable.ic_launcher));
                            }
                            new ShareAction(PLMediaPlayerActivity.this)
                                    .withMedia(web)
                                    .setPlatform(media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });
        live_show_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the board first, then starts a new download thread on every click. A
                // platform picked before that download finishes uses whatever BitMap held at that
                // moment.
                mShareAction.open();
                Thread imageViewHander = new Thread(new NetImageHandler());
                imageViewHander.start();
            }
        });
    }

    /**
     * Fetches Share_Img over HTTP and decodes the response into BitMap. An IOException is only
     * printed, which leaves BitMap as it was.
     */
    class NetImageHandler implements Runnable {
        @Override
        public void run() {
            try {
                URL url = new URL(Share_Img);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                //获取输入流
                InputStream is = conn.getInputStream();
                BitMap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A static class holding a WeakReference, so a pending share callback does not keep the
     * activity reachable after it is gone.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<PLMediaPlayerActivity> mActivity;

        private CustomShareListener(PLMediaPlayerActivity activity) {
            mActivity = new WeakReference<PLMediaPlayerActivity>(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE shows a "collected" message. Every other platform shows a success
            // toast unless it is in the exclusion list below, and the platforms in that list show
            // nothing.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦",
                        Toast.LENGTH_SHORT).show();
            } else {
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
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult. For the remaining platforms it shows a
            // failure toast and logs the throwable's message when one is given.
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
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel toast is shown for every platform, with no exclusion list.
            Toast.makeText(mActivity.get(), platform + " 分享取消了",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An inner class that pairs list_fragment and list_title by index. getItem returns the
     * fragments that were built beforehand rather than creating new ones.
     */
    public class Find_tab_Adapter extends FragmentPagerAdapter {

        private List<Fragment> je_fragment;
        private List<String> je_list_title;

        public Find_tab_Adapter(FragmentManager fm, List<Fragment> je_fragment, List<String> je_list_title) {
            super(fm);
            this.je_fragment = je_fragment;
            this.je_list_title = je_list_title;
        }

        @Override
        public Fragment getItem(int position) {
            return je_fragment.get(position);
        }

        @Override
        public int getCount() {
            // Page count comes from the titles. With three titles and three fragments, positions 0
            // to 2 are valid.
            return je_list_title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the list. For positions 0 to size minus 1 it
            // equals the position itself.
            return je_list_title.get(position % je_list_title.size());
        }
    }
}
