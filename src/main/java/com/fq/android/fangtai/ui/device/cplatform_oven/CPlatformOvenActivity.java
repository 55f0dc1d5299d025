/*
 * Fits the shared C2i oven screen to the C platform oven by overriding its hooks. Each send hook
 * gets a command from CPlatformOvenCode.getInstance(fotileDevice), sets only the fields that
 * change and then calls send(). The appointment hook casts the device message to CPlatformOvenMsg,
 * so the device must carry that message type. updateUI runs the base refresh first and then sets
 * the offline picture, retry button and door tip. The poller handed to the base class reads the
 * helper that initDeviceData copies into cplatform_RecipesListHelper, so it needs initDeviceData
 * to have run first.
 */
package com.fq.android.fangtai.ui.device.cplatform_oven;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenActivity;
import com.fq.android.fangtai.ui.device.communal.C2RecipesListHelper;

import de.greenrobot.event.EventBus;

/**
 * C platform oven screen: the C2i oven screen with this oven's commands, a one-key recipe button
 * (CPlatformOvenOneRecipesActivity), and a no-connection picture with a retry button while the
 * oven is offline.
 */
public class CPlatformOvenActivity extends C2iOvenActivity {
    /**
     * Offline picture and retry button: updateUI shows both when the device state is anything
     * other than -3 and hides both otherwise.
     */
    ImageView mNoNect;
    Button mRetry;
    TextView mTvOneRecipes;
    /**
     * Door tip views: updateUI fills and shows them, and tipsButton hides the layout.
     */
    TextView tipsText;
    Button tipsButton;
    RelativeLayout tipsLayout;
    ImageView tipsImage;

    /** The recipe helper, as RecipePoller polls it. */
    C2RecipesListHelper cplatform_RecipesListHelper;

    @Override
    protected int initContentView() {
        return R.layout.activity_cplatform_oven;
    }

