/*
 * Lets the user choose up to five recipe labels, either fetched from the server or typed in, and
 * returns the choice to the caller. The starting selection arrives in the "data" string-list
 * extra. getLabel fills the default tag cloud with fetched labels that are not yet chosen.
 * addLabel and deleteLabel move labels between the selected and default clouds, and checkNextUI
 * enables save only while something is selected. Save returns the selection under "data" with
 * result code 3003; the left button and the back key close the screen without setting a result.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.Label;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import me.next.tagview.TagCloudView;

public class CreateRecLabeActivity extends BaseCreateRecActivity {

    /**
     * Holds every label the server returned, except the two named labels when they were not
     * selected at fetch time. deleteLabel rebuilds the defaults from this list.
     */
    private ArrayList<String> stringList = new ArrayList<>();
    @Bind(R.id.recipes_label_titlebar)
    TitleBar titleBar;
    @Bind(R.id.recipes_label_scrollview)
    ScrollView scrollView;
    @Bind(R.id.recipes_label_name)
    EditText labelEdit;
    @Bind(R.id.recipes_label_add)
    TextView labelAddView;
    @Bind(R.id.recipes_label_select)
    TagCloudView selectTagView;
    @Bind(R.id.recipes_label_default)
    TagCloudView defaultTagView;
    private ArrayList<String> defaultTagList = new ArrayList<>();
    private ArrayList<String> selectList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.fgt_recipes_label;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // A missing extra becomes an empty selection, so the size checks and loops below never see
        // null.
        selectList = getIntent().getStringArrayListExtra("data");
        if (selectList == null) selectList = new ArrayList<>();
        for (String label : selectList) {
            defaultTagList.remove(label);
        }
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.recipes_label));
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideKeyboard();
                finish();
            }
        });
        titleBar.getRightText().setTextSize(0, getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getRightText().setText(getString(R.string.save));
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.putExtra("data", selectList);
                // The result is set before finish so that it reaches the caller, which receives
                // the selected labels under the same "data" key that was read on entry.
                setResult(3003, intent);
                finish();
                hideKeyboard();
            }
        });
        selectTagView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                deleteLabel(selectList.get(position));
            }
        });
        defaultTagView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // Five selected labels is the cap. This check runs before addLabel, so a sixth
                // default tag only shows the full-labels tip.
                if (selectList.size() >= 5) {
                    showDialogWithTips(getString(R.string.label_full_tips), getString(R.string.i_get_it), null);
                } else {
                    addLabel(defaultTagList.get(position));
                }
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard();
                }
                // Returning false lets the scroll view still handle the touch, so hiding the
                // keyboard on press does not block scrolling.
                return false;
            }
        });
        // The selected cloud stays in its layout default state when nothing arrives; addLabel
        // makes it visible later.
        if (selectList.size() > 0) {
            selectTagView.setTags(selectList);
            selectTagView.setVisibility(View.VISIBLE);
        }
        getLabel();
        checkNextUI();
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        finish();
    }

    @OnClick(R.id.recipes_label_add)
    void clickAdd() {
        // The checks run in order: a full selection wins over empty input. The input is cleared
        // after addLabel even when addLabel rejects the label as a duplicate.
        if (selectList.size() >= 5) {
            showDialogWithTips(getString(R.string.label_full_tips), getString(R.string.i_get_it), null);
        } else if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(labelEdit).toString())) {
            showDialogWithTips(getString(R.string.input_label_tips), getString(R.string.i_get_it), null);
        } else {
            addLabel(VdsAgent.trackEditTextSilent(labelEdit).toString());
            labelEdit.setText("");
        }
    }

    /**
     * A label found among the defaults is taken out of that cloud first. It is then added to the
     * selection only if not already present; a duplicate shows the already-added tip and leaves
     * the selection unchanged.
     */
    private void addLabel(String label) {
        if (defaultTagList.contains(label)) {
            defaultTagList.remove(label);
            defaultTagView.setTags(defaultTagList);
        }
        if (!selectList.contains(label)) {
            selectTagView.setVisibility(View.VISIBLE);
            selectList.add(label);
            selectTagView.setTags(selectList);
            checkNextUI();
        } else {
            showDialogWithTips(getString(R.string.label_already_add), getString(R.string.i_get_it), null);
        }
    }

    /**
     * Removal happens only after the user confirms in the dialog.
     */
    private void deleteLabel(final String label) {
        showDialogWithTips(getString(R.string.enter_delete_label_tips), getString(R.string.cancel), new View.OnClickListener() {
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
                selectList.remove(label);
                selectTagView.setTags(selectList);
                // The defaults are rebuilt from stringList rather than by re-adding the removed
                // label. As a result, a typed label the server never returned disappears entirely
                // once deleted.
                defaultTagList.clear();
                for (String strLabel : stringList) {
                    if (!selectList.contains(strLabel)) defaultTagList.add(strLabel);
                }
                defaultTagView.setTags(defaultTagList);
                if (selectList.size() == 0) {
                    selectTagView.setVisibility(View.GONE);
                }
                checkNextUI();
                hideTipsDialog();
            }
        });
        // Making the dialog non-cancelable forces a choice between cancel and enter.
        getTipsDialog().setCancelable(false);
    }

    /**
     * Save is enabled and shown in the active colour only when at least one label is selected;
     * with none it is disabled and dimmed.
     */
    public void checkNextUI() {
        titleBar.getRightItem().setEnabled(selectList.size() != 0);
        titleBar.getRightText().setTextColor(getResources().getColor(selectList.size() != 0 ? R.color.title_both_text : R.color.white_alpha_20));
    }

    public void getLabel() {
        QueryBean queryBean = new QueryBean();
        queryBean.setOffset(0);
        // Asks for the first 1000 labels in one request; no further pages are requested.
        queryBean.setLimit(1000);
        CoreHttpApi.getLabel(queryBean, new FotileRequestCallBack() {

            @Override
            public void onError(int errorCode, String tips) {
                super.onError(errorCode, tips);
            }

            @Override
            public void onResponse(int code, String responseInfo) {
                super.onResponse(code, responseInfo);
                // A response that arrives after the screen has started finishing is ignored, so
                // the tag views are not updated.
                if (!isFinishing()) {
                    ListResponse<Label> result = new Gson().fromJson(responseInfo, new TypeToken<ListResponse<Label>>() {
                    }.getType());
                    // An empty list leaves the default cloud as it was.
                    if (result.list.size() != 0) {
                        for (Label bean : result.list) {
                            if (!selectList.contains(bean.getLabel())) {
                                // unselected system show labels are not offered at all
                                if (bean.getLabel().equals("个人秀") || bean.getLabel().equals("达人秀")) {
                                    continue;
                                }
                                defaultTagList.add(bean.getLabel());
                            }
                            // Labels that are already selected are not added to the defaults but
                            // still go into stringList, so they return to the defaults when
                            // deleted.
                            stringList.add(bean.getLabel());
                        }
                        defaultTagView.setTags(defaultTagList);
                    }
                }
            }
        });
    }
}
