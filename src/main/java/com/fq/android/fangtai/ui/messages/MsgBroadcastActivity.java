/*
 * Shows one list that combines two server feeds, broadcast messages and point-to-point share
 * messages, with pull-to-refresh and load-more. initView sets up the list and requests one page
 * from each feed. Each callback turns its page into ImageTextBean rows in sortList and raises
 * refreshTimes, and raises endTimes when that feed has run out. notifyData waits until both
 * requests of a round have answered, then sorts the staged rows newest first and appends them to
 * beanArrayList, the adapter's backing list. Refresh and delete-all reset offsets and counters and
 * start a new round, and tapping a row opens a broadcast page or the shared recipe, menu or
 * article.
 */
package com.fq.android.fangtai.ui.messages;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.baidu.wallet.core.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.data.msginfo.BroadcastMsgBean;
import com.fq.android.fangtai.data.msginfo.P2pMsgBean;
import com.fq.android.fangtai.data.msginfo.P2pShareSendBean;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.manage.HttpManage;
import com.fq.android.fangtai.manage.MessageManage;
import com.fq.android.fangtai.manage.RecipeManage;
import com.fq.android.fangtai.model.condition.Equals;
import com.fq.android.fangtai.model.condition.Include;
import com.fq.android.fangtai.ui.views.RefreshRecyclerview;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.PtrDefaultHandler;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.PtrFrameLayout;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.loadmore.OnLoadMoreListener;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.recyclerview.RecyclerAdapterWithHF;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.LoadMoreView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.WebViewHelpActivity;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 功能描述：广播消息列表
 *
 */
public class MsgBroadcastActivity extends BaseActivity {


    /**
     * Filled by the ViewBinder from the layout returned by initContentView; its right item is the
     * delete-all button, shown only while the list has rows.
     */
    @Bind(R.id.recyclerview_title)
    TitleBar titleBar;

    @Bind(R.id.rr_recycleview)
    RefreshRecyclerview recyclerView;

    /**
     * Page heading taken from the MESSAGE_TITLE extra and written into the title bar's centre
     * text.
     */
    private String title;
    private boolean isMember;


    /**
     * Set once a delete-all round has finished; finish reads it to return RESULT_OK so the caller
     * can tell that messages were removed.
     */
    private boolean hasDelete;

    /**
     * 适配器
     */
    private CommonAdapter<ImageTextBean> adapter;

    /**
     * Footer that shows the load state; it starts invisible and notifyData shows it once a merged
     * round has rows, then sets Normal or TheEnd.
     */
    private LoadMoreView loadMoreView;


    /**
     * 设置每次请求的条目数
     */
    private final int LIMIT = 10;
    /**
     * 设置请求开始的位置
     */


    int broadcastStart = 0;
    /**
     * broadcastStart and p2pMsgStart are the server offsets for each feed; each grows by the
     * number of rows its last page returned, so the next load-more asks for the rows after them,
     * and refreshData sets both back to 0.
     */
    int p2pMsgStart = 0;
    /**
     * Staging list for the current round: both callbacks append here, and notifyData sorts it and
     * moves it into beanArrayList only after both have replied, so rows are ordered within a round
     * but not against earlier pages.
     */
    private ArrayList<ImageTextBean> sortList = new ArrayList<>();
    /**
     * Backing list given to the adapter; merged rows are only appended, and only refreshData
     * clears it, so its positions match the adapter's positions.
     */
    private ArrayList<ImageTextBean> beanArrayList = new ArrayList<>();
    /**
     * Counts how many of the two requests in the current round have answered, with success or
     * error; notifyData merges once it reaches 2.
     */
    private int refreshTimes = 0;
    /**
     * Counts the feeds that reported their end this round, through an empty page or fewer than 10
     * rows; at 2 the footer shows TheEnd and load-more stops asking. Example: broadcast returns 4
     * rows and P2P returns 10, giving 1, so the next load-more still queries both feeds.
     */
    private int endTimes = 0;


    /**
     * 实例化View
     *
     * @return
     */
    @Override
    protected int initContentView() {
        return R.layout.act_msg_detail_bak;
    }


    @Override
    protected void initData() {


    }

