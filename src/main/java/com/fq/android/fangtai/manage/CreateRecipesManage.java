/*
 * Holds process-wide state for the recipe-creation screens and sends finished recipes to the
 * server. A single instance keeps the in-memory draft (curRecipesCache) and stores it as one
 * database row per logged-in user. It also maps a saved step number back to the screen that
 * resumes it. For upload, updateRecipes gathers each local image file in the recipe into a queue,
 * and upLoadImage sends them one at a time, swapping each local path for the returned URL. Then
 * uploadRecipes or updateRecipes(RecipesBean) sends the recipe itself, and sendOnSuccess or
 * sendOnError clears isUploading and reports to the one registered UpdateRecipesResponse.
 */
package com.fq.android.fangtai.manage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.home.HomeUser;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.Properties;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.db.RecipesCache;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecDeviceActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecInformationActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecPreparePromptsActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecSelectStoveActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecSelectTypeAcivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecSetupActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2CreateRecActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2CreateRecCookerActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2CreateRecInformationActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2CreateRecNameActivity;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateRecipesManage {
    /**
     * Two groups of int codes share this block: the recipe kinds (ORDINARY 1, SMART 2, LOCAL 3)
     * and the creation states. Their numbers overlap; for example, SMART_RECIPES and Recipes_Edit
     * are both 2. A value is only meaningful against the group it came from. Recipes_Normal is the
     * default curState, and setting it clears recipesBean.
     */
    public static final int LOCAL_RECIPES = 3;
    public static final int ORDINARY_RECIPES = 1;
    public static final int Recipes_Continue = 1;
    public static final int Recipes_Create_Finish_Edit = 65282;
    public static final int Recipes_Creating = 65281;
    public static final int Recipes_Edit = 2;
    public static final int Recipes_New = 0;
    public static final int Recipes_Normal = 65280;
    public static final int Recipes_Preview_Edit = 3;
    public static final int SMART_RECIPES = 2;

    private static CreateRecipesManage instance = null;

    /**
     * Builds the one instance on first call. The second null check inside the lock keeps two
     * threads that both passed the first check from each constructing an instance.
     */
    public static CreateRecipesManage getInstance() {
        if (instance == null) {
            synchronized (CreateRecipesManage.class) {
                if (instance == null) {
                    instance = new CreateRecipesManage();
                }
            }
        }
        return instance;
    }

    /**
     * Device handed in by the caller through setCookDevice. Nothing else in this class reads or
     * writes it, and it is separate from the smart device mac kept in curRecipesCache.
     */
    private FotileDevice fotileDevice;

    public FotileDevice getCookDevice() {
        return fotileDevice;
    }

    public void setCookDevice(FotileDevice fotileDevice) {
        this.fotileDevice = fotileDevice;
    }

    //--------------------------创建菜谱数据-------------------------------

    private int curState = Recipes_Normal;

    public RecipesBean getRecipesBean() {
        return recipesBean;
    }

    public void setRecipesBean(RecipesBean recipesBean) {
        this.recipesBean = recipesBean;
    }

    private RecipesBean recipesBean;//智能菜卡创建时候缓存

    private RecipesCache recipesCache;

    public int getCurState() {
        return curState;
    }

    /**
     * Returning to Recipes_Normal also drops recipesBean. That makes isCreateNormal true, and a
     * still-running image upload stops at its next response.
     */
    public void setCurState(int curState) {
        this.curState = curState;
        if (curState == Recipes_Normal)
            this.recipesBean = null;
    }

    /**
     * True whenever recipesBean is null: before a smart card bean is set, after
     * setCurState(Recipes_Normal) and after sendOnError.
     */
    public boolean isCreateNormal() {
        return recipesBean == null;
    }

    public RecipesCache getCurRecipesCache() {
        return curRecipesCache;
    }

    public void setCurRecipesCache(RecipesCache curRecipesCache) {
        this.curRecipesCache = curRecipesCache;
    }

    private RecipesCache curRecipesCache;//当前正在创建的菜谱缓存

    /**
     * 获取当前创建智能菜谱
     */
    public RecipesBean getCurRecipesBean() {
        // Creates an empty draft when none exists, so an absent cache never causes a null here;
        // otherwise it returns whatever bean the existing cache holds.
        if (curRecipesCache == null)
            createNewRecipes();
        return curRecipesCache.getRecipes();
    }

    public void setCurRecipesBean(RecipesBean recipesBean) {
        // Always wraps the bean in a new cache, so the curStep, creatorId and smart device mac of
        // the previous draft are not carried over.
        this.curRecipesCache=null;
        this.curRecipesCache=new RecipesCache();
        this.curRecipesCache.setRecipes(recipesBean);
    }

    /**
     * 创建新菜谱对象
     */
    public RecipesBean createNewRecipes() {
        // Every list and string is set to empty rather than left null, so screens can add to them
        // directly. The new bean also replaces curRecipesCache, discarding any earlier in-memory
        // draft.
        RecipesBean curRecipesBean = new RecipesBean();
        curRecipesBean.setName("");
        curRecipesBean.setInstructions("");
        Properties properties = new Properties();
        properties.setlabel(new ArrayList<>());
        curRecipesBean.setProperties(properties);
        curRecipesBean.setMajor_ingredients(new ArrayList<>());
        curRecipesBean.setMinor_ingredients(new ArrayList<>());
        curRecipesBean.setCooking_steps(new ArrayList<>());
        curRecipesBean.setImages(new ArrayList<>());
        curRecipesBean.setDevices(new ArrayList<>());
        curRecipesBean.setPid(new ArrayList<>());
        curRecipesBean.setType(2);
        curRecipesCache = new RecipesCache();
        curRecipesCache.setRecipes(curRecipesBean);
        return curRecipesBean;
    }

    /**
     * 获取当前选中的智能灶具
     */
    public FotileDevice getCurSelectDevice() {
        // Resolves the device only by the mac saved in the draft. With no draft or an empty mac it
        // returns null without any lookup.
        if (curRecipesCache != null && !TextUtils.isEmpty(curRecipesCache.getSmartDeviceMac())) {
            FotileDevice deviceInfo = FotileDevices.getInstance().getByMac(curRecipesCache.getSmartDeviceMac());
            return deviceInfo;
        } else
            return null;
    }

    /**
     * Does nothing unless a user is logged in. Records the step and stamps the creator only once.
     * It then deletes every stored cache row for this user before saving, so saves through these
     * methods leave at most one draft row per user. Stove prompts are reset to an empty list
     * before each save, and database errors are only printed.
     */
    public void saveRecipesCache(int curStep) {
        if (AccountsUtil.hasLoginFromUserId()) {
            if (curRecipesCache == null)
                createNewRecipes();
            curRecipesCache.setCurStep(curStep);
            if (TextUtils.isEmpty(curRecipesCache.getCreatorId())) {
                curRecipesCache.setCreatorId(AccountManager.getInstance().getAccountsTable().getUser_id());
            }
            try {
                List<RecipesCache> caches = DbHelper.getDbUtils().findAll(Selector.from(RecipesCache.class)
                        .where(WhereBuilder.b("creatorId", "=", AccountManager.getInstance().getAccountsTable().getUser_id())));
                DbHelper.getDbUtils().deleteAll(caches);
                List<String> strings = new ArrayList<>();
                curRecipesCache.setStovePrompts(strings);
                DbHelper.getDbUtils().save(curRecipesCache);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the stored draft, not the in-memory one. When logged out, on an empty result or on any
     * database error, it starts a fresh draft and returns that. Otherwise it returns the first
     * stored row without making it curRecipesCache.
     */
    public RecipesCache getRecipesCache() {
        if (!AccountsUtil.hasLoginFromUserId()) {
            createNewRecipes();
            return curRecipesCache;
        } else {
            try {
                List<RecipesCache> caches = DbHelper.getDbUtils().findAll(Selector.from(RecipesCache.class)
                        .where(WhereBuilder.b("creatorId", "=", AccountManager.getInstance().getAccountsTable().getUser_id())));
                if (caches.size() > 0)
                    return caches.get(0);
                else {
                    createNewRecipes();
                    return curRecipesCache;
                }
            } catch (Exception e) {
                e.printStackTrace();
                createNewRecipes();
                return curRecipesCache;
            }
        }
    }

    /**
     * Clears the in-memory draft first, then removes this user's stored rows. Unlike the save
     * methods, it does not check the login state before reading the user id.
     */
    public void deleteRecipesCache() {
        curRecipesCache = null;
        try {
            List<RecipesCache> caches = DbHelper.getDbUtils().findAll(Selector.from(RecipesCache.class)
                    .where(WhereBuilder.b("creatorId", "=", AccountManager.getInstance().getAccountsTable().getUser_id())));
            DbHelper.getDbUtils().deleteAll(caches);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取相应的步骤界面
     */
    public Class getActivityByCache(int step) {
        // Returns null for any step not listed, such as 8 or 9, and when handling a step throws.
        Class mClass = null;
        try {
            switch (step) {
                case 1:
                    mClass = CreateRecInformationActivity.class;
                    break;
                // Steps 2 and 3 both resume on the same setup screen.
                case 2:
                    mClass = CreateRecSetupActivity.class;
                    break;
                case 3:
                    mClass = CreateRecSetupActivity.class;
                    break;
                case 4:
                    mClass = CreateRecSelectTypeAcivity.class;
                    break;
                case 5:
                    mClass = CreateRecDeviceActivity.class;
                    break;
                case 6:
                    mClass = CreateRecSelectStoveActivity.class;
                    break;
                case 7:
                    mClass = CreateRecPreparePromptsActivity.class;
                    break;
                case 10:
                    mClass = C2CreateRecNameActivity.class;
                    break;
                case 11:
                    mClass = C2CreateRecInformationActivity.class;
                    break;
                case 12:
                    // Reads the stored draft rather than curRecipesCache and keeps its bean in
                    // recipesBean, so isCreateNormal becomes false for the screens that follow.
                    recipesBean = CreateRecipesManage.getInstance().getRecipesCache().getRecipes();
                    if (recipesBean != null && recipesBean.getDevices().size() > 0) {
                        FotileDevice cooker = null;
                        // Only the first device is looked up, by its device id. If it is found and
                        // its deviceMsg.isRecording is true, a C2 cooker resumes in
                        // C2CreateRecCookerActivity and any other device in C2CreateRecActivity.
                        cooker = FotileDevices.getInstance().getByDeviceId(recipesBean.getDevices().get(0).getDevice_id());
                        if (cooker != null) {
                            if (cooker.deviceMsg.isRecording) {
                                mClass = cooker.isC2Cooker() ? C2CreateRecCookerActivity.class : C2CreateRecActivity.class;
                            } else {
                                // When not recording, the first device's cooking prompts are
                                // emptied and the draft is saved at step 11. A later resume then
                                // opens the information screen directly instead of running this
                                // branch.
                                recipesBean.getDevices().get(0).getCooking_prompts_info().clear();
                                CreateRecipesManage.getInstance().saveRecipesCache(11);
                                mClass = C2CreateRecInformationActivity.class;
                            }
                            // The break sits inside the found-device block, so only a found first
                            // device skips the fallback below.
                            break;
                        }
                    }
                    // Reached when the recipe has no devices or the first device is not in
                    // FotileDevices. Prompts are cleared only when a first device exists.
                    if (recipesBean != null && recipesBean.getDevices().size() > 0)
                        recipesBean.getDevices().get(0).getCooking_prompts_info().clear();
                    // The fallback saves the draft at step 4 and sends the user back to choosing
                    // the recipe type.
                    CreateRecipesManage.getInstance().saveRecipesCache(4);
                    mClass = CreateRecSelectTypeAcivity.class;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            mClass = null;
        }
        return mClass;
    }


    /**
     * Saves the given bean as a fresh row for the logged-in user at the given step, without
     * touching curRecipesCache. Other rows for the same user are deleted first, and nothing
     * happens when logged out.
     */
    public void saveRecipesCache(int curStep, RecipesBean recipesBean) {
        if (AccountsUtil.hasLoginFromUserId()) {
            RecipesCache recipesCache = new RecipesCache();
            // Concatenating with an empty string turns the user id into a String for the creatorId
            // column.
            recipesCache.setCreatorId("" + AccountManager.getInstance().getAccountsTable().getUser_id());
            recipesCache.setCurStep(curStep);
            recipesCache.setRecipes(recipesBean);
            try {
                List<RecipesCache> caches = DbHelper.getDbUtils().findAll(Selector.from(RecipesCache.class)
                        .where(WhereBuilder.b("creatorId", "=", AccountManager.getInstance().getAccountsTable().getUser_id())));
                DbHelper.getDbUtils().deleteAll(caches);
                DbHelper.getDbUtils().save(recipesCache);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only drops the in-memory draft; unlike deleteRecipesCache, the stored row remains.
     */
    public void clearRecipesCache() {
        curRecipesCache = null;
    }

    //--------------------------创建菜谱数据-------------------------------

    private List<ImagePath> listPath = new ArrayList<>();
    /**
     * Cleared by clearUpload; nothing in this class puts entries into it.
     */
    private HashMap<String, Integer> uploadFail = new HashMap<String, Integer>();//<path  ,type>
    /**
     * Set to the queue length when an image upload starts and reset to 0 by clearUpload.
     */
    private int imageListCount = 0;//上传图片总数量
    private UpdateRecipesResponse recipesResponse;

    /**
     * One callback serves the whole upload, images and recipe together; each new updateRecipes
     * call replaces the previous one.
     */
    public interface UpdateRecipesResponse {
        void onSuccess();

        void onError();
    }

    /**
     * Blocks a second upload from starting while one is in flight. It is cleared by sendOnSuccess,
     * sendOnError, clearResponse and the special error-code branch of uploadRecipes.
     */
    private boolean isUploading = false;

    public void updateRecipes(boolean isCreate, RecipesBean recipes, UpdateRecipesResponse recipesResponse) {
        updateRecipes(null, isCreate, recipes, recipesResponse);
    }

    /**
     * Ignored while another upload runs. It fills in the creator, creator id and shared list, then
     * queues local images in a fixed order: ready steps, cooking steps, each device's prompt and
     * background images, and the cover last. Only the first image of each item is queued, and only
     * when its path is an existing file, so entries that already hold a URL are skipped. With an
     * empty queue the recipe is sent at once; otherwise the images go first.
     */
    public void updateRecipes(Context context, final boolean isCreate, final RecipesBean recipes, final UpdateRecipesResponse recipesResponse) {
        if (isUploading)
            return;
        isUploading = true;
        this.recipesBean = recipes;
        this.recipesResponse = recipesResponse;//上传回调接口
        imageListCount = 0;
        // A new list object marks a new upload. Callbacks from an earlier image chain compare
        // their captured list against this one and stop.
        listPath = new ArrayList<>();
        curUploadState = UpLoadState.UPLOADING;
        recipes.setCreator(AccountManager.getInstance().getAccountsTable().getAccountName());
        recipes.setCreate_id(AccountManager.getInstance().getAccountsTable().getUser_id());
        if (recipes.getShared_list() == null) {
            recipes.setShared_list(new ArrayList<>());
        }
        //添加分享用户
        for (int i = 0; i < Homes.getInstance().size(); i++) {
            List<HomeUser> user_list = Homes.getInstance().get(i).getUser_list();
            for (int j = 0; j < user_list.size(); j++) {
                String sharedId = user_list.get(j).getUser_id();
                if (!recipes.getShared_list().contains(sharedId))
                    recipes.getShared_list().add(sharedId);
            }

        }
        int i = 0;
        String filePath;
        if (recipes.getReady_steps() != null) {
            for (i = 0; i < recipes.getReady_steps().size(); i++) {
                if (recipes.getReady_steps().get(i).getImages() != null
                        && recipes.getReady_steps().get(i).getImages().size() > 0) {
                    filePath = recipes.getReady_steps().get(i).getImages().get(0);
                    if (filePath != null && new File(filePath).isFile()) {
                        ImagePath imagePath = new ImagePath(ImagePath.READYSTEPS, i, 0,
                                recipes.getReady_steps().get(i).getImages().get(0));
                        listPath.add(imagePath);
                    }
                }
            }
        }
        if (recipes.getCooking_steps() != null) {
            for (i = 0; i < recipes.getCooking_steps().size(); i++) {
                if (recipes.getCooking_steps().get(i).getImages() != null
                        && recipes.getCooking_steps().get(i).getImages().size() > 0) {
                    filePath = recipes.getCooking_steps().get(i).getImages().get(0);
                    if (filePath != null && new File(filePath).isFile()) {
                        ImagePath imagePath = new ImagePath(ImagePath.COOKINGSTEPS, i, 0,
                                filePath);
                        listPath.add(imagePath);
                    }
                }
            }
        }
        if (recipes.getDevices() != null) {
            for (i = 0; i < recipes.getDevices().size(); i++) {
                Device device = recipes.getDevices().get(i);
                for (int j = 0; j < device.getCooking_prompts_info().size(); j++) {
                    if (device.getCooking_prompts_info().get(j).getPrompt_images() != null
                            && device.getCooking_prompts_info().get(j).getPrompt_images().size() > 0) {
                        filePath = device.getCooking_prompts_info().get(j).getPrompt_images().get(0);
                        if (filePath != null && new File(filePath).isFile()) {
                            // Prompt entries keep the prompt index as itemPoint and the device
                            // index as devicePoint, because both are needed to find the slot again
                            // when the URL comes back.
                            ImagePath imagePath = new ImagePath(ImagePath.PROMPTIMAGE, j, 0,
                                    filePath);
                            imagePath.setDevicePoint(i);
                            listPath.add(imagePath);
                        }
                    }
                    if (device.getCooking_prompts_info().get(j).getBackgroup_images() != null
                            && device.getCooking_prompts_info().get(j).getBackgroup_images().size() > 0) {
                        filePath = device.getCooking_prompts_info().get(j).getBackgroup_images().get(0);
                        if (filePath != null && new File(filePath).isFile()) {
                            ImagePath imagePath = new ImagePath(ImagePath.PROMPTBGIMAGE, j, 0,
                                    filePath);
                            imagePath.setDevicePoint(i);
                            listPath.add(imagePath);
                        }
                    }
                }
            }
        }
        if (recipes.getImages() != null && recipes.getImages().size() > 0) {
            String path = recipes.getImages().get(0);
            if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                ImagePath imagePath = new ImagePath(ImagePath.COVER, 0, 0,path);
                listPath.add(imagePath);
            }
        }
        // For example, a recipe with local images on cooking steps 0 and 2 and a local cover
        // queues three entries and sets imageListCount to 3. The step 0 image uploads first. A
        // recipe whose images are all URLs goes straight to the server call.
        if (listPath.size() == 0) {
            if (isCreate) {
                uploadRecipes(recipes, recipesResponse);
            } else {
                updateRecipes(recipes);
            }
        } else {
            imageListCount = listPath.size();
            upLoadImage(isCreate, listPath.get(0));
        }
    }

    /**
     * Locates one queued image inside the recipe, so the returned URL can be written back into the
     * same slot.
     */
    public static final class ImagePath {
        public static final int READYSTEPS = 1;
        public static final int COOKINGSTEPS = 2;
        public static final int PROMPTIMAGE = 3;
        public static final int PROMPTBGIMAGE = 4;

        //cover image is the last one to upload
        public static final int COVER = 5;

        /**
         * One of the constants above; it selects which list upLoadImage writes the URL into.
         */
        int type;
        /**
         * Device index, set only for prompt and background images; it stays 0 for every other
         * type.
         */
        int devicePoint;
        /**
         * Index of the ready step, cooking step or cooking prompt; it is 0 for the cover.
         */
        int itemPoint;
        /**
         * Every entry queued in this class passes 0 here, matching the rule that only the first
         * image per item is uploaded.
         */
        int pathPoint;
        String path;

        public ImagePath(int type, int itemPoint, int pathPoint, String path) {
            this.type = type;
            this.itemPoint = itemPoint;
            this.pathPoint = pathPoint;
            this.path = path;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDevicePoint() {
            return devicePoint;
        }

        public void setDevicePoint(int devicePoint) {
            this.devicePoint = devicePoint;
        }

        public int getItemPoint() {
            return itemPoint;
        }

        public void setItemPoint(int itemPoint) {
            this.itemPoint = itemPoint;
        }

        public int getPathPoint() {
            return pathPoint;
        }

        public void setPathPoint(int pathPoint) {
            this.pathPoint = pathPoint;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            return "ImagePath{" +
                    "type=" + type +
                    ", devicePoint=" + devicePoint +
                    ", itemPoint=" + itemPoint +
                    ", pathPoint=" + pathPoint +
                    ", path='" + path + '\'' +
                    '}';
        }
    }


    //菜谱图片串行上传
    public void upLoadImage(final boolean isCreate,
                            final ImagePath imagePath) {
        // Captures the list this chain belongs to. If clearResponse or a new updateRecipes has
        // since replaced listPath, both callbacks ignore the result.
        final List<ImagePath> queue = listPath;
        CoreHttpApi.uploadImage(imagePath.path, null, "jpeg", new FotileRequestCallBack() {
            @Override
            public void onError(int errorCode, String msg) {
                // An image error ends the whole upload through sendOnError, and the rest of the
                // queue is not sent.
                super.onError(errorCode, msg);
                if (queue == listPath)
                    sendOnError();
            }

            @Override
            public void onResponse(int errorCode, String resultInfo) {
                if (queue != listPath)
                    return;
                //上传已取消或已失败
                if (recipesBean == null) {
                    // Only the waiting dialog is hidden; the queue is left as is and no further
                    // image is sent.
                    MyApplication.getApp().getCurrentActivity().hideWaitingDialog();
                    return;
                }
                // The head of the queue is the entry just uploaded, because entries are sent
                // strictly in order and each only after the previous response.
                listPath.remove(0);
                LogHelper.d(resultInfo);
                Gson g = new Gson();
                Map<String, Object> map = g.fromJson(resultInfo, new TypeToken<Map<String, Object>>() {
                }.getType());
                String urlPath = (String) map.get("download_url");//上传返回的地址
                // The URL replaces the local path in slot 0 of the list the entry came from, using
                // the indexes stored in the ImagePath.
                switch (imagePath.getType()) {
                    case ImagePath.READYSTEPS:
                        recipesBean.getReady_steps().get(imagePath.getItemPoint()).getImages().set(0, urlPath);
                        break;
                    case ImagePath.COOKINGSTEPS:
                        recipesBean.getCooking_steps().get(imagePath.getItemPoint()).getImages().set(0, urlPath);
                        break;
                    case ImagePath.PROMPTIMAGE:
                        recipesBean.getDevices().get(imagePath.getDevicePoint())
                                .getCooking_prompts_info().get(imagePath.getItemPoint())
                                .getPrompt_images().set(0, urlPath);
                        break;
                    case ImagePath.PROMPTBGIMAGE:
                        recipesBean.getDevices().get(imagePath.getDevicePoint())
                                .getCooking_prompts_info().get(imagePath.getItemPoint())
                                .getBackgroup_images().set(0, urlPath);
                        break;
                    case ImagePath.COVER:
                        recipesBean.getImages().set(0, urlPath);
                        break;
                }
                // After the last image, the queue state is reset and the recipe, now holding URLs
                // for every uploaded image, is created or updated. With three queued images this
                // branch runs on the third response; the first two responses each start the next
                // upload.
                if (listPath.size() == 0) {
                    LogHelper.d("菜谱图片上传完成");
                    clearUpload();
                    if (isCreate)
                        uploadRecipes(recipesBean, null);
                    else
                        updateRecipes(recipesBean);
                } else if (listPath.size() != 0) {
                    upLoadImage(isCreate, listPath.get(0));
                }
            }
        });

    }


    //    -------------新保存智能菜谱---------------
    public void uploadRecipes(RecipesBean recipesBean, UpdateRecipesResponse recipesResponse) {
        // Sends the recipe as a new one. For a recipe without a qrcode, the server's _id is copied
        // into the bean. A response that fails to parse as a string map is reported as an error
        // instead of a success.
        CoreHttpApi.newSaveRecipes(recipesBean, new FotileRequestCallBack() {
            @Override
            public void onResponse(int errorCode, String resultInfo) {
                super.onResponse(errorCode, resultInfo);
                Gson g = new Gson();
                try {
                    String temp = resultInfo;
                    LogHelper.d(temp);
                    Map<String, String> map = g.fromJson(temp, new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (TextUtils.isEmpty(recipesBean.getQrcode())) {
                        if (map != null && !TextUtils.isEmpty(map.get("_id")))
                            recipesBean.set_id(map.get("_id"));
                    }
                    sendOnSuccess();
                } catch (JsonSyntaxException exception) {
                    sendOnError();
                }

            }

            @Override
            public void onError(int errorCode, String resultInfo) {
                super.onError(errorCode, resultInfo);
                LogHelper.d(resultInfo);
                try {
                    sendOnError();
                    // sendOnError runs first for every failure, then a dialog is chosen. This
                    // error code gets a warning dialog with a fixed message and a button that only
                    // hides it. Any other code gets the generic upload-failed tip. Exceptions
                    // while showing either dialog are printed and not rethrown.
                    if (errorCode == 4101003) {
                        isUploading=false;
                        MyApplication.getApp().getCurrentActivity().showDialogWithImg(R.mipmap.search_euip_icon_warn,
                                "菜谱已被上传，快去尝试录制其他菜谱吧",
                                MyApplication.getApp().getCurrentActivity().getString(R.string.i_get_it), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        MyApplication.getApp()
                                                .getCurrentActivity()
                                                .hideTipsDialog();
                                    }
                                });
                    } else {
                        MyApplication.getApp().getCurrentActivity()
                                .showOnlyTipsDialog(MyApplication.getApp().getCurrentActivity().getString(R.string.upload_recipes_fail), true, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Sends the recipe as an edit of an existing one. Any response counts as success without being
     * parsed.
     */
    public void updateRecipes(RecipesBean recipesBean) {
        CoreHttpApi.updateRecipes(recipesBean, new FotileRequestCallBack() {
            @Override
            public void onResponse(int errorCode, String resultInfo) {
                super.onResponse(errorCode, resultInfo);
                LogHelper.d(resultInfo);
                sendOnSuccess();
            }

            @Override
            public void onError(int errorCode, String resultInfo) {
                super.onError(errorCode, resultInfo);
                sendOnError();
            }
        });
    }

    /**
     * Clears the queue, the fail map and the count in place, so listPath keeps the same list
     * object.
     */
    public void clearUpload() {
        listPath.clear();
        uploadFail.clear();
        imageListCount = 0;
    }

    /**
     * Reports success to the registered callback and leaves recipesBean as it is.
     */
    public void sendOnSuccess() {
        isUploading = false;
        if (recipesResponse != null)
            recipesResponse.onSuccess();
    }

    /**
     * Clearing recipesBean also makes isCreateNormal true, and any later image response for this
     * upload stops.
     */
    public void sendOnError() {
        isUploading = false;
        this.recipesBean=null;
        if (recipesResponse != null)
            recipesResponse.onError();
    }

    public void clearResponse() {
        // Lets a new upload start and drops the callback; requests already sent still finish, but
        // a pending image chain stops and results are reported to no one.
        isUploading = false;
        this.recipesResponse = null;
        listPath = new ArrayList<>();
    }
    /**
     * Upload state codes. curUploadState starts at -1, the same value as UPLOADCANCEL, and
     * updateRecipes sets it to UPLOADING.
     */
    public final class UpLoadState {
        /**
         * 从中断图片开始取消
         */
        public static final int UPLOADCANCEL = -1;
        /**
         * 此次中断图片上传
         */
        public static final int UPLOADFAIL = -2;
        /**
         * 上传途中
         */
        public static final int UPLOADING = 1;
        /**
         * 此次上传成功
         */
        public static final int UPLOADSUCCESS = 2;

    }
    private int curUploadState = -1;
}
