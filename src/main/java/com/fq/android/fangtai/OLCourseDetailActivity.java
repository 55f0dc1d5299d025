/*
 * Loads a recipe by the "courseId" extra through MenuDetailLogic behind a loading dialog. show
 * then copies it into the header views and three list adapters and keeps it in mRecipe. onCreate
 * must run init before load, because show writes into the adapters that init creates. Each click
 * builds one Intent and starts it at the end. The master and video buttons need the loaded recipe
 * and do nothing before it arrives; the comment, hand-in and all-homework buttons need only the
 * course id.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.adapter.AssistMaterialAdapter;
import com.fq.android.fangtai.adapter.CourseStepAdapter2;
import com.fq.android.fangtai.adapter.MaterialAdapter;
import com.fq.android.fangtai.tools.Utility;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.logic.MenuDetailLogic;

/**
 * An online course: a recipe (its id in "courseId") with its master, ingredients, seasonings and
 * steps (MenuDetailLogic). From here the master's page, the video, the comments, the homework
 * hand-in and all the homework of the recipe open.
 */
public class OLCourseDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    private int mCourseId;
    private Recipe mRecipe;
    private MaterialAdapter mMainAdapter;
    private AssistMaterialAdapter mAssistAdapter;
    private CourseStepAdapter2 mStepAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ol_course_detail);
        // A missing extra gives 0, which is still passed to MenuDetailLogic and to every screen
        // opened from here.
        mCourseId = getIntent().getIntExtra("courseId", 0);
        init();
        initListener();
        load();
    }

    @Override
    protected void init() {
        mMainAdapter = new MaterialAdapter(this);
        mAssistAdapter = new AssistMaterialAdapter(this);
        // The adapters are created empty so the lists can be bound now and filled once the recipe
        // arrives.
        mStepAdapter = new CourseStepAdapter2(this);
        ((ListView) findViewById(R.id.lv_ol_course_main_material)).setAdapter(mMainAdapter);
        ((ListView) findViewById(R.id.lv_ol_course_assist_material)).setAdapter(mAssistAdapter);
        ((ListView) findViewById(R.id.lv_ol_course_step)).setAdapter(mStepAdapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_ol_course_back).setOnClickListener(this);
        findViewById(R.id.ll_ol_course_master).setOnClickListener(this);
        findViewById(R.id.img_ol_course_video).setOnClickListener(this);
        findViewById(R.id.tv_ol_course_comment).setOnClickListener(this);
        findViewById(R.id.tv_ol_course_submit_work).setOnClickListener(this);
        findViewById(R.id.tv_ol_course_all_work).setOnClickListener(this);
    }

    private void load() {
        showWatingDialog("努力加载中...");
        new MenuDetailLogic(new MenuDetailLogic.MenuDetailLogicInterface() {
            @Override
            public void OnMenuDetail(Recipe recipe) {
                hideWatingDialog();
                // On error mRecipe stays null, so the master and video buttons keep ignoring taps.
                show(recipe);
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                hideWatingDialog();
                new ToastUtils(OLCourseDetailActivity.this, errMsg);
            }
        }, mCourseId);
    }

    private void show(Recipe recipe) {
        mRecipe = recipe;
        ImageManager images = ImageManager.getInstance();
        images.displayImage((ImageView) findViewById(R.id.img_ol_course_photo), recipe.getPhoto(), R.drawable.default1);
        images.displayImage((ImageView) findViewById(R.id.img_ol_course_master_photo), recipe.getMaterPhoto(), R.drawable.default_head);
        ((TextView) findViewById(R.id.tv_ol_course_name)).setText(recipe.getName());
        ((TextView) findViewById(R.id.tv_ol_course_benefit)).setText(recipe.getBenefit());
        ((TextView) findViewById(R.id.tv_ol_course_master_name)).setText(recipe.getMaterName());
        // The play button shows only for a non-null, non-empty video address, so once loaded, the
        // video case in onClick always has an address to pass on.
        boolean video = recipe.getVideoUrl() != null && !recipe.getVideoUrl().isEmpty();
        findViewById(R.id.img_ol_course_video).setVisibility(video ? View.VISIBLE : View.GONE);
        mMainAdapter.setMainMaterials(recipe.getMainMaterials());
        mAssistAdapter.setAssistMaterials(recipe.getAssistMaterials());
        mStepAdapter.setPhotoSteps(recipe.getPhotoSteps());
        // Each list is resized to the total height of its rows; this must come after the adapter
        // setters so that the new rows are the ones measured.
        Utility.setListViewHeightBasedOnChildren((ListView) findViewById(R.id.lv_ol_course_main_material));
        Utility.setListViewHeightBasedOnChildren((ListView) findViewById(R.id.lv_ol_course_assist_material));
        Utility.setListViewHeightBasedOnChildren((ListView) findViewById(R.id.lv_ol_course_step));
    }

    @Override
    public void onClick(View v) {
        // The switch fills this Intent and it is started after the switch; cases that must open
        // nothing return instead of breaking.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.img_ol_course_back:
                finishWithAnimation();
                return;
            case R.id.ll_ol_course_master:
                if (mRecipe == null) {
                    return;
                }
                intent.setClass(this, MasterIntroduceActivity.class);
                intent.putExtra("masterId", mRecipe.getMasterId());
                break;
            case R.id.img_ol_course_video:
                if (mRecipe == null) {
                    return;
                }
                intent.setClass(this, VideoActivity.class);
                intent.putExtra("VIDEO_URL", mRecipe.getVideoUrl());
                break;
            case R.id.tv_ol_course_comment:
                intent.setClass(this, CommentActivity.class);
                intent.putExtra("recipeId", mCourseId);
                break;
            case R.id.tv_ol_course_submit_work:
                intent.setClass(this, SubmitWorkActivity.class);
                intent.putExtra("recipeId", mCourseId);
                break;
            // Every other click lands here; of the registered views, only the all-homework text
            // has no case of its own, so it opens AllWorkActivity.
            default:
                intent.setClass(this, AllWorkActivity.class);
                intent.putExtra("recipeId", mCourseId);
                break;
        }
        startActivity(intent);
    }
}
