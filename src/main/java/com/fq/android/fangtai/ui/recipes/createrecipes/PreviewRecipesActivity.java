/*
 * Shows a read-only preview of the recipe being created and lets the user jump to the screen that
 * edits one part of it. initDeviceData copies the current RecipesBean from the CreateRecipesManage
 * singleton into backing lists for ingredients, prepare steps, cooking steps and devices. initView
 * then calls updateUI, which fills the header views and builds or refreshes one RecyclerView
 * adapter per list. onRestart repeats both calls in that order, so changes made in an editor
 * screen appear on return. The title bar's right button opens an edit menu, and finish hands the
 * bean back as the activity result.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.DeviceImageTextBean;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.MaterialBean;
import com.fq.android.fangtai.data.recipes.MinorIngredients;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

/**
 * 预览界面
 */

public class PreviewRecipesActivity extends BaseActivity {

    @Bind(R.id.preview_titlebar)
    TitleBar titleBar;
    @Bind(R.id.preview_name)
    TextView recipesName;
    @Bind(R.id.preview_collapsing_image)
    ImageView collapsingImage;
    @Bind(R.id.preview_tag)
    TagCloudView tagCloudView;
    @Bind(R.id.preview_description)
    TextView recipesDetailsDescription;
    @Bind(R.id.preview_tips)
    TextView recipesDetailsTips;
    @Bind(R.id.preview_level)
    TextView recipesDetailsLevel;
    @Bind(R.id.preview_timer)
    TextView recipesDetailsTimer;
    //用料
    @Bind(R.id.preview_basket)
    RecyclerView basketRecycler;
    /**
     * Ingredient rows: all major ingredients first, then all minor ones, each wrapped in a
     * MaterialBean.
     */
    private List<MaterialBean> basketBeen;
    private CommonAdapter<MaterialBean> basketAdapter;
    // 步骤
    @Bind(R.id.preview_prepare_step_title)
    View prepareStepTitle;
    @Bind(R.id.preview_prepare_step_dottedlineview)
    View prepareStepLine;
    @Bind(R.id.preview_prepare_step)
    RecyclerView prepareStepRecycler;
    /**
     * Ready steps for the prepare section; when this list is empty, initStepView hides the
     * section's title, line and list.
     */
    private List<CookingStep> prepareStepBeen;
    private CommonAdapter<CookingStep> prepareStepAdapter;
    @Bind(R.id.preview_cook_step)
    RecyclerView cookStepRecycler;
    private List<CookingStep> cookStepBeen;
    private CommonAdapter<CookingStep> cookStepAdapter;
    // 厨具
    @Bind(R.id.preview_cooker)
    RecyclerView cookerRecycler;
    private List<DeviceImageTextBean> cookerBeen;
    private CommonAdapter<DeviceImageTextBean> cookerAdapter;
    /**
     * Pixel height applied to every step photo; it is computed in updateUI before the step
     * adapters bind any rows, and is 0 until then.
     */
    private int setUpImageHeight = 0;
    /**
     * Reloaded from CreateRecipesManage on each initDeviceData call and stored back there before
     * an editor screen is opened.
     */
    private RecipesBean recipesBean;
    /**
     * Edit menu, built on the first right-button tap and kept until onDestroy clears it.
     */
    private MyPopupWindow myPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Coming back from an editor reloads the bean, then redraws. The order matters because
     * updateUI reads recipesBean and the lists that initDeviceData fills.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initDeviceData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int initContentView() {
        return R.layout.act_preview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the menu and drops the reference so the destroyed activity is not held by it.
        if (myPopupWindow != null) {
            myPopupWindow.clear();
            myPopupWindow = null;
        }
    }

