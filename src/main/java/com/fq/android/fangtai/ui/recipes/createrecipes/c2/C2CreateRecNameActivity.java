/*
 * Fills in the recipe returned by C2CreateRecActivity.currentRecipe() and starts its recording on
 * one device. initDeviceData picks the recipe and the device, and initView then copies the
 * recipe's name and instructions into the two fields. On Next, next() checks the name and the
 * device, then writes the type, an id, one Device entry and one product id into the recipe. It
 * stores the device's MAC in the recipe cache, saves the cache at the recording stage, and opens
 * the screen recordingScreen chooses for the product id.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.FotileConstants;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.ProductsBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of making a smart recipe on a C2 device ("DEVICE_MAC", else the device chosen for
 * the recipe being made): the recipe's name and description. "Next" ties the recipe to the
 * device and opens the device's recording: the recipe settings of a steamer or oven, or the hob's
 * recording screen.
 */
public class C2CreateRecNameActivity extends BaseActivity {

    TitleBar titleBar;
    EditText recipeName;
    EditText description;

    private RecipesBean recipesBean;
    private FotileDevice fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_create_rec_name;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        recipesBean = C2CreateRecActivity.currentRecipe();
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        // A DEVICE_MAC extra wins over the current selection. getByMac can still return null;
        // next() then shows the offline tip instead of failing here.
        fotileDevice = mac != null ? FotileDevices.getInstance().getByMac(mac)
                : CreateRecipesManage.getInstance().getCurSelectDevice();
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.create_recipes);
        titleBar.getRightText().setText(R.string.next);
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // Prefills the fields from the recipe, so a recipe that already has a name or instructions
        // shows them for editing.
        recipeName.setText(recipesBean.getName());
        description.setText(recipesBean.getInstructions());
    }

    @Override
    protected void initData() {
    }

    private void next() {
        // Trimmed, so a name of only spaces counts as empty and is refused before anything is
        // changed.
        String name = recipeName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showDialogWithTips(getString(R.string.recipes_name_empty_tips));
            return;
        }
        // Checked after the name, so an empty name is reported first; a null device would
        // otherwise fail at xDevice below.
        if (fotileDevice == null) {
            showDialogWithTips(getString(R.string.operation_device_offline_tips));
            return;
        }
        hideKeyboard();
        recipesBean.setName(name);
        recipesBean.setInstructions(description.getText().toString().trim());
        recipesBean.setType(2);
        // An existing id is kept, so passing this step again does not give the recipe a new id;
        // only an empty id gets a 24-character random string.
        if (TextUtils.isEmpty(recipesBean.get_id())) {
            recipesBean.set_id(XlinkUtils.getRandomString(24));
        }
        // The product id is used for the Device id, for its single product, for the recipe's only
        // pid entry, and to choose the next screen.
        String pid = fotileDevice.xDevice.getProductId();
        Device device = new Device();
        device.setId(pid);
        device.setName(fotileDevice.getDefaultName());
        // Appending to "" turns the device id into the String that setDevice_id takes.
        device.setDevice_id(fotileDevice.xDevice.getDeviceId() + "");
        ProductsBean product = new ProductsBean();
        product.setId(pid);
        List<ProductsBean> products = new ArrayList<>();
        products.add(product);
        device.setProducts(products);
        List<Device> devices = new ArrayList<>();
        devices.add(device);
        // Replaces whatever devices and pids the recipe had, so afterwards it is tied to this one
        // device.
        recipesBean.setDevices(devices);
        List<String> pids = new ArrayList<>();
        pids.add(pid);
        recipesBean.setPid(pids);
        // The MAC is set before the cache is saved, so both are stored together. The save happens
        // before the screen check, so the cache is saved even for a device with no recording
        // screen.
        CreateRecipesManage.getInstance().getCurRecipesCache().setSmartDeviceMac(fotileDevice.xDevice.getMacAddress());
        CreateRecipesManage.getInstance().saveRecipesCache(FotileConstants.C2CreateRecRecording);

        // A null result leaves the user on this step with the fault tip; the recipe and cache
        // changes above stay in place.
        Class<?> next = recordingScreen(pid);
        if (next == null) {
            showDialogWithTips(getString(R.string.create_rec_device_errror_fault_tips));
            return;
        }
        Intent intent = new Intent(this, next);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
        // Finishing means Back from the next screen does not return to this step.
        finish();
    }

    /**
     * Where the recording of a device starts: its recipe settings, or for the hob the recording
     * itself. Null for a device that records no recipes.
     */
    private Class<?> recordingScreen(String pid) {
        // A device for which isC2Cooker is true goes to the cooker screen whatever its product id,
        // so it never reaches the switch.
        if (fotileDevice.isC2Cooker()) {
            return C2CreateRecCookerActivity.class;
        }
        switch (pid) {
            case "1607d4b3e0a204381607d4b3e0a24801":
                return C2iSteamerRecipeConfigActivity.class;
            case "1607d6b3e2b004381607d6b3e2b04601":
                return C2iOvenRecipeConfigActivity.class;
            case "1607d4b3e2b004381607d4b3e2b0f401":
                return C2iMicroSteamRecipeConfigActivity.class;
            default:
                // Only C platform devices get a type lookup; every other device becomes -1 and so
                // null. Types 1 and 2 choose the steamer and oven screens, and any other type
                // gives null, which next() reports as a fault.
                switch (fotileDevice.isCPlatform() ? FotileDevice.getDeviceType(pid) : -1) {
                    case 1:
                        return CPlatformSteamerRecipeConfigActivity.class;
                    case 2:
                        return CPlatformOvenRecipeConfigActivity.class;
                    default:
                        return null;
                }
        }
    }
}
