/*
 * Loads the recipe lists shown for a C2 device from the recipes server into three
 * C2Recipe_DataBean holders and a list of MultiThreadRecipe entries. startRecipesDataRequst begins
 * a chain in which each step sends one CoreHttpApi request, and the next step starts when
 * requestFailDataParse receives that request's result under its apiNo. The order is
 * operate-position ids, recommended recipe details, sorted ids, sorted details, then the
 * more-recipes list, and a missing id list jumps ahead a stage. getMenuInfo runs a separate
 * nested-callback chain keyed by paramId that fills mRecipeList, which
 * getC2RecyclerViewElementList turns into display elements.
 */
package com.fq.android.fangtai.ui.device.communal;

import android.content.Context;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.data.GetMultiRecipeDetailBean;
import com.fq.android.fangtai.data.GetMultiRecipeDetailIdDetailBean;
import com.fq.android.fangtai.data.GetMultiRecipeIdBean;
import com.fq.android.fangtai.data.GetMultiRecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.MultiThreadRecipeManage;
import com.fq.android.fangtai.ui.multithread.MultiThreadRecipe;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The device ids and paramId are fixed at construction, so each instance serves one device and one
 * menu parameter, while both request chains share its fields.
 */
public class C2RecipesListHelper {

    public final static String C2COOKER_RECIPE_ID = "59fc2a29b293bead102d5f28";
    public final static String C2COOKER_SORTED_ID = "59fc2a35b293bead102d5f29";

    private Context mContext;

    /**
     * deviceRecipeId is sent with the first operate-position request, deviceSortedId with the
     * sorted-id request, and devicePid with the more-recipes request.
     */
    private String deviceRecipeId;
    private String deviceSortedId;
    private String devicePid;

    /**
     * recipesDataBean is filled by recipesDataParse, recipeSortedDataBean by recipeSortedDataParse
     * and menuListBean by moreRecipesDataParse; each is cleared before it is refilled.
     */
    private C2Recipe_DataBean recipesDataBean;
    private C2Recipe_DataBean recipeSortedDataBean;
    private C2Recipe_DataBean menuListBean;

    /**
     * 请求到数据否
     */
    private boolean requestDataOk = false;

    /**
     * Sent with getMultiRecipeIdDetail as the key that starts the getMenuInfo chain.
     */
    private String paramId = "";

    /**
     * Filled by the getMenuInfo callbacks in the order the server lists recipes; entry i is later
     * matched with entry i of the getMultiRecipes response.
     */
    List<MultiThreadRecipe> mRecipeList = new ArrayList<>();

    List<C2RecyclerViewElement> c2RecyclerViewElementList = new ArrayList<>();




    /**
     * The three holders are created only here and afterwards only cleared and refilled, so their
     * getters never return null and callers may keep references to them.
     */
    public C2RecipesListHelper(Context context, String deviceRecipeId, String deviceSortedId
            , String devicePid, String paramId){

        mContext = context;
        recipesDataBean = new C2Recipe_DataBean();
        recipeSortedDataBean = new C2Recipe_DataBean();
        menuListBean = new C2Recipe_DataBean();

        this.deviceRecipeId = deviceRecipeId;
        this.deviceSortedId = deviceSortedId;
        this.devicePid = devicePid;
        this.paramId = paramId;
    }


    /**
     * Does nothing once requestDataOk is true; before that, every call restarts the chain from its
     * first request, even if an earlier chain is still in flight.
     */
    public void startRecipesDataRequst(){
        if(!requestDataOk){
            recipeCarrouselIdRequest();
        }
    }



    /**
     * 1、获取推荐菜列表id
     *
     */
    private void recipeCarrouselIdRequest(){
        // Its result comes back under apiNo getDeviceViewCarrouselId and continues in
        // getCarrouselIdAndRequestDetailCarrouselMsg.
        String url = SystemVariable.RECIPES_SERVER
                +"/module/operatePosition/"
                +SystemVariable.OPERATE_APP_ID
                +"/api/operatePosition/list";
        CoreHttpApi.getDeviceViewCarrouselId(url,deviceRecipeId);
    }


