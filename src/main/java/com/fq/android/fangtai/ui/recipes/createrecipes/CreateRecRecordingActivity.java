/*
 * Runs the recording step of creating a smart recipe: it takes the current recipe and the device
 * matched by the cached MAC from CreateRecipesManage, marks the cache as recording, and lays out
 * the screen by the device's product id. Tapping complete sends a push and a complete command
 * under a 10-second loading timeout. A matching COMPETE_SMART_RECIPES_RECORD event then triggers
 * requestUploadRecipesRecord. A DEVICE_UPLOAD_RECIPES_DATA event stores the hex data in the first
 * Device and opens the next screen. For one product id, a list of cooking prompts is shown and
 * refreshed on resume. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.AutoExec;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.CompeteRecordingEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.RecordingDataEvent;
import com.fq.android.fangtai.event.device.SmartRecordingEvent;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.CookerMsg;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>智能菜谱录制</h1>
 */

public class CreateRecRecordingActivity extends BaseCreateRecActivity {

    @Bind(R.id.act_createrec_recording_title)
    TitleBar titleBar;
    @Bind(R.id.act_createrec_recording_bg)
    View bgView;
    @Bind(R.id.act_createrec_recording_prompts_title)
    View promptsView;
    @Bind(R.id.act_createrec_recording_prompts_list)
    RecyclerView recyclerView;
    @Bind(R.id.act_createrec_recording_add_prompts_item)
    View addPromptsItem;
    @Bind(R.id.act_createrec_recording_add_prompts)
    TextView addPromptsView;
    @Bind(R.id.act_createrec_recording_compete)
    TextView competeView;

    /**
     * The current recipe from CreateRecipesManage. Every read and write here goes through
     * getDevices().get(0), so the list must hold at least one Device.
     */
    private RecipesBean recipesBean;
    /**
     * Set on the first successful data event, so a repeated upload event cannot store the data or
     * start the next screen a second time.
     */
    private boolean isStartActivity = false;
    /**
     * Looked up by the cached MAC. Incoming events are filtered by comparing their MAC with this
     * device's.
     */
    private FotileDevice fotileDevice;
    private CommonAdapter<CookingPromptsInfo> infoCommonAdapter;
    /**
     * Non-cancelable popup that shows one prompt's text; promptsTextView is its text view.
     */
    private Dialog promptsDialog;
    private TextView promptsTextView;

