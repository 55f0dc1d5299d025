/*
 * Fragment for editing a new recipe's cover image, name, description, difficulty, cooking time and
 * main ingredients. Every edit is written straight into the hosting activity's recipe bean and its
 * majorIngredientses list. initData reads string arrays and seeds the ingredient list, and
 * initView fills the widgets from the bean and builds the ingredient adapter and three popups.
 * onDestroy undoes initView's EventBus registration. The cover flow runs through mainPhoto, the
 * photo popup's permission request and then onActivityResult, which saves the chosen image into
 * the bean. checkInf reports the first missing piece of the bean.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.MaterialBean;
import com.fq.android.fangtai.db.RecipesCache;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * The type argument is the hosting activity, whose majorIngredientses list and recipe bean hold
 * nearly all the state this fragment edits.
 */
public class C2CreateRecInfoFragment extends BaseFragment<C2CreateRecInformationActivity2> {
    /**
     * C2CreateRecInfoFragment$$ViewBinder assigns these fields directly, so they must not be
     * private. They become null again after unbind.
     */
    @Bind(R.id.recipe_main_cover)
    ImageView mainCoverImg;
    @Bind(R.id.first_add)
    LinearLayout     maddfirst;
    @Bind(R.id.two_add)
    LinearLayout     maddtwo;
    @Bind(R.id.recipename_desc)
    EditText                    recipeNameDesc;
    @Bind(R.id.recipe_desc_content)
    EditText                    recipeDescContent;
    @Bind(R.id.fgt_editroughly_difficulty_text)
    TextView                    difficultyText;
    @Bind(R.id.fgt_editroughly_time_text)
    TextView                    timeText;
    @Bind(R.id.add_more_material)
    TextView                    addMoreMaterial;
    @Bind(R.id.fgt_editroughly_item)
    View                        popupItem;
    @Bind(R.id.fgt_editroughly_usual_material)
    RecyclerView                materialRecycleView;
    private MyPopupWindow myPopupWindow;
    private CommonAdapter<MajorIngredients> majorIngredientsCommonAdapter;
    private CommonAdapter<CookingStep>      setupAdapter;
    public final static String TYPE_COOKING      = "TYPE_COOKING";
    public final static  String ARG_PAGE         = "ARG_PAGE";
    public final static  String RECINFORMATION   = "RECINFORMATION";
    private List<ImageTextBean> difficultList    = new ArrayList<>();
    private List<ImageTextBean> timeList         = new ArrayList<>();
    private boolean flagofflag                   = true;
    private boolean isClickDifficult             = false; // 难度是否已经点击过
    private boolean isClickTime                  = false;
    private boolean isClickFitNum                = false;
    private boolean isHadSendData                = true;
    private boolean isStartActivity              = false;
    private boolean ismovedChange                  = false;
    private int focusnum                         = 0;
    private boolean shouldSaveData = true;
    private RecipesCache recipesCache;
    //封面height
    private int coverImageH = 0;
    /**
     * onActivityResult compares this against the result code, not the request code. A result using
     * it must carry the new ingredient list under the extra key data.
     */
    public final static int MAJORINGREDIENTS_RESULT = 3002;
    public final static int LABELS_RESULT = 3003;
    /**
     * mainPhoto sets this to 0. The cover-saving branch of onActivityResult acts only while it is
     * 0.
     */
    private int OPEN_TYPE = 0;
    private MyPopupWindow difficultyWindow;
    private MyPopupWindow timeWindow;
    private int curPosition = 0;//当前操作选项
    /**
     * A new timestamp is stored here each time a photo option is picked, and it is handed to
     * PhotoUtil when the result code is 3.
     */
    String curPhotoName = "";
    private FotileDevice curFotileDevice;

