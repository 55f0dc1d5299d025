/*
 * One RecipesBean is shared by every list row and by the picture actions. When none is passed it
 * is filled with empty defaults. The rows and actions write into it and set its change flag. A
 * picked picture goes through copyToCache, then CompressPicFunc on an io thread, then an Action1
 * on the main thread. publish checks for a name and an uploaded cover before sending.
 * onBackPressed saves a draft when the flag is set and closes only when the draft reply arrives.
 */
package com.fq.android.fangtai.view.recipe.normal.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.Properties;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.SPUtils;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.utils.UpLoadSuccessDialog;
import com.fq.android.fangtai.view.adapter.base.BaseDateForAdapter;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.base.BaseActivity;
import com.fq.android.fangtai.view.recipe.normal.adapter.RecipeUpLoadAdapter;
import com.fq.android.fangtai.view.recipe.normal.bean.TabBean;
import com.google.gson.Gson;
import com.linchaolong.android.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Writes or edits a recipe for the community and uploads it (MIntentUtil.openRecipeUploadActivity:
 * the recipe in "recipe_upload_editor", its draft id in "recipe_draft_id"). The list holds the
 * cover, the full-screen picture, the story, ingredients, steps, labels, the cooking facts and the
 * preview; pictures are compressed and uploaded as soon as they are picked. Leaving with changes
 * keeps the recipe as a draft; "publish" uploads it (UploadRecipeCallback).
 */
public class RecipeUpLoadActivity extends BaseActivity {

    /** What the picked picture is for: 1 the cover, 2 a new step. */
    public int type;
    /**
     * 0 means the recipe did not come from a draft; any other value is the draft to update on
     * leaving.
     */
    public int draftId;
    /**
     * Shared with the adapter rows and the picture actions, which read and change it directly.
     */
    public RecipesBean recipesBean;
    public RecipeUpLoadAdapter adapter;
    public UpLoadSuccessDialog successDialog;
    /**
     * Labels read from stored preferences under "RecipeTab"; if that is absent or has no list, it
     * is an empty list.
     */
    public TabBean tab;

