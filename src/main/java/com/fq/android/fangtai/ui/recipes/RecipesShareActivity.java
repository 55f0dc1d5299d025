/*
 * Lets a logged-in user share a recipe, menu or article in two ways: to members of their home as
 * point-to-point messages, or to third-party platforms through the Umeng share API. Intent extras
 * choose the content type and supply the item and its image. On each resume, initMemberdata
 * rebuilds the member grid from HomeMembers and prepares the message and web-share fields. Tapping
 * grid cells toggles selectList, which enables the send button. clickSend then sends one message
 * per selected member, counting callbacks in shareTimes and collecting failures in failList until
 * showShareMemberTips reports the outcome. For a recipe whose status is 0, sending first writes
 * the chosen user ids into its shared_list on the server, and third-party sharing first re-reads
 * the recipe's status and refuses while it is still 0.
 */
package com.fq.android.fangtai.ui.recipes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.NewUserInfo;
import com.fq.android.fangtai.data.home.HomeMemberBean;
import com.fq.android.fangtai.data.home.UserOpenInfoBean;
import com.fq.android.fangtai.data.msginfo.P2pShareSendBean;
import com.fq.android.fangtai.data.recipes.ArticleBean;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.MenuBean;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.db.AvatarBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.listener.ResponseCallback;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.manage.RecipeManage;
import com.fq.android.fangtai.model.HomeMembers;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.condition.Equals;
import com.fq.android.fangtai.ui.user.MyFamilyAddForeverActivity;
import com.fq.android.fangtai.ui.user.MyFamilyCreateActivity;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevan.intentinjector.InjectIntent;
import com.cyvevan.intentinjector.IntentInjector;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class RecipesShareActivity extends BaseActivity {
    /**
     * IntentInjector.inject in initDeviceData fills these from the extras under the given keys.
     * Which of the three content beans must be present depends on shareType, because
     * initMemberdata dereferences only the one matching that type.
     */
    @InjectIntent("ARTICLE_BEAN")
    private ArticleBean articleBean;
    @InjectIntent("EXTRA_DATA")
    private RecipesBean mRecipesBean;
    @InjectIntent("MENU_BEAN")
    private MenuBean.MenuEntity menuEntity;
    @Bind(R.id.recipes_share_title)
    TitleBar mTitleBar;
    @Bind(R.id.recipes_share_friend)
    RecyclerView recyclerView;
    @Bind(R.id.recipes_send)
    TextView mTvSend;
    @Bind(R.id.add_new_member)
    ImageView addNewMember;
    @Bind(R.id.have_member)
    LinearLayout haveMember;
    @Bind(R.id.no_member)
    LinearLayout noMember;
    @Bind(R.id.no_family)
    LinearLayout noFamily;
    @Bind(R.id.create_family)
    TextView createFamily;
    @Bind(R.id.no_member_show)
    LinearLayout noMemberShow;
    /**
     * Created in initRecyclerView over beanArrayList. initMemberdata guards its refresh with a
     * null check, because the adapter may not exist yet at that point.
     */
    private CommonAdapter<HomeMemberBean> commonAdapter;
    /**
     * The adapter's backing list. It is created once in initDeviceData and then cleared and
     * refilled in place, so the adapter keeps seeing the same list object.
     */
    private ArrayList<HomeMemberBean> beanArrayList;
    /**
     * Placeholder "add member" cell. convert and onItemClick recognise it by a nickname equal to
     * the add_member string together with an empty user id.
     */
    HomeMemberBean addMember = new HomeMemberBean();
    /**
     * Replaced in initMemberdata by the share URL for the item when shareType is one of the three
     * known types. For any other type this default stays.
     */
    private String url = "http://baidu.com";
    private String shareInstructions;
    private String shareName;
    private String shareTypeName;
    private UMImage umImage;
    /**
     * Compared against "ShareRecipe", "ShareMenu" and "ShareArticle". Any other value leaves the
     * message content id and name unset and the share text null.
     */
    @InjectIntent("ACTIVITY_TYPE")
    String shareType;
    /**
     * Used both as the sender avatar in member messages and as the thumbnail for third-party
     * shares, when it is not empty.
     */
    @InjectIntent("ACTIVITY_TAG")
    String imageUrl;
    private P2pShareSendBean p2pShareBean;
    /**
     * Reset to 0 before each batch. The batch counts as finished when this reaches
     * selectList.size().
     */
    private int shareTimes = 0;//分享给家庭成员的回调次数，每次成功或失败+1，最后判断结果
    /**
     * Recreated on every initMemberdata call, so any selection is lost whenever the screen
     * resumes.
     */
    private ArrayList<HomeMemberBean> selectList;
    private ArrayList<HomeMemberBean> failList;//分享失败的
    /**
     * Set when a third-party share starts and cleared by every Umeng callback. If it is still set
     * at the next onResume, that resume sets isActive and clears it.
     */
    private boolean isClickShare = false;
    /**
     * 刷新数据
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                commonAdapter.notifyDataSetChanged();
            }
            return true;
        }
    });

    @Override
    protected int initContentView() {
        return R.layout.act_recipes_share;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AccountsUtil.isLogin()) {
            openActivity(LoginActivity.class);
        } else {
            reload();
            // When the user returns from a third-party app before any Umeng callback, the
            // inherited isActive flag is set and the pending-share flag is dropped.
            if (isClickShare) {
                isActive=true;
                isClickShare=false;
            }
            initMemberdata();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Rebuilds beanArrayList, the empty-state views, the send button and p2pShareBean from the
     * current home data and the intent extras. It has to run before clickSend, because it prepares
     * p2pShareBean and resets selectList.
     */
    private void initMemberdata() {
        beanArrayList.clear();
            // With no home at all, only the no-family views are shown, and the list ends up
            // holding just the placeholder cell.
            if(Homes.getInstance().size()==0) {
                haveMember.setVisibility(View.GONE);
                noMember.setVisibility(View.GONE);
                noMemberShow.setVisibility(View.VISIBLE);
                noFamily.setVisibility(View.VISIBLE);
            }else {
            // Keeps members other than the current user whose isJoin is true. For example, the
            // user plus two joined members and one who has not joined leaves two entries.
            for (HomeMemberBean homeMemberBean : HomeMembers.getInstance().get()) {
                if (!homeMemberBean.getUser_id().equals(AccountManager.getInstance().getAccountsTable().getUser_id()) &&
                        homeMemberBean.isJoin()) {
                    beanArrayList.add(homeMemberBean);
                }
            }
            if(beanArrayList.size()==0){
                haveMember.setVisibility(View.VISIBLE);
                noMemberShow.setVisibility(View.GONE);
                noFamily.setVisibility(View.GONE);
                noMember.setVisibility(View.GONE);
            }else{
                haveMember.setVisibility(View.VISIBLE);
                noMemberShow.setVisibility(View.GONE);
                noFamily.setVisibility(View.GONE);
                noMember.setVisibility(View.GONE);
                // phonelist is a field reused across resumes. It is cleared so numbers do not pile
                // up, and members with a null phone are skipped.
                phonelist.clear();
                for (HomeMemberBean mybean:beanArrayList) {
                    if (mybean.getPhone()!=null){
                        phonelist.add(mybean.getPhone());
                    }
                }
                // Starts one asynchronous lookup per phone number. setAvatarNew later overwrites
                // the nickname and avatar of the matching entries.
                getUserAllInfo(phonelist);
            }
          }
        // The placeholder is appended after the members, so it always shows as the last grid cell.
        addMember.setNickname(getString(R.string.add_member));
        addMember.setUser_id("");
        addMember.setAvatar("");
        beanArrayList.add(addMember);
        if (commonAdapter != null)
            commonAdapter.notifyDataSetChanged();
        // A rebuilt list means the old selection no longer applies, so send stays disabled until a
        // member is tapped again.
        selectList = new ArrayList<>();
        mTvSend.setEnabled(false);
        mTvSend.setSelected(false);
        p2pShareBean = new P2pShareSendBean();
        p2pShareBean.setType(shareType);
        P2pShareSendBean.SenderInfo senderInfo = new P2pShareSendBean.SenderInfo();
        // Sender avatar, in order of preference: imageUrl if it is not empty, then the user's
        // background picture, then an empty string.
        if (!TextUtils.isEmpty(imageUrl)) {
            senderInfo.setAvatar(imageUrl);
        } else {
            if (AccountsUtil.getUserBgPicture() != null)
                senderInfo.setAvatar(AccountsUtil.getUserBgPicture());
            else
                senderInfo.setAvatar("");
        }
        if (AccountsUtil.getUserNickName() != null) {
            senderInfo.setNickname(AccountsUtil.getUserNickName());
        } else {
            senderInfo.setNickname("");
        }
        p2pShareBean.setSenderInfo(senderInfo);

        P2pShareSendBean.Content contentData = new P2pShareSendBean.Content();
        // Each known type sets the title, the message id and name, the web-share title and text,
        // and the item URL. For a recipe the text is the tips header, the recipe type name, the
        // name in 【】 and then the instructions.
        if ("ShareRecipe".equals(shareType)) {
            mTitleBar.getCenterText().setText(getString(R.string.recipes_share));
            contentData.setId(mRecipesBean.get_id());
            contentData.setName(mRecipesBean.getName());
            shareTypeName = getString(R.string.recipe);//菜谱
            shareName = mRecipesBean.getName();
            shareInstructions = getString(R.string.share_recipes_tips_header) + shareTypeName +
                    "【" + mRecipesBean.getName() + "】，" + mRecipesBean.getInstructions();
            url = CoreHttpApi.getShareRecipesUrl(mRecipesBean.get_id());
        } else if ("ShareMenu".equals(shareType)) {
            mTitleBar.getCenterText().setText(getString(R.string.menu_share));
            contentData.setId(menuEntity.get_id());
            contentData.setName(menuEntity.getName());
            shareTypeName = getString(R.string.menu);//菜单
            shareName = menuEntity.getName();
            shareInstructions = getString(R.string.share_recipes_tips_header) + shareTypeName +
                    "【" + shareName + "】";
            url = CoreHttpApi.getShareMenuUrl(menuEntity.get_id());
        } else if ("ShareArticle".equals(shareType)) {
            mTitleBar.getCenterText().setText(getString(R.string.article_share));
            contentData.setId(articleBean.get_id());
            contentData.setName(articleBean.getName());//文章
            shareTypeName = getString(R.string.article);
            shareName = articleBean.getName();
            shareInstructions = getString(R.string.share_recipes_tips_header) + shareTypeName;
            url = CoreHttpApi.getShareArticleUrl(articleBean.get_id());
        }
        // Falls back to the app launcher icon as the thumbnail when no image URL was passed.
        if (!TextUtils.isEmpty(imageUrl)) {
            umImage = new UMImage(this, imageUrl);
        } else {
            umImage = new UMImage(this, R.mipmap.ic_launcher);
        }
        p2pShareBean.setContent(contentData);
    }

    @Override
    protected void initDeviceData() {
        // Must come first, because the initialisation that follows reads the injected extras.
        IntentInjector.inject(this);
        // Both lists are created here, before initView and onResume use them, and are only cleared
        // afterwards.
        failList = new ArrayList<>();
        beanArrayList = new ArrayList<>();
        addMember.setNickname(getString(R.string.add_member));
        addMember.setUser_id("");
        addMember.setAvatar("");
    }

    public void reload() {

    }

    @Override
    protected void initView() {
        // The adapter is created before the loop, so the handler's refresh always finds a non-null
        // commonAdapter.
        initRecyclerView();
        mTvSend.setSelected(false);
        mTvSend.setEnabled(false);
        // Asks for the public info of each entry currently in the list and copies the returned
        // avatar into it. Replies received after finishing are ignored.
        for (final HomeMemberBean homeMemberBean : beanArrayList) {
            HomeManage.getInstance().getUserOpenInfo(homeMemberBean.getUser_id(), new ResponseCallback<UserOpenInfoBean>() {
                @Override
                public void onResponse(int resultCode, UserOpenInfoBean responseInfo) {
                    if (!isFinishing() && responseInfo != null) {
                        homeMemberBean.setAvatar(responseInfo.getAvatar());
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 500);
                    }
                }
            });
        }
        // Appends the placeholder cell when the current user's role in the current home is 1.
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        HomeMemberBean homeMemberInCurHome = HomeMembers.getInstance().getById(account.getUser_id());
        if(homeMemberInCurHome!=null&&homeMemberInCurHome.getRole()==1) {
            beanArrayList.add(addMember);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh so the handler does not touch the adapter after the
        // activity is destroyed.
        handler.removeMessages(0);
        handler = null;
    }

    @OnClick(R.id.create_family)
    void clickcreate() {
        openActivity(MyFamilyCreateActivity.class);
        finish();
    }

    @OnClick(R.id.add_new_member)
    void clickAdd() {
        openActivity(MyFamilyAddForeverActivity.class);
        finish();
    }


    @OnClick(R.id.recipes_send)
    void clickSend() {
        // A recipe with status 0 can only be shared by its creator. Anyone else gets the failure
        // tip and no messages are sent.
        if ("ShareRecipe".equals(shareType) && mRecipesBean.getStatus() == 0) {//分享状态为0的菜谱时，先更新菜谱的分享列表
            if (!AccountManager.getInstance().getAccountsTable().getUser_id().equals(mRecipesBean.getCreate_id())) {
                showOnlyTipsDialog(getString(R.string.share_fail_tips, shareTypeName), true, false);
            } else {
                // Merges the selected user ids into the recipe's shared_list without duplicates.
                // For example, [a] with a and b selected becomes [a, b].
                List<String> old_shared_list = mRecipesBean.getShared_list();
                if (old_shared_list == null)
                    old_shared_list = new ArrayList<>();
                for (HomeMemberBean homeMemberBean : selectList) {
                    if (!old_shared_list.contains(homeMemberBean.getUser_id()))
                        old_shared_list.add(homeMemberBean.getUser_id());

                }
                mRecipesBean.setShared_list(old_shared_list);
                // Wraps the callback-based recipe update in an Observable, so that sending to
                // members happens only in onNext, after the update has succeeded.
                Observable.just(mRecipesBean).flatMap(new Func1<RecipesBean, Observable<String>>() {
                    @Override
                    public Observable<String> call(final RecipesBean recipesBean) {
                        return Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(final Subscriber<? super String> subscriber) {
                                // Success emits one value and completes. A failed update ends
                                // the chain in the subscriber's onError, so no member is sent
                                // the share.
                                CoreHttpApi.updateRecipes(recipesBean, new FotileRequestCallBack() {
                                    @Override
                                    public void onError(int responseCode, String responseInfo) {
                                        super.onError(responseCode, responseInfo);
                                        subscriber.onError(new Exception(responseInfo));
                                    }

                                    @Override
                                    public void onResponse(int responseCode, String responseInfo) {
                                        super.onResponse(responseCode, responseInfo);
                                        subscriber.onNext(responseInfo);
                                        subscriber.onCompleted();
                                    }
                                });
                            }
                        });
                    }
                }).subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        // Shows the loading dialog before the update request starts. It is hidden
                        // on error, when nothing is selected, or by the last share callback.
                        showLoading(null);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                        showOnlyTipsDialog(getString(R.string.share_fail_tips, shareTypeName), true, false);
                    }

                    @Override
                    public void onNext(String s) {
                        // The counter and failure list are reset before the batch so results from
                        // an earlier send do not count.
                        if (selectList.size() > 0) {
                            shareTimes = 0;
                            failList.clear();
                            for (HomeMemberBean homeMemberBean : selectList) {
                                shareToHomeMember(homeMemberBean, p2pShareBean);
                            }
                        } else {
                            hideWaitingDialog();
                        }
                    }
                });
            }

        } else {//其他分享，不需要修改信息
            // Other types, and recipes whose status is not 0, need no server-side update and are
            // sent immediately.
            shareTimes = 0;
            failList.clear();
            for (HomeMemberBean homeMemberBean : selectList) {
                shareToHomeMember(homeMemberBean, p2pShareBean);
            }
        }
    }

    /**
     * 初始化家庭成员列表
     */
    private void initRecyclerView() {
        // Four members per row. Each cell uses the view_share_select layout.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAnimation(null);
        commonAdapter =
                new CommonAdapter<HomeMemberBean>(R.layout.view_share_select, beanArrayList) {
                    @Override
                    public void convert(final RecyclerViewHolder holder, HomeMemberBean homeMemberBean, int
                            position) {
                        holder.setText(R.id.share_select_name, homeMemberBean.getName());
                        RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.share_select_head);
                        // A selected member gets the highlight border colour. Colour 0 removes the
                        // border.
                        if (selectList.contains(homeMemberBean)) {
                            roundedImageView.setBorderColor(ContextCompat.getColor(getContext(),
                                    R.color.select_head_color));
                        } else {
                            roundedImageView.setBorderColor(0);
                        }

                        // The placeholder hides the avatar image and shows the add icon instead.
                        if (homeMemberBean.getNickname() != null
                                && homeMemberBean.getNickname().equals(getString(R.string.add_member)) &&
                                homeMemberBean.getUser_id().equals("")) {
                            holder.getView(R.id.share_select_head).setVisibility(View.GONE);
                            holder.getView(R.id.add_new_member).setVisibility(View.VISIBLE);
                        } else {
                            // Loads the avatar as a circle, with the default portrait shown while
                            // it loads or when the URL is empty.
                            Glide.with(RecipesShareActivity.this).load(homeMemberBean.getAvatar())
                                    .asBitmap().placeholder(R.mipmap.head_portrait)
                                    .transform(new GlideCircleTransform(RecipesShareActivity.this))
                                    .centerCrop()
                                    .into(roundedImageView);

                            if (selectList.contains(homeMemberBean)) {
                                roundedImageView.setBorderColor(ContextCompat.getColor(getContext(),
                                        R.color.select_head_color));
                            } else {
                                roundedImageView.setBorderColor(0);
                            }
                        }
                    }

                    @Override
                    public void onItemClick(View v, int position, int viewType) {
                        super.onItemClick(v, position, viewType);
                        // Tapping the placeholder opens the add-member screen instead of toggling
                        // a selection.
                        if (beanArrayList.get(position).getNickname() != null
                                && beanArrayList.get(position).getNickname().equals(getString(R.string.add_member)) &&
                                beanArrayList.get(position).getUser_id().equals("")) {
                            openActivity(MyFamilyAddForeverActivity.class);
                        } else {
                            // Tapping a member toggles whether it is in selectList.
                            if (selectList.contains(beanArrayList.get(position))) {
                                selectList.remove(beanArrayList.get(position));
                            } else {
                                selectList.add(beanArrayList.get(position));
                            }
                            // The send button is enabled and highlighted only while at least one
                            // member is selected.
                            if (selectList.size() > 0) {
                                mTvSend.setEnabled(true);
                                mTvSend.setSelected(true);
                            } else {
                                mTvSend.setEnabled(false);
                                mTvSend.setSelected(false);
                            }
                            // Rebinds every cell so the borders match the new selection.
                            notifyDataSetChanged();
                        }
                    }
                };
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the ViewBinder, which fills the @Bind fields and attaches the @OnClick handlers.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.recipes_share_quan, R.id.recipes_share_weixin, R.id.recipes_share_qq})
    public void onShareButtonClick(View v) {
        // A recipe with status 0 is re-queried first, because it may have been published since the
        // screen opened. Everything else goes straight to the platform share.
        if ("ShareRecipe".equals(shareType) && mRecipesBean.getStatus() == 0) {//需要判断菜谱最新状态
            getRecipesState(v.getId());
        } else {
            if (!isClickShare)
                isClickShare = true;
            shareThird(v.getId());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Closes the loading dialog left open by a third-party share when the user comes back to
        // this screen.
        if (getWaitingDialog() != null && getWaitingDialog().isShowing()) {
            getWaitingDialog().dismiss();
        }
    }

    /**
     * 分享全部成功，或者部分分享给家庭成员失败
     *
     */
    private void showShareMemberTips() {
        // Chooses the summary message. If every member failed, the failure tip is shown. If some
        // failed, a success dialog lists their names joined with "、", so failures A and B read
        // "A、B". If none failed, plain success is shown.
        if (failList.size() == selectList.size()) {   //如果全部分享失败，则提示分享给家庭成员全部失败
            showOnlyTipsDialog(getString(R.string.share_fail_tips, shareTypeName), true, false);
        } else if (failList.size() > 0) {
            String failMember = "";
            for (int i = 0; i < failList.size(); i++) {
                if (i == 0) {
                    failMember = failList.get(i).getName();
                } else {
                    failMember = failMember + "、" + failList.get(i).getName();
                }
            }
            getTipsDialog().showDialogWithImg(R.mipmap.pop_up_icon_success, getString(R.string.share_success_tips, shareTypeName), getString(R.string.share_some_fail_tips, failMember), getString(R.string.i_get_it),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipsDialog();
                        }
                    });
        } else {
            showOnlyTipsDialog(getString(R.string.share_success_tips, shareTypeName), false, true);
        }
    }

    /**
     * 分享给家庭成员
     */
    public void shareToHomeMember(final HomeMemberBean homeMemberBean, P2pShareSendBean p2pShareBean) {
        // Sends the prepared message from the logged-in user to one member. The last callback of
        // the batch, whether success or error, closes the loading dialog and shows the summary.
        CoreHttpApi.sendP2PMsg(AccountManager.getInstance().getAccountsTable().getUser_id(), homeMemberBean.getUser_id(),
                p2pShareBean, new FotileRequestCallBack() {

                    @Override
                    public void onError(int responseCode, String responseInfo) {
                        super.onError(responseCode, responseInfo);
                        // A failure is counted and recorded only while the activity is not
                        // finishing.
                        if (!isFinishing()) {
                            shareTimes++;
                            failList.add(homeMemberBean);
                            if (shareTimes == selectList.size()) {
                                hideWaitingDialog();
                                showShareMemberTips();
                            }
                        }
                    }

                    @Override
                    public void onResponse(int responseCode, String responseInfo) {
                        super.onResponse(responseCode, responseInfo);
                        // For example, with three members selected, two successes and one failure,
                        // whichever callback arrives third shows the partial-failure dialog.
                        shareTimes++;
                        if (!isFinishing() && shareTimes == selectList.size()) {
                            hideWaitingDialog();
                            showShareMemberTips();
                        }
                    }
                });
    }

    /**
     * 友盟分享
     */
    public void shareThird(int type) {
        // The web share carries the item URL, its name as title, the thumbnail and the share text
        // prepared in initMemberdata.
        UMWeb web = new UMWeb(url);
        web.setTitle(shareName);
        web.setThumb(umImage);
        web.setDescription(shareInstructions);
        // The clicked button's id picks the platform. Each case shows the loading dialog, which
        // umShareListener hides again.
        switch (type) {
            case R.id.recipes_share_quan:
                showLoading(null);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
                break;
            case R.id.recipes_share_weixin:
                showLoading(null);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(web).share();
                break;
            case R.id.recipes_share_qq:
                showLoading(null);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(web).share();
                break;
            default:
                // Any other id only writes a debug log, and no share starts.
                LogHelper.d("其他分享方式");
                break;
        }
    }

    /**
     * 友盟的回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // On success the dialog is hidden, the pending flag is cleared and a success toast is
            // shown with an empty type name.
            hideWaitingDialog();
            isClickShare = false;
            Toast.makeText(getContext(), getString(R.string.share_success_tips, ""), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideWaitingDialog();
            isClickShare = false;
            // When the error message contains "2008", the no-app toast naming the platform is
            // shown. Any other error shows the general failure toast.
            if (t.getMessage() != null && t.getMessage().contains("2008")) {
                Toast.makeText(getContext(), getString(R.string.share_fail_no_app, platform.name()), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), getString(R.string.share_fail_tips, ""), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideWaitingDialog();
            isClickShare = false;
        }
    };
    /**
     * Phone numbers of the listed members, filled by initMemberdata and passed to getUserAllInfo.
     */
    private ArrayList<String> phonelist =new ArrayList<>();
    /**
     * 获取用户的头像并且设置给家庭成员
     */
    private void getUserAllInfo(ArrayList<String> phonelist) {
        // Sends one request per number. Only a 200 reply is parsed. An error reply shows a toast
        // and leaves that member unchanged.
        if(phonelist!=null &&phonelist.size()>0) {
            for (final String phone : phonelist) {

                CoreHttpApi.getUserInfoByPhone(phone, new FotileRequestCallBack() {
                    @Override
                    public void onResponse(int responseCode, String responseInfo) {
                        super.onResponse(responseCode, responseInfo);
                        if (responseCode == 200) {
                            setAvatarNew(responseInfo, phone);
                        }
                    }

                    @Override
                    public void onError(int responseCode, String responseInfo) {
                        super.onError(responseCode, responseInfo);
                        Toast.makeText(getContext(), "userAvatarUrl: null", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Parses the user info and copies its nickname and picture path onto every list entry with the
     * same phone, then refreshes the grid. Any parsing or null-field exception is caught and only
     * logged.
     */
    private void setAvatarNew(String responseInfo, String phone) {
        String ourphone = AccountManager.getInstance().getAccountsTable().getTel();
        Gson gson = new Gson();
        try {
            NewUserInfo userInfo = gson.fromJson(responseInfo, NewUserInfo.class);
            if (userInfo != null && userInfo.getData() != null) {
                DecimalFormat df = new DecimalFormat("#");
                String tmp = df.format(userInfo.getData().getTel());
                AvatarBean avatarBean = new AvatarBean();
                avatarBean.setPhone(phone);
                avatarBean.setUserAvatarUrl(userInfo.getData().getTitlePicture().getPath());
                avatarBean.setNickname(userInfo.getData().getNickName());
                for (int i = 0; i < beanArrayList.size(); i++) {
                    // Entries without a phone, such as the placeholder, are never matched.
                    if(beanArrayList.get(i).getPhone()!=null && beanArrayList.get(i).getPhone().equals(phone)) {
                        beanArrayList.get(i).setNickname(userInfo.getData().getNickName());
                        beanArrayList.get(i).setAvatar(userInfo.getData().getTitlePicture().getPath());
                    }
                }
                commonAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 如果是分享菜谱，则需要先查询菜谱的最新状态
     */
    public void getRecipesState(final int viewId) {
        // Queries the server for just this recipe: offset 0, limit 1, matched on its _id.
        if (mRecipesBean != null) {
            showLoading(null);

            QueryBean queryBean = new QueryBean();
            queryBean.setOffset(0);
            queryBean.setLimit(1);
            queryBean.addQueryOrder("_id", new Equals<>(mRecipesBean.get_id()), null, null);
            CoreHttpApi.getRecipe(this, queryBean, new FotileRequestCallBack() {
                @Override
                public void onError(int responseCode, String responseInfo) {
                    super.onError(responseCode, responseInfo);
                    if (!isFinishing()) {
                        hideWaitingDialog();
                        // A failed query closes the loading dialog and shows the recipe-share
                        // error instead of sharing.
                        showOnlyTipsDialog(getString(R.string.share_recipes_error), true, false);
                    }
                }

                @Override
                public void onResponse(int responseCode, String responseInfo) {
                    super.onResponse(responseCode, responseInfo);
                    if (!isFinishing()) {
                        hideWaitingDialog();
                        ListResponse<RecipesBean> result;
                        try {
                            result = new Gson().fromJson(responseInfo, new TypeToken<ListResponse<RecipesBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            // If the reply cannot be parsed, the method returns here. The dialog
                            // is already hidden, and no tip or share follows.
                            return;
                        }
                        // On a non-empty result the cached recipe and the local status are
                        // updated. An empty result keeps the old status.
                        if (result.list != null && result.list.size() > 0) {
                            RecipeManage.getInstance().addRecipes(result.list);
                            mRecipesBean.setStatus(result.list.get(0).getStatus());
                        }

                        // The share goes ahead only if the latest status is no longer 0.
                        if (mRecipesBean.getStatus() == 0) {
                            showOnlyTipsDialog(getString(R.string.share_recipes_error), true, false);
                        } else {
                            shareThird(viewId);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // isActive is set before the superclass handles the result. The result is then forwarded
        // to UMShareAPI so Umeng can complete a share that a platform app returned to this
        // activity.
        isActive=true;
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