    /**
     * The default onBackPressed also ends in finish, so both the back key and the title bar's left
     * button return the bean.
     */
    @Override
    public void finish() {
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putParcelable("RECIPES_BEAN", recipesBean);
        i.putExtras(b);
        // The caller receives result code 19 with the current bean under the key RECIPES_BEAN.
        setResult(19, i);
        super.finish();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // The bean must be non-null here, since every loop below reads from it.
        recipesBean = CreateRecipesManage.getInstance().getCurRecipesBean();

        // Each list is kept and refilled in place rather than replaced, because the init*View
        // methods hand these same objects to their adapters only once, on first build.
        if (basketBeen == null)
            basketBeen = new ArrayList<>();
        basketBeen.clear();
        if (prepareStepBeen == null)
            prepareStepBeen = new ArrayList<>();
        prepareStepBeen.clear();
        if (cookStepBeen == null)
            cookStepBeen = new ArrayList<>();
        cookStepBeen.clear();

        // Major ingredients go in before minor ones, which fixes the row order in the ingredient
        // list.
        for (MajorIngredients beenBean : recipesBean.getMajor_ingredients()) {
            basketBeen.add(new MaterialBean(beenBean));
        }

        for (MinorIngredients beenBean : recipesBean.getMinor_ingredients()) {
            basketBeen.add(new MaterialBean(beenBean));
        }

        prepareStepBeen.clear();
        prepareStepBeen.addAll(recipesBean.getReady_steps());

        cookStepBeen.clear();
        cookStepBeen.addAll(recipesBean.getCooking_steps());

        if (cookerBeen == null)
            cookerBeen = new ArrayList<>();
        cookerBeen.clear();
        // A null device list simply leaves cookerBeen empty, so no cooker cells are drawn.
        if (recipesBean.getDevices() != null) {
            for (Device device : recipesBean.getDevices()) {
                DeviceImageTextBean bean = new DeviceImageTextBean();
                bean.setProductId(device.getId());
                bean.setText(device.getName());
                // The icon is chosen from the device id through FotileDevice.getSelectIcon, not
                // from the device name.
                bean.setImageId(FotileDevice.getSelectIcon(device.getId()));
                cookerBeen.add(bean);
            }
        }


    }

    @Override
    protected void initView() {
        updateUI();
    }

    @Override
    protected void initData() {

    }

