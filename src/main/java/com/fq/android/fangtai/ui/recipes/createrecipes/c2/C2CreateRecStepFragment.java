/*
 * Edits the cooking steps and tip text of a recipe being created, working directly on lists owned
 * by the host C2CreateRecInformationActivity2. Its cookingSteps list backs the RecyclerView
 * adapter and is handed to the recipe bean, and its labels list feeds the tag cloud. initData
 * fills the tip box, ensures at least one step, builds the adapter and restores saved labels. Each
 * row offers a photo chosen through a permission-requesting popup, with PhotoUtil routing camera,
 * album and crop results into onActivityResult, and rows can be dragged, deleted or have their
 * text saved while focused.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview.SwipeItemLayout;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecLabeActivity;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import me.next.tagview.TagCloudView;

/**
 * 编辑步骤
 */

public class C2CreateRecStepFragment extends BaseFragment<C2CreateRecInformationActivity2> {

    /**
     * Bundle key under which newInstance stores the page index.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * onActivityResult treats a result carrying this resultCode and non-null data as the label
     * list from the label picker.
     */
    public static final int LABELS_RESULT = 3003;

    public static final int MAJORINGREDIENTS_RESULT = 3002;
    @Bind(R.id.add_more_setup)
    TextView addMoreSetup;
    @Bind(R.id.step_desc)
    TextView stepDesc;
    @Bind(R.id.setup_recycleview)
    RecyclerView setUpRecycleview;
    @Bind(R.id.fgt_editroughly_skill_view)
    EditText skillView;
    @Bind(R.id.fgt_editroughly_label_view)
    TagCloudView tagCloudView;

    /**
     * Adapter over the host's cookingSteps list, so rows change by editing that list and then
     * calling notifyDataSetChanged.
     */
    private CommonAdapter<CookingStep> setupAdapter;
    /**
     * When true, afterTextChanged saves nothing. A drag sets it, and so does the focused row
     * losing focus; any row gaining focus clears it. This keeps text set during rebinding from
     * being saved into a step.
     */
    private boolean ismovedChange = false;
    /**
     * One-based position of the row whose description box last gained focus, with 0 meaning none
     * yet; for example, focusing the row at index 2 sets it to 3.
     */
    private int focusnum = 0;

    private MyPopupWindow myPopupWindow;
    /**
     * Index of the step waiting for a photo; the crop result for request code 2 stores the image
     * into this step.
     */
    private int curPosition = 0;
    private int OPEN_TYPE = 0;
    /**
     * Set from the current time whenever a popup item is chosen, and passed to
     * PhotoUtil.doHandlerPhoto when resultCode is 3.
     */
    private String curPhotoName = "";
    /**
     * Cover height in pixels, computed once in initData and applied to every row's image.
     */
    private int coverImageH;

