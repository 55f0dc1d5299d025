/*
 * Loads the current recipe from DataManage, picks the cooking prompt list of the recipe device
 * entry whose first product id matches the given device, sorts it by index, and tracks which
 * prompt the device is on. The constructor counts prompts of type 2 (feature points) and, when
 * there are any, reports once to the InfoHandler the step range that follows the ready steps, with
 * the first feature point's description. syncStepInfo is then called with fresh device state to
 * map its curPlayStep onto a prompt and pass that prompt's list position and description to the
 * same handler, which setInfoHandler can replace.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.util.Log;

import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.cyvevan.intentinjector.IntentInjector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 功能：根据特征点帮助类
 */
public class SmartRecipesStepNodeHelper {
    private static final String TAG = "SmartRecipesStepNodeHel";

    RecipesBean mRecipesBean;
    /**
     * Starts as an empty list, so getCookingSteps returns an empty list rather than null when the
     * constructor returns early.
     */
    private List<CookingPromptsInfo> mCookingSteps = new ArrayList<CookingPromptsInfo>();
    private int mCurrentStepIndex = 0;
    private boolean mHasStepPoint = false;
    private BaseWorkActivity mWorkActivity;
    private InfoHandler mInfoHandler;

    public SmartRecipesStepNodeHelper(BaseWorkActivity activity, FotileDevice fotileDevice,
            InfoHandler infoHandler) {
        IntentInjector.inject(this, activity.getIntent());
        mWorkActivity = activity;
        setInfoHandler(infoHandler);
        mRecipesBean = DataManage.getInstance().getRecipe();
        // With no recipe or no device entries, the prompt list stays empty, the current index
        // stays 0 and no step info is reported.
        if (mRecipesBean == null || mRecipesBean.getDevices() == null
                || mRecipesBean.getDevices().size() == 0) {
            mHasStepPoint = false;
            return;
        }
        // The first entry whose first product id equals the device's product id wins; an entry
        // with no products would make get(0) throw.
        for (int i = 0; i < mRecipesBean.getDevices().size(); i++) {
            if (mRecipesBean.getDevices().get(i).getProducts().get(0).getId()
                    .equals(fotileDevice.xDevice.getProductId())) {
                mCookingSteps = mRecipesBean.getDevices().get(i).getCooking_prompts_info();
                break;
            }
        }
        // Only true when the matched entry's prompt list was null; if no entry matched, the list
        // is still the initial empty one and device 0 is not used.
        if (mCookingSteps == null) {
            mCookingSteps = mRecipesBean.getDevices().get(0).getCooking_prompts_info();
            if (mCookingSteps == null) {
                mCookingSteps = new ArrayList<CookingPromptsInfo>();
            }
        }
        //同步一个当前步骤
        mCurrentStepIndex = fotileDevice.deviceMsg.curPlayStep;
        int stepNum = 0;//有多少个特征点
        //特征点第一步信息
        CookingPromptsInfo featureStepInfo = null;
        //对步骤进行排序
        Collections.sort(mCookingSteps, new Comparator<CookingPromptsInfo>() {
            @Override
            public int compare(CookingPromptsInfo o1, CookingPromptsInfo o2) {
                return o1.getIndex() - o2.getIndex();
            }
        });
        for (CookingPromptsInfo cookingPromptsInfo : mCookingSteps) {
            // 类型 2 为特征点
            if (cookingPromptsInfo.getType() == 2) {
                mHasStepPoint = true;
                stepNum++;
                if (featureStepInfo == null) {
                    //赋值
                    featureStepInfo = cookingPromptsInfo;
                }
            }
        }
        // featureStepInfo is non-null here because stepNum > 0; with 2 ready steps and 3 feature
        // points the handler gets (3, 5, first feature point's describe).
        if (stepNum > 0 && mInfoHandler != null) {
            int prepareNum = 0;
            if(mRecipesBean != null){
                if(mRecipesBean.getReady_steps() != null){
                    prepareNum = mRecipesBean.getReady_steps().size();
                }
            }
            // For this one product id the initial tip is not sent.
            if (!fotileDevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")) {
                //同步给TIP信息
                mInfoHandler.handleStepInfo(prepareNum + 1, prepareNum + stepNum,
                        featureStepInfo.getDescribe());
            }
        }
    }

    public RecipesBean getRecipesBean() {
        return mRecipesBean;
    }

    /**
     * 获取是否有特征点
     *
     * @return true，有
     */
    public boolean hasStepPoint() {
        return mHasStepPoint;
    }

    public List<CookingPromptsInfo> getCookingSteps() {
        return mCookingSteps;
    }

    /**
     * 同步设备步骤信息
     *
     * @param fotileDevice
     */
    public void syncStepInfo(FotileDevice fotileDevice) {
        CookingPromptsInfo cookingPromptsInfo = null;
        List<String> prompts_steps = new ArrayList<>();
        // 该产品的步骤从 0 开始计数，其它产品从 1 开始
        if (fotileDevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")) {
            Log.i("king", "================ curstep=" + fotileDevice.deviceMsg.curPlayStep);
            // Here curPlayStep is used directly as a list position, valid from 0 to size - 1.
            if (mCookingSteps.size() > 0
                    && fotileDevice.deviceMsg.curPlayStep < mCookingSteps.size()) {
                cookingPromptsInfo = mCookingSteps.get(fotileDevice.deviceMsg.curPlayStep);
                mCurrentStepIndex = fotileDevice.deviceMsg.curPlayStep;
            }
        } else {

            // Here curPlayStep runs from 1 to size: with 5 prompts, step 3 maps to position 2;
            // out-of-range values report nothing and leave mCurrentStepIndex unchanged.
            if (mCookingSteps.size() > 0 && fotileDevice.deviceMsg.curPlayStep > 0 && fotileDevice.deviceMsg.curPlayStep <= mCookingSteps.size()) {
                cookingPromptsInfo = mCookingSteps
                        .get(fotileDevice.deviceMsg.curPlayStep - 1);
                mCurrentStepIndex = fotileDevice.deviceMsg.curPlayStep - 1;
            }
        }
        if (cookingPromptsInfo != null) {
            // maxStepNum is passed as 0 here, and curIndex is the zero-based list position in both
            // branches.
            mInfoHandler.handleStepInfo(mCurrentStepIndex, 0, cookingPromptsInfo.getDescribe());
        }
    }

    public void setInfoHandler(InfoHandler handler) {
        mInfoHandler = handler;
    }

    /**
     * Callback for step text; maxStepNum is a real count only in the constructor's report.
     */
    public interface InfoHandler {
        void handleStepInfo(int curIndex, int maxStepNum, String describe);
    }
}
