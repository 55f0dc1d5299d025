/*
 * Edits one list of recipe steps, either the preparation steps or the cooking steps, picked by the
 * ACTIVITY_TAG extra. initDeviceData copies the steps of the shared CreateRecipesManage recipe
 * into cookingSteps and adds a last add-step row. The adapter's callbacks change that list, and
 * saveData writes the complete steps back before the right button moves on, uploads or closes,
 * depending on modeType. A debounced handler re-runs checkEnableNext after edits. Step photos go
 * through a popup, runtime permissions, PhotoUtil and onActivityResult, and smart recording waits
 * for a device reply over EventBus.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.SmartRecordingEvent;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.NewRecSetupAdapter;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 功能：创造菜谱设置页面
 */
public class CreateRecSetupActivity extends BaseCreateRecActivity {

    @Bind(R.id.recyclerview_title)
    TitleBar titleBar;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Created once in initDeviceData over cookingSteps, so the adapter positions it reports are
     * indices into that list.
     */
    private NewRecSetupAdapter newRecSetupAdapter;

    private RecipesBean recipesBean;
    /**
     * Working list shown on screen: the stored steps, or one blank step, then a last entry with
     * index -1 that serves as the add-step row. Loops and inserts use size() - 1 to keep that
     * entry last and out of the saved recipe.
     */
    private ArrayList<CookingStep> cookingSteps = new ArrayList<>();

    /**
     * Timestamp name set when a photo option is picked; the permission callbacks and a result code
     * 3 pass this same name to PhotoUtil.
     */
    private String curPhotoName = "";
    /**
     * Index into cookingSteps of the step whose cover was tapped; the cropped image from request
     * code 2 is stored on this step.
     */
    private int curPosition = 0;
    private MyPopupWindow myPopupWindow;
    /**
     * Values of the ACTIVITY_TAG extra; any value other than TYPE_COOKING is handled as the
     * preparation list.
     */
    public static final String TYPE_COOKING = "TYPE_COOKING";
    public static final String TYPE_PREPARE = "TYPE_PREPARE";
    private String curType;
    boolean isFisrtResume = true;
    private FotileDevice curFotileDevice;
    /**
     * Set once a smart-recording event has opened a follow-up screen, so later events are ignored
     * until onResume clears it.
     */
    private boolean isStartActivity = false;
    @Override
    public void onResume() {
        super.onResume();
        isStartActivity = false;
    }

