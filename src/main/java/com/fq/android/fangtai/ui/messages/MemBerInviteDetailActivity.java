/*
 * Lists the family invitations passed in the launching intent and lets the user accept, deny or
 * clear them. initDeviceData stores the list, a flag and the title from the intent. initView
 * reverses the list in place, wraps that same list in a row adapter, and shows either the list or
 * the empty view. Each row works out the other party from whether the current user is the inviter,
 * may fetch that party's nickname and avatar, and renders text and buttons by invitation status.
 * Accept and deny change the shared list's status on success and redraw it, and the title bar's
 * delete action clears the whole list once the server agrees.
 */
package com.fq.android.fangtai.ui.messages;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.UserInfoBean;
import com.fq.android.fangtai.data.UserInviteeListBean;
import com.fq.android.fangtai.data.home.UserOpenInfoBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.listener.ResponseCallback;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.manage.HttpManage;
import com.fq.android.fangtai.model.UserOpenInfos;
import com.fq.android.fangtai.ui.user.MyFamilyManageActivity;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/*邀请详情页面*/
public class MemBerInviteDetailActivity extends BaseActivity {
    @Bind(R.id.mbdTitle)
    TitleBar titleBar;
    @Bind(R.id.member_invite_detail_emptyview)
    EmptyView emptyView;
    @Bind(R.id.mbdRecycleView)
    RecyclerView recyclerView;
    /**
     * This is the same list object the adapter holds, so reversing it, changing a status or
     * calling clear() here changes what the rows show.
     */
    private ArrayList<UserInviteeListBean.InviteeListBean> been;
    private boolean isMember;
    private String title;
    private CommonAdapter<UserInviteeListBean.InviteeListBean> adapter;

