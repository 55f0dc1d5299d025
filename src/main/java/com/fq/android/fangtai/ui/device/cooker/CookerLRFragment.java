/*
 * Lets the user pick the left or right burner of a cooker before cooking from a recipe. The recipe
 * and the device come from the host CookerModeActivity in initData. updateUI and both click
 * handlers read fotileDevice.deviceMsg, so initData must have filled it first. Each burner label
 * is orange with white text while that side's heating flag is set, and gray otherwise. Tapping a
 * side that is already heating only shows a tips dialog. Tapping an idle side sends a local-cook
 * command with the recipe's ids, opens CookerWorkActivity for that side and closes the host
 * activity.
 */
package com.fq.android.fangtai.ui.device.cooker;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.CookerMsg;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.TitleBar;

public class CookerLRFragment extends BaseFragment<CookerModeActivity> {

    @Bind(R.id.act_cooker_select_title)
    TitleBar titleBar;
    @Bind(R.id.cooker_select_left)
    TextView leftCooker;
    @Bind(R.id.cooker_select_right)
    TextView rightCooker;
    /**
     * Both fields are filled from the host activity in initData and are read on every click and
     * refresh.
     */
    RecipesBean recipesBean;
    FotileDevice<CookerMsg> fotileDevice;

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_cooker_lr;
    }

    @Override
    protected void initData() {
        recipesBean = getCreatorActivity().getRecipesBean();
        fotileDevice = getCreatorActivity().getDevice();
    }

    @Override
    protected void initView(View view) {
        titleBar.getCenterText().setText(getString(R.string.select_stove));
        updateUI();
    }

    @OnClick(R.id.cooker_select_left)
    void clickLeft() {
        // A side that is already heating only gets a notice, and no command is sent for it.
        if (fotileDevice.deviceMsg.isLeftHeating) {
            showCookingTips(CookerWorkActivity.LEFT_COOKER);
        } else {
            openWorkingAct(CookerWorkActivity.LEFT_COOKER);
        }
    }

    @OnClick(R.id.cooker_select_right)
    void clickRight() {
        if (fotileDevice.deviceMsg.isRightHeating) {
            showCookingTips(CookerWorkActivity.RIGHT_COOKER);
        } else {
            openWorkingAct(CookerWorkActivity.RIGHT_COOKER);
        }
    }

    /**
     * Refreshes both labels from the device's current heating flags, so it can be called again
     * whenever that state changes.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        if (fotileDevice.deviceMsg.isLeftHeating) {
            leftCooker.setBackgroundResource(R.drawable.orange_circle);
            leftCooker.setTextColor(getResources().getColor(R.color.white));
        } else {
            leftCooker.setBackgroundResource(R.drawable.gray_circle);
            leftCooker.setTextColor(getResources().getColor(R.color.off_text_color));
        }

        if (fotileDevice.deviceMsg.isRightHeating) {
            rightCooker.setBackgroundResource(R.drawable.orange_circle);
            rightCooker.setTextColor(getResources().getColor(R.color.white));
        } else {
            rightCooker.setBackgroundResource(R.drawable.gray_circle);
            rightCooker.setTextColor(getResources().getColor(R.color.off_text_color));
        }
    }


    /**
     * Shows the host's tips dialog with a single acknowledge button, whose click only hides the
     * dialog again.
     */
    public void showCookingTips(String type) {

        getCreatorActivity().showDialogWithTips(getString(R.string.other_mode_had_start), getString(R.string.i_get_it),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCreatorActivity().hideTipsDialog();
                    }
                });
    }

    /**
     * Sends the start command first, then opens the work screen with the chosen side and the
     * device MAC, from which CookerWorkActivity looks the device up again. Finishing the host
     * removes the selection pages from the back stack.
     */
    private void openWorkingAct(String type) {

        CmdManage.startLocalCook(fotileDevice, recipesBean.get_id(),recipesBean.getLocal_id(), "1");
        Intent intent = new Intent(getCreatorActivity(), CookerWorkActivity.class);
        intent.putExtra("ACTIVITY_TYPE", type);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
        getCreatorActivity().finish();
    }

}