    /**
     * Undoes the EventBus registration from initDeviceData and drops pending checks before the
     * handler is set to null, so nothing may post to the handler after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeMessages(0);
        handler = null;
        PhotoUtil.clear();
        CreateRecipesManage.getInstance().clearResponse();
        // In modeType 2 the recipe cache is dropped as well, as the successful upload paths also
        // do.
        if (modeType == 2) {
            CreateRecipesManage.getInstance().clearRecipesCache();

        }
    }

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
        // The intent must carry ACTIVITY_TAG: curType is compared with equals here and in most
        // handlers, so a missing extra fails on first use.
        curType = getIntent().getStringExtra("ACTIVITY_TAG");
        recipesBean = CreateRecipesManage.getInstance().getCurRecipesBean();
        // The device is found by the MAC stored in the recipe cache and may be null;
        // onEventMainThread checks for that before matching events.
        String mac = CreateRecipesManage.getInstance().getCurRecipesCache().getSmartDeviceMac();
        curFotileDevice = FotileDevices.getInstance().getByMac(mac);
        // For a new recipe the cache is saved with 3 on the cooking screen and 2 on the
        // preparation screen; saveData repeats this with the same values.
        if (isCreate) {
            if (curType.equals(TYPE_COOKING)) {
                CreateRecipesManage.getInstance().saveRecipesCache(3);
            } else {
                CreateRecipesManage.getInstance().saveRecipesCache(2);
            }
        }
        if (newRecSetupAdapter == null) {
            newRecSetupAdapter = new NewRecSetupAdapter(cookingSteps, CreateRecSetupActivity.this);
        }
        if (curType.equals(TYPE_COOKING)) {
            // A null stored list is replaced with an empty one so that saveData can clear and
            // refill it later; in both the null and the empty case the editor starts with one
            // blank step.
            if(recipesBean.getCooking_steps()==null){
                recipesBean.setCooking_steps(new ArrayList<CookingStep>());
                cookingSteps.add(new CookingStep());
            }else if (recipesBean.getCooking_steps().size() == 0) {
                cookingSteps.add(new CookingStep());
            } else {

                // Stored steps enter the list through getNewCookingStep, so edits on screen reach
                // the recipe only when saveData runs.
                for (CookingStep cookingStep : recipesBean.getCooking_steps()) {
                    cookingSteps.add(cookingStep.getNewCookingStep());
                }
            }
        } else {
            if(recipesBean.getReady_steps()==null){
                recipesBean.setReady_steps(new ArrayList<CookingStep>());
                cookingSteps.add(new CookingStep());
            }else if(recipesBean.getReady_steps().size() == 0) {
                cookingSteps.add(new CookingStep());
            } else {
                for (CookingStep cookingStep : recipesBean.getReady_steps()) {
                    cookingSteps.add(cookingStep.getNewCookingStep());
                }
            }
        }

        // Added last in every case; for example, two stored steps give a list of three with the
        // add row at index 2.
        cookingSteps.add(new CookingStep(-1, getString(R.string.add_new_step), null));
    }

    @Override
    protected void initView() {
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        // Mode 0 moves forward through the creation screens, so the button reads next; every other
        // mode reads complete.
        if (modeType == 0) {
            titleBar.getRightText().setText(getString(R.string.next));
        } else {
            titleBar.getRightText().setText(getString(R.string.complete));
        }

        if (curType.equals(TYPE_COOKING)) {
            titleBar.getCenterText().setText(getString(R.string.recipes_cook_step));
        } else {
            titleBar.getCenterText().setText(getString(R.string.recipes_prepare_step));
        }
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
                // saveData runs before every branch, so the recipe holds only complete steps
                // whether the screen moves on, uploads or closes.
                saveData();
                if (modeType == 0) {
                    if (curType.equals(TYPE_COOKING)) {
                        // For recipe type 2, an empty stove selection in the cache leads to the
                        // smart-recording prompt; otherwise the preparation prompts screen
                        // replaces this one.
                        if (recipesBean.getType() == 2) {
                            String stove = CreateRecipesManage.getInstance().getCurRecipesCache().getStoveSelect();
                            if (TextUtils.isEmpty(stove)) {
                                //需要智能录制
                                showSmartCookTips();
                            } else {
                                startActivity(new Intent(CreateRecSetupActivity.this, CreateRecPreparePromptsActivity.class));
                                finish();
                            }
                        } else {
                            openActivity(CreateRecCoverActivity.class);
                            finish();
                        }
                    } else {
                        // Finishing the preparation list opens a new instance of this screen for
                        // the cooking list, and this one closes.
                        Intent intent = new Intent(CreateRecSetupActivity.this, CreateRecSetupActivity.class);
                        intent.putExtra("ACTIVITY_TAG", TYPE_COOKING);
                        startActivity(intent);
                        finish();
                    }
                } else if (modeType == 2) {
                    showLoading(null);
                    // Mode 2 uploads the whole recipe. On success the manager state is set, the
                    // cache is cleared and the screen closes; on error a tip is shown and the
                    // screen stays open, so the user can try again.
                    CreateRecipesManage.getInstance().updateRecipes(isCreate, recipesBean,
                            new CreateRecipesManage.UpdateRecipesResponse() {
                                @Override
                                public void onSuccess() {
                                    hideWaitingDialog();
                                    CreateRecipesManage.getInstance().setCurState(65280);
                                    CreateRecipesManage.getInstance().clearRecipesCache();
                                    finish();
                                }

                                @Override
                                public void onError() {
                                    hideWaitingDialog();
                                    showOnlyTipsDialog(getString(R.string.upload_recipes_fail), true, false);
                                }
                            });
                } else if (modeType == 3) {
                    finish();
                }
            }
        });

        newRecSetupAdapter.setOnCoverClickListener(new NewRecSetupAdapter.OnCoverClickListener() {
            @Override
            public void OnCoverClick(int position) {
                // Stored so that the cropped image returned with request code 2 goes onto the
                // tapped step.
                curPosition = position;
                // Any earlier PhotoUtil instance is cleared before a new one is made for this
                // activity, with mode 2 and a 1080 by 810 photo size.
                if (PhotoUtil.getInstance() != null) {
                    PhotoUtil.clear();
                }
                PhotoUtil.initInstance(CreateRecSetupActivity.this, null, 2);
                PhotoUtil.getInstance().setPhotoSize(1080, 810);
                VdsAgent.showAtLocation((PopupWindow) myPopupWindow, titleBar, Gravity.TOP, 0, 0);
            }
        });

        newRecSetupAdapter.setOnDeleteClickListener(new NewRecSetupAdapter.OnDeleteClickListener() {
            @Override
            public void OnDeleteClick(final int position) {
                showDeleteTips(position);
            }
        });

        newRecSetupAdapter.setOnAddClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Inserted at size() - 1, just before the add row: [A, add] becomes [A, blank,
                // add].
                cookingSteps.add(cookingSteps.size() - 1, new CookingStep());
                newRecSetupAdapter.notifyDataSetChanged();
                // Scrolls to the add row, which sits directly below the new step.
                recyclerView.scrollToPosition(cookingSteps.size() - 1);
                // Removing the pending message 0 before posting a new one debounces the check, so
                // several edits within 500 ms lead to a single checkEnableNext call.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 500);
            }
        });

        newRecSetupAdapter.setOnNotifyChangeListener(new NewRecSetupAdapter.OnNotifyChangeListener() {
            @Override
            public void onNotifyChange(int position) {
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 500);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row gets a top gap of 50 scaled units; the last row, the add row, also
                // gets the same gap below it.
                int pos = parent.getChildLayoutPosition(view);
                if (pos == newRecSetupAdapter.getItemCount() - 1) {
                    outRect.bottom = AutoUtils.getPercentHeightSize(50);
                }
                outRect.top = AutoUtils.getPercentHeightSize(50);
            }
        });

        recyclerView.setAdapter(newRecSetupAdapter);
        // A touch down anywhere on the list hides the keyboard; returning false leaves the event
        // to scrolling and row clicks.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard();
                }
                return false;
            }
        });
        initPopupWindow();
        // In mode 0 the button starts enabled; other modes run checkEnableNext through updateUI,
        // so the button matches the loaded steps.
        if (modeType == 0) {
            titleBar.getRightItem().setClickable(true);
            titleBar.getRightText().setTextColor(getResources().getColor(R.color.title_both_text));
        } else {
            updateUI();
        }
    }

    @Override
    public void onBackPressed() {
        // An open photo popup is closed first; only the next back press leaves the screen.
        if (myPopupWindow != null && myPopupWindow.isShowing()) {
            myPopupWindow.myDismiss();
        } else {
            // Mode 0 steps back without saving: the cooking list returns to a new preparation
            // screen, and the preparation list returns to the information screen.
            if (modeType == 0) {
                if (curType.equals(TYPE_COOKING)) {
                    Intent intent = new Intent(CreateRecSetupActivity.this, CreateRecSetupActivity.class);
                    intent.putExtra("ACTIVITY_TAG", TYPE_PREPARE);
                    backActivity(intent);
                } else {
                    backActivity(CreateRecInformationActivity.class);
                }
                finish();
            } else {
                // Other modes ask whether to save: cancel closes without saving, and enter uploads
                // in mode 2 or just closes otherwise.
                showImageDialogWithTipsNoTitle(getString(R.string.save_or_quit),
                        getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                hideTipsDialog();
                                finish();
                            }
                        },
                        getString(R.string.enter), new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                hideTipsDialog();
                                if (modeType == 2) {
                                    showLoading(null);
                                    // Uploads recipesBean as it stands, which holds the steps only
                                    // as of the last saveData call.
                                    CreateRecipesManage.getInstance().updateRecipes(isCreate, recipesBean,
                                            new CreateRecipesManage.UpdateRecipesResponse() {
                                                @Override
                                                public void onSuccess() {
                                                    hideWaitingDialog();
                                                    CreateRecipesManage.getInstance().setCurState(65280);
                                                    CreateRecipesManage.getInstance().clearRecipesCache();
                                                    finish();
                                                }

                                                @Override
                                                public void onError() {
                                                    hideWaitingDialog();
                                                    showOnlyTipsDialog(getString(R.string.upload_recipes_fail), true, false);
                                                }
                                            });

                                } else {
                                    finish();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Refreshes the rows and re-checks the button at once, without the 500 ms delay.
     */
    public void updateUI() {
        newRecSetupAdapter.notifyDataSetChanged();
        checkEnableNext();
    }

