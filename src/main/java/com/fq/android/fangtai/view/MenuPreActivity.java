/*
 * Fills a read-only preview from one of two intent extras. A parcelable RecipesBean takes
 * precedence; the serializable MenuInfoBean is read only when that is absent. Both paths collect
 * ingredient lines through line() and numbered steps into StringBuilders, trimmed before display.
 * The cover is the first image, loaded as a local file URI when the path exists on disk, otherwise
 * passed to Glide as given. The draft id and status extras are only stored and exposed through the
 * getters.
 */
package com.fq.android.fangtai.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuInfoBean;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.MinorIngredients;
import com.fq.android.fangtai.data.recipes.RecipesBean;

import java.io.File;
import java.util.List;

/**
 * Previews a recipe being written, as its readers will see it (MIntentUtil.openMenuPreActivity,
 * from RecipeUpLoadActivity's "preview"): the cover, name, text, ingredients and steps of the
 * RecipesBean in "recipes_bean_key", or, when that is absent, of the MenuInfoBean in
 * "menu_pre_info_key". "recipes_draft_id" and "recipes_status" are kept for the result. Nothing is
 * sent; back closes the screen with RESULT_CANCELED.
 */
public class MenuPreActivity extends BaseActivity {

    /**
     * 0 when the extra is absent; the same default applies to mStatus.
     */
    private int mDraftId;
    private int mStatus;

    @Override
    protected int initContentView() {
        return R.layout.activity_menu_pre;
    }

    @Override
    protected void initView() {
        mDraftId = getIntent().getIntExtra("recipes_draft_id", 0);
        mStatus = getIntent().getIntExtra("recipes_status", 0);
        findViewById(R.id.menu_pre_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reports RESULT_CANCELED to the caller.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        TextView nameTv = (TextView) findViewById(R.id.menu_pre_name_tv);
        TextView descTv = (TextView) findViewById(R.id.menu_pre_desc_tv);
        TextView materialsTv = (TextView) findViewById(R.id.menu_pre_materials_tv);
        TextView stepsTv = (TextView) findViewById(R.id.menu_pre_steps_tv);
        ImageView coverIv = (ImageView) findViewById(R.id.menu_pre_cover_iv);

        RecipesBean recipe = getIntent().getParcelableExtra("recipes_bean_key");
        // Stays null unless the chosen source has a first image, in which case no cover load is
        // started.
        String cover = null;
        StringBuilder materials = new StringBuilder();
        StringBuilder steps = new StringBuilder();
        if (recipe != null) {
            nameTv.setText(recipe.getName());
            descTv.setText(recipe.getInstructions());
            if (recipe.getImages() != null && !recipe.getImages().isEmpty()) {
                cover = recipe.getImages().get(0);
            }
            // Major ingredients are listed before minor ones, in one text block.
            if (recipe.getMajor_ingredients() != null) {
                for (MajorIngredients m : recipe.getMajor_ingredients()) {
                    line(materials, m.getName(), m.getUnit());
                }
            }
            if (recipe.getMinor_ingredients() != null) {
                for (MinorIngredients m : recipe.getMinor_ingredients()) {
                    line(materials, m.getName(), m.getUnit());
                }
            }
            List<CookingStep> list = recipe.getCooking_steps();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Steps are numbered from 1 in list order: descriptions "Wash" and null give
                    // "1. Wash\n2. \n".
                    steps.append(i + 1).append(". ").append(nonNull(list.get(i).getDescription())).append('\n');
                }
            }
        } else {
            // Fallback source; a missing extra gives null, and then every view keeps its layout
            // default.
            MenuInfoBean info = (MenuInfoBean) getIntent().getSerializableExtra("menu_pre_info_key");
            if (info != null && info.getData() != null) {
                MenuInfoBean.DataBean data = info.getData();
                if (data.getBasicInfo() != null) {
                    nameTv.setText(data.getBasicInfo().getName());
                    descTv.setText(data.getBasicInfo().getInstructions());
                    if (data.getBasicInfo().getImages() != null && !data.getBasicInfo().getImages().isEmpty()) {
                        cover = data.getBasicInfo().getImages().get(0);
                    }
                }
                if (data.getMaterialsList() != null) {
                    for (MenuInfoBean.DataBean.MaterialsListBean group : data.getMaterialsList()) {
                        // A group whose list is null is skipped; the other groups are still
                        // listed.
                        if (group.getList() == null) {
                            continue;
                        }
                        for (MenuInfoBean.DataBean.MaterialsListBean.ListBean m : group.getList()) {
                            line(materials, m.getName(), m.getUnit());
                        }
                    }
                }
                if (data.getMenuSteps() != null) {
                    for (int i = 0; i < data.getMenuSteps().size(); i++) {
                        steps.append(i + 1).append(". ").append(nonNull(data.getMenuSteps().get(i).getDescription())).append('\n');
                    }
                }
            }
        }
        // trim removes the newline after the last line.
        materialsTv.setText(materials.toString().trim());
        stepsTv.setText(steps.toString().trim());
        if (!TextUtils.isEmpty(cover)) {
            // Example: a path like /a/b.jpg that exists is loaded as a file URI; a remote address
            // is no existing file and is passed unchanged.
            File local = new File(cover);
            Glide.with(this).load(local.exists() ? fileUri(local) : cover)
                    .placeholder(R.drawable.placeholder_menu_small_bg_icon)
                    .error(R.drawable.placeholder_menu_small_bg_icon)
                    .into(coverIv);
        }
    }

    /**
     * Turns the path into a file-scheme URI string for Glide.
     */
    private static String fileUri(File file) {
        return android.net.Uri.fromFile(file).toString();
    }

    /**
     * Appends "name  unit" plus a newline: "Egg" with "2" gives "Egg  2\n", and "Salt" with an
     * empty unit gives "Salt\n". An empty name adds nothing, even when a unit is set.
     */
    private static void line(StringBuilder out, String name, String unit) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        out.append(name);
        if (!TextUtils.isEmpty(unit)) {
            out.append("  ").append(unit);
        }
        out.append('\n');
    }

    /**
     * Keeps a null description from being appended as the text "null".
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public int getDraftId() {
        return mDraftId;
    }

    public int getStatus() {
        return mStatus;
    }

    @Override
    protected void initData() {
    }
}
