/*
 * Persists the logged-in user, cached strings and one-off UI hint flags in Android
 * SharedPreferences, which are spread over four preference files named by some of the *_KEY
 * constants. Instance methods are reached through one lazily created instance and handle the login
 * record and an in-memory list of viewed menu ids. The other static methods are save/get pairs
 * that fetch their file on every call, and every save goes through apply(), so writes are queued
 * asynchronously. Getters fall back to "" for strings, an empty set for the id set, and false for
 * flags, except the video finger-touch flag, which defaults to true.
 */
package com.fq.android.fangtai.manage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fq.android.fangtai.data.UserLoginBean;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * 【标题】: 记录用户信息类 <br>
 */
@NBSInstrumented
public class UserCacheManager {
    /**
     * Single shared instance, created on the first getInstance() call and then reused for the life
     * of the process.
     */
    private static UserCacheManager sUserCacheManager;

    /**
     * Ids recorded by saveLookMenuId, held only in memory: it starts empty in each process and is
     * never reloaded here, so ids saved by earlier runs are only available through
     * getHintPopMenuLook.
     */
    private Set<String> mMenuIdSet = new HashSet<>();

    /**
     * Last login bean handed to saveUserData or saveLoginData; it is assigned before any parsing,
     * so it is kept even when saveLoginData fails.
     */
    private UserLoginBean mUserLoginBean;

    /**
     * Name of the default preference file, shared by the stored user record and the message,
     * red-point, collect and share hint flags.
     */
    private static final String SAVE_NAME_KEY = "ft_default_data";
    private static final String SAVE_USER_INFO = "user_info";
    private static final String SAVE_LEAN_TO_COOK_CACHE_USING_KEY = "save_lean_to_cook_cache_using_key";
    private static final String SEARCH_HOT_CHAR_DATA_USING_KEY = "save_lean_to_cook_cache_using_key";
    private static final String SAVE_FIRST_USE_VIDEO_VERSION_KEY = "save_first_use_video_version_key";
    private static final String SAVE_FIRST_VIDEO_FINGER_TOUCH_STATE = "save_first_finger_touch_state";
    private static final String SAVE_PT_MENU_TAG_KEY = "save_pt_menu_tag_key";
    private static final String SAVE_LEAN_TO_COOK_CARD_DATA_KEY = "lean_to_cook_card_data_key";
    private static final String SAVE_LEAN_TO_COOK_UI_MODEL_DATA_KEY = "save_lean_to_cook_ui_model_data_key";
    /**
     * Used as a file name, not a key: in that file each menu id is itself the key of a boolean
     * share-hint flag, while the next file name holds only the single id set stored under
     * SAVE_POP_HINT_FILE_MENU_LOOK_LIST_KEY.
     */
    private static final String SAVE_POP_HINT_FILE_MENU_SHARE_KEY = "save_pop_hint_file_key";
    private static final String SAVE_POP_HINT_MENU_DRYING_KEY = "save_pop_hint_menu_drying_key";
    private static final String SAVE_POP_HINT_FILE_MENU_LOOK_KEY = "save_pop_hint_file_menu_look_key";
    private static final String SAVE_POP_HINT_FILE_MENU_LOOK_LIST_KEY = "save_pop_hint_file_menu_look_list_key";
    /**
     * File name for the cached card, UI-model, hot-search and tag strings and for the video,
     * lean-to-cook and drying flags.
     */
    private static final String SAVE_LOAD_DATA_FILE_KEY = "ft_load_data_file";
    private static final String SAVE_HEAD_RED_POINT_KEY = "save_head_red_point_key";
    private static final String SAVE_DRYING_RED_POINT_KEY = "save_drying_red_point_key";
    private static final String SAVE_ASK_ANSWER_RED_POINT_KEY = "save_ask_answer_red_point_key";
    private static final String SAVE_CLOSE_MESSAGE_MANAGER_HINT_KEY = "save_close_message_manager_hint_key";
    private static final String SAVE_COLLECT_MENU_DEFT_FIVE_HINT_KEY = "save_collect_menu_deft_five_hint_key";
    private static final String SAVE_ME_HONE_SHARE_HINT_KEY = "save_me_hone_share_hint_key";
    private static final String SEARCH_HOT_CHAR_DATA_KEY = "search_hot_char_data_key";

    private UserCacheManager() {
    }

    /**
     * Builds the instance on first call without any locking; every later call returns the same
     * object.
     */
    public static UserCacheManager getInstance() {
        if (sUserCacheManager == null) {
            sUserCacheManager = new UserCacheManager();
        }
        return sUserCacheManager;
    }

