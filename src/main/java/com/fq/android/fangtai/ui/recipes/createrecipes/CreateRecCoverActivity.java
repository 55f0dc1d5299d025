/*
 * Lets the user choose a recipe's cover photo from the camera or the album, crop it, preview the
 * recipe, and then finish or upload it. The recipe comes from the CreateRecipesManage singleton,
 * and its cover is the entry at index 0 of its images list. When isCreate is true the cropped path
 * is written to that entry at once; otherwise it waits in photoPath until the recipe is saved. A
 * pick goes from the popup through the PermissionGen callbacks into the PhotoUtil singleton, then
 * comes back through onActivityResult. There the crop result updates the cover, the preview button
 * and the complete action.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.ui.recipes.BaseCreateRecActivity;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CreateRecCoverActivity extends BaseCreateRecActivity {


    /**
     * Two-item chooser built once in initPopupWindow; onBackPressed dismisses it first if it is
     * showing.
     */
    private MyPopupWindow myPopupWindow;
    /**
     * Name set from a timestamp on each popup pick. The permission callbacks and result code 3
     * reuse it, so all steps of one pick share the same name.
     */
    private String curPhotoName = "";

    @Bind(R.id.act_recstep_titlebar)
    TitleBar titleBar;

    @Bind(R.id.fgt_recstep_default)
    View coverdefaultview;
    @Bind(R.id.fgt_recstep_cover)
    ImageView coverView;
    @Bind(R.id.fgt_recstep_preview)
    Button previewView;
    /**
     * Shared recipe, set in initDeviceData. initView, onResume and every handler read it, so it
     * must be set before they run.
     */
    private RecipesBean recipesBean;
    /**
     * Cropped cover path held back when isCreate is false. It replaces images[0] only when the
     * recipe is finished or saved, and onResume shows it in preference to the stored image.
     */
    private String photoPath;

    @Override
    protected int initContentView() {
        return R.layout.act_recstep;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order of preference: the pending photoPath, then images[0]. If neither exists there is
        // no cover, so preview is disabled and greyed. Both Glide caches are skipped, so the image
        // is decoded from its path again on each resume.
        if (!TextUtils.isEmpty(photoPath)) {
            Glide.with(this).load(photoPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(coverView);
        } else {
            if (recipesBean.getImages() != null && recipesBean.getImages().size() > 0) {
                Glide.with(this).load(recipesBean.getImages().get(0)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(coverView);
            } else {
                previewView.setEnabled(false);
                previewView.setBackgroundResource(R.mipmap.btn_grey_short);

            }
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // initView, onResume and the click handlers all dereference recipesBean, so it must be
        // non-null here.
        recipesBean = CreateRecipesManage.getInstance().getCurRecipesBean();
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.record_complete_pic));
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getRightText().setText(getString(R.string.complete));

        // In modeType 0, a type 2 recipe whose first device has no cooking prompts turns the left
        // item into plain cancel text with no arrow, matching the cancel confirmation in
        // onBackPressed. promptsSize stays 0 when there are no devices or the prompt list is null.
        if (modeType == 0 && recipesBean.getType() == 2) {
            int promptsSize = 0;
            if (recipesBean.getDevices().size() != 0) {
                promptsSize = recipesBean.getDevices().get(0).getCooking_prompts_info() == null ? 0 : recipesBean.getDevices().get(0).getCooking_prompts_info().size();
            }
            if (promptsSize == 0) {
                titleBar.getLeftText().setText(getString(R.string.cancel));
                titleBar.getLeftImage().setVisibility(View.INVISIBLE);
            }
        }
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // modeType 3 only writes the pending photo into the bean and closes. Other modes
                // show a loading dialog and upload through updateRecipes.
                if (modeType == 3) {
                    if (!TextUtils.isEmpty(photoPath)) recipesBean.getImages().set(0, photoPath);
                    finish();
                } else {
                    showLoading(null);
                    if (!TextUtils.isEmpty(photoPath)) recipesBean.getImages().set(0, photoPath);
                    // On success the manager state is set. When creating, the draft cache is also
                    // deleted and the completion screen receives the bean. On error the screen
                    // stays open with a failure tip, so the user can try again.
                    CreateRecipesManage.getInstance().updateRecipes(isCreate, recipesBean, new CreateRecipesManage.UpdateRecipesResponse() {
                        @Override
                        public void onSuccess() {
                            hideWaitingDialog();
                            CreateRecipesManage.getInstance().setCurState(65280);
                            if (isCreate) {
                                CreateRecipesManage.getInstance().deleteRecipesCache();
                                Intent intent = new Intent(CreateRecCoverActivity.this, CreateRecComlpeteActivity.class);
                                intent.putExtra("RECIPES_BEAN", recipesBean);
                                startActivity(intent);
                            }
                            finish();
                        }

                        @Override
                        public void onError() {
                            hideWaitingDialog();
                            showOnlyTipsDialog(getString(R.string.upload_recipes_fail), true, false);
                        }
                    });
                }
            }
        });

        ViewGroup.LayoutParams defaultlayoutParams = coverView.getLayoutParams();
        // The cover and placeholder heights are 3/4 of the screen width, a 4:3 box. For example, a
        // 1080 px wide screen gives 1080 * 3 / 4 = 810, the size PhotoUtil is told to produce.
        defaultlayoutParams.height = ScreenUtils.getScreenWidth(this) * 3 / 4;
        coverView.setLayoutParams(defaultlayoutParams);
        defaultlayoutParams = coverdefaultview.getLayoutParams();
        defaultlayoutParams.height = ScreenUtils.getScreenWidth(this) * 3 / 4;
        coverdefaultview.setLayoutParams(defaultlayoutParams);

        if (modeType == 3 || modeType == 2) {
            previewView.setVisibility(View.GONE);
        }
        initPopupWindow();
        // Sets the complete action from the images the recipe already has when the screen opens.
        checkEnableNext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the PhotoUtil singleton set up in clickCoverView and clears the manager's
        // response; modeType 2 also clears the recipe cache.
        PhotoUtil.clear();
        CreateRecipesManage.getInstance().clearResponse();
        if (modeType == 2) {
            CreateRecipesManage.getInstance().clearRecipesCache();
        }
    }

    @Override
    public void onBackPressed() {
        // An open chooser popup takes the back press first; otherwise the path depends on modeType
        // and the recipe.
        if (myPopupWindow != null && myPopupWindow.isShowing()) {
            myPopupWindow.myDismiss();
        } else {
            if (modeType == 0) {
                if (recipesBean.getType() == 2) {
                    int promptsSize = 0;
                    if (recipesBean.getDevices().size() != 0) {
                        promptsSize = recipesBean.getDevices().get(0).getCooking_prompts_info() == null ? 0 : recipesBean.getDevices().get(0).getCooking_prompts_info().size();
                    }
                    // With no prompts the user must confirm: confirming deletes the draft cache
                    // and closes. The early return keeps the finish below from closing the screen
                    // before the user answers.
                    if (promptsSize == 0) {
                        getTipsDialog().showImageDialogWithTips(getString(R.string.recording_cancel_tips), getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideTipsDialog();
                            }
                        }, getString(R.string.enter), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CreateRecipesManage.getInstance().deleteRecipesCache();
                                finish();
                            }
                        });
                        return;
                    }else {
                        // With prompts, the prompt editor is brought back and this screen finishes
                        // below.
                        backActivity(CreateRecEditPromptsActivity.class);
                    }
                } else {
                    // Other recipe types go back to the setup screen, opened with the cooking tag
                    // and type 0.
                    Intent intent = new Intent(this, CreateRecSetupActivity.class);
                    intent.putExtra("ACTIVITY_TAG", "TYPE_COOKING");
                    intent.putExtra("ACTIVITY_TYPE", 0);
                    backActivity(intent);
                    finish();
                }
                finish();
            } else {
                // Outside modeType 0, the dialog's cancel button leaves without saving. Its enter
                // button writes the pending photo into the bean and uploads, with the same success
                // and error handling as the complete action.
                showImageDialogWithTipsNoTitle(getString(R.string.save_or_quit), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        finish();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        if (!TextUtils.isEmpty(photoPath)) recipesBean.getImages().set(0, photoPath);
                        CreateRecipesManage.getInstance().updateRecipes(isCreate, recipesBean, new CreateRecipesManage.UpdateRecipesResponse() {
                            @Override
                            public void onSuccess() {
                                hideWaitingDialog();
                                CreateRecipesManage.getInstance().setCurState(65280);
                                if (isCreate) {
                                    CreateRecipesManage.getInstance().deleteRecipesCache();
                                    Intent intent = new Intent(CreateRecCoverActivity.this, CreateRecComlpeteActivity.class);
                                    intent.putExtra("RECIPES_BEAN", recipesBean);
                                    startActivity(intent);
                                }
                                finish();
                            }

                            @Override
                            public void onError() {
                                hideWaitingDialog();
                                showOnlyTipsDialog(getString(R.string.upload_recipes_fail), true, false);
                            }
                        });
                    }
                });
            }

        }
    }

    @OnClick(R.id.fgt_recstep_preview)
    void clickPreview() {
        Intent intent = new Intent(this, PreviewRecipesActivity.class);
        startActivityForResult(intent, 19);
    }

    @OnClick(R.id.fgt_recstep_cover)
    void clickCoverView() {
        //选择封面图片
        if (PhotoUtil.getInstance() != null) {
            // Any previous PhotoUtil instance is cleared, so each cover pick starts from a fresh
            // one bound to this activity.
            PhotoUtil.clear();
        }
        PhotoUtil.initInstance(this, null, 2);
        // 1080 x 810 is 4:3, the same ratio as the cover view sized in initView.
        PhotoUtil.getInstance().setPhotoSize(1080, 810);
        myPopupWindow.showAtLocation(titleBar, Gravity.TOP, 0, 0);
    }


    private void initPopupWindow() {
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.take_product_photo));
        strings.add(getString(R.string.photo_from));
        myPopupWindow = new MyPopupWindow(this, strings, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // A new name for each pick keeps this pick's file name apart from the previous
                // pick's.
                curPhotoName = System.currentTimeMillis() + "";
                switch (position) {
                    // The camera needs CAMERA and storage read under request code 100; the album
                    // needs only storage read under 200. Results arrive in the annotated methods
                    // below.
                    case 0:
                        PermissionGen.with(CreateRecCoverActivity.this).addRequestCode(100)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request();
                        break;
                    case 1:
                        PermissionGen.with(CreateRecCoverActivity.this).addRequestCode(200).
                                permissions(Manifest.permission.READ_EXTERNAL_STORAGE).request();
                        break;
                    default:
                        break;
                }

                // The popup closes for every position, including any position other than 0 or 1.
                myPopupWindow.dismiss();
            }
        });
    }

    /**
     * The right item starts unclickable and dimmed, and is turned on only when the recipe has at
     * least one image. The return value mirrors that: a null or empty list gives false and leaves
     * complete disabled. Called from initView and again after a crop.
     */
    public boolean checkEnableNext() {
        boolean isEnable = true;
        titleBar.getRightItem().setClickable(false);
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.white_alpha_20));
        if (recipesBean.getImages() != null && recipesBean.getImages().size() > 0) {
            titleBar.getRightItem().setClickable(true);
            titleBar.getRightText().setTextColor(getResources().getColor(R.color.title_both_text));
        } else {
            isEnable = false;

        }
        return isEnable;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen matches the request code and calls the @PermissionSuccess or
        // @PermissionFail method below.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void requestCameraSuccess() {
        // Hands the pick's name to PhotoUtil for the camera capture.
        PhotoUtil.getInstance().doHandlerPhoto(curPhotoName);
    }

    @PermissionFail(requestCode = 100)
    public void requestCameraFail() {
        showDialogWithTips(getString(R.string.camera_jurisdiction_open_tips), false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        });
    }

    @PermissionSuccess(requestCode = 200)
    public void requestAlbum() {
        // The output is named from the pick's name before the album opens.
        PhotoUtil.getInstance().setOutPutUri(curPhotoName);
        PhotoUtil.getInstance().openPhotos();
    }

    @PermissionFail(requestCode = 200)
    public void requestAlbumFail() {
        showDialogWithTips("\u4e0d\u80fd\u4f7f\u7528\u56fe\u5e93\u529f\u80fd");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result does nothing. Result code 3 restarts the camera with the same name
        // and 4 reopens the album. Only other result codes are sorted by request code.
        if (resultCode == Activity.RESULT_CANCELED) {
        } else if (resultCode == 3) {
            PhotoUtil.getInstance().doHandlerPhoto(curPhotoName);
        } else if (resultCode == 4) {
            PhotoUtil.getInstance().openPhotos();
        } else {
            switch (requestCode) {
                case 0:         //拍照完成回调
                    try {
                        // Failures here are printed and otherwise ignored, leaving the cover
                        // unchanged.
                        PhotoUtil.getInstance().cropImageUriByTakePhoto();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:        //访问相册完成回调
                    if (data.getData() != null) {
                        try {
                            PhotoUtil.getInstance().cropImageUri(data.getData(), "CROP_TYPE_ALBUM");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:        //剪切图片返回
                    try {
                        if (PhotoUtil.getInstance().getPhotoUri() != null) {
                            // Slot 0 is created first because List.set on an empty list throws
                            // IndexOutOfBoundsException, for example for a new recipe with no
                            // images.
                            if(recipesBean.getImages() == null || recipesBean.getImages().size() == 0){
                                recipesBean.setImages(new ArrayList<String>());
                                recipesBean.getImages().add("");
                            }
                            // When creating, the crop goes into images[0] at once; otherwise it is
                            // held in photoPath until the recipe is saved.
                            if (isCreate) {
                                recipesBean.getImages().set(0, PhotoUtil.getInstance().getPhotoUri().getPath());
                            } else {
                                photoPath = PhotoUtil.getInstance().getPhotoUri().getPath();
                            }
                            // Clearing the image first drops the ImageView's stored URI, so
                            // setImageURI decodes the file again even when the URI is unchanged.
                            coverView.setImageResource(0);
                            coverView.setImageURI(PhotoUtil.getInstance().getPhotoUri());
                            previewView.setEnabled(true);
                            previewView.setBackgroundResource(R.mipmap.btn_orange_short);

                            // images now has a slot 0, so this turns the complete action on.
                            checkEnableNext();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        httpResult.getResult();
        if ("saveRecipes".equals(apiNo)) {
            switch (apiNo) {
                case "saveRecipes":
                    break;
                default:
                    break;

            }
        }
    }


}
