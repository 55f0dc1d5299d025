/*
 * Shows a banner of ads above a list of content sections, both filled from two HTTP requests sent
 * through CoreHttpApi when the view is created and again on pull-down refresh. Replies come back
 * as EventBus events on the main thread, and onEventMainThread dispatches them by apiNo to either
 * build the banner or rebuild the section list. The fragment is subscribed only between onStart
 * and onStop, and init() in onStart sets mContext and mInflater, which the reply handler and every
 * click listener rely on. Umeng and GrowingIO analytics are told of resume, pause, hide and
 * visibility changes.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AdvModel;
import com.fq.android.fangtai.data.LifeLogModel;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.LifeLogContentListActivity;
import com.fq.android.fangtai.view.LifeLogTopicListActivity;
import com.fq.android.fangtai.view.WebViewHelpActivity;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.ImgAndTxtAvatarAdapter;
import com.fq.android.fangtai.view.adapter.ImgAndTxtHorizonAdapter;
import com.fq.android.fangtai.view.adapter.ImgAndTxtWidthlyAdapter;
import com.fq.android.fangtai.view.adapter.model.ImgAndTxtModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.GlideImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class LifeLogFragment extends Fragment implements View.OnClickListener {
    @ViewInject(R.id.life_log_container)
    private LinearLayout life_log_container;
    @ViewInject(R.id.btn_scrl_top)
    private ImageView btn_scrl_top;
    /**
     * Set from getActivity() in init(); used for adapters, intents, toasts and the help screen, so
     * all of those need onStart to have run first.
     */
    private Context mContext;
    @ViewInject(R.id.life_log_banner)
    private Banner life_log_banner;
    private String userId = "7820";
    /**
     * Replaced on each banner reply and then narrowed to the entries that have a picture, so its
     * indexes match the banner pages.
     */
    private AdvModel advModel;
    /**
     * Inflates the section rows and dividers in the list reply; set in init().
     */
    private LayoutInflater mInflater;
    @ViewInject(R.id.life_log_content)
    private PullToRefreshScrollView life_log_content;
    @ViewInject(R.id.banner_title_textview)
    private TextView banner_title_textview;
    @ViewInject(R.id.banner_tag_textview)
    private TextView banner_tag_textview;
    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    private LifeLogModel lifeLogModel;
    private View view;

    /**
     * Passed to both MobclickAgent.onPageStart and onPageEnd, so the start and end of a page visit
     * are paired under the same name.
     */
    private final String mPageName="LifeLogFragment";


    public LifeLogFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then injected before initView, so the annotated fields exist
        // before any request is sent. The requests go out before onStart registers this fragment,
        // so a reply posted before that registration would not reach it.
        view = inflater.inflate(R.layout.fragment_life_log, null);
        ViewUtils.inject(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        // GrowingIO's agent is notified first, then the Umeng page timer starts under mPageName;
        // onPause ends the same page.
        VdsAgent.onFragmentResume(this);
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
    }
    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
    }

    @Override
    public void onStart() {
        super.onStart();
        // init() runs only if register returns normally; an exception from either call is
        // swallowed and leaves the fragment unsubscribed or with its context unset.
        try {
            EventBus.getDefault().register(this);
            init();
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        // Unsubscribing here stops replies from reaching views of a stopped fragment; a failure to
        // unregister is ignored.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onStop();
    }

    /**
     * Runs at every onStart, so the context is refreshed and both listeners are set again each
     * time the fragment comes back.
     */
    private void init() {
        mContext = getActivity();
        mInflater = LayoutInflater.from(mContext);
        top_title_tv.setText("生活志");
        btn_scrl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //回到顶部动画
                life_log_content.getRefreshableView().post(new Runnable() {
                    public void run() {
                        life_log_content.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });
        // Pull-down sends the requests again; pull-up does nothing, and the refresh indicator is
        // ended only when a reply or an error event arrives.
        life_log_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A new Handler is made on each pull, bound to the thread running this callback;
                // message 1000 fires 2000 ms later, sends both requests and shows the toast at
                // once, before either reply is back.
                Handler mUIHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1000:
                                CoreHttpApi.getAdList("ADWTF001");
                                CoreHttpApi.getWantFeelList();
                                ToolsHelper.showInfo(mContext, "更新完成");
                                break;
                        }
                    }
                };
                mUIHandler.sendEmptyMessageDelayed(1000, 2000);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }


    public void updateList() {
        MyApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    /**
     * Every successful reply first ends the pull-to-refresh indicator and closes the loading
     * dialog, whichever request it answers, so with two requests in flight the first reply already
     * ends the indicator. apiNo must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    public void onEventMainThread(HttpRequestEvent event) {
        final HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        life_log_content.onRefreshComplete();
        if (LoadingDialog.isDlgShow()) {
            LoadingDialog.dismissDialog();
        }
        switch (apiNo) {
            case "getAdList"://广告banner

                Log.d("FT", "生活志banner:" + result);
                // The parsed model replaces the previous one; its data list is swapped below for
                // the filtered entries.
                advModel = GsonImplHelp.get().toObject(result, AdvModel.class);
                final List<String> imgUrls = new ArrayList<>();
                final List<String> titles = new ArrayList<>();
                final List<String> titles2 = new ArrayList<>();
                final List<String> tags = new ArrayList<>();
                final List<String> times = new ArrayList<>();
                final List<AdvModel.DataBean> shown = new ArrayList<>();
                // An entry is used only when it has a non-empty picture path, and all six lists
                // grow together, so the same index refers to the same ad in each of them.
                for (AdvModel.DataBean temp : advModel.getData()) {
                    if (temp != null && temp.getPicture() != null && !TextUtils.isEmpty(temp.getPicture().getPath())) {
                        imgUrls.add(temp.getPicture().getPath());
                        // Banner titles are all empty strings, so the pages show no caption of
                        // their own; the visible text comes from titles2, tags and times through
                        // the page listener.
                        titles.add("");
                        titles2.add(temp.getAdDesc());
                        tags.add(temp.getTags());
                        // createat is turned into a string and then into a display date by
                        // TimeUtil.stampToDate3.
                        times.add(TimeUtil.stampToDate3(String.valueOf(temp.getCreateat())));
                        shown.add(temp);
                    }
                }
                // Example: of three ads, one has no picture path, so two pages are shown and
                // advModel keeps those two, making page n open entry n - 1 of the filtered list.
                advModel.setData(shown);
                Log.d("FT", "banner长度:" + imgUrls.size() + "  " + titles.size());
                // The six lists are handed over by reference and read later by the page and click
                // listeners.
                updateADVList(imgUrls, titles, titles2, tags, times, life_log_banner);
                break;
            case "getWantFeelList"://推荐
                try {
                    lifeLogModel = GsonImplHelp.get().toObject(result, LifeLogModel.class);
                    Log.d("FT", "生活志信息:" + result);
                    // A null or empty section list leaves the current views in place.
                    if (lifeLogModel.getData() != null && lifeLogModel.getData().size() > 0) {
                        // The container is rebuilt from scratch: one divider, then each section
                        // followed by a divider, so three sections give seven children.
                        life_log_container.removeAllViews();
                        life_log_container.addView(mInflater.inflate(R.layout.devide_home_page, null, false));
                        for (final LifeLogModel.DataBeanX dataBean : lifeLogModel.getData()) {
                            if (dataBean != null) {
                                LinearLayout mIntent = (LinearLayout) mInflater.inflate(R.layout.layout_vertical_imgs, null, false);
                                mIntent.setBackgroundColor(getResources().getColor(R.color.white));
                                TextView vertical_imgs_fst_txt = (TextView) mIntent.findViewById(R.id.vertical_imgs_fst_txt);
                                vertical_imgs_fst_txt.setText(dataBean.getTitle());
                                TextView vertical_imgs_list_more_btn = (TextView) mIntent.findViewById(R.id.vertical_imgs_list_more_btn);
                                RecyclerView vertical_imgs_list = (RecyclerView) mIntent.findViewById(R.id.vertical_imgs_list);
                                final BaseRecycleAdapter<ImgAndTxtModel> imgAndTxtAdapter;
                                // The section's position picks the item adapter, the layout
                                // manager and where its "more" button leads: 1 opens
                                // LifeLogTopicListActivity, 2 to 6 open
                                // LifeLogContentListActivity, each with TYPE set to the position
                                // and TITLE to the section title; any other position gets a
                                // horizontal row and no "more" handler.
                                switch (dataBean.getPosition()) {
                                    case 1:
                                        imgAndTxtAdapter = new ImgAndTxtWidthlyAdapter(mContext, R.layout.item_img_txt_fully_havepic, new ArrayList<ImgAndTxtModel>());
                                        vertical_imgs_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
                                        vertical_imgs_list.setAdapter(imgAndTxtAdapter);
                                        vertical_imgs_list_more_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, LifeLogTopicListActivity.class);
                                                intent.putExtra("TYPE", 1);
                                                // dataBean is final per loop pass, so each button
                                                // carries its own section's title.
                                                intent.putExtra("TITLE", dataBean.getTitle());
                                                startActivity(intent);
                                            }
                                        });
                                        break;
                                    case 2:
                                        imgAndTxtAdapter = new ImgAndTxtHorizonAdapter(mContext, R.layout.item_img_txt_fully, new ArrayList<ImgAndTxtModel>());
                                        vertical_imgs_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
                                        vertical_imgs_list.setAdapter(imgAndTxtAdapter);
                                        vertical_imgs_list_more_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, LifeLogContentListActivity.class);
                                                intent.putExtra("TYPE", 2);
                                                intent.putExtra("TITLE", dataBean.getTitle());
                                                startActivity(intent);
                                            }
                                        });
                                        break;
                                    case 3:
                                        imgAndTxtAdapter = new ImgAndTxtHorizonAdapter(mContext, R.layout.item_img_txt_fully, new ArrayList<ImgAndTxtModel>());
                                        vertical_imgs_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
                                        vertical_imgs_list.setAdapter(imgAndTxtAdapter);
                                        vertical_imgs_list_more_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, LifeLogContentListActivity.class);
                                                intent.putExtra("TYPE", 3);
                                                intent.putExtra("TITLE", dataBean.getTitle());
                                                startActivity(intent);
                                            }
                                        });
                                        break;
                                    case 4:
                                        imgAndTxtAdapter = new ImgAndTxtAvatarAdapter(mContext, R.layout.item_img_txt_avatar, new ArrayList<ImgAndTxtModel>());
                                        // A staggered grid with one span laid out horizontally
                                        // gives a single row that scrolls sideways.
                                        vertical_imgs_list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                                        vertical_imgs_list.setAdapter(imgAndTxtAdapter);
                                        vertical_imgs_list_more_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, LifeLogContentListActivity.class);
                                                intent.putExtra("TYPE", 4);
                                                intent.putExtra("TITLE", dataBean.getTitle());
                                                startActivity(intent);
                                            }
                                        });
                                        break;
                                    case 5:
                                        imgAndTxtAdapter = new ImgAndTxtWidthlyAdapter(mContext, R.layout.item_img_txt_widthly2, new ArrayList<ImgAndTxtModel>());
                                        // Same single sideways row as position 4, but with the
                                        // wide item layout and the wide adapter.
                                        vertical_imgs_list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                                        vertical_imgs_list.setAdapter(imgAndTxtAdapter);
                                        vertical_imgs_list_more_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, LifeLogContentListActivity.class);
                                                intent.putExtra("TYPE", 5);
                                                intent.putExtra("TITLE", dataBean.getTitle());
                                                startActivity(intent);
                                            }
                                        });
                                        break;
                                    case 6:
                                        imgAndTxtAdapter = new ImgAndTxtHorizonAdapter(mContext, R.layout.item_img_txt_fully, new ArrayList<ImgAndTxtModel>());
                                        vertical_imgs_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
                                        vertical_imgs_list.setAdapter(imgAndTxtAdapter);
                                        vertical_imgs_list_more_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, LifeLogContentListActivity.class);
                                                intent.putExtra("TYPE", 6);
                                                intent.putExtra("TITLE", dataBean.getTitle());
                                                startActivity(intent);
                                            }
                                        });
                                        break;
                                    default:
                                        // Unlisted positions fall back to the wide adapter with
                                        // the horizon item layout.
                                        imgAndTxtAdapter = new ImgAndTxtWidthlyAdapter(mContext, R.layout.item_img_txt_horizon, new ArrayList<ImgAndTxtModel>());
                                        vertical_imgs_list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                                        vertical_imgs_list.setAdapter(imgAndTxtAdapter);
                                        break;
                                }
                                final List<ImgAndTxtModel> models = new ArrayList<>();
                                // Positions other than 1, 2 and 3 show every item. Example: a
                                // position 2 section with five items stops at i = 2 and keeps two
                                // models.
                                for (int i = 0; i < dataBean.getData().size(); i++) {
                                    LifeLogModel.DataBeanX.DataBean temp = dataBean.getData().get(i);
                                    // position 1 shows one item, positions 2 and 3 show two
                                    if ((1 == dataBean.getPosition() ? i > 0 : (2 == dataBean.getPosition() || 3 == dataBean.getPosition()) ? i > 1 : false)) {
                                        break;
                                    }
                                    ImgAndTxtModel model = new ImgAndTxtModel();
                                    // An item without a picture throws here; the catch below then
                                    // stops the rebuild, and the sections already added stay on
                                    // screen.
                                    model.setPath(temp.getPicture().getPath());
                                    // Only position 4 items get a long title; every item also gets
                                    // the same text as its short title.
                                    if (dataBean.getPosition() == 4) {
                                        model.setLongTitle(temp.getTitle());
                                    }
                                    model.setPosition(dataBean.getPosition());
                                    model.setTags(temp.getTags());
                                    model.setShortTitle(temp.getTitle());
                                    model.setTitle2(temp.getTitle2());
                                    model.setDescription(temp.getContent());
                                    // Concatenating with "" turns the raw createat value into a
                                    // string without formatting it as a date.
                                    model.setModyfidate("" + temp.getCreateat());
                                    model.setLink(temp.getUrl());
                                    // The item id is passed on as the recipe id used when the
                                    // detail page opens.
                                    model.setRecipeId(String.valueOf(temp.getId()));
                                    models.add(model);
                                }
                                imgAndTxtAdapter.setData(models);
                                imgAndTxtAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Log.d("FT", "生活志-推荐菜谱:" + position);
                                        // The clicked position indexes the local models list,
                                        // built in the same order as the list given to setData,
                                        // and its link, title, id, description and picture open
                                        // the web view.
                                        WebViewActivityHelper.startWebViewActivity(mContext,models.get(position).getLink(),models.get(position).getShortTitle(),models.get(position).getRecipeId(),
                                                models.get(position).getDescription(),models.get(position).getPath());
                                    }

                                    @Override
                                    public void onItemLongClick(View view, int position) {

                                    }
                                });
                                // The section is added only after its adapter is filled and
                                // listened to, followed by its trailing divider.
                                life_log_container.addView(mIntent);
                                life_log_container.addView(mInflater.inflate(R.layout.devide_home_page, null, false));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while parsing or building is only logged; nothing restores the
                    // views removed earlier.
                    LogHelper.e("生活志信息A", e);
                }
                break;
            default:
                // Replies for other requests only close the dialog again.
                LoadingDialog.dismissDialog();
                break;
        }
    }

    /**
     * On a failed request only the body is logged, the pull-to-refresh indicator is ended and the
     * loading dialog is closed; the list and banner keep their current contents.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        final HttpResult httpResult = event.getResult();
        httpResult.getApiNo();
        String result = httpResult.getResult();
        Log.d("FT", "生活志信息error:" + result);
        life_log_content.onRefreshComplete();
        LoadingDialog.dismissDialog();
    }

    /**
     * Runs on the UI thread through MyApplication; the five lists must have equal length and share
     * indexes, as built in the banner reply, because the listeners read them by the same index.
     */
    public void updateADVList(final List<String> imgUrls, final List<String> titles, final List<String> titles2, final List<String> tags, final List<String> times, final Banner banner) {
        MyApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                banner.setBannerStyle(1);
                banner.setIndicatorGravity(6);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(imgUrls);
                banner.setBannerTitles(titles);
                // Pages turn automatically every 5000 ms once started.
                banner.setDelayTime(5000);
                GrowingIO.getInstance();
                // GrowingIO tracks the banner with the titles list, which holds only empty strings
                // here.
                GrowingIO.trackBanner(banner,titles);
                banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Pages are counted from 1 here, so page n maps to entry n - 1 of the ad
                        // data, which holds only the entries shown in the banner.
                        WebViewActivityHelper.startWebViewActivity(mContext,advModel.getData().get(position - 1).getUrl(),advModel.getData().get(position - 1).getAdDesc(),
                                advModel.getData().get(position - 1).getTags(),advModel.getData().get(position - 1).getPicture().getPath());
                    }
                });
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Pages 1 through the list size map to entries; any other position leaves
                        // the caption views as they are. Example: with three ads, page 3 shows
                        // entry 2, while positions 0 and 4 are skipped.
                        if (position >= titles2.size() + 1 || position < 1) {

                        } else {
                            banner_title_textview.setText(titles2.get(position - 1));
                            // The tag line reads the tags, then " #", then the formatted date of
                            // the same entry.
                            banner_tag_textview.setText(tags.get(position - 1) + " #" + times.get(position - 1));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // start() comes last so the banner begins with the images, titles, loader and
                // listeners set above.
                banner.start();
            }
        });
    }

    /**
     * Requests only the banner; the section list is not fetched again.
     */
    public void initData() {
        CoreHttpApi.getAdList("ADWTF001");
    }

    /**
     * The view argument is not used; it sends the banner and section requests, whose replies build
     * the screen in onEventMainThread.
     */
    private void initView(View view) {
        CoreHttpApi.getAdList("ADWTF001");
        CoreHttpApi.getWantFeelList();
    }

    /**
     * Opens WebViewHelpActivity through mContext, which is null until init() has run in onStart.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        intent.setClass(mContext, WebViewHelpActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Hide and show changes are forwarded to GrowingIO's agent after the framework has handled
     * them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility hints are forwarded the same way, after super has recorded the new value.
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
