/*
 * Lets the user pick or type a cooking prompt text and register it as a marked point on the
 * recipe's stove device. initView pulls the prompt list, the recipe and the device (found by MAC)
 * from the create-recipe manager, then appends an add-row label as the list's last entry. Typed
 * prompts come in through the input dialog. Tapping a prompt sends a device command with the next
 * point index and waits, under a timed loading dialog, for a matching StoveAddPromptsEvent.
 * clickPosition carries the chosen row between the tap, the timeout and the event, and isHadRemove
 * records whether the add-row label has already been taken off the list.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.StoveAddPromptsEvent;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.CookerMsg;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.FootAddAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.dialog.InputDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CreateRecStoveAddPromptsActivity extends BaseCreateRecActivity {
    @Bind(R.id.recyclerview_title)
    TitleBar titleBar;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    private FootAddAdapter<String> footAddAdapter;
    private List<String> stringList;
    private InputDialog inputDialog;

    private RecipesBean recipesBean;
    private FotileDevice<CookerMsg> fotileDevice;

    /**
     * -1 means no request is pending; otherwise it is the list row whose text is being registered.
     * The timeout and the cancel button reset it, so a late reply then only hides the waiting
     * dialog.
     */
    private int clickPosition = -1;

    /**
     * Set once the success path has removed the add-row label, so onDestroy does not remove a
     * second, real entry.
     */
    private boolean isHadRemove = false;

    @Override
    protected int initContentView() {
        return R.layout.act_msg_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the activity's whole lifetime so onEventMainThread receives device
        // replies; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The returned list is modified directly by this screen (label appended, prompts inserted,
        // label removed), not copied first.
        stringList = CreateRecipesManage.getInstance().getCurRecipesCache().getStovePrompts();
        recipesBean = CreateRecipesManage.getInstance().getCurRecipesBean();
        String mac = CreateRecipesManage.getInstance().getCurRecipesCache().getSmartDeviceMac();
        fotileDevice = FotileDevices.getInstance().getByMac(mac);

        titleBar.getCenterText().setText(getString(R.string.add_mark_point));
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Takes off the add-row label appended in initRecyclerView unless the success path already
        // did, so the list is left holding only prompt texts.
        if(!isHadRemove && stringList != null){
            stringList.remove(stringList.size() -1);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initRecyclerView(){
        // With no cached prompts a fresh list is used, so the add-row label always has somewhere
        // to go.
        if(stringList == null){
            stringList = new ArrayList<>();
        }
        // This label stays the last entry; typed prompts are inserted before it, so index size()-1
        // always refers to it.
        stringList.add(getString(R.string.add_new_prompts));
        footAddAdapter = new FootAddAdapter<String>(stringList) {

            @Override
            public int getContentLayoutId() {
                return R.layout.item_stove_add_prompts;
            }

            @Override
            public int getAddLayoutId() {
                return R.layout.view_foot_add;
            }

            @Override
            public void convertContent(RecyclerViewHolder holder, String bean, int position) {
                // Rows are numbered from 1 for display: position 0 shows "1".
                holder.setText(R.id.item_stove_add_prompts_point, "" + (position + 1));
                holder.setText(R.id.item_stove_add_prompts_text, bean);
            }

            @Override
            public void convertAdd(RecyclerViewHolder holder, String bean, int position) {
                holder.setText(R.id.view_foot_add, bean);
            }

            @Override
            public void onContentClick(View v, int position) {
                // Tapping an existing prompt registers it as a point, while the add row opens the
                // input dialog instead.
                addStovePrompts(position);
            }

            @Override
            public void onAddClick(View v, int position) {
                showInPutDialog();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(footAddAdapter);
    }

    public void showInPutDialog(){
        // Built once and reused; only its text is cleared before each show.
        if(inputDialog == null){
            inputDialog = new InputDialog(this);
            inputDialog.setCancelable(false);
            inputDialog.setMsg(getString(R.string.add_prompts), getString(R.string.add_prompts_title_hint), getString(R.string.cancel), new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    hideKeyboard(inputDialog.getEditText().getWindowToken());
                    inputDialog.getEditText().clearFocus();
                    inputDialog.dismiss();
                }
            }, getString(R.string.enter), new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Blank or whitespace-only input shows a warning and leaves the input dialog
                    // open.
                    if(TextUtils.isEmpty(inputDialog.getText().toString().trim())){
                        showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.input_prompts_title_hint), getString(R.string.enter), new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                hideTipsDialog();
                            }
                        });
                    }else if(inputDialog.getText().length() > 20){
                        // The 20-character limit is measured on the text as typed, before
                        // trimming.
                        showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.prompts_title_too_long), getString(R.string.enter), new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                hideTipsDialog();
                            }
                        });
                    }else {
                        hideKeyboard(inputDialog.getEditText().getWindowToken());
                        inputDialog.getEditText().clearFocus();
                        // The trimmed text goes in at size()-1, just before the add-row label;
                        // with only the label present (size 1) it lands at index 0.
                        stringList.add(stringList.size()-1, inputDialog.getText().toString().trim());
                        footAddAdapter.notifyDataSetChanged();
                        inputDialog.dismiss();
                    }
                }
            });
        }
        inputDialog.setText("");
        inputDialog.show();
    }

    /**
     * Sends the add-point command for the tapped row and shows a loading dialog with a 10000
     * auto-hide delay. A hide not caused by the user counts as failure: it clears clickPosition
     * and offers a retry for the same position.
     */
    public void addStovePrompts(final int position){
        clickPosition = position;
        showLoadingDelayHide(getString(R.string.add_mark_point), 10000, new LoadingDelayHideListener() {
            @Override
            public void onLoadingHide(boolean hideByUser) {
                if(!hideByUser){
                    clickPosition = -1;
                    getTipsDialog().showImageDialogWithTips(getString(R.string.add_mark_point_fail), getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                        }
                    }, getString(R.string.try_again), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                            addStovePrompts(position);
                        }
                    });
                }
            }
        });

        // Only the recipe's first device is used. The new index is one past its current prompt
        // count: for example, two existing prompts give index 3. The event handler accepts only a
        // reply carrying that same index.
        int index = recipesBean.getDevices().get(0).getCooking_prompts_info().size() + 1;
        CmdManage.addStovePrompts(fotileDevice, recipesBean.get_id(), index);
    }

    public void onEventMainThread(StoveAddPromptsEvent event){
        // Replies for another device MAC or another recipe id are ignored entirely, including the
        // dialog handling.
        if (event.deviceMac.equals(fotileDevice.xDevice.getMacAddress()) && event.recipesId.equals(recipesBean.get_id())) {
            hideWaitingDialog();
            // Success needs a pending row and a reply index equal to the current count plus one,
            // the same value computed when the command was sent.
            if(clickPosition > -1 && (recipesBean.getDevices().get(0).getCooking_prompts_info().size() + 1 == event.index)){
                //添加标记点成功
                CookingPromptsInfo promptsInfo = new CookingPromptsInfo();
                promptsInfo.setIndex(event.index);
                // Type 2, button type 1 and the countdown button text are fixed for every point
                // added here; the chosen row's text serves as both prompt and description.
                promptsInfo.setType(2);
                promptsInfo.setPrompt_text(stringList.get(clickPosition));
                promptsInfo.setDescribe(stringList.get(clickPosition));
                promptsInfo.setButton_type(1);
                promptsInfo.setButton_text(getString(R.string.count_down_btn_text));

                recipesBean.getDevices().get(0).getCooking_prompts_info().add(promptsInfo);

                clickPosition = -1;
                // Removing the add-row label here and setting the flag keeps onDestroy from
                // removing a real prompt; the recipe cache is then saved before the screen closes.
                stringList.remove(stringList.size() -1);
                isHadRemove = true;
                CreateRecipesManage.getInstance().saveRecipesCache(8);
                finish();
            }else if(clickPosition != -1){
                // A pending request whose reply carries a different index is treated as a failure.
                // Cancel clears the pending row, while retry resends for the row still held in
                // clickPosition.
                getTipsDialog().showImageDialogWithTips(getString(R.string.add_mark_point_fail), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        clickPosition = -1;
                        hideTipsDialog();
                    }
                }, getString(R.string.try_again), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                        addStovePrompts(clickPosition);
                    }
                });
            }
        }
    }

}
