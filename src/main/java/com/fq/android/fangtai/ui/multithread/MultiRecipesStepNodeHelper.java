/*
 * Loads a recipe's cooking prompts for one device, orders them by index, and maps the device's
 * reported play step onto a prompt. It passes the step number and the prompt text to an
 * InfoHandler. The three-argument constructor reads the prompts of the recipe's first device,
 * sorts them and counts those of type 2. Unless the device has one particular product id, it then
 * reports the first such prompt at once, with ready steps counted ahead of it. syncStepInfo later
 * turns deviceMsg.curPlayStep into a list index, zero-based for that product id and one-based for
 * others, and reports it only for C2 devices.
 */
package com.fq.android.fangtai.ui.multithread;

import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.model.FotileDevice;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MultiRecipesStepNodeHelper {

    private static final String TAG = "SmartRecipesStepNodeHel";
    //所有可提示点
    private List<CookingPromptsInfo> mCookingSteps = new ArrayList<>();
    //设备当前步骤
    private int mCurrentStepIndex = 0;
    /**
     * Set when at least one prompt has type 2; it stays false when the recipe has no devices.
     */
    private boolean mHasStepPoint = false;
    private InfoHandler mInfoHandler;
    private RecipesBean mRecipesBean;


    public MultiRecipesStepNodeHelper() {
    }


    public MultiRecipesStepNodeHelper(final FotileDevice fotileDevice, InfoHandler infoHandler, RecipesBean recipesBean) {
        // The handler is set first so that the report made later in this constructor reaches it.
        setInfoHandler(infoHandler);
        LogUtils.e("========= === 初始化 提示点");
        this.mRecipesBean = recipesBean;
        if (mRecipesBean == null || mRecipesBean.getDevices() == null || mRecipesBean.getDevices().size() == 0) {
            LogUtils.e("===========  没有提示点");
            mHasStepPoint = false;
        } else {
            // Only the first device's prompts are used, and this list is sorted in place below.
            mCookingSteps = ((Device) mRecipesBean.getDevices().get(0)).getCooking_prompts_info();
            mCurrentStepIndex = fotileDevice.deviceMsg.curPlayStep;
            LogUtils.e("=========" + "共"+mCookingSteps.size()+ "个提示点和步骤，当前index：" + mCurrentStepIndex );

            //排序
            Collections.sort(mCookingSteps, new Comparator<CookingPromptsInfo>() {
                @Override
                public int compare(CookingPromptsInfo o1, CookingPromptsInfo o2) {
                    // Sorts ascending by getIndex, so positions in mCookingSteps follow prompt
                    // index order.
                    return o1.getIndex() - o2.getIndex();
                }
            });
            int stepCount = 0;
            CookingPromptsInfo firstStepPoint = null;
            for (CookingPromptsInfo cookingPromptsInfo : mCookingSteps) {
                if (cookingPromptsInfo.getType() == 2) {
                    mHasStepPoint = true;
                    stepCount++;
                    if (firstStepPoint == null){
                        firstStepPoint = cookingPromptsInfo;
                    }
                }
            }
            // For example, 2 ready steps and 5 type-2 prompts report step 3 of 7, with the text of
            // the first type-2 prompt.
            if (stepCount > 0 && mInfoHandler != null) {
                int currentReadyCount = 0;
                //准备阶段的步骤计入步骤序号
                if(mRecipesBean != null && mRecipesBean.getReady_steps() != null){
                    currentReadyCount = mRecipesBean.getReady_steps().size();
                }
                // Devices with this product id skip the initial report.
                if (!fotileDevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")){
                    mInfoHandler.handleStepInfo(1 + currentReadyCount, stepCount + currentReadyCount, firstStepPoint.getDescribe());
                }
            }
        }
    }

    public RecipesBean getRecipesBean() {
        return mRecipesBean;
    }

    public boolean hasStepPoint() {
        return mHasStepPoint;
    }

    public List<CookingPromptsInfo> getCookingSteps() {
        return mCookingSteps;
    }

    public void syncStepInfo(FotileDevice fotileDevice) {

        List<CookingPromptsInfo> cookingStepList = new ArrayList<>();
        CookingPromptsInfo stepInfo = null;
        if (fotileDevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")){
            // For this product, curPlayStep is used directly as the index, so 2 selects
            // mCookingSteps.get(2).
            if (mCookingSteps.size() > 0 && fotileDevice.deviceMsg.curPlayStep < mCookingSteps.size()) {
                stepInfo = mCookingSteps.get(fotileDevice.deviceMsg.curPlayStep);
                mCurrentStepIndex = fotileDevice.deviceMsg.curPlayStep;
            }

        }
        else {
            // For other products, curPlayStep counts from 1, so 2 selects get(1); a value of 0 or
            // one past the list size leaves stepInfo null.
            if (mCookingSteps.size() > 0 && fotileDevice.deviceMsg.curPlayStep > 0 && fotileDevice.deviceMsg.curPlayStep <= mCookingSteps.size()) {
                stepInfo = mCookingSteps.get(fotileDevice.deviceMsg.curPlayStep - 1);
                mCurrentStepIndex = fotileDevice.deviceMsg.curPlayStep - 1;
            }
        }
        // Only C2 devices get a report, and totalSteps is passed as 0; mInfoHandler must already
        // be set at this point.
        if (fotileDevice.isC2()){
            if (stepInfo != null){
                mInfoHandler.handleStepInfo(mCurrentStepIndex, 0, stepInfo.getDescribe());
            }
        }

    }

    public void setInfoHandler(InfoHandler infoHandler) {
        mInfoHandler = infoHandler;
    }

    public interface InfoHandler {
        void handleStepInfo(int currentStep, int totalSteps, String stepDescribe);
    }

}
