/*
 * Hosts three ViewPager pages, for prompt points, information and steps. The pages share their
 * edits through this activity's public lists and maps, and collect turns those edits into the
 * recipe before it is published or kept as a draft. initDeviceData chooses the recipe in this
 * order: DataManage when editing; getRecipesCache when the type is "1" or getCurRecipesCache is
 * null; otherwise the current recipe; and a new recipe if all of these give null. It then makes
 * sure the recipe has properties, a first device and a prompt list, and takes a copy of that list
 * into allPrompts.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.Properties;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.configure.FotileConstants;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecComlpeteActivity;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Last step of making a smart recipe on a C2 device, after its program is recorded: three pages
 * for the prompt points (which to keep, their names and texts), the recipe's information
 * (picture, name, ingredients) and its steps, tips and labels. "Publish" uploads the recipe,
 * "draft" keeps it for later. The recipe is the one being made, or with ACTIVITY_TYPE
 * "SmartRecipesFrg" one of the user's recipes handed over through DataManage.
 */
public class C2CreateRecInformationActivity2 extends BaseActivity {

    ViewPager mViewPager;
    TitleBar titleBar;
    View promptBgView;
    TextView promptTextView;
    View infoBgView;
    TextView infoTextView;
    View stepBgView;
    TextView stepTextView;

    public RecipesBean recipesBean;
    public String activityType;
    public final ArrayList<MajorIngredients> majorIngredientses = new ArrayList<>();
    public final List<CookingStep> cookingSteps = new ArrayList<>();
    public final ArrayList<String> labels = new ArrayList<>();
    /**
     * Marks removed prompt points by their position as a string key, such as "2". collect drops
     * any position whose value is not empty.
     */
    public HashMap<String, String> removeHashMap = new HashMap<>();
    /**
     * Holds the name and text fields that pages register by prompt position. A position without a
     * field keeps its current text.
     */
    public final HashMap<String, EditText> nameEdittextMap = new HashMap<>();
    public final HashMap<String, EditText> descEdittextMap = new HashMap<>();