    /**
     * Caches the bean in memory and stores it as one JSON string under SAVE_USER_INFO in the
     * default file, replacing any earlier record.
     */
    public void saveUserData(Context context, UserLoginBean userLoginBean) {
        mUserLoginBean = userLoginBean;
        Gson gson = new Gson();
        String userInfo = NBSGsonInstrumentation.toJson(gson, userLoginBean);
        SharedPreferences preferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        preferences.edit().putString(SAVE_USER_INFO, userInfo).apply();
    }

    /**
     * Adds the id and rewrites the whole set, but only while the drying hint is unset and fewer
     * than three ids are held, so this method never grows the set past three. For example, with
     * {a, b} held, c is added and three ids are saved; a later d is dropped and nothing is
     * written. Adding an id already present keeps the size but still rewrites the file.
     */
    public void saveLookMenuId(Context context, String menuId) {
        if (!getHintPopMenuDryingState(context)) {
            if (mMenuIdSet.size() < 3) {
                mMenuIdSet.add(menuId);
                saveHintPopMenuLook(context, mMenuIdSet);
            }
        }
    }

    /**
     * Returns the live set itself, so a caller's changes alter what saveLookMenuId later counts
     * and saves.
     */
    public Set<String> getLookMenuId() {
        return mMenuIdSet;
    }

    /**
     * Unpacks the login response, registers it through AccountManager with the given password,
     * then starts the follow-up authentication with the response's content and sign when
     * AccountsUtil.hasLoginFromUserId() is true. Any exception, such as a missing data or
     * user-information object, is caught and logged under tag "A001", and every step after the
     * failing one is skipped.
     */
    public void saveLoginData(UserLoginBean UserLoginBean, String password) {
        mUserLoginBean = UserLoginBean;
        try {
            UserLoginBean.DataBean data = UserLoginBean.getData();

            String user_id = "" + data.getUserInfomation().getUserId();
            String id = "" + data.getId();
            String accountName = data.getAccountName();
            int loginType = data.getLoginType();
            String status = data.getStatus();
            String token = data.getToken();
            String content = data.getContent();
            String sign = data.getSign();

            UserLoginBean.DataBean.UserInfomationBean userInfomationBean = data.getUserInfomation();

            String nickName = userInfomationBean.getNickName();
            String level = "" + userInfomationBean.getLevel();
            String userType = "" + userInfomationBean.getUserType();

            UserLoginBean.DataBean.UserInfomationBean.titlePictureBean titlePicture = userInfomationBean.getTitlePicture();

            // Stays empty when there is no title picture; if the picture exists but its path is
            // null, string concatenation stores the text "null".
            String titlePic = "";
            if (titlePicture != null) {
                titlePic += titlePicture.getPath();
            }
            // The "CommonDB" helper is initialised on every call, before the account is added.
            DbHelper.initDbUtils("CommonDB");
            // The empty strings and zeros fill add() parameters that this login response does not
            // supply.
            AccountManager.getInstance().add(id, accountName, password, loginType, status, titlePic, userType, token, nickName, "", "", "", level, 0, 0, "", "", user_id, "", "", "", content, sign);

            // Runs only after the account has been added, and only when the check passes.
            if (AccountsUtil.hasLoginFromUserId()) {
                HttpManage.Auth2AndTcp(content, sign);
            }
        } catch (Exception e) {
            LogHelper.d("A001", e);
        }
    }