    private final ImagePicker imagePicker = new ImagePicker();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_upload;
    }

    @Override
    public void initIntentData() {
        recipesBean = getIntent().getParcelableExtra("recipe_upload_editor");
        draftId = getIntent().getIntExtra("recipe_draft_id", 0);
        // With no recipe passed, the editor starts a new ordinary recipe.
        if (recipesBean == null) {
            recipesBean = new RecipesBean();
            recipesBean.setType(RecipesBean.RECIPE_TYPE_NORMAL);
        }
        // Properties, labels, steps and ingredients get empty values, so rows and listeners can
        // add to them without null checks.
        if (recipesBean.getProperties() == null) {
            recipesBean.setProperties(new Properties());
        }
        if (recipesBean.getProperties().getlabel() == null) {
            recipesBean.getProperties().setlabel(new ArrayList<String>());
        }
        if (recipesBean.getCooking_steps() == null) {
            recipesBean.setCooking_steps(new ArrayList<CookingStep>());
        }
        if (recipesBean.getMajor_ingredients() == null) {
            recipesBean.setMajor_ingredients(new ArrayList<MajorIngredients>());
        }
        // Gson returns null when the stored string is empty or absent, which the next check
        // covers.
        tab = new Gson().fromJson(SPUtils.getInstance().getString("RecipeTab"), TabBean.class);
        if (tab == null || tab.getTab() == null) {
            tab = new TabBean(new ArrayList<String>());
        }
        // Cleared last, so filling in defaults doesn't count as an edit and leaving right away
        // saves no draft.
        recipesBean.setChange(false);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcy_recipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecipeUpLoadAdapter(this);
        // Row order is fixed. The cover row must stay first because the cover actions and
        // callbacks refresh item 0.
        int[] rows = {RecipeUpLoadAdapter.TYPE_TOP, RecipeUpLoadAdapter.TYPE_PORTRAIT_TOP_PIC,
                RecipeUpLoadAdapter.TYPE_STORE, RecipeUpLoadAdapter.TYPE_FOOD, RecipeUpLoadAdapter.TYPE_STEP,
                RecipeUpLoadAdapter.TYPE_TAB, RecipeUpLoadAdapter.TYPE_ATTENTION, RecipeUpLoadAdapter.TYPE_PREVIEW};
        List<BaseDateForAdapter<RecipesBean>> data = new ArrayList<>();
        for (int row : rows) {
            // Each row holds the same recipesBean instance, so an edit in one row is seen by every
            // other row.
            data.add(new BaseDateForAdapter<>(row, recipesBean));
        }
        adapter.setData(data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initActionBar() {
    }

    /**
     * Uses adapter, which initView creates, so it must run after initView.
     */
    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        adapter.setRecipeUploadCallBack(new RecipeUpLoadAdapter.RecipeUploadCallBack() {
            @Override
            public void chooseBigPic() {
                // The full-screen picture goes to SecondImageAction, and type is left as it is.
                pick(new SecondImageAction(RecipeUpLoadActivity.this));
            }
        });
        adapter.setOnItemClickListener(new MultipleRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onViewClick(View view, BaseViewHolder holder, int position, Object obj) {
                int id = view.getId();
                if (id == R.id.rl_top) {
                    // type is set before the picker opens, so it says what the picture is for when
                    // the compressed path arrives.
                    type = 1;
                    pick(new ActivityResultAction(RecipeUpLoadActivity.this));
                } else if (id == R.id.iv_reload_top) {
                    // Sends the current cover path through CoverImageAction again, which stores it
                    // in slot 0 and starts a new upload.
                    reupload(new CoverImageAction(RecipeUpLoadActivity.this));
                } else if (id == R.id.ll_add_repice_step) {
                    type = 2;
                    pick(new ActivityResultAction(RecipeUpLoadActivity.this));
                } else if (id == R.id.ll_add_material) {
                    // Adds an empty ingredient, marks the recipe changed and redraws only the
                    // clicked row.
                    recipesBean.getMajor_ingredients().add(new MajorIngredients("", ""));
                    recipesBean.setChange(true);
                    adapter.notifyItemChanged(position);
                } else if (id == R.id.tv_perview) {
                    MIntentUtil.openMenuPreActivity(RecipeUpLoadActivity.this, null, recipesBean, draftId, 0, 0);
                }
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void getDataFromNetWork(HttpResult httpResult) {
        // The only call this screen waits for is the draft save from onBackPressed, so its reply,
        // success or error, closes the screen.
        if ("save_recipe_draft".equals(httpResult.getApiNo())) {
            finish();
        }
    }

    @Override
    public void getErrorFormNetWork(HttpResult httpResult) {
        if ("save_recipe_draft".equals(httpResult.getApiNo())) {
            finish();
        }
    }

    /**
     * Picks a picture, copies it into the app's cache, compresses it there and hands its path on.
     */
    private void pick(final Action1<String> action) {
        // No cropping step, so the picker's result goes straight to the callback.
        imagePicker.setCropImage(false);
        imagePicker.startChooser(this, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                // The picked Uri is copied to a plain file first, so compression works on a file
                // path; null means the copy failed.
                String path = copyToCache(imageUri);
                if (path == null) {
                    ToastUtils.getInstance().showShortToast(RecipeUpLoadActivity.this, "图片异常");
                    return;
                }
                // Compression runs on an io thread, and the result or the error toast comes back
                // on the main thread.
                Observable.just(path).map(CompressPicFunc.INSTANCE).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(action, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtils.getInstance().showShortToast(RecipeUpLoadActivity.this, "图片异常");
                            }
                        });
            }
        });
    }

    /** Uploads the cover again after a failed upload. */
    private void reupload(Action1<String> action) {
        // Does nothing when there is no cover path to send again.
        if (recipesBean.getImages() != null && recipesBean.getImages().size() > 0) {
            action.call(recipesBean.getImages().get(0));
        }
    }

    private String copyToCache(Uri uri) {
        // A timestamped name in the cache directory keeps each pick in its own file.
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams on every path; openInputStream can return null,
        // which counts as failure.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB blocks until read returns no more bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's chooser answers through this activity's results, so they are handed to it
        // to reach onPickImage.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * A failed picture upload needs a fresh login.
     */
    public void login() {
        MIntentUtil.getUserIdOrOnLogin(this);
    }

    private void publish() {
        // A recipe needs a name before it can be sent.
        if (TextUtils.isEmpty(recipesBean.getName())) {
            ToastUtils.getInstance().showShortToast(this, getString(R.string.recipes_name_empty_tips));
            return;
        }
        // The cover must be uploaded. imageType 0 means CoverUploadCallback succeeded, 1 means
        // still uploading, 2 means failed, and each of 1 and 2 blocks publishing.
        if (recipesBean.getImages() == null || recipesBean.getImages().isEmpty() || recipesBean.getImageType() != 0) {
            ToastUtils.getInstance().showShortToast(this, getString(R.string.upload_cover_tips));
            return;
        }
        // Disabling the button and showing the progress bar keep a second tap from sending the
        // recipe twice.
        findViewById(R.id.tv_manage).setEnabled(false);
        ((ProgressBar) findViewById(R.id.pb_load)).setVisibility(View.VISIBLE);
        recipesBean.setStatus(0);
        // A recipe with no _id is new and goes to saveRecipes; one with an id goes to
        // newSaveRecipes.
        if (TextUtils.isEmpty(recipesBean.get_id())) {
            CoreHttpApi.saveRecipes(recipesBean, new UploadRecipeCallback(this));
        } else {
            CoreHttpApi.newSaveRecipes(recipesBean, new UploadRecipeCallback(this));
        }
    }

    /**
     * Leaving with changes keeps the recipe as a draft (a new one, or the one it came from).
     */
    @Override
    public void onBackPressed() {
        // An unchanged recipe leaves at once with no draft saved.
        if (!recipesBean.isChange()) {
            super.onBackPressed();
            return;
        }
        // The whole bean becomes the draft content, which RecipeDraftActivity parses back into a
        // RecipesBean.
        String content = new Gson().toJson(recipesBean);
        // A recipe opened from a draft updates that draft; any other recipe is saved as a new
        // draft for the user.
        if (draftId != 0) {
            CoreHttpApi.upDataMyRecipeDraft(draftId, content);
        } else {
            // The screen stays open until the save_recipe_draft reply, success or error, finishes
            // it; the button is disabled until then.
            CoreHttpApi.saveMyRecipeDraft(userId, content);
        }
        ((TextView) findViewById(R.id.tv_manage)).setEnabled(false);
    }
}
