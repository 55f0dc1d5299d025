/*
 * Screen that chooses whether the current RecipesBean from CreateRecipesManage is an ordinary or a
 * smart recipe. initDeviceData fetches the bean, and initView needs it because the selection
 * handlers write the type straight into it. The right title button depends on the inherited
 * modeType. With modeType 0 it resets the bean's content and moves on to the device step. Any
 * other modeType uploads the bean through updateRecipes and closes on success. Back closes the
 * screen and deletes the recipe cache only when isCreate is set.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.Properties;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class CreateRecSelectTypeAcivity extends BaseCreateRecActivity {

    @Bind(R.id.act_selecttype_title)
    TitleBar titleBar;
    @Bind(R.id.recipes_type_ordinary)
    TextView recipesTypeOrdinary;
    @Bind(R.id.recipes_type_smart)
    TextView recipesTypeSmart;
    @Bind(R.id.add_type_text)
    TextView bottomTips;

    /**
     * Must be set in initDeviceData before initView runs, because ordinary and smart call setType
     * on it.
     */
    private RecipesBean recipesBean;

    @Override
    protected int initContentView() {
        return R.layout.act_selecttype;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        recipesBean = CreateRecipesManage.getInstance().getCurRecipesBean();
    }

    @Override
    protected void initView() {
        // For example, a stored type of 3 selects smart, which rewrites it to 2. Any type other
        // than 2 or 3, including 0, selects ordinary and becomes 1.
        if (recipesBean.getType() == 2 || recipesBean.getType() == 3) {
            smart();
        } else {
            ordinary();
        }
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        // The label follows modeType: 0 shows Next, and any other value shows Complete.
        if (modeType == 0) {
            titleBar.getRightText().setText(getString(R.string.next));
        } else {
            titleBar.getRightText().setText(getString(R.string.complete));
        }
        // The title is a hard-coded literal, not a string resource.
        titleBar.getCenterText().setText("创建菜谱");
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
                // In modeType 0 the name, instructions, tips, labels, ingredients, steps, images,
                // devices and pid are all emptied before the cache is saved and the device step
                // opens. The type chosen here is left unchanged.
                if (modeType == 0) {
                    recipesBean.setName("");
                    recipesBean.setInstructions("");
                    recipesBean.setTips("");
                    Properties properties = new Properties();
                    properties.setlabel(new ArrayList<>());
                    recipesBean.setProperties(properties);
                    recipesBean.setMajor_ingredients(new ArrayList<>());
                    recipesBean.setMinor_ingredients(new ArrayList<>());
                    recipesBean.setCooking_steps(new ArrayList<>());
                    recipesBean.setImages(new ArrayList<>());
                    recipesBean.setDevices(new ArrayList<>());
                    recipesBean.setPid(new ArrayList<>());
                    CreateRecipesManage.getInstance().saveRecipesCache(5);
                    startActivity(new Intent(CreateRecSelectTypeAcivity.this, CreateRecDeviceActivity.class));
                    finish();
                } else {
                    // Because the upload is asynchronous, each callback has to dismiss the waiting
                    // dialog itself.
                    showLoading(null);
                    CreateRecipesManage.getInstance().updateRecipes(isCreate, recipesBean, new CreateRecipesManage.UpdateRecipesResponse() {
                        @Override
                        public void onSuccess() {
                            hideWaitingDialog();
                            // On success the state is set, the cache is cleared and the screen
                            // closes. On error the screen stays open with a failure tip so the
                            // user can retry.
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
                // This runs right after either branch and does not wait for the upload result.
                hideKeyboard();
            }
        });
    }

    @OnClick(R.id.recipes_type_ordinary)
    void ordinary() {
        recipesTypeOrdinary.setSelected(true);
        recipesTypeSmart.setSelected(false);
        // The name of the ordinary type is formatted into the new_recipes_tips template.
        bottomTips.setText(getString(R.string.new_recipes_tips, getString(R.string.recipes_ordinary)));
        recipesBean.setType(1);
    }

    @OnClick(R.id.recipes_type_smart)
    void smart() {
        recipesTypeOrdinary.setSelected(false);
        recipesTypeSmart.setSelected(true);
        bottomTips.setText(getString(R.string.new_smart_recipes_tips));
        // Choosing smart always stores type 2, so an incoming type of 3 is not kept.
        recipesBean.setType(2);
    }

    @Override
    public void onBackPressed() {
        // The screen closes first, and the cache is deleted only when isCreate is set, so a cache
        // for a recipe that is not being created is kept.
        finish();
        if (isCreate) {
            CreateRecipesManage.getInstance().deleteRecipesCache();
        }
    }
}
