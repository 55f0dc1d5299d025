/*
 * Edits a list of recipe materials, each row an entity text and a quantity text, in a RecyclerView
 * whose last row is an add button. For the main-material type the list is filled from the intent
 * in initDeviceData; initView then builds the title bar and the adapter, which reads and writes
 * the shared dataList directly. Focus listeners attach the two TextWatchers only to the focused
 * row's field, so typing updates that row. Edits, additions and deletions end in checkNextUI,
 * which enables save only when every real row has both fields filled. Saving trims each row, drops
 * the add row and returns the list as the result.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.MaterialBean;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.FootAddAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class CreateRecMaterialActivity extends BaseCreateRecActivity {
    @Bind(R.id.recyclerview_title)
    TitleBar titleBar;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    private FootAddAdapter<MaterialBean> footAddAdapter;
    /**
     * Index of the row whose entity field last gained focus, or -1 for none; the entity watcher
     * writes into this row.
     */
    private int entityFocusPosition = -1;
    private int quantityFocusPosition = -1;
    /**
     * Row that should take entity focus when it is next bound, set by onAddClick; -1 when no focus
     * is pending.
     */
    private int setFocus = -1;
    private int type; //3002:主料
    private boolean isAfterShowDialog = false;
    /**
     * Shared with the adapter. When filled, the last element is the add-button row whose entity
     * holds its label, so real rows are indices 0 to size-2.
     */
    private ArrayList<MaterialBean> dataList = new ArrayList<>();
    private TextWatcher entitWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The upper bound keeps typing from writing into the add row; with three elements only
            // rows 0 and 1 are updated.
            if (entityFocusPosition != -1 && entityFocusPosition < dataList.size() - 1) {
                dataList.get(entityFocusPosition).setEntity(s.toString());
                checkNextUI();
            }
        }
    };
    private TextWatcher quantityWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same guard as the entity watcher, writing the quantity instead.
            if (quantityFocusPosition != -1 && quantityFocusPosition < dataList.size() - 1) {
                dataList.get(quantityFocusPosition).setQuantity(s.toString());
                checkNextUI();
            }
        }
    };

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
        // Defaults to 3002 when the extra is missing; only that type fills the list here, so any
        // other type leaves it empty.
        type = getIntent().getIntExtra("ACTIVITY_TYPE", 3002);
        if (type == 3002) {    //主料
            ArrayList<MajorIngredients> majorIngredientsBeens = getIntent().getParcelableArrayListExtra("data");
            if (majorIngredientsBeens != null && majorIngredientsBeens.size() != 0) {
                for (MajorIngredients bean : majorIngredientsBeens) {
                    dataList.add(new MaterialBean(bean));
                }
            } else {
                // With no incoming ingredients, one blank row is offered to type into.
                dataList.add(new MaterialBean("", ""));
            }
            // Appended last so the adapter shows it as the add button; save removes it again.
            dataList.add(new MaterialBean(getString(R.string.add_main_material), ""));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getCenterText().setText(type == 3002 ? R.string.adding_main_material : R.string.adding_auxiliary_material);
        titleBar.getLeftImage().setImageResource(R.mipmap.nav_btn_close);
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getRightText().setText(getString(R.string.save));
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed values are written back, so the returned rows carry no surrounding
                // spaces.
                for (MaterialBean materialBean : dataList) {
                    String entity = materialBean.getEntity().trim();
                    String quantity = materialBean.getQuantity().trim();
                    materialBean.setEntity(entity);
                    materialBean.setQuantity(quantity);
                }
                // Removes the add-button row so only real materials are returned.
                dataList.remove(dataList.size() - 1);
                Intent intent = new Intent();
                intent.putExtra("data", dataList);
                // The type doubles as the result code.
                setResult(type, intent);
                hideKeyboard();
                finish();
            }
        });
        initRecyclerView();
        // Sets the save button's initial enabled state and colour from the loaded rows.
        checkNextUI();
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        finish();
    }

    private void initRecyclerView() {

        footAddAdapter = new FootAddAdapter<MaterialBean>(dataList) {
            @Override
            public int getContentLayoutId() {
                return R.layout.view_add_material_content;
            }

            @Override
            public int getAddLayoutId() {
                return R.layout.view_add_material_foot;
            }

            // Binds one material row: fills both fields from dataList, then wires focus listeners
            // so the shared watchers follow whichever field is focused.
            @Override
            public void convertContent(RecyclerViewHolder holder, final MaterialBean bean, final int position) {
                MaterialBean materialBean = dataList.get(position);
                EditText entity = holder.getView(R.id.view_material_entity);
                final EditText quantity = holder.getView(R.id.view_material_quantity);
                // Both branches set text, so a reused holder never keeps a previous row's text.
                if (!TextUtils.isEmpty(materialBean.getEntity())) {
                    entity.setText(materialBean.getEntity());
                } else {
                    entity.setText("");
                }
                if (!TextUtils.isEmpty(materialBean.getQuantity())) {
                    quantity.setText(materialBean.getQuantity());
                } else {
                    quantity.setText("");
                }
                final EditText finalEntity = entity;
                entity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Attaching the watcher only while focused keeps text set during binding
                        // of unfocused fields out of dataList.
                        if (hasFocus) {
                            entityFocusPosition = position;
                            setFocus = -1;
                            finalEntity.addTextChangedListener(entitWatcher);
                        } else {
                            finalEntity.removeTextChangedListener(entitWatcher);
                            setFocus = -1;
                        }
                    }
                });

                quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            quantityFocusPosition = position;
                            setFocus = -1;
                            quantity.addTextChangedListener(quantityWatcher);
                        } else {
                            quantity.removeTextChangedListener(quantityWatcher);
                            setFocus = -1;
                        }
                    }
                });

                // Gives focus to the row just added. With rows A, B and the add row, onAddClick
                // makes setFocus 2, and the new blank row at index 2 takes focus when bound.
                if (setFocus == position) {
                    setFocus = -1;
                    entityFocusPosition = position;
                    entity.setFocusable(true);
                    entity.requestFocus();
                } else if (setFocus != -1) {
                    finalEntity.removeTextChangedListener(entitWatcher);
                }

                holder.getView(R.id.view_material_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isAfterShowDialog = true;
                        hideKeyboard();
                        // Walks every visible child except the last; clearing focus fires the
                        // focus listeners above, which detach the watchers.
                        int childCount = recyclerView.getChildCount();
                        for (int i = 0; i < childCount - 1; i++) {
                            EditText childEntity = (EditText) recyclerView.getChildAt(i).findViewById(R.id.view_material_entity);
                            EditText childQuantity = (EditText) recyclerView.getChildAt(i).findViewById(R.id.view_material_quantity);
                            if (childEntity != null) {
                                childEntity.clearFocus();
                            }
                            if (childQuantity != null) {
                                childQuantity.clearFocus();
                            }
                        }
                        showDialogWithTips(getString(type == 3002 ? R.string.delete_main_material_tips : R.string.delete_auxiliary_material_tips), getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideTipsDialog();
                            }
                        }, getString(R.string.enter), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes by object rather than by the captured position, which
                                // can be stale after earlier rows are removed.
                                getData().remove(bean);
                                notifyDataSetChanged();
                                checkNextUI();
                                hideTipsDialog();
                            }
                        });
                    }
                });
            }

            @Override
            public void convertAdd(RecyclerViewHolder holder, final MaterialBean bean, int position) {
                // The add row shows its entity text as the button label.
                holder.setText(R.id.view_foot_add, bean.getEntity());

            }

            // Moves the add row to the end behind a new blank row and marks the blank row for
            // focus. Trace: [A, B, add] with position 2 becomes [A, B, new, add] and setFocus 2.
            @Override
            public void onAddClick(View v, final int position) {
                MaterialBean materialBean = getData().remove(position);
                dataList.add(new MaterialBean());
                dataList.add(materialBean);
                setFocus = dataList.size() - 2;
                // Clears both indexes so the watchers cannot write into a row until a field gains
                // focus again.
                entityFocusPosition = -1;
                quantityFocusPosition = -1;
                notifyDataSetChanged();
                // Scrolls to the add row so the new blank row just above it is on screen.
                recyclerView.scrollToPosition(dataList.size() - 1);
                checkNextUI();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // First row gets a top gap of 50, the last (add) row 50 above and below, all
                // others 20 above, each scaled by AutoUtils to screen height.
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.top = AutoUtils.getPercentHeightSize(50);
                } else if (position == footAddAdapter.getItemCount() - 1) {
                    outRect.top = AutoUtils.getPercentHeightSize(50);
                    outRect.bottom = AutoUtils.getPercentHeightSize(50);
                } else {
                    outRect.top = AutoUtils.getPercentHeightSize(20);
                }
            }
        });
        recyclerView.setAdapter(footAddAdapter);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the list and scrolling works after the
                // keyboard hides.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    /**
     * Enables the right title item and switches its text colour to match the current validity of
     * the list.
     */
    public void checkNextUI() {
        boolean nextEnable = isNextEnable();
        titleBar.getRightItem().setEnabled(nextEnable);
        titleBar.getRightText().setTextColor(getResources().getColor(nextEnable ? R.color.title_both_text : R.color.white_alpha_20));
    }

    /**
     * Needs at least one row besides the add row, and every such row must have a non-blank entity
     * and quantity after trimming; [A "2g", B "", add] gives false because B's quantity is empty.
     */
    public boolean isNextEnable() {
        if (dataList.size() <= 1) {
            return false;
        }
        for (int i = 0; i < dataList.size() - 1; i++) {
            if (TextUtils.isEmpty(dataList.get(i).getEntity().trim()) || TextUtils.isEmpty(dataList.get(i).getQuantity().trim())) {
                return false;
            }
        }
        return true;
    }
}