    /**
     * Both lists are cleared first, so the recycler list stays empty until new recipes arrive.
     * Four requests are nested: content ids for paramId, then a name and image per id, then the
     * menu of each recipe, then step details per menu.
     */
    public void getMenuInfo(){

        mRecipeList.clear();
        c2RecyclerViewElementList.clear();

        CoreHttpApi.getMultiRecipeIdDetail(new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);

                Gson gson = new Gson();
                GetMultiRecipeDetailIdDetailBean getMultiRecipeDetailIdDetailBean = gson.fromJson(response,
                        GetMultiRecipeDetailIdDetailBean.class);

                List<String> idList = new ArrayList<>();

                try {
                    // Only the first entry's content ids are taken. If the response lacks them,
                    // the exception is logged and idList stays empty or partly filled, yet the
                    // next request is still sent with it.
                    for (int i = 0; i < getMultiRecipeDetailIdDetailBean.getList().get(0).getContent().size(); i++) {
                        idList.add(getMultiRecipeDetailIdDetailBean.getList().get(0).getContent().get(i).getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 根据id 获取内容的标题图片等内容
                CoreHttpApi.getMultiRecipeId(idList, new FotileRequestCallBack() {
                    @Override
                    public void onResponse(int responseCode, String responseInfo) {
                        super.onResponse(responseCode, responseInfo);

                        try {
                            Gson gsonIds = new Gson();
                            GetMultiRecipeIdBean getMultiRecipeIdBean = gsonIds.fromJson(responseInfo, GetMultiRecipeIdBean.class);

                            // Stored in the MultiThreadRecipeManage singleton before the empty
                            // check, so a null or empty result also replaces the stored bean.
                            MultiThreadRecipeManage.getInstance().setGetMultiRecipeIdBean(getMultiRecipeIdBean);

                            if (getMultiRecipeIdBean != null && getMultiRecipeIdBean.getList().size() > 0) {

                                List<String> multirecipeIds = new ArrayList<>();

                                for (int i = 0; i < getMultiRecipeIdBean.getList().size(); i++) {
                                    // Each recipe is appended before its image is set; a recipe
                                    // with no images gets no image. multirecipeIds keeps the same
                                    // order as mRecipeList.
                                    MultiThreadRecipe recipeOne = new MultiThreadRecipe();
                                    recipeOne.setRecipeName(getMultiRecipeIdBean.getList().get(i).getName());
                                    mRecipeList.add(recipeOne);

                                    if (getMultiRecipeIdBean.getList().get(i).getImages().size() > 0) {
                                        recipeOne.setRecipeImg(getMultiRecipeIdBean.getList().get(i).getImages().get(0));
                                    }
                                    multirecipeIds.add(getMultiRecipeIdBean.getList().get(i).getId());
                                }

                                // 获取菜谱信息
                                CoreHttpApi.getMultiRecipes(multirecipeIds, new FotileRequestCallBack() {
                                    @Override
                                    public void onResponse(int responseCode, String response) {
                                        super.onResponse(responseCode, response);

                                        Gson gsonRecipes = new Gson();
                                        GetMultiRecipesBean getMultiRecipesBean = gsonRecipes.fromJson(response, GetMultiRecipesBean.class);

                                        if (getMultiRecipesBean != null && getMultiRecipesBean.getList().size() > 0) {

                                            for (int i = 0; i < getMultiRecipesBean.getList().size(); i++) {

                                                // Skips the update when the response is longer than
                                                // mRecipeList or the list was cleared meanwhile.
                                                // RecipeNum is the menu size, so a menu of 3 dishes
                                                // gives 3.
                                                if(i < mRecipeList.size()){
                                                    mRecipeList.get(i).setRecipeNum(getMultiRecipesBean.getList().get(i).getMenu().size());
                                                    mRecipeList.get(i).setInstructions(getMultiRecipesBean.getList().get(i).getInstructions());
                                                }


                                                // 获取菜谱 详情 步骤信息
                                                List<String> recipesIds = new ArrayList<>();
                                                List<String> descList = new ArrayList<>();

                                                if(i < mRecipeList.size()){
                                                    mRecipeList.get(i).setRecipeInfoList(getMultiRecipesBean.getList().get(i).getMenu());
                                                }

                                                // The menu's dish ids become the request for that
                                                // recipe's step details.
                                                for(GetMultiRecipesBean.ListBean.MenuBean menuBean : getMultiRecipesBean.getList().get(i).getMenu()){
                                                    recipesIds.add(menuBean.getId());
                                                }

                                                // Copied to a final local so the detail callback
                                                // writes back to the same index it was sent for.
                                                final int position = i;

                                                // A recipe with an empty menu sends no detail
                                                // request, so its step beans are never set.
                                                if (recipesIds.size() > 0) {
                                                    CoreHttpApi.getMultiRecipeDetail(recipesIds, new FotileRequestCallBack() {
                                                        @Override
                                                        public void onResponse(int responseCode, String response) {
                                                            super.onResponse(responseCode, response);

                                                            Gson gsonDetail = new Gson();
                                                            GetMultiRecipeDetailBean getMultiRecipesDetail = gsonDetail.fromJson(response, GetMultiRecipeDetailBean.class);

                                                            // 列表可能已被重新请求清空
                                                            if(position < mRecipeList.size()){
                                                                mRecipeList.get(position).setRecipesBeans(getMultiRecipesDetail.getList());
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(int responseCode, String response) {
                                                            super.onError(responseCode, response);
                                                        }
                                                    });

                                                }
                                            }
                                        }
                                        // Posted once the menu response is applied, even when it
                                        // held no recipes, while detail requests sent in the loop
                                        // may still be pending. It is not posted when the
                                        // id-to-recipe step is empty or throws, or when any
                                        // request fails.
                                        EventBus.getDefault().post(new BaseEvent<>(EventType.GET_MENU_INFO_SUCCESS, ""));
                                    }

                                    @Override
                                    public void onError(int responseCode, String response) {
                                        super.onError(responseCode, response);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int responseCode, String responseInfo) {
                        super.onError(responseCode, responseInfo);
                    }
                });
            }

            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
            }
        }, paramId);
    }


    /**
     * 获取推荐菜分类列表id
     */
    private void sortedCarrouselIdRequest(){

        String url = SystemVariable.RECIPES_SERVER
                +"/module/operatePosition/"
                +SystemVariable.OPERATE_APP_ID
                +"/api/operatePosition/list";

        List<String> list = new ArrayList<String>();
        list.add(deviceSortedId);
        CoreHttpApi.getSortedCarrouselId(url, list);

    }


    /**
     * 停靠主页商品推荐菜的 信息（补充：停靠详情 ）
     * 3、获取停靠 主页轮播商品或轮播文章 需要的参数 ids
     */
    private void getCarrouselIdAndRequestDetailCarrouselMsg(C2Parse_DeviceViewCarrouselId carrouselIdParse){

        List<String> carrouselIdList = new ArrayList<>();
        // Only the first operate-position entry's content ids are used. A missing or empty list
        // skips straight to the sorted id step.
        if(carrouselIdParse == null || carrouselIdParse.getList() == null || carrouselIdParse.getList().isEmpty()){
            sortedCarrouselIdRequest();
            return;
        }
        for(C2Parse_DeviceViewCarrouselId.ListBean.ContentBean contentBean : carrouselIdParse.getList().get(0).getContent()){
            carrouselIdList.add(contentBean.getId());
        }

        String url = SystemVariable.RECIPES_SERVER
                +"/module/operatePosition/"
                +SystemVariable.OPERATE_APP_ID
                +"/api/content/list";

        CoreHttpApi.getCarrouselRecipeDetail(url, carrouselIdList);

    }


    /**
     * 获取推荐菜 分类列表
     */
    private void getsortedIdAndRequestDetail(C2Parse_CarrouselSortedId sortedIdParse){

        List<String> sortedIdList = new ArrayList<>();
        if(sortedIdParse == null || sortedIdParse.getList() == null || sortedIdParse.getList().isEmpty()){
            getMoreRecipes();
            return;
        }
        for(C2Parse_CarrouselSortedId.ListBean.ContentBean contentBean : sortedIdParse.getList().get(0).getContent()){
            sortedIdList.add(contentBean.getId());
        }

        String url = SystemVariable.RECIPES_SERVER
                +"/module/operatePosition/"
                +SystemVariable.OPERATE_APP_ID
                +"/api/content/list";

        CoreHttpApi.getCarrouselSortedDetail(url, sortedIdList);

    }


    /**
     * 获取更多的推荐菜
     */
    private void getMoreRecipes(){
        String url = SystemVariable.RECIPES_SERVER
                +"/module/recipes/"
                +SystemVariable.RECIPES_APP_ID
                +"/api/recipes/list";
        CoreHttpApi.getMoreRecipes(url, devicePid);
    }



    /**
     * 处理推荐菜分类数据
     */
    private void recipeSortedDataParse(C2Parse_CarrouselSortDetail soutedDetailParse){

        if(recipeSortedDataBean != null){
            recipeSortedDataBean.recipesDataBeanClear();
        }

        if(soutedDetailParse != null) {
            for (int i = 0; i < soutedDetailParse.getList().size(); i++) {

                String name = soutedDetailParse.getList().get(i).getName();
                // An item with no images gets a null image URL.
                String imgUrl = soutedDetailParse.getList().get(i).getImages().isEmpty() ? null : soutedDetailParse.getList().get(i).getImages().get(0);
                String requestId = "";
                String recipeId = "";

                boolean newRecipesFlag = false;
                int scanNum = 0;
                int collectNum = 0;


                String link = Constants.getCoreUrls().H5Recipesurl() + soutedDetailParse.getList().get(i).getId();

                String shortTitle = "";
                
                String longTitle = "";
                String path = "";

                recipeSortedDataBean.dataBeanSetter(name, imgUrl, newRecipesFlag, scanNum, collectNum,
                        requestId, link, shortTitle, recipeId, longTitle, path);
            }
        }
    }


    /**
     * 处理推荐菜数据
     */
    private void recipesDataParse(C2Parse_CarrouselRecipeDetail carrouselRecipeDetailParseParse){

        C2Parse_CarrouselRecipeDetail carrouselDetailTmp = carrouselRecipeDetailParseParse;

        if(recipesDataBean != null){
            recipesDataBean.recipesDataBeanClear();
        }

        if(carrouselDetailTmp != null) {
            for(int i=0; i<carrouselDetailTmp.getList().size(); i++){

                String name = carrouselDetailTmp.getList().get(i).getName();
                String imgUrl = carrouselDetailTmp.getList().get(i).getImages().isEmpty() ? null : carrouselDetailTmp.getList().get(i).getImages().get(0);
                String requestId = "";
                String recipeId = "";

                boolean newRecipesFlag = false;
                int scanNum = 0;
                int collectNum = 0;
                String link = Constants.getCoreUrls().H5Recipesurl() + carrouselDetailTmp.getList().get(i).getId();

                String shortTitle = "";
                String longTitle = "";
                String path = "";
                recipeId = carrouselDetailTmp.getList().get(i).getId();

                recipesDataBean.dataBeanSetter(name, imgUrl, newRecipesFlag, scanNum, collectNum,
                        requestId, link, shortTitle, recipeId, longTitle, path);

            }
            // The only place requestDataOk is set; it turns true for any non-null parse, even an
            // empty list, and from then on startRecipesDataRequst no longer starts the chain.
            requestDataOk = true;
        }

    }


    /**
     * Fills menuListBean on a new thread, so the caller returns before the holder is refilled.
     * Each entry uses the server _id as requestId, pageviews and collect_count as the scan and
     * collect counts, and an empty link and recipeId.
     */
    private void moreRecipesDataParse(final C2Parse_MoreRecipes moreRecipesParseTmp){
        final C2Parse_MoreRecipes moreRecipesParse = moreRecipesParseTmp;


        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Locks on the class, so clear-and-fill passes from every helper instance run one
                // at a time instead of interleaving.
                synchronized (C2RecipesListHelper.class) {

                    if (menuListBean != null) {
                        menuListBean.recipesDataBeanClear();
                    }

                    if (moreRecipesParse != null) {
                        for (int i = 0; i < moreRecipesParse.getList().size(); i++) {

                            String name = moreRecipesParse.getList().get(i).getName();
                            String imgUrl = null;
                            String recipeId = "";

                            if (!moreRecipesParse.getList().get(i).getImages().isEmpty()){
                                imgUrl = moreRecipesParse.getList().get(i).getImages().get(0);
                            }

                            String requestId = moreRecipesParse.getList().get(i).get_id();

                            boolean newRecipesFlag = false;
                            int scanNum = moreRecipesParse.getList().get(i).getPageviews();
                            int collectNum = moreRecipesParse.getList().get(i).getCollect_count();
                            String link = "";

                            String shortTitle = "";
                            String longTitle = "";
                            String path = "";

                            List<String> imgList = new ArrayList<>();
                            imgList.add(imgUrl);

                            menuListBean.dataBeanSetter(name, imgUrl, newRecipesFlag, scanNum, collectNum,
                                    requestId, link, shortTitle, recipeId, longTitle, path);


                        }
                    }
                }
            }
        });
        thread.start();
    }



    /**
     * Only dismisses the loading dialog when one is showing; no result is parsed here, so the
     * chain advances only through requestFailDataParse.
     */
    public void requestSuccessDataParse(HttpRequestEvent requestEvent){
        HttpResult httpResult = requestEvent.getResult();
        String apiNo = httpResult.getApiNo();
        String resultStr = httpResult.getResult();

        if(LoadingDialog.isDlgShow()){
            LoadingDialog.dismissDialog();
        }
    }


    /**
     * apiNo must be non-null, since a switch on a null String throws NullPointerException. Each
     * case parses the body with GsonImplHelp and runs the matching step, which sends the next
     * request; apiNo values not listed are ignored.
     */
    public void requestFailDataParse(HttpRequestErrorEvent requestErrorEvent){
        HttpResult errorResult = requestErrorEvent.getResult();
        String apiNo = errorResult.getApiNo();
        String errorResultStr = errorResult.getResult();

        switch (apiNo){
            case "getCarrouselRecipeDetail":
                C2Parse_CarrouselRecipeDetail carrouselRecipeDetailParseParse = GsonImplHelp.get()
                        .toObject(errorResultStr, C2Parse_CarrouselRecipeDetail.class);
                recipesDataParse(carrouselRecipeDetailParseParse);
                // The sorted stage starts whether or not the recommended parse produced entries.
                sortedCarrouselIdRequest();

                break;
            case "getCarrouselSortedDetail":
                C2Parse_CarrouselSortDetail soutedDetailParse = GsonImplHelp.get()
                        .toObject(errorResultStr, C2Parse_CarrouselSortDetail.class);
                recipeSortedDataParse(soutedDetailParse);
                // More recipes are requested even when the sorted result parsed to null.
                getMoreRecipes();

                break;
            case "getMoreRecipes":
                C2Parse_MoreRecipes moreRecipesParse = GsonImplHelp.get()
                        .toObject(errorResultStr, C2Parse_MoreRecipes.class);
                moreRecipesDataParse(moreRecipesParse);

                break;
            case "getSortedCarrouselId":
                C2Parse_CarrouselSortedId carrouselSortedIdParse = GsonImplHelp.get()
                        .toObject(errorResultStr, C2Parse_CarrouselSortedId.class);
                getsortedIdAndRequestDetail(carrouselSortedIdParse);

                break;
            case "getDeviceViewCarrouselId":
                C2Parse_DeviceViewCarrouselId carrouselIdParse = GsonImplHelp.get()
                        .toObject(errorResultStr, C2Parse_DeviceViewCarrouselId.class);
                getCarrouselIdAndRequestDetailCarrouselMsg(carrouselIdParse);

                break;
        }
    }


    public boolean isRequestDataOk() {
        return requestDataOk;
    }

    /**
     * Returns the live holder, which a later chain run clears and refills in place.
     */
    public C2Recipe_DataBean getRecipesDataBean() {
        return recipesDataBean;
    }

    public C2Recipe_DataBean getRecipeSortedDataBean() {
        return recipeSortedDataBean;
    }

    public C2Recipe_DataBean getMenuListBean() {
        return menuListBean;
    }


    /**
     * Rebuilds one element per recipe on every call. The list is cleared first, so repeated
     * calls do not add duplicates. Counts are shown as empty strings, and no recipe
     * is flagged as new.
     */
    public List<C2RecyclerViewElement> getC2RecyclerViewElementList() {

        c2RecyclerViewElementList.clear();

        try {
            for (int i = 0; i < mRecipeList.size(); i++) {
                C2RecyclerViewElement c2RecyclerViewElement = new C2RecyclerViewElement();
                c2RecyclerViewElement.setCollectNum("");
                c2RecyclerViewElement.setImgUrl(mRecipeList.get(i).getRecipeImg());
                c2RecyclerViewElement.setName(mRecipeList.get(i).getRecipeName());
                c2RecyclerViewElement.setScanNum("");
                c2RecyclerViewElement.setNewRecipeFlag(false);
                c2RecyclerViewElementList.add(c2RecyclerViewElement);
            }
        } catch (Exception e ){
            e.printStackTrace();
            // On an exception the elements built so far are returned.
            return c2RecyclerViewElementList;
        }

        // Returns the field itself, so a list held from an earlier call is cleared and refilled by
        // the next call.
        return c2RecyclerViewElementList;
    }

    /**
     * Replaces the list the getter reuses; the next getC2RecyclerViewElementList call clears the
     * given list and fills it.
     */
    public void setC2RecyclerViewElementList(List<C2RecyclerViewElement> c2RecyclerViewElementList) {
        this.c2RecyclerViewElementList = c2RecyclerViewElementList;
    }

    public List<MultiThreadRecipe> getmRecipeList() {
        return mRecipeList;
    }

    /**
     * The getMenuInfo callbacks read this field each time, so requests still in flight write into
     * the list set here, and the next getMenuInfo call clears it.
     */
    public void setmRecipeList(List<MultiThreadRecipe> mRecipeList) {
        this.mRecipeList = mRecipeList;
    }
}