    //弹窗提示
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 is the only one acted on; it is posted 1000 ms after an item click. The
            // null check covers a dialog already released in onDestroy.
            if (msg.what == 0 && promptsDialog != null) {
                promptsDialog.hide();
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives the
        // device events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.act_createrec_recording;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        recipesBean = CreateRecipesManage.getInstance().getCurRecipesBean();
        //查找后来匹配的设备
        String mac = CreateRecipesManage.getInstance().getCurRecipesCache().getSmartDeviceMac();
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
        //保存当前状态
        CreateRecipesManage.getInstance().getCurRecipesCache().setIsRecord(true);
        // Persists isRecord=true now. recordingDataToRecipes later sets it to false and saves the
        // same way.
        CreateRecipesManage.getInstance().saveRecipesCache(8);

        // With no device for the cached MAC, the cache is deleted and the screen closes before any
        // view setup.
        if (fotileDevice == null) {
            CreateRecipesManage.getInstance().deleteRecipesCache();
            finish();
            return;
        }

        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getCenterText().setText(getString(R.string.record_cook_working));
        titleBar.getLeftText().setText(getString(R.string.cancel));
        titleBar.getLeftImage().setVisibility(View.INVISIBLE);
        titleBar.getRightText().setText(getString(R.string.more_operation));

        // An unknown product id matches no case and leaves the layout's default background.
        switch (fotileDevice.xDevice.getProductId()){
            case "1607d4b18ec304381607d4b18ec34c01":
                bgView.setBackgroundResource(R.mipmap.kitchen_steam_bg);
                break;
            case "1607d6b1450004381607d6b14500be01":
                bgView.setBackgroundResource(R.mipmap.kitchen_steam_machine_bg);
                break;
            case "1607d4b18f2104381607d4b18f212e01":
                bgView.setBackgroundResource(R.mipmap.kitchen_stove_bg);
                break;
            case "1607d6b1450104381607d6b14501ec01":
                bgView.setBackgroundResource(R.mipmap.kitchen_microwave_oven_bg);
                break;
            case "1607d6b18eb804381607d6b18eb81801":
                bgView.setBackgroundResource(R.mipmap.kitchen_oven_bg);
                break;
        }
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The right action only finishes. Unlike cancel through onBackPressed, it sends no command
        // and keeps the cache.
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only for the product id that also selects kitchen_stove_bg is the prompt list used. A
        // null list is replaced with an empty one so that size() and the adapter in
        // updatePromptsList can rely on it. An empty list makes the title INVISIBLE (space kept),
        // whereas other devices hide all three prompt views as GONE.
        if ("1607d4b18f2104381607d4b18f212e01".equals(fotileDevice.xDevice.getProductId())) {
            if (recipesBean.getDevices().get(0).getCooking_prompts_info() == null) {
                recipesBean.getDevices().get(0).setCooking_prompts_info(new ArrayList<CookingPromptsInfo>());
            }
            if(recipesBean.getDevices().get(0).getCooking_prompts_info().size() == 0){
                promptsView.setVisibility(View.INVISIBLE);
            }
            initRecyclerView();
        } else {
            promptsView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            addPromptsItem.setVisibility(View.GONE);
        }

        promptsDialog = new Dialog(this, R.style.noTitleDialogStyle);
        promptsDialog.setContentView(R.layout.dialog_prompts_tips);
        // Back cannot close this dialog, so it closes only through the handler's delayed message.
        promptsDialog.setCancelable(false);
        promptsTextView = (TextView) promptsDialog.findViewById(R.id.dialog_prompts_tips);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the prompt list whenever the screen returns to front, so changes to the first
        // device's prompts made on another screen, such as the add-prompts activity, show here.
        if ("1607d4b18f2104381607d4b18f212e01".equals(fotileDevice.xDevice.getProductId())) {
            updatePromptsList();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Pending hide messages are removed before the handler is dropped. dismiss, not hide,
        // releases the dialog window.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (promptsDialog != null){
            promptsDialog.dismiss();
            promptsDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation. The cancel button only closes the tip. The enter button sends the
        // 10002 push, tells the device to cancel recording for this recipe id, deletes the cache
        // and finishes.
        getTipsDialog().showImageDialogWithTips(getString(R.string.recording_cancel_tips),
                getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                },
                getString(R.string.enter),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        //推送取消
                        CmdManage.sendPush(fotileDevice,recipesBean.getName(),getString(R.string.device_push_msg),10002);
                        CmdManage.recipesRecordCancel(fotileDevice,recipesBean.get_id());
                        CreateRecipesManage.getInstance().deleteRecipesCache();
                        finish();
                    }
                });
    }

    @OnClick(R.id.act_createrec_recording_add_prompts)
    void clickAddPrompts() {
        // Opens the screen that adds a prompt. onResume then refreshes the list on return.
        startActivity(new Intent(this, CreateRecStoveAddPromptsActivity.class));
    }

    @OnClick(R.id.act_createrec_recording_compete)
    void clickCompete() {
        //超时处理
        showLoadingDelayHide(getString(R.string.save_temp_curve),10000, new LoadingDelayHideListener() {
            @Override
            public void onLoadingHide(boolean hideByUser) {
                if (!hideByUser){
                    getTipsDialog().showImageDialogWithTips(getString(R.string.save_temp_curve_error),
                            getString(R.string.cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hideTipsDialog();
                                }
                            },
                            getString(R.string.try_again),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hideTipsDialog();
                                    clickCompete();
                                }
                            });
                }
            }
        });
        //推送完成
        CmdManage.sendPush(fotileDevice,recipesBean.getName(),getString(R.string.device_push_msg),10002);
        CmdManage.recipesRecordComplete(fotileDevice,recipesBean.get_id());
    }

    private void initRecyclerView() {
        infoCommonAdapter = new CommonAdapter<CookingPromptsInfo>(R.layout.item_stove_prompts) {
            @Override
            public void convert(RecyclerViewHolder holder, CookingPromptsInfo cookingPromptsInfo, int position) {
                // Each item shows its 1-based number: position 0 shows "1", position 4 shows "5".
                holder.setText(R.id.item_stove_prompts_point, (position + 1) + "");
            }

            @Override
            public void onItemClick(View v,int position, int viewType) {
                super.onItemClick(v, position, viewType);
                // Shows the tapped prompt's text, then posts message 0 to hide the dialog after
                // 1000 ms.
                promptsTextView.setText(recipesBean.getDevices().get(0).getCooking_prompts_info().get(position).getPrompt_text());
                promptsDialog.show();
                handler.sendEmptyMessageDelayed(0,1000);
            }
        };
        // Horizontal list. Item animations are off, so a full notifyDataSetChanged redraws without
        // animating.
        recyclerView.setLayoutManager(new LinearLayoutManager(CreateRecRecordingActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(infoCommonAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a dp_4 gap to the right of every item.
                outRect.right = (int) getResources().getDimension(R.dimen.dp_4);
            }
        });
    }

    /**
     * Assumes the prompt list is non-null and the adapter exists, which initView ensures for the
     * product id that calls this.
     */
    public void updatePromptsList() {
        // The title is made visible once the list has items.
        if (recipesBean.getDevices().get(0).getCooking_prompts_info().size() > 0) {
            promptsView.setVisibility(View.VISIBLE);
        }
        infoCommonAdapter.setData(recipesBean.getDevices().get(0).getCooking_prompts_info());
        infoCommonAdapter.notifyDataSetChanged();
        // At 13 or more prompts, the add button is dimmed and made non-clickable: with 12 it stays
        // active, and the 13th disables it.
        if (recipesBean.getDevices().get(0).getCooking_prompts_info().size() >= 13) {
            addPromptsView.setTextColor(getResources().getColor(R.color.transparent_50_white));
            addPromptsView.setClickable(false);
        }
    }

    /**
     * Handles the uploaded recording data. On failure, it hides the waiting dialog and shows the
     * fail tip unless that same tip is already showing, so repeated failures do not stack dialogs.
     */
    private void recordingDataToRecipes(RecordingDataEvent dataEvent) {
        if(!dataEvent.isSuccess()){
            hideWaitingDialog();
            //弹框提醒重试
            if(getTipsDialog() != null && getTipsDialog().isShowing() &&
                    getString(R.string.compete_record_fail).equals(getTipsDialog().getmImgContent().getText().toString())){
                //当前已经显示失败了,就不显示了
                return;
            }else{
                showDialogWithImg(R.mipmap.search_euip_icon_warn,getString(R.string.compete_record_fail), getString(R.string.i_get_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                });
            }
        }else if(!isStartActivity){
            isStartActivity = true;
            //更新数据
            Device device = recipesBean.getDevices().get(0);
            AutoExec autoExec = new AutoExec();
            // The recorded data is stored as a HEX-typed AutoExec on the first Device.
            autoExec.setValue(dataEvent.getRecipesData());
            autoExec.setType("HEX");
            device.setAutoExec(autoExec);

            // For every other product id, the prompt list is replaced with one default prompt per
            // recorded step: count 3 gives indexes 1, 2 and 3, each with type 1, button_type 1 and
            // the count-down button text.
            if (!fotileDevice.xDevice.getProductId().equals("1607d4b18f2104381607d4b18f212e01")) {
                //如果非炉具就直接生成提示语
                List<CookingPromptsInfo> prompts = new ArrayList<>();
                for (int i = 0; i < dataEvent.getCount(); i++) {
                    CookingPromptsInfo prompt = new CookingPromptsInfo();
                    prompt.setType(1);
                    prompt.setIndex(i + 1);
                    prompts.add(prompt);
                    //设置默认数值
                    prompt.setButton_type(1);
                    prompt.setButton_text(getString(R.string.count_down_btn_text));
                }
                device.setCooking_prompts_info(prompts);
            }

            hideWaitingDialog();
            //保存当前状态
            CreateRecipesManage.getInstance().getCurRecipesCache().setIsRecord(false);
            CreateRecipesManage.getInstance().saveRecipesCache(8);

            //判断智能数据是否有提示语
            if(device.getCooking_prompts_info() == null || device.getCooking_prompts_info().size() == 0){
                if (!fotileDevice.xDevice.getProductId().equals("1607d4b18f2104381607d4b18f212e01")) {
                    startActivity(new Intent(this, CreateRecCoverActivity.class));
                }else{
                    startActivity(new Intent(this, CreateRecEditPromptsActivity.class));
                }
            }else{
                startActivity(new Intent(this, CreateRecEditPromptsActivity.class));
            }
            finish();
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event.getType().equals(EventType.CANCEL_SMART_RECIPES_RECORD)) {
            SmartRecordingEvent cookRespondEvent = (SmartRecordingEvent) event;
            if (((FotileDevice) cookRespondEvent.getParameter()).xDevice.getMacAddress().equals(fotileDevice.xDevice.getMacAddress())) {
                if(cookRespondEvent.getRecipesId().equals(recipesBean.get_id())){
                }
            }
        } else if (event.getType().equals(EventType.COMPETE_SMART_RECIPES_RECORD)) {
            CompeteRecordingEvent recordingEvent = (CompeteRecordingEvent) event;
            if (((FotileDevice) recordingEvent.getParameter()).xDevice.getMacAddress().equals(fotileDevice.xDevice.getMacAddress())) {
                if(recordingEvent.getRecipesId().equals(recipesBean.get_id())){
                    if(!recordingEvent.isSuccess()){
                        // A failed complete is still treated as done when the device's message is
                        // a CookerMsg with isRecordCompete set. Otherwise, the fail tip is shown
                        // once and the upload request is skipped.
                        if(!(fotileDevice.deviceMsg instanceof CookerMsg) || !((CookerMsg)fotileDevice.deviceMsg).isRecordCompete){
                            hideWaitingDialog();
                            //弹框提醒重试
                            if(getTipsDialog() != null && getTipsDialog().isShowing() &&
                                    getString(R.string.compete_record_fail).equals(getTipsDialog().getmImgContent().getText().toString())){
                                //当前已经显示失败了,就不显示了
                                return;
                            }else {
                                showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.compete_record_fail), getString(R.string.i_get_it), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        hideTipsDialog();
                                    }
                                });
                            }
                            return;
                        }
                    }
                    // Reached on success or on the tolerated failure; it asks the device to upload
                    // this recipe's recording.
                    CmdManage.requestUploadRecipesRecord(fotileDevice,recipesBean.get_id());
                }
            }
        } else if (event.getType().equals(EventType.DEVICE_UPLOAD_RECIPES_DATA)) {
            RecordingDataEvent dataEvent = (RecordingDataEvent) event;
            // Matching uses getDeviceMac from the event, not a FotileDevice parameter as in the
            // other branches.
            if (dataEvent.getDeviceMac().equals(fotileDevice.xDevice.getMacAddress())) {
                //录制完成
                recordingDataToRecipes(dataEvent);
            }
        }
    }
}
