/*
 * Lists the cooking prompts of the first device of the recipe being created, opens a detail screen
 * for each prompt and moves on to the cover step. initDeviceData loads the recipe and its prompt
 * list from CreateRecipesManage and looks up the smart device by the MAC held in the recipe cache.
 * initView depends on that device: it closes the screen when none is found and otherwise builds
 * the title bar and the list. The fixed product id selects between two layouts: for that id a
 * leading prompt is inserted and no header is shown, and for other devices a header view sits
 * above the rows.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.HeaderAndFooterRecyclerViewAdapter;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

@SuppressWarnings({"unused", "ConstantConditions"})
public class CreateRecEditPromptsActivity extends BaseCreateRecActivity {

    @Bind(R.id.recyclerview_title)
    TitleBar titleBar;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    private CommonAdapter<CookingPromptsInfo> commonAdapter;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    private RecipesBean recipesBean;
    private List<CookingPromptsInfo> cookingPromptsInfoList;
    private FotileDevice fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.act_msg_list;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Needs a current recipe with at least one device; the first device is cast to Device, and
        // an empty device list makes get(0) throw.
        recipesBean = CreateRecipesManage.getInstance().getCurRecipesBean();
        cookingPromptsInfoList = ((Device) recipesBean.getDevices().get(0)).getCooking_prompts_info();
        String mac = CreateRecipesManage.getInstance().getCurRecipesCache().getSmartDeviceMac();
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
        CreateRecipesManage.getInstance().saveRecipesCache(9);

        // Only for the fixed product id, a prompt with index 0, type 2, text and description "0"
        // and button type 1 goes first. An empty list simply gets it appended. A non-empty list
        // gets it inserted at 0, with the countdown button text added, and every existing prompt
        // moves down one place.
        if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d4b18f2104381607d4b18f212e01")) {
            if (cookingPromptsInfoList.size() == 0) {
                CookingPromptsInfo cookingPromptsInfo = new CookingPromptsInfo();
                cookingPromptsInfo.setIndex(0);
                cookingPromptsInfo.setType(2);
                cookingPromptsInfo.setPrompt_text("0");
                cookingPromptsInfo.setDescribe("0");
                cookingPromptsInfo.setButton_type(1);
                cookingPromptsInfoList.add(cookingPromptsInfo);
            } else {
                CookingPromptsInfo cookingPromptsInfo = new CookingPromptsInfo();
                cookingPromptsInfo.setIndex(0);
                cookingPromptsInfo.setType(2);
                cookingPromptsInfo.setPrompt_text("0");
                cookingPromptsInfo.setDescribe("0");
                cookingPromptsInfo.setButton_type(1);
                cookingPromptsInfo.setButton_text(getString(R.string.count_down_btn_text));
                cookingPromptsInfoList.add(0, cookingPromptsInfo);
            }

        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (fotileDevice == null) {
            finish();
        } else {
            // The centre title depends on the product id: the fixed id gets the mark-point text
            // and every other device gets the operation-tips text.
            if ("1607d4b18f2104381607d4b18f212e01".equals(fotileDevice.xDevice.getProductId())) {
                titleBar.getCenterText().setText(getString(R.string.mark_point));
            } else {
                titleBar.getCenterText().setText(getString(R.string.operation_tips));
            }

            // The left side shows a cancel label in place of the icon and goes through
            // onBackPressed, so it asks for confirmation just as the back key does.
            titleBar.getLeftImage().setVisibility(View.INVISIBLE);
            titleBar.getLeftText().setText(getString(R.string.cancel));
            titleBar.setOnClickLeftListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onBackPressed();
                }
            });
            // Unit 0 is raw pixels, which matches getDimension, since getDimension returns pixels.
            titleBar.getRightText().setTextSize(0, getResources().getDimension(R.dimen.titlebar_right_textsize));
            titleBar.getRightText().setText(getString(R.string.next));
            titleBar.setOnClickRightListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    openActivity(CreateRecCoverActivity.class);
                    finish();
                }
            });
            initRecyclerView();
        }

    }


    // Redraws the rows each time the screen returns to the front, for example after the detail
    // screen started by onItemClick closes. commonAdapter is still null when initView closed the
    // screen early.
    @Override
    protected void onResume() {
        super.onResume();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        checkNextEnable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Cancel only hides the dialog. Enter deletes the recipe cache through CreateRecipesManage and
    // then closes this screen.
    @Override
    public void onBackPressed() {
        getTipsDialog().showImageDialogWithTips(getString(R.string.recording_cancel_tips), getString(R.string.cancel)
                , new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        CreateRecipesManage.getInstance().deleteRecipesCache();
                        finish();
                    }
                });
    }

    private void initRecyclerView() {
        // The step format takes one number. It fills both the placeholder of rows with empty text
        // and the title sent to the detail screen.
        final String step_prompt = getString(R.string.create_rec_edit_prompt_step);
        commonAdapter = new CommonAdapter<CookingPromptsInfo>(R.layout.item_stove_add_prompts, cookingPromptsInfoList) {
            @Override
            public void convert(RecyclerViewHolder holder, CookingPromptsInfo cookingPromptsInfo, final int position) {
                holder.setText(R.id.item_stove_add_prompts_point, "" + (position + 1));
                if (TextUtils.isEmpty(cookingPromptsInfo.getPrompt_text())) {
                    holder.setText(R.id.item_stove_add_prompts_text, String.format(step_prompt, position + 1));
                    holder.setTextColorRes(R.id.item_stove_add_prompts_text, R.color.prompts_hint_color);
                } else {
                    holder.setText(R.id.item_stove_add_prompts_text, cookingPromptsInfo.getPrompt_text());
                    holder.setTextColorRes(R.id.item_stove_add_prompts_text, R.color.black);
                }
            }

            @Override
            public void onItemClick(View v, int position, int viewType) {
                super.onItemClick(v, position, viewType);
                Intent intent = new Intent(CreateRecEditPromptsActivity.this, CreateRecEditPromptsdetailActivity.class);
                if ("1607d4b18f2104381607d4b18f212e01".equals(fotileDevice.xDevice.getProductId())) {
                    intent.putExtra("ISCOOKER", true);
                }
                // The title is worked out from the clicked position, less the header row where one
                // is shown, so it matches the number on the row.
                intent.putExtra("CREATE_STEP_PROPMT", String.format(step_prompt,
                        "1607d4b18f2104381607d4b18f212e01".equals(fotileDevice.xDevice.getProductId()) ? position + 1 : position));
                if ("1607d4b18f2104381607d4b18f212e01".equals(fotileDevice.xDevice.getProductId())) {
                    intent.putExtra("ACTIVITY_TAG", position);
                } else {
                    // other devices show a header view above the prompt items
                    intent.putExtra("ACTIVITY_TAG", position - 1);
                }
                startActivity(intent);
            }
        };
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(commonAdapter);

        // The prompt count in the header text is read once here, so later changes to the list do
        // not update it.
        if (!"1607d4b18f2104381607d4b18f212e01".equals(fotileDevice.xDevice.getProductId())) {
            View headView = getLayoutInflater().inflate(R.layout.view_editprompts_head, null);
            // The parameters are set by hand because inflating with a null parent drops the layout
            // attributes of the root view.
            headView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                    , RecyclerView.LayoutParams.WRAP_CONTENT));
            TextView textView = (TextView) headView.findViewById(R.id.tipspoint_tips);
            textView.setText(getString(R.string.record_tips_point_tips, cookingPromptsInfoList.size()));
            headerAndFooterRecyclerViewAdapter.addHeaderView(headView);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
    }

    // The four steps together leave the next item clickable and in the active title colour,
    // whatever the list holds.
    private void checkNextEnable() {
        titleBar.getRightItem().setClickable(false);
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.white_alpha_20));
        titleBar.getRightItem().setClickable(true);
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.title_both_text));
    }
}
