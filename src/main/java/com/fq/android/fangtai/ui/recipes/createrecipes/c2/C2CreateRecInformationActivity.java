/*
 * Edits the descriptive fields of the C2 recipe being made, on a single page, and uploads it.
 * initDeviceData copies the ingredients, steps and labels of the shared recipe into local lists,
 * and the adapters and child screens work on those lists. The recipe itself is written only in
 * finishUploadRecipe, which checks the name and ingredients, copies every field and list back, and
 * calls updateRecipes with true. Ingredients and labels return through onActivityResult and are
 * told apart by result code. The cover goes from an album pick through a crop.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.MaterialBean;
import com.fq.android.fangtai.data.recipes.Properties;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecComlpeteActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecLabeActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecMaterialActivity;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

/**
 * The information of a smart recipe recorded on a C2 device, on one page (a draft kept at this
 * step opens here): cover picture, name and description, difficulty and time, ingredients,
 * steps, tips and labels. "Finish" uploads the recipe.
 */
public class C2CreateRecInformationActivity extends BaseActivity {

    /**
     * onActivityResult compares these first two against resultCode, not requestCode, because both
     * child screens are started with request code 0. MAJORINGREDIENTS_RESULT is also sent to the
     * ingredient screen as ACTIVITY_TYPE.
     */
    private static final int MAJORINGREDIENTS_RESULT = 3002;
    private static final int LABELS_RESULT = 3003;
    /**
     * onActivityResult compares these against requestCode, and only when the result is RESULT_OK.
     */
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CROP = 2;

    TitleBar titleBar;
    ImageView mainCoverImg;
    View maddfirst;
    View maddtwo;
    EditText recipeNameDesc;
    EditText recipeDescContent;
    TextView difficultyText;
    TextView timeText;
    View addMoreMaterial;
    View addMoreSetup;
    EditText skillView;
    View fgtEditroughlyLabel;
    TagCloudView tagCloudView;
    View popupItem;
    RecyclerView materialRecycleView;
    RecyclerView setUpRecycleview;
    View finishBt;
    View cookingDataLayout;