    /**
     * Stores the page index in the arguments Bundle, which survives re-creation of the fragment.
     */
    public static C2CreateRecStepFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        C2CreateRecStepFragment pageFragment = new C2CreateRecStepFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.frg_createrec_step_point;
    }

    @Override
    protected void initData() {
        PhotoUtil.makeCamera();
        // The height is three quarters of the screen width less 30 scaled units on each side. For
        // example, a 1080 px screen with a 1 px unit gives (1080 − 60) × 0.75 = 765.
        coverImageH = (int) ((ScreenUtils.getScreenWidth(getContext()) - AutoUtils.getPercentWidth1px() * 30 * 2) * 3f / 4f);
        // TextUtils.isEmpty also covers null, so a null or empty tip clears the box.
        if(!TextUtils.isEmpty(getCreatorActivity().getRecipesBean().getTips())){
            skillView.setText(getCreatorActivity().getRecipesBean().getTips());
        }else{
            skillView.setText("");
        }
        initAddRecycler();
        //还原标签
        try {
            // Any failure here, such as a null properties object or a label list that is not an
            // ArrayList, is caught and printed, leaving the tag cloud as laid out.
            ArrayList<String> strings = (ArrayList<String>) ((C2CreateRecInformationActivity2) getCreatorActivity()).recipesBean.getProperties().getlabel();
            // An empty saved list leaves the tag cloud untouched.
            if (strings.size() > 0) {
                updateTagCloudUI(strings);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(View view) {
        initPhotoPopupWindow();
    }

    @OnClick({R.id.fgt_editroughly_label})
    void clickLabel() {
        getCreatorActivity().hideKeyboard();
        // The current labels go out under the extra "data", and the picker's answer returns
        // through onActivityResult with request code 0.
        Intent intent = new Intent(getCreatorActivity(), CreateRecLabeActivity.class);
        intent.putExtra("data", ((C2CreateRecInformationActivity2) getCreatorActivity()).labels);
        startActivityForResult(intent, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is tested first. LABELS_RESULT carries labels, RESULT_CANCELED does nothing,
        // and 3 and 4 hand off to PhotoUtil. Only other results, such as RESULT_OK, are dispatched
        // by request code: 0 camera, 1 album, 2 final crop.
        if (resultCode == LABELS_RESULT && data != null) {
            updateTagCloudUI(data.getStringArrayListExtra("data"));
        } else if (resultCode == Activity.RESULT_CANCELED) {//取消拍摄
            return;
        } else if (resultCode == 3) {
            PhotoUtil.getInstance().doHandlerPhoto(curPhotoName);
        } else if (resultCode == 4) {
            PhotoUtil.getInstance().openPhotos();
        } else {
            switch (requestCode) {
                case 0:  //拍照回显
                    try {
                        // The camera result starts cropping; any error is only printed, so the
                        // step keeps its old image.
                        PhotoUtil.getInstance().cropImageUriByTakePhoto();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:  //相册回显

                    // The album pick is accepted whenever a Uri is returned. A missing Uri shows
                    // the error toast.
                    if (data.getData() != null) {
                        try {
                            PhotoUtil.getInstance().cropImageUri(data.getData(),"CROP_TYPE_ALBUM");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast toast = Toast.makeText(getCreatorActivity(), "图片异常", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast((Toast) toast);
                        }
                    }
                    break;

                case 2://最后回调
                    try {
                        // The step at curPosition ends with exactly one image, the cropped file's
                        // path, and a null list is created first. An out-of-range curPosition
                        // throws here and is only printed.
                        if (PhotoUtil.getInstance().getPhotoUri() != null) {
                            if (((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps.get(curPosition).getImages() == null) {
                                ((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps.get(curPosition).setImages(new ArrayList<String>());
                            }
                            ((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps.get(curPosition).getImages().clear();
                            ((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps.get(curPosition).getImages().add(PhotoUtil.getInstance().getPhotoUri().getPath());
                            setupAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    /**
     * Replaces the host's labels with labs. Null or empty labs clear them and hide the cloud;
     * otherwise the cloud shows the copied list. Both the initial restore and the picker result
     * come through here.
     */
    private void updateTagCloudUI(ArrayList<String> labs) {
        ((C2CreateRecInformationActivity2) getCreatorActivity()).labels.clear();
        if (labs != null && labs.size() > 0) {
            ((C2CreateRecInformationActivity2) getCreatorActivity()).labels.addAll(labs);
            tagCloudView.setTags(((C2CreateRecInformationActivity2) getCreatorActivity()).labels);
            tagCloudView.setVisibility(View.VISIBLE);
        } else {
            tagCloudView.setVisibility(View.GONE);
        }
    }

    /**
     * @Note 拍照/相册选择弹窗
     */
    private void initPhotoPopupWindow() {
        // Item order must match onItemClick: index 0 is the camera entry and index 1 the album
        // entry.
        List<String> confirms = new ArrayList<>();
        confirms.add(getString(R.string.take_recipes_photo));
        confirms.add(getString(R.string.photo_from));

        myPopupWindow = new MyPopupWindow(getCreatorActivity(), confirms, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Every choice gets a fresh timestamp name, so a later capture does not reuse an
                // earlier name.
                curPhotoName = "" + System.currentTimeMillis();
                switch (pos) {
                    case 0://拍照
                        // The camera path asks for camera and storage permissions under request
                        // code 100; the album path asks only for storage under 200.
                        PermissionGen.with(getCreatorActivity())
                                .addRequestCode(100)
                                .permissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                                .request();
                        break;

                    case 1:
                        PermissionGen.with(getCreatorActivity())
                                .addRequestCode(200)
                                .permissions("android.permission.READ_EXTERNAL_STORAGE")
                                .request();
                        break;

                }

                // The popup closes after any item, including positions the switch ignores.
                myPopupWindow.dismiss();

            }
        });
    }

    private void initAddRecycler() {
        // Ensures the list is not empty on entry by adding one blank step, built the same way as
        // in addMoreSetUp.
        if (((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps.size() == 0) {
            CookingStep cookingStep = new CookingStep(0, "", null, "0");
            ((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps.add(cookingStep);
        }
        // Hands the host's step list to the recipe bean; afterTextChanged later checks a position
        // against the size of the bean's list.
        getCreatorActivity().getRecipesBean().setCooking_steps(((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps);
        setupAdapter = new CommonAdapter<CookingStep>(R.layout.c2_view_step, ((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps) {
            @Override
            public void convert(RecyclerViewHolder holder, final CookingStep cookingStep, final int position) {
                final ImageView coverImage = (ImageView) holder.getView(R.id.step_cover);
                ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                layoutParams.height = coverImageH;
                coverImage.setLayoutParams(layoutParams);
                if (cookingStep.getImages() != null && cookingStep.getImages().size() > 0) {
                    // Glide is given the application context, so the load is not tied to this
                    // fragment. DiskCacheStrategy.NONE writes nothing to disk, so each bind reads
                    // the file again.
                    Glide.with(holder.getContext().getApplicationContext())
                            .load(cookingStep.getImages().get(0))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop()
                            .into(coverImage);
                } else {
                    coverImage.setImageResource(R.color.transparent);
                }
                holder.getView(R.id.uploadphoto_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        // Records which step gets the photo, then replaces any existing PhotoUtil
                        // with a fresh one bound to this fragment. The photo size of 1080×810 is
                        // 4:3, the same ratio as the cover.
                        curPosition = position;
                        OPEN_TYPE = 1;
                        if (PhotoUtil.getInstance() != null) {
                            PhotoUtil.clear();
                        }
                        PhotoUtil.initInstance(null, C2CreateRecStepFragment.this, 2);
                        PhotoUtil.getInstance().setPhotoSize(1080, 810);

                        // The chooser popup is anchored to stepDesc at the top of the window.
                        if (!(myPopupWindow instanceof PopupWindow)) {
                            myPopupWindow.showAtLocation(stepDesc, Gravity.TOP, 0, 0);
                        } else {
                            VdsAgent.showAtLocation((PopupWindow) myPopupWindow, stepDesc, Gravity.TOP, 0, 0);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

                // The remove-image button shows only when the step has at least one image.
                if (cookingStep.getImages() != null && cookingStep.getImages().size() > 0) {
                    holder.getView(R.id.recipes_remove_pic).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.recipes_remove_pic).setVisibility(View.GONE);
                }

                holder.getView(R.id.recipes_remove_pic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        // Removes the first image. The button is visible only if the list was
                        // non-empty when the row was bound.
                        cookingStep.getImages().remove(0);
                        coverImage.setImageResource(R.color.transparent);
                        setupAdapter.notifyDataSetChanged();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

                holder.getView(R.id.del_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        // Removes the step at the bound position and redraws. Nothing stops the
                        // last step being deleted, which leaves the list empty.
                        curPosition = position;
                        ((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps.remove(position);
                        setupAdapter.notifyDataSetChanged();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                EditText ed = (EditText) holder.getView(R.id.setup_explain);
                // Hints number steps from 1, so position 0 gets the hint for step 1.
                ed.setHint("步骤" + (position + 1) + "详细描述");
                // Setting the text fires any watchers already attached to this EditText, which is
                // why afterTextChanged checks ismovedChange and focusnum.
                holder.setText(R.id.setup_explain, cookingStep.getDescription());


                ((EditText) holder.getView(R.id.setup_explain)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        LogHelper.i("============ 第" + position + "个文字将发生改变");
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        LogHelper.i("============ 第" + position + "个文字将发生改变" + start + "  " + before + "   " + count);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Text is saved only if no drag or blur has happened since the last focus
                        // and this row holds focus. For example, after focusing the row at index
                        // 1, focusnum is 2 and only the watcher bound with position 1 writes. The
                        // size check skips a position that a delete has removed.
                        if (!ismovedChange) {
                            if (focusnum == position + 1) {
                                LogHelper.i("============ 第" + position + "个文字发生改变");
                                if (position < getCreatorActivity().getRecipesBean().getCooking_steps().size()) {
                                    ((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps.get(position).setDescription(editable.toString());
                                }
                            }
                        }
                        LogHelper.i("=================== 滑动" + ((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps);
                    }
                });

                holder.getView(R.id.setup_explain).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        // Gaining focus makes this row the editor and re-enables saving. Losing
                        // focus blocks saving only if this row was the editor, so a late blur from
                        // another row does not block it.
                        if (b) {
                            focusnum = position + 1;
                            ismovedChange = false;
                        } else {
                            if (focusnum == position + 1) {
                                ismovedChange = true;
                            }
                        }
                        LogHelper.i("=========== 当前" + position + "状态改变为" + b);
                    }
                });
            }


        };


        setUpRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, notifyDataSetChanged after a swap or delete redraws without
        // animation.
        setUpRecycleview.setItemAnimator(null);
        // Adds 20 dp above the first row and 20 dp below every row.
        setUpRecycleview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                if (itemPosition == 0) {
                    outRect.top = ScreenUtils.dip2px(getContext(), 20);
                }

                outRect.bottom = ScreenUtils.dip2px(getContext(), 20);
            }
        });
        // The helper field is set when the fragment is constructed, so it exists by the time this
        // runs.
        helper.attachToRecyclerView(setUpRecycleview);

        setUpRecycleview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        setUpRecycleview.setAdapter(setupAdapter);
        // initAddRecycler has already ensured at least one step, so the list is shown here.
        if (((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps.size() > 0) {
            setUpRecycleview.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 拖拽
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Rows drag only up and down; swipe flags of 0 mean the helper never swipes a row
            // away.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Blocks text saving while rows move, so rebinding the swapped rows does not save text
            // into steps.
            ismovedChange = true;

            // Each move event swaps one adjacent pair in the host list. For example, dragging row
            // 0 down two rows swaps 0 with 1, then 1 with 2.
            Collections.swap(((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            setupAdapter.notifyDataSetChanged();
            LogHelper.i("=================== 滑动" + ((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps);
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press on any row starts a drag.
            return true;
        }



    });

    @OnClick(R.id.add_more_setup)
    void addMoreSetUp() {//添加更多step
        // Steps are capped at 30: from 30 on, a tip dialog is shown and nothing is added.
        if (((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps.size() >= 30) {
            getCreatorActivity().showDialogWithTips(getString(R.string.recipes_full_setup), getString(R.string.i_get_it), null);
        } else {
            CookingStep cookingStep = new CookingStep(0, "", null, "0");
            ((C2CreateRecInformationActivity2) getCreatorActivity()).cookingSteps.add(cookingStep);
            setupAdapter.notifyDataSetChanged();
        }
    }
}