    /**
     * Each call builds a new poller that holds this activity, so the poller reads the activity's
     * current helper and counters rather than a snapshot.
     */
    @Override
    protected Runnable recipePoller() {
        return new RecipePoller(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Copies c2RecipesListHelper only after super.initDeviceData() has run, so the copy holds
        // whatever the base set there; RecipePoller reads only this copy.
        cplatform_RecipesListHelper = c2RecipesListHelper;
    }

    @Override
    protected void initView() {
        super.initView();
        mRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks DeviceManage to connect the underlying device again. The picture and button
                // stay up until a later updateUI sees state -3.
                DeviceManage.connectDevice(fotileDevice.xDevice);
            }
        });
        tipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the tip on screen only. The next updateUI shows it again if the door is
                // still open while the oven works.
                tipsLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int[] appointment() {
        // The cast fails unless the message is a CPlatformOvenMsg; the array order is date, hour,
        // minute.
        CPlatformOvenMsg msg = (CPlatformOvenMsg) fotileDevice.deviceMsg;
        return new int[]{msg.appointDate, msg.appointHour, msg.appointMin};
    }

    @Override
    protected void sendWorkState(int settingState) {
        CPlatformOvenCode.getInstance(fotileDevice).setWorkState(settingState).send();
    }

    @Override
    protected void sendLight(int lightState) {
        CPlatformOvenCode.getInstance(fotileDevice).setLightState(lightState).send();
    }

    @Override
    protected void sendSetting(int minutes, int temp, int downTemp, boolean withDown) {
        // The minute count is split into hours and minutes for the command: 90 minutes becomes
        // setWorkTime(1, 30, 0). The third argument is always 0 here.
        CPlatformOvenCode code = CPlatformOvenCode.getInstance(fotileDevice)
                .setWorkTime(minutes / 60, minutes % 60, 0).setTemp(temp);
        // The lower temperature is written only when withDown is true, so single-temperature
        // settings leave it off the command.
        if (withDown) {
            code.setDownTemp(downTemp);
        }
        code.send();
    }

    @Override
    protected Class<?> configActivity() {
        return CPlatformOvenConfigActivity.class;
    }

    @Override
    protected String modeName(int mode) {
        // Any mode from RECIPE_COOKING_1 to RECIPE_COOKING_6, both ends included, gets the one-key
        // recipe label; every other mode goes to the base naming.
        if (mode >= CPlatformOvenCode.WorkMode.RECIPE_COOKING_1 && mode <= CPlatformOvenCode.WorkMode.RECIPE_COOKING_6) {
            return getString(R.string.one_key_recipes);
        }
        return super.modeName(mode);
    }

    void clickOneRecipes() {
        // The blocked() check comes before the work-state check, so a blocked device never reaches
        // the busy tip.
        if (blocked()) {
            return;
        }
        // Any nonzero work state counts as busy: the user gets the working tip instead of the
        // recipe screen.
        if (msg().workState != 0) {
            showHadModeTips();
            return;
        }
        Intent intent = new Intent(this, CPlatformOvenOneRecipesActivity.class);
        // Passes the device MAC under DEVICE_MAC, the same extra key the other device screens here
        // use.
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    private void showHadModeTips() {
        showDialogWithTipsNoTitle(getString(R.string.device_working_tips));
    }

    @Override
    protected void updateUI() {
        // The base refresh runs first, so the overlays below take effect after it.
        super.updateUI();
        if (fotileDevice == null) {
            return;
        }
        // Any state other than -3 counts as offline here.
        boolean offline = fotileDevice.state != -3;
        mNoNect.setVisibility(offline ? View.VISIBLE : View.GONE);
        mRetry.setVisibility(offline ? View.VISIBLE : View.GONE);
        if (offline) {
            // When offline the oven icon is also hidden; this method only hides it and never makes
            // it visible again.
            mIvOvenIcon.setVisibility(View.GONE);
        }
        // The door tip stays up while the door is open and the oven is working.
        boolean door = !offline && msg().gatingState && msg().workState != 0;
        tipsLayout.setVisibility(door ? View.VISIBLE : View.GONE);
        if (door) {
            tipsImage.setImageResource(R.mipmap.icon_close_door);
            tipsText.setText(getString(R.string.warning_tips_close_door));
        }
    }

    /**
     * A static nested class, so it keeps only the explicit activity reference and no implicit
     * outer one.
     */
    private static final class RecipePoller implements Runnable {
        final CPlatformOvenActivity activity;

        RecipePoller(CPlatformOvenActivity activity) {
            this.activity = activity;
        }

        // Waits for the recipe list to load, re-posting the recipe event between tries.
        @Override
        public void run() {
            while(true) {
                try {
                    // Each pass checks the helper first. Once the helper reports its data ready,
                    // recipesDataOk is set and the poller ends.
                    if(!this.activity.cplatform_RecipesListHelper.isRequestDataOk()) {
                        // Blocks the thread that runs the poller for 2 seconds on each failed
                        // check.
                        Thread.sleep(2000L);
                        if(this.activity.fotileDevice != null) {
                            // The event is posted only while fotileDevice is set, and it carries
                            // this device's MAC as its payload.
                            EventBus.getDefault().post(new BaseEvent<>(EventType.GET_RECIPE_INFO_SUCCESS, this.activity.fotileDevice.xDevice.getMacAddress()));
                        }

                        // Starting from 0, this allows two 2-second waits. The second failed try
                        // resets the count to 0 and returns without setting recipesDataOk.
                        if(this.activity.requstTimes != 1) {
                            ++this.activity.requstTimes;
                            continue;
                        }

                        this.activity.requstTimes = 0;
                        return;
                    }

                    // Set only when the helper reports data ready; the give-up path leaves
                    // recipesDataOk as it was.
                    this.activity.recipesDataOk = true;
                    return;
                }
                catch(InterruptedException e) {
                    // An interrupt is only printed. The loop then checks the helper again without
                    // counting that pass, because the exception skips the counter update.
                    e.printStackTrace();
                }
            }
        }
    }
}
