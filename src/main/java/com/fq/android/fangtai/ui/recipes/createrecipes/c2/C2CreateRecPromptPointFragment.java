/*
 * Lists the cooking prompt points of the first device of the recipe being built in the owning
 * activity, and lets the user switch each point off or back on. initData restores switched-off
 * positions from the activity's intent and builds the row adapter. initView then sets up and
 * attaches the list, so initData must run first or stepAdapter is still null. All rows share state
 * through three activity maps keyed by position string: the name views, the description views, and
 * removeHashMap, whose entries mark switched-off points drawn in gray. onResume re-reads the
 * prompt list and refreshes the screen.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SerializableHashMap;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.recycleview.RecycleViewDivider;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class C2CreateRecPromptPointFragment extends BaseFragment<C2CreateRecInformationActivity2> {

    public static final String ARG_PAGE = "ARG_PAGE";

    @Bind(R.id.step_recycleview)
    RecyclerView stepRecycleView;

    @Bind(R.id.no_point_bg)
    ImageView noPointBg;


    @Bind(R.id.tips_layout)
    LinearLayout tipsLayout;

    @Bind(R.id.node_step_desc1)
    TextView nodeStepDesc1;


    /**
     * Created in initData and then used by initView, onResume and updateRecipesPrompts.
     */
    CommonAdapter stepAdapter;

    /**
     * The empty list holds only until initData replaces it with the first device's prompt list.
     * The step-title rewrites in updateRecipesPrompts act on the items that list holds.
     */
    List<CookingPromptsInfo> promptsInfoList = new ArrayList<>();

    /**
     * @param page 页数
     */
    public static C2CreateRecPromptPointFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        C2CreateRecPromptPointFragment pageFragment = new C2CreateRecPromptPointFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.frg_createrec_prompt_point;
    }

    @Override
    protected void initData() {
        // The activity's removeHashMap is replaced only when the "map" extra holds a non-empty
        // map; otherwise its existing entries are kept.
        if (getCreatorActivity().getIntent().getExtras() != null) {
            Bundle bundle = getCreatorActivity().getIntent().getExtras();
            SerializableHashMap serializableHashMap= (SerializableHashMap) bundle.get("map");
            if (serializableHashMap != null && serializableHashMap.getMap()!=null && serializableHashMap.getMap().size()>0){
                getCreatorActivity().removeHashMap= serializableHashMap.getMap();
            }
        }

        // Only device index 0 is read, so an empty device list throws here.
        promptsInfoList= getCreatorActivity().getRecipesBean().getDevices().get(0).getCooking_prompts_info();

        stepAdapter = new CommonAdapter<CookingPromptsInfo>(R.layout.record_node_item, promptsInfoList) {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void convert(RecyclerViewHolder holder, CookingPromptsInfo cookingStep, int position) {
                final int pos = position;
                final ImageButton propmtsSelectIcon = (ImageButton) holder.getView(R.id.prompts_select_icon);
                // An empty prompt text falls back to a 1-based step title, e.g. position 0 shows
                // 步骤1.
                if(TextUtils.isEmpty(cookingStep.getPrompt_text())){
                    holder.setText(R.id.edit_node_name, "步骤" + (pos + 1));
                }else{
                    holder.setText(R.id.edit_node_name, cookingStep.getPrompt_text());
                }

                // When activityType is set to anything other than "0", the stored description is
                // shown and the numbered title overrides any prompt text.
                if(!TextUtils.isEmpty(getCreatorActivity().activityType)&& !getCreatorActivity().activityType.equals("0")){
                    holder.setText(R.id.edit_node_desc, cookingStep.getDescribe());
                    holder.setText(R.id.edit_node_name, "步骤" + (pos + 1));
                }

                // Holders are recycled, so the view stored for this position may belong to another
                // row. Its text is copied over, before the registration below replaces it, only
                // when that view is not stored for another position.
                try {
                    // Looks up the description view still stored for this position from an earlier
                    // bind.
                    EditText storedDesc = getCreatorActivity().descEdittextMap.get(""+pos);
                    if(storedDesc!=null && storedDesc != holder.getView(R.id.edit_node_desc) && !isDescStoredForOtherPosition(storedDesc, pos)){
                        holder.setText(R.id.edit_node_desc, storedDesc.getText().toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Registered after the copy above, so from here the maps hold this holder's views
                // for pos; updateRecipesPrompts reads them later to gray out switched-off rows.
                getCreatorActivity().nameEdittextMap.put(""+pos, (EditText) holder.getView(R.id.edit_node_name));
                getCreatorActivity().descEdittextMap.put(""+pos, (EditText) holder.getView(R.id.edit_node_desc));
                EditText descEdittext = getCreatorActivity().descEdittextMap.get(""+pos);
                EditText nameEdittext = getCreatorActivity().nameEdittextMap.get(""+pos);


                // A key present in removeHashMap means the point is switched off, shown with the
                // unselected icon and gray text; an absent key means selected, with black text.
                if (getCreatorActivity().removeHashMap.get("" + pos) != null) {
                    propmtsSelectIcon.setSelected(false);
                    propmtsSelectIcon.setImageResource(R.mipmap.prompts_noselect_icon);
                    if (getCreatorActivity().removeHashMap.get("" + pos) != null) {
                        descEdittext.setTextColor(getResources().getColor(R.color.gray));
                        nameEdittext.setTextColor(getResources().getColor(R.color.gray));
                    }
                } else {
                    propmtsSelectIcon.setSelected(true);
                    propmtsSelectIcon.setImageResource(R.mipmap.prompts_select_icon);
                    if (getCreatorActivity().removeHashMap.get("" + pos) == null) {
                        descEdittext.setTextColor(getResources().getColor(R.color.black));
                        nameEdittext.setTextColor(getResources().getColor(R.color.black));
                    }
                }

                // The listener captures this bind's pos and EditTexts. Switching a point off
                // stores the position as both key and value, e.g. "2" to "2". That keeps the value
                // non-empty, which the TextUtils.isEmpty check in updateRecipesPrompts relies on.
                propmtsSelectIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        VdsAgent.onClick(this, view);
                        if (propmtsSelectIcon.isSelected()) {
                            propmtsSelectIcon.setSelected(false);
                            propmtsSelectIcon.setImageResource(R.mipmap.prompts_noselect_icon);
                            getCreatorActivity().removeHashMap.put("" + pos, "" + pos);
                            if (getCreatorActivity().removeHashMap.get("" + pos) != null) {
                                descEdittext.setTextColor(getResources().getColor(R.color.gray));
                                nameEdittext.setTextColor(getResources().getColor(R.color.gray));
                            }
                        } else {
                            propmtsSelectIcon.setSelected(true);
                            propmtsSelectIcon.setImageResource(R.mipmap.prompts_select_icon);
                            getCreatorActivity().removeHashMap.remove("" + pos);
                            if (getCreatorActivity().removeHashMap.get("" + pos) == null) {
                                descEdittext.setTextColor(getResources().getColor(R.color.black));
                                nameEdittext.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        };

    }

    @Override
    protected void initView(View view) {
        updateRecipesPrompts();
        stepRecycleView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        stepRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        stepRecycleView.setItemAnimator(null);
        stepRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            /**
             * @param outRect 边界
             * @param view    recyclerView ItemView
             * @param parent  recyclerView
             * @param state   recycle 的一些状态
             */
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the first gets a top gap of 2 units, scaled to the screen by
                // AutoUtils.
                if (parent.getChildLayoutPosition(view) != 0)
                    outRect.top = AutoUtils.getPercentHeightSize(2);
            }
        });
        stepRecycleView.setAdapter(stepAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the first device's list in case the activity changed it, hands it to the
        // adapter, then refreshes visibility, count and titles.
        promptsInfoList= getCreatorActivity().getRecipesBean().getDevices().get(0).getCooking_prompts_info();
        stepAdapter.setData(promptsInfoList);
        updateRecipesPrompts();
    }

    /**
     * Linear scan over every stored key, comparing by reference. For example, with one view stored
     * under "1" and "3", asking for pos 3 returns true because of key "1".
     */
    private boolean isDescStoredForOtherPosition(EditText view, int pos) {
        for (Object key : getCreatorActivity().descEdittextMap.keySet()) {
            if (!key.equals("" + pos) && getCreatorActivity().descEdittextMap.get(key) == view) {
                return true;
            }
        }
        return false;
    }

    //入口设置-刷新界面
    void updateRecipesPrompts() {
        // An empty prompt list shows only the placeholder image and hides the tips and the list.
        if (promptsInfoList.size() == 0) {
            noPointBg.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            stepRecycleView.setVisibility(View.GONE);
        } else {
            noPointBg.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.VISIBLE);
            stepRecycleView.setVisibility(View.VISIBLE);
        }
        // The prompt count is passed to the format string as text.
        nodeStepDesc1.setText(getString(R.string.smart_recipes_nodestep_count, promptsInfoList.size()+""));
        stepAdapter.notifyDataSetChanged();

        // Only when activityType is set, each prompt text is rewritten to its 1-based step label
        // plus a point time. RecipePromptsEditUtil is first loaded with the device's autoExec
        // value and then queried with the activity's pid and index. Any exception is printed, and
        // the prompts after the failing index keep their old text.
        if (!TextUtils.isEmpty(getCreatorActivity().activityType)){
            try {
                RecipePromptsEditUtil.getInstance().initData(getCreatorActivity().getRecipesBean().getDevices().get(0).getAutoExec().getValue());
                for (int i = 0; i < promptsInfoList.size(); i++) {
                    CookingPromptsInfo cookingStep = promptsInfoList.get(i);
                    if(cookingStep != null){
                        String name = "步骤" + (i + 1)+" "+ RecipePromptsEditUtil.getInstance().getPointTime(getCreatorActivity().getPid(), i);
                        cookingStep.setPrompt_text(""+name);
                    }
                    // Switched-off positions are grayed again through the views registered in
                    // convert. A position with no registered pair of views is skipped.
                    if (!TextUtils.isEmpty(getCreatorActivity().removeHashMap.get("" + i))) {
                        EditText nameEditText = getCreatorActivity().nameEdittextMap.get("" + i);
                        EditText descEditText = getCreatorActivity().descEdittextMap.get("" + i);
                        if(nameEditText!=null && descEditText!=null){
                            nameEditText.setTextColor(getResources().getColor(R.color.gray));
                            descEditText.setTextColor(getResources().getColor(R.color.gray));
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
