/*
 * Edits the basic facts of the recipe that CreateRecipesManage holds as current: name, difficulty,
 * cooking time, servings, description, main ingredients, labels and tips. initDeviceData loads the
 * option lists and the bean, and initView copies the bean into the widgets, with defaults where
 * fields are empty. One ListPopupWindow serves three pickers, and the isClick flags tell its item
 * listener which field to write. Typing a name queues a delayed handler message that either fills
 * fields from a local table of known recipes or predicts difficulty and time from keywords.
 * saveData copies the widgets back into the bean before any navigation, upload or cache save.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.data.recipes.AutoinputBean;
import com.fq.android.fangtai.data.recipes.AutoinputBeanLocal;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.MaterialBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.ListPopupAdapter;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class CreateRecInformationActivity extends BaseCreateRecActivity {

    @Bind(R.id.fgt_editroughly_title)
    TitleBar titleBar;

    @Bind(R.id.fgt_editroughly_name)
    EditText recipeName;

    @Bind(R.id.fgt_editroughly_difficulty_text)
    TextView difficultyText;

    @Bind(R.id.fgt_editroughly_time_text)
    TextView timeText;

    @Bind(R.id.fgt_people_text)
    TextView peopleText;

    @Bind(R.id.fgt_editroughly_description)
    EditText description;

    @Bind(R.id.fgt_editroughly_add_recycler)
    RecyclerView addRecycler;

    @Bind(R.id.fgt_editroughly_item)
    View popupItem;

    @Bind(R.id.fgt_editroughly_cooker)
    View cookerItem;

    @Bind(R.id.fgt_editroughly_cooker_text)
    TextView cookerText;

    @Bind(R.id.fgt_editroughly_label_view)
    TagCloudView tagCloudView;

    @Bind(R.id.fgt_editroughly_skill_view)
    EditText skillView;

    /**
     * Sub-screens report through these as resultCode, not requestCode; onActivityResult switches
     * on resultCode.
     */
    public static final int MAJORINGREDIENTS_RESULT = 3002;
    public static final int LABELS_RESULT = 3003;

    /**
     * Backing list for the ingredient adapter; updateMajorIngredientsUI and shownow clear and
     * refill it in place so the adapter built over it sees the change on notify.
     */
    private ArrayList<MajorIngredients> majorIngredientses = new ArrayList<>();
    private CommonAdapter<MajorIngredients> majorIngredientsCommonAdapter;
    private ArrayList<String> labels = new ArrayList<>();

    private RecipesBean recipesBean;
    /**
     * MSG_SHOW runs the table autofill and MSG_PD runs the keyword prediction, each 1500 ms after
     * a name edit.
     */
    private static final int MSG_SHOW = 0;
    private static final int MSG_PD = 1;
    private static final int MSG_DELAY_TIME = 1500;


    private ListPopupWindow listPopupWindow;
    private ListPopupAdapter listPopupAdapter;

    /**
     * Picker options; each entry's msgInt is its position in the resource array.
     */
    private List<ImageTextBean> difficultList = new ArrayList<>();
    private List<ImageTextBean> timeList = new ArrayList<>();
    private List<ImageTextBean> peopleList = new ArrayList<>();

    //predict difficulty and time
    private String [] recipesKeytime={"肉","白菜","甲鱼","红烧","清蒸","煲","水煮","汤","羹","水果","面","饭","饼","粉"};
    /**
     * pd switches on each keyword's index in these two arrays, so reordering or inserting an entry
     * changes which adjustment it triggers.
     */
    private String [] recipesKeydifficult={"极品","精品","农家","家常","简","难","快","慢","减肥","沙拉","神"};

    //checkautoinput
    private List<AutoinputBean> autoinputBeen = new ArrayList<>();
    /**
     * Local table of known recipe names with preset ingredients, time and difficulty;
     * initDeviceData calls start() before reading it.
     */
    private AutoinputBeanLocal autolocal = new AutoinputBeanLocal();
    /**
     * Passed to pd, which does nothing when it is false.
     */
    private boolean flagofflag=true;


    @Override
    protected int initContentView() {
        return R.layout.act_createrec_information;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the lists written in onSaveInstanceState, so initDeviceData sees them non-empty
        // and does not reseed them from the bean.
        majorIngredientses = savedInstanceState.getParcelableArrayList("majorIngredientses");
        labels = savedInstanceState.getStringArrayList("labels");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("majorIngredientses",majorIngredientses);
        outState.putStringArrayList("labels",labels);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();

        // Every later step reads this bean, so the manager must already hold a current recipe when
        // the activity starts.
        recipesBean = CreateRecipesManage.getInstance().getCurRecipesBean();
        String[] difficultArray = getResources().getStringArray(R.array.array_recipes_difficult);
        // Clearing before each rebuild keeps a repeated call from duplicating options.
        difficultList.clear();
        for (int i = 0; i < difficultArray.length; i++) {
            ImageTextBean textBean = new ImageTextBean();
            textBean.setText(difficultArray[i]);
            textBean.setMsgInt(i);
            difficultList.add(textBean);
        }
        String[] timeArray = getResources().getStringArray(R.array.array_recipes_time);
        timeList.clear();
        for (int i = 0; i < timeArray.length; i++) {
            ImageTextBean textBean = new ImageTextBean();
            textBean.setText(timeArray[i]);
            textBean.setMsgInt(i);
            timeList.add(textBean);
        }
        String[] peopleArray = getResources().getStringArray(R.array.array_recipes_people);
        peopleList.clear();
        for (int i = 0; i < peopleArray.length; i++) {
            ImageTextBean textBean = new ImageTextBean();
            textBean.setText(peopleArray[i]);
            textBean.setMsgInt(i);
            peopleList.add(textBean);
        }
        //autoinputtext
        autolocal.start();
        autoinputBeen.addAll(autolocal.getAutoinputBeen());

        // Seeds from the bean only when nothing was restored, so restored edits take priority over
        // the bean.
        if (majorIngredientses.size() == 0){
            majorIngredientses.addAll(recipesBean.getMajor_ingredients());
        }

        if (labels.size() == 0){
            labels.addAll(recipesBean.getProperties().getlabel());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getCenterText().setText(getString(R.string.recipes_base_msg));
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
                onBackPressed();
            }
        });
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.titlebar_right_textsize));
        // modeType 0 is a step in the create flow, labelled next; other modes end here, labelled
        // complete.
        if (modeType == 0){
            titleBar.getRightText().setText(getString(R.string.next));
        }else {
            titleBar.getRightText().setText(getString(R.string.complete));
        }
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is saved first so the next step or the upload sees the edited values.
                saveData();

                // Mode 0 moves on to the setup screen and closes this one. Mode 2 uploads and, on
                // success, sets the manager state and clears the cache. Mode 3 only closes. Any
                // other mode saves and stays.
                if (modeType == 0){
                    Intent intent = new Intent(CreateRecInformationActivity.this,CreateRecSetupActivity.class);
                    intent.putExtra("ACTIVITY_TAG", "TYPE_PREPARE");
                    startActivity(intent);
                    finish();
                }else if (modeType == 2){
                    showLoading(null);
                    CreateRecipesManage.getInstance().updateRecipes(isCreate, recipesBean, new CreateRecipesManage.UpdateRecipesResponse() {
                        @Override
                        public void onSuccess() {
                            hideWaitingDialog();
                            CreateRecipesManage.getInstance().setCurState(65280);
                            CreateRecipesManage.getInstance().clearRecipesCache();
                            finish();
                        }

                        @Override
                        public void onError() {
                            hideWaitingDialog();
                            showOnlyTipsDialog(getString(R.string.upload_recipes_fail),true,false);
                        }
                    });
                }else if (modeType == 3){
                    finish();
                }
            }
        });

        if (!TextUtils.isEmpty(recipesBean.getName())){
            recipeName.setText(recipesBean.getName());
        }else {
            recipeName.setText("");
        }

        if (!TextUtils.isEmpty(recipesBean.getInstructions())){
            description.setText(recipesBean.getInstructions());
        }else {
            description.setText("");
        }

        // Empty bean fields show defaults: the fixed difficulty string, 30 with the unit suffix,
        // and 3 people; the bean only takes them when saveData runs.
        if (!TextUtils.isEmpty(recipesBean.getProperties().getDifficulty())){
            difficultyText.setText(recipesBean.getProperties().getDifficulty());
        }else {
            difficultyText.setText("简单");
        }

        if (!TextUtils.isEmpty(recipesBean.getProperties().getCooking_time())){
            // The suffix is stripped and then appended, so a stored "45" and a stored "45" plus
            // suffix both show the suffix exactly once.
            timeText.setText(recipesBean.getProperties().getCooking_time().replace("分钟","") + "分钟");
        }else {
            timeText.setText("30分钟");
        }

        if (recipesBean.getFit_number() > 0){
            peopleText.setText(recipesBean.getFit_number()+"");
        }else {
            peopleText.setText("3");
        }

        if (!TextUtils.isEmpty(recipesBean.getTips())){
            skillView.setText(recipesBean.getTips());
        }else {
            skillView.setText("");
        }

        //初始化配料
        initAddRecycler();

        //初始化标签
        if (labels.size() > 0){
            tagCloudView.setTags(labels);
            tagCloudView.setVisibility(View.VISIBLE);
        } else {
            tagCloudView.setVisibility(View.GONE);
        }

        // The popup and its adapter must exist before any picker click, because the click handlers
        // use them directly.
        initPopupWindow();
        // The watcher is attached after the name is filled, so loading a saved name does not start
        // autofill or prediction.
        recipeName.addTextChangedListener(textWatcherrespicename);
        // Sets the right button's initial enabled state from the texts just filled in.
        checkEnableNext();
    }

    private TextWatcher textWatcherrespicename = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Re-evaluated on every edit, because an empty name disables the right button.
            checkEnableNext();
            // An exact match in the local table schedules autofill; any other text schedules
            // keyword prediction.
            if (lateplay()){
                handler.sendEmptyMessageDelayed(MSG_SHOW,MSG_DELAY_TIME);
            }else{
                handler.sendEmptyMessageDelayed(MSG_PD,MSG_DELAY_TIME);
            }
        }
    };

    /**
     * Each case removes the rest of its own queued messages. Keystrokes at 0, 500 and 1000 ms
     * queue runs at 1500, 2000 and 2500 ms. The 1500 ms run handles the text as it stands then and
     * drops the other two.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW:
                    handler.removeMessages(MSG_SHOW);
                    shownow();
                    break;
                case MSG_PD:
                    handler.removeMessages(MSG_PD);
                    pd(flagofflag);
                    break;
                default:
                    LogHelper.d("其他情况");
                    break;
            }
            return true;
        }
    });

    /**
     * The picker that opened the popup sets its own flag and clears the other two; the item
     * listener acts only when exactly one flag is set.
     */
    private boolean isClickDifficult = false;
    private boolean isClickTime = false;
    private boolean isClickFitNum = false;

    @OnClick(R.id.fgt_editroughly_difficulty_text)
    void clickDifficulty(){
        hideKeyboard();
        // -1 means no option is highlighted; the loop highlights the option equal to the bean's
        // stored difficulty, if any.
        listPopupAdapter.setCurItem(-1);
        for (int i = 0; i < difficultList.size(); i++){
            if (difficultList.get(i).getText().equals(recipesBean.getProperties().getDifficulty())){
                listPopupAdapter.setCurItem(i);
                break;
            }
        }

        isClickDifficult = true;
        isClickTime = false;
        isClickFitNum = false;
        listPopupAdapter.setData(difficultList);
        listPopupAdapter.notifyDataSetChanged();
        listPopupWindow.show();

        //设置屏幕背景灰色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.fgt_editroughly_time_text)
    void clickTime(){
        hideKeyboard();
        listPopupAdapter.setCurItem(-1);
        for (int i = 0; i < timeList.size(); i++){
            // Time is matched against the displayed text, suffix included, not against the bean.
            if (timeList.get(i).getText().equals(timeText.getText().toString())){
                listPopupAdapter.setCurItem(i);
                break;
            }
        }

        isClickTime = true;
        isClickDifficult = false;
        isClickFitNum = false;
        listPopupAdapter.setData(timeList);
        listPopupAdapter.notifyDataSetChanged();
        listPopupWindow.show();
        //设置屏幕背景灰色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.fgt_people_text)
    void clickFillPeople(){
        hideKeyboard();
        listPopupAdapter.setCurItem(-1);
        for (int i = 0; i < peopleList.size(); i++){
            // Servings are matched as the bean's number turned into text, e.g. 3 matches an option
            // reading "3".
            if (peopleList.get(i).getText().equals(recipesBean.getFit_number()+"")){
                listPopupAdapter.setCurItem(i);
                break;
            }
        }

        isClickTime = false;
        isClickDifficult = false;
        isClickFitNum = true;
        listPopupAdapter.setData(peopleList);
        listPopupAdapter.notifyDataSetChanged();
        listPopupWindow.show();

        //设置屏幕背景灰色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.fgt_editroughly_add_main)
    void clickAddMain(){
        hideKeyboard();
        Intent intent = new Intent(CreateRecInformationActivity.this, CreateRecMaterialActivity.class);
        // The current list goes to the material screen, which returns its result with resultCode
        // MAJORINGREDIENTS_RESULT.
        intent.putExtra("ACTIVITY_TYPE",MAJORINGREDIENTS_RESULT);
        intent.putExtra("data",majorIngredientses);
        startActivityForResult(intent,0);
    }

    @OnClick(R.id.fgt_editroughly_cooker)
    void clickCooker(){
        // Only hides the keyboard; the cooker row has no other action.
        hideKeyboard();
    }

    @OnClick(R.id.fgt_editroughly_label)
    void clickLabel(){
        hideKeyboard();

        Intent intent = new Intent(CreateRecInformationActivity.this,CreateRecLabeActivity.class);
        // The label screen returns its edited list through onActivityResult under LABELS_RESULT.
        intent.putExtra("data",labels);
        startActivityForResult(intent,0);
    }
    private void initAddRecycler(){

        // Each row shows an ingredient's name on the left and its unit on the right.
        majorIngredientsCommonAdapter =  new CommonAdapter<MajorIngredients>(R.layout.view_material,majorIngredientses) {
            @Override
            public void convert(RecyclerViewHolder holder, MajorIngredients majorIngredients, int position) {
                holder.setText(R.id.material_left,majorIngredients.getName());
                holder.setText(R.id.material_right,majorIngredients.getUnit());
            }
        };
        addRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The item animator is turned off, so full list refreshes redraw rows without animating
        // them.
        addRecycler.setItemAnimator(null);
        addRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                if (itemPosition == 0){
                    outRect.top = ScreenUtils.dip2px(CreateRecInformationActivity.this,20);
                }
                outRect.bottom = ScreenUtils.dip2px(CreateRecInformationActivity.this,20);
            }
        });
        addRecycler.setAdapter(majorIngredientsCommonAdapter);
        // The recycler is shown only when there are ingredients; otherwise it keeps the visibility
        // set in the layout.
        if (majorIngredientses.size() > 0){
            addRecycler.setVisibility(View.VISIBLE);
        }
    }

    public void initPopupWindow(){

        listPopupWindow = new ListPopupWindow(getActivity());
        listPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_radius_bg));
        listPopupAdapter = new ListPopupAdapter(this);
        // The popup opens against popupItem, and setModal makes it take touches until it is
        // dismissed.
        listPopupWindow.setAnchorView(popupItem);
        listPopupWindow.setModal(true);
        listPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height is 685 units scaled by AutoUtils' per-pixel height ratio, so it follows the
        // screen height.
        listPopupWindow.setHeight((int) (685 * AutoUtils.getPercentHeight1px()));
        listPopupWindow.setAdapter(listPopupAdapter);


        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复屏幕背景
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes the chosen text to the widget and the matching bean field; servings are
                // parsed as an integer from the option text.
                if (isClickDifficult && !isClickTime && !isClickFitNum){
                    difficultyText.setText(listPopupAdapter.getItem(i).getText());
                    recipesBean.getProperties().setDifficulty(difficultyText.getText().toString());
                }

                if (isClickTime && !isClickDifficult && !isClickFitNum){
                    timeText.setText(listPopupAdapter.getItem(i).getText());
                    recipesBean.getProperties().setCooking_time(timeText.getText().toString());
                }

                if (isClickFitNum && !isClickTime && !isClickDifficult){
                    peopleText.setText(listPopupAdapter.getItem(i).getText());
                    recipesBean.setFit_number(Integer.valueOf(peopleText.getText().toString()));
                }

                // Dismissing also runs the dismiss listener, which clears the window dimming.
                listPopupWindow.dismiss();
                checkEnableNext();
            }
        });
    }

    private boolean checkEnableNext(){
        boolean enable = false;
        // Starts disabled and greyed, then enables only when the name, difficulty, time and people
        // texts are all non-empty; ingredients and labels are not required.
        titleBar.getRightItem().setClickable(false);
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.white_alpha_30));
        if (!TextUtils.isEmpty(recipeName.getText().toString()) && !TextUtils.isEmpty(difficultyText.getText().toString()) && !TextUtils.isEmpty(timeText.getText().toString()) && !TextUtils.isEmpty(peopleText.getText().toString())){
            enable = true;
            titleBar.getRightItem().setClickable(true);
            titleBar.getRightText().setTextColor(getResources().getColor(R.color.title_both_text));
        }
        return enable;
    }

    private void updateMajorIngredientsUI(ArrayList<MaterialBean> materialBeens){
        majorIngredientses.clear();
        // Each MaterialBean contributes its MajorIngredients. A null or empty result leaves the
        // list empty and hides the recycler.
        if (materialBeens != null && materialBeens.size() > 0){
            addRecycler.setVisibility(View.VISIBLE);
            for (MaterialBean materialBean: materialBeens){
                majorIngredientses.add(materialBean.getMajorIngredients());
            }
        }else {
            addRecycler.setVisibility(View.GONE);
        }
        majorIngredientsCommonAdapter.notifyDataSetChanged();
        checkEnableNext();
    }

    private void updateTagCloudUI(ArrayList<String> labels){
        // The parameter has the same name as the field, so this.labels is the activity's list and
        // labels is the returned one.
        this.labels.clear();
        if (labels != null && labels.size() > 0){
            this.labels.addAll(labels);
            tagCloudView.setTags(this.labels);
            tagCloudView.setVisibility(View.VISIBLE);
        }else {
            // An empty result only hides the cloud; the tags it showed before are not reset.
            tagCloudView.setVisibility(View.GONE);
        }
        checkEnableNext();
    }

    private void saveData(){
        recipesBean.setName(recipeName.getText().toString());
        // The time is stored without the unit suffix; 30 plus suffix becomes "30", which initView
        // turns back into the suffixed form.
        recipesBean.getProperties().setCooking_time(timeText.getText().toString().replace("分钟",""));
        recipesBean.getProperties().setDifficulty(difficultyText.getText().toString());
        recipesBean.setFit_number(Integer.valueOf(peopleText.getText().toString()));
        recipesBean.getProperties().setlabel(labels);
        recipesBean.setInstructions(description.getText().toString());
        recipesBean.setMajor_ingredients(majorIngredientses);
        recipesBean.setTips(skillView.getText().toString());

        // Only a new recipe is written to the local cache; edits of an existing recipe stay in the
        // bean until uploaded.
        if (isCreate){
            CreateRecipesManage.getInstance().saveRecipesCache(1);
        }

    }

    @Override
    public void onBackPressed() {
        // The title bar's left button calls saveData before reaching here, but the system back key
        // comes here directly. A new recipe goes back to stove selection if the cache holds one,
        // otherwise to the device screen.
        if (isCreate){
            if (!TextUtils.isEmpty(CreateRecipesManage.getInstance().getRecipesCache().getStoveSelect())){
                backActivity(CreateRecSelectStoveActivity.class);
            }else {
                backActivity(CreateRecDeviceActivity.class);
            }
            finish();
        }else {
            if (modeType == 2){
                // In mode 2 the user chooses: cancel closes without uploading, confirm runs the
                // same upload as the right button.
                showImageDialogWithTipsNoTitle(getString(R.string.save_or_quit),getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideTipsDialog();
                                finish();
                            }
                        }, getString(R.string.enter),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideTipsDialog();
                                showLoading(null);
                                CreateRecipesManage.getInstance().updateRecipes(isCreate, recipesBean, new CreateRecipesManage.UpdateRecipesResponse() {
                                    @Override
                                    public void onSuccess() {
                                        hideWaitingDialog();
                                        CreateRecipesManage.getInstance().setCurState(65280);
                                        CreateRecipesManage.getInstance().clearRecipesCache();
                                        finish();
                                    }

                                    @Override
                                    public void onError() {
                                        hideWaitingDialog();
                                        showOnlyTipsDialog(getString(R.string.upload_recipes_fail),true,false);
                                    }
                                });
                            }
                        });
            }else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, and a result with null data leaves the current list
        // unchanged.
        if (resultCode == MAJORINGREDIENTS_RESULT){
            if (data != null){
                ArrayList<MaterialBean> materialBeens = data.getParcelableArrayListExtra("data");
                updateMajorIngredientsUI(materialBeens);
            }
        }else if (resultCode == LABELS_RESULT){
            if (data != null){
                ArrayList<String> labels = data.getStringArrayListExtra("data");
                updateTagCloudUI(labels);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued autofill or prediction so neither runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // In mode 2 the cached recipe is also cleared when the screen closes, however it was left.
        CreateRecipesManage.getInstance().clearResponse();
        if (modeType == 2){
            CreateRecipesManage.getInstance().clearRecipesCache();
        }
    }

    //forautoinput
    private boolean lateplay(){
        // Needs an exact, whole-name match against the table; on a match it shows a no-button
        // dialog that shownow later dismisses.
        String therecipename = recipeName.getText().toString();
        if (autoinputBeen.size()>0){
            for (int i=0;i<autoinputBeen.size();i++){
                String recname = autoinputBeen.get(i).getRecname();
                if (recname.equals(therecipename)){
                    getTipsDialog().showNoButtonDialog("");
                    return true;
                }
            }
        }
        return false;
    }

    private void shownow(){
        // Every matching entry overwrites the ingredients, time and difficulty, so the last match
        // wins. The bean is not updated here; saveData picks the new widget values up later.
        String therecipename = recipeName.getText().toString();

        if (autoinputBeen.size()>0){
            for (int i=0;i<autoinputBeen.size();i++){
                String recname = autoinputBeen.get(i).getRecname();
                if (recname.equals(therecipename)){
                    getTipsDialog().dismiss();
                    majorIngredientses.clear();
                    majorIngredientses.addAll(autoinputBeen.get(i).getMajorautoinput());
                    majorIngredientsCommonAdapter.notifyDataSetChanged();
                    timeText.setText(autoinputBeen.get(i).getTimeoutinput());
                    difficultyText.setText(autoinputBeen.get(i).getDiffoutoinput());

                    addRecycler.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    private void pd(boolean flag){
        if (flag) {
            String therecipename = recipeName.getText().toString();
            // The scores start at 5 minutes and difficulty 1. Each keyword found anywhere in the
            // name either adds to the running total or resets it, in array order.
            int time = 5;
            double diff = 1;
            boolean time_change = false, diff_change = false;
            for (int i = 0; i < recipesKeydifficult.length; i++) {
                String comp = recipesKeydifficult[i];
                int index = therecipename.indexOf(comp);
                if (index >= 0) {
                    diff_change = true;
                    switch (i) {
                        case 0:
                            diff = diff + 3;
                            break;
                        case 1:
                            diff = diff + 3;
                            break;
                        case 2:
                            diff = diff + 0.5;
                            break;
                        case 3:
                            diff = diff + 0.5;
                            break;
                        case 4:
                            // Index 4 resets difficulty to 0 and index 5 resets it to 4; later
                            // keywords still add on top. Index 9 has no case, so it marks a change
                            // but keeps the current score.
                            diff = 0;
                            break;
                        case 5:
                            diff = 4;
                            break;
                        case 6:
                            diff = diff + 0.3;
                            break;
                        case 7:
                            diff = diff + 0.3;
                            break;
                        case 8:
                            diff = diff + 0.3;
                            break;
                        case 10:
                            diff = diff + 2;
                            break;
                    }
                }
            }
            // Example: a name holding time keywords 0 and 7 gives 5 + 30 + 25 = 60 minutes.
            // Keyword 10 resets the time to 8, so keywords 10 and 11 give 8 + 40 = 48.
            for (int i = 0; i < recipesKeytime.length; i++) {
                String comp = recipesKeytime[i];
                int index = therecipename.indexOf(comp);
                if (index >= 0) {
                    time_change = true;
                    switch (i) {
                        case 0:
                            time = time + 30;
                            break;
                        case 1:
                            time = time + 10;
                            break;
                        case 2:
                            time = time + 120;
                            break;
                        case 3:
                            time = time + 60;
                            break;
                        case 4:
                            time = 40;
                            break;
                        case 5:
                            time = 240;
                            break;
                        case 6:
                            time = time + 60;
                            break;
                        case 7:
                            time = time + 25;
                            break;
                        case 8:
                            time = time + 30;
                            break;
                        case 9:
                            time = time + 5;
                            break;
                        case 10:
                            time = 8;
                            break;
                        case 11:
                            time = time + 40;
                            break;
                        case 12:
                            time = time + 60;
                            break;
                        case 13:
                            time = time + 30;
                            break;
                    }
                }
            }
            if (diff_change) {
                // The score is truncated to an index into the difficulty list and capped at its
                // last entry. Keywords 0 and 6 give 1 + 3 + 0.3 = 4.3, which selects index 4 if
                // the list has more than four entries.
                if ((int) diff >= difficultList.size()) {
                    difficultyText.setText(difficultList.get(difficultList.size()-1).getText());
                } else {
                    difficultyText.setText(difficultList.get((int) diff).getText());
                }
            }
            if (time_change) {
                // The widgets change only when some keyword matched; otherwise the user's choices
                // are kept.
                timeText.setText(time + "分钟");
            }
        }
    }


}
