/*
 * Lets the user edit a list of text prompts for a stove recipe and then start recording on the
 * chosen burner. The prompts live in dataList, whose last entry is always the "add" footer row. A
 * single shared TextWatcher copies edits into the row at entityFocusPosition, and checkNext
 * enables the title bar's right action only while every entry is non-blank. That action saves the
 * prompts into the recipe cache, gives the recipe a fresh id and waits up to 60 seconds for the
 * device. During that wait a start command is sent once the selected burner reports power, and
 * device state events retry it. A matching confirmation event opens the recording screen, while an
 * error status or the timeout opens the error screen.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.db.RecipesCache;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.StoveRecordEvent;
import com.fq.android.fangtai.event.device.UserConfirmPlayRecipeEvent;
import com.fq.android.fangtai.helper.XlinkUtils;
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CreateRecPreparePromptsActivity extends BaseCreateRecActivity {
    @Bind(R.id.recyclerview_title)
    TitleBar titleBar;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    private FootAddAdapter<ImageTextBean> footAddAdapter;
    private ArrayList<ImageTextBean> dataList = new ArrayList<ImageTextBean>();
    /**
     * Index of the row whose EditText has focus, or -1 when none; the text watcher writes only
     * into this row.
     */
    private int entityFocusPosition = -1;
    /**
     * Row that should request focus the next time it is bound, set after a row is added; -1 means
     * no focus is pending.
     */
    private int setFocus = -1;
    private RecipesCache recipesCache;
    /**
     * Set once the recording screen has been opened, so a repeated confirmation event cannot open
     * it a second time.
     */
    private boolean isStartActivity = false;
    private FotileDevice<CookerMsg> fotileDevice;
    /**
     * isHadSendData becomes true once a start command has gone out, and isWaitingDevice is true
     * between confirming the dialog and the loading indicator hiding. Together they let state
     * events resend the command only while waiting and before anything has been sent.
     */
    private boolean isHadSendData = false;
    private boolean isWaitingDevice = false;


    @Override
    protected int initContentView() {
        return R.layout.act_msg_list;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        EventBus.getDefault().register(this);
        recipesCache = CreateRecipesManage.getInstance().getCurRecipesCache();
        // A null prompt list is replaced with an empty one so the size check and loop below have a
        // list to work on.
        if (recipesCache.getStovePrompts() == null) {
            recipesCache.setStovePrompts(new ArrayList<String>());
        }
        // With no saved prompts one blank row is shown so there is a field to type into; otherwise
        // each saved string becomes a row in order, e.g. saved ["a","b"] gives rows a, b, then the
        // footer.
        if (recipesCache.getStovePrompts().size() == 0) {
            ImageTextBean imageTextBean = new ImageTextBean();
            imageTextBean.setText("");
            dataList.add(imageTextBean);
        } else {
            for (String str : recipesCache.getStovePrompts()) {
                ImageTextBean imageTextBean = new ImageTextBean();
                imageTextBean.setText(str);
                dataList.add(imageTextBean);
            }
        }
        // The device is found by the MAC stored in the cache; startStoveRecording and the event
        // handlers read its power state and MAC address.
        fotileDevice = FotileDevices.getInstance().getByMac(recipesCache.getSmartDeviceMac());
        // The footer is appended last, and its text is the label shown on the add button.
        ImageTextBean dataBean = new ImageTextBean();
        dataBean.setText(getString(R.string.add_new_prompts));
        dataList.add(dataBean);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getCenterText().setText(getString(R.string.mark_point));
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        // modeType comes from the base class; 0 labels the right action prepare_cook, and any
        // other value labels it complete.
        if (modeType == 0) {
            titleBar.getRightText().setText(getString(R.string.prepare_cook));
        } else {
            titleBar.getRightText().setText(getString(R.string.complete));
        }
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Prompts are written to the cache before the dialog appears, so they are kept
                // even if the user cancels.
                saveData();
                getTipsDialog().showImageDialogWithTips(getString(R.string.start_recording_tips), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View confirmView) {
                        VdsAgent.onClick(this, confirmView);
                        // Arms the retry logic: waiting is on and nothing has been sent, so
                        // onEventMainThread may call startStoveRecording.
                        isHadSendData = false;
                        isWaitingDevice = true;
                        hideTipsDialog();
                        // The recipe gets a new random 24-character id, and a
                        // UserConfirmPlayRecipeEvent must carry this same id to be accepted.
                        recipesCache.getRecipes().set_id(XlinkUtils.getRandomString(24));
                        // The wait lasts 60 * 1000 ms = 60 s. If it ends without a manual hide,
                        // the error screen opens with the timeout text. In either case both flags
                        // are cleared, which stops further retries.
                        showLoadingDelayHide(getString(R.string.waiting_device_enter_tips), 60 * 1000, new LoadingDelayHideListener() {
                            @Override
                            public void onLoadingHide(boolean isManual) {
                                if (!isManual) {
                                    String noticeInfo = getString(R.string.create_rec_device_errror_time_out_tips);
                                    Intent intent = new Intent(CreateRecPreparePromptsActivity.this, CreateRecErrorTipsActivity.class);
                                    intent.putExtra("ACTIVITY_TAG", noticeInfo);
                                    startActivity(intent);
                                }
                                isHadSendData = false;
                                isWaitingDevice = false;
                            }
                        });
                        // This is the first attempt; if the selected burner has no power nothing
                        // is sent, and later state events try again.
                        startStoveRecording();
                    }
                });
            }
        });
        initRecyclerView();
        checkNext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the setup screen with type 0 and tag TYPE_COOKING rather than
        // relying on the back stack, then closes this screen.
        Intent intent = new Intent(this, CreateRecSetupActivity.class);
        intent.putExtra("ACTIVITY_TYPE", 0);
        intent.putExtra("ACTIVITY_TAG", "TYPE_COOKING");
        backActivity(intent);
        finish();
    }

    private void initRecyclerView() {
        footAddAdapter = new FootAddAdapter<ImageTextBean>(dataList) {
            @Override
            public int getContentLayoutId() {
                return R.layout.item_prepare_prompts;
            }

            @Override
            public int getAddLayoutId() {
                return R.layout.view_add_material_foot;
            }

            @Override
            public void convertContent(RecyclerViewHolder holder, ImageTextBean dataBean, final int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.item_prepare_prompts_delete);
                // Row titles count from 1: row 0 shows mark_point followed by 1.
                holder.setText(R.id.item_prepare_prompts_title, getString(R.string.mark_point) + (position + 1));
                final EditText editText = (EditText) holder.getView(R.id.item_prepare_prompts_edit);
                editText.setText(dataBean.getText());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Focus state is cleared before removal so the watcher cannot write into
                        // an index that now points to a different row.
                        setFocus = -1;
                        entityFocusPosition = -1;
                        dataList.remove(position);
                        hideKeyboard();
                        // checkNext runs again because removing a blank row may make the list
                        // valid, or removing the last prompt may leave only the footer.
                        checkNext();
                        notifyDataSetChanged();
                    }
                });
                // The shared watcher is attached only while a field has focus and detached when it
                // loses focus, so typing updates only the focused row's bean.
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            entityFocusPosition = position;
                            setFocus = -1;
                            editText.addTextChangedListener(textWatcher);
                        } else {
                            editText.removeTextChangedListener(textWatcher);
                            setFocus = -1;
                        }
                    }
                });
                // Handles focus requested by onAddClick: the matching new row takes focus and
                // becomes the edited row. Other rows bound while that request is still pending
                // drop the watcher.
                if (setFocus == position) {
                    setFocus = -1;
                    entityFocusPosition = position;
                    editText.setFocusable(true);
                    editText.requestFocus();
                } else if (setFocus != -1) {
                    editText.removeTextChangedListener(textWatcher);
                }
            }

            @Override
            public void convertAdd(RecyclerViewHolder holder, ImageTextBean dataBean, int position) {
                holder.setText(R.id.view_foot_add, dataBean.getText());
            }

            @Override
            public void onAddClick(View view, int position) {
                ImageTextBean dataBean = new ImageTextBean();
                dataBean.setText("");
                // The new blank row goes just before the footer. For example, [a, footer] of size
                // 2 becomes [a, new, footer], and setFocus = 3 - 2 = 1 points at the new row.
                dataList.add(dataList.size() - 1, dataBean);
                setFocus = dataList.size() - 2;
                entityFocusPosition = -1;
                notifyDataSetChanged();
                // Scrolls to the footer so the newly added row just above it is on screen.
                recyclerView.scrollToPosition(dataList.size() - 1);
                // The new row is blank, so this call disables the right action until it is filled.
                checkNext();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing in AutoUtils percent-height units: the first row gets 50 on top, the
                // footer gets 50 above and below, and every other row gets 20 on top.
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.top = AutoUtils.getPercentHeightSize(50);
                } else if (position == footAddAdapter.getItemCount() - 1) {
                    outRect.top = AutoUtils.getPercentHeightSize(50);
                    outRect.bottom = AutoUtils.getPercentHeightSize(50);
                } else {
                    outRect.top = AutoUtils.getPercentHeightSize(20);
                }
            }
        });
        recyclerView.setAdapter(footAddAdapter);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch-down on the list hides the keyboard; returning false leaves scrolling
                // and clicks to the normal handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    /**
     * Disables the right action first, then re-enables it only if the list has more than the
     * footer and every entry, footer included, is non-empty after trimming. For example, ["a", "
     * ", footer] fails at " " and returns false with the action left disabled.
     */
    private boolean checkNext() {
        titleBar.getRightItem().setClickable(false);
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.white_alpha_20));
        if (dataList.size() > 1) {
            for (int k = 0; k < dataList.size(); k++) {
                String value = dataList.get(k).getText();
                if (!TextUtils.isEmpty(value)) {
                    value = value.trim();
                }
                if (TextUtils.isEmpty(value)) {
                    return false;
                }
            }
            titleBar.getRightItem().setClickable(true);
            titleBar.getRightText().setTextColor(getResources().getColor(R.color.title_both_text));
            return true;
        } else {
            return false;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // the last item is the "add" footer and is not editable
            if (entityFocusPosition != -1 && entityFocusPosition < dataList.size() - 1) {
                // Stores the raw, untrimmed text in the focused row's bean, then re-checks whether
                // the right action may be enabled.
                dataList.get(entityFocusPosition).setText(s.toString());
                checkNext();
            }
        }
    };

    private void saveData() {
        if (recipesCache.getStovePrompts() == null) {
            recipesCache.setStovePrompts(new ArrayList<String>());
        }
        // The cached list is emptied and refilled with every row except the footer, in display
        // order and untrimmed.
        recipesCache.getStovePrompts().clear();
        for (int k = 0; k < dataList.size() - 1; k++) {
            recipesCache.getStovePrompts().add(dataList.get(k).getText());
        }
        CreateRecipesManage.getInstance().saveRecipesCache(7);
    }

    private void startStoveRecording() {
        // A selection ending in STOVE_LEFT with non-zero left power sends burner 0, and
        // STOVE_RIGHT with right power sends burner 1. Otherwise nothing is sent and isHadSendData
        // stays false, so a later event can retry.
        if (recipesCache.getStoveSelect().endsWith("STOVE_LEFT") && fotileDevice.deviceMsg.leftPower != 0) {
            CmdManage.startStoveRecording(fotileDevice, recipesCache.getRecipes().get_id(), 0);
            isHadSendData = true;
        } else if (recipesCache.getStoveSelect().endsWith("STOVE_RIGHT") && fotileDevice.deviceMsg.rightPower != 0) {
            CmdManage.startStoveRecording(fotileDevice, recipesCache.getRecipes().get_id(), 1);
            isHadSendData = true;
        }
    }


    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Any DEVICE_STATE_CHANGE, or a DEVICE_STATE_MSG_CHANGE whose parameter equals this
        // device's MAC, triggers a retry while waiting and before a command has gone out.
        if (event.getType().equals(EventType.DEVICE_STATE_CHANGE) ||
                (event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE)
                        && fotileDevice.xDevice.getMacAddress().equals(event.getParameter()))) {
            if (isWaitingDevice && !isHadSendData) startStoveRecording();
        }
    }

    public void onEventMainThread(StoveRecordEvent event) {
        if (event.deviceMac.equals(fotileDevice.xDevice.getMacAddress())) {
            // Only events with curPlayStep 0xFF are handled here. Status 0 does nothing, 1 shows
            // the cooking tip, 2 the refuse tip and any other value the fault tip on the error
            // screen.
            if (event.curPlayStep == 0XFF) {
                if (event.status != 0) {
                    hideWaitingDialog();
                    String noticeInfo;
                    if (event.status == 1) {
                        noticeInfo = getString(R.string.create_rec_device_errror_cooking_tips);
                    } else if (event.status == 2) {
                        noticeInfo = getString(R.string.create_rec_device_errror_refuse_tips);
                    } else {
                        noticeInfo = getString(R.string.create_rec_device_errror_fault_tips);
                    }
                    Intent intent = new Intent(CreateRecPreparePromptsActivity.this, CreateRecErrorTipsActivity.class);
                    intent.putExtra("ACTIVITY_TAG", noticeInfo);
                    startActivity(intent);
                }
            }
        }
    }

    public void onEventMainThread(UserConfirmPlayRecipeEvent event) {//用户是否点击确认
        // The device MAC and the current recipe id must both match. Unregistering and setting
        // isStartActivity before starting the next screen keeps repeated events from opening the
        // recording screen twice.
        if (event.deviceMac.equals(fotileDevice.xDevice.getMacAddress()) && event.recipesId.equals(recipesCache.getRecipes().get_id()) && !isStartActivity) {
            EventBus.getDefault().unregister(this);
            isStartActivity = true;
            hideWaitingDialog();
            startActivity(new Intent(CreateRecPreparePromptsActivity.this, CreateRecRecordingActivity.class));
            finish();
        }
    }
}
