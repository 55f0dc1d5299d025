/*
 * Drives the family management screen for the current home: the signed-in user's header, role and
 * name, the home name, and a list of the other members ending in an add-member entry.
 * initDeviceData builds the backing list been and picks a default home. initView sets up the title
 * bar and role, starts the avatar lookups and creates the adapter over been. onResume and EventBus
 * events then refill been from HomeMembers through initUserData, which needs both been and
 * footAddAdapter to exist. Avatars arrive per member phone, are collected in the static
 * avatarBeanList and are applied as rows are rebound. myRole equal to 1 unlocks renaming, row
 * arrows and adding.
 */
package com.fq.android.fangtai.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.NewUserInfo;
import com.fq.android.fangtai.data.UserDetailInfoBean;
import com.fq.android.fangtai.data.home.HomeMemberBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.db.AvatarBean;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.model.HomeMembers;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.FootAddAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyFamilyManageActivity extends BaseActivity {

    @Bind(R.id.manage_title)
    TitleBar titleBar;

    @Bind(R.id.manage_header)
    ImageView manageHeader;
    @Bind(R.id.manage_username)
    TextView manageUsername;
    @Bind(R.id.manage_authority)
    TextView manageAuthority;
    @Bind(R.id.manage_name)
    TextView manageName;
    @Bind(R.id.manage_recycler_view)
    RecyclerView manageRecyclerView;

    /**
     * Adapter over been. Member rows and the trailing add entry are bound by the callbacks in
     * initRecyclerView.
     */
    private FootAddAdapter<HomeMemberBean> footAddAdapter;
    /**
     * Holds the other members followed by a placeholder entry whose nickname is the add-member
     * label.
     */
    private List<HomeMemberBean> been;
    /**
     * A value of 1 enables renaming the home, the row arrow and the add entry. initView sets it to
     * 3 for a home created by someone else, and initUserData overwrites it with the user's own
     * member role. It stays 0 when there is no home or account.
     */
    private int myRole;
    /**
     * Home captured at setup. CHANGE_HOME and HOMELIST_UPDATE events compare it with the shared
     * current home to decide whether to close.
     */
    private HomeBean curHome;

    /**
     * Time of the last home-list request, in milliseconds. updateHomeData uses it as a 4000 ms
     * throttle.
     */
    long time;
    //头像
    public static List<AvatarBean> avatarBeanList = null;
    public List<UserDetailInfoBean> userAllInfoList = null;
    /**
     * Own avatar path, filled when the lookup for the login phone answers and empty until then.
     */
    private String avatarUrl = "";
    /**
     * Lookup keys, filled from the members' nicknames, which the lookup sends as phone numbers.
     */
    private ArrayList<String> memberPhoneList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Events therefore reach onEventMainThread for
        // the activity's whole life, including while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the list every time the screen comes back, so changes made in activities opened
        // from here show on return.
        initUserData();
    }

    /**
     * Throttled refresh. With time at 10000 ms, a call at 12000 is ignored, while a call at 14500
     * stores 14500 and fetches the home list. On response it asks HomeManage for all members and
     * redraws the list.
     */
    private void updateHomeData() {
        if (System.currentTimeMillis() - time > 4000) {
            time = System.currentTimeMillis();
            HomeManage.getInstance().getHomeList(false, new FotileRequestCallBack() {
                @Override
                public void onFailure(HttpException e, String s) {
                    super.onFailure(e, s);
                }

                @Override
                public void onResponse(int errorCode, String responseInfo) {
                    super.onResponse(errorCode, responseInfo);
                    // The response can land after the activity started closing, so UI work is
                    // skipped then. Failures only run the base handling.
                    if (!isFinishing()) {
                        HomeManage.getInstance().getAllMember();
                        footAddAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected int initContentView() {
        return R.layout.fgt_my_family_manage;
    }

    @Override
    protected void initData() {
    }

    /**
     * Seeds been with just the placeholder, so the adapter created later in initView has a list to
     * wrap.
     */
    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        curHome = Homes.getInstance().getCurHome();
        been = new ArrayList<>();
        HomeMemberBean homeMemberBean = new HomeMemberBean();
        homeMemberBean.setNickname("添加成员");
        been.add(homeMemberBean);
        // The picked default becomes both the shared current home and curHome.
        if (curHome == null) {
            // With no current home and none in Homes, curHome stays null. initView then leaves the
            // role, name and authority views unset.
            if (Homes.getInstance().get().size() > 0) {
                Homes.getInstance().setCurHome(Homes.getInstance().get(0));
                curHome = Homes.getInstance().getCurHome();
            }
        }
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.my_family));
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);

        //如果只有一个家庭时，右侧的删除icon应该隐藏
        if (Homes.getInstance().size() == 1) {
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        } else {
            titleBar.getRightItem().setVisibility(View.VISIBLE);
        }

        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_delete);
        // Read once here and captured by the delete/leave click listener below.
        final AccountsTable account = AccountManager.getInstance().getAccountsTable();
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's member entry is looked up at click time, so its role reflects the
                // latest member data. With no entry the click does nothing.
                HomeMemberBean selfHomeMember = HomeMembers.getInstance().getById(account.getUser_id());
                if (selfHomeMember != null) {
                    if (selfHomeMember.getRole() == 1) {//如果role是1，表示是创建人,需要做解散家庭的操作
                        deleteHome();
                    } else {//如果不是创建人，需要做退出家庭的操作
                        quitHome(selfHomeMember);
                    }
                }
            }
        });
        // Three outcomes. A missing home or account changes nothing. A home created by someone
        // else gives myRole 3, and the name view loses its background and drawables so it no
        // longer looks tappable. The creator gets myRole 1 and the admin label.
        if (curHome == null || account == null || !curHome.getCreator().equals(account.getUser_id())) {
            if (curHome == null || account == null) {

            } else {//不是创建者

                myRole = 3;
                manageUsername.setText(account.getAccountName());

                manageName.setBackgroundColor(0xffffffff);
                manageName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {

            myRole = 1;
            manageAuthority.setText(getString(R.string.type_member_admin));
            //登录名为空时显示手机号
            if (!TextUtils.isEmpty(account.getAccountName())) {
                manageUsername.setText(account.getAccountName());
            } else {
                manageUsername.setText(account.getTel());
            }
        }

        // New lists before the lookups start, so entries collected by an earlier instance are
        // dropped from the shared static list.
        memberPhoneList = new ArrayList<>();
        avatarBeanList = null;
        avatarBeanList = new ArrayList<>();

        //获取成员头像
        getAllMembersPhone();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.manage_name)
    public void redirect2AlertHomeName() {
        // Only myRole 1 opens the rename screen, passing the current home's name as the value.
        if (myRole == 1)
            startActivityType(AlertHomeNameActivity.class, Homes.getInstance().getCurHome().getName());
    }

    /**
     * 获取所有家庭成员手机号
     */
    private void getAllMembersPhone() {

        // Returns without clearing or requesting when the account name is null. Otherwise it
        // rebuilds the key list from scratch.
        AccountsTable account = AccountManager.getInstance().getAccountsTable();

        String loginPhone = account.getAccountName();
        if (loginPhone != null) {
            if (memberPhoneList != null) {
                memberPhoneList.clear();
            }
        } else {
            return;
        }

        // Reads HomeMembers directly, not been. The user's own entry is therefore included, and
        // its response drives the header avatar. Members with a null nickname are skipped.
        for (HomeMemberBean homeMemberBean : HomeMembers.getInstance().get()) {
            if (homeMemberBean.getNickname() != null)
                memberPhoneList.add(homeMemberBean.getNickname());
        }

        // Each call appends new entries to avatarBeanList without clearing it. Repeated calls, one
        // per handled event, can add several entries for one phone. setFamilyMembersAvatar walks
        // them all, so the last match wins.
        getUserAllInfo(memberPhoneList);
    }

    /**
     * 通过手机号，获取家庭成员头像
     *
     * @param phoneList
     */
    private void getUserAllInfo(ArrayList<String> phoneList) {
        // One request per phone, all started at once. Responses arrive in any order, and each one
        // adds its own entry. An empty or null list sends nothing.
        if (phoneList != null && phoneList.size() > 0) {
            for (final String phone : phoneList) {
                CoreHttpApi.getUserInfoByPhone(phone, new FotileRequestCallBack() {
                    @Override
                    public void onResponse(int errorCode, String responseInfo) {
                        super.onResponse(errorCode, responseInfo);
                        // Only code 200 is parsed. Other codes are dropped without any message.
                        if (errorCode == 200) {
                            setAvatarNew(responseInfo, phone);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        // Shows a short toast for each phone whose request errors.
                        Toast.makeText(getContext(), "userAvatarUrl: null", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * 设置头像
     *
     * @param responseInfo
     * @param phone
     */
    private void setAvatarNew(String responseInfo, String phone) {

        // Compared with phone below to tell the user's own entry from the others.
        String loginPhone = AccountManager.getInstance().getAccountsTable().getAccountName();

        Gson gson = new Gson();
        try {
            // Parse errors and null nested fields, such as a missing titlePicture, are caught
            // below and only printed, so that phone simply gets no avatar entry.
            NewUserInfo userInfo = gson.fromJson(responseInfo, NewUserInfo.class);

            if (userInfo != null && userInfo.getData()!= null) {
                //去掉科学计数法
                DecimalFormat df = new DecimalFormat("#");
                df.format(userInfo.getData().getTel());

                AvatarBean avatarBean = new AvatarBean();
                avatarBean.setPhone(phone);
                avatarBean.setUserAvatarUrl(userInfo.getData().getTitlePicture().getPath());
                avatarBean.setNickname(userInfo.getData().getNickName());

                // Added before the branch, so the user's own entry is stored too and can match
                // their row elsewhere.
                avatarBeanList.add(avatarBean);
                // The user's own phone updates the header avatar and name at once. Other phones
                // only trigger a redraw, so their rows pick up the new entry through
                // setFamilyMembersAvatar.
                if (loginPhone.equals(phone)) {
                    //头像
                    avatarUrl = userInfo.getData().getTitlePicture().getPath();
                    Glide.with(this).load(avatarUrl)
                            .placeholder(R.mipmap.head_portrait)
                            .transform(new GlideCircleTransform(this))
                            .into(manageHeader);
                    //昵称
                    if (userInfo.getData().getNickName() != null) {
                        manageUsername.setText(userInfo.getData().getNickName());
                    }
                } else {
                    footAddAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setAvatar
     *
     * @param responseInfo
     */
    private void setAvatar(String responseInfo) {

        // Matches on the account's tel, whereas setAvatarNew matches on the account name.
        String loginPhone = AccountManager.getInstance().getAccountsTable().getTel();
        Gson gson = new Gson();
        try {
            // Expects a JSON array of user details. The whole response is parsed at once, and
            // every element becomes an entry.
            userAllInfoList = gson.fromJson(responseInfo, new TypeToken<List<UserDetailInfoBean>>() {
            }.getType());

            if (userAllInfoList != null) {
                for (UserDetailInfoBean userDetailInfoBean : userAllInfoList) {
                    AvatarBean avatarBean = new AvatarBean();
                    avatarBean.setPhone(userDetailInfoBean.getPhone());
                    avatarBean.setUserAvatarUrl(userDetailInfoBean.getUserData().getTitlePicture().getPath());
                    avatarBean.setNickname(userDetailInfoBean.getUserData().getNickName());

                    avatarBeanList.add(avatarBean);
                }

                if (avatarBeanList.size() > 0) {
                    for (AvatarBean avatarBeantmp : avatarBeanList) {
                        // Every entry is scanned. Each one matching the tel reloads the header,
                        // and the list is redrawn once per entry.
                        if (avatarBeantmp.getPhone().equals(loginPhone)) {
                            //头像
                            avatarUrl = avatarBeantmp.getUserAvatarUrl();
                            Glide.with(this).load(avatarUrl)
                                    .placeholder(R.mipmap.head_portrait)
                                    .transform(new GlideCircleTransform(this))
                                    .into(manageHeader);
                            //昵称
                            if (avatarBeantmp.getNickname() != null) {
                                manageUsername.setText(avatarBeantmp.getNickname());
                            }
                        }
                        footAddAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给家庭成员设置头像
     *
     * @param holder
     * @param bean
     * @param position
     */
    private void setFamilyMembersAvatar(RecyclerViewHolder holder, HomeMemberBean bean, int position) {

        // An empty list means no lookup has answered yet, so rows keep their base label.
        if (avatarBeanList.size() > 0) {
            // An exception from one entry stops the whole loop for this row and is only printed.
            try{
                for (AvatarBean avatarBeantmp : avatarBeanList) {
                    if (bean.getNickname() != null && bean.getNickname().equals(avatarBeantmp.getPhone())) {
                        Glide.with(getActivity()).load(avatarBeantmp.getUserAvatarUrl())
                                .placeholder(R.mipmap.head_portrait)
                                .transform(new GlideCircleTransform(this))
                                .into((ImageView) holder.getView(R.id.member_header));
                        //昵称
                        if (avatarBeantmp.getNickname() != null && bean.getRemarkName() == null) {
                            holder.setText(R.id.member_nickname, avatarBeantmp.getNickname());

                            if (bean.getRole() == 1) {
                                holder.setText(R.id.member_nickname, avatarBeantmp.getNickname() + " (" + getString(R.string.type_member_admin) + ")");
                            } else if (bean.getRole() == 4) {
                                holder.setText(R.id.member_nickname, avatarBeantmp.getNickname() + " (" + getString(R.string.type_member_temporary) + ")");
                            } else {
                                //没有备注的显示家庭成员昵称
                                holder.setText(R.id.member_nickname, avatarBeantmp.getNickname());
                            }
                        } else if (bean.getRemarkName() != null) {
                            //有备注的成员显示备注
                            holder.setText(R.id.member_nickname, bean.getRemarkName());
                            if (bean.getRole() == 1) {
                                holder.setText(R.id.member_nickname, bean.getRemarkName() + " (" + getString(R.string.type_member_admin) + ")");
                            } else if (bean.getRole() == 4) {
                                holder.setText(R.id.member_nickname, bean.getRemarkName() + " (" + getString(R.string.type_member_temporary) + ")");
                            } else {
                                holder.setText(R.id.member_nickname, bean.getRemarkName());
                            }
                        } else {
                            //既无备注也无昵称的成员显示手机号
                            holder.setText(R.id.member_nickname, bean.getPhone());
                            if (bean.getRole() == 1) {
                                holder.setText(R.id.member_nickname, bean.getPhone() + " (" + getString(R.string.type_member_admin) + ")");
                            } else if (bean.getRole() == 4) {
                                holder.setText(R.id.member_nickname, bean.getPhone() + " (" + getString(R.string.type_member_temporary) + ")");
                            } else {
                                holder.setText(R.id.member_nickname, bean.getPhone());
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 用当前读取到的数据填充数据
     */
    public void initUserData() {
        if (Homes.getInstance().getCurHome() != null)
            manageName.setText(Homes.getInstance().getCurHome().getName());
        else
            manageName.setText("");

        if (Homes.getInstance().getCurHome() != null) {
            //初始化设备成员信息，列表中不显示自己

            been.clear();

            for (HomeMemberBean homeMemberBean : HomeMembers.getInstance().get()) {
                if (homeMemberBean != null) {
                    if (!homeMemberBean.getUser_id().equals(AccountManager.getInstance().getAccountsTable().getUser_id())) {
                        been.add(homeMemberBean);
                        footAddAdapter.notifyItemInserted(0);
                        footAddAdapter.notifyDataSetChanged();
                    } else {
                        // myRole can change after rows were bound. The notifyDataSetChanged at the
                        // end rebinds them with the new role.
                        myRole = homeMemberBean.getRole();
                        manageAuthority.setText(homeMemberBean.getRoleName());
                        if (!TextUtils.isEmpty(homeMemberBean.getRemarkName())) {
                            manageUsername.setText(homeMemberBean.getRemarkName());
                        } else {
                            manageUsername.setText(homeMemberBean.getName());
                        }
                        // avatarUrl is empty until the own-phone lookup answers. setAvatarNew then
                        // reloads the header by itself.
                        Glide.with(this).load(avatarUrl).placeholder(R.mipmap.head_portrait).transform(new GlideCircleTransform(this)).into(manageHeader);
                    }
                }
            }

            HomeMemberBean homeMemberBean = new HomeMemberBean();
            homeMemberBean.setNickname("添加成员");
            been.add(homeMemberBean);
            footAddAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {

        // Member rows use view_family_member and the add entry uses view_foot_add. Both callbacks
        // read myRole at bind time, so a role change only shows after a rebind.
        footAddAdapter = new FootAddAdapter<HomeMemberBean>(been) {
            @Override
            public int getContentLayoutId() {
                return R.layout.view_family_member;
            }

            @Override
            public int getAddLayoutId() {
                return R.layout.view_foot_add;
            }

            @Override
            public void convertContent(RecyclerViewHolder holder, HomeMemberBean bean, int position) {
                //没有备注的显示家庭成员昵称
                holder.setText(R.id.member_nickname, bean.getName());
                // Base label is the name plus a role suffix. setFamilyMembersAvatar, called below,
                // may replace it when an avatar entry matches.
                if (bean.getRole() == 1) {
                    holder.setText(R.id.member_nickname, bean.getName() + " (" + getString(R.string.type_member_admin) + ")");
                } else if (bean.getRole() == 4) {
                    holder.setText(R.id.member_nickname, bean.getName() + " (" + getString(R.string.type_member_temporary) + ")");
                } else {
                    holder.setText(R.id.member_nickname, bean.getName());
                }
                // Status text shows whether the member has joined or is still pending.
                if (bean.isJoin()) {
                    holder.setText(R.id.member_status, getString(R.string.had_join));
                } else {
                    holder.setText(R.id.member_status, getString(R.string.wait_join));
                }

                //给家庭成员设置头像
                setFamilyMembersAvatar(holder, bean, position);

                // Both branches set the drawable explicitly, so a recycled view never keeps an
                // arrow from an earlier binding.
                if (myRole == 1) {
                    TextView textView = (TextView) holder.getView(R.id.member_status);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_right), null);
                } else {
                    TextView textView = (TextView) holder.getView(R.id.member_status);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void convertAdd(RecyclerViewHolder holder, HomeMemberBean bean, int position) {
                // Members other than myRole 1 see no add entry. GONE also frees its space in the
                // list.
                if (myRole != 1) {
                    holder.getView(R.id.view_foot_add_root).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.view_foot_add, bean.getName());
                    holder.getView(R.id.view_foot_add_root).setBackgroundColor(0xffffffff);
                }
            }

            @Override
            public void onContentClick(View v, int position) {
                Intent intent = new Intent(MyFamilyManageActivity.this, MyFamilyMemberActivity.class);
                // Passes the member's user id and records the member as the current selection in
                // HomeMembers. startActivity returns before the new screen is created, so the
                // selection is set before the new screen starts up.
                intent.putExtra("USER_ID", been.get(position).getUser_id());
                startActivity(intent);
                HomeMembers.getInstance().setCurSelectedHomeMemberBean(been.get(position));
            }

            @Override
            public void onAddClick(View v, int position) {
                // Only myRole 1 can open the add-member screen, even if the entry was bound
                // earlier.
                if (myRole == 1) {
                    openActivity(MyFamilyAddForeverActivity.class);//家庭管理的添加家庭成员
                }
            }
        };
        manageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // No item animator, so the frequent full refreshes redraw without change animations.
        manageRecyclerView.setItemAnimator(null);
        manageRecyclerView.setAdapter(footAddAdapter);
    }

    /**
     * 删除家庭操作
     */
    public void deleteHome() {
        showImageDialogWithTipsNoTitle(getString(R.string.family_delete_alert), getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                }, getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        showLoading(null);
                        getTipsDialog().setCancelable(false);
                        HomeManage.getInstance().deleteHome(curHome.getId(), new FotileRequestCallBack() {
                            @Override
                            public void onFailure(HttpException e, String s) {
                                super.onFailure(e, s);
                                hideWaitingDialog();
                                showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.family_delete_failure), getString(R.string.i_get_it), new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        hideTipsDialog();
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(ResponseInfo responseInfo) {
                                super.onSuccess(responseInfo);
                                // Skips the UI when the activity is already closing by the time
                                // the response arrives.
                                if (!isFinishing()) {
                                    hideWaitingDialog();
                                    if (responseInfo.statusCode == 200) {
                                        showOnlyTipsDialog(getString(R.string.family_delete_success), false, true);
                                    } else {
                                        showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.family_delete_failure),
                                                getString(R.string.i_get_it), new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        hideTipsDialog();
                                                    }
                                                });
                                    }
                                }

                            }
                        });
                    }
                });

    }

    /**
     * 退出家庭成员
     *
     * @param homeMemberBean
     */
    private void quitHome(final HomeMemberBean homeMemberBean) {
        showImageDialogWithTipsNoTitle(getString(R.string.tips_home_leave), getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                }, getString(R.string.exit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        deleteFamilyMember(homeMemberBean);
                    }
                });
    }

    /**
     * Removes the given member from the shared current home, not curHome, by user id. On 200 it
     * drops that home's local data through HomeManage.deleteHomeDate and shows a success tip.
     * Error callbacks and non-200 codes show the failure dialog, whose two buttons only dismiss
     * it.
     */
    private void deleteFamilyMember(HomeMemberBean homeMemberBean) {
        showLoading(null);
        getTipsDialog().setCancelable(false);
        CoreHttpApi.deleteHomeMember(Homes.getInstance().getCurHome().getId(), homeMemberBean.getUser_id(), new FotileRequestCallBack() {


            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // A late callback on a closing activity shows nothing.
                if (!isFinishing()) {
                    hideWaitingDialog();
                    showImageDialogWithTipsNoTitle(getString(R.string.member_delete_failure), getString(R.string.cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hideTipsDialog();
                                }
                            }, getString(R.string.delete), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hideTipsDialog();
                                }
                            });
                }
            }

            @Override
            public void onResponse(int errorCode, String responseInfo) {
                super.onResponse(errorCode, responseInfo);
                if (!isFinishing()) {
                    hideWaitingDialog();
                    if (errorCode == 200) {
                        HomeManage.getInstance().deleteHomeDate(Homes.getInstance().getCurHome().getId());
                        showDialogWithTips(getString(R.string.member_delete_success), true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideTipsDialog();
                            }
                        });
                    } else {
                        showImageDialogWithTipsNoTitle(getString(R.string.member_delete_failure), getString(R.string.cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        hideTipsDialog();
                                    }
                                }, getString(R.string.delete), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        hideTipsDialog();
                                    }
                                });
                    }
                }

            }
        });
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        if (event.getType().equals(EventType.DELETE_HOME_MEMBER)) {
            getAllMembersPhone();
            // The parameter is the removed member's user id. Removing inside the for-each works
            // only because the loop breaks right after the removal.
            String id = (String) event.getParameter();
            for (HomeMemberBean b : been) {
                if (b.getUser_id().equals(id)) {
                    been.remove(b);
                    footAddAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (event.getType().equals(EventType.UPDATE_HOME_MEMBER)) {
            getAllMembersPhone();
            // Only the home name is refreshed here. Member rows wait for a later event.
            manageName.setText(Homes.getInstance().getCurHome().getName());
        } else if (event.getType().equals(EventType.CREATE_HOME)) {
            getAllMembersPhone();
            // Rebuilds the member list from HomeMembers after a home is created.
            initUserData();
        } else if (event.getType().equals(EventType.GET_ALL_MEMBER_MSG_COMPETE)) {
            getAllMembersPhone();
            // Members finished loading, so the list and the user's own role are rebuilt.
            initUserData();
        } else if (event.getType().equals(EventType.CHANGE_HOME) || event.getType().equals(EventType.HOMELIST_UPDATE)) {
            getAllMembersPhone();
            // Closes the screen when either home is null or the ids differ. For example, if
            // curHome has id A and the shared current home becomes B, the screen finishes. If it
            // is still A, it stays.
            if (Homes.getInstance().getCurHome() != null && curHome != null) {
                if (!Homes.getInstance().getCurHome().getId().equals(curHome.getId())) {//此情况为切换到其他家庭的处理，此处应该结束当前界面
                    finish();
                }
            } else {
                finish();
            }

        } else if (event.getType().equals(EventType.UPDATE_ADD_HOME_MEMBER)) {
            getAllMembersPhone();
            // After a member is added, refetches the home list and members, subject to the 4000 ms
            // throttle.
            updateHomeData();
        }
    }
}
