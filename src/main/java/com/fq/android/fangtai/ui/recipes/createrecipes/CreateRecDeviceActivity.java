/*
 * Lets the user choose the devices a recipe targets, shown in a three-column grid built from the
 * virtual or the real device list depending on recipe type, with some product ids filtered out.
 * Taps toggle membership in selectedList, which drives both how each cell is drawn and whether the
 * title bar's right action is enabled. That action writes the selection into the shared recipe
 * bean through saveData and then, by modeType, opens a next screen, finishes, or uploads. Matching
 * smart-recording responses from the event bus open the recording or error-tips screen, at most
 * once per resume.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.SmartRecordingEvent;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CreateRecDeviceActivity extends BaseCreateRecActivity {
    @Bind(R.id.act_editrecdev_title)
    TitleBar titleBar;
    @Bind(R.id.editrecdev_view)
    View editrecdeView;
    @Bind(R.id.edit_device_cooker)
    RecyclerView cooker;
    @Bind(R.id.edit_device_offline)
    TextView offline;
    @Bind(R.id.editrecdev_emptyview)
    LinearLayout emptyDecives;

    /**
     * Backing list of the grid adapter, filled only through addDeviceToList.
     */
    private ArrayList<FotileDevice> fotileDevices;//设备总列表
    /**
     * Selection is tested with contains, so rendering and toggling depend on FotileDevice
     * equality; its order is the order saveData writes devices and pids.
     */
    private ArrayList<FotileDevice> selectedList;//已选择的设备列表
    private RecipesBean recipesBean;
    private CommonAdapter<FotileDevice> adapter;

    /**
     * Its MAC address is what onEventMainThread compares incoming recording responses against.
     */
    private FotileDevice curFotileDevice;//当前选择的智能灶具
    /**
     * Guards onEventMainThread so that only the first matching response starts a screen; onResume
     * clears it.
     */
    private boolean isStartActivity = false;

    @Override
    protected int initContentView() {
        return R.layout.act_editrecdev;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here lets a later response open a screen again after returning, for example
        // from the error-tips activity, which is started without finishing this one.
        isStartActivity = false;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initDeviceData() {
        // initView reads recipesBean and both lists created here, so it depends on this method
        // having already run.
        super.initDeviceData();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        recipesBean = CreateRecipesManage.getInstance().getCurRecipesBean();
        fotileDevices = new ArrayList<>();
        selectedList = new ArrayList<>();
        curFotileDevice = CreateRecipesManage.getInstance().getCurSelectDevice();
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.select_device));
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        // Mode 0 shows "next" because it continues to another screen; every other mode shows
        // "complete".
        if (modeType == 0) {
            titleBar.getRightText().setText(getString(R.string.next));
        } else {
            titleBar.getRightText().setText(getString(R.string.complete));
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
                // This button is only clickable once checkEnableNext has succeeded, which needs at
                // least one selected device, so selectedList.get(0) below has an element.
                if (modeType == 0) {
                    saveData();
                    // Type 1 recipes go straight to the information screen; for other types the
                    // first selected device's MAC is cached and that device's product id alone
                    // picks the stove-selection screen or the information screen.
                    if (recipesBean.getType() == 1) {
                        openActivity(CreateRecInformationActivity.class);
                        finish();
                    } else {//智能菜谱判断置灰还是灶具
                        if ("1607d4b18f2104381607d4b18f212e01".equals(selectedList.get(0).xDevice.getProductId())) {
                            CreateRecipesManage.getInstance().getCurRecipesCache().setSmartDeviceMac(selectedList.get(0).xDevice.getMacAddress());
                            curFotileDevice = selectedList.get(0);//当前选择的智能灶具
                            openActivity(CreateRecSelectStoveActivity.class);
                            finish();
                        } else {
                            CreateRecipesManage.getInstance().getCurRecipesCache().setSmartDeviceMac(selectedList.get(0).xDevice.getMacAddress());
                            curFotileDevice = selectedList.get(0);//当前选择的智能灶具
                            openActivity(CreateRecInformationActivity.class);
                            finish();
                        }
                    }
                } else if (modeType == 3) {
                    saveData();
                    finish();
                } else {//直接上传菜谱
                    saveData();
                    showLoading(null);
                    // Uploads the bean that saveData has just filled. On success the manager state
                    // is set, the cache is cleared and the screen closes; on failure a tip is
                    // shown and the screen stays open so the user can retry.
                    CreateRecipesManage.getInstance().updateRecipes(isCreate, recipesBean, new CreateRecipesManage.UpdateRecipesResponse() {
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
                }
            }
        });

        adapter = new CommonAdapter<FotileDevice>(R.layout.part_recipes_details_cooker, fotileDevices) {
            @Override
            public void convert(RecyclerViewHolder holder, FotileDevice fotileDevice, int position) {
                // Both the icon variant and the selected state of the name follow membership in
                // selectedList.
                boolean ischeck = selectedList.contains(fotileDevice);
                ImageView imageView = (ImageView) holder.getView(R.id.cooker_icon);
                imageView.setBackgroundColor(0);
                imageView.setImageResource(fotileDevice.getCircularSelectIcon(ischeck));
                TextView name = (TextView) holder.getView(R.id.cooker_name);
                name.setSelected(ischeck);
                name.setText(fotileDevice.getName());
                ImageView offline = (ImageView) holder.getView(R.id.cooker_offline);
                // The offline badge is hidden only for devices whose state is -3; for others it is
                // shown and mirrors the selection.
                if (fotileDevice.state == -3) {
                    offline.setVisibility(View.GONE);
                } else {
                    offline.setVisibility(View.VISIBLE);
                    offline.setSelected(ischeck);
                }
            }

            @Override
            public void onItemClick(View v, int position, int viewType) {
                FotileDevice bean = getItem(position);
                boolean ischeck = selectedList.contains(bean);
                if (ischeck) {
                    selectedList.remove(bean);
                    offline.setVisibility(View.INVISIBLE);
                } else {
                    // Type 2 keeps at most one device: the list is cleared before adding, and the
                    // device is also handed to the manager as the cook device.
                    if (recipesBean.getType() == 2) {//类型2只能选择一个设备
                        selectedList.clear();
                        CreateRecipesManage.getInstance().setCookDevice(bean);
                    }
                    selectedList.add(bean);
                    offline.setVisibility(bean.state != -3 ? View.VISIBLE : View.INVISIBLE);
                }
                notifyDataSetChanged();
                // This overrides the visibility set in the branches above: the text is hidden when
                // the next action is enabled or nothing is selected, and shown when any selected
                // device has a state other than -3.
                offline.setVisibility(checkEnableNext() || selectedList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }
        };
        cooker.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        cooker.setItemAnimator(null);//取消闪烁
        cooker.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds the same screen-scaled gap above and below every grid cell.
                outRect.top = AutoUtils.getPercentHeightSize(30);
                outRect.bottom = AutoUtils.getPercentHeightSize(30);
            }
        });
        cooker.setAdapter(adapter);
        // Type 1 lists virtual devices and never shows the empty view; other types list real
        // devices and swap the grid for the empty view when nothing passes the filter.
        if (recipesBean.getType() == 1) {
            emptyDecives.setVisibility(View.GONE);
            offline.setVisibility(View.INVISIBLE);
            // Product ids on this exclusion list are never offered; the two lists differ only in
            // order.
            for (FotileDevice fotileDevice : FotileDevices.getInstance().getVirrualList()) {
                if (!fotileDevice.xDevice.getProductId().equals("1607d4b07f982a001607d4b07f982a01") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d4b077ca1a001607d4b077ca1a01") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d4b1920d04381607d4b1920d6e01") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d6b05791c0001607d6b05791c001") &&
                        !fotileDevice.xDevice.getProductId().equals("asdvasdvadsfbewfwqef323r23vasdv") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d6b08fea5c001607d6b08fea5c01") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d6b1920b04381607d6b1920b9001") &&
                        !fotileDevice.xDevice.getProductId().equals("160fa2aebc559400160fa2aebc559406") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d4b0902400001607d4b090240001") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d6b08ff092001607d6b08ff09201") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d4b08ff544001607d4b08ff54401")) {
                    addDeviceToList(fotileDevice);
                }
            }
        } else {
            for (FotileDevice fotileDevice : FotileDevices.getInstance().get()) {
                if (!fotileDevice.xDevice.getProductId().equals("1607d4b07f982a001607d4b07f982a01") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d6b05791c0001607d6b05791c001") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d4b077ca1a001607d4b077ca1a01") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d4b1920d04381607d4b1920d6e01") &&
                        !fotileDevice.xDevice.getProductId().equals("asdvasdvadsfbewfwqef323r23vasdv") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d6b08fea5c001607d6b08fea5c01") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d6b1920b04381607d6b1920b9001") &&
                        !fotileDevice.xDevice.getProductId().equals("160fa2aebc559400160fa2aebc559406") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d4b0902400001607d4b090240001") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d6b08ff092001607d6b08ff09201") &&
                        !fotileDevice.xDevice.getProductId().equals("1607d4b08ff544001607d4b08ff54401")) {
                    addDeviceToList(fotileDevice);
                }
            }

            if (fotileDevices.size() == 0) {
                emptyDecives.setVisibility(View.VISIBLE);
                editrecdeView.setVisibility(View.GONE);
            } else {
                emptyDecives.setVisibility(View.GONE);
                editrecdeView.setVisibility(View.VISIBLE);
            }
        }
        // Redraws after the list and any preselection have been filled, then sets the right
        // action's enabled state for the preselection.
        adapter.notifyDataSetChanged();
        checkEnableNext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CreateRecipesManage.getInstance().clearResponse();
        // Only mode 2 drops the cached recipe when the screen is destroyed.
        if (modeType == 2) {
            CreateRecipesManage.getInstance().clearRecipesCache();
        }
    }

    @Override
    public void onBackPressed() {
        // When creating, back returns to type selection without saving; when editing, a dialog
        // offers to quit or to upload.
        if (isCreate) {
            backActivity(CreateRecSelectTypeAcivity.class);
            finish();
        } else {
            showImageDialogWithTipsNoTitle(getString(R.string.save_or_quit), getString(R.string.cancel), new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Cancel closes without uploading.
                    VdsAgent.onClick(this, v);
                    hideTipsDialog();
                    finish();
                }
            }, getString(R.string.enter), new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    hideTipsDialog();
                    // Uploads recipesBean as it currently stands, with the same success and
                    // failure handling as the right-button upload.
                    CreateRecipesManage.getInstance().updateRecipes(isCreate, recipesBean, new CreateRecipesManage.UpdateRecipesResponse() {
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
                }
            });
        }
    }

    //添加列表
    private void addDeviceToList(FotileDevice fotileDevice) {
        // These two product ids are skipped even if a caller's filter lets them through.
        if (fotileDevice.xDevice.getProductId().equals("1607d6b1920b04381607d6b1920b9001") ||
                fotileDevice.xDevice.getProductId().equals("1607d4b1920d04381607d4b1920d6e01"))
            return;

        fotileDevices.add(fotileDevice);
        //判断是否已经添加过
        if (recipesBean.getDevices() == null) {//空的就给一个
            recipesBean.setDevices(new ArrayList<Device>());
        }
        // Preselects a listed device if its product id matches any saved device id; the return
        // stops after the first match so the device is added to selectedList at most once. Two
        // listed devices sharing a product id are both preselected.
        for (Device device : recipesBean.getDevices()) {
            if (fotileDevice.xDevice.getProductId().equals(device.getId())) {
                selectedList.add(fotileDevice);
                return;
            }
        }
    }

    /**
     * First disables the right action and greys its text, then re-enables it only when the
     * selection is non-empty and every selected device has state -3. It returns whether the action
     * ended up enabled; for example, a selection with states {-3, 0} leaves it disabled and
     * returns false.
     */
    private boolean checkEnableNext() {
        titleBar.getRightItem().setClickable(false);
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.white_alpha_30));
        if (selectedList.size() == 0) {
            return false;
        } else {
            for (FotileDevice fotileDevice : selectedList) {
                if (fotileDevice.state != -3) {
                    return false;
                }
            }
        }
        titleBar.getRightItem().setClickable(true);
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.title_both_text));
        return true;
    }

    public void saveData() {
        // Both lists are created if missing, then cleared, so they always hold exactly the current
        // selection.
        if (recipesBean.getDevices() == null) {
            recipesBean.setDevices(new ArrayList<Device>());
        }
        if (recipesBean.getPid() == null) {
            recipesBean.setPid(new ArrayList<String>());
        }
        recipesBean.getDevices().clear();
        recipesBean.getPid().clear();
        // Each selected device adds one Device entry and one pid, in the same order; for example,
        // two selected devices give two entries in each list.
        for (FotileDevice fotileDevice : selectedList) {
            //记录选中设备
            Device device = new Device();
            device.setName(fotileDevice.getDefaultName());
            device.setId(fotileDevice.xDevice.getProductId());
            // Concatenating with "" turns the device id into a string.
            device.setDevice_id(fotileDevice.xDevice.getDeviceId() + "");
            recipesBean.getDevices().add(device);
            //转化为pid
            recipesBean.getPid().add(fotileDevice.xDevice.getProductId());
        }
        // Persists the updated bean through the manager's cache after the lists have been rebuilt.
        CreateRecipesManage.getInstance().saveRecipesCache(5);
    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        super.onEventMainThread(baseEvent);
        // Only recording-start responses are handled, and only those whose device MAC equals
        // curFotileDevice's and whose recipe id equals this recipe's.
        if (baseEvent.getType().equals(EventType.START_SMART_RECIPES_RECORD)) {
            final SmartRecordingEvent respondEvent = (SmartRecordingEvent) baseEvent;
            if (((FotileDevice) respondEvent.getParameter()).xDevice.getMacAddress().equals(curFotileDevice.xDevice.getMacAddress()) &&
                    respondEvent.getRecipesId().equals(recipesBean.get_id())) {
                hideWaitingDialog();
                if (!isStartActivity) {
                    isStartActivity = true;
                    // On success the recording screen replaces this one. On failure, status 1 and
                    // status 2 each pick their own tip and any other status picks the fault tip,
                    // which is passed under ACTIVITY_TAG to the error screen while this activity
                    // stays open.
                    if (respondEvent.isSuccess()) {
                        openActivity(CreateRecRecordingActivity.class);
                        finish();
                    } else {
                        String tips;
                        if (respondEvent.getStatus() == 1) {
                            tips = getString(R.string.create_rec_device_errror_cooking_tips);
                        } else if (respondEvent.getStatus() == 2) {
                            tips = getString(R.string.create_rec_device_errror_refuse_tips);
                        } else {
                            tips = getString(R.string.create_rec_device_errror_fault_tips);
                        }
                        Intent intent = new Intent(this, CreateRecErrorTipsActivity.class);
                        intent.putExtra("ACTIVITY_TAG", tips);
                        startActivity(intent);
                    }
                }
            }
        }
    }
}