    private RecipesBean recipesBean;
    /**
     * Working copies that the page edits. The recipe does not see them until finishUploadRecipe
     * copies them in.
     */
    private final ArrayList<MajorIngredients> majorIngredientses = new ArrayList<>();
    private final List<CookingStep> cookingSteps = new ArrayList<>();
    private final ArrayList<String> labels = new ArrayList<>();
    private CommonAdapter<MajorIngredients> materialAdapter;
    private CommonAdapter<CookingStep> stepAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_create_rec_information;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        recipesBean = C2CreateRecActivity.currentRecipe();
        // Creates the properties when missing, so the later getProperties calls in initView and
        // finishUploadRecipe always find an object.
        if (recipesBean.getProperties() == null) {
            recipesBean.setProperties(new Properties());
        }
        if (recipesBean.getMajor_ingredients() != null) {
            majorIngredientses.addAll(recipesBean.getMajor_ingredients());
        }
        if (recipesBean.getCooking_steps() != null) {
            cookingSteps.addAll(recipesBean.getCooking_steps());
        }
        // Copies labels only when present. A recipe without labels starts with an empty tag cloud.
        if (recipesBean.getProperties().getlabel() != null) {
            labels.addAll(recipesBean.getProperties().getlabel());
        }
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
        recipeNameDesc.setText(recipesBean.getName());
        recipeDescContent.setText(recipesBean.getInstructions());
        difficultyText.setText(recipesBean.getProperties().getDifficulty());
        timeText.setText(recipesBean.getProperties().getCooking_time());
        skillView.setText(recipesBean.getTips());
        // Shows only the first image as the cover, and only when the list is present and not
        // empty.
        if (recipesBean.getImages() != null && recipesBean.getImages().size() > 0) {
            Glide.with(this).load(recipesBean.getImages().get(0)).into(mainCoverImg);
        }
        materialAdapter = new CommonAdapter<MajorIngredients>(R.layout.item_c2_create_rec_material, majorIngredientses) {
            @Override
            public void convert(RecyclerViewHolder holder, MajorIngredients ingredients, int position) {
                holder.setText(R.id.material_left, ingredients.getName());
                holder.setText(R.id.material_right, ingredients.getUnit());
            }
        };
        materialRecycleView.setLayoutManager(new LinearLayoutManager(this));
        materialRecycleView.setAdapter(materialAdapter);
        stepAdapter = new CommonAdapter<CookingStep>(R.layout.item_c2_create_rec_step, cookingSteps) {
            @Override
            public void convert(RecyclerViewHolder holder, final CookingStep step, int position) {
                holder.setText(R.id.setup_index, String.valueOf(position + 1));
                EditText explain = holder.getView(R.id.setup_explain);
                explain.setText(step.getDescription());
                // A step's description is stored only when its field loses focus. That is why
                // finishUploadRecipe clears focus on the list first, so the text still being typed
                // is kept.
                explain.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            step.setDescription(((EditText) v).getText().toString());
                        }
                    }
                });
            }
        };
        setUpRecycleview.setLayoutManager(new LinearLayoutManager(this));
        setUpRecycleview.setAdapter(stepAdapter);
        showMaterials();
        showLabels();
    }

    @Override
    protected void initData() {
    }

    private void showMaterials() {
        boolean any = majorIngredientses.size() > 0;
        // With no ingredients only the first add entry shows. Otherwise the second entry and the
        // list show.
        maddfirst.setVisibility(any ? View.GONE : View.VISIBLE);
        maddtwo.setVisibility(any ? View.VISIBLE : View.GONE);
        materialRecycleView.setVisibility(any ? View.VISIBLE : View.GONE);
        materialAdapter.notifyDataSetChanged();
    }

    private void showLabels() {
        tagCloudView.setTags(labels);
        tagCloudView.setVisibility(labels.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Lists a string array in a dialog and writes the chosen item into target only. The recipe
     * takes that text from the view in finishUploadRecipe.
     */
    private void choose(int arrayId, final TextView target) {
        hideKeyboard();
        final String[] items = getResources().getStringArray(arrayId);
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target.setText(items[which]);
            }
        }).show();
    }

    void clickDifficulty() {
        choose(R.array.array_recipes_difficult, difficultyText);
    }

    void clickTime() {
        choose(R.array.array_recipes_time, timeText);
    }

    void clickAddOne() {
        clickAddMain();
    }

    void clickAddMain() {
        hideKeyboard();
        Intent intent = new Intent(this, CreateRecMaterialActivity.class);
        intent.putExtra("ACTIVITY_TYPE", MAJORINGREDIENTS_RESULT);
        // Passes the current local list so the ingredient screen starts from what is already
        // chosen.
        intent.putExtra("data", majorIngredientses);
        startActivityForResult(intent, 0);
    }

    /**
     * Empties only the local list. The recipe keeps its old ingredients until finishUploadRecipe
     * copies this list in.
     */
    void clearMaterial() {
        majorIngredientses.clear();
        showMaterials();
    }

    void addMoreSetUp() {
        // Allows at most 30 steps. At 30, a tip dialog shows and no step is added.
        if (cookingSteps.size() >= 30) {
            showDialogWithTips(getString(R.string.recipes_full_setup));
            return;
        }
        // The new step gets the current size as its first argument, so the first step added gets
        // 0, the next 1, and so on.
        cookingSteps.add(new CookingStep(cookingSteps.size(), "", null, "0"));
        stepAdapter.notifyDataSetChanged();
    }

    void clickLabel() {
        hideKeyboard();
        Intent intent = new Intent(this, CreateRecLabeActivity.class);
        intent.putExtra("data", labels);
        startActivityForResult(intent, 0);
    }

    void mainPhoto() {
        PhotoUtil.initInstance(this, null, 0).openPhotos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned ingredient list replaces the whole local list, with each MaterialBean turned
        // into its MajorIngredients. A null list leaves it empty.
        if (resultCode == MAJORINGREDIENTS_RESULT && data != null) {
            ArrayList<MaterialBean> materials = data.getParcelableArrayListExtra("data");
            majorIngredientses.clear();
            if (materials != null) {
                for (MaterialBean material : materials) {
                    majorIngredientses.add(material.getMajorIngredients());
                }
            }
            showMaterials();
        } else if (resultCode == LABELS_RESULT && data != null) {
            labels.clear();
            // Returned labels replace the local list. A missing list leaves it empty.
            if (data.getStringArrayListExtra("data") != null) {
                labels.addAll(data.getStringArrayListExtra("data"));
            }
            showLabels();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            try {
                PhotoUtil.getInstance().cropImageUri(data.getData(), "CROP_TYPE_ALBUM");
            } catch (Exception e) {
                e.printStackTrace();
                showDialogWithTips("图片裁剪失败");
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CROP && PhotoUtil.getInstance().getPhotoUri() != null) {
            String path = PhotoUtil.getInstance().getPhotoUri().getPath();
            List<String> images = new ArrayList<>();
            images.add(path);
            recipesBean.setImages(images);
            Glide.with(this).load(path).into(mainCoverImg);
        }
    }

    void finishUploadRecipe() {
        hideKeyboard();
        // Clears the step list's focus so the focus listeners store the description being edited
        // before the steps are copied.
        setUpRecycleview.clearFocus();
        String name = recipeNameDesc.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces counts as empty and blocks the
        // upload.
        if (TextUtils.isEmpty(name)) {
            showDialogWithTips(getString(R.string.recipes_name_empty_tips));
            return;
        }
        // Without at least one ingredient, a tip dialog shows and nothing is written to the
        // recipe.
        if (majorIngredientses.size() == 0) {
            showDialogWithTips("缺少食材");
            return;
        }
        recipesBean.setName(name);
        recipesBean.setInstructions(recipeDescContent.getText().toString().trim());
        recipesBean.setTips(skillView.getText().toString().trim());
        recipesBean.getProperties().setDifficulty(difficultyText.getText().toString());
        recipesBean.getProperties().setCooking_time(timeText.getText().toString());
        // Passes copies of the local lists, so later edits on this page do not change the recipe
        // that was sent.
        recipesBean.getProperties().setlabel(new ArrayList<>(labels));
        recipesBean.setMajor_ingredients(new ArrayList<>(majorIngredientses));
        recipesBean.setCooking_steps(new ArrayList<>(cookingSteps));
        showLoading(null);
        // Passes true, the same value C2CreateRecInformationActivity2 passes when it is not
        // editing an existing recipe.
        CreateRecipesManage.getInstance().updateRecipes(true, recipesBean, new CreateRecipesManage.UpdateRecipesResponse() {
            @Override
            public void onSuccess() {
                hideWaitingDialog();
                // The cached draft is deleted only after success. On error the recipe keeps the
                // written fields, so a retry sends the same data.
                CreateRecipesManage.getInstance().deleteRecipesCache();
                Intent intent = new Intent(C2CreateRecInformationActivity.this, CreateRecComlpeteActivity.class);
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
}
