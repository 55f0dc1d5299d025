/*
 * Shows the home member selected in the HomeMembers singleton, with avatar, display name, role and
 * phone. For a home admin it also shows a four-column grid of the home's devices, where each tap
 * grants or revokes the member's "RW" access on the server. For the same admin, the title bar gets
 * a delete action behind two confirmations. It removes a joined member or cancels a pending
 * invite, then posts a DELETE_HOME_MEMBER event. homeMemberBean and the been list are set up in
 * initDeviceData and then read by initView, onResume, the adapter and every network callback, so
 * initDeviceData must run first.
 */
package com.fq.android.fangtai.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.data.home.HomeMemberBean;
import com.fq.android.fangtai.data.home.MemberDeviceAuth;
import com.fq.android.fangtai.db.AvatarBean;
import com.fq.android.fangtai.db.MemberRemarks;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.HomeMembers;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.sqlite.Selector;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyFamilyMemberActivity extends BaseActivity {
    @Bind(R.id.mfm_title)
    TitleBar titleBar;
    @Bind(R.id.mfm_header)
    ImageView ivHeader;
    @Bind(R.id.mfm_nickname)
    TextView tvNickName;
    @Bind(R.id.mfm_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.mfm_phone)
    TextView tvPhone;
    @Bind(R.id.mfm_type)
    TextView tvType;
    @Bind(R.id.myfamilymember_item_text)
    TextView textView;

    /**
     * 当前选中的家庭成员
     */
    private HomeMemberBean homeMemberBean;
    /**
     * One entry per device of FotileDevices, in that order. msg holds the device id as a string,
     * and check holds whether the member currently has "RW" on that device. The adapter displays
     * this same list, onItemClick counts over it, and getMemberDeviceAuth fills in its check
     * flags.
     */
    private ArrayList<ImageTextBean> been;
    private CommonAdapter<ImageTextBean> adapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the avatar and name lookup of initUserView each time the screen resumes. An
        // AvatarBean matches when its phone equals the member's nickname. When several entries
        // match, the last one decides both the avatar and the name. With an empty avatar list
        // nothing changes, and the text set earlier stays.
        if (MyFamilyManageActivity.avatarBeanList.size()>0) {
            for (AvatarBean avatarBeantmp : MyFamilyManageActivity.avatarBeanList) {
                if (homeMemberBean.getNickname() != null && homeMemberBean.getNickname().equals(avatarBeantmp.getPhone())) {
                    Glide.with(getActivity()).load(avatarBeantmp.getUserAvatarUrl()).placeholder(R.mipmap.head_portrait).transform(new GlideCircleTransform(MyFamilyMemberActivity.this)).into(ivHeader);
                    //要是昵称存在并且用户备注名不存在则显示昵称
                    if (avatarBeantmp.getNickname() != null && homeMemberBean.getRemarkName() == null) {
                        tvNickName.setText(avatarBeantmp.getNickname());
                        //要是用户备注名存在的话去显示
                    } else if (homeMemberBean.getRemarkName() != null) {
                        tvNickName.setText(homeMemberBean.getRemarkName());
                        //显示手机号码
                    } else {
                        tvNickName.setText(homeMemberBean.getNickname());
                    }
                }
            }
        }

    }
    @Override
    protected int initContentView() {
        return R.layout.act_myfamilymember;
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the member once and caches it. If no member is selected, the activity finishes before
     * been is built, so been stays null in that case.
     */
    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        getIntent().getStringExtra("USER_ID");

        homeMemberBean = HomeMembers.getInstance().getCurSelectedHomeMemberBean();
        if (homeMemberBean == null) {
            finish();
            return;
        }

        been = new ArrayList<>();
        // Each product id maps to an icon, and several ids share the same icon. A product not
        // listed here gets no setImageId call and keeps whatever image id ImageTextBean holds by
        // default.
        for (FotileDevice fotileDevice : FotileDevices.getInstance().get()) {
            ImageTextBean textBean = new ImageTextBean();
            if (fotileDevice.xDevice.getProductId().equals("1607d4b18ec304381607d4b18ec34c01")) {
                textBean.setImageId(R.mipmap.mine_limit_steamer);
            } else if (fotileDevice.xDevice.getProductId().equals("1607d6b1920b04381607d6b1920b9001")) {
                textBean.setImageId(R.mipmap.mine_limit_hood);
            } else if (fotileDevice.xDevice.getProductId().equals("1607d4b18f2104381607d4b18f212e01")) {
                textBean.setImageId(R.mipmap.mine_limit_stove);
            } else if (fotileDevice.xDevice.getProductId().equals("1607d6b18eb804381607d6b18eb81801")) {
                textBean.setImageId(R.mipmap.mine_limit_oven);
            } else if (fotileDevice.xDevice.getProductId().equals("1607d4b1920d04381607d4b1920d6e01")) {
                textBean.setImageId(R.mipmap.mine_limit_sterilizer);
            } else if (fotileDevice.xDevice.getProductId().equals("1607d6b1450104381607d6b14501ec01")) {
                textBean.setImageId(R.mipmap.mine_limit_microwave_oven);
            } else if (fotileDevice.xDevice.getProductId().equals("1607d4b077ca1a001607d4b077ca1a01")) {
                textBean.setImageId(R.mipmap.mine_limit_dishwasher);
            }else if (fotileDevice.xDevice.getProductId().equals("1607d6b1450004381607d6b14500be01")) {
                textBean.setImageId(R.mipmap.mine_limit_steamer);
            }else if (fotileDevice.xDevice.getProductId().equals("1607d6b05791c0001607d6b05791c001")){
                textBean.setImageId(R.mipmap.mine_limit_hood);
            }else if (fotileDevice.xDevice.getProductId().equals("1607d6b08fea5c001607d6b08fea5c01")){
                textBean.setImageId(R.mipmap.mine_limit_hood);
            }else if (fotileDevice.xDevice.getProductId().equals("1607d4b0902400001607d4b090240001")){
                textBean.setImageId(R.mipmap.mine_limit_hood);
            }else if (fotileDevice.xDevice.getProductId().equals("asdvasdvadsfbewfwqef323r23vasdv")){
                textBean.setImageId(R.mipmap.mine_limit_hood);
            }else if (fotileDevice.xDevice.getProductId().equals("1607d4b07f982a001607d4b07f982a01")){
                textBean.setImageId(R.mipmap.mine_limit_wangguan);
            }

            textBean.setText(fotileDevice.getName());
            // Every device starts unchecked. The real grants are applied later by
            // getMemberDeviceAuth, and only for admins.
            textBean.setCheck(false);
            // Concatenating with "" turns the id into a string. That string is compared with
            // getDevice_id in getMemberDeviceAuth and sent as the device id in
            // alertDevicePermission.
            textBean.setMsg(fotileDevice.xDevice.getDeviceId() +"");
            been.add(textBean);
        }
    }

    @Override
    protected void initView() {
        initTitleBar();
        initUserView();
        // Builds the adapter over the been list from initDeviceData, so it needs that list to be
        // filled first.
        adapter = new CommonAdapter<ImageTextBean>(R.layout.view_member_authority, been) {
            @Override
            public void convert(RecyclerViewHolder holder, ImageTextBean bean, int position) {
                // A checked device shows its normal icon. An unchecked one shows the lighter copy
                // made by gray, which is decoded again on every bind. The selected state follows
                // the flag as well, so the item's state-dependent drawables match it.
                if (bean.isCheck()) {
                    holder.setTextTopImage(R.id.member_authority_item, bean.getImageId());
                } else {
                    holder.setTextTopImage(R.id.member_authority_item, gray(bean.getImageId()));
                }
                holder.setText(R.id.member_authority_item, bean.getText());
                holder.getView(R.id.member_authority_item).setSelected(bean.isCheck());
            }

            @Override
            public void onItemClick(View v, int position, int viewType) {
                ImageTextBean bean = getItem(position);
                // Tapping an authorized device first counts how many devices are authorized. For
                // example, with three devices and only this one checked, the count is 1 and
                // revoking is refused with a tip whose two buttons both just close it. With two
                // checked, the count is 2, and the grant is revoked by sending an empty authority.
                if (bean != null && bean.isCheck()) {
                    // 点击本来就授权了设备的
                    int hadDeviceNumber = 0;
                    for (ImageTextBean textBean : been) {
                        if (textBean.isCheck()) {
                            hadDeviceNumber++;
                        }
                    }

                    if (hadDeviceNumber < 2) {
                        showImageDialogWithTipsNoTitle(getString(R.string.user_must_had_one_device_tips), getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hideTipsDialog();
                            }
                        }, getString(R.string.delete), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hideTipsDialog();
                            }
                        });
                    } else {
                        // 直接取消授权
                        alertDevicePermission(bean, "");
                    }
                } else if (!bean.isCheck()) {
                    // 授权他设备
                    alertDevicePermission(bean, "RW");
                }
            }
        };
        // Removing the item animator means notifyDataSetChanged redraws the grid without change
        // animations.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        // Only the home admin loads the grants. Any other user never sees the grid or its label,
        // and been stays all unchecked.
        if (Homes.getInstance().isCurHomeAdmin(AccountManager.getInstance().getAccountsTable().getUser_id())) {
            // 查询家庭成员设备授权
            getMemberDeviceAuth();
        } else {
            textView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Opens RenameActivity in remark mode and passes the member's user id as the tag. The
     * generated binder calls this from the nickname view's click listener.
     */
    @OnClick(R.id.mfm_nickname)
    void clickRemarks(){
        Intent intent = new Intent(MyFamilyMemberActivity.this,RenameActivity.class);
        intent.putExtra("ACTIVITY_TYPE","TYPE_REMARKS_RENAME");
        intent.putExtra("ACTIVITY_TAG",homeMemberBean.getUser_id());
        startActivity(intent);
    }

    private void initUserView() {

        // The member's name is the fallback, and the avatar lookup below may replace it.
        tvNickName.setText(homeMemberBean.getName());

        //显示该成员的头像和昵称
        try {
            // The lookup is wrapped so that an exception inside it is only printed. Role and phone
            // are still filled in afterwards.
            if (MyFamilyManageActivity.avatarBeanList.size()>0) {
                for (AvatarBean avatarBeantmp : MyFamilyManageActivity.avatarBeanList) {
                    if (homeMemberBean.getNickname() != null && homeMemberBean.getNickname().equals(avatarBeantmp.getPhone())) {
                        Glide.with(getActivity()).load(avatarBeantmp.getUserAvatarUrl()).placeholder(R.mipmap.head_portrait).transform(new GlideCircleTransform(MyFamilyMemberActivity.this)).into(ivHeader);
                        //要是昵称存在并且用户备注名不存在则显示昵称
                        if (avatarBeantmp.getNickname() != null && homeMemberBean.getRemarkName() == null) {
                            tvNickName.setText(avatarBeantmp.getNickname());
                            //要是用户备注名存在的话去显示
                        } else if (homeMemberBean.getRemarkName() != null) {
                            tvNickName.setText(homeMemberBean.getRemarkName());
                            //显示手机号码
                        } else {
                            tvNickName.setText(homeMemberBean.getNickname());
                        }
                    }
                }
            }

            }catch (Exception e){
            e.printStackTrace();
        }

        tvType.setText(homeMemberBean.getRoleName());
        tvPhone.setText(homeMemberBean.getPhone());
    }

    /**
     * The right-hand delete image is shown only when an account is loaded and its user is the
     * admin of the current home. Otherwise it is set INVISIBLE, so it still takes up its space in
     * the bar. The right text is hidden but still given its size.
     */
    private void initTitleBar() {
        titleBar.getCenterText().setText(R.string.family_member_manage);

        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_delete);
        titleBar.getRightText().setVisibility(View.INVISIBLE);
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));

        if (AccountManager.getInstance().getAccountsTable() != null && Homes.getInstance().isCurHomeAdmin(AccountManager.getInstance().getAccountsTable().getUser_id())) {
            titleBar.getRightImage().setVisibility(View.VISIBLE);
            titleBar.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The first dialog's delete button only opens a second confirmation, and the
                    // cancel buttons only close it. Only the second delete button acts. A member
                    // who has joined is deleted by user id, while a pending invitee is revoked by
                    // invite id.
                    showImageDialogWithTipsNoTitle(getString(R.string.family_member_delete_alert), getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hideTipsDialog();
                        }
                    }, getString(R.string.delete), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hideTipsDialog();
                            showImageDialogWithTipsNoTitle(getString(R.string.family_member_delete_alert_again), getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hideTipsDialog();
                                }
                            }, getString(R.string.delete), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hideTipsDialog();
                                    if (homeMemberBean.isJoin()) {
                                        deleteFamilyMember();
                                    } else {
                                        cancelInviteMember();
                                    }
                                }
                            });
                        }
                    });
                }
            });
        } else {
            titleBar.getRightImage().setVisibility(View.INVISIBLE);
        }

        // The left button closes the screen in every case.
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Returns a lighter copy of the drawable, or null if the resource cannot be decoded as a
     * bitmap. The decoded bitmap is copied as mutable ARGB_8888 so a Canvas can draw on it.
     */
    public Bitmap gray(@DrawableRes int drawable) {
        Bitmap faceIconGreyBitmap = BitmapFactory.decodeResource(getResources(), drawable);
        if (faceIconGreyBitmap == null) {
            return null;
        }
        Bitmap mutableBitmap = faceIconGreyBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // The matrix is the identity plus an offset of 80 on red, green and blue, and alpha is
        // unchanged. Results are clamped at 255. For example, a pixel (100, 50, 200) becomes (180,
        // 130, 255).
        float[] array = {1, 0, 0, 0, 80, 0, 1, 0, 0, 80, 0, 0, 1, 0, 80, 0, 0, 0, 1, 0};
        colorMatrix.set(array);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);
        // Draws the copy onto itself through the filter, which replaces its pixels with the
        // brightened values.
        canvas.drawBitmap(mutableBitmap, 0, 0, paint);
        return mutableBitmap;
    }

    /**
     * Deletes the selected member from the current home on the server. The success path posts the
     * member's user id, read from HomeMembers, and then removes the member locally by id. It then
     * shows a success dialog that finishes the activity when closed.
     */
    private void deleteFamilyMember() {
        CoreHttpApi.deleteHomeMember(Homes.getInstance().getCurHome().getId(), HomeMembers.getInstance().getCurSelectedHomeMemberBean().getUser_id(), new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String responseInfo) {
                super.onResponse(code, responseInfo);
                // 刷新家庭成员界面
                EventBus.getDefault().post(new BaseEvent<>(EventType.DELETE_HOME_MEMBER, HomeMembers.getInstance().getCurSelectedHomeMemberBean().getUser_id()));
                HomeMembers.getInstance().removeById(homeMemberBean.getUser_id());
                showDialogWithTips(getString(R.string.family_member_delete_success), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        hideTipsDialog();
                    }
                });
                // The stored remark for this home and member is deleted from the local database.
                // Any failure here is only logged and does not undo the deletion that already
                // succeeded.
                try {
                    // 删除备注
                    MemberRemarks memberRemarks = DbHelper.getDbUtils().findFirst(Selector.from(MemberRemarks.class).where("homeId", "=", Homes.getInstance().getCurHome().getId()).and("memberId", "=", homeMemberBean.getUser_id()));
                    if (memberRemarks != null) {
                        DbHelper.getDbUtils().delete(memberRemarks);
                    }
                } catch (Exception e) {
                    LogHelper.e(getClass().getName(), e);
                }
            }

            @Override
            public void onError(int code, String responseInfo) {
                super.onError(code, responseInfo);
                // On failure, both dialog buttons only close the dialog, and nothing local is
                // changed.
                showImageDialogWithTipsNoTitle(getString(R.string.family_member_delete_failure), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideTipsDialog();
                    }
                }, getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideTipsDialog();

                    }
                });
            }
        });
    }

    /**
     * 撤销家庭成员邀请
     */
    private void cancelInviteMember() {
        // Cancels the invite identified by the member's invite id. On success it posts the same
        // DELETE_HOME_MEMBER event and removes the selected bean object from the list returned by
        // get(), rather than removing by id. No local remark is deleted on this path.
        CoreHttpApi.cancelInvite(Homes.getInstance().getCurHome().getId(), homeMemberBean.getInviteId(), new FotileRequestCallBack() {
            @Override
            public void onError(int code, String response) {
                super.onError(code, response);
                showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.family_member_delete_failure), getString(R.string.i_get_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideTipsDialog();
                    }
                });
            }

            @Override
            public void onResponse(int code, String responseInfo) {
                super.onResponse(code, responseInfo);
                // 刷新家庭成员界面
                EventBus.getDefault().post(new BaseEvent<>(EventType.DELETE_HOME_MEMBER, HomeMembers.getInstance().getCurSelectedHomeMemberBean().getUser_id()));

                HomeMembers.getInstance().get().remove(HomeMembers.getInstance().getCurSelectedHomeMemberBean());
                showDialogWithTips(getString(R.string.family_member_delete_success), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        hideTipsDialog();
                    }
                });
            }
        });
    }

    /**
     * Sets the member's authority on one device. "RW" grants access and an empty string revokes
     * it. The device is the id kept in the bean's msg.
     */
    private void alertDevicePermission(final ImageTextBean textBean, String authority) {
        showLoading(null);
        CoreHttpApi.alertUserPermission2Dev(Homes.getInstance().getCurHome().getId(), HomeMembers.getInstance().getCurSelectedHomeMemberBean().getUser_id(), textBean.getMsg(), authority, new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String responseInfo) {
                super.onResponse(code, responseInfo);
                // On success the flag is flipped locally instead of reloading the grants. The
                // isFinishing checks skip all UI work when the answer arrives after the screen has
                // started closing.
                if (!isFinishing()) {
                    textBean.setCheck(!textBean.isCheck());
                    adapter.notifyDataSetChanged();
                    hideWaitingDialog();
                    showOnlyTipsDialog(getString(R.string.change_device_permissions_success), false, false);
                }
            }

            @Override
            public void onError(int code, String responseInfo) {
                super.onError(code, responseInfo);
                if (!isFinishing()) {
                    hideWaitingDialog();
                    showOnlyTipsDialog(getString(R.string.change_device_permissions_fail), true, false);
                }
            }
        });
    }

    /**
     * 查询家庭成员设备授权
     */
    public void getMemberDeviceAuth() {
        // Loads the member's device grants for the current home. Only the first element of the
        // returned JSON list is read.
        showLoading(null);
        CoreHttpApi.getMemberDeviceAuth(Homes.getInstance().getCurHome().getId(), homeMemberBean.getUser_id(), new FotileRequestCallBack() {
            @Override
            public void onError(int code, String responseInfo) {
                super.onError(code, responseInfo);
                if (!isFinishing()) {
                    hideWaitingDialog();
                }
            }

            @Override
            public void onResponse(int code, String responseInfo) {
                super.onResponse(code, responseInfo);
                if (!isFinishing()) {
                    Gson gson = new Gson();
                    List<MemberDeviceAuth> memberDeviceAuth = gson.fromJson(responseInfo, new TypeToken<List<MemberDeviceAuth>>() {
                    }.getType());
                    if (memberDeviceAuth.size() > 0) {
                        // A bean is checked when any entry in device_list has the same device id
                        // and an authority of exactly "RW". For example, entries d1 with "RW" and
                        // d2 with "R" check only d1. Nothing is ever unchecked here, and an empty
                        // list leaves every device unchecked.
                        for (ImageTextBean textBean : been) {
                            for (MemberDeviceAuth.DeviceAuth deviceAuth : memberDeviceAuth.get(0).getDevice_list()) {
                                if (deviceAuth.getDevice_id().equals(textBean.getMsg())) {
                                    if ("RW".equals(deviceAuth.getAuthority())) {
                                        textBean.setCheck(true);
                                    }
                                }
                            }
                        }
                    }
                    // The grid is refreshed and the waiting dialog hidden even when the list is
                    // empty.
                    adapter.notifyDataSetChanged();
                    hideWaitingDialog();
                }
            }
        });
    }
}
