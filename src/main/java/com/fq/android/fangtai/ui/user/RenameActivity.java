/*
 * Edits one of two names, chosen by the ACTIVITY_TYPE intent extra. TYPE_RENAME edits the
 * signed-in user's own nickname; any other value edits the remark name this user gives a member of
 * the current home. initDeviceData reads the type and the member id, and in remark mode it looks
 * up the member, which initView then uses to fill the field. clickReName validates the input and
 * calls rename or remarks. remarks reads the user's stored properties and merges the new remark
 * into the MemberRemarks map, which is keyed by home id and then member id. It uploads the whole
 * map and, on success, copies the change into the local database and the in-memory member.
 */
package com.fq.android.fangtai.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.home.HomeMemberBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.db.MemberRemarks;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.model.HomeMembers;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 改名界面
 */
public class RenameActivity extends BaseActivity {
    @Bind(R.id.rename_title)
    TitleBar titleBar;
    @Bind(R.id.rename_tips)
    TextView renameTips;
    @Bind(R.id.rename_nick)
    EditText editText;
    @Bind(R.id.rename_submit)
    TextView submitView;
    /**
     * Only an exact match of this value loads homeMemberBean in initDeviceData. initView and
     * clickReName instead treat every type other than TYPE_RENAME as remark mode.
     */
    public final static String TYPE_REMARKS_NAME = "TYPE_REMARKS_RENAME";
    public final static String TYPE_RENAME = "TYPE_RENAME";
    /**
     * Taken from the intent and compared with equals on itself in initView and clickReName, so the
     * extra must be present.
     */
    private String type;
    /**
     * The member's user id, used to find homeMemberBean in HomeMembers; it has no use in rename
     * mode.
     */
    private String uId;
    private HomeMemberBean homeMemberBean;

    @Override
    protected int initContentView() {
        return R.layout.act_rename;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        type = getIntent().getStringExtra("ACTIVITY_TYPE");
        uId = getIntent().getStringExtra("ACTIVITY_TAG");
        if (TYPE_REMARKS_NAME.equals(type)) {
            homeMemberBean = HomeMembers.getInstance().getById(uId);
        }
    }

