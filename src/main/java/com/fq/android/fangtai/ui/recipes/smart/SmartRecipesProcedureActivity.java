/*
 * Drives a cooking-procedure screen for a recipe running on a connected device, showing which
 * recipe step the device has reached and offering previous, next and cancel controls. At start it
 * takes the recipe from a shared holder or fetches it by id. It then sorts the first device's
 * prompt entries by index and counts the step entries plus the recipe's ready steps to build a
 * page label. Each state event for the listed device types lets the subclass sync its own state,
 * then recomputes the current step from the device's play point and opens a prompt screen when
 * that point lands on a non-step entry. Navigation and cancel only choose target play indexes,
 * which subclasses, typed by the message class T, then act on.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.manage.RecipeManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyvevan.intentinjector.InjectIntent;
import com.cyvevan.intentinjector.IntentInjector;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SmartRecipesProcedureActivity<T extends GeneralDeviceMsg> extends
        BaseDeviceActivity {

    private static final String TAG = "SmartRecipesProcedureAc";
    @Bind(R.id.procedure_titleBar)
    com.fq.android.fangtai.view.TitleBar mTitleBar;

    @Bind(R.id.procedure_circular_rotationImageView)
    RotationImageView mCircularRotationImageView;

    @Bind(R.id.procedure_state_textView)
    TextView mProcedureTopTextView;

    @Bind(R.id.procedure_timer_textView)
    TextView mProcedureCenterTextView;

    @Bind(R.id.procedure_detail_textView)
    TextView mProcedureBottomTextView;

    @Bind(R.id.procedure_bg_view)
    LinearLayout mProcedureBgView;

    @Bind(R.id.step_page_textView)
    TextView mStepPageTextView;

    @Bind(R.id.step_detail_textView)
    TextView mStepDetailTextView;

    @Bind(R.id.procedure_prev_step_button)
    TextView mProcedurePrevStepButton;

    @Bind(R.id.procedure_next_step_button)
    TextView mProcedureNextStepButton;

    @Bind(R.id.procedure_function_layout)
    LinearLayout mProcedureFunctionLayout;

    @Bind(R.id.procedure_cancel_button)
    TextView mProcedureCancelButton;

    @Bind(R.id.activity_smart_recipes_step)
    LinearLayout mActivitySmartRecipesStep;

    @Bind(R.id.step_main_layout)
    ViewGroup mStepContentLayout;

    /**
     * Last play point seen from the device, seeded in initDeviceData and updated in syncStepInfo;
     * prevStep and nextStep compare against it, and a change in it is what opens a prompt screen.
     */
    private int mCurrentStepIndex = 0; // 当前播放的时机点
    /**
     * Position counted among step entries only, excluding ready steps; syncStepViews adds
     * prepareStep to it.
     */
    private int mCurrentStep;  // 当前步骤
    /**
     * Step entries plus ready steps, set only in applyRecipeSteps; syncStepInfo relabels the page
     * but does not change this value.
     */
    private int mTotalSteps;   // 阶段总数

    /**
     * Filled from the RECIPES_ID intent extra by IntentInjector.inject, then replaced by the
     * bean's own id once a recipe is available.
     */
    @InjectIntent("RECIPES_ID")
    String mRecipeId;
    RecipesBean mRecipesBean;

    /**
     * Number of the recipe's ready steps, placed ahead of the device step numbers in the page
     * label.
     */
    private int prepareStep = 0; //准备步骤数

    /**
     * Prompt entries of the recipe's first device, sorted by index in applyRecipeSteps and not
     * null after it runs; the prev/next searches rely on that ascending order.
     */
    private List<CookingPromptsInfo> mCookingSteps = new ArrayList<>();

    @Override protected int initContentView() {
        return R.layout.activity_smart_recipes_procedure;
    }

    /**
     * Uses bound views, so it must run after binding. With no recipe in the shared holder,
     * getRecipe starts a fetch and applyRecipeSteps runs against a null bean, which only syncs
     * button visibility; the fetch result applies the steps again. Seeding mCurrentStepIndex from
     * the device's play point keeps the first state event from opening a prompt for a point
     * already reached.
     */
    @CallSuper @Override protected void initDeviceData() {
        super.initDeviceData();
        IntentInjector.inject(this);
        mRecipesBean = DataManage.getInstance().getRecipe();
        if (mRecipesBean == null) {
            getRecipe();
        } else {
            mRecipeId = mRecipesBean.get_id();
        }

        mCurrentStepIndex = getDevice().deviceMsg.curPlayStep;
        mCurrentStep = 1;

        // Lets long step descriptions scroll inside the text view.
        mStepDetailTextView.setMovementMethod(new ScrollingMovementMethod());
        applyRecipeSteps();
    }

    /**
     * Example: two ready steps and entries of types 2, 1, 2, 2 give mTotalSteps 3 + 2 = 5, a page
     * label of "3/5" and the first type-2 entry's text as the description. With no devices in the
     * bean only the button visibility is updated.
     */
    private void applyRecipeSteps() {
        if (mRecipesBean != null && mRecipesBean.getDevices() != null
                && mRecipesBean.getDevices().size() != 0) {
            mCookingSteps = ((Device) mRecipesBean.getDevices().get(0)).getCooking_prompts_info();
            if (mCookingSteps == null) {
                mCookingSteps = new ArrayList<>();
            }
            // Ascending index order is what lets syncStepInfo count reached steps and the
            // prev/next searches stop at the first match.
            Collections.sort(mCookingSteps, new Comparator<CookingPromptsInfo>() {
                @Override public int compare(CookingPromptsInfo lhs, CookingPromptsInfo rhs) {
                    return lhs.getIndex() - rhs.getIndex();
                }
            });

            // The step views are made visible as soon as one step entry exists; otherwise their
            // visibility is left as it is.
            for (CookingPromptsInfo info : mCookingSteps) {
                if (info.getType() == 2) {
                    showStepViews();
                    break;
                }
            }
            mTotalSteps = 0;
            CookingPromptsInfo firstStepInfo = null;
            for (CookingPromptsInfo info : mCookingSteps) {
                if (info.getType() == 2) { // 步骤类型
                    mTotalSteps++;
                    if (firstStepInfo == null) {
                        firstStepInfo = info; // 记录第一个step
                    }
                }
            }

            if (mRecipesBean != null && mRecipesBean.getReady_steps() != null) {
                prepareStep = mRecipesBean.getReady_steps().size();
            }
            mTotalSteps += prepareStep;

            if (mTotalSteps > 0) {
                mStepPageTextView.setText(prepareStep + 1 + "/" + mTotalSteps);
                // Ready steps alone still make the total positive, in which case the description
                // is blanked with a single space.
                if (firstStepInfo == null) {
                    mStepDetailTextView.setText(" ");
                } else {
                    mStepDetailTextView.setText(firstStepInfo.getDescribe());
                }
            }
        }

        // Runs even without recipe data, using whatever mCurrentStep and mTotalSteps currently
        // hold.
        syncStepViews();
    }

    /**
     * Does nothing when mRecipeId is empty, so with neither a held recipe nor an id extra the
     * screen shows no steps. The loading indicator shown on fetch start is hidden by a non-cached
     * result or by an error.
     */
    private void getRecipe() {
        if (!TextUtils.isEmpty(mRecipeId)) {
            RecipeManage.getInstance()
                    .getRecipe(mRecipeId, new RecipeManage.GetRecipeCallBack() {
                        @Override public void onStartFetching(String id) {
                            showLoading(null);
                        }

                        // A cached result leaves the waiting dialog open; only a non-cached result
                        // closes it. The bean and id are stored, and the step list and page text
                        // are rebuilt from it.
                        @Override public void onResult(RecipesBean bean, boolean cache) {
                            if (!cache) {
                                hideWaitingDialog();
                            }
                            mRecipesBean = bean;
                            if (mRecipesBean != null) {
                                mRecipeId = mRecipesBean.get_id();
                                applyRecipeSteps();
                            }
                        }

                        @Override public void onError(Throwable error, String errorMsg) {
                            hideWaitingDialog();
                            // A host lookup failure gets a dialog with cancel and retry. Retry
                            // calls getRecipe again, as many times as the user asks; any other
                            // error shows the callback's message.
                            if (error instanceof UnknownHostException) {
                                getTipsDialog().showImageDialogWithTips(
                                        getString(R.string.network_error),
                                        getString(R.string.cancel), new View.OnClickListener() {
                                            @Override @Instrumented public void onClick(View v) {
                                                // The enter/exit calls only bracket the handler for
                                                // click tracing and do not change what the button
                                                // does.
                                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                                VdsAgent.onClick(this, v);
                                                hideTipsDialog();
                                                NBSEventTraceEngine.onClickEventExit();
                                            }
                                        }, getString(R.string.retry), new View.OnClickListener() {
                                            @Override @Instrumented public void onClick(View v) {
                                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                                VdsAgent.onClick(this, v);
                                                hideTipsDialog();
                                                getRecipe();
                                                NBSEventTraceEngine.onClickEventExit();
                                            }
                                        });
                            } else {
                                showDialogWithTips(errorMsg);
                            }
                        }
                    });
        }
    }

    /**
     * Makes the title bar background transparent and shows the EXTRA_TITLE intent extra as its
     * centre text.
     */
    @CallSuper @Override protected void initView() {
        super.initView();
        mTitleBar.setTitleBgColor(ContextCompat.getColor(this, R.color.transparent));
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        getTitleBar().getCenterText().setText(title);
    }

    @Override protected void initData() {
        super.initData();
    }

    /**
     * Registers on the default EventBus so onEventMainThread receives events on the main thread;
     * onDestroy unregisters it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFetchDeviceStateDelay(2);
        EventBus.getDefault().register(this);
    }

    @Override protected void onDestroy() {
        // The rotation view is told to release before the base class tears the activity down.
        mCircularRotationImageView.doDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({ R.id.procedure_prev_step_button, R.id.procedure_next_step_button,
            R.id.procedure_cancel_button }) public void onButtonClick(View v) {
        // Dispatches by view id among the three buttons bound to this method; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.procedure_prev_step_button:
                prevStep();
                break;
            case R.id.procedure_next_step_button:
                nextStep();
                break;
            case R.id.procedure_cancel_button:
                cancelProcedure();
                break;
            default:
                break;
        }
    }


    /**
     * Only state events for this screen's device reach updateState, and only for the device type
     * codes listed; other events are handled by the base class alone.
     */
    @Override public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (isCurDeviceStateEvent(event)) {
            switch (getFotileDevice().fDevice.getDeviceType()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 10:
                    updateState(getFotileDevice());
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.step_detail_textView) public void onStepDetailClicked() {

    }

    protected TitleBar getTitleBar() {
        return mTitleBar;
    }

    protected void showStepViews() {
        mProcedureFunctionLayout.setVisibility(View.VISIBLE);
        mStepContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The prev condition reduces to mCurrentStep > 1, and next hides once the label position
     * reaches the total. Example: with prepareStep 2 and mTotalSteps 5, mCurrentStep 1 hides prev
     * and shows next, while mCurrentStep 3 shows prev and hides next, since 5 >= 5.
     */
    protected void syncStepViews() {
        mProcedurePrevStepButton
                .setVisibility(mCurrentStep + prepareStep > prepareStep + 1 ? View.VISIBLE
                        : View.GONE);
        mProcedureNextStepButton.setVisibility(
                mCurrentStep + prepareStep >= mTotalSteps ? View.GONE : View.VISIBLE);
    }

    public FotileDevice<T> getDevice() {
        return getFotileDevice();
    }

    /**
     * The subclass syncs its device state first, then the step label and prompt handling run.
     */
    private void updateState(FotileDevice<T> device) {
        syncDeviceState(device);
        syncStepInfo(device);
    }

    protected abstract void syncDeviceState(FotileDevice<T> fotileDevice);

    /**
     * Counts step entries whose index is at or below the device's play point and keeps the last of
     * them as the current step; a non-step entry whose index equals the play point becomes the
     * prompt to show. Example: steps at 2, 5 and 8, play point 6 and one ready step give
     * currentStep 2, label "3/4" and the description from the entry at 5.
     */
    protected void syncStepInfo(FotileDevice<T> fotileDevice) {
        int currentStep = 0;
        CookingPromptsInfo currentInfo = null;
        CookingPromptsInfo currentStepInfo = null;
        List<CookingPromptsInfo> result = new ArrayList<>();
        for (CookingPromptsInfo info : mCookingSteps) {
            if (info.getType() == 2) {
                result.add(info);
                if (fotileDevice.deviceMsg.curPlayStep >= info.getIndex()) {
                    currentStep++;
                    currentStepInfo = info;
                }
            } else {
                if (info.getIndex() == fotileDevice.deviceMsg.curPlayStep) {
                    currentInfo = info;
                }
            }

        }

        // Set even when it is 0, that is a play point before the first step, which hides the prev
        // button.
        mCurrentStep = currentStep;

        if (result.size() == 0 || currentStepInfo == null) {
            Log.w(TAG, "syncStepInfo: cookingStep is null!");
        } else {

            if (mRecipesBean != null && mRecipesBean.getReady_steps() != null) {
                prepareStep = mRecipesBean.getReady_steps().size();
            }

            mStepPageTextView
                    .setText(prepareStep + currentStep + "/" + (result.size() + prepareStep));
            mStepDetailTextView.setText(currentStepInfo.getDescribe());
        }
        syncStepViews();

        // Acts once per change of play point: the baseline is updated even when no prompt entry
        // matches, so later events with the same point do not reopen the screen.
        if (mCurrentStepIndex != fotileDevice.deviceMsg.curPlayStep) {
            mCurrentStepIndex = fotileDevice.deviceMsg.curPlayStep;
            Log.d(TAG, fotileDevice.xDevice.getMacAddress() + " 弹提示点: " + currentInfo);
            if (currentInfo != null) {
                // A prompt screen already in front is finished first, so only the newest prompt is
                // shown.
                if (MyApplication.getApp().getCurrentActivity().getClass()
                        .equals(SmartRecipesStepNodeActivity.class)) {
                    MyApplication.getApp().getCurrentActivity().finish();
                }
                Bundle bundle = new Bundle();
                bundle.putString("DEVICE_MAC",
                        ((FotileDevice<T>) getFotileDevice()).xDevice.getMacAddress());
                bundle.putParcelable("EXTRA_DATA", currentInfo);

                Intent nIntent = new Intent(getContext(), SmartRecipesStepNodeActivity.class)
                        .putExtras(bundle);
                startActivity(nIntent);
            }
        }

    }

    /**
     * Returns the index of the last step entry below the device's play point, or mCurrentStepIndex
     * when there is none. Example: steps at 2, 5 and 8 with play point 6 give 5, while play point
     * 2 gives the fallback.
     */
    private int findPrevStepPlayIndex() {
        int currentStepIndex = 0;
        int prevStepIndex = mCurrentStepIndex;
        for (CookingPromptsInfo info : mCookingSteps) {
            if (info.getType() != 2) {
                continue;
            }

            currentStepIndex = info.getIndex();
            if (currentStepIndex < getDevice().deviceMsg.curPlayStep) { // 找到最后一个上一步
                prevStepIndex = info.getIndex();
            } else { // 找到了当前一步了
                break;
            }
        }
        return prevStepIndex;
    }

    /**
     * Returns the index of the first step entry above the play point, or mCurrentStepIndex when
     * there is none; steps at 2, 5 and 8 with play point 6 give 8.
     */
    private int findNextStepPlayIndex() {
        int currentStepIndex = 0;
        int nextStepIndex = mCurrentStepIndex;
        for (CookingPromptsInfo info : mCookingSteps) {
            if (info.getType() != 2) {
                continue;
            }

            currentStepIndex = info.getIndex();
            if (getDevice().deviceMsg.curPlayStep < currentStepIndex) { //找到下一步了
                nextStepIndex = info.getIndex();
                break;
            }
        }
        return nextStepIndex;
    }

    /**
     * The subclass is called only when the found index is strictly below the current baseline, so
     * the fallback value never reaches it.
     */
    protected void prevStep() {
        int prevIndex = findPrevStepPlayIndex();
        if (prevIndex < this.mCurrentStepIndex) {
            handlePrevStepPressed(this.mCurrentStepIndex, prevIndex);
        }
    }

    /**
     * Likewise only a strictly greater index reaches the subclass, so at the last step a press
     * does nothing.
     */
    protected void nextStep() {
        int nextStepIndex = findNextStepPlayIndex();
        if (nextStepIndex > this.mCurrentStepIndex) {
            handleNextStepPressed(this.mCurrentStepIndex, nextStepIndex);
        }
    }

    protected abstract void handleNextStepPressed(int nowIndex, int nextIndex);

    protected abstract void handlePrevStepPressed(int nowIndex, int prevIndex);

    /**
     * Cancel carries no index; what it does is left entirely to the subclass.
     */
    protected void cancelProcedure() {
        handleCancelProcedure();
    }

    protected abstract void handleCancelProcedure();
}