    /**
     * 初始化数据
     */
    @Override
    protected void initDeviceData() {
        isMember = getIntent().getBooleanExtra("MESSAGE_IS_MEMBER", false);
        title = getIntent().getStringExtra("MESSAGE_TITLE");
        // Reset on each creation, so finish returns RESULT_OK only after a delete made by this
        // instance.
        hasDelete = false;
    }

    @Override
    protected void initView() {
        initTitleBar();

        recyclerView.setOnRefreshListener(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh throws away every row and starts again from offset 0 on both
                // feeds.
                refreshData();
            }
        });

        loadMoreView = new LoadMoreView(getContext());
        loadMoreView.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Kept invisible so no footer state shows before the first merged round.
        loadMoreView.setVisibility(View.INVISIBLE);
        initRecyclerView();
        // First round: both feeds are requested at offset 0 at the same time, and their replies
        // may come in either order, which is why merging waits on refreshTimes.
        getBroadcastMsgList(broadcastStart, LIMIT);
        getP2PMsg(p2pMsgStart, LIMIT);
    }

    /**
     * Resets both offsets and both counters and empties the staged and shown rows before
     * requesting the first pages again; a leftover refreshTimes of 2 would otherwise make the
     * first reply merge on its own.
     */
    private void refreshData() {
        broadcastStart = 0;
        p2pMsgStart = 0;
        refreshTimes = 0;
        endTimes = 0;
        beanArrayList.clear();
        sortList.clear();
        // Empty view hidden while reloading; notifyData shows it again if the round yields no
        // rows.
        recyclerView.setEmptyViewVisibility(View.GONE);
        getBroadcastMsgList(broadcastStart, LIMIT);
        getP2PMsg(p2pMsgStart, LIMIT);
    }

    private void initRecyclerView() {

        // Each row shows its title, message text, formatted time and a round avatar loaded by
        // Glide with the broadcast icon as placeholder; broadcast rows never set an image URL.
        adapter = new CommonAdapter<ImageTextBean>(R.layout.view_message_details_common, beanArrayList) {
            @Override
            public void convert(RecyclerViewHolder holder, ImageTextBean beans, int position) {
                holder.setText(R.id.message_details_headline, beans.getText());
                holder.setText(R.id.message_details_content, beans.getMsg());
                holder.setText(R.id.message_details_time, beans.getTimeMsg());
                Glide.with(MsgBroadcastActivity.this).load(beans.getImageUrl())
                        .placeholder(R.mipmap.message_broadcast_icon)
                        .transform(new GlideCircleTransform(MsgBroadcastActivity.this))
                        .into((ImageView) holder.getView(R.id.message_details_head));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);
        recyclerView.setNomorlAdapter(adapter);
        recyclerView.setLoadMoreEnable(true);

        recyclerView.setEmptyTips(getString(R.string.tips_no_broadcast), "");
        recyclerView.setEmptyViewVisibility(View.GONE);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the first gets a top gap of 2 AutoUtils percent-height units,
                // which spaces the rows without adding a gap above the list.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = AutoUtils.getPercentHeightSize(2);
                }
            }
        });
        recyclerView.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {


                // Rows of message type 3 are share messages: their url holds the shared item's id
                // and type2 picks which screen opens.
                if (MsgBroadcastActivity.this.adapter.getItem(position).getMsgInt() == 3) {
                    switch (MsgBroadcastActivity.this.adapter.getItem(position).getType2()) {
                        case "ShareMenu":
                            Intent intent = new Intent(MsgBroadcastActivity.this, MenuActivity.class);
                            // Menus also get the item name and the sender's avatar URL along with
                            // the id.
                            intent.putExtra("MENU_ID", MsgBroadcastActivity.this.adapter.getItem(position).getUrl());
                            intent.putExtra("ACTIVITY_TAG", MsgBroadcastActivity.this.adapter.getItem(position).getName());
                            intent.putExtra("URL", MsgBroadcastActivity.this.adapter.getItem(position).getImageUrl());
                            startActivity(intent);
                            break;
                        case "ShareArticle":
                            Intent intent1 = new Intent(MsgBroadcastActivity.this, ArticleActivity.class);
                            intent1.putExtra("ARTICLE_ID", MsgBroadcastActivity.this.adapter.getItem(position).getUrl());
                            startActivity(intent1);
                            break;
                        case "ShareRecipe":
                            // A shared recipe first has its full record fetched by id, and only
                            // then is its page opened.
                            getRecipe2JumpDetails(MsgBroadcastActivity.this.adapter.getItem(position).getUrl());
                            break;
                        default:
                            break;
                    }
                } else {
                    // Other rows open the broadcast detail page, with the broadcast URL as
                    // ACTIVITY_TYPE and its title as ACTIVITY_TAG; tapping a row with an empty URL
                    // does nothing.
                    if (!TextUtils.isEmpty(MsgBroadcastActivity.this.adapter.getItem(position).getUrl())){
                        Intent intent = new Intent(MsgBroadcastActivity.this, BroadcastDetailActivity.class);
                        intent.putExtra("ACTIVITY_TYPE", beanArrayList.get(position).getUrl());
                        intent.putExtra("ACTIVITY_TAG", beanArrayList.get(position).getText());
                        startActivity(intent);
                    }

                }

            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // Fewer than 2 ended feeds means at least one may still have rows, so both are
                // asked again from their current offsets with the round counters reset; a feed
                // that had already ended is queried too and counts toward endTimes again if its
                // page comes back empty or short.
                if (endTimes < 2) {
                    sortList.clear();
                    endTimes = 0;
                    refreshTimes = 0;
                    getBroadcastMsgList(broadcastStart, LIMIT);
                    getP2PMsg(p2pMsgStart, LIMIT);
                } else {
                    // Both feeds ended: the spinner stops with no more data and the footer is
                    // marked TheEnd.
                    recyclerView.loadMoreComplete(false);
                    loadMoreView.setState(LoadMoreView.State.TheEnd);
                }
            }
        });
    }

    private void initTitleBar() {
        titleBar.getCenterText().setText(title);
        // The delete icon is set here, but the right item stays invisible until notifyData finds
        // rows.
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_delete);
        titleBar.getRightItem().setVisibility(View.INVISIBLE);
        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog: only the confirm button runs deleteAllMsg, and cancel just
                // closes the dialog.
                getTipsDialog().showImageDialogWithTips(getString(R.string.tips_clear_broad), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        deleteAllMsg();
                    }
                });
            }
        });
    }

    /**
     * Looks up one recipe by id, caches it through RecipeManage and opens its H5 page in
     * WebViewHelpActivity; the HTTP call is wrapped in an Observable so the outcome is handled on
     * the main thread.
     */
    private void getRecipe2JumpDetails(final String id) {
        Observable.create(new Observable.OnSubscribe<RecipesBean>() {
            @Override
            public void call(final Subscriber<? super RecipesBean> subscriber) {
                QueryBean queryBean = new QueryBean();
                // The query matches records whose _id equals the shared id.
                queryBean.addQueryOrder("_id", new Equals(id), null, null);
                HttpManage.getInstance().getRecipe(this, queryBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, String response, int id) {
                        LogUtil.d(response);
                        subscriber.onError(e);
                    }

                    @Override
                    public void onResponse(int id, String response, int code) {
                        Gson gson = new Gson();
                        ListResponse<RecipesBean> result = gson.fromJson(response, new TypeToken<ListResponse<RecipesBean>>() {
                        }.getType());
                        // A missing or empty list becomes a NullPointerException so that onError
                        // can show the recipe_not_exist tip; only the first match is used.
                        if (result.list != null && result.list.size() > 0) {
                            RecipeManage.getInstance().addRecipes(result.list);
                            subscriber.onNext(result.list.get(0));
                        } else {
                            subscriber.onError(new NullPointerException("no data"));
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RecipesBean>() {
            @Override
            public void onStart() {
                // The loading dialog opens on subscribe and is closed in both onNext and onError.
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideWaitingDialog();
                // A NullPointerException here means no such recipe; an UnknownHostException offers
                // a retry that reruns the whole lookup with the same id; any other error only
                // closes the loading dialog.
                if (e instanceof NullPointerException) {

                    showOnlyTipsDialog(getString(R.string.recipe_not_exist), true, false);
                } else if (e instanceof UnknownHostException) {
                    getTipsDialog().showImageDialogWithTips(getString(R.string.network_error), getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipsDialog();

                        }
                    }, getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipsDialog();
                            getRecipe2JumpDetails(id);
                        }
                    });
                }
            }

            @Override
            public void onNext(RecipesBean recipesBean) {
                hideWaitingDialog();
                Intent intent1 = new Intent(getActivity(), WebViewHelpActivity.class);
                // The page URL is the configured H5 recipe base followed by the recipe id; the
                // first image, if there is one, goes along as img_url.
                intent1.putExtra("url", Constants.getCoreUrls().H5Recipesurl() + recipesBean.get_id());
                intent1.putExtra("title", recipesBean.getName());
                if (recipesBean.get_id() != null) {
                    intent1.putExtra("recipeId", recipesBean.get_id());
                }
                if (recipesBean.getImages() != null && recipesBean.getImages().size() > 0) {
                    intent1.putExtra("img_url", recipesBean.getImages().get(0));
                }
                startActivity(intent1);
            }
        });

    }


    /**
     * 获取广播消息
     *
     * @param offSet
     * @param limit
     */
    private void getBroadcastMsgList(final int offSet, final int limit) {
        // The broadcast query carries only paging, and the user id is passed as a separate
        // argument.
        QueryBean queryBean = new QueryBean();
        queryBean.setOffset(offSet);
        queryBean.setLimit(limit);

        HttpManage.getInstance().getBroadcastMsgList(AccountsUtil.getUserId(), queryBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {

                Log.i("error", "code==" + response);
                // Replies can arrive after the user leaves; while the activity is finishing
                // nothing is counted or drawn.
                if (MsgBroadcastActivity.this.isFinishing()) {
                    return;
                }
                // An error still counts as an answer, so the round merges whatever the other feed
                // staged instead of waiting; it does not count as an end, so load-more asks this
                // feed again.
                refreshTimes++;
                notifyData();

            }

            @Override
            public void onResponse(int id, String response, int code) {
                if (MsgBroadcastActivity.this.isFinishing()) {
                    return;
                }
                refreshTimes++;
                Gson gson = new Gson();

                BroadcastMsgBean broadcastMsgBean = null;
                try {
                    // An unparseable body leaves broadcastMsgBean null, and the page is then
                    // handled as empty, which means ended.
                    broadcastMsgBean = gson.fromJson(response, BroadcastMsgBean.class);
                } catch (JsonSyntaxException e) {
                }

                if (broadcastMsgBean != null && broadcastMsgBean.getList().size() > 0) {
                    // The offset grows by the rows actually received, for example 0, then 10, then
                    // 17 after pages of 10 and 7.
                    broadcastStart += broadcastMsgBean.getList().size();
                    for (BroadcastMsgBean.ListBroadcastBean listBroadcastBean : broadcastMsgBean.getList()) {
                        ImageTextBean imageTextBean = new ImageTextBean();
                        imageTextBean.setText(listBroadcastBean.getBroadcast().getTitle());
                        imageTextBean.setMsg(listBroadcastBean.getContent());
                        // The server date is kept twice: as formatted text for display and as a
                        // long that sortListToSort orders by.
                        imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, listBroadcastBean.getCreate_date()));
                        imageTextBean.setUrl(listBroadcastBean.getBroadcast().getUrl());
                        imageTextBean.setMsgInt(listBroadcastBean.getType());
                        imageTextBean.setTime(TimeUtil.hostTimeToLong(listBroadcastBean.getCreate_date()));
                        imageTextBean.setId(listBroadcastBean.getId());

                        sortList.add(imageTextBean);
                    }
                    // Marks every row staged so far as read, including P2P rows that arrived first
                    // in this round, but only for a logged-in user.
                    setMesssageHadRead(sortList, broadcastMsgBean.getList().size());
                    // A page shorter than 10, the requested LIMIT, means this feed has no more
                    // rows.
                    if (broadcastMsgBean.getList().size() < 10) {
                        endTimes++;
                    }
                } else {
                    endTimes++;
                }
                notifyData();
            }
        });
    }


    /**
     * 获取点对点消息
     *
     * @param offSet 获取的数据偏移量，从0开始
     * @param limit  获取数据的数量
     */
    private void getP2PMsg(int offSet, int limit) {
        QueryBean queryBean = new QueryBean();
        List<String> strings = new ArrayList<>();
        strings.add(AccountsUtil.getUserId());
        // The P2P query keeps messages whose "to" field includes the current user id, with the
        // same paging as the broadcast feed.
        queryBean.addQueryOrder("to", new Include(strings), null, null);
        queryBean.setOffset(offSet);
        queryBean.setLimit(limit);

        HttpManage.getInstance().getP2PMsg(AccountsUtil.getUserId(), queryBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {

                if (MsgBroadcastActivity.this.isFinishing()) {
                    return;
                }
                refreshTimes++;
                notifyData();
            }

            @Override
            public void onResponse(int id, String response, int code) {
                if (MsgBroadcastActivity.this.isFinishing()) {
                    return;
                }

                refreshTimes++;
                ListResponse<P2pMsgBean> result = null;
                Gson gson = new Gson();
                try {
                    // A parse failure leaves result null, and the feed then counts as ended.
                    result = gson.fromJson(response, new TypeToken<ListResponse<P2pMsgBean>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                }
                if (result != null && result.list.size() > 0) {
                    // The offset grows by the full page size, even when the loop below stops
                    // early.
                    p2pMsgStart += result.list.size();
                    for (P2pMsgBean p2pMsgBean : result.list) {
                        P2pShareSendBean p2pShareSendBean = null;
                        // Only type 3 messages have their content parsed as a share; any other
                        // type, or content that fails to parse, leaves p2pShareSendBean null and
                        // stops the loop there, so later rows of that page are not staged.
                        if (p2pMsgBean.getType() == 3) {
                            try {
                                p2pShareSendBean = gson.fromJson(p2pMsgBean.getContent(), P2pShareSendBean.class);
                            } catch (JsonSyntaxException e) {
                                LogHelper.e(e.getMessage());
                            }

                        }
                        if (p2pShareSendBean == null) {
                            // If the other feed has already answered, this merges the rows staged
                            // so far, and the call after the loop then finds sortList empty and
                            // only updates the view state again.
                            notifyData();
                            break;
                        }
                        ImageTextBean imageTextBean = new ImageTextBean();
                        String text = "";
                        // Missing sender info or content gives empty strings in the message text
                        // and a null avatar or id, so the row still renders.
                        String nickname = p2pShareSendBean.getSenderInfo() == null ? "" : p2pShareSendBean.getSenderInfo().getNickname();
                        String name = p2pShareSendBean.getContent() == null ? "" : p2pShareSendBean.getContent().getName();
                        // Title and text are chosen by share type; an unknown share type leaves
                        // the title unset and the text empty.
                        if ("ShareRecipe".equals(p2pShareSendBean.getType())) {
                            imageTextBean.setText(getString(R.string.broadcast_share_recipes));
                            text = getString(R.string.broadcast_share_recipes_msg, nickname, name);
                        } else if ("ShareMenu".equals(p2pShareSendBean.getType())) {
                            imageTextBean.setText(getString(R.string.broadcast_share_menu));
                            text = getString(R.string.broadcast_share_memu_msg, nickname, name);
                        } else if ("ShareArticle".equals(p2pShareSendBean.getType())) {
                            text = getString(R.string.broadcast_share_article_msg, nickname, name);
                            imageTextBean.setText(getString(R.string.broadcast_share_article));
                        }
                        imageTextBean.setMsg(text);
                        imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, p2pMsgBean.getCreate_date()));
                        imageTextBean.setUrl(p2pShareSendBean.getContent() == null ? null : p2pShareSendBean.getContent().getId());
                        imageTextBean.setMsgInt(p2pMsgBean.getType());
                        // type2 is the value the click handler switches on to open a recipe, menu
                        // or article.
                        imageTextBean.setType2(p2pShareSendBean.getType());
                        imageTextBean.setTime(TimeUtil.hostTimeToLong(p2pMsgBean.getCreate_date()));
                        imageTextBean.setId(p2pMsgBean.getId());
                        imageTextBean.setImageUrl(p2pShareSendBean.getSenderInfo() == null ? null : p2pShareSendBean.getSenderInfo().getAvatar());
                        imageTextBean.setName(name);
                        sortList.add(imageTextBean);
                    }
                    // Marks the staged rows as read, in the same way as the broadcast callback.
                    setMesssageHadRead(sortList, result.list.size());

                    if (result.list.size() < 10) {
                        endTimes++;
                    }
                } else {
                    endTimes++;
                }
                notifyData();
            }
        });
    }

    private void notifyData() {
        // Runs only once both requests of the round have answered: it ends the refresh spinner,
        // sorts the staged rows newest first, appends them to the shown list and clears the
        // staging list.
        if (refreshTimes >= 2) {
            adapter.notifyDataSetChanged();
            recyclerView.refreshComplete();
            sortListToSort();
            beanArrayList.addAll(sortList);
            sortList.clear();
            // An empty list shows the empty view and hides the footer and the delete button, and a
            // non-empty list does the reverse.
            if (beanArrayList.size() == 0) {
                recyclerView.setEmptyViewVisibility(View.VISIBLE);
                loadMoreView.setVisibility(View.GONE);
                titleBar.getRightItem().setVisibility(View.INVISIBLE);
            } else {
                recyclerView.setEmptyViewVisibility(View.GONE);
                loadMoreView.setVisibility(View.VISIBLE);
                titleBar.getRightItem().setVisibility(View.VISIBLE);
            }
            loadMoreView.setState(LoadMoreView.State.Normal);
        }
        // Checked apart from the merge and after it, so when both feeds end in the same round,
        // TheEnd replaces the Normal state set just above.
        if (endTimes >= 2) {
            loadMoreView.setState(LoadMoreView.State.TheEnd);
        }
    }

    /**
     * 删除消息
     *
     * @param beanArrayList
     */
    private void deleteAlarmMsgList(final ArrayList<ImageTextBean> beanArrayList) {
        showLoading(null);
        List<String> ids = new ArrayList<>();
        for (ImageTextBean imageTextBean : beanArrayList) {
            ids.add(imageTextBean.getId());
        }

        HttpManage.getInstance().deleteUserMsg(AccountsUtil.getUserId(), ids, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {

                hideWaitingDialog();
            }

            @Override
            public void onResponse(int id, String response, int code) {

                hideWaitingDialog();
                refreshData();
            }
        });
    }

    /**
     * Clears messages of types 3 and 4 with two parallel requests joined by zip, so the reload
     * happens only after both have answered. Each inner Observable turns an HTTP error into a null
     * value instead of an error, so zip still emits; the combining function yields true when
     * either response body is non-empty.
     */
    private void deleteAllMsg() {
        Observable.zip(Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber) {
                        HttpManage.getInstance().deleteAllMsgByType(AccountsUtil.getUserId(), 3, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, String response, int id) {

                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onResponse(int id, String response, int code) {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }
                        });
                    }
                }),
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber) {
                        HttpManage.getInstance().deleteAllMsgByType(AccountsUtil.getUserId(), 4, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, String response, int id) {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onResponse(int id, String response, int code) {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }
                        });
                    }
                }),
                new Func2<String, String, Boolean>() {

                    @Override
                    public Boolean call(String aString, String aString2) {
                        return !TextUtils.isEmpty(aString) || !TextUtils.isEmpty(aString2);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                        // A failed round still closes the dialog and reloads, so the list shows
                        // whatever the server now holds.
                        refreshData();
                    }

                    @Override
                    public void onNext(Boolean aVoid) {
                        hideWaitingDialog();
                        refreshData();
                        // hasDelete is set after any completed delete round, whatever the two
                        // server answers were.
                        hasDelete = true;
                    }
                });

    }

    @Override
    public void finish() {
        // RESULT_OK is set only when a delete-all has run; otherwise the result is left as it was.
        if (hasDelete) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    private void setMesssageHadRead(ArrayList<ImageTextBean> beans, int count) {

        // Only a logged-in user marks messages read; the ids come from every row in the given
        // list.
        if (AccountsUtil.isLogin()) {
            List<String> ids = new ArrayList<>();
            for (ImageTextBean imageTextBean : beans) {
                ids.add(imageTextBean.getId());
            }
            MessageManage.getInstance().setMesssageHadRead(ids);
        }


    }

    /**
     * Orders sortList newest first by time with a pairwise swap sort, which costs O(n²) but only
     * ever sees up to two pages. Example: times 5, 9, 7; i=0 swaps 5 and 9, giving 9, 5, 7; i=1
     * swaps 5 and 7, giving 9, 7, 5.
     */
    public void sortListToSort() {
        for (int i = 0; i < sortList.size() - 1; i++) {
            for (int j = i + 1; j < sortList.size(); j++) {
                if (sortList.get(i).getTime() < sortList.get(j).getTime()) {
                    ImageTextBean temp = sortList.get(i);
                    sortList.set(i, sortList.get(j));
                    sortList.set(j, temp);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the refresh list's resources before the base class tears down.
        recyclerView.doDestroy();
        super.onDestroy();
    }
}