    /**
     * Reassigned in instantiateItem because, after the activity is recreated, FragmentPagerAdapter
     * returns the fragment the manager restored instead of calling getItem. The fragment made in
     * initView is then not the one on screen.
     */
    private C2CreateRecInfoFragment infoFragment;
    private boolean isEdit;
    /**
     * Holds a copy of the prompt list taken once. collect always filters this full list, so
     * positions stay in line with the map keys even after a save has replaced the recipe's list,
     * and a point unmarked later can return.
     */
    private List<CookingPromptsInfo> allPrompts;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_create_rec_information2;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        activityType = getStringType(getIntent());
        isEdit = "SmartRecipesFrg".equals(activityType);
        if (isEdit) {
            recipesBean = DataManage.getInstance().getRecipe();
        } else if ("1".equals(activityType) || CreateRecipesManage.getInstance().getCurRecipesCache() == null) {
            recipesBean = CreateRecipesManage.getInstance().getRecipesCache().getRecipes();
        } else {
            recipesBean = CreateRecipesManage.getInstance().getCurRecipesBean();
        }
        if (recipesBean == null) {
            recipesBean = CreateRecipesManage.getInstance().createNewRecipes();
        }
        if (recipesBean.getProperties() == null) {
            recipesBean.setProperties(new Properties());
        }
        if (recipesBean.getCooking_steps() != null) {
            cookingSteps.addAll(recipesBean.getCooking_steps());
        }
        // Adds an empty first device when there is none, because getPid, collect and the prompt
        // list all read getDevices().get(0).
        if (recipesBean.getDevices() == null || recipesBean.getDevices().size() == 0) {
            List<Device> devices = new ArrayList<>();
            devices.add(new Device());
            recipesBean.setDevices(devices);
        }
        if (recipesBean.getDevices().get(0).getCooking_prompts_info() == null) {
            recipesBean.getDevices().get(0).setCooking_prompts_info(new ArrayList<CookingPromptsInfo>());
        }
        allPrompts = new ArrayList<>(recipesBean.getDevices().get(0).getCooking_prompts_info());
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.create_recipes);
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        infoFragment = C2CreateRecInfoFragment.newInstance(1);
        final Fragment[] pages = {C2CreateRecPromptPointFragment.newInstance(0), infoFragment,
                C2CreateRecStepFragment.newInstance(2)};
        // A limit of three keeps all pages alive, so none of their views are destroyed while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(pages.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                if (position == 1) {
                    infoFragment = (C2CreateRecInfoFragment) item;
                }
                return item;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(0);
    }

    @Override
    protected void initData() {
    }

    public RecipesBean getRecipesBean() {
        return recipesBean;
    }

    /**
     * The product the program was recorded on.
     */
    public String getPid() {
        // The product id comes from the first product when there is one, then from the device's
        // id. Otherwise the device is looked up by device_id in FotileDevices, and the result is
        // an empty string when nothing is found.
        Device device = recipesBean.getDevices().get(0);
        if (device.getProducts() != null && device.getProducts().size() > 0) {
            return device.getProducts().get(0).getId();
        }
        if (device.getId() != null) {
            return device.getId();
        }
        FotileDevice fotileDevice = FotileDevices.getInstance().getByDeviceId(device.getDevice_id());
        return fotileDevice != null ? fotileDevice.xDevice.getProductId() : "";
    }

    private void showTab(int position) {
        promptBgView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        infoBgView.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        stepBgView.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
        promptTextView.setSelected(position == 0);
        infoTextView.setSelected(position == 1);
        stepTextView.setSelected(position == 2);
    }

    void clickPrompt() {
        mViewPager.setCurrentItem(0);
    }

    void clickInfo() {
        mViewPager.setCurrentItem(1);
    }

    void clickStep() {
        mViewPager.setCurrentItem(2);
    }

    /**
     * Puts the pages' edits into the recipe: ingredients, steps, labels, and the prompt points that
     * are kept, with their edited names and texts.
     */
    private void collect() {
        recipesBean.setMajor_ingredients(new ArrayList<>(majorIngredientses));
        recipesBean.setCooking_steps(new ArrayList<>(cookingSteps));
        recipesBean.getProperties().setlabel(new ArrayList<>(labels));
        // Builds the kept list in allPrompts order, skipping removed positions and copying in
        // edited names and texts. Removing position 1 of three points, for example, keeps 0 and 2.
        List<CookingPromptsInfo> prompts = allPrompts;
        List<CookingPromptsInfo> kept = new ArrayList<>();
        for (int i = 0; i < prompts.size(); i++) {
            if (!TextUtils.isEmpty(removeHashMap.get("" + i))) {
                continue;
            }
            CookingPromptsInfo info = prompts.get(i);
            EditText name = nameEdittextMap.get("" + i);
            EditText desc = descEdittextMap.get("" + i);
            if (name != null) {
                info.setPrompt_text(name.getText().toString());
            }
            if (desc != null) {
                info.setDescribe(desc.getText().toString());
            }
            kept.add(info);
        }
        // Replaces the device's list with the kept points. Their index fields are left as they
        // were.
        recipesBean.getDevices().get(0).setCooking_prompts_info(kept);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The information page asks here (codes 100 and 200) to take or pick its cover, under the
     * photo name it chose.
     */
    @PermissionSuccess(requestCode = 100)
    public void requestCameraSuccess() {
        // Uses the photo name the information page chose, so infoFragment must be the page that
        // asked for the permission.
        PhotoUtil.getInstance().doHandlerPhoto(infoFragment.curPhotoName);
    }

    @PermissionSuccess(requestCode = 200)
    public void requestAlbum() {
        PhotoUtil.getInstance().setOutPutUri(infoFragment.curPhotoName);
        PhotoUtil.getInstance().openPhotos();
    }

    void saveRec() {
        hideKeyboard();
        collect();
        // collect runs first, so the recipe holds the edits even when the check fails. The
        // information page is checked only while it is attached.
        if (infoFragment != null && infoFragment.isAdded() && !infoFragment.checkInf()) {
            return;
        }
        showLoading(null);
        // Passes !isEdit, so a recipe opened from "SmartRecipesFrg" goes up with false and a newly
        // made one with true.
        CreateRecipesManage.getInstance().updateRecipes(!isEdit, recipesBean, new CreateRecipesManage.UpdateRecipesResponse() {
            @Override
            public void onSuccess() {
                hideWaitingDialog();
                // When editing, the draft cache is left alone, because the recipe did not come
                // from it.
                if (!isEdit) {
                    CreateRecipesManage.getInstance().deleteRecipesCache();
                }
                Intent intent = new Intent(C2CreateRecInformationActivity2.this, CreateRecComlpeteActivity.class);
                intent.putExtra("RECIPES_BEAN", recipesBean);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError() {
                hideWaitingDialog();
                showDialogWithTips(getString(R.string.upload_recipes_fail));
            }
        });
    }

    void saveDraft() {
        hideKeyboard();
        collect();
        // Stores the collected recipe as the current one and caches it under the information-page
        // constant, then closes without uploading.
        CreateRecipesManage.getInstance().setCurRecipesBean(recipesBean);
        CreateRecipesManage.getInstance().saveRecipesCache(FotileConstants.C2CreateRecInformation);
        finish();
    }
}
