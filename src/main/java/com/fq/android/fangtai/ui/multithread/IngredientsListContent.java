/*
 * Popup window listing the ingredients of every recipe held by the MultiThreadRecipeManage
 * singleton, laid out for portrait or landscape. The constructor first flattens those recipes into
 * a list of rows, alternating a recipe-name row and a material row, and builds the multi-type
 * adapter over it. Only then does it inflate the layout and attach that adapter to the outer list.
 * Each material row hosts its own nested list of ingredient names and units.
 * showAtLocationWithShadow dims the host activity window while the popup is up, and the dismiss
 * callback restores full opacity.
 */
package com.fq.android.fangtai.ui.multithread;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.MinorIngredients;
import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.fq.android.fangtai.manage.MultiThreadRecipeManage;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.CommonMultiItemAdapter;
import com.fq.android.fangtai.view.adapter.base.MultiItemTypeSupport;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class IngredientsListContent extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Orientation codes accepted by the constructor; only these two values inflate a layout, so
     * any other value leaves the content view unset.
     */
    public static final int TYPE_LANDSCAPE = 1002;
    public static final int TYPE_PORTRAIT = 1001;
    /**
     * Row view types; each recipe contributes one row of each, name row first.
     */
    private static final int TYPE_MATERIAL_CONTENT = 2;
    private static final int TYPE_RECIPE_NAME = 1;
    private CommonMultiItemAdapter mMaterialAdapter;
    private ImageView mExitIngredientsListIv;
    /**
     * Flattened rows in display order, e.g. two recipes give four rows: name, materials, name,
     * materials.
     */
    List<MultiOperate> multiOperateList = new ArrayList<>();
    private List<GreatRecipes> mGreatRecipesList;
    private RecyclerView mIngredientsRecyclerview;
    private Context mContext;
    private Activity mActivity;
    private View mInflate;

    public IngredientsListContent(Activity activityContext, int orientation) {
        super(activityContext);
        init(activityContext, orientation);
    }

    /**
     * The order matters: initDeviceData creates mMaterialAdapter, which initView hands to the
     * RecyclerView, so swapping the calls would attach a null adapter.
     */
    private void init(Activity activityContext, int orientation) {
        mActivity = activityContext;

        initDeviceData(activityContext, orientation);

        initView(activityContext, orientation);

    }

    private void initView(Activity activityContext, int orientation) {
        LayoutInflater inflater = (LayoutInflater) activityContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         if(orientation == TYPE_PORTRAIT){
             mInflate = inflater
                     .inflate(R.layout.view_ingredients_list_popwindow, null);
         }else if(orientation == TYPE_LANDSCAPE){
             mInflate = inflater
                     .inflate(R.layout.view_ingredients_list_popwindow_land, null);
         }
        mExitIngredientsListIv = (ImageView) mInflate.findViewById(R.id.ic_exit_ingredients_list);
        mExitIngredientsListIv.setOnClickListener(this);
        mIngredientsRecyclerview = (RecyclerView) mInflate.findViewById(R.id.ingredients_recyclerView);
        mIngredientsRecyclerview.setLayoutManager(new LinearLayoutManager(activityContext));
        mIngredientsRecyclerview.setItemAnimator(null);
        // Adds a top gap of AutoUtils.getPercentHeightSize(2) above every row except the first,
        // leaving the first row flush with the top of the list.
        mIngredientsRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = AutoUtils.getPercentHeightSize(2);
                }
            }
        });
        mIngredientsRecyclerview.setAdapter(mMaterialAdapter);
        setContentView(mInflate);// 设置弹出窗体的View
        if(orientation==TYPE_PORTRAIT){
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);       // 设置弹出窗体的宽
        }else if(orientation==TYPE_LANDSCAPE){
            float density = activityContext.getResources().getDisplayMetrics().density;// 获取屏幕的density
            // Converts 700 dp to pixels, rounding to nearest: at density 2.0, 700*2.0+0.5 =
            // 1400.5, cast to 1400 px; at 2.75, 1925.5 becomes 1925.
            setWidth((int) (700 * density + 0.5f));  //材料清单列表宽度700dp
        }

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);      // 设置弹出窗体的高
        setFocusable(false);        // 弹出窗体不获取焦点
        setBackgroundDrawable(null);
    }

    private void initDeviceData(final Activity activityContext, final int orientation) {
        // The rows are built once from this list, so recipes added to the manager afterwards
        // appear only in a newly constructed popup.
        mGreatRecipesList = MultiThreadRecipeManage.getInstance().getMultiGreateRecipes();
        for (int i = 0; i < mGreatRecipesList.size(); i++) {
            List<MajorIngredients> majorList = new ArrayList<>();
            // Name row for recipe i; a null name is hidden later by convertRecipeName.
            MultiOperate recipeName = new MultiOperate(TYPE_RECIPE_NAME,
                    mGreatRecipesList.get(i).getThisrecipes().getName(), null);
            multiOperateList.add(recipeName);
            // Ingredients are gathered in the order minor, A, B, C, D, then major. If a group list
            // is null or an element has another type, the exception skips the remaining groups of
            // this recipe, but items already added are kept and the major list is still appended.
            try {
                for (int j = 0; j < mGreatRecipesList.get(i).getThisrecipes().getMinor_ingredients().size(); j++) {
                    // Minor entries are copied into new MajorIngredients carrying only name and
                    // unit, so one row layout can show every group.
                    MajorIngredients majorIngredients = new MajorIngredients();
                    MinorIngredients minorIngredients = (MinorIngredients) mGreatRecipesList.get(i).getThisrecipes().getMinor_ingredients().get(j);
                    majorIngredients.setName(minorIngredients.getName());
                    majorIngredients.setUnit(minorIngredients.getUnit());
                    majorList.add(majorIngredients);
                }

                for (int j = 0; j < mGreatRecipesList.get(i).getThisrecipes().getA_ingredients().size(); j++) {
                    MajorIngredients majorIngredients = (MajorIngredients) mGreatRecipesList.get(i).getThisrecipes().getA_ingredients().get(j);
                    majorList.add(majorIngredients);
                }

                for (int j = 0; j < mGreatRecipesList.get(i).getThisrecipes().getB_ingredients().size(); j++) {
                    MajorIngredients majorIngredients = (MajorIngredients) mGreatRecipesList.get(i).getThisrecipes().getB_ingredients().get(j);
                    majorList.add(majorIngredients);
                }

                for (int j = 0; j < mGreatRecipesList.get(i).getThisrecipes().getC_ingredients().size(); j++) {
                    MajorIngredients majorIngredients = (MajorIngredients) mGreatRecipesList.get(i).getThisrecipes().getC_ingredients().get(j);
                    majorList.add(majorIngredients);
                }

                for (int j = 0; j < mGreatRecipesList.get(i).getThisrecipes().getD_ingredients().size(); j++) {
                    MajorIngredients majorIngredients = (MajorIngredients) mGreatRecipesList.get(i).getThisrecipes().getD_ingredients().get(j);
                    majorList.add(majorIngredients);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // This call is outside the try, so the major list must be non-null, because addAll
            // throws on null.
            majorList.addAll(mGreatRecipesList.get(i).getThisrecipes().getMajor_ingredients());
            MultiOperate materialContent = new MultiOperate(TYPE_MATERIAL_CONTENT, null, majorList);
            multiOperateList.add(materialContent);
        }
        // The adapter starts empty and receives the finished row list through setData below; each
        // row's view type comes straight from its type field and maps to the food_name or
        // material_detail layout.
        mMaterialAdapter = new CommonMultiItemAdapter<MultiOperate>(new ArrayList<MultiOperate>(), new MultiItemTypeSupport<MultiOperate>() {
            @Override
            public int getLayoutId(int viewType) {
                // Stays 0 for unknown types, but the rows built above only use types 1 and 2.
                int layoutId = 0;
                switch (viewType) {
                    case TYPE_RECIPE_NAME:
                        layoutId = R.layout.food_name;
                        break;
                    case TYPE_MATERIAL_CONTENT:
                        layoutId = R.layout.material_detail;
                        break;
                }
                return layoutId;
            }

            @Override
            public int getItemViewType(int position, MultiOperate multiOperate) {
                return multiOperate.getType();
            }
        }) {

            @Override
            public void convert(RecyclerViewHolder holder, MultiOperate multiOperate, int position) {
                switch (holder.getViewType()) {
                    case TYPE_RECIPE_NAME:
                        convertRecipeName(holder, multiOperate.getName(), R.id.food_name);
                        break;
                    case TYPE_MATERIAL_CONTENT: {
                        // The nested list is reconfigured on every bind: a new layout manager (one
                        // column in portrait, a two-column grid in landscape) and a new adapter
                        // over this row's ingredients.
                        RecyclerView materialDetailRecycleview = (RecyclerView) holder.getView(R.id.material_detail_recycleview);
                        if (orientation == TYPE_PORTRAIT) {
                            materialDetailRecycleview.setLayoutManager(new LinearLayoutManager(activityContext));
                        } else if (orientation == TYPE_LANDSCAPE) {
                            materialDetailRecycleview.setLayoutManager(new GridLayoutManager(activityContext,2));
                        }
                        materialDetailRecycleview.setItemAnimator(null);
                        // RecyclerView adds up the offsets of all its decorations, so adding one
                        // on each rebind of a recycled view would keep widening the gaps; the tag
                        // marks views that already have it.
                        if (materialDetailRecycleview.getTag(R.id.material_detail_recycleview) == null) {
                            materialDetailRecycleview.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                    if (parent.getChildLayoutPosition(view) != 0) {
                                        outRect.top = AutoUtils.getPercentHeightSize(2);
                                    }
                                }
                            });
                            materialDetailRecycleview.setTag(R.id.material_detail_recycleview, Boolean.TRUE);
                        }

                        CommonAdapter<MajorIngredients> materialDetailAdapter = new CommonAdapter<MajorIngredients>(R.layout.material_detail_item, multiOperate.getMajorIngredientsList()) {

                            @Override
                            public void convert(RecyclerViewHolder holder, MajorIngredients majorIngredients, int position) {
                                convertMaterialContent(holder, majorIngredients, R.id.material_name, R.id.material_weight);
                            }


                        };
                        materialDetailRecycleview.setAdapter(materialDetailAdapter);
                        materialDetailAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        };
        mMaterialAdapter.setData(multiOperateList);
        mMaterialAdapter.notifyDataSetChanged();
    }

    /**
     * A null ingredient hides both texts with INVISIBLE, which keeps the cell's space so the list
     * or grid does not shift.
     */
    private void convertMaterialContent(RecyclerViewHolder holder, MajorIngredients majorIngredients, int materialNameResId, int materialUnitResId) {
        if (majorIngredients == null) {
            holder.getView(materialNameResId).setVisibility(View.INVISIBLE);
            holder.getView(materialUnitResId).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(materialNameResId).setVisibility(View.VISIBLE);
            holder.getView(materialUnitResId).setVisibility(View.VISIBLE);
            holder.setText(materialNameResId, majorIngredients.getName());
            holder.setText(materialUnitResId, majorIngredients.getUnit());
        }
    }

    /**
     * Hides the name view, keeping its space, when the recipe has no name.
     */
    private void convertRecipeName(RecyclerViewHolder holder, String name, int layoutRes) {
        if (name == null) {
            holder.getView(layoutRes).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(layoutRes).setVisibility(View.VISIBLE);
            holder.setText(layoutRes, name);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Only the exit icon dismisses the popup; onDismiss then restores the window alpha.
        switch (v.getId()) {
            case R.id.ic_exit_ingredients_list:
                dismiss();
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Sets the alpha of the whole host activity window, for example 0.4 to dim it behind the popup
     * and 1 to undo that.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Shows the popup, dims the activity to 0.4, and registers this popup as its own dismiss
     * listener so any dismissal, by the exit icon or otherwise, resets the alpha to 1.
     */
    public void showAtLocationWithShadow(View parent, int gravity, int x, int y) {
        if (!(this instanceof PopupWindow)) {
            showAtLocation(parent, gravity, x, y);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
        }
        setBackgroundAlpha(0.4f);
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    /**
     * One list row: type selects the layout, name is set only for recipe-name rows and the
     * ingredient list only for material rows, with the other left null.
     */
    private static class MultiOperate {
        private int type;
        private String name;
        private List<MajorIngredients> majorIngredientsList;

        public MultiOperate(int type, String name, List<MajorIngredients> majorIngredientsList) {
            this.type = type;
            this.name = name;
            this.majorIngredientsList = majorIngredientsList;
        }

        public int getType() {
            return type;
        }

        public List<MajorIngredients> getMajorIngredientsList() {
            return majorIngredientsList;
        }

        public String getName() {
            return name;
        }
    }
}