    /**
     * The page number goes into the arguments bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static C2CreateRecInfoFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        C2CreateRecInfoFragment pageFragment = new C2CreateRecInfoFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.frg_createrec_info_point;
    }

    @Override
    protected void initData() {
        PhotoUtil.makeCamera();
        // Cover height is three quarters of the screen width left after a 30-unit scaled margin on
        // each side. For example, a 1080-pixel screen at one pixel per unit gives (1080 - 60) * 3
        // / 4 = 765 pixels. initView applies this value to the cover's layout params.
        coverImageH = (int) ((ScreenUtils.getScreenWidth(getContext()) - AutoUtils.getPercentWidth1px() * 30 * 2) * 3 / 4);
        recipesCache = CreateRecipesManage.getInstance().getRecipesCache();
        // Without a cache no device is looked up, and curFotileDevice stays null.
        if (recipesCache != null) {
            String mac = recipesCache.getSmartDeviceMac();
            curFotileDevice = FotileDevices.getInstance().getByMac(mac);
        }
        String[] difficultArray = getResources().getStringArray(R.array.array_recipes_difficult);
        difficultList.clear();
        // Each entry keeps its array index in msgInt, so entry i maps to msgInt i. The list is
        // cleared first so that a repeated initData call does not double it.
        for (int i = 0; i < difficultArray.length; i++) {
            ImageTextBean textBean = new ImageTextBean();
            textBean.setText(difficultArray[i]);
            textBean.setMsgInt(i);
            difficultList.add(textBean);
        }
        String[] timeArray = getResources().getStringArray(R.array.array_recipes_time);
        timeList.clear();
        // This is built the same way as the difficulty list: cleared first, and each entry keeps
        // its index.
        for (int i = 0; i < timeArray.length; i++) {
            ImageTextBean textBean = new ImageTextBean();
            textBean.setText(timeArray[i]);
            textBean.setMsgInt(i);
            timeList.add(textBean);
        }
        // The bean's ingredients are copied only while the activity's list is empty, so returning
        // to this fragment does not append them a second time.
        if (getCreatorActivity().majorIngredientses.size() == 0) {
            getCreatorActivity().majorIngredientses.addAll(getCreatorActivity().getRecipesBean().getMajor_ingredients());
        }
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        // The height from initData is set before any image loads, so the cover keeps its 3:4 box
        // even while empty.
        ViewGroup.LayoutParams layoutParams = mainCoverImg.getLayoutParams();
        layoutParams.height = coverImageH;
        mainCoverImg.setLayoutParams(layoutParams);
        if (getCreatorActivity().getRecipesBean().getImages() != null && getCreatorActivity().getRecipesBean().getImages().size() > 0) {
            String imagePath=getCreatorActivity().getRecipesBean().getImages().get(0);
            // A path containing http is treated as remote and drawn fit-center with rounded
            // corners of radius 10. Any other non-empty path is loaded as a local path and
            // center-cropped, which is the form onActivityResult stores.
            if(!TextUtils.isEmpty(imagePath)&&imagePath.contains("http")){
                Glide.with(getCreatorActivity()).load(getCreatorActivity().getRecipesBean().getImages().get(0))
                        .fitCenter()
                        .bitmapTransform(new RoundedCornersTransformation(getCreatorActivity(),10,0,RoundedCornersTransformation.CornerType.ALL))
                        .into(mainCoverImg);
            }else if(!TextUtils.isEmpty(imagePath)){
                Uri.parse(imagePath);
                Glide.with(getContext()).load(imagePath).transform(new
                        CenterCrop(getContext())).into(mainCoverImg);
            }

        }
        if (!TextUtils.isEmpty(getCreatorActivity().getRecipesBean().getName())) {
            recipeNameDesc.setText(getCreatorActivity().getRecipesBean().getName());
        } else {
            recipeNameDesc.setText("");
        }
        if (!TextUtils.isEmpty(getCreatorActivity().getRecipesBean().getInstructions())) {
            recipeDescContent.setText(getCreatorActivity().getRecipesBean().getInstructions());
        } else {
            recipeDescContent.setText("");
        }
        // An empty difficulty or cooking time only shows a default label. The bean keeps the empty
        // value until a popup choice writes one.
        if (!TextUtils.isEmpty(getCreatorActivity().getRecipesBean().getProperties().getDifficulty())) {
            difficultyText.setText(getCreatorActivity().getRecipesBean().getProperties().getDifficulty());
        } else {
            difficultyText.setText("简单");
        }
        if (!TextUtils.isEmpty(getCreatorActivity().getRecipesBean().getProperties().getCooking_time())) {
            // The label joins cooking_time and time_unit with no separator, unless cooking_time
            // already ends with the unit.
            String cookingTime = getCreatorActivity().getRecipesBean().getProperties().getCooking_time();
            String timeUnit = "" + getCreatorActivity().getRecipesBean().getProperties().getTime_unit();
            timeText.setText(!TextUtils.isEmpty(timeUnit) && cookingTime.endsWith(timeUnit) ? cookingTime : cookingTime + timeUnit);
        } else {
            timeText.setText("10-30分钟");
        }
        // The ingredient adapter must exist before any add, clear or delete handler calls
        // notifyDataSetChanged on it. The popups are built here, so the show methods normally find
        // them ready.
        initAddRecycler();
        initPhotoPopupWindow();
        initDifficultyPopupWindow();
        initTimePopupWindow();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView. The manager's stored response is also
        // cleared as the fragment goes away.
        EventBus.getDefault().unregister(this);
        CreateRecipesManage.getInstance().clearResponse();
    }

    /**
     * 照片选择
     **/
    @OnClick(R.id.recipe_main_cover_layout)
    void mainPhoto() {
        OPEN_TYPE = 0;

        // Any earlier PhotoUtil instance is cleared so that the next one is created with this
        // fragment.
        if (PhotoUtil.getInstance() != null) {
            PhotoUtil.clear();
        }
        PhotoUtil.initInstance(null, this,2);
        // The requested 1080 x 810 size has the same 3:4 ratio as the cover box, since 810 / 1080
        // = 0.75.
        PhotoUtil.getInstance().setPhotoSize(1080, 810);
        myPopupWindow.showAtLocation(mainCoverImg, Gravity.TOP, 0, 0);
    }