    private void initPopupWindow() {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.take_recipes_photo));
        items.add(getString(R.string.photo_from));
        // Item 0 asks for camera and storage permission with request code 100, and item 1 asks for
        // storage permission with 200; the popup closes after either choice.
        myPopupWindow = new MyPopupWindow(this, items, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                curPhotoName = System.currentTimeMillis() + "";
                switch (postion) {
                    case 0:
                        //拍照
                        PermissionGen.with(CreateRecSetupActivity.this).addRequestCode(100)
                                .permissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request();
                        break;
                    case 1:
                        //相册
                        PermissionGen.with(CreateRecSetupActivity.this).addRequestCode(200)
                                .permissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request();
                        break;
                }
                myPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionGen call the @PermissionSuccess or @PermissionFail
        // method that has the same request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void requestCameraSuccess() {
        // Camera permission granted: PhotoUtil is started with the name stored when the option was
        // picked.
        PhotoUtil.getInstance().doHandlerPhoto(curPhotoName);
    }

    @PermissionFail(requestCode = 100)
    public void requestCameraFail() {
        showDialogWithTips(getString(R.string.camera_jurisdiction_open_tips), false, false, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideTipsDialog();
            }
        });
    }

    @PermissionSuccess(requestCode = 200)
    public void requestAlbum() {
        // The output is set from curPhotoName before the album opens.
        PhotoUtil.getInstance().setOutPutUri(curPhotoName);
        PhotoUtil.getInstance().openPhotos();
    }

    @PermissionFail(requestCode = 200)
    public void requestAlbumFail() {
        showDialogWithTips("不能使用图库功能");
    }

    public void showSmartCookTips() {
        //需要智能录制
        getTipsDialog().showImageDialogWithTips(getString(R.string.start_smart_recording_tips),
                getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                        // The loading dialog gives up after 60000 ms; only a timeout, not a
                        // dismissal by the user, opens the error screen with the time-out tip. A
                        // matching device reply hides it earlier in onEventMainThread.
                        showLoadingDelayHide(getString(R.string.waiting_device_enter_tips),
                                60000, new LoadingDelayHideListener() {
                                    @Override
                                    public void onLoadingHide(boolean hideByUser) {
                                        if (!hideByUser) {
                                            String tips = getString(R.string.create_rec_device_errror_time_out_tips);
                                            Intent intent = new Intent(CreateRecSetupActivity.this, CreateRecErrorTipsActivity.class);
                                            intent.putExtra("ACTIVITY_TAG", tips);
                                            startActivity(intent);
                                        }
                                    }
                                });
                        // The device reply is matched by recipe id, so a recipe without one gets a
                        // random 24-character id before any command is sent.
                        if (TextUtils.isEmpty(recipesBean.get_id())) {
                            recipesBean.set_id(XlinkUtils.getRandomString(24));
                        }
                        // The device first gets a push message with the recipe name, then the
                        // start-recording command that carries the recipe id.
                        CmdManage.sendPush(curFotileDevice, recipesBean.getName(), getString(R.string.device_push_msg), 10002);
                        CmdManage.startRecipesRecord(curFotileDevice, recipesBean.get_id());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Result codes 3 and 4 are checked before the request code:
        // 3 runs the photo handling again with curPhotoName, and 4 opens the album again.
        if (resultCode != RESULT_CANCELED) {

            if (resultCode == 3) {
                PhotoUtil.getInstance().doHandlerPhoto(curPhotoName);
            } else if (resultCode == 4) {
                PhotoUtil.getInstance().openPhotos();
            } else {
                // Other results are handled by request code: 1 for an album pick, 0 for a camera
                // photo and 2 for a finished crop.
                switch (requestCode) {
                    // 如果是直接从相册获取
                    case 1: {
                        // An album result without a Uri is rejected with a toast before cropping.
                        if (data.getData() == null) {
                            Toast toast = Toast.makeText(this, "图片异常", Toast.LENGTH_SHORT);
                            VdsAgent.showToast(toast);
                            return;
                        }
                        try {
                            PhotoUtil.getInstance().cropImageUri(data.getData(), "CROP_TYPE_ALBUM");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(this, "图片异常", Toast.LENGTH_SHORT);
                            VdsAgent.showToast(toast);
                        }
                        break;
                    }
                    // 如果是调用相机拍照
                    case 0: {
                        try {
                            PhotoUtil.getInstance().cropImageUriByTakePhoto();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(this, "图片异常", Toast.LENGTH_SHORT);
                            VdsAgent.showToast(toast);
                        }
                        break;
                    }
                    // 取得裁剪后的图片
                    case 2: {
                        try {
                            // The crop result replaces any images of the step at curPosition with
                            // the path of the cropped file, so that step then holds exactly one
                            // image; without a photo Uri the step is left unchanged.
                            if (PhotoUtil.getInstance().getPhotoUri() != null) {
                                if (cookingSteps.get(curPosition).getImages() == null) {
                                    cookingSteps.get(curPosition).setImages(new ArrayList<String>());
                                }
                                cookingSteps.get(curPosition).getImages().clear();
                                cookingSteps.get(curPosition).getImages().add(PhotoUtil.getInstance().getPhotoUri().getPath());
                                newRecSetupAdapter.notifyDataSetChanged();
                                // The button check is debounced the same way as for other edits.
                                handler.removeMessages(0);
                                handler.sendEmptyMessageDelayed(0, 500);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }

        }
    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        // After the base handling, only smart-recording start events go on, and only while a
        // device was found for the recipe.
        super.onEventMainThread(baseEvent);
        //不是智能录制事件或者没有设备
        if (!baseEvent.getType().equals(EventType.START_SMART_RECIPES_RECORD) || curFotileDevice == null) {
            return;
        }
        SmartRecordingEvent recordingEvent = (SmartRecordingEvent) baseEvent;
        FotileDevice device = (FotileDevice) recordingEvent.getParameter();
        // The event must come from the same device, compared by MAC, and name this recipe's id;
        // any other event returns early and leaves the waiting dialog open.
        if (!device.xDevice.getMacAddress().equals(curFotileDevice.xDevice.getMacAddress())) {
            return;
        }
        if (!recordingEvent.getRecipesId().equals(recipesBean.get_id())) {
            return;
        }
        hideWaitingDialog();
        // The dialog is hidden for each matching event, but only the first one after onResume
        // opens a screen.
        if (isStartActivity) {
            return;
        }
        isStartActivity = true;
        // On success the recording screen replaces this one. On failure, status 1, status 2 and
        // any other status pick different tips for the error screen, and this screen stays open
        // beneath it.
        if (recordingEvent.isSuccess()) {
            openActivity(CreateRecRecordingActivity.class);
            finish();
        } else {
            String tips;
            if (recordingEvent.getStatus() == 1) {
                tips = getString(R.string.create_rec_device_errror_cooking_tips);
            } else if (recordingEvent.getStatus() == 2) {
                tips = getString(R.string.create_rec_device_errror_refuse_tips);
            } else {
                tips = getString(R.string.create_rec_device_errror_fault_tips);
            }
            Intent intent = new Intent(this, CreateRecErrorTipsActivity.class);
            intent.putExtra("ACTIVITY_TAG", tips);
            startActivity(intent);
        }
    }

    /**
     * The position comes from the adapter and equals the index in cookingSteps; after the user
     * confirms, the step is removed and the button is re-checked at once.
     */
    private void showDeleteTips(final int position) {
        showDialogWithTips(getString(R.string.delete_step_tips),
                getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        cookingSteps.remove(position);
                        newRecSetupAdapter.notifyDataSetChanged();
                        hideTipsDialog();
                        checkEnableNext();
                    }
                });
    }

    /**
     * Disables the button first and enables it only if no step blocks. The add row is skipped, and
     * so is any step whose trimmed description is blank; a step with a description but no image
     * blocks. For example, [A with "Boil water" and no image, add] returns false, while [A with ""
     * and no image, add] returns true.
     */
    private boolean checkEnableNext() {
        titleBar.getRightItem().setClickable(false);
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.white_alpha_20));
        if (cookingSteps.size() < 1) {
            return false;
        }
        for (int i = 0; i < cookingSteps.size() - 1; i++) {
            String des = null;
            if (cookingSteps.get(i).getDescription() != null) {
                des = cookingSteps.get(i).getDescription().trim();
            }
            if (!TextUtils.isEmpty(des)) {
                if (cookingSteps.get(i).getImages() == null || cookingSteps.get(i).getImages().size() == 0
                        || TextUtils.isEmpty(des)) {//没有图片或者没有描述都不给下一步
                    return false;
                }
            }
        }
        titleBar.getRightItem().setClickable(true);
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.title_both_text));
        return true;
    }

    /**
     * Rebuilds the stored list from scratch. Only steps with at least one image and a non-blank
     * description are kept, their descriptions trimmed and each index set to its position in
     * cookingSteps. For example, [A complete, B without image, C complete, add] stores A with
     * index 0 and C with index 2.
     */
    public void saveData() {
        if (curType.equals(TYPE_COOKING)) {
            // Depends on initDeviceData having replaced a null list for the current type.
            recipesBean.getCooking_steps().clear();
        } else {
            recipesBean.getReady_steps().clear();
        }
        for (int i = 0; i < cookingSteps.size() - 1; i++) {
            String des = null;
            if (cookingSteps.get(i).getDescription() != null) {
                des = cookingSteps.get(i).getDescription().trim();
            }

            if (cookingSteps.get(i).getImages() != null && cookingSteps.get(i).getImages().size() > 0
                    && !TextUtils.isEmpty(des)) {// 图片和描述都有的 和描述必须有的加入到list里面
                if (curType.equals(TYPE_COOKING)) {
                    cookingSteps.get(i).setIndex(i);
                    cookingSteps.get(i).setDescription(des);
                    recipesBean.getCooking_steps().add(cookingSteps.get(i));
                } else {
                    cookingSteps.get(i).setIndex(i);
                    cookingSteps.get(i).setDescription(des);
                    recipesBean.getReady_steps().add(cookingSteps.get(i));
                }
            }
        }
        // For a new recipe the cache is saved with the same stage values that initDeviceData uses.
        if (isCreate) {
            if (curType.equals(TYPE_COOKING)) {
                CreateRecipesManage.getInstance().saveRecipesCache(3);
            } else {
                CreateRecipesManage.getInstance().saveRecipesCache(2);
            }
        }
    }

    /**
     * Handles only the debounced message 0 that edits post. It drops any other queued 0 and
     * re-runs checkEnableNext on the UI thread, where this field is created with the activity.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            handler.removeMessages(0);
            checkEnableNext();
            return true;
        }
    });
}
