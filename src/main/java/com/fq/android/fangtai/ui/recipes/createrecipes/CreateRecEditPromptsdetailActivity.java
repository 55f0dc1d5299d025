/*
 * Lets the user edit one cooking prompt of the recipe being created: its title, a list of
 * description lines, a list of ingredient name/quantity pairs, a picture and a background picture.
 * initView takes the prompt from the first device of the current recipe in CreateRecipesManage,
 * splits its content into the two lists and shows each through a footer-terminated adapter. Text
 * watchers that are attached only while a row has focus write edits straight into the list
 * entries, and a debounced handler reruns checkNext to enable or disable the confirm button.
 * Picture taps open a popup, ask for permissions through PermissionGen and continue in PhotoUtil,
 * whose cropped result comes back in onActivityResult. Confirm calls saveData, which writes the
 * lists and picture paths back into the prompt before the screen finishes.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.PromptContent;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.FootAddAdapter;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CreateRecEditPromptsdetailActivity extends BaseCreateRecActivity {

    @Bind(R.id.promps_detail_title)
    TitleBar titleBar;
    @Bind(R.id.promps_detail_title_edit)
    EditText titleEdit;
    @Bind(R.id.promps_detail_describe)
    RecyclerView describeRecycler;
    @Bind(R.id.promps_detail_ingredients)
    RecyclerView ingredientsRecycler;
    @Bind(R.id.cooker_layout)
    LinearLayout cookerLayout;
    //bitmap选图
    @Bind(R.id.promps_detail_picture)
    ImageView pictureImage;
    @Bind(R.id.promps_detail_bg_picture)
    ImageView bgBictureImage;
    /**
     * Path or URL of the chosen picture. It is set from the prompt's first stored image or from a
     * crop result, and saveData copies it back only when it is non-empty.
     */
    private String pictureUrl;
    private String bgPictureUrl;

    /**
     * Prefix plus timestamp for the next photo. The prefix is what onActivityResult later looks
     * for in the crop path to decide which image view gets the result.
     */
    private String curPhotoName = "";
    /**
     * Stored as the prompt's button type on every save.
     */
    private int buttonType = 1;

    private MyPopupWindow myPopupWindow;


    private CookingPromptsInfo cookingPromptsInfo;
    private FootAddAdapter<PromptContent> describeAdapter;
    private List<PromptContent> describeList;
    private FootAddAdapter<PromptContent> ingredientsAdapter;
    private List<PromptContent> ingredientsList;
    @Override
    protected int initContentView() {
        return R.layout.act_promps_detail;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        // ACTIVITY_TAG is the index of the prompt inside the device's cooking prompt list, and it
        // falls back to 0 when the extra is missing. Only the first device of the current recipe
        // is consulted.
        int tag = getIntent().getIntExtra("ACTIVITY_TAG", 0);
        ISCOOKER = getIntent().getBooleanExtra("ISCOOKER", false);
        Device device = CreateRecipesManage.getInstance().getCurRecipesBean().getDevices().get(0);
        cookingPromptsInfo = (CookingPromptsInfo) device.getCooking_prompts_info().get(tag);
        // A missing content list is replaced with an empty one, so the split loop below and
        // saveData can iterate it.
        if(cookingPromptsInfo.getPrompt_content() == null){
            cookingPromptsInfo.setPrompt_content(new ArrayList<PromptContent>());
        }
        describeList = new ArrayList<>();
        ingredientsList = new ArrayList<>();
        // Entries are split by whether they carry description text. Any entry with a non-empty
        // describe becomes a description row, and every other entry becomes an ingredient row.
        for(PromptContent promptContent : cookingPromptsInfo.getPrompt_content()){
            if(!TextUtils.isEmpty(promptContent.getDescribe())){
                describeList.add(promptContent);
            }else{
                ingredientsList.add(promptContent);
            }
        }
        // Each list gets one blank row when it would otherwise be empty, and always ends with a
        // footer entry whose description carries the add-button label that convertAdd shows.
        // checkNext and saveData stop at size - 1 to skip that footer, and both add handlers keep
        // it last.
        if(describeList.size() == 0){
            describeList.add(new PromptContent(0,"","","",1));
        }
        describeList.add(new PromptContent(-1,"","",getString(R.string.add_new_describe),-1));
        if(ingredientsList.size() == 0){
            ingredientsList.add(new PromptContent(0,"","","",2));
        }
        ingredientsList.add(new PromptContent(-1,"","",getString(R.string.add_new_ingredients),-1));



        String title = getIntent().getStringExtra("CREATE_STEP_PROPMT");
        titleBar.getCenterText().setText(title);
        titleBar.getCenterText().setText(getString(R.string.edit_prompts));
        titleBar.getRightText().setTextSize(0,getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getRightText().setText(getString(R.string.enter));
        // Confirm saves and then closes. It only responds once checkNext has made the right item
        // clickable.
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                saveData();
                finish();
            }
        });

        // Both images get a height of three quarters of the screen width minus horizontal padding.
        // For example, a 1080 px screen with 30 px padding on each side gives 1080 * 3 / 4 - 60 =
        // 750 px. The multiplication happens before the division, so only the final result is
        // truncated.
        int setUpImageHeight = ScreenUtils.getScreenWidth(this) * 3 / 4 -
                pictureImage.getPaddingLeft() - pictureImage.getPaddingRight();
        ViewGroup.LayoutParams imageParams = pictureImage.getLayoutParams();
        imageParams.height = setUpImageHeight;
        pictureImage.setLayoutParams(imageParams);
        imageParams = bgBictureImage.getLayoutParams();
        imageParams.height = setUpImageHeight;
        bgBictureImage.setLayoutParams(imageParams);
        titleEdit.setText(cookingPromptsInfo.getPrompt_text());
        // The watcher is attached after setText, so loading the saved title does not post a check.
        // checkNext is called directly at the end of initView instead.
        titleEdit.addTextChangedListener(titleEditWatcher);
        // Only the first stored image is shown. Glide skips both its disk and memory caches here,
        // so the image is read from its source each time.
        if(cookingPromptsInfo.getPrompt_images() != null && cookingPromptsInfo.getPrompt_images().size() > 0){
            pictureUrl = cookingPromptsInfo.getPrompt_images().get(0);
            Glide.with(this).load(pictureUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate().centerCrop()
                    .into(pictureImage);
        }
        if(cookingPromptsInfo.getBackgroup_images() != null && cookingPromptsInfo.getBackgroup_images().size() > 0){
            bgPictureUrl = cookingPromptsInfo.getBackgroup_images().get(0);
            Glide.with(this).load(bgPictureUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .into(bgBictureImage);
        }
        // The lists, adapters and popup must exist before checkNext, which reads ingredientsList,
        // and before any picture click, which uses myPopupWindow.
        initDescribeRecyclerView();
        initIngredientsRecyclerView();
        initPopupWindow();
        checkNext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears PhotoUtil's shared instance, which each picture click initialises again with this
        // activity.
        PhotoUtil.clear();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first. Otherwise it finishes the screen without calling
        // saveData.
        if (myPopupWindow.isShowing()) {
            myPopupWindow.myDismiss();
        } else {
            finish();
        }
    }


    @OnClick(R.id.promps_detail_picture)
    void clickPicture() {
        // The ordinary_picture prefix routes the crop result to pictureImage in onActivityResult.
        // The timestamp gives each photo a distinct name.
        curPhotoName = "ordinary_picture" + System.currentTimeMillis();
        PhotoUtil.initInstance(this, null, 2);
        // PhotoUtil is asked for 1080x810 output.
        PhotoUtil.getInstance().setPhotoSize(1080,810);
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.take_prompts_photo));
        strings.add(getString(R.string.photo_from));
        // One popup serves both pictures; only its labels change. Its item handler is shared, so
        // which image gets updated depends only on curPhotoName.
        myPopupWindow.setData(strings);
        // When the popup is a PopupWindow, it is shown through VdsAgent so the GrowingIO agent
        // records it. Both branches show it at the top of the title bar.
        if (!(myPopupWindow instanceof PopupWindow)) {
            myPopupWindow.showAtLocation(titleBar, Gravity.TOP, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) myPopupWindow, titleBar, Gravity.TOP, 0, 0);
        }
    }

    @OnClick(R.id.promps_detail_bg_picture)
    void clickBgPicture() {
        // Same flow as clickPicture, but the bg_picture prefix sends the crop result to
        // bgBictureImage.
        curPhotoName = "bg_picture" + System.currentTimeMillis();
        PhotoUtil.initInstance(this, null, 2);
        PhotoUtil.getInstance().setPhotoSize(1080,810);
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.take_prompts_bg_photo));
        strings.add(getString(R.string.photo_from));
        myPopupWindow.setData(strings);
        if (!(myPopupWindow instanceof PopupWindow)) {
            myPopupWindow.showAtLocation(titleBar, Gravity.TOP, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) myPopupWindow, titleBar, Gravity.TOP, 0, 0);
        }
    }

    /**
     * convertContent binds the description rows and convertAdd binds the trailing footer. Deletes
     * and adds are done by position and keep the footer as the last item.
     */
    private void initDescribeRecyclerView(){
        describeAdapter = new FootAddAdapter<PromptContent>(describeList) {
            @Override
            public int getContentLayoutId() {
                return R.layout.item_describe;
            }

            @Override
            public int getAddLayoutId() {
                return R.layout.view_add_material_foot;
            }

            @Override
            public void convertContent(RecyclerViewHolder holder, PromptContent bean, final int position) {

                final ImageView imageView = (ImageView) holder.getView(R.id.item_describe_delete);
                final EditText editText = (EditText) holder.getView(R.id.item_describe_edit);
                // The text is set while no watcher is attached. The shared textWatcher is added
                // only while this row's field has focus, and it writes into the entry at
                // describeFocusPosition.
                editText.setText(bean.getDescribe());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The row is removed by the position captured at bind time. The focus
                        // index is reset so the watcher cannot write into the entry that shifts
                        // into this slot, and the full rebind refreshes every captured position.
                        describeList.remove(position);
                        describeFocusPosition = -1;
                        notifyDataSetChanged();
                        checkNext();
                    }
                });
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(hasFocus){
                            describeFocusPosition = position;
                            editText.addTextChangedListener(textWatcher);
                        }else {
                            editText.removeTextChangedListener(textWatcher);
                        }
                    }
                });
                // Clearing focus on every bind fires the focus listener with hasFocus false, which
                // detaches the watcher from a field that had it.
                editText.clearFocus();
            }

            @Override
            public void convertAdd(RecyclerViewHolder holder, PromptContent bean, int position) {
                View view = holder.getView(R.id.view_foot_add_root);
                view.setPadding(0,0,0,0);
                holder.setText(R.id.view_foot_add, bean.getDescribe());
                view.requestFocus();
            }

            @Override
            public void onAddClick(View v, int position) {
                // The footer is taken out, a blank type 1 row is appended, and the footer is put
                // back, so [A, footer] becomes [A, blank, footer].
                PromptContent promptContent = describeList.remove(position);
                PromptContent promptContent1 = new PromptContent();
                promptContent1.setType(1);
                describeList.add(promptContent1);
                describeList.add(promptContent);
                describeFocusPosition = -1;
                notifyDataSetChanged();
                describeRecycler.setFocusable(true);
            }
        };
        describeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, the full rebinds after notifyDataSetChanged show no change
        // animations.
        describeRecycler.setItemAnimator(null);
        describeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing is 50 above the first row, 50 above and below the footer, and 20 above
                // every other row, all scaled by AutoUtils. When the footer is the only row it
                // sits at position 0 and gets only the top gap.
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.top = AutoUtils.getPercentHeightSize(50);
                } else if (position == describeAdapter.getItemCount() - 1) {
                    outRect.top = AutoUtils.getPercentHeightSize(50);
                    outRect.bottom = AutoUtils.getPercentHeightSize(50);
                } else {
                    outRect.top = AutoUtils.getPercentHeightSize(20);
                }
            }
        });
        describeRecycler.setAdapter(describeAdapter);
        describeRecycler.setNestedScrollingEnabled(false);
    }
    /**
     * Each ingredient row edits a name and a value in two fields. Each field has its own focus
     * index and watcher, while the delete button and footer follow the same rules as the
     * description list.
     */
    private void initIngredientsRecyclerView(){
        ingredientsAdapter = new FootAddAdapter<PromptContent>(ingredientsList) {
            @Override
            public int getContentLayoutId() {
                return R.layout.view_add_material_content;
            }

            @Override
            public int getAddLayoutId() {
                return R.layout.view_add_material_foot;
            }

            @Override
            public void convertContent(RecyclerViewHolder holder, PromptContent bean, final int position) {

                View view1 = holder.getView(R.id.view_add_material);
                view1.setPadding(0,0,0,0);
                final EditText entityEditText = (EditText) holder.getView(R.id.view_material_entity);
                final EditText quantityEditText = (EditText) holder.getView(R.id.view_material_quantity);
                entityEditText.setText(bean.getName());
                quantityEditText.setText(bean.getValue());
                entityEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(hasFocus){
                            entityFocusPosition = position;
                            entityEditText.addTextChangedListener(entitWatcher);
                        }else {
                            entityEditText.removeTextChangedListener(entitWatcher);

                        }
                    }
                });
                quantityEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(hasFocus){
                            quantityFocusPosition = position;
                            quantityEditText.addTextChangedListener(quantityWatcher);
                        }else {
                            quantityEditText.removeTextChangedListener(quantityWatcher);
                        }
                    }
                });
                holder.getView(R.id.view_material_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Both focus indexes are reset, because either watcher could otherwise
                        // write into the row that slides into this position.
                        ingredientsList.remove(position);
                        entityFocusPosition = -1;
                        quantityFocusPosition = -1;
                        notifyDataSetChanged();
                        checkNext();
                    }
                });
                entityEditText.clearFocus();
                quantityEditText.clearFocus();
            }

            @Override
            public void convertAdd(RecyclerViewHolder holder, PromptContent bean, int position) {
                View view = holder.getView(R.id.view_foot_add_root);
                view.setPadding(0,0,0,0);
                holder.setText(R.id.view_foot_add, bean.getDescribe());

            }

            @Override
            public void onAddClick(View v, int position) {

                // Inserting at size - 1 places the blank type 2 row just before the footer, so
                // [salt, footer] becomes [salt, blank, footer].
                PromptContent promptContent = new PromptContent();
                promptContent.setType(2);
                ingredientsList.add(ingredientsList.size() - 1,promptContent);
                entityFocusPosition = -1;
                quantityFocusPosition = -1;
                notifyDataSetChanged();
                ingredientsRecycler.setFocusable(true);
            }
        };
        ingredientsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        ingredientsRecycler.setItemAnimator(null);
        ingredientsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.top = AutoUtils.getPercentHeightSize(50);
                } else if (position == ingredientsAdapter.getItemCount() - 1) {
                    outRect.top = AutoUtils.getPercentHeightSize(50);
                    outRect.bottom = AutoUtils.getPercentHeightSize(50);
                } else {
                    outRect.top = AutoUtils.getPercentHeightSize(20);
                }
            }
        });
        ingredientsRecycler.setAdapter(ingredientsAdapter);
        ingredientsRecycler.setNestedScrollingEnabled(false);
    }
    private void initPopupWindow(){
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.take_recipes_photo));
        strings.add(getString(R.string.photo_from));

        // Item 0 asks for camera and storage permissions under request code 100, and item 1 asks
        // for storage only under code 200. PermissionGen then calls the method annotated with the
        // matching code, and the popup is dismissed in every case.
        myPopupWindow = new MyPopupWindow(this, strings, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        PermissionGen.with(CreateRecEditPromptsdetailActivity.this)
                                .addRequestCode(100)
                                .permissions(
                                        "android.permission.CAMERA",
                                        "android.permission.READ_EXTERNAL_STORAGE"
                                )
                                .request();
                        break;
                    case 1:
                        PermissionGen.with(CreateRecEditPromptsdetailActivity.this)
                                .addRequestCode(200)
                                .permissions(
                                        "android.permission.READ_EXTERNAL_STORAGE"
                                )
                                .request();
                        break;
                    default:
                        break;
                }
                myPopupWindow.dismiss();
            }
        });
    }


    /**
     * Each focus index is -1 while no row of that kind is being edited. The watchers below skip
     * writing while the index is -1 or out of range.
     */
    private int entityFocusPosition = -1;
    private int quantityFocusPosition = -1;
    private boolean ISCOOKER = false;
    /**
     * Title edits only schedule a check. checkNext and saveData read the title from the field
     * itself.
     */
    private TextWatcher titleEditWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All four watchers share message 0, and removing the pending one before posting again
            // debounces the check. For example, typing "abc" quickly runs checkNext once, 500 ms
            // after the "c".
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0,500);
        }
    };
    private TextWatcher entitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Writes the name into the row that last gained focus. The bounds check skips the
            // write if that row has since been removed.
            if(entityFocusPosition != -1 && entityFocusPosition < ingredientsList.size()){
                ingredientsList.get(entityFocusPosition).setName(s.toString());
            }
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0,500);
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
            if(quantityFocusPosition != -1 && quantityFocusPosition < ingredientsList.size()){
                ingredientsList.get(quantityFocusPosition).setValue(s.toString());
            }
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0,500);
        }
    };
    private int describeFocusPosition = -1;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(describeFocusPosition != -1 && describeFocusPosition < describeList.size()){
                describeList.get(describeFocusPosition).setDescribe(s.toString());
            }
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0,500);
        }
    };
    /**
     * Runs on the looper of the thread that creates the activity, and reruns checkNext for message
     * 0 only.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 0){
                checkNext();
            }
            return true;
        }
    });

    /**
     * The button is disabled first and enabled again only at the end, so every early return leaves
     * it disabled. Description rows and pictures play no part in the check.
     */
    public void checkNext() {
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.white_alpha_20));
        titleBar.getRightItem().setClickable(false);
        // Confirm is enabled only with a title and every ingredient having both name and quantity, or neither
        String title = VdsAgent.trackEditTextSilent(titleEdit).toString().trim();
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Blank values stay blank, and non-blank ones are trimmed before the test. For example,
        // name "salt" with quantity "  " returns here with confirm disabled, while a row with both
        // fields blank passes. The loop stops before the footer.
        for(int i = 0;i < ingredientsList.size() - 1;i++){
            String entityStr = ingredientsList.get(i).getName();
            String quantityStr = ingredientsList.get(i).getValue();
            if(!TextUtils.isEmpty(entityStr)) {
                entityStr = entityStr.trim();
            }
            if(!TextUtils.isEmpty(quantityStr)) {
                quantityStr = quantityStr.trim();
            }
            if((!TextUtils.isEmpty(entityStr) && TextUtils.isEmpty(quantityStr))
                    ||(TextUtils.isEmpty(entityStr) && !TextUtils.isEmpty(quantityStr))){
                return;
            }
        }
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.title_both_text));
        titleBar.getRightItem().setClickable(true);
    }

    /**
     * Rebuilds the prompt content from scratch. Non-empty description rows come first, then
     * ingredient rows that have both fields, and every other row and both footers are left out.
     */
    public void saveData() {
        cookingPromptsInfo.setPrompt_text(VdsAgent.trackEditTextSilent(titleEdit).toString().trim());
        // The prompt's describe gets the same trimmed title text as prompt_text.
        cookingPromptsInfo.setDescribe(VdsAgent.trackEditTextSilent(titleEdit).toString().trim());
        List<PromptContent> promptContents = new ArrayList<>();
        for(int i = 0;i < describeList.size() -1;i++){
            String d = describeList.get(i).getDescribe();
            if(!TextUtils.isEmpty(d)) {
                d = d.trim();
            }
            if(!TextUtils.isEmpty(d)){
                // Indexes are 1-based and continue across both lists, so two descriptions and one
                // complete ingredient get 1, 2 and 3. Kept rows are trimmed in place.
                describeList.get(i).setIndex(promptContents.size() + 1);
                describeList.get(i).setDescribe(d);
                promptContents.add(describeList.get(i));
            }
        }
        for(int i = 0;i < ingredientsList.size() - 1 ;i++){
            String entityStr = ingredientsList.get(i).getName();
            String quantityStr = ingredientsList.get(i).getValue();
            if(!TextUtils.isEmpty(entityStr)) {
                entityStr = entityStr.trim();
            }
            if(!TextUtils.isEmpty(quantityStr)) {
                quantityStr = quantityStr.trim();
            }
            if(!TextUtils.isEmpty(entityStr) && !TextUtils.isEmpty(quantityStr)){
                ingredientsList.get(i).setIndex(promptContents.size() + 1);
                ingredientsList.get(i).setName(entityStr);
                ingredientsList.get(i).setValue(quantityStr);
                promptContents.add(ingredientsList.get(i));
            }
        }
        cookingPromptsInfo.setPrompt_content(promptContents);
        cookingPromptsInfo.setButton_type(buttonType);
        // Each image list is replaced with a single path only when a path is set. An empty path
        // leaves the prompt's existing images as they are.
        if(!TextUtils.isEmpty(pictureUrl)){
            List<String> strings = new ArrayList<>();
            strings.add(pictureUrl);
            cookingPromptsInfo.setPrompt_images(strings);
        }
        if(!TextUtils.isEmpty(bgPictureUrl)){
            List<String> strings = new ArrayList<>();
            strings.add(bgPictureUrl);
            cookingPromptsInfo.setBackgroup_images(strings);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionGen, which calls the @PermissionSuccess or
        // @PermissionFail method for this request code.
        PermissionGen.onRequestPermissionsResult(CreateRecEditPromptsdetailActivity.this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void requestCameraSuccess() {
        // With camera permission granted, PhotoUtil's photo handling continues under curPhotoName.
        PhotoUtil.getInstance().doHandlerPhoto(curPhotoName);
    }

    @PermissionFail(requestCode = 100)
    public void requestCameraFail() {
        showDialogWithTips(getString(R.string.camera_jurisdiction_open_tips), false, false, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideTipsDialog();
            }
        });
    }

    @PermissionSuccess(requestCode = 200)
    public void requestAlbum() {
        // PhotoUtil's output uri is set from curPhotoName before the album opens.
        PhotoUtil.getInstance().setOutPutUri(curPhotoName);
        PhotoUtil.getInstance().openPhotos();
    }

    @PermissionFail(requestCode = 200)
    public void requestAlbumFail() {
        showDialogWithTips("不能使用图库功能");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are ignored. Result codes 3 and 4 are handled before the request code
        // is checked: 3 reruns photo handling and 4 reopens the album.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (resultCode == 3) {

            PhotoUtil.getInstance().doHandlerPhoto(curPhotoName);
            return;
        }

        if (resultCode == 4) {
            PhotoUtil.getInstance().openPhotos();
            return;
        }

        switch (requestCode) {
            // Request code 0 crops the photo just taken, 1 crops the picked album image when the
            // intent carries a uri, and 2 delivers the cropped file. Exceptions are printed and
            // the result is dropped.
            case 0:
                try {
                    PhotoUtil.getInstance().cropImageUriByTakePhoto();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                if (data.getData() != null) {
                    try {
                        PhotoUtil.getInstance().cropImageUri(data.getData(), "CROP_TYPE_ALBUM");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2: {
                try {
                    // The crop path is routed by the prefix set in clickPicture or clickBgPicture.
                    // A path with neither prefix updates no image but still reruns checkNext.
                    if (PhotoUtil.getInstance().getPhotoUri() != null) {
                        String path = PhotoUtil.getInstance().getPhotoUri().getPath();
                        if(path.contains("ordinary_picture")){
                            pictureUrl = path;
                            Glide.with(this).load(pictureUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .centerCrop()
                                    .into(pictureImage);
                        }else if(path.contains("bg_picture")){
                            bgPictureUrl = path;
                            Glide.with(this).load(bgPictureUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .centerCrop()
                                    .into(bgBictureImage);
                        }
                        checkNext();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