    @OnClick(R.id.fgt_editroughly_time_text)
    void clickTime() {
        getCreatorActivity().hideKeyboard();
        showTimePopupWindow(mainCoverImg);
    }

    @OnClick(R.id.fgt_editroughly_difficulty_text)
    void clickDifficulty() {
        getCreatorActivity().hideKeyboard();
        showDifficultyPopupWindow(mainCoverImg);
    }

    @OnClick(R.id.add_more_material)
    void clickAddMain() {
        getCreatorActivity().hideKeyboard();
        // The list is capped at 20 rows. With 19 rows an empty row is appended and shown, and with
        // 20 only the full-list tip appears. clickAddOne has the same body, so change both
        // together.
        if (getCreatorActivity().majorIngredientses.size() >= 20) {
            getCreatorActivity().showDialogWithTips(getString(R.string.recipes_full_materials), getString(R.string.i_get_it), null);
        } else {
            MajorIngredients majorIngredients = new MajorIngredients();
            getCreatorActivity().majorIngredientses.add(majorIngredients);
            // checkmajir switches the add buttons for the new row count before the adapter redraws
            // the rows.
            checkmajir();
            majorIngredientsCommonAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.first_add)
    void clickAddOne() {
        getCreatorActivity().hideKeyboard();
        if (getCreatorActivity().majorIngredientses.size() >= 20) {
            getCreatorActivity().showDialogWithTips(getString(R.string.recipes_full_materials), getString(R.string.i_get_it), null);
        } else {
            MajorIngredients majorIngredients = new MajorIngredients();
            getCreatorActivity().majorIngredientses.add(majorIngredients);
            checkmajir();
            majorIngredientsCommonAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.clear_material)
    void clearMaterial() {
        // Only the confirm button clears the list. Cancel just closes the dialog and keeps every
        // row.
        getCreatorActivity().showDialogWithTips(getString(R.string.delete_all_material_tips), getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCreatorActivity().hideTipsDialog();
            }
        }, getString(R.string.enter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared in place, so the bean and the adapter, which hold this same
                // instance, see it empty at once.
                getCreatorActivity().majorIngredientses.clear();
                checkmajir();
                majorIngredientsCommonAdapter.notifyDataSetChanged();
                getCreatorActivity().hideTipsDialog();
            }
        });

    }

    /**
     * 初始化主材料列表
     **/
    private void initAddRecycler() {
        // The bean is handed the activity's list itself, so rows added, edited or removed here are
        // the same ones checkInf later reads from the bean. Any ingredients the bean already had
        // were put into the activity's list by initData.
        if(getCreatorActivity().getRecipesBean().getMajor_ingredients()!=getCreatorActivity().majorIngredientses){
            getCreatorActivity().getRecipesBean().setMajor_ingredients(getCreatorActivity().majorIngredientses);
        }
        majorIngredientsCommonAdapter = new CommonAdapter<MajorIngredients>(R.layout.view_material, getCreatorActivity().majorIngredientses) {
            @Override
            public void convert(RecyclerViewHolder holder, MajorIngredients majorIngredients, final int position) {
                final EditText materialContent = holder.getView(R.id.material_left);
                final EditText materialQuantity = holder.getView(R.id.material_right);
                ImageView delIcon = holder.getView(R.id.del_icon);
                // A recycled row still carries the watchers of the ingredient it showed before.
                // They are removed before setText; otherwise filling in this row's text would fire
                // them and copy that text into the old position.
                Object oldNameWatcher = materialContent.getTag(R.id.material_left);
                if (oldNameWatcher instanceof TextWatcher) {
                    materialContent.removeTextChangedListener((TextWatcher) oldNameWatcher);
                }
                Object oldUnitWatcher = materialQuantity.getTag(R.id.material_right);
                if (oldUnitWatcher instanceof TextWatcher) {
                    materialQuantity.removeTextChangedListener((TextWatcher) oldUnitWatcher);
                }
                holder.setText(R.id.material_left, majorIngredients.getName());
                holder.setText(R.id.material_right, majorIngredients.getUnit());

                TextWatcher nameWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // position is fixed when the row is bound. The bounds test skips the write
                        // if the list has since shrunk to that size or less.
                        if (position != -1 && position < getCreatorActivity().majorIngredientses.size()) {
                            getCreatorActivity().majorIngredientses.get(position).setName(s.toString());
                        }

                    }
                };
                materialContent.addTextChangedListener(nameWatcher);
                // The watcher is stored in the view's tag under the view's own id, so the next
                // bind of this row can find and remove it.
                materialContent.setTag(R.id.material_left, nameWatcher);
                TextWatcher unitWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (position != -1 && position < getCreatorActivity().majorIngredientses.size()) {
                            getCreatorActivity().majorIngredientses.get(position).setUnit(s.toString());
                        }

                    }
                };
                materialQuantity.addTextChangedListener(unitWatcher);
                materialQuantity.setTag(R.id.material_right, unitWatcher);

                holder.getView(R.id.del_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCreatorActivity().hideKeyboard();
                        // Removal shifts every later row up by one. The full notifyDataSetChanged
                        // rebinds all rows, so their watchers and delete buttons capture the new
                        // positions. For example, after deleting index 1 of 3, the former index 2
                        // rebinds as index 1.
                        getCreatorActivity().majorIngredientses.remove(position);
                        checkmajir();
                        notifyDataSetChanged();
                    }
                });
            }
        };
        materialRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, added and removed rows are redrawn without animation.
        materialRecycleView.setItemAnimator(null);
        materialRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // The first row gets 20 dp above it and every row gets 20 dp below it, so three
                // rows show 20 dp at the top and 20 dp after each row.
                if (itemPosition == 0) {
                    outRect.top = ScreenUtils.dip2px(getCreatorActivity(), 20);
                }
                outRect.bottom = ScreenUtils.dip2px(getCreatorActivity(), 20);

            }
        });
        materialRecycleView.setAdapter(majorIngredientsCommonAdapter);
        // An empty list leaves the list view's visibility unchanged here. checkmajir and
        // updateMajorIngredientsUI change it later.
        if(getCreatorActivity().majorIngredientses.size()>0){
            materialRecycleView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置主材料结果
     *
     * @param materialBeens
     */
    private void updateMajorIngredientsUI(ArrayList<MaterialBean> materialBeens) {
        // The shared list is refilled in place rather than replaced, so it stays the same instance
        // the bean and the adapter hold. A null or empty result hides the list and leaves zero
        // rows.
        getCreatorActivity().majorIngredientses.clear();
        if (materialBeens != null && materialBeens.size() > 0) {
            materialRecycleView.setVisibility(View.VISIBLE);

            for (MaterialBean materialBean : materialBeens) {
                getCreatorActivity().majorIngredientses.add(materialBean.getMajorIngredients());
            }
        } else {
            materialRecycleView.setVisibility(View.GONE);
        }
        checkmajir();
        majorIngredientsCommonAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化拍照框
     **/
    private void initPhotoPopupWindow() {
        final List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.take_recipes_photo));
        strings.add(getString(R.string.photo_from));
        myPopupWindow = new MyPopupWindow(getCreatorActivity(), strings, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A new name is chosen on every pick, before any permission request.
                // onActivityResult passes it on when the result code is 3.
                curPhotoName = "" + System.currentTimeMillis();
                switch (position) {
                    case 0:
                        // Each option here only starts a permission request: camera plus
                        // storage-read for the first, storage-read alone for the second. The popup
                        // is dismissed after any pick, including a position that matches neither
                        // case.
                        PermissionGen.with(getCreatorActivity()).addRequestCode(100)
                                .permissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE).request();
                        break;
                    case 1:
                        PermissionGen.with(getCreatorActivity()).addRequestCode(200)
                                .permissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE).request();
                        break;
                }
                myPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches are tried in order. An ingredient result is recognised by its result code
        // alone. Any other result that is not cancelled and has code 3 or 4 goes to PhotoUtil
        // whatever the request code. Only after that does the request code choose the crop or save
        // step, and a cancelled result does nothing.
        if (resultCode == MAJORINGREDIENTS_RESULT && data != null) {
            ArrayList<MaterialBean> materialBeens = data.getParcelableArrayListExtra("data");
            updateMajorIngredientsUI(materialBeens);
        } else if (resultCode != Activity.RESULT_CANCELED) {
            if (resultCode == 3) {
                PhotoUtil.getInstance().doHandlerPhoto(curPhotoName);
            } else if (resultCode == 4) {
                PhotoUtil.getInstance().openPhotos();
            } else {
                switch (requestCode) {
                    case 0:
                        // Crop failures are printed and swallowed, so the cover stays unchanged.
                        try {
                            PhotoUtil.getInstance().cropImageUriByTakePhoto();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        // Only a returned URI is sent to crop; a missing one shows an image error
                        // toast.
                        if (data.getData() != null) {
                            try {
                                PhotoUtil.getInstance().cropImageUri(data.getData(), "CROP_TYPE_ALBUM");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(getCreatorActivity(), "图片异常", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2://保存封面图
                        // With OPEN_TYPE other than 0, this result is dropped.
                        if (OPEN_TYPE == 0) {
                            // The images list is emptied before the new path is added, so
                            // afterwards it holds only the new cover as its first entry, which
                            // initView and checkInf read.
                            getCreatorActivity().getRecipesBean().getImages().clear();
                            getCreatorActivity().getRecipesBean().getImages().add(PhotoUtil.getInstance().getPhotoUri().getPath());
                            Glide.with(getContext()).load(PhotoUtil.getInstance().getPhotoUri()).transform(new
                                    CenterCrop(getContext())).into(mainCoverImg);
                            mainCoverImg.setImageURI(PhotoUtil.getInstance().getPhotoUri());
                        }
                        break;
                }
            }
        }
    }

    protected void showDifficultyPopupWindow(View titleBar) {
        //自定义的方法 传入title的root布局名称
        if (difficultyWindow == null)
            initDifficultyPopupWindow();
        difficultyWindow.showAtLocation(titleBar, Gravity.TOP, 0, 0);
    }

    protected void initDifficultyPopupWindow() {
        final List<String> strings = new ArrayList<>();
        String[] difficultyArray = getResources().getStringArray(R.array.array_recipes_difficult);
        for (int i = 0; i < difficultyArray.length; i++) {
            strings.add(difficultyArray[i]);
        }
        difficultyWindow = new MyPopupWindow(getCreatorActivity(), strings, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The label is copied back from the text view into the bean, so the bean stores
                // exactly the array entry that was picked.
                difficultyText.setText(strings.get(position));
                getCreatorActivity().getRecipesBean().getProperties().setDifficulty(difficultyText.getText().toString());
                difficultyWindow.dismiss();
            }
        });
    }


    protected void showTimePopupWindow(View titleBar) {
        //自定义的方法 传入title的root布局名称
        if (timeWindow == null)
            initTimePopupWindow();
        timeWindow.showAtLocation(titleBar, Gravity.TOP, 0, 0);
    }

    protected void initTimePopupWindow() {
        final List<String> strings = new ArrayList<>();
        String[] timeArray = getResources().getStringArray(R.array.array_recipes_time);
        for (int i = 0; i < timeArray.length; i++) {
            strings.add(timeArray[i]);
        }
        timeWindow = new MyPopupWindow(getCreatorActivity(), strings, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                timeText.setText(strings.get(position));
                // The whole array entry is stored as cooking_time, and time_unit is left as it
                // was.
                getCreatorActivity().getRecipesBean().getProperties().setCooking_time(strings.get(position));
                timeWindow.dismiss();
            }
        });
    }

    public boolean checkInf() {
        // Checks run in a fixed order (cover, name, ingredients, then steps) and stop at the first
        // failure, which shows its own tip and returns false. For example, a bean with a cover, a
        // name and one ingredient whose unit is empty fails in the ingredient loop, and its steps
        // are never examined. Difficulty and time are not checked.
        if (getCreatorActivity().getRecipesBean().getImages() == null || getCreatorActivity().getRecipesBean().getImages().size() == 0) {
            getCreatorActivity().showDialogWithTips("缺少封面图");
            return false;
        }
        // A name made only of spaces passes this test.
        if (getCreatorActivity().getRecipesBean().getName() == null || getCreatorActivity().getRecipesBean().getName().equals("") ) {
            getCreatorActivity().showDialogWithTips("缺少菜品名称");
            return false;
        }
        if (getCreatorActivity().getRecipesBean().getMajor_ingredients() == null || getCreatorActivity().getRecipesBean().getMajor_ingredients().size() == 0) {
            getCreatorActivity().showDialogWithTips("缺少食材");
            return false;
        } else {
            for (MajorIngredients majorIngredients : getCreatorActivity().getRecipesBean().getMajor_ingredients()) {
                // Every ingredient needs both a non-empty name and a non-empty unit, and a null
                // entry counts as incomplete.
                if (majorIngredients == null || TextUtils.isEmpty(majorIngredients.getName()) || TextUtils.isEmpty(majorIngredients.getUnit())) {
                    getCreatorActivity().showDialogWithTips("食材不完整");
                    return false;
                }
            }
        }
        if (getCreatorActivity().getRecipesBean().getCooking_steps() == null || getCreatorActivity().getRecipesBean().getCooking_steps().size() == 0) {
            getCreatorActivity().showDialogWithTips("缺少烹饪步骤");
            return false;
        } else {
            for (CookingStep cookingStep : getCreatorActivity().getRecipesBean().getCooking_steps()) {
                // Only each step's description is required.
                if (cookingStep == null || TextUtils.isEmpty(cookingStep.getDescription())) {
                    getCreatorActivity().showDialogWithTips("步骤不完整");
                    return false;
                }
            }
        }
        return true;
    }

    public void checkmajir() {
        // When there are rows, the list is shown and the first add button is swapped for the
        // second. With no rows the buttons swap back, but the list's visibility is left as it was.
        if (getCreatorActivity().majorIngredientses != null && getCreatorActivity().majorIngredientses.size() > 0) {
            materialRecycleView.setVisibility(View.VISIBLE);
            maddfirst.setVisibility(View.GONE);
            maddtwo.setVisibility(View.VISIBLE);
        } else {
            maddfirst.setVisibility(View.VISIBLE);
            maddtwo.setVisibility(View.GONE);
        }
    }

    private boolean checkAutoEx() {
        boolean isDevice = false;
        try {
            if (((Device) getCreatorActivity().getRecipesBean().getDevices().get(0)).getAutoExec().getValue() != null) {
                isDevice = true;
            }
        } catch (Exception e) {

        }

        return isDevice;
    }
}
