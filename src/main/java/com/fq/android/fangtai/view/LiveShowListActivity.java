/*
 * Shows a screen of live cooking shows and opens the chosen one in the player screen. initData
 * asks the server for the show list, and replies are handled in the onEventMainThread methods.
 * Those only receive events while the activity is registered with EventBus, between onStart and
 * onStop. updateList puts the first "live" entry in the banner and the "back" entries in the
 * RecyclerView. Tapping either stores the bean in currentSelectedBean and sets is_history, then
 * asks to join the room; a successful join copies that bean into an Intent for
 * PLMediaPlayerActivity2. A share board builds a web link whose thumbnail is a bitmap downloaded
 * on a background thread.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.LiveShowListBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.ShareUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.LiveShoHistoryAdapter;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class LiveShowListActivity extends BaseActivity {
    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;
    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    @ViewInject(R.id.top_menu_btn)
    private Button top_menu_btn;
    @ViewInject(R.id.live_show_banner_title_txt)
    private TextView live_show_banner_title_txt;
    @ViewInject(R.id.live_show_banner_avatar_img)
    private RoundImageView live_show_banner_avatar_img;
    @ViewInject(R.id.live_show_banner_nickname_txt)
    private TextView live_show_banner_nickname_txt;
    @ViewInject(R.id.live_show_banner_status_txt)
    private TextView live_show_banner_status_txt;
    @ViewInject(R.id.live_show_banner_img)
    private XCRoundRectImageView live_show_banner_img;
    @ViewInject(R.id.live_show_banner_count_txt)
    private TextView live_show_banner_count_txt;

    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;

    private Context mContext;

    private LiveShoHistoryAdapter mAdapter;

    /**
     * Holds the bean of the last tapped banner or history row. The joinToRoom success handler
     * reads it to build the player Intent, so it must be set before requestJoinRoom is called.
     */
    private LiveShowListBean.DataBean.BackBean currentSelectedBean = null;

    private ShareAction mShareAction;
    /**
     * Img_Url and the share text are copied from the first live entry in updateList. Until such an
     * entry arrives, Img_Url is null, and new URL(null) in NetImageHandler throws
     * MalformedURLException, which its IOException catch absorbs.
     */
    private  String Img_Url;
    private UMShareListener mShareListener;
    private String Share_Title="";
    private  String Share_description="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any exception from register, such as for a subscriber that is already registered, is
        // swallowed so that onStart always finishes.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        try {
            // This pairs with the register call in onStart, so replies that arrive while the
            // activity is stopped are not delivered to this activity.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onStop();
    }

    /**
     * Shows the loading dialog only if none is open, so repeated calls don't stack dialogs; both
     * event handlers dismiss it when the "liveShowHistoryList" reply or error arrives.
     */
    private void requestHistoryList() {
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "加载中");
        }
        // Guests, and logged-in users whose account id is empty, both send "" as the id. The fixed
        // arguments 1 and 20 are passed in every case.
        if (!AccountManager.getInstance().isLogin()){
            CoreHttpApi.liveShowHistoryList("", 1, 20);
        }else {
            CoreHttpApi.liveShowHistoryList(!TextUtils.isEmpty(AccountManager.getInstance().getAccountsTable()
                    .getId()) ? AccountManager.getInstance().getAccountsTable().getId() : "", 1, 20);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_live_show_list;
    }

    @Override
    protected void initData() {
        requestHistoryList();
    }

    @Override
    protected void initView() {
        // Injection has to run before any line below it, because each of those lines uses an
        // injected view.
        ViewUtils.inject(this);
        mContext = this;

        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText("厨房剧场");
        top_menu_btn.setVisibility(View.VISIBLE);
        // This only shows a hint: guests still get the list and can still join rooms, with an
        // empty id.
        if (AccountManager.getInstance().getAccountsTable() == null){
            ToolsHelper.showInfo(mContext, "您需要登录后才可以查看，发表评论");
        }
        // Makes the menu button a square with live_share_icon_width on each side and the share
        // icon as its background, then hides it. The click listener set in init_share_data only
        // fires if the button is made visible again.
        ViewGroup.LayoutParams para;
        para = top_menu_btn.getLayoutParams();
        para.width = getResources().getDimensionPixelOffset(R.dimen.live_share_icon_width);
        para.height = getResources().getDimensionPixelOffset(R.dimen.live_share_icon_width);
        top_menu_btn.setLayoutParams(para);
        top_menu_btn.setBackground(getResources().getDrawable(R.drawable.icon_share));
         top_menu_btn.setVisibility(View.GONE);
        // The adapter starts with an empty list; updateList later hands it the "back" entries from
        // the reply.
        mAdapter = new LiveShoHistoryAdapter(mContext, R.layout.item_live_show_history, new ArrayList<LiveShowListBean
                .DataBean.BackBean>());

        recyclerview.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        init_share_data();
    }

    @OnClick(
            {R.id.top_back_btn, R.id.live_show_banner_img
            })
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            // Nothing happens in this case; updateList later sets its own click listener on
            // live_show_banner_img once data has arrived.
            case R.id.live_show_banner_img:

                break;
        }
    }
    private void init_share_data()
    {
        // The platform callback reads Share_description and BitMap when the user picks a platform,
        // not when the board is built. The share therefore uses the values set by the most recent
        // updateList and download.
        mShareListener = new CustomShareListener(this);
        mShareAction=ShareUtil.makeShareAction(this, new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                if(ShareUtil.isEnableInstallSina(LiveShowListActivity.this,share_media)){

                    UMWeb web = new UMWeb(Constants.getCoreUrls().Vedio_Share_Url());
                    web.setTitle("直播分享");//标题
                    web.setDescription(Share_description);//描述
                    // BitMap is written by the NetImageHandler thread. If the download has not
                    // finished, or decoding gave null, the launcher icon is used as the thumbnail.
                    if(BitMap!=null) {
                        web.setThumb(new UMImage(LiveShowListActivity.this, BitMap));  //缩略图
                    }else{
                        web.setThumb(new UMImage(LiveShowListActivity.this, R.drawable.ic_launcher));  //缩略图
                    }
                    new ShareAction(LiveShowListActivity.this).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                }
            }
        });
        top_menu_btn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Opening the board and starting the download happen together, so a quick platform
                // choice can still see BitMap as null. Each tap starts a new thread, and each
                // thread overwrites BitMap.
                mShareAction.open();
                Thread imageViewHander = new Thread(new NetImageHandler());
                imageViewHander.start();
            }
        });

    }
    private void updateList(final LiveShowListBean liveShowListBean) {
        // A null bean covers the case where Gson returns null for an empty reply; in that case
        // neither the banner nor the list changes.
        if(liveShowListBean == null || liveShowListBean.getData() == null) {
            return;
        }

        if (liveShowListBean.getData().getLive() != null && liveShowListBean.getData().getLive().size() > 0) {
            // Only index 0 of the live list is used. Its fields feed both the banner and the share
            // data.
            final LiveShowListBean.DataBean.BackBean liveBean = liveShowListBean.getData().getLive().get(0);
            Img_Url=liveBean.getPicturePath();
            Share_Title=liveBean.getName();
            Share_description=liveBean.getDescription();
            ImageLoaderManager.getInstance().displayRoundImg(liveBean.getCookPicture(), live_show_banner_avatar_img);
            ImageLoaderManager.getInstance().displayRoundImg(liveBean.getPicturePath(), live_show_banner_img);
            live_show_banner_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // is_history is false for the banner and true for history rows. The flag is
                    // sent unchanged to the player as the "is_history" extra.
                    is_history=false;
                    if (AccountManager.getInstance().isLogin()){
                        currentSelectedBean = liveBean;
                        // A logged-in user joins with the account id, and a guest joins with an
                        // empty string. Both paths store liveBean first, because the join reply
                        // reads currentSelectedBean.
                        requestJoinRoom(liveBean.getGroupId(), liveBean.getGroupName(), AccountManager.getInstance()
                                .getAccountsTable()
                                .getId());
                    }else{
                        currentSelectedBean = liveBean;
                        requestJoinRoom(liveBean.getGroupId(), liveBean.getGroupName(), "");
                    }
                }
            });
            if (!TextUtils.isEmpty(liveBean.getCookName())) {
                live_show_banner_nickname_txt.setText(liveBean.getCookName());
            }
            if (!TextUtils.isEmpty(liveBean.getStatus())) {
                // A status other than the three known values leaves the text set by the layout, or
                // by an earlier reply.
                switch (liveBean.getStatus()) {
                    case "living":
                        live_show_banner_status_txt.setText("直播中");
                        break;
                    case "ready":
                        live_show_banner_status_txt.setText("待开始");
                        break;
                    case "over":
                        live_show_banner_status_txt.setText("已结束");
                        break;
                    default:
                        break;
                }
            }
            if (!TextUtils.isEmpty(liveBean.getName())) {
                live_show_banner_title_txt.setText(liveBean.getName());
            }

            // Appending "" turns the count into a String. Passing an int to setText would make
            // Android treat it as a resource id.
            live_show_banner_count_txt.setText(liveBean.getViewCount() + "");
        }

        // A null or empty back list skips this block, so rows from an earlier reply stay in the
        // adapter.
        if (liveShowListBean.getData().getBack() != null && liveShowListBean.getData().getBack().size() > 0) {
            mAdapter.setData(liveShowListBean.getData().getBack());
            mAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {

                @Override
                public void onItemClick(View view, int position) {
                    is_history=true;
                    if (AccountManager.getInstance().isLogin()){
                        // position indexes the back list of the reply captured by this closure,
                        // which is the same list given to mAdapter.setData above.
                        currentSelectedBean = liveShowListBean.getData().getBack().get(position);
                        requestJoinRoom(liveShowListBean.getData().getBack().get(position).getGroupId(),
                                liveShowListBean.getData().getBack().get(position).getGroupName(), AccountManager
                                        .getInstance()
                                        .getAccountsTable()
                                        .getId());

                    }else {
                        currentSelectedBean = liveShowListBean.getData().getBack().get(position);
                        requestJoinRoom(liveShowListBean.getData().getBack().get(position).getGroupId(),
                                liveShowListBean.getData().getBack().get(position).getGroupName(),"");
                    }
                    // Only history rows send view_Create, with the row's id and the fixed value
                    // "12"; it is sent right after the join request.
                    CoreHttpApi.view_Create( currentSelectedBean.getId(), "12");
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }

    }

    private void requestJoinRoom(String groupId, String name, String id) {
        if (!LoadingDialog.isDlgShow()) {
        }
        // Success or failure of the join comes back later as an event whose apiNo is "joinToRoom",
        // handled in the methods below.
        CoreHttpApi.joinToRoom(groupId, name, id);
    }
    /**
     * Set by whichever click last called requestJoinRoom, and read when the join succeeds.
     */
    private  boolean is_history=false;
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Only replies for the list request and the join request get past this check. Any other
        // apiNo returns without touching the loading dialog.
        if ("liveShowHistoryList".equals(apiNo) || "joinToRoom".equals(apiNo)) {
            switch (apiNo) {
                case "liveShowHistoryList":
                    LoadingDialog.dismissDialog();
                    // toObject may give null for an unparsable or empty result; updateList returns
                    // early on null.
                    LiveShowListBean liveShowListBean = GsonImplHelp.get().toObject(result, LiveShowListBean.class);
                    updateList(liveShowListBean);
                    break;
                case "joinToRoom":
                    // Relies on currentSelectedBean having been set by the click that sent this
                    // join request.
                    LogHelper.i("厨房剧场房间path:" + currentSelectedBean.getRtmp() + "  " + currentSelectedBean
                            .getUrl());
                    Intent intent = new Intent(mContext, PLMediaPlayerActivity2.class);
                    // Uses the rtmp address if it is non-empty, and otherwise the url. For
                    // example, an entry with an empty rtmp and a set url plays the url.
                    intent.putExtra("videoPath", !TextUtils.isEmpty(currentSelectedBean.getRtmp()) ?
                            currentSelectedBean.getRtmp() : currentSelectedBean.getUrl());
                    // These three values are fixed flags sent with every launch, whether the entry
                    // is live or from history.
                    intent.putExtra("mediaCodec", 2);
                    intent.putExtra("liveStreaming", 1);
                    intent.putExtra("enableRederingMsg", 1);
                    intent.putExtra("groupId", currentSelectedBean.getGroupId());
                    intent.putExtra("backBean", currentSelectedBean);
                    intent.putExtra("viewCount", currentSelectedBean.getViewCount() + "");
                    intent.putExtra("commentCount", currentSelectedBean.getCommentCount());
                    intent.putExtra("status", currentSelectedBean.getStatus());
                    intent.putExtra("refId", currentSelectedBean.getId());
                    intent.putExtra("name", currentSelectedBean.getName());
                    intent.putExtra("description", currentSelectedBean.getDescription());
                    intent.putExtra("picture_path", currentSelectedBean.getPicturePath());
                    intent.putExtra("shareUrl", currentSelectedBean.getShareUrl());
                    intent.putExtra("is_history", is_history);
                    startActivity(intent);
                    break;
                case "view_Create":
                    LoadingDialog.dismissDialog();
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }

    }

    /**
     * A failed list request only closes the dialog, so the screen stays empty. A failed join
     * closes it and shows a message saying the user may not enter the room.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        httpResult.getResult();
        if ("liveShowHistoryList".equals(apiNo) || "joinToRoom".equals(apiNo)) {
            switch (apiNo) {
                case "liveShowHistoryList":
                    LoadingDialog.dismissDialog();
                    break;
                case "joinToRoom":
                    LoadingDialog.dismissDialog();
                    ToolsHelper.showInfo(mContext, "您无权加入该直播间");
                    break;
                case "view_Create":
                    LoadingDialog.dismissDialog();
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }
    /**
     * volatile makes the bitmap written on the download thread visible to the main thread, which
     * reads it in the share callback.
     */
    private volatile Bitmap  BitMap=null;
    // 在后台线程中下载分享用的缩略图
    class NetImageHandler implements Runnable{

        @Override
        public void run() {
            // Downloads Img_Url with a plain GET connection. On IOException, BitMap keeps whatever
            // value it had before. The finally block closes the stream and then disconnects, each
            // only if it was opened.
            HttpURLConnection conn = null;
            InputStream is = null;
            try{
                // 获取网络图片
                URL  url = new URL(Img_Url);
                conn = (HttpURLConnection)url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                // decodeStream returns null for data it cannot decode, and that null replaces any
                // earlier bitmap.
                BitMap = BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
    /**
     * Declared static and holding only a weak reference, so a pending share callback does not keep
     * the activity from being collected.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<LiveShowListActivity> mActivity;

        private CustomShareListener(LiveShowListActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Favorites on the WeChat platform get their own toast. Each platform listed in the
            // check below gets no success toast at all.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(),platform + " 收藏成功啦",Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦",Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same list of excluded platforms as onResult, so those platforms show no
            // failure toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    &&
                    platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(),platform + " 分享失败啦",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel shows a toast for every platform, with no exclusions.
            Toast.makeText(mActivity.get(),platform + " 分享取消了",Toast.LENGTH_SHORT).show();
        }
    }


}
