/*
 * Tracks which recipe step one device is on during multi-dish cooking, and decides when to show a
 * step prompt dialog for it. The device-and-recipe constructor builds a
 * MultiRecipesStepNodeHelper. Its InfoHandler callback compares each reported step with the last
 * reported step and the last shown step. When the device is playing and the step is new and inside
 * the prompt list, it shows a dialog through the current activity. promptsCurrentStep, showStep
 * and shouldPopDialog hold the state shared across callbacks, and these three are what travel
 * through a Parcel.
 */
package com.fq.android.fangtai.ui.multithread;

import android.os.Parcel;
import android.os.Parcelable;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.model.FotileDevice;
import com.lidroid.xutils.util.LogUtils;

public class MultiPromptsBean implements Parcelable {

    /**
     * -1 means no step has been reported yet; each callback that gets past the null check sets
     * this to the latest step.
     */
    private int promptsCurrentStep = -1;
    /**
     * -1 means no dialog has been shown yet; otherwise this holds the step whose dialog was shown
     * last.
     */
    private int showStep = -1;
    private boolean shouldPopDialog = true;
    private MultiRecipesStepNodeHelper nodeHelper;
    private String macAddress;

    public MultiRecipesStepNodeHelper getNodeHelper() {
        return nodeHelper;
    }

    public void setNodeHelper(MultiRecipesStepNodeHelper nodeHelper) {
        this.nodeHelper = nodeHelper;
    }

    public MultiPromptsBean() {
    }


    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public MultiPromptsBean(final FotileDevice fotileDevice, RecipesBean recipesBean) {
        macAddress = fotileDevice.xDevice.getMacAddress();
        nodeHelper = new MultiRecipesStepNodeHelper(fotileDevice, new MultiRecipesStepNodeHelper.InfoHandler() {
            @Override
            public void handleStepInfo(int currentStep, int totalSteps, String stepDescribe) {
                // The helper calls this handler from inside its own constructor, before the
                // assignment to nodeHelper has finished, so that first report returns here and
                // leaves the step fields untouched.
                if (nodeHelper == null) return;
                // True on the first report or when the step changed: previous 3 and current 4
                // gives true, while previous 3 and current 3 gives false.
                shouldPopDialog = promptsCurrentStep == -1 || promptsCurrentStep != currentStep;
                LogUtils.e("======== 是否需要弹框" + shouldPopDialog);
                //判断是否开始, 且本次不为首次打开，弹框
                if (fotileDevice.deviceMsg.isPlaying && shouldPopDialog) {
                    LogUtils.e("======== 弹框判断" + showStep + "=== "
                            + showStep + "=== " + currentStep + "=== "
                            + nodeHelper.getCookingSteps().size());
                    // Step 0 passes even when it was the last step shown; the size check keeps
                    // get(currentStep) inside the list.
                    if ((showStep != currentStep || (showStep == currentStep && currentStep == 0))
                            && currentStep < nodeHelper.getCookingSteps().size()) {
                        //如果步骤相同,则不进行弹框
                        MyApplication.getApp().getCurrentActivity().showMultiPrompDialogWithTips(
                                "当前步骤",
                                fotileDevice.getName() + "需要执行\n" + nodeHelper.getCookingSteps().get(currentStep).getDescribe(),
                                1, 5000);
                        //更新当前弹框所在步骤
                        showStep = currentStep;
                    }
                }
                // The step is recorded even when no dialog appears, so the next report compares
                // against it.
                promptsCurrentStep = currentStep;
            }
        }, recipesBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.promptsCurrentStep);
        dest.writeInt(this.showStep);
        dest.writeByte(this.shouldPopDialog ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the values in the same order that writeToParcel writes them; nodeHelper and macAddress
     * are not read, so they stay null.
     */
    protected MultiPromptsBean(Parcel in) {
        this.promptsCurrentStep = in.readInt();
        this.showStep = in.readInt();
        this.shouldPopDialog = in.readByte() != 0;
    }

    public static final Creator<MultiPromptsBean> CREATOR = new Creator<MultiPromptsBean>() {
        @Override
        public MultiPromptsBean createFromParcel(Parcel source) {
            return new MultiPromptsBean(source);
        }

        @Override
        public MultiPromptsBean[] newArray(int size) {
            return new MultiPromptsBean[size];
        }
    };
}