    @Override
    protected void initView() {
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        // Rename mode prefills the field with the current account name when one exists; otherwise
        // the field stays empty and the hint shows.
        if (type.equals(TYPE_RENAME)) {
            titleBar.getCenterText().setText(getString(R.string.edit_nick));
            editText.setHint(getString(R.string.input_nick));
            renameTips.setText(getString(R.string.input_nick));
            AccountsTable account = AccountManager.getInstance().getAccountsTable();
            if (account != null && !TextUtils.isEmpty(account.getAccountName())) {
                editText.setText(account.getAccountName());
            }
        } else {
            titleBar.getCenterText().setText(getString(R.string.member_remarkname));
            titleBar.getRightItem().setVisibility(View.GONE);
            renameTips.setText(getString(R.string.input_member_remarkname_tips));
            editText.setHint(getString(R.string.input_member_remarkname_tips));
            // Remark mode prefills the field from the member's getName, so homeMemberBean must
            // have been found in initDeviceData.
            editText.setText(homeMemberBean.getName());
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.rename_submit)
    void clickReName() {
        // The checks all run in order and each later failure overwrites tips, so the last failing
        // check decides the message. For example, an 11-character name that matches a member's
        // name shows the duplicate tip, not the length tip.
        String tips = "";
        String nick = VdsAgent.trackEditTextSilent(editText).toString();
        if (TextUtils.isEmpty(nick)) {
            tips = getString(R.string.iput_remarkname_empty_tips);
        }
        // A ten-character name passes; an eleven-character name fails.
        if (nick.length() > 10) {
            tips = getString(R.string.iput_remarkname_long_tips);
        }
        // Only remark mode checks for duplicates. It compares against getName of every member in
        // HomeMembers, including the member being edited, so submitting the prefilled name
        // unchanged shows the duplicate tip.
        if (!type.equals(TYPE_RENAME)) {
            //判断有没有重复的名字(区分大小写)
            for (HomeMemberBean memberBean : HomeMembers.getInstance().get()) {
                if (nick.equals(memberBean.getName())) {
                    tips = getString(R.string.iput_remarkname_had_tips);
                    break;
                }
            }
        }
        // An empty tips string means every check passed.
        if (!TextUtils.isEmpty(tips)) {
            showDialogWithTips(tips, getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    hideTipsDialog();
                }
            });
        } else {
            if (type.equals(TYPE_RENAME)) {
                rename(nick);
            } else {
                remarks(nick);
            }
        }
    }

    public void rename(final String nick) {
        // Sends the account's user id with the new nick. The result is shown only while the
        // activity is not finishing; a non-200 status shows the server's tips text as the message.
        CoreHttpApi.reName(AccountManager.getInstance().getAccountsTable().getUser_id(), nick, new FotileRequestCallBack() {
            @Override
            public void onResponse(int status_code, String tips) {
                super.onResponse(status_code, tips);
                if (!isFinishing()) {
                    if (status_code == 200) {
                        showOnlyTipsDialog(getString(R.string.edit_nick_success), false, true);
                    } else {
                        showDialogWithTips(tips);
                    }
                }
            }
        });
    }


    //保存备注
    public void remarks(final String name) {
        //获取用户属性后上传成员备注名
        HomeManage.getInstance().getUserProperty(AccountManager.getInstance().getAccountsTable().getUser_id(), new FotileRequestCallBack() {
            @Override
            public void onResponse(int status_code, String tips) {
                super.onResponse(status_code, tips);
                try {
                    if (status_code == 200) {
                        JSONObject jsonObject = new JSONObject(tips);
                        Map<String, Object> map = null;
                        //如果有MemberRemarks数据
                        if (jsonObject.has("MemberRemarks")) {
                            try {
                                // MemberRemarks arrives as a JSON string inside the response, so
                                // it is parsed again, this time into a generic map.
                                map = new Gson().fromJson(jsonObject.getString("MemberRemarks"), new TypeToken<Map<String, Object>>() {
                                }.getType());
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            Map<String, String> m = new HashMap<>();
                            // Gson turns nested JSON objects into maps, so this home's earlier
                            // remarks are copied entry by entry, with keys and values converted to
                            // strings. A value of any other kind for this home id is dropped.
                            Object oldHomeRemarks = map.get(Homes.getInstance().getCurHome().getId());
                            if (oldHomeRemarks instanceof Map) {
                                for (Map.Entry<?, ?> entry : ((Map<?, ?>) oldHomeRemarks).entrySet()) {
                                    m.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                                }
                            }
                            // Putting this member's id after the copy means the new name replaces
                            // any earlier remark for that member.
                            m.put(homeMemberBean.getUser_id(), name);
                            // The current home's entry keeps its other members' remarks with this
                            // member's set, while entries for other homes are carried over.
                            map.put(Homes.getInstance().getCurHome().getId(), m);
                        } else {
                            //没有MemberRemarks数据，创建之
                            Map<String, String> m = new HashMap<>();
                            // With no stored remarks, the new map holds just this home and this
                            // member.
                            map = new HashMap<>();
                            m.put(homeMemberBean.getUser_id(), name);
                            map.put(Homes.getInstance().getCurHome().getId(), m);
                        }
                        // The upload wraps the complete map under the MemberRemarks key, so
                        // remarks for every home are sent, not only the one that changed.
                        Map<String, Object> m = new HashMap<>();
                        m.put("MemberRemarks", map);
                        String postKey = new Gson().toJson(m);
                        HomeManage.getInstance().changeUserRemarkName(postKey, new FotileRequestCallBack() {
                            @Override
                            public void onResponse(int status_code, String tips) {
                                super.onResponse(status_code, tips);
                                try {
                                    if (status_code == 200) {
                                        //改动数据库
                                        MemberRemarks memberRemarks = DbHelper.getDbUtils().findFirst(Selector.from(MemberRemarks.class).where("homeId", "=", Homes.getInstance().getCurHome().getId()).and("memberId", "=", homeMemberBean.getUser_id()));
                                        if (memberRemarks != null) {
                                            memberRemarks.setRemarksName(name);
                                            DbHelper.getDbUtils().update(memberRemarks);
                                        } else {
                                            memberRemarks = new MemberRemarks();
                                            memberRemarks.setHomeId(Homes.getInstance().getCurHome().getId());
                                            memberRemarks.setMemberId(homeMemberBean.getUser_id());
                                            memberRemarks.setRemarksName(name);
                                            DbHelper.getDbUtils().save(memberRemarks);
                                        }
                                        // Updates both the bean held here and the matching
                                        // HomeMembers entry, so in-memory member data shows the
                                        // new remark without reloading.
                                        homeMemberBean.setRemarkName(name);
                                        // The HomeMembers entry changes only while that member is
                                        // still present and the row's home is still the current
                                        // one.
                                        if (HomeMembers.getInstance().getById(memberRemarks.getMemberId()) != null && Homes.getInstance().getCurHome().getId().equals(memberRemarks.getHomeId())) {
                                            HomeMembers.getInstance().getById(memberRemarks.getMemberId()).setRemarkName(name);
                                        }
                                        showOnlyTipsDialog(getString(R.string.edit_mark_success), false, true);
                                    } else {
                                        showOnlyTipsDialog(getString(R.string.edit_mark_fail), false, true);
                                    }
                                } catch (Exception e) {
                                    showOnlyTipsDialog(getString(R.string.edit_mark_fail), false, true);
                                    LogHelper.e(getClass().getName(), e);
                                }
                            }

                            @Override
                            public void onError(int status_code, String tips) {
                                super.onError(status_code, tips);
                                showOnlyTipsDialog(getString(R.string.edit_mark_fail), false, true);
                            }
                        });
                    } else {
                        // A non-200 status from the property request fails without uploading
                        // anything.
                        showOnlyTipsDialog(getString(R.string.edit_mark_fail), false, true);
                    }

                } catch (JSONException e) {
                    // A malformed property response is reported with the same failure dialog as a
                    // bad status.
                    showOnlyTipsDialog(getString(R.string.edit_mark_fail), false, true);
                    e.printStackTrace();
                }

            }
        });


    }
}
