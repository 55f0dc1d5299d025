/*
 * Step screen where the user picks the left or right stove of the cooker chosen earlier for the
 * recipe being created. initDeviceData reads the device mac and any earlier stove choice from the
 * current recipe cache, and initView then restores that choice on screen. Both stove handlers
 * write selectStove and refresh the Next button through checkNextEnable. Next stores the choice
 * back into the cache and opens CreateRecInformationActivity. Back returns to
 * CreateRecDeviceActivity without storing the choice.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.CookerMsg;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CreateRecSelectStoveActivity extends BaseCreateRecActivity {

    /**
     * These two values are what selectStove holds and what is written into the cache as the stove
     * choice.
     */
    public static final String STOVE_LEFT = "STOVE_LEFT";
    public static final String STOVE_RIGHT = "STOVE_RIGHT";

    @Bind(R.id.act_createrec_select_stove_titlebar)
    TitleBar titleBar;
    @Bind(R.id.act_createrec_select_stove_left)
    ImageView leftStove;
    @Bind(R.id.act_createrec_select_stove_right)
    ImageView rightStove;

    private String mac;
    /**
     * A null or empty value means no stove has been chosen, and Next stays disabled while it is
     * unset.
     */
    private String selectStove;
    FotileDevice<CookerMsg> fotileDevice;


    @Override
    protected int initContentView() {
        return R.layout.act_createrec_select_stove;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        CreateRecipesManage.getInstance().saveRecipesCache(6);
        mac = CreateRecipesManage.getInstance().getCurRecipesCache().getSmartDeviceMac();
        // initView reads this value to restore the choice, so it must be loaded here before
        // initView runs.
        selectStove = CreateRecipesManage.getInstance().getCurRecipesCache().getStoveSelect();
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
    }

    @Override
    protected void initView() {
        super.initView();
        // getDimension already returns pixels, and COMPLEX_UNIT_PX keeps the text size from being
        // scaled a second time.
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getCenterText().setText(getString(R.string.select_stove_title));
        titleBar.getRightText().setText(getString(R.string.next));
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The current selection is written into the cache only when Next is pressed, and
                // leaving through back does not store it.
                CreateRecipesManage.getInstance().saveRecipesCache(6);
                CreateRecipesManage.getInstance().getCurRecipesCache().setStoveSelect(selectStove);
                openActivity(CreateRecInformationActivity.class);
                finish();
            }
        });
        // A cached "STOVE_LEFT" restores the left stove, and any other non-empty value, such as
        // "STOVE_RIGHT", restores the right one. Restoring goes through the click handlers, so the
        // images and the Next state are updated as well.
        if (!TextUtils.isEmpty(selectStove)) {
            if (selectStove.equals(STOVE_LEFT)) {
                clickLeftStove();
            } else {
                clickRightStove();
            }
        } else {
            checkNextEnable();
        }
    }

    /**
     * Both images are set on every call, so exactly one stove shows as on.
     */
    @OnClick(R.id.act_createrec_select_stove_left)
    void clickLeftStove() {
        leftStove.setImageResource(R.mipmap.menu_btn_left_on);
        rightStove.setImageResource(R.mipmap.menu_btn_right_off);
        selectStove = STOVE_LEFT;
        checkNextEnable();
    }

    @OnClick(R.id.act_createrec_select_stove_right)
    void clickRightStove() {
        leftStove.setImageResource(R.mipmap.menu_btn_left_off);
        rightStove.setImageResource(R.mipmap.menu_btn_right_on);
        selectStove = STOVE_RIGHT;
        checkNextEnable();
    }

    /**
     * Disables Next by making its item unclickable and fading its text to 30% white while no stove
     * is chosen. Both click handlers set a non-empty value, so once a stove is picked Next stays
     * enabled.
     */
    public void checkNextEnable() {
        if (TextUtils.isEmpty(selectStove)) {
            titleBar.getRightItem().setClickable(false);
            titleBar.getRightText().setTextColor(getResources().getColor(R.color.white_alpha_30));
        } else {
            titleBar.getRightItem().setClickable(true);
            titleBar.getRightText().setTextColor(getResources().getColor(R.color.title_both_text));
        }

    }

    /**
     * Instead of the default back behaviour, this opens the device step explicitly and closes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        backActivity(CreateRecDeviceActivity.class);
        finish();
    }
}
