/*
 * Builds and starts the app's screen-to-screen navigation. Each open method fills an Intent with
 * string-keyed extras, binds it to a target activity class and starts it from the given Activity
 * or Context. Each make method returns the same kind of Intent without starting it, so the caller
 * can start it later, start it for a result, or add flags first. Several openers first read the
 * signed-in user id through getUserId and send the user to the login screen when it is empty. The
 * extra keys written here are the contract with the target screens, which read them back by the
 * same names, so a renamed key must change on both sides. Small helpers also read query parameters
 * from a URL and assemble an order confirmation bean for the payment screen.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.fq.android.fangtai.data.ADDetailBean;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.data.MenuInfoBean;
import com.fq.android.fangtai.data.OrderConfirmbean;
import com.fq.android.fangtai.data.OrderListCookingClassBean;
import com.fq.android.fangtai.data.VideoListBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecDeviceActivity;
import com.fq.android.fangtai.ui.recipes.draft.SmartRecipeDraftAct;
import com.fq.android.fangtai.view.ADActivity;
import com.fq.android.fangtai.view.AskEveryoneActivity;
import com.fq.android.fangtai.view.AssortedMenuActivity2;
import com.fq.android.fangtai.view.BeforeCookClassesActActivity;
import com.fq.android.fangtai.view.CardVoucherDescriptionActivity;
import com.fq.android.fangtai.view.ClientSDKActivity;
import com.fq.android.fangtai.view.ConsumerCardListActivity;
import com.fq.android.fangtai.view.CookCollegeActivity;
import com.fq.android.fangtai.view.DryingInfoActivity;
import com.fq.android.fangtai.view.DryingPicCutActivity;
import com.fq.android.fangtai.view.FastLoginRegisterSuccessActivity;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.MOrderDetailActivity;
import com.fq.android.fangtai.view.MOrderListActivity;
import com.fq.android.fangtai.view.PLMediaPlayerActivity2;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.MakeMenuDryingWorkActivity;
import com.fq.android.fangtai.view.MemberCollectionInfoActivity;
import com.fq.android.fangtai.view.MemberPointsActivity;
import com.fq.android.fangtai.view.MenuActivity;
import com.fq.android.fangtai.view.MenuDryingShareActivity;
import com.fq.android.fangtai.view.MenuDryingWorkActivity;
import com.fq.android.fangtai.view.MenuListActivity;
import com.fq.android.fangtai.view.MenuListCPActivity;
import com.fq.android.fangtai.view.MenuPreActivity;
import com.fq.android.fangtai.view.MenuUploadPicCutActivity;
import com.fq.android.fangtai.view.LiveShowListActivity;
import com.fq.android.fangtai.view.OfflineActMakeOrderActivity;
import com.fq.android.fangtai.view.OfflineClassMakeOrderActivity;
import com.fq.android.fangtai.view.PersonHeaderPicCutActivity;
import com.fq.android.fangtai.view.PhotoLookActivity;
import com.fq.android.fangtai.view.PostAQuestionActivity;
import com.fq.android.fangtai.view.PostReplyActivity;
import com.fq.android.fangtai.view.ProblemInfoActivity;
import com.fq.android.fangtai.view.RecipeListActivity;
import com.fq.android.fangtai.view.RecipeTopicsActivity;
import com.fq.android.fangtai.view.RecommendedTodayActivity;
import com.fq.android.fangtai.view.ScanQRCodeActivity;
import com.fq.android.fangtai.view.StoreActivity;
import com.fq.android.fangtai.view.UnitConversionPageActivity;
import com.fq.android.fangtai.view.ZVideoListActivity;
import com.fq.android.fangtai.view.personal.homepage.activity.HomePageActivity;
import com.fq.android.fangtai.view.personal.task.TaskActivity;
import com.fq.android.fangtai.view.personal.works.activity.MyWorksActivity;
import com.fq.android.fangtai.view.recipe.normal.activity.ChooseRecipeActivity;
import com.fq.android.fangtai.view.recipe.normal.activity.MyRecipeActivity;
import com.fq.android.fangtai.view.recipe.normal.activity.RecipeDraftActivity;
import com.fq.android.fangtai.view.recipe.normal.activity.RecipeUpLoadActivity;
import com.fq.android.fangtai.view.recipe.topic.activity.RecipeTopicActivity;
import com.fq.android.fangtai.view.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class MIntentUtil {

    /**
     * Private, so the class is used only through its static methods and is never instantiated.
     */
    private MIntentUtil() {
    }

    /**
     * Delegates to makeMenuActivityIntent and starts the result at once; use the make method when
     * the Intent must be changed first or started differently.
     */
    public static void openMenuActivity(Activity from, String rcId, String shareUrl, String shareTitle, String shareDesc, String sharePic) {
        from.startActivity(makeMenuActivityIntent(from, rcId, shareUrl, shareTitle, shareDesc, sharePic));
    }

    public static Intent makeMenuActivityIntent(Activity from, String rcId, String shareUrl, String shareTitle, String shareDesc, String sharePic) {
        // The current user id travels with the menu id; it is an empty string when nobody is
        // signed in, because getUserId catches lookup failures.
        String userId = getUserId();

        Intent intent = new Intent();
        intent.putExtra("menu_info_id_key", rcId);
        intent.putExtra("menu_info_user_id_key", userId);
        intent.putExtra("menu_info_share_url_key", shareUrl);
        intent.putExtra("menu_info_share_title_key", shareTitle);
        intent.putExtra("menu_info_share_desc_key", shareDesc);
        intent.putExtra("menu_info_share_pic_key", sharePic);
        // setClass binds the Intent explicitly to MenuActivity, so the system does not resolve it
        // by action or category.
        intent.setClass(from, MenuActivity.class);

        return intent;
    }


    /**
     * Writes the same six extras as makeMenuActivityIntent plus a true flag under
     * menu_info_from_my_menu_key, which lets MenuActivity tell this entry point apart. The fields
     * are repeated here instead of reusing the make method, so a key change must be made in both
     * places.
     */
    public static void openMenuActivityFromMyMenu(Activity from, String rcId, String shareUrl, String shareTitle, String shareDesc, String sharePic) {

        String userId = getUserId();

        Intent intent = new Intent();
        intent.putExtra("menu_info_id_key", rcId);
        intent.putExtra("menu_info_user_id_key", userId);
        intent.putExtra("menu_info_share_url_key", shareUrl);
        intent.putExtra("menu_info_share_title_key", shareTitle);
        intent.putExtra("menu_info_share_desc_key", shareDesc);
        intent.putExtra("menu_info_share_pic_key", sharePic);
        intent.putExtra("menu_info_from_my_menu_key", true);
        intent.setClass(from, MenuActivity.class);
        from.startActivity(intent);
    }

    //打开问题详情页
    public static void openProblemInfoActivity(Activity from, String ask_id, String refid) {
        Intent intent = new Intent();
        intent.putExtra("ask_id_key", ask_id);
        intent.putExtra("refid_key", refid);
        intent.setClass(from, ProblemInfoActivity.class);
        from.startActivity(intent);
    }

    //打开大家来问界面
    public static void openAskEveryoneActivity(Activity from, String refid) {

        // Asking requires an account. A non-empty user id opens the screen; an empty one opens
        // login instead, and this method does not open the ask screen after login.
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent();
            intent.putExtra("refid_key", refid);
            intent.setClass(from, AskEveryoneActivity.class);
            from.startActivity(intent);
        } else {

            openLoginActivity(from);
        }
    }

    //打开提问界面
    public static void openPostAQuestionActivity(Activity from, String refid) {

        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {

            Intent intent = new Intent();
            intent.putExtra("refid_key", refid);
            intent.setClass(from, PostAQuestionActivity.class);
            from.startActivity(intent);
        } else {
            // With no signed-in user the question screen is skipped entirely and only the login
            // screen is started.
            openLoginActivity(from);
        }
    }

    //打开回复界面
    public static void openPostReplyActivity(Activity from, String refid, String parentid) {

        Intent intent = new Intent();
        intent.putExtra("refid_key", refid);
        intent.putExtra("parentid_key", parentid);
        intent.setClass(from, PostReplyActivity.class);
        from.startActivity(intent);
    }

    /**
     * 查看烘焙作品
     *
     * @param from
     * @param refid
     */
    public static void openMenuDryingWorkActivity(Activity from, String refid) {

        Intent intent = new Intent();
        intent.putExtra("refid_key", refid);
        intent.setClass(from, MenuDryingWorkActivity.class);

        from.startActivity(intent);
    }

    //发布烘焙作品
    public static void openMakeMenuDryingWorkActivity(Activity from, String refid, int requestCode) {

        // Gated on login like the asking screens; the requestCode choice below applies only once a
        // user id is present.
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {


            Intent intent = new Intent();
            intent.putExtra("refid_key", refid);
            intent.setClass(from, MakeMenuDryingWorkActivity.class);
            // A positive requestCode starts the screen for a result, so the caller's
            // onActivityResult receives the outcome. A value of 0 or below, for example -1, starts
            // a plain activity with no result.
            if(requestCode >0){
                from.startActivityForResult(intent,requestCode);
            }else{

                from.startActivity(intent);
            }
        } else {
            openLoginActivity(from);
        }
    }

    public static void openPhotoLookActivity(Activity from, String url) {
        // Read-only preview with edit mode off and requestCode 0, so the plain startActivity
        // branch below is taken.
        openPhotoLookActivity(from, url, false, 0);
    }

    public static void openPhotoLookActivity(Activity from, String url, boolean editModel, int requestCode) {

        Intent intent = new Intent();
        intent.putExtra("photo_url_key", url);
        intent.putExtra("edit_model_key", editModel);
        intent.setClass(from, PhotoLookActivity.class);

        // Only a requestCode above zero asks for a result, so callers using edit mode must pass a
        // positive code to receive the edited outcome.
        if (requestCode > 0) {
            from.startActivityForResult(intent, requestCode);

        } else {
            from.startActivity(intent);

        }
    }


    public static void openLoginActivity(Activity from) {
        Intent intent = new Intent();
        intent.setClass(from, LoginActivity.class);
        // Every login launch from this class carries this boolean extra set to true, whichever
        // screen triggered it.
        intent.putExtra("from_choose_address_action", true);
        from.startActivity(intent);
    }

    public static void openTaskActivity(Activity from) {
        Intent intent = new Intent();
        intent.setClass(from, TaskActivity.class);
        from.startActivity(intent);
    }

    public static void openFastLoginRegisterSuccessActivity(Activity from, String phoneNum, String code) {
        Intent intent = new Intent();
        intent.setClass(from, FastLoginRegisterSuccessActivity.class);
        // The phone number and verification code are passed as plain string extras for the success
        // screen to read.
        intent.putExtra("account_phone_num_key", phoneNum);
        intent.putExtra("verification_code_key", code);
        from.startActivity(intent);
    }


    public static void openAssortedMenuActivity(Activity from) {

        Intent intent = new Intent();
        intent.setClass(from, AssortedMenuActivity2.class);
        from.startActivity(intent);
    }


    public static void openMenuListCPActivity(Activity from, String title, String mainId) {

        Intent intent = new Intent();
        intent.setClass(from, MenuListCPActivity.class);
        // The uppercase keys TITLE and MAINID are also used by openMenuListActivity, so both list
        // screens must read the same names.
        intent.putExtra("TITLE", title);
        intent.putExtra("MAINID", mainId);
        from.startActivity(intent);
    }


    public static void openMenuListActivity(Activity from, String title, String mainId) {

        Intent intent = new Intent();
        intent.setClass(from, MenuListActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("MAINID", mainId);
        from.startActivity(intent);
    }


    public static void openRecipeTopicsActivity(Activity from) {
        Intent intent = new Intent();
        intent.setClass(from, RecipeTopicsActivity.class);
        from.startActivity(intent);
    }


    public static void openMDryingWorkActivity(Activity from) {

        Intent intent = new Intent();
        intent.setClass(from, MyWorksActivity.class);
        from.startActivity(intent);
    }


    public static void openRecipeTopicActivity(Activity from, String topicId) {

        // Starts the Intent built by makeRecipeTopicActivity; callers that need flags or a result
        // should use the make method directly.
        from.startActivity(makeRecipeTopicActivity(from, topicId));
    }

    public static Intent makeRecipeTopicActivity(Activity from, String topicId) {

        Intent toTopic = new Intent(from, RecipeTopicActivity.class);
        toTopic.putExtra("recipe_topic_id_key", topicId);

        return toTopic;
    }

    /**
     * The three pic-cut builders each put the image path under data_path_key and differ only in
     * target class. NonNull is a lint hint and performs no check at runtime.
     */
    public static Intent makeDryingPicCutActivity(@NonNull Activity from, @NonNull String dataPath) {

        Intent dryingCut = new Intent(from, DryingPicCutActivity.class);
        dryingCut.putExtra("data_path_key", dataPath);

        return dryingCut;
    }

    public static Intent makeMenuUploadPicCutActivity(@NonNull Activity from, @NonNull String dataPath) {

        Intent intent = new Intent(from, MenuUploadPicCutActivity.class);
        intent.putExtra("data_path_key", dataPath);

        return intent;
    }

    public static Intent makePersonHeaderPicCutActivity(@NonNull Activity from, @NonNull String dataPath) {

        Intent intent = new Intent(from, PersonHeaderPicCutActivity.class);
        intent.putExtra("data_path_key", dataPath);

        return intent;
    }

    /**
     * 只构造视频播放界面的 Intent，不启动
     *
     * @param from
     */
    public static void openDeepLinkMPLMediaPlayerActivity(Activity from) {

        Intent intent = new Intent();
        intent.setClass(from, PLMediaPlayerActivity2.class);

    }

    public static void openMainActivity(Activity from) {

        Intent intent = new Intent();

        // The running-process list decides the target. If a process named after the app's package
        // is found, MainActivity is opened; otherwise the launch goes through SplashActivity. A
        // null ActivityManager, or a null or empty list, leaves the flag false and so falls back
        // to the splash screen.
        ActivityManager am = (ActivityManager) from.getSystemService(Activity.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList;

        // 获得当前运行的进程
        boolean isRunningMApp = false;
        if (am != null) {
            infoList = am.getRunningAppProcesses();
            if (infoList != null && infoList.size() > 0) {
                // The loop has no break, so it visits every process; the flag becomes true if any
                // entry matches and is never reset to false.
                for (int i = 0; i < infoList.size(); i++) {

                    ActivityManager.RunningAppProcessInfo processInfo = infoList.get(i);

                    if (processInfo.processName.equals("com.fq.android.fangtai")) {

                        isRunningMApp = true;
                    }
                }
            }
        }


        // CLEAR_TOP finishes any activities stacked above an existing instance of the target in
        // the task, so returning to the main screen does not leave older screens on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (isRunningMApp) {

            intent.setClass(from, MainActivity.class);
            from.startActivity(intent);
        } else {

            intent.setClass(from, SplashActivity.class);
            from.startActivity(intent);
        }
    }

    /**
     * Runs the same process test and the same CLEAR_TOP choice as openMainActivity(Activity) but
     * returns the Intent unstarted; the two copies must be kept in step.
     */
    public static Intent makeMainActivityIntent(Activity from) {

        Intent intent = new Intent();

        ActivityManager am = (ActivityManager) from.getSystemService(Activity.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList;

        // 获得当前运行的进程
        boolean isRunningMApp = false;
        if (am != null) {
            infoList = am.getRunningAppProcesses();
            if (infoList != null && infoList.size() > 0) {
                for (int i = 0; i < infoList.size(); i++) {

                    ActivityManager.RunningAppProcessInfo processInfo = infoList.get(i);

                    if (processInfo.processName.equals("com.fq.android.fangtai")) {

                        isRunningMApp = true;
                    }
                }
            }
        }


        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (isRunningMApp) {

            intent.setClass(from, MainActivity.class);

        } else {

            intent.setClass(from, SplashActivity.class);

        }

        return intent;
    }


    /**
     * @param from
     * @param url           网页
     * @param title         标题
     * @param shareDesc     描述
     * @param shareImageUrl 分享的图片
     */
    public static void openWebViewWithShare(Context from, String url, String title, String shareDesc, String shareImageUrl) {

        // Pure delegation: WebViewActivityHelper owns the extras and the target screen for a web
        // page with sharing.
        WebViewActivityHelper.startWebViewActivity(from, url, title, shareDesc, shareImageUrl);
    }


    public static Intent getWebViewWithShareIntent(Context from, String url, String title, String shareDesc, String shareImageUrl) {

        return WebViewActivityHelper.makeWebViewActivityIntent(from, url, title, shareDesc, shareImageUrl);
    }

    /**
     * Accepts any Context. Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
     * from a non-Activity context, and makeNewLiveShowListActivity sets no flags, so such callers
     * must add it themselves.
     */
    public static void openNewLiveShowListActivity(Context from) {

        from.startActivity(makeNewLiveShowListActivity(from));
    }

    public static Intent makeNewLiveShowListActivity(Context context) {
        Intent intent = new Intent();

        intent.setClass(context, LiveShowListActivity.class);

        return intent;
    }


    public static void openMenuDryingShareActivity(Context from, String id, String title, String userName, String userPic, String url, String dryingPic) {
        // The shorter form passes an empty string for the user drying picture URL, so the target
        // always finds that key present.
        openMenuDryingShareActivity(from, id, title, userName, userPic, url, dryingPic, "");

    }

    public static void openMenuDryingShareActivity(Context from, String id, String title, String userName, String userPic, String url, String dryingPic, String userDryingPic) {

        Intent intent = new Intent();
        intent.putExtra("menu_drying_id_key", id);
        intent.putExtra("menu_title_key", title);
        intent.putExtra("menu_user_name_key", userName);
        intent.putExtra("menu_user_pic_key", userPic);
        intent.putExtra("menu_url_key", url);
        intent.putExtra("menu_drying_pic_key", dryingPic);
        intent.putExtra("menu_drying_pic_url_key", userDryingPic);

        intent.setClass(from, MenuDryingShareActivity.class);

        from.startActivity(intent);
    }


    public static void openMenuUserActivity(Activity from, String userId, int home_page_type) {

        // Delegates to makeMenuUserActivity; home_page_type is passed through as an int extra
        // without any check of its range.
        from.startActivity(makeMenuUserActivity(from, userId, home_page_type));
    }


    public static Intent makeMenuUserActivity(Activity from, String userId, int home_page_type) {

        Intent intent = new Intent();
        intent.setClass(from, HomePageActivity.class);
        intent.putExtra("homepage_user_id_key", userId);
        intent.putExtra("home_page_type", home_page_type);

        return intent;
    }


    public static void openConversionInfo(Activity from) {
        Intent intent = new Intent();
        intent.setClass(from, UnitConversionPageActivity.class);
        from.startActivity(intent);
    }


    public static void openRecommendedTodayActivity(Activity from, int index, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> list) {

        Intent intent = new Intent();
        intent.setClass(from, RecommendedTodayActivity.class);
        intent.putExtra("data_index_key", index);
        // Because of this cast, the caller must pass an actual ArrayList whose elements are
        // Parcelable; any other List implementation throws ClassCastException here. index is
        // passed separately as an int extra.
        intent.putParcelableArrayListExtra("data_list_key", (ArrayList<? extends Parcelable>) list);

        from.startActivity(intent);
    }


    public static void openMemberCollectionInfoActivity(Activity from, int collectId, String collectName, int creatId) {
        Intent intent = new Intent();
        intent.setClass(from, MemberCollectionInfoActivity.class);
        intent.putExtra("collection_id_key", collectId);
        intent.putExtra("collection_name_key", collectName);
        // A negative creator id marks a system collection: -1 stores true, while 0 or any positive
        // id stores false.
        if (creatId < 0) {

            intent.putExtra("collection_sys_key", true);
        } else {
            intent.putExtra("collection_sys_key", false);

        }

        from.startActivity(intent);

    }

    public static void openMenuPreActivity(Activity from, MenuInfoBean info, RecipesBean recipesBean, int recipesDraftID, int requestCode, int status) {

        Intent intent = new Intent();
        intent.setClass(from, MenuPreActivity.class);
        intent.putExtra("menu_pre_info_key", info);
        intent.putExtra("recipes_bean_key", recipesBean);
        intent.putExtra("recipes_draft_id", recipesDraftID);
        intent.putExtra("recipes_status", status);
        // This method always calls startActivityForResult, without the positive-code check the
        // earlier openers use. Android treats a negative requestCode like a plain start, so no
        // result is delivered in that case.
        from.startActivityForResult(intent, requestCode);

    }


    public static void openRecipeListActivity(Activity from, String title, String recipeListID) {

        Intent intent = new Intent();
        intent.setClass(from, RecipeListActivity.class);
        intent.putExtra("recipe_list_name_key", title);
        intent.putExtra("recipe_list_id_key", recipeListID);
        from.startActivity(intent);
    }


    public static void openDryingInfoActivity(Activity from, String id) {

        Intent intent = new Intent();
        intent.setClass(from, DryingInfoActivity.class);
        intent.putExtra("drying_id_key", id);
        from.startActivity(intent);
    }


    /**
     * Returns the signed-in account's id. If getInstance, getAccountsTable or getId throws,
     * including a NullPointerException from a null table, the exception is caught and the empty
     * string is returned. A null id from getId is returned as null, which TextUtils.isEmpty also
     * treats as signed out.
     */
    public static String getUserId() {
        String userId = "";
        try {

            userId = AccountManager.getInstance().getAccountsTable().getId();
        } catch (Exception e) {
        }
        return userId;
    }


    /**
     * Returns the id in both cases and also starts login when it is empty, so callers must still
     * check the returned value before going on.
     */
    public static String getUserIdOrOnLogin(Activity from) {

        String userId = getUserId();

        if (TextUtils.isEmpty(userId)) {
            openLoginActivity(from);
        }

        return userId;
    }

    public static String getMenuIdFromUrl(String url) {
        return getValueByName(url, "id");
    }

    /**
     * Takes the text after the first '?', splits it on '&' and returns the value of the first pair
     * whose name matches, or an empty string. Example: "a?x=1&id=42&id=7" with name "id" gives
     * "42". Without a '?', indexOf returns -1 and substring(0) scans the whole URL. A null url
     * throws.
     */
    public static String getValueByName(String url, String name) {
        String value = "";
        int num = url.indexOf("?");
        String[] arr = url.substring(num + 1).split("&");

        for (String str : arr) {
            // Matching on the name plus '=' avoids prefix hits: for name "id", the pair "idx=5" is
            // skipped. Values are returned as they appear, with no URL decoding, so "%20" stays as
            // written.
            if (str.startsWith(name + "=")) {
                value = str.substring(name.length() + 1);
                break;
            }
        }
        return value;
    }

    /**
     * 打开智能菜谱草稿箱
     *
     * @param from
     */
    public static void openSmartRecipeDraftActivity(Context from) {
        Intent i = new Intent(from, SmartRecipeDraftAct.class);
        from.startActivity(i);
    }

    /**
     * 打开商城界面
     */
    public static void openStoreActivity(Context from) {
        Intent i = new Intent(from, StoreActivity.class);
        from.startActivity(i);
    }

    /**
     * 打开社区的草稿箱
     */
    public static void openRecipeDraftActivity(Context from) {
        Intent i = new Intent(from, RecipeDraftActivity.class);
        from.startActivity(i);
    }

    /**
     * 打开社区我的菜谱
     */
    public static void openMyRecipeActivity(Context from) {
        Intent i = new Intent(from, MyRecipeActivity.class);
        from.startActivity(i);
    }

    /**
     * 打开选择菜谱类型
     */
    public static void openChoseRecipeActivity(Context from) {
        Intent i = new Intent(from, ChooseRecipeActivity.class);
        from.startActivity(i);
    }

    /**
     * 打开智能设备界面
     */
    public static void openCreateRecDeviceActivity(Context from) {
        Intent i = new Intent(from, CreateRecDeviceActivity.class);
        from.startActivity(i);
    }

    /**
     * 编辑界面
     */
    public static void openRecipeUploadActivity(Context from, RecipesBean bean, int draftId) {
        // A null bean is replaced by a fresh one of type 1, with the creator taken from the stored
        // phone number.
        if (bean == null) {
            bean = new RecipesBean();
            bean.setType(1);
            bean.setCreator(AccountsUtil.getPhoneNumber());
        }
        Intent i = new Intent(from, RecipeUpLoadActivity.class);
        // Status is reset to 0 on every call, including on a bean passed in by the caller, so the
        // caller's own object is changed too.
        bean.setStatus(0);
        i.putExtra("recipe_upload_editor", bean);
        i.putExtra("recipe_draft_id", draftId);
        from.startActivity(i);
    }

    /**
     * 编辑界面
     */
    public static void openRecipeUploadActivity(Context from, RecipesBean bean, int draftId, boolean type_request_faide_or_canle_key) {
        if (bean == null) {
            bean = new RecipesBean();
            bean.setType(1);
            bean.setCreator(AccountsUtil.getPhoneNumber());
        }
        Intent i = new Intent(from, RecipeUpLoadActivity.class);
        bean.setStatus(0);
        i.putExtra("recipe_upload_editor", bean);
        i.putExtra("recipe_draft_id", draftId);
        // The only difference from the three-argument overload is this extra boolean; the bean
        // handling above is duplicated and must be kept in step.
        i.putExtra("type_request_faide_or_canle_key", type_request_faide_or_canle_key);
        from.startActivity(i);
    }

    /**
     * 打开主页，多个地方导航到主页
     */
    public static void openMainActivity(Context from) {
        // When the argument's static type is Activity, Java picks openMainActivity(Activity)
        // instead. This plain MainActivity launch, without the process check or CLEAR_TOP, is
        // reached only through a Context-typed reference.
        Intent i = new Intent(from, MainActivity.class);
        from.startActivity(i);
    }

    /**
     * 打开会员积分界面
     */
    public static void openMemberPointsActivity(Context from) {
        Intent i = new Intent(from, MemberPointsActivity.class);
        from.startActivity(i);
    }

    /**
     * 视频列表
     */
    public static void openVideoListActivity(Activity from, int id, int type, @NonNull VideoListBean.DataBean.ShowProductListBean makeBean) {

        // All video list openers start from makeVideoListActivity, so they share the
        // ZVideoListActivity target and add their own extras afterwards.
        Intent i = makeVideoListActivity(from);
        i.putExtra("z_video_list_id_key", id);
        i.putExtra("z_video_list_type_key", type);
        // makeBean is annotated NonNull yet still checked here; when it is null, the play data key
        // is simply absent from the extras.
        if (makeBean != null) {

            i.putExtra("z_video_play_data_ket", makeBean);
        }

        from.startActivity(i);
    }

    /**
     * 视频列表
     */
    public static void openVideoListActivityFromMain(Activity from) {

        Intent i = makeVideoListActivity(from);
        // Only this boolean is added, so the id and type keys set by openVideoListActivity are
        // absent on this path.
        i.putExtra("z_from_main_key", true);
        from.startActivity(i);
    }

    /**
     * 视频列表
     */
    public static Intent makeVideoListActivity(Activity from) {

        Intent i = new Intent();
        i.setClass(from, ZVideoListActivity.class);
        return i;
    }

    /**
     * splash 广告
     */
    public static void openSplashADActivity(Activity from, ADDetailBean.DataBean dataBean) {
        Intent i = new Intent(from, ADActivity.class);
        i.putExtra("ad_data_key", dataBean);
        from.startActivity(i);
    }

    /**
     * 搜索主界面
     */
    public static void openMainActSearchTFrag(Activity from) {
        Intent i = new Intent(from, MainActivity.class);
        // Targets the same MainActivity as the other main-screen openers and differs only in a
        // true boolean under jump_open_search_two_frg, which MainActivity must read by that name.
        i.putExtra("jump_open_search_two_frg", true);
        from.startActivity(i);
    }

    /**
     * 打开消费卡，团购券展示界面
     *
     * @param from
     */
    public static void openConsumerCardListActivity(Activity from) {

        Intent i = new Intent(from, ConsumerCardListActivity.class);

        from.startActivity(i);
    }

    /**
     * 打开每个卡券说明界面
     */
    public static void openCardVoucherDescriptionActivity(Activity from) {

        Intent i = new Intent(from, CardVoucherDescriptionActivity.class);

        from.startActivity(i);
    }

    /**
     * 打开订单列表界面
     */
    public static void openMOrderListActivity(Activity from) {

        Intent i = new Intent(from, MOrderListActivity.class);

        from.startActivity(i);
    }

    /***
     * 打开订单详情
     */
    public static void openMOrderDetailActivity(Activity from,OrderListCookingClassBean. DataBean dataBean ,String orderType) {

        Intent i = new Intent(from, MOrderDetailActivity.class);
        i.putExtra("order_detail_info_key", dataBean);
        i.putExtra("order_type_key", orderType);

        from.startActivity(i);
    }
    /**
     * 拨打电话
     * @param activity
     */
    public static void openSysPhone(Activity activity, String phone) {

        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of showing the dialer, which Android allows
        // only when the app holds the CALL_PHONE permission. The number is appended to "tel:"
        // without escaping.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
    /**
     * 打开城市的烹饪课程与活动界面
     * @param activity
     */
    public static void openBeforeCookClassesActActivity(Activity activity,String cityName,String cityCode,long cityCreateTime) {

        Intent intent = new Intent(activity,BeforeCookClassesActActivity.class);
        intent.putExtra("city_name_key",cityName);
        intent.putExtra("city_code_key",cityCode);
        // The creation time is stored as a long, so the reader must use getLongExtra; getIntExtra
        // on this key returns its default value.
        intent.putExtra("city_create_time_key",cityCreateTime);
        activity.startActivity(intent);
    }

    /**
     * 跳转
     * @param classId
     */
    public static void openOfflineClassMakeOrderActivity(Activity activity,String classId) {

        Intent intent = new Intent(activity,OfflineClassMakeOrderActivity.class);
        intent.putExtra("offline_class_make_order_id_key",classId);
        activity.startActivity(intent);
    }
    /**
     * Uses the same extra key as openOfflineClassMakeOrderActivity, so both order screens read the
     * id from offline_class_make_order_id_key.
     */
    public static void openOfflineActMakeOrderActivity(Activity activity,String classId) {

        Intent intent = new Intent(activity,OfflineActMakeOrderActivity.class);
        intent.putExtra("offline_class_make_order_id_key",classId);
        activity.startActivity(intent);
    }

    public static void openCookCollegeActivity(Activity activity) {
        Intent collogeIntent = new Intent();
        collogeIntent.setClass(activity, CookCollegeActivity.class);
        activity.startActivity(collogeIntent);
    }
    public static void openScanQRCodeActivity(Activity activity) {
        Intent collogeIntent = new Intent();
        collogeIntent.setClass(activity, ScanQRCodeActivity.class);
        activity.startActivity(collogeIntent);
    }
    public static void openClientSDKActivity(Activity activity ,String fromPayType ,OrderConfirmbean bean ,boolean isFinishThis){

        Intent intent = new Intent(activity,ClientSDKActivity.class);
        intent.putExtra("from_pay_type",fromPayType);
        // isFinishThis is stored under finish_this_nothing and the bean under OrderList; these
        // names must match what ClientSDKActivity reads.
        intent. putExtra("finish_this_nothing",isFinishThis);
        intent.putExtra("OrderList",bean);

        activity.startActivity(intent);
    }

    /**
     * Builds the bean passed to openClientSDKActivity for one order. TotalPrice fills both the
     * total and the actual-price fields, so both always show the same amount. startTime and
     * endTime are stored as given.
     */
    public static OrderConfirmbean makeOrderConfirmBean(String OrderNumber,String TotalPrice,String classTitle,String classHintMessage,long startTime,long endTime,String orderId){
        OrderConfirmbean orderConfirmbean =new OrderConfirmbean();

        OrderConfirmbean.Data data=new OrderConfirmbean.Data();

        data.setPrictTotal(TotalPrice);
        data.setCurriculumName(classTitle);
        data.setCurriculumDesc(classHintMessage);
        data.setCurriculumStartTime(startTime);
        data.setCurriculumEndTime(endTime);
        data.setActuallyPriceTotal(TotalPrice);

        OrderConfirmbean.OrderList orderList=new OrderConfirmbean.OrderList();

        List<OrderConfirmbean.OrderList> orderLists=new ArrayList<>();

        orderList.setOrderNumber(OrderNumber);
        orderList.setId(orderId);
        // The order list always holds exactly one entry, carrying OrderNumber and orderId.
        orderLists.add(orderList);

        data.setOrderList(orderLists);

        orderConfirmbean.setData(data);

        return orderConfirmbean;
    }


}