    /**
     * Registers with the default EventBus for the activity's lifetime; onDestroy unregisters so
     * the bus keeps no reference to a destroyed activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.act_member_invite_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDeviceData() {
        // The list is null if the launching intent lacks MESSAGE_DETAILS, and initView would then
        // fail when it calls size().
        been = getIntent().getParcelableArrayListExtra("MESSAGE_DETAILS");
        isMember = getIntent().getBooleanExtra("MESSAGE_IS_MEMBER", false);
        title = getIntent().getStringExtra("MESSAGE_TITLE");
    }

    @Override
    protected void initView() {
        initTitleBar();
        emptyView.setEmptyTips(getString(R.string.tips_no_invite), null);
        // With an empty list, no adapter or layout manager is set, and updateEmptyView below shows
        // the empty view instead.
        if (been.size() > 0) {
            // Reverses the intent's order in place, so the first row shows the last entry
            // received.
            Collections.reverse(been);
            adapter = new CommonAdapter<UserInviteeListBean.InviteeListBean>(R.layout.view_invite_detail, been) {
                @Override
                public void convert(RecyclerViewHolder holder, final UserInviteeListBean.InviteeListBean inviteeListBean, final int position) {
                    if (inviteeListBean == null) return;
                    String uid;
                    // The inviter id is turned into a string before it is compared with the
                    // current user id. For user "42" and inviter 42, the row is about the invitee;
                    // otherwise it is about the inviter.
                    if (AccountsUtil.getUserId().equals(inviteeListBean.getInviter() + ""))
                        uid = inviteeListBean.getInvitee();
                    else uid = inviteeListBean.getInviter() + "";
                    // Tags the headline view with the uid this bind is for, so the asynchronous
                    // reply below can tell whether the reused holder now shows another row.
                    holder.getView(R.id.tvInviteMemHeadline).setTag(R.id.tvInviteMemHeadline, uid);
                    // With no cached entry the user info request is skipped; time, status text
                    // and buttons are still bound.
                    UserOpenInfoBean infoBean = UserOpenInfos.getInstance().get(uid);
                    if (infoBean != null) {
                        // When the name is empty, the lookup is still sent, with an empty string
                        // as the phone argument.
                        String phone = "";
                        if (!TextUtils.isEmpty(infoBean.getName())) {
                            phone = infoBean.getName();
                        }
                        CoreHttpApi.getUserInfoByPhone(phone, new FotileRequestCallBack() {
                            @Override
                            public void onResponse(int code, String response) {
                                super.onResponse(code, response);
                                if (code == 200) {
                                    UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                                    // Writes only while the tag still matches uid, so a row reused
                                    // for another invitation keeps its own text and avatar.
                                    if (userInfoBean != null && uid.equals(holder.getView(R.id.tvInviteMemHeadline).getTag(R.id.tvInviteMemHeadline))) {
                                        String nickName = userInfoBean.getData().getNickName();
                                        String avatarPath = userInfoBean.getData().getTitlePicture().getPath();
                                        // 判断是否更新值UI
                                        if (!TextUtils.isEmpty(nickName))
                                            holder.setText(R.id.tvInviteMemHeadline, nickName);
                                        // 加载头像
                                        if (!(MemBerInviteDetailActivity.this.isFinishing() || MemBerInviteDetailActivity.this.isDestroyed()))
                                            Glide.with(MemBerInviteDetailActivity.this.getContext()).load(avatarPath).placeholder
                                                    (R.mipmap.head_portrait).transform(new GlideCircleTransform(MemBerInviteDetailActivity.this.getContext())).into((ImageView) holder.getView(R.id.ivInviteMemHeader));
                                    }
                                }
                            }

                            @Override
                            public void onError(int responseCode, String response) {
                                super.onError(responseCode, response);
                            }
                        });
                    }
                        //时间
                        holder.setText(R.id.tvInviteMemTime, TimeUtil.hostTimeToString(true, been.get(position).getCreate_time()));

                        // 0未处理，1已同意，2已拒绝，其他为已过期
                        if (been.get(position).getStatus() == 0) {
                            // Every status branch sets the visibility of both lay_da and
                            // btnOperated, because holders are reused and would otherwise keep the
                            // previous row's state. Only a pending invitation seen by the invitee
                            // shows lay_da; every other case shows btnOperated instead.
                            if (AccountsUtil.getUserId().equals(inviteeListBean.getInviter() + "")) {
                                //邀请方 -- 等待对方加入
                                holder.setText(R.id.tvInviteMemContent, getString(R.string.my_invite_join_family));
                                holder.getView(R.id.btnOperated).setVisibility(View.VISIBLE);
                                holder.getView(R.id.lay_da).setVisibility(View.GONE);
                                holder.setText(R.id.btnOperated, getString(R.string.status_not_join));
                                holder.getView(R.id.btnOperated).setBackgroundResource(R.drawable.btn_deny);
                            } else {
                                //被邀请方 -- 待同意加入
                                holder.getView(R.id.lay_da).setVisibility(View.VISIBLE);
                                holder.getView(R.id.btnOperated).setVisibility(View.GONE);
                                // The first format argument is an empty string and the second is
                                // the home name wrapped in double quotes; for example, a home
                                // named Kitchen is passed as "Kitchen" with the quotes.
                                holder.setText(R.id.tvInviteMemContent, getString(R.string.invite_join_family, "", "\"" + (inviteeListBean.getHome_name()) + "\""));
                            }
                        } else if (been.get(position).getStatus() == 1) {
                            //已同意
                            holder.getView(R.id.lay_da).setVisibility(View.GONE);
                            holder.getView(R.id.btnOperated).setVisibility(View.VISIBLE);
                            if (AccountsUtil.getUserId().equals(inviteeListBean.getInviter() + "")) {
                                //已完成
                                holder.setText(R.id.tvInviteMemContent, getString(R.string.my_invite_joined_family, "\"" + (inviteeListBean.getHome_name()) + "\""));
                            } else {
                                //已完成
                                holder.setText(R.id.tvInviteMemContent, getString(R.string.invite_join_family, "", "\"" + (inviteeListBean.getHome_name()) + "\""));
                            }
                            ((TextView) holder.getView(R.id.btnOperated)).setText(getString(R.string.status_agreed));
                        } else if (been.get(position).getStatus() == 2) {
                            // 已拒绝
                            holder.getView(R.id.lay_da).setVisibility(View.GONE);
                            holder.getView(R.id.btnOperated).setVisibility(View.VISIBLE);
                            if (AccountsUtil.getUserId().equals(inviteeListBean.getInviter() + "")) {
                                //邀请方
                                holder.setText(R.id.tvInviteMemContent, getString(R.string.denyed_join_family, "\"" + (inviteeListBean.getHome_name()) + "\""));
                            } else {
                                holder.setText(R.id.tvInviteMemContent, getString(R.string
                                        .invite_join_family, "", "\"" + (been.get(position).getHome_name()) + "\""));
                            }
                            ((TextView) holder.getView(R.id.btnOperated)).setText(getString(R.string.status_denyed));
                            holder.getView(R.id.btnOperated).setBackgroundResource(R.drawable.btn_deny);

                        } else {
                            //已过期
                            holder.getView(R.id.lay_da).setVisibility(View.GONE);
                            holder.getView(R.id.btnOperated).setVisibility(View.VISIBLE);
                            if (AccountsUtil.getUserId().equals(inviteeListBean.getInviter() + "")) {
                                //邀请方
                                holder.setText(R.id.tvInviteMemContent, getString(R.string.my_invite_join_family_time_out));
                            } else {
                                //被邀请方
                                holder.setText(R.id.tvInviteMemContent, getString(R.string.invite_join_family, "", "\"" + (been.get(position).getHome_name()) + "\""));
                            }
                            ((TextView) holder.getView(R.id.btnOperated)).setText(getString(R.string.status_expire));
                            holder.getView(R.id.btnOperated).setBackgroundResource(R.drawable.btn_deny);
                        }

                        // 设置点击
                        holder.onClick(holder.getView(R.id.btnDeny));
                        holder.onClick(holder.getView(R.id.btnAgree));
                        // The listener is replaced on every bind and reads been at the bound
                        // position, so it acts on the entry this row showed when it was bound.
                        holder.getView(R.id.btnAgree).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                //同意加入
                                showLoading(null);
                                HomeManage.getInstance().acceptUserInvitation(been.get(position).getHome_id(), been.get(position).getId(), new ResponseCallback() {
                                    @Override
                                    public void onResponse(int code, Object object) {
                                        if (!isFinishing()) {
                                            hideWaitingDialog();
                                            if (code == 200) {
                                                // On success, the local entry is marked accepted and
                                                // the rows redraw. getHomeList then refreshes the
                                                // homes and offers to switch to the joined one.
                                                been.get(position).setStatus(1);
                                                adapter.notifyDataSetChanged();
                                                getHomeList(been.get(position).getHome_id());
                                            } else if (code == 4001134) {
                                                // This reply code gets its own tip text; any other
                                                // non-200 code shows the generic join error.
                                                showOnlyTipsDialog(getString(R.string.add_forever_qcode_jion), true, false);
                                            } else
                                                showOnlyTipsDialog(getString(R.string.join_error), true, false);
                                        }
                                    }
                                });
                            }
                        });
                        // Denying shows no loading dialog and passes an empty string as the third
                        // argument. Only a 200 reply marks the entry refused; other replies leave
                        // the row unchanged.
                        holder.getView(R.id.btnDeny).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                //拒绝加入
                                HomeManage.getInstance().denyUserInvitaion001(been.get(position).getHome_id(), been.get(position).getId(), "", new ResponseCallback() {
                                    @Override
                                    public void onResponse(int code, Object object) {
                                        if (!isFinishing()) {
                                            if (code == 200) {
                                                been.get(position).setStatus(2);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                });
                            }
                        });
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // With no item animator, notifyDataSetChanged after a status change redraws rows in
            // place without change animations.
            recyclerView.setItemAnimator(null);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every row except the first gets a top gap of
                    // AutoUtils.getPercentHeightSize(2), a height scaled to the screen, so spacing
                    // appears only between rows.
                    if (parent.getChildLayoutPosition(view) != 0) {
                        outRect.top = AutoUtils.getPercentHeightSize(2);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
        updateEmptyView();
    }

    /**
     * Puts the intent title in the centre and a delete icon on the right. Tapping the icon asks
     * for confirmation: cancel just closes the dialog, and enter closes it and deletes every entry
     * in been.
     */
    private void initTitleBar() {
        titleBar.getCenterText().setText(title);
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_delete);
        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                getTipsDialog().showImageDialogWithTips(
                        getString(R.string.clear_invite_info), getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                hideTipsDialog();
                            }
                        }, getString(R.string.enter), new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                hideTipsDialog();
                                deleteInvitation(been);
                            }
                        });
            }
        });

    }

    /**
     * Runs after initView and after a successful clear. With entries, it shows the title bar's
     * right item and hides the empty view. With none, it makes the right item invisible while
     * keeping its space, and shows the empty view.
     */
    public void updateEmptyView() {
        if (been.size() > 0) {
            titleBar.getRightItem().setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sends the ids of all given entries in one request behind a loading dialog; an empty list
     * still sends a request with no ids.
     */
    private void deleteInvitation(ArrayList<UserInviteeListBean.InviteeListBean> ids) {
        showLoading(null);
        List<String> list = new ArrayList<String>();
        // The loop variable holds a whole entry, not an id; only its getId() value is sent.
        for (UserInviteeListBean.InviteeListBean id : ids) {
            list.add(id.getId());
        }
        HttpManage.getInstance().deleteInvitation(list, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {
                // On a failed request, the dialog is hidden and the list is kept, so the entries
                // stay on screen.
                if (!MemBerInviteDetailActivity.this.isFinishing()) {
                    hideWaitingDialog();
                }

            }

            @Override
            public void onResponse(int code, String response, int id) {
                // A 200 reply clears the local list and switches to the empty view.
                if (!MemBerInviteDetailActivity.this.isFinishing()) {
                    hideWaitingDialog();
                    if (code == 200) {
                        // Because the adapter shares this list, clear() leaves it with zero rows,
                        // and notifyDataSetChanged redraws nothing; other reply codes keep the
                        // list as it was.
                        been.clear();
                        adapter.notifyDataSetChanged();
                        updateEmptyView();
                    }
                }
            }
        });
    }

    /**
     * Refreshes the home list after an accepted invitation. Only a 200 reply shows the success
     * dialog, whose button switches the current home to homeId and opens the family management
     * screen. Any other reply shows nothing, so no home switch happens.
     */
    public void getHomeList(String homeId) {
        HomeManage.getInstance().getHomeList(false, new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                super.onResponse(code, response);
                if (!isFinishing()) {
                    if (code == 200) {
                        showDialogWithImg(R.mipmap.add_euip_icon_hook,
                                getString(R.string.invite_join_success_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        hideTipsDialog();
                                        // homeId is the accepted invitation's home id, captured
                                        // when getHomeList was called.
                                        HomeManage.getInstance().changeHome(homeId);
                                        openActivity(MyFamilyManageActivity.class);
                                    }
                                });
                    }
                }
            }
        });
    }
}