    public static void saveLeanToCookCacheUsing(Context context, boolean saveState) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SAVE_LEAN_TO_COOK_CACHE_USING_KEY, saveState).apply();
    }

    public static boolean getLeanToCookCacheUsing(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SAVE_LEAN_TO_COOK_CACHE_USING_KEY, false);
    }

    /**
     * The card data is kept as an opaque string; its getter returns "" both when nothing was saved
     * and when an empty string was saved.
     */
    public static void saveLeanToCookCardData(Context context, String cardDataString) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(SAVE_LEAN_TO_COOK_CARD_DATA_KEY, cardDataString).apply();
    }

    public static String getLeanToCookCardData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SAVE_LEAN_TO_COOK_CARD_DATA_KEY, "");
    }

    public static void saveLeanToUIModelData(Context context, String uiModelString) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(SAVE_LEAN_TO_COOK_UI_MODEL_DATA_KEY, uiModelString).apply();
    }

    public static String getLeanToUIModelData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SAVE_LEAN_TO_COOK_UI_MODEL_DATA_KEY, "");
    }

    public static void saveSearchHotCharData(Context context, String char_data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(SEARCH_HOT_CHAR_DATA_KEY, char_data).apply();
    }

    public static String getSearchHotCharData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SEARCH_HOT_CHAR_DATA_KEY, "");
    }

    public static void savePTMenuTagData(Context context, String tagDataString) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(SAVE_PT_MENU_TAG_KEY, tagDataString).apply();
    }

    public static String getPTMenuTagData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SAVE_PT_MENU_TAG_KEY, "");
    }

    public static void saveFirstUseVideoVersionState(Context context, boolean saveState) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SAVE_FIRST_USE_VIDEO_VERSION_KEY, saveState).apply();
    }

    public static boolean getFirstUseVideoVersionState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SAVE_FIRST_USE_VIDEO_VERSION_KEY, false);
    }

    public static void saveFirstVideoFingerTouchState(Context context, boolean saveState) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SAVE_FIRST_VIDEO_FINGER_TOUCH_STATE, saveState).apply();
    }

    /**
     * Unlike the other flags here, this one reads as true until false has been saved.
     */
    public static boolean getFirstVideoFingerTouchState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SAVE_FIRST_VIDEO_FINGER_TOUCH_STATE, true);
    }

    /**
     * The menu id itself is the key, so each menu gets its own flag; only true is written, and
     * nothing in this class clears it.
     */
    public static void saveHintPopMenuShareState(Context context, String menuId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_POP_HINT_FILE_MENU_SHARE_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(menuId, true).apply();
    }

    public static boolean getHintPopMenuShareState(Context context, String menuId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_POP_HINT_FILE_MENU_SHARE_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(menuId, false);
    }

    /**
     * Writes only true; the flag lives in the load-data file, not the pop-hint files, and once set
     * it stops saveLookMenuId from recording further ids.
     */
    public static void saveHintPopMenuDryingState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SAVE_POP_HINT_MENU_DRYING_KEY, true).apply();
    }

    public static boolean getHintPopMenuDryingState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOAD_DATA_FILE_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SAVE_POP_HINT_MENU_DRYING_KEY, false);
    }

    /**
     * Replaces the whole stored set with the given one; saveLookMenuId passes its live in-memory
     * set here.
     */
    public static void saveHintPopMenuLook(Context context, Set<String> menuIdSet) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_POP_HINT_FILE_MENU_LOOK_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putStringSet(SAVE_POP_HINT_FILE_MENU_LOOK_LIST_KEY, menuIdSet).apply();
    }

    /**
     * Falls back to a fresh empty set when nothing is stored; SharedPreferences does not allow the
     * returned set to be modified, so copy it before adding ids.
     */
    public static Set<String> getHintPopMenuLook(Context context) {
        Set<String> menuIdSet = new HashSet<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_POP_HINT_FILE_MENU_LOOK_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getStringSet(SAVE_POP_HINT_FILE_MENU_LOOK_LIST_KEY, menuIdSet);
    }

    public static void saveCloseMessageManagerHintState(Context context, boolean state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SAVE_CLOSE_MESSAGE_MANAGER_HINT_KEY, state).apply();
    }

    public static boolean getCloseMessageManagerHintState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SAVE_CLOSE_MESSAGE_MANAGER_HINT_KEY, false);
    }

    /**
     * The head, drying and ask-answer red-point flags are independent keys in the default file;
     * saving one never changes the others.
     */
    public static void saveHeadRedPointState(Context context, boolean state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SAVE_HEAD_RED_POINT_KEY, state).apply();
    }

    public static boolean getHeadRedPointState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SAVE_HEAD_RED_POINT_KEY, false);
    }

    public static void saveDyingRedPointState(Context context, boolean state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SAVE_DRYING_RED_POINT_KEY, state).apply();
    }

    public static boolean getDyingRedPointState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SAVE_DRYING_RED_POINT_KEY, false);
    }

    public static void saveAskAnswerRedPointState(Context context, boolean state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SAVE_ASK_ANSWER_RED_POINT_KEY, state).apply();
    }

    public static boolean getAskAnswerPointState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SAVE_ASK_ANSWER_RED_POINT_KEY, false);
    }

    /**
     * Saved as given, so passing false puts the collect hint back to the same value it reads
     * before anything is saved.
     */
    public static void saveCollectMenuDeftFiveHintState(Context context, boolean state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SAVE_COLLECT_MENU_DEFT_FIVE_HINT_KEY, state).apply();
    }

    public static boolean getCollectMenuDeftFiveHintState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SAVE_COLLECT_MENU_DEFT_FIVE_HINT_KEY, false);
    }

    public static void saveMeHomeShareHintState(Context context, boolean state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SAVE_ME_HONE_SHARE_HINT_KEY, state).apply();
    }

    public static boolean getMeHomeShareHintState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_NAME_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SAVE_ME_HONE_SHARE_HINT_KEY, false);
    }
}