    /**
     * Fills the header from recipesBean, then refreshes the four lists and wires the title bar
     * buttons. Running it again is harmless to the adapters, because each is built only once.
     */
    protected void updateUI() {
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getCenterText().setText(getString(R.string.recipes_preview));
        titleBar.getRightText().setText(getString(R.string.edit_text));
        recipesName.setText(recipesBean.getName());

        ViewGroup.LayoutParams params = collapsingImage.getLayoutParams();

        // The cover is sized to a 4:3 ratio of the screen width; for example, width 1080 gives
        // 1080*3/4 = 810 px. The multiplication comes before the integer division.
        params.height = ScreenUtils.getScreenWidth(this) * 3 / 4;

        collapsingImage.setLayoutParams(params);
        // The step photo height is the cover height minus the step list's horizontal padding; for
        // example, 810 - 30 - 30 = 750 px. The adapters read this value when binding rows, so it
        // is set before initStepView runs.
        setUpImageHeight = ScreenUtils.getScreenWidth(this) * 3 / 4 - cookStepRecycler.getPaddingLeft() - cookStepRecycler.getPaddingRight();

        // Both Glide caches are skipped, so the first image is read again on every call. A cover
        // replaced at the same path in the editor therefore shows its new content.
        if (recipesBean.getImages() != null && recipesBean.getImages().size() > 0)
            Glide.with(this).load(recipesBean.getImages().get(0))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.ic_load_pic_placeholder)
                    .centerCrop()
                    .into(collapsingImage);
        recipesDetailsDescription.setText(recipesBean.getInstructions());
        recipesDetailsTips.setText(recipesBean.getTips());
        // The difficulty value is appended directly after the localized label text.
        recipesDetailsLevel.setText(getString(R.string.recipes_difficulty) + recipesBean.getProperties().getDifficulty());
        recipesDetailsTimer.setText(recipesBean.getProperties().getCooking_time());
        // These run after setUpImageHeight is computed, so step rows bound by the notify calls get
        // the right photo height.
        initTagCloudView();
        initBasketView();
        initStepView();
        initCookerView();

        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupWindow();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the edit menu is showing, back closes only the menu. Otherwise back falls through
        // to finish, which returns the bean.
        if (myPopupWindow != null && myPopupWindow.isShowing())
            myPopupWindow.myDismiss();
        else
            super.onBackPressed();
    }

    private void initTagCloudView() {
        // The tags come from the recipe properties' label list.
        tagCloudView.setTags(recipesBean.getProperties().getlabel());
    }

    private void initBasketView() {
        // The adapter is created and attached once; later calls only notify it that basketBeen was
        // refilled.
        if (basketAdapter == null) {
            basketAdapter = new CommonAdapter<MaterialBean>(R.layout.part_recipes_details_basket, basketBeen) {
                @Override
                public void convert(RecyclerViewHolder holder, MaterialBean bean, int position) {
                    holder.setText(R.id.part_basket_food, bean.getEntity());
                    holder.setText(R.id.part_basket_dosage, bean.getQuantity());
                }
            };
            basketRecycler.setLayoutManager(new LinearLayoutManager(this));
            // Removing the item animator lets notifyDataSetChanged redraw the rows without change
            // animations.
            basketRecycler.setItemAnimator(null);
            basketRecycler.setAdapter(basketAdapter);
            basketRecycler.setNestedScrollingEnabled(false);
        }
        basketAdapter.notifyDataSetChanged();
    }

    private void initStepView() {
        // Both step adapters are built under this one check, so cookStepAdapter exists whenever
        // prepareStepAdapter does.
        if (prepareStepAdapter == null) {
            prepareStepAdapter = new CommonAdapter<CookingStep>(R.layout.part_recipes_details_step, prepareStepBeen) {
                @Override
                public void convert(RecyclerViewHolder holder, CookingStep bean, int position) {
                    ImageView imageView = (ImageView) holder.getView(R.id.step_typical_photo);
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // Each row's photo takes the shared height computed in updateUI. The height is
                    // reset on every bind, so recycled rows never keep a stale height.
                    params.height = setUpImageHeight;
                    imageView.setLayoutParams(params);
                    // The title combines the step's own index with the list size, for example
                    // index 2 with 5 rows gives step 2 of 5 in the string's format.
                    holder.setText(R.id.step_title, getString(R.string.recipes_details_step, bean.getIndex(), getItemCount()));
                    if (bean.getImages() != null && bean.getImages().size() > 0) {
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(PreviewRecipesActivity.this).load(bean.getImages().get(0))
                                .placeholder(R.mipmap.ic_load_pic_placeholder)
                                .centerCrop()
                                .into(imageView);
                    } else {
                        // Steps without images collapse the photo entirely, so no empty gap is
                        // left.
                        imageView.setVisibility(View.GONE);
                    }
                    holder.setText(R.id.step_cooking_method, bean.getDescription());
                    // Only the last row hides its divider, and INVISIBLE keeps its space; with 5
                    // rows, position 4 hides it and positions 0 to 3 show it.
                    holder.getView(R.id.step_divider).setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                }
            };
            prepareStepRecycler.setLayoutManager(new LinearLayoutManager(this));
            prepareStepRecycler.setItemAnimator(null);
            prepareStepRecycler.setAdapter(prepareStepAdapter);
            prepareStepRecycler.setNestedScrollingEnabled(false);

            // Same row layout and binding as the prepare adapter, but backed by cookStepBeen.
            cookStepAdapter = new CommonAdapter<CookingStep>(R.layout.part_recipes_details_step, cookStepBeen) {
                @Override
                public void convert(RecyclerViewHolder holder, CookingStep bean, int position) {
                    ImageView imageView = (ImageView) holder.getView(R.id.step_typical_photo);
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.height = setUpImageHeight;
                    imageView.setLayoutParams(params);
                    holder.setText(R.id.step_title, getString(R.string.recipes_details_step, bean.getIndex(), getItemCount()));
                    if (bean.getImages() != null && bean.getImages().size() > 0) {
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(PreviewRecipesActivity.this).load(bean.getImages().get(0))
                                .placeholder(R.mipmap.ic_load_pic_placeholder)
                                .centerCrop()
                                .into(imageView);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    holder.setText(R.id.step_cooking_method, bean.getDescription());
                    holder.getView(R.id.step_divider).setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                }
            };
            cookStepRecycler.setLayoutManager(new LinearLayoutManager(this));
            cookStepRecycler.setItemAnimator(null);
            cookStepRecycler.setAdapter(cookStepAdapter);
            cookStepRecycler.setNestedScrollingEnabled(false);
        }

        // An empty prepare list hides its title, dotted line and list together, so no bare header
        // is left; otherwise all three are shown again.
        if (prepareStepBeen.size() == 0) {
            prepareStepTitle.setVisibility(View.GONE);
            prepareStepLine.setVisibility(View.GONE);
            prepareStepRecycler.setVisibility(View.GONE);
        } else {
            prepareStepTitle.setVisibility(View.VISIBLE);
            prepareStepLine.setVisibility(View.VISIBLE);
            prepareStepRecycler.setVisibility(View.VISIBLE);
        }
        prepareStepAdapter.notifyDataSetChanged();
        cookStepAdapter.notifyDataSetChanged();
    }

    private void initCookerView() {
        if (cookerAdapter == null) {
            cookerAdapter = new CommonAdapter<DeviceImageTextBean>(R.layout.part_recipes_details_cooker, cookerBeen) {
                @Override
                public void convert(RecyclerViewHolder holder, DeviceImageTextBean bean, int position) {
                    holder.setImageResource(R.id.cooker_icon, bean.getImageId());
                    // The icon is always drawn in its selected state.
                    holder.getView(R.id.cooker_icon).setSelected(true);
                    holder.getView(R.id.cooker_offline).setVisibility(bean.isOffline() ? View.VISIBLE : View.GONE);
                    holder.setText(R.id.cooker_name, bean.getText());
                }

                // Empty override: tapping a cooker cell does nothing on this screen.
                @Override
                public void onItemClick(View v, int position, int viewType) {

                }
            };

            // Three cookers per row; for example, 4 devices give one row of 3 and one row of 1.
            cookerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            cookerRecycler.setItemAnimator(null);
            cookerRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The top and bottom gaps of 30 are scaled to screen height by
                    // AutoUtils.getPercentHeightSize; no left or right gap is added.
                    outRect.top = AutoUtils.getPercentHeightSize(30);
                    outRect.bottom = AutoUtils.getPercentHeightSize(30);
                }
            });
            cookerRecycler.setAdapter(cookerAdapter);
            cookerRecycler.setNestedScrollingEnabled(false);
        }
        cookerAdapter.notifyDataSetChanged();
    }

    /**
     * 显示PopupWindow
     */
    private void showPopupWindow() {
        // The menu is built on first use. Its entries are therefore fixed by the recipe type at
        // the moment of the first tap.
        if (myPopupWindow == null)
            initPopupWindow();
        // A MyPopupWindow that is a PopupWindow is shown through VdsAgent.showAtLocation; any
        // other is shown through its own showAtLocation. Both center it on the title bar's window
        // with no offset.
        if (!(myPopupWindow instanceof PopupWindow)) {
            myPopupWindow.showAtLocation(titleBar, Gravity.CENTER,
                    0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) myPopupWindow, titleBar, Gravity.CENTER,
                    0, 0);
        }
    }

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {
        final List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.edit_pic));
        // Only recipes of type 1 get the edit-device entry, so the menu has 5 entries for that
        // type and 4 for any other.
        if (recipesBean.getType() == 1)
            strings.add(getString(R.string.edit_device));
        strings.add(getString(R.string.edit_base_msg));
        strings.add(getString(R.string.edit_prepare_step));
        strings.add(getString(R.string.edit_step));
        myPopupWindow = new MyPopupWindow(this, strings, 0,
                new PopWindowAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Choices are matched by their text rather than by position, so the entry
                        // order can change without breaking dispatch, as long as the strings
                        // match.
                        if (strings.get(position).equals(getString(R.string.cancel))) {
                            myPopupWindow.myDismiss();
                            return;
                        } else {
                            Intent i = new Intent();
                            // Every editor is opened with ACTIVITY_TYPE 3, and the bean is stored
                            // in the manager first so the editor and onRestart both see the same
                            // bean.
                            i.putExtra("ACTIVITY_TYPE", 3);
                            CreateRecipesManage.getInstance().setCurRecipesBean(recipesBean);

                            if (strings.get(position).equals(getString(R.string.edit_base_msg))) {
                                i.setClass(PreviewRecipesActivity.this, CreateRecInformationActivity.class);
                            } else if (strings.get(position).equals(getString(R.string.edit_device))) {
                                i.setClass(PreviewRecipesActivity.this, CreateRecDeviceActivity.class);
                            } else if (strings.get(position).equals(getString(R.string.edit_step))) {
                                i.setClass(PreviewRecipesActivity.this, CreateRecSetupActivity.class);
                                // CreateRecSetupActivity serves both step lists, and ACTIVITY_TAG
                                // tells it which one to edit: TYPE_COOKING or TYPE_PREPARE.
                                i.putExtra("ACTIVITY_TAG", "TYPE_COOKING");
                            } else if (strings.get(position).equals(getString(R.string.edit_prepare_step))) {
                                i.setClass(PreviewRecipesActivity.this, CreateRecSetupActivity.class);
                                i.putExtra("ACTIVITY_TAG", "TYPE_PREPARE");
                            } else if (strings.get(position).equals(getString(R.string.edit_pic))) {
                                i.setClass(PreviewRecipesActivity.this, CreateRecCoverActivity.class);
                            } else {
                                // Text that matches no known entry just closes the menu without
                                // launching anything.
                                myPopupWindow.dismiss();
                                return;
                            }

                            // The menu is closed before the editor starts. On return, onRestart
                            // redraws the screen from the manager's bean.
                            myPopupWindow.dismiss();
                            startActivity(i);
                        }
                    }
                });
    }
}
