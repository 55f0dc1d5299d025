/*
 * Plays a video through PLMediaPlayerHelper on a PLVideoTextureView, with a tabbed ViewPager below
 * it that holds a RongIM group chat, a LiveShowMasterFrgmt details page and a
 * LiveShowPrevVideoListFrgmt replay list. onCreate reads everything from Intent extras: the video
 * path, group id, share data and the is_history flag, which sets the tab order. The helper reports
 * controller visibility, play state and progress back through two listener fields. The activity
 * switches between portrait and full-screen landscape, tracking the mode in mDisplayAspectRatio,
 * which both back paths consult. EventBus and HTTP events bump the comment count, and sharing
 * opens a share board while a background thread downloads the thumbnail.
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
import android.graphics.drawable.Drawable;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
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
import com.fq.android.fangtai.utils.PLMediaPlayerHelper;
import com.fq.android.fangtai.utils.ShareUtil;
import com.fq.android.fangtai.view.frgmt.LiveShowMasterFrgmt;
import com.fq.android.fangtai.view.frgmt.LiveShowPrevVideoListFrgmt;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PLMediaPlayerActivity2 extends AppCompatActivity {
    private static final String TAG = PLMediaPlayerActivity2.class.getSimpleName();

    private View mLoadingView;
    private PLVideoTextureView mVideoView;
    private String mTitleStr;
    private TextView mVPlayCurrentTimeTv;
    private TextView mVPlayAllTimeTv;
    private TextView mPlayCurrentTimeTv;
    private TextView mPlayAllTimeTv;
    private View mVTimeLayout;
    private View mLTimeLayout;
    private SeekBar mPlaySeekBar;//播放进度条
    private Drawable mHintSeekBarThumb;
    private Drawable mShowSeekBarThumb;
    private View mPlayControllerLayout;//播放中的topBar和bottomBar容器
    private ImageView mPlayOrPauseBt;
    private int portWidth = 0;
    private int portHeight = 0;
    /**
     * Only ever 0 or 2; onClickSwitchScreen flips it, and the same value is passed to
     * mPLMediaPlayerHelper.setDisplaySwitchScreen so the helper and the activity agree on the
     * layout mode.
     */
    private int mDisplayAspectRatio = 0;//0：竖屏，2：横屏全屏
    private int mSurfaceWidth = 0;//屏幕的宽高
    private int mSurfaceHeight = 0;
    private String groupId = null;
    private int commentCount;
    /**
     * Starts true and only becomes false in onResume, so toast tips are suppressed until the
     * activity is first resumed.
     */
    private boolean mIsActivityPaused = true;
    /**
     * Deserialized from the "backBean" extra; handed to the details fragment at creation and
     * pushed again through updateInfo whenever its tab is selected.
     */
    private LiveShowListBean.DataBean.BackBean currentSelectedBean = null;
    private PLMediaPlayerHelper mPLMediaPlayerHelper;
    private Toast mToast = null;
    private String viewCount;

    private TabLayout tabLayout;
    private FragmentPagerAdapter fAdapter;
    /**
     * Shared by reference with Find_tab_Adapter, so its order must match list_title index for
     * index.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    private ViewPager live_show_details_viewpager;
    private RoundImageView live_show_details_switch_img;
    private ImageView live_show_back_btn;
    private ImageView live_show_share_btn;
    private ConversationFragment conversationFragment;
    private Fragment mastInfoFragment, prevListFragment;
    private FrameLayout fl1;
    private LinearLayout ll2;
    /**
     * When this equals "ready", initData skips the view-count request.
     */
    private String status;//状态（ready：未开始）
    private String refId;
    private RongYunRoomSendMsgReceiver mRongYunRoomSendMsgReceiver;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    private String Share_Title;
    private String Share_Img;
    private String Share_Description;
    private String ShareUrl;
    /**
     * Written by the NetImageHandler thread and read by the share board callback on the main
     * thread; volatile makes the downloaded bitmap visible across the two threads.
     */
    private volatile Bitmap BitMap = null;
    /**
     * Chooses the tab order (details first when true, chat first when false) and whether the share
     * link comes from the "shareUrl" extra.
     */
    private boolean is_history;
    /**
     * Non-null only when addOnSendMessageListener installed it; onDestroy uses that to decide
     * whether to clear the process-wide RongIM listener.
     */
    private RongIM.OnSendMessageListener mSendMessageListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        try {
            // Any exception from registration is swallowed so the screen still opens; without
            // registration the onEvent methods below never fire.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }

        // Order matters: initView must find the views before initData wires tabs, pager and player
        // to them. The two RongIM hooks are independent of the views.
        initView();
        initData();
        addOnSendMessageListener();
        registerRongYunRoomSendMsgReceiver();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        initTopBar();
        initPlayControllerView();
        mLoadingView = findViewById(R.id.LoadingView);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        fl1 = (FrameLayout) findViewById(R.id.fl1);
        mVideoView = (PLVideoTextureView) findViewById(R.id.VideoView);
        portWidth = mVideoView.getMeasuredWidth();
        portHeight = mVideoView.getMeasuredHeight();
        // The player shows mLoadingView on its own while it buffers.
        mVideoView.setBufferingIndicator(mLoadingView);
        live_show_details_switch_img = (RoundImageView) findViewById(R.id.live_show_details_switch_img);
        live_show_details_viewpager = (ViewPager) findViewById(R.id.live_show_details_viewpager);
        live_show_back_btn = (ImageView) findViewById(R.id.live_show_back_btn);
        live_show_back_btn.setOnClickListener(mBackClickListener);
        live_show_share_btn = (ImageView) findViewById(R.id.live_show_share_btn);
        live_show_share_btn.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化播放控制区域相关View
     */
    private void initPlayControllerView() {
        mVPlayCurrentTimeTv = (TextView) findViewById(R.id.play_time_current);
        mVPlayAllTimeTv = (TextView) findViewById(R.id.play_time);
        mPlayCurrentTimeTv = (TextView) findViewById(R.id.time_current);
        mPlayAllTimeTv = (TextView) findViewById(R.id.time);
        mVTimeLayout = findViewById(R.id.play_v_time_layout);
        mLTimeLayout = findViewById(R.id.play_l_time_layout);
        mPlaySeekBar = (SeekBar) findViewById(R.id.play_video_progress);
    }

    /**
     * 初始化顶层TopBar
     * 包括播放和暂停按钮
     */
    private void initTopBar() {
        mPlayControllerLayout = findViewById(R.id.play_controller_layout);
        mPlayOrPauseBt = (ImageView) findViewById(R.id.play_or_pause_bt);
        // The button starts with the play icon; updatePausePlay(true) swaps it to the pause icon
        // once playback runs.
        mPlayOrPauseBt.setImageResource(IC_MEDIA_PLAY_ID);
    }

    /**
     * 返回键判断是否可以finish，横屏时先切回竖屏
     */
    private boolean checkEnableFinish() {
        // In landscape, back only returns to portrait and reports false so the caller does not
        // finish; in portrait it reports true.
        if (mDisplayAspectRatio != 0) {
            boolean finish = true;
            onClickSwitchScreen();
            finish = false;
            return finish;
        }
        return true;
    }


    /**
     * 初始化数据以及设置界面
     */
    private void initData() {
        mSurfaceWidth = getResources().getDisplayMetrics().widthPixels;
        mSurfaceHeight = getResources().getDisplayMetrics().heightPixels;
        //设置前置界面数据
        currentSelectedBean = (LiveShowListBean.DataBean.BackBean) getIntent().getSerializableExtra("backBean");
        String videoPath = getIntent().getStringExtra("videoPath");
        viewCount = getIntent().getStringExtra("viewCount");
        groupId = getIntent().getStringExtra("groupId");
        commentCount = getIntent().getIntExtra("commentCount", 0);
        status = getIntent().getStringExtra("status");
        refId = getIntent().getStringExtra("refId");
        Share_Title = getIntent().getStringExtra("name");
        ShareUrl = getIntent().getStringExtra("shareUrl");
        Share_Description = getIntent().getStringExtra("description");
        Share_Img = getIntent().getStringExtra("picture_path");
        is_history = getIntent().getBooleanExtra("is_history", false);//判断是否来源于个人历史页面

        int liveStreaming = getIntent().getIntExtra("liveStreaming", 1);
        if (liveStreaming == 1) {
        }
        // The view-count request answers through an HttpRequestEvent with apiNo "updateViewCount",
        // which onEventMainThread accepts and then ignores.
        if (!("ready").contains(status)) {
            CoreHttpApi.updateViewCount(refId, "12");
        }

        //初始化聊天室
        conversationFragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName())
                .appendQueryParameter("targetId", groupId).appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true").build();
        conversationFragment.setUri(uri);

        // With is_history the pages are details(0), chat(1), replay(2); otherwise chat(0),
        // details(1), replay(2). onPageSelected and updateCommentCount use the same index mapping.
        if (is_history) {//判断是否来源于个人历史页面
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
        //tab标题：详情、评论、回放
        list_title = new ArrayList<>();
        if (is_history) {
            list_title.add("详情");
            list_title.add("评论");
            list_title.add("回放");
        } else {
            list_title.add("评论");
            list_title.add("详情");
            list_title.add("回放");
        }
        // setupWithViewPager below rebuilds the tabs from the adapter's page titles, so these
        // three manual tabs are replaced by the same titles.
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(2)));

        // The adapter keeps references to both lists, so later edits to them show in the pager.
        fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), list_fragment, list_title);

        //viewpager加载adapter
        live_show_details_viewpager.setAdapter(fAdapter);
        live_show_details_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes the details fragment from currentSelectedBean each time its tab is
                // selected: position 0 in history mode, position 1 otherwise.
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

        //tablayout关联viewpager
        tabLayout.setupWithViewPager(live_show_details_viewpager);


        live_show_details_switch_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onClickSwitchScreen();
            }
        });
        init_share_data();
        // Shows the login hint once at open when no account is loaded; addOnSendMessageListener
        // repeats it when a send fails.
        if (AccountManager.getInstance().getAccountsTable() == null) {
            ToolsHelper.showInfo(this, "您需要登录后才可以发表评论");
        }

        // The helper is built last, after every view it drives exists. Starting it with mode 0
        // matches the initial portrait value of mDisplayAspectRatio.
        mPLMediaPlayerHelper = new PLMediaPlayerHelper(this, mVideoView, videoPath);
        mPLMediaPlayerHelper.bindSeekBar(mPlaySeekBar);
        mPLMediaPlayerHelper.setChangePlayProgressListener(mChangePlayProgressListener);
        mPLMediaPlayerHelper.setPlayChangedListener(mPlayChangedListener);
        mPLMediaPlayerHelper.setDisplaySwitchScreen(0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes, such as the rotation requested by onClickSwitchScreen,
        // so the helper can relayout the video.
        mPLMediaPlayerHelper.onActivityConfigChanged(newConfig);
    }

    /**
     * 更新评论数量
     */
    private void updateCommentCount() {
        // The tab to retitle is the chat tab: index 1 in history mode, 0 otherwise, the same order
        // initData used. The label is reset to the plain title while the counter only grows.
        commentCount++;
        // 在主线程中进行界面更新
        MyApplication.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                if (is_history) {
                    tabLayout.getTabAt(1).setText("评论");
                } else {
                    tabLayout.getTabAt(0).setText("评论");
                }
            }
        });
    }

    /**
     * 点击切换横竖屏播放
     */
    public void onClickSwitchScreen() {
        // Portrait (0) goes to landscape (2) and back. Landscape clears the force-not-fullscreen
        // flag, sets fullscreen, allows either landscape rotation and lets the video container fl1
        // fill the window.
        if (mDisplayAspectRatio == 0) {
            // 切屏到全屏模式
            // landscape
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            mDisplayAspectRatio = 2;

            ViewGroup.LayoutParams lp = fl1.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            fl1.setLayoutParams(lp);

            switchScreenShow(true);
            mPLMediaPlayerHelper.setDisplaySwitchScreen(2);
        } else {
            // portrait
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mDisplayAspectRatio = 0;

            ViewGroup.LayoutParams lp = fl1.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = getResources().getDimensionPixelSize(R.dimen.live_show_height);
            fl1.setLayoutParams(lp);


            switchScreenShow(false);
            mPLMediaPlayerHelper.setDisplaySwitchScreen(0);
        }
    }

    //切换屏幕点击
    private void switchScreenShow(boolean isLandscape) {
        // Landscape hides the switch and share buttons and shows the landscape time labels and
        // play button only if the controller was visible (isPlayControllerState). It always hides
        // the portrait time row, so a rotation keeps the controller's shown or hidden state.
        if (isLandscape) {
            live_show_details_switch_img.setVisibility(View.GONE);
            live_show_share_btn.setVisibility(View.GONE);
            if (isPlayControllerState) {
                mPlayCurrentTimeTv.setVisibility(View.VISIBLE);
                mPlayAllTimeTv.setVisibility(View.VISIBLE);
                mPlayOrPauseBt.setVisibility(View.VISIBLE);
                mLTimeLayout.setVisibility(View.VISIBLE);
            } else {
                mPlayOrPauseBt.setVisibility(View.GONE);
                mPlayCurrentTimeTv.setVisibility(View.GONE);
                mPlayAllTimeTv.setVisibility(View.GONE);
                mLTimeLayout.setVisibility(View.INVISIBLE);
            }
            mVTimeLayout.setVisibility(View.GONE);
        } else {
            // Portrait restores the switch and share buttons, lets the portrait time row and play
            // button follow the controller state, hides the landscape labels and keeps the seek
            // bar visible.
            live_show_details_switch_img.setVisibility(View.VISIBLE);
            live_show_share_btn.setVisibility(View.VISIBLE);
            if (isPlayControllerState) {
                mVTimeLayout.setVisibility(View.VISIBLE);
                mPlayOrPauseBt.setVisibility(View.VISIBLE);
            } else {
                mVTimeLayout.setVisibility(View.GONE);
                mPlayOrPauseBt.setVisibility(View.GONE);
            }
            mPlayCurrentTimeTv.setVisibility(View.GONE);
            mPlayAllTimeTv.setVisibility(View.GONE);
            mLTimeLayout.setVisibility(View.VISIBLE);
            mPlaySeekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Exceptions here are ignored so the RongIM listener and receiver cleanup below still
        // runs; if destroy throws, unregister is skipped too.
        try {
            mPLMediaPlayerHelper.destroy();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        if (mSendMessageListener != null) {
            // The listener is process-wide in RongIM, so it is cleared only when this activity
            // installed one.
            RongIM.getInstance().setSendMessageListener(null);
        }
        unRegisterRongYunRoomSendMsgReceiver();
        super.onDestroy();
    }

    /**
     * Set in onPause and read in onResume; it starts false, so the first onResume after creation
     * calls stop rather than play.
     */
    private boolean isHisPlaying = false;

    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        if (isHisPlaying) {
            mPLMediaPlayerHelper.play();
        } else {
            mPLMediaPlayerHelper.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The state must be read before stop(), because afterwards the helper would report not
        // playing and onResume would never resume.
        isHisPlaying = mPLMediaPlayerHelper.getPlayState();//记住activity切换前的播放状态
        mPLMediaPlayerHelper.stop();
        mIsActivityPaused = true;
    }

    //一些页面状态的回调
    private boolean isPlayControllerState = false;//底部播放工具栏是否显示

    /**
     * Callbacks from the helper that toggle the overlay. Portrait uses the mVTimeLayout row plus
     * the seek bar; landscape uses mLTimeLayout and the separate current and total labels.
     */
    private PLMediaPlayerHelper.PlayChangedListener mPlayChangedListener
            = new PLMediaPlayerHelper.PlayChangedListener() {
        @Override
        public void showPlayController() {//显示播放控制器
            isPlayControllerState = true;
            mPlayOrPauseBt.setVisibility(View.VISIBLE);
            if (mDisplayAspectRatio == 0) {
                mVTimeLayout.setVisibility(View.VISIBLE);
                mPlayCurrentTimeTv.setVisibility(View.GONE);
                mPlayAllTimeTv.setVisibility(View.GONE);
                mPlaySeekBar.setVisibility(View.VISIBLE);
            } else {
                mPlayCurrentTimeTv.setVisibility(View.VISIBLE);
                mPlayAllTimeTv.setVisibility(View.VISIBLE);
                mLTimeLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void hindPlayController() {//隐藏播放控制器
            isPlayControllerState = false;
            // INVISIBLE rather than GONE keeps the button's space in the layout while hidden.
            mPlayOrPauseBt.setVisibility(View.INVISIBLE);
            if (mDisplayAspectRatio == 0) {
                mVTimeLayout.setVisibility(View.GONE);
            } else {
                mLTimeLayout.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void updatePausePlay(boolean play) {//更新暂停或者播放按钮（true播放，false暂停）
            // false means paused: the button shows the play icon, and in portrait the time layout
            // and seek bar are forced visible so a paused video still shows its position.
            if (!play) {
                mPlayOrPauseBt.setImageResource(IC_MEDIA_PLAY_ID);
                if (mDisplayAspectRatio == 0) {
                    mLTimeLayout.setVisibility(View.VISIBLE);
                    mPlaySeekBar.setVisibility(View.VISIBLE);
                }
            } else {
                mPlayOrPauseBt.setImageResource(IC_MEDIA_PAUSE_ID);
            }
        }

        @Override
        public boolean getPlayControllerShowState() {
            return isPlayControllerState;
        }
    };

    //页面数据回调
    private PLMediaPlayerHelper.ChangePlayProgressListener mChangePlayProgressListener
            = new PLMediaPlayerHelper.ChangePlayProgressListener() {
        @Override
        public void changePlayProgress(long currentPro, long allPro, String currentTimeStr, String allProStr) {
            // Labels change only while the controller container is visible.
            if (mPlayControllerLayout.getVisibility() == View.VISIBLE) {
                // With a non-empty string and a positive position, both current labels are
                // formatted from currentPro via generateTime. Otherwise the portrait label is
                // still formatted from currentPro while the landscape label takes currentTimeStr
                // as given.
                if (!TextUtils.isEmpty(currentTimeStr) && currentPro > 0) {
                    mVPlayCurrentTimeTv.setText(PLMediaPlayerHelper.generateTime(currentPro));
                    mPlayCurrentTimeTv.setText(PLMediaPlayerHelper.generateTime(currentPro));
                } else {
                    mVPlayCurrentTimeTv.setText(PLMediaPlayerHelper.generateTime(currentPro));
                    mPlayCurrentTimeTv.setText(currentTimeStr);
                }
                // An empty total string leaves the previous duration text in place.
                if (!TextUtils.isEmpty(allProStr)) {
                    mVPlayAllTimeTv.setText(allProStr);
                    mPlayAllTimeTv.setText(allProStr);
                }

            }
        }
    };

    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            Log.d(TAG, "Play Completed !");
            showToastTips("Play Completed !");
            finish();
        }
    };

    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_ID_RECONNECTING) {
                if (!mIsActivityPaused && Utils.isLiveStreamingAvailable()) {
                    if (!Utils.isNetworkAvailable(PLMediaPlayerActivity2.this)) {
                        sendReconnectMessage();
                    }
                } else {
                    finish();
                }
            }
        }
    };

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
                mToast = Toast.makeText(PLMediaPlayerActivity2.this, tips, Toast.LENGTH_SHORT);
                VdsAgent.showToast(mToast);
            }
        });
    }

    private void sendReconnectMessage() {
        showToastTips("正在重连...");
        mLoadingView.setVisibility(View.VISIBLE);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    /**
     * Runs on an EventBus background thread. Only comment events for this screen's groupId send
     * the updateCommentCount request, whose success comes back as an HttpRequestEvent below.
     */
    public void onEventBackgroundThread(LiveShowUpdateCommentCountEvent event) {
        if (groupId.equalsIgnoreCase(event.getGroupId())) {
            CoreHttpApi.updateCommentCount("0", refId, "12");
            LogHelper.i("评论!!!");
        }
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // HTTP results from any screen arrive on the shared bus, so only the two apiNo values this
        // activity sends are handled.
        if (!(("updateViewCount").equals(apiNo)) && !("updateCommentCount").equals(apiNo)) {
            return;
        }

        switch (apiNo) {
            case "updateViewCount":

                break;
            case "updateCommentCount":
                // A successful comment-count request is what advances commentCount and retitles
                // the chat tab.
                updateCommentCount();
                LogHelper.i("评论:" + result);
                break;

            default:
                LoadingDialog.dismissDialog();
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String errorMessage = httpResult.getResult();
        // Failures of the two requests are only logged or ignored; the counter is not changed.
        if (!(("updateViewCount").equals(apiNo)) && !("updateCommentCount").equals(apiNo)) {
            return;
        }

        switch (apiNo) {

            case "updateViewCount":// 更新浏览量

                break;
            case "updateCommentCount":// 更新评论数
                LogHelper.i("评论error");
                break;
            default:
                LoadingDialog.dismissDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The first back press in landscape only returns to portrait.
        if (checkEnableFinish()) {
            super.onBackPressed();
        }
    }

    private static final int MESSAGE_ID_RECONNECTING = 0x01;

    /**
     * Resource ids for the button: the pause image is shown while playing and the play image while
     * paused.
     */
    private static final int IC_MEDIA_PAUSE_ID = R.drawable.media_stop;
    private static final int IC_MEDIA_PLAY_ID = R.drawable.media_open;

    private View.OnClickListener mBackClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Applies the same landscape-first rule as onBackPressed, but finishes directly
            // instead of going through the system back handling.
            if (checkEnableFinish()) {
                finish();
            }
        }
    };

    private void init_share_data() {
        // 设置分享内容
        mShareListener = new PLMediaPlayerActivity2.CustomShareListener(this);
        mShareAction = ShareUtil.makeShareAction(this, new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Shares only when ShareUtil.isEnableInstallSina accepts the chosen platform;
                // otherwise the click does nothing.
                if (ShareUtil.isEnableInstallSina(PLMediaPlayerActivity2.this, share_media)) {
                    String url;
                    // History entries share the "shareUrl" extra; other entries share a fixed
                    // page.
                    if (is_history) {
                        url = ShareUrl;
                    } else {
                        url = "https://h5.share-host.example/html/video-share.html";
                    }
                    UMWeb web = new UMWeb(url);
                    web.setTitle(Share_Title);//标题
                    web.setDescription(Share_Description);//描述

                    // Uses the downloaded cover if it has arrived, otherwise the launcher icon, so
                    // a platform picked before the download finishes gets the icon.
                    if (BitMap != null) {
                        web.setThumb(new UMImage(PLMediaPlayerActivity2.this, BitMap));
                    } else {
                        web.setThumb(new UMImage(PLMediaPlayerActivity2.this, R.drawable.ic_launcher));
                    }
                    new ShareAction(PLMediaPlayerActivity2.this).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                }
            }
        });
        live_show_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Each click opens the board and starts a new download of Share_Img, whose result
                // replaces BitMap.
                mShareAction.open();
                Thread imageViewHander = new Thread(new NetImageHandler());
                imageViewHander.start();

            }
        });
    }

    /**
     * Runs off the main thread because it does blocking network I/O. BitmapFactory.decodeStream
     * returns null for data it cannot decode, leaving BitMap null and the icon fallback in use.
     */
    class NetImageHandler implements Runnable {

        @Override
        public void run() {
            URL url;
            try {
                url = new URL(Share_Img);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                BitMap = BitmapFactory.decodeStream(is);

                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Static, so only the WeakReference ties it to the activity.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<PLMediaPlayerActivity2> mActivity;

        private CustomShareListener(PLMediaPlayerActivity2 activity) {
            mActivity = new WeakReference<>(activity);
        }

        public void onStart(SHARE_MEDIA platform) {
        }

        public void onResult(SHARE_MEDIA platform) {
            // A WEIXIN_FAVORITE result shows a "collected" toast. Any other platform shows a
            // success toast unless it is in the listed set, which gets no toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                VdsAgent.showToast(Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT));
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                    VdsAgent.showToast(Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT));
                }
            }

        }

        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same excluded platform set as onResult; for the rest it shows a failure
            // toast and logs the throwable's message when one is given.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                VdsAgent.showToast(Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT));
                if (t != null) {
                    com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
                }
            }

        }

        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows a toast for every platform, with no exclusions.
            VdsAgent.showToast(Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT));
        }
    }

    /**
     * 未登录时
     * 发送消息失败则提示登录
     */
    private void addOnSendMessageListener() {
        // The listener is installed only if no account is loaded when the activity is created;
        // logging in later does not remove it before onDestroy.
        if (AccountManager.getInstance().getAccountsTable() == null) {
            RongIM.getInstance().setSendMessageListener(mSendMessageListener = new RongIM.OnSendMessageListener() {
                @Override
                public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
                    // Returning the message unchanged lets every send go ahead; the listener only
                    // reacts after the result.
                    return message;
                }

                @Override
                public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                    // Shows the login hint only for error code value -1, and only while still no
                    // account is loaded. It returns true in every case.
                    if (sentMessageErrorCode != null && sentMessageErrorCode.getValue() == -1 && AccountManager.getInstance().getAccountsTable() == null) {
                        ToolsHelper.showInfo(PLMediaPlayerActivity2.this, "您需要登录后才可以发表评论");
                    }
                    return true;
                }

            });
        }
    }

    /**
     * Registered at runtime in onCreate and removed in onDestroy. Broadcasts with this action
     * trigger the same login hint as the send listener.
     */
    private void registerRongYunRoomSendMsgReceiver() {
        mRongYunRoomSendMsgReceiver = new RongYunRoomSendMsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("rong_yun_onsent_err_code_action");
        registerReceiver(mRongYunRoomSendMsgReceiver, intentFilter);
    }

    private void unRegisterRongYunRoomSendMsgReceiver() {
        if (mRongYunRoomSendMsgReceiver != null) {
            unregisterReceiver(mRongYunRoomSendMsgReceiver);
        }
    }

    private static class RongYunRoomSendMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals("rong_yun_onsent_err_code_action")) {
                // A missing extra yields -999, which never matches the -1 check below.
                int errCode = intent.getIntExtra("onsent_err_code_key", -999);
                if (errCode == -1 && AccountManager.getInstance().getAccountsTable() == null && context != null) {
                    ToolsHelper.showInfo(context, "您需要登录后才可以发表评论");
                }
            }
        }
    }


    //切换fragment
    public class Find_tab_Adapter extends FragmentPagerAdapter {

        /**
         * Holds the activity's own lists by reference; getItem reads list_fragment while getCount
         * reads list_Title, so the two must have the same length (three here).
         */
        private List<Fragment> list_fragment; // fragment列表
        private List<String> list_Title; // tab名的列表

        public Find_tab_Adapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        //重写这个方法，将设置每个Tab的标题
        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the title index in range, e.g. position 4 with three titles reads
            // index 1. getItem has no such guard.
            return list_Title.get(position % list_Title.size());
        }
    }
}
