package com.fq.android.fangtai.http;

import android.text.TextUtils;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.data.MenuInfoCollectionSelData;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helper methods that build request payloads for menus, recipes, favorites, drafts and
 * user data, then send them through HttpHelper.
 */
@NBSInstrumented
public class CoreHttpApi {

    /**
     * 查询清洗曲线是否已收藏
     */
    public static void IsCollect(String CleaningID, FotileRequestCallBack requestCallBack) {
        // Any exception before HttpHelper.get, such as a missing account table or a null
        // CleaningID passed to replace, is only logged, so requestCallBack is never invoked and
        // the caller gets no reply.
        try {
            Map<String, String> head = new HashMap<String, String>();
            head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
            String url = CoreUrls.getIsCleaningCurveCollect();
            url = url.replace("{cleaningCurveId}", CleaningID);
            HttpHelper.get(url, "CleaningCurveIsCollect", null, null, null, head, requestCallBack);
        } catch (Exception e) {
            LogHelper.e("清洗曲线CleaningCurveIsCollect", e);
        }
    }

    /**
     * 获取洗碗机运营位ID
     */
    public static void getQ8DishWasherOperaterId(String m_url, String q8DishWasherOperater) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            JSONObject query_jsonObj = new JSONObject();
            JSONObject order_jsonObj = new JSONObject();
            m_jsonObj.put("limit", 10);
            m_jsonObj.put("offset", 0);
            query_jsonObj.put("_id", q8DishWasherOperater);
            m_jsonObj.put("query", query_jsonObj);
            // A create_time of -1 requests descending order on that field. At most 10 records
            // matching the single _id are requested.
            order_jsonObj.put("create_time", -1);
            m_jsonObj.put("order", order_jsonObj);
            HttpHelper.postX4(m_url, "getQ8DishwasherOperator", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("A97 获取洗碗机运营位ID ", e);
        }
    }


    /**
     * Fetches operator content for several ids in one request. "$in" matches any id in the list,
     * and at most 100 results are requested. An empty list sends an empty "$in" array; a null list
     * throws and is only logged.
     */
    public static void getQ8DishWasherOperaterContentId(String m_url, List<String> m_stringList) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            JSONObject query_jsonObj = new JSONObject();
            JSONObject id_jsonObj = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            m_jsonObj.put("limit", 100);
            m_jsonObj.put("offset", 0);
            for (int i = 0; i < m_stringList.size(); i++) {
                // Elements are written at index i, so the array keeps the order of m_stringList.
                jsonArray.put(i, m_stringList.get(i));
            }
            id_jsonObj.put("$in", jsonArray);
            query_jsonObj.put("_id", id_jsonObj);
            m_jsonObj.put("query", query_jsonObj);
            HttpHelper.postX4(m_url, "getQ8DishwasherOperatorContent", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("A98 获取消毒柜运营位详情 ", e);
        }
    }


    /**
     * Looks up one record by its _id, so limit is 1. The empty filter array is sent as-is.
     */
    public static void getQ8DishWasherOperaterUrlsLink(String m_url, String m_stringList) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            JSONObject query_jsonObj = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            m_jsonObj.put("filter", jsonArray);
            m_jsonObj.put("limit", 1);
            m_jsonObj.put("offset", 0);
            query_jsonObj.put("_id", m_stringList);
            m_jsonObj.put("query", query_jsonObj);
            HttpHelper.postX4(m_url, "getQ8DishwasherOperatorData", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("A99 获取洗碗机运营位详情 ", e);
        }
    }


    /**
     * 热水器日志
     */
    public static void getWaterHeater(String record_type,String device_id, FotileRequestCallBack requestCallBack) {
        try {
            Map<String, String> head = new HashMap<String, String>();
            head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
            String url =  CoreUrls.getWaterHeaterLOG();
            // Every "{record_type}" and "{device_id}" in the URL is replaced. A null argument
            // makes replace throw, and the error is only logged.
            url = url.replace("{record_type}", record_type);
            url = url.replace("{device_id}", device_id);
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.toString();
            HttpHelper.get(url,"waterheater_user_log",null,null,null,head,requestCallBack);
        } catch (Exception e) {
            LogHelper.e("日志waterheater_user_log", e);
        }
    }

    public static void getQ8DishWasherOperaterUrlsLinkEnable(String m_stringList) {
        try {
            // The argument is passed as the first parameter of HttpHelper.post, the same position
            // that holds the URL in the other calls here.
            HttpHelper.post(m_stringList,null);
        } catch (Exception e) {
            LogHelper.e("A100 获取洗碗机运营位详情Link", e);
        }
    }

    /**
     * 菜谱专题列表
     */
    public static void requestRecipeTopicsList(int pageNum, int pageSize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getRecipeTopicsListUrl(), "recipe_topics_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v432: 菜谱专题列表", e);
        }
    }

    /**
     * 我的作品列表
     */
    public static void requestMyDyingWorkList(int pageNum, int pageSize) {
        try {
            // userId comes from MIntentUtil rather than from a parameter. The overload below takes
            // it explicitly and also sends viewUserId.
            String userId = MIntentUtil.getUserId();
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            m_jsonObj.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getMyDyingWorkUrl(), "my_dying_work_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v432: 我的作品列表", e);
        }
    }

    /**
     * 我的作品列表
     */
    public static void requestMyDyingWorkList(int pageNum, int pageSize, String userId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            m_jsonObj.put("userId", userId);
            // The request is still sent if reading the current account throws; viewUserId is then
            // left empty.
            String viewUserId = "";
            try {
                viewUserId = AccountManager.getInstance().getAccount();
            } catch (Exception e) {

            }
            m_jsonObj.put("viewUserId", viewUserId);
            HttpHelper.post(Constants.getCoreUrls().getMyDyingWorkUrl(), "my_dying_work_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v432: 我的作品列表", e);
        }
    }

    /**
     * 用户收藏列表
     */
    public static void requestUserFavoriteList(String userId, int type, String refId, int pageNum, int pageSize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            m_jsonObj.put("type", type);
            m_jsonObj.put("refId", refId);
            // Paging fields are sent only for a positive pageNum. With 0 or a negative value both
            // pageNum and pageSize are omitted, and the pageSize argument is ignored.
            if (pageNum > 0) {
                m_jsonObj.put("pageNum", pageNum);
                m_jsonObj.put("pageSize", pageSize);
            }
            // refId is appended to the response key so that replies for different items can be
            // told apart. A null refId becomes the text "null" in the key.
            HttpHelper.post(Constants.getCoreUrls().getUserFavoriteListUrl(), "menu_user_favorite_list_key" + refId, m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 收藏列表", e);
        }
    }

    /**
     * Same as the overload above, but without refId, so every reply shares the plain
     * "menu_user_favorite_list_key".
     */
    public static void requestUserFavoriteList(String userId, int type, int pageNum, int pageSize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            m_jsonObj.put("type", type);
            if (pageNum > 0) {
                m_jsonObj.put("pageNum", pageNum);
                m_jsonObj.put("pageSize", pageSize);
            }
            HttpHelper.post(Constants.getCoreUrls().getUserFavoriteListUrl(), "menu_user_favorite_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 收藏列表", e);
        }
    }

    /**
     * 菜谱收藏/取消收藏
     */
    public static void requestCollectAddOrCancel(String refId, MenuInfoCollectionSelData selData) {
        try {
            Gson gson = new Gson();
            // The reply key carries refId so each item's add or cancel reply reaches its own
            // listener. The whole selData object is serialized by Gson as the body.
            HttpHelper.post(Constants.getCoreUrls().getCollectCancelUrl(), "menu_collect_add_or_cancel_key" + refId, gson.toJson(selData));
        } catch (Exception e) {
            LogHelper.e("v437: 菜谱收藏/取消收藏", e);
        }
    }

    /**
     * 根据分类名称查询菜谱
     */
    public static void requestMenuBySubClassName(String subId, int pageNum, int pageSize, String parentId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("parentId", parentId);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            // subId goes only into the response key. The body carries parentId, page and size, so
            // two calls that differ only in subId send the same body.
            HttpHelper.post(Constants.getCoreUrls().getMenuBySubClassNameUrl(), "menu_by_sub_class_name_key" + subId, m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 根据分类名称查询菜谱", e);
        }
    }

    /**
     * 获取收藏列表详情
     */
    public static void requestUserFavoriteInfo(int type, int favoriteListId, int pageNum, int pageSize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("type", type);
            m_jsonObj.put("favoriteListId", favoriteListId);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getUserFavoriteInfoUrl(), "user_favorite_info_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 获取收藏列表详情", e);
        }
    }

    /**
     * 修改收藏列表
     */
    public static void requestUpdateUserFavoriteList(int id, String listName) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("id", id);
            m_jsonObj.put("listName", listName);
            HttpHelper.post(Constants.getCoreUrls().getUpdateUserFavoriteListUrl(), "update_user_favorite_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 修改收藏列表", e);
        }
    }

    /**
     * 删除收藏列表
     */
    public static void requestDeleteUserFavoriteList(String userId, int id) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            m_jsonObj.put("id", id);
            HttpHelper.post(Constants.getCoreUrls().getDeleteUserFavoriteListUrl(), "delete_user_favorite_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 删除收藏列表", e);
        }
    }

    /**
     * 收藏列表内批量取消收藏
     */
    public static void requestUserFavoriteDelete(String selJsonData) {
        try {
            // selJsonData is sent unchanged as the whole body, so the caller must build the
            // complete JSON.
            HttpHelper.post(Constants.getCoreUrls().getUserFavoriteDeleteUrl(), "menu_user_favorite_delete_key", selJsonData);
        } catch (Exception e) {
            LogHelper.e("v437: 收藏列表内批量取消收藏", e);
        }
    }

    /**
     * 新增收藏列表
     */
    public static void requestInsertUserFavoriteList(String userId, int type, String listName, String menuId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            m_jsonObj.put("type", type);
            m_jsonObj.put("listName", listName);
            // menuId appears only in the response key, not in the body, so the listener can tell
            // which menu the new list was created for.
            HttpHelper.post(Constants.getCoreUrls().getInsertUserFavoriteListUrl(), "create_user_favorite_list_key" + menuId, m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 新增收藏列表", e);
        }
    }

    /**
     * Page size is fixed at 10. Errors in this method and in the plain request helpers below are
     * swallowed without logging, so a failure leaves no trace.
     */
    public static void getRecipeTopicList(String id,int num) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("id", id);
            m_jsonObj.put("pageNum", num);
            m_jsonObj.put("pageSize", 10);
            HttpHelper.post(Constants.getCoreUrls().getRecipeTopicList(), "get_recipe_topic", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getRecipeCount(String id) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", id);
            HttpHelper.post(Constants.getCoreUrls().getRecipeCount(), "get_recipe_count", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getUserMenu(String userId, int pageNum) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // userId is left out of the body when null. pageNum is always sent, with a fixed page
            // size of 20.
            if (userId != null) m_jsonObj.put("userId", userId);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", 20);
            HttpHelper.post(Constants.getCoreUrls().getUserMenu(), "get_user_menu", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getUserMenu2(String userId, int pageNum) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            if (userId != null) m_jsonObj.put("userId", userId);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", 20);
            // Same URL and body as getUserMenu. Only the response key differs, so two screens can
            // load user menus at once without taking each other's replies.
            HttpHelper.post(Constants.getCoreUrls().getUserMenu(), "get_user_menu_2", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getUserInfomation(String userId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getUserInfomation(), "get_user_infomation", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getCookHome(String cookId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("cookId", cookId);
            HttpHelper.post(Constants.getCoreUrls().getCookHome(), "get_cook_home", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getCookCurriculumn(String cookid,int pageNum) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("cookId", cookid);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", 10);
            HttpHelper.post(Constants.getCoreUrls().getCookCurriculumn(), "get_cook_curriculumn", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getCookRoom(String cookid,int pageNum) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("cookId", cookid);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", 10);
            HttpHelper.post(Constants.getCoreUrls().getCookRoom(), "get_cook_room", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getSearchSuggest(String keyword) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("keyWord", keyword);
            HttpHelper.post(Constants.getCoreUrls().getSearchSuggest(), "search_suggest", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getAllComment(String userId,String pagenum,String pagesize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            // Page number and size are sent as JSON strings here, not as numbers as in the other
            // paging calls.
            m_jsonObj.put("pageNum", pagenum);
            m_jsonObj.put("pageSize", pagesize);
            HttpHelper.post(Constants.getCoreUrls().getAllComment(), "get_all_comment", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    /**
     * 获取个人菜谱
     */
    public static void getMyRecipe(String json) {
        try {
            // The app id from SystemVariable replaces every "{app_id}" in the URL. The json
            // argument is posted unchanged.
            HttpHelper.postForAcadem(CoreUrls.getRecipeUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID),
                    "getRecipe", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取个人菜谱草稿列表
     */
    public static void getMyRecipeDraftList(String userId, int pageNum, int pageSize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getDraftList(), "get_recipe_draft", m_jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存我的菜谱草稿
     */
    public static void saveMyRecipeDraft(String userId, String content) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            m_jsonObj.put("content", content);
            HttpHelper.post(Constants.getCoreUrls().saveDraft(), "save_recipe_draft", m_jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除我的菜谱草稿
     */
    public static void deleteMyRecipeDraft(List<Integer> idList) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Draft ids keep the order of idList. An empty list sends an empty "idList" array.
            for (Integer id : idList) {
                jsonArray.put(id);
            }
            m_jsonObj.put("idList", jsonArray);
            HttpHelper.post(Constants.getCoreUrls().deleteDraft(), "delete_recipe_draft", m_jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除我的智能菜谱草稿
     */
    public static void deleteMySmartRecipeDraft(List<String> idList) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            m_jsonObj.put("idList", jsonArray);
            // Uses the same URL and response key as deleteMyRecipeDraft, so its replies arrive at
            // the same listener.
            HttpHelper.post(Constants.getCoreUrls().deleteDraft(), "delete_recipe_draft", m_jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void upDataMyRecipeDraft(int id, String content) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("id", id);
            m_jsonObj.put("content", content);
            // Shares the "save_recipe_draft" key with saveMyRecipeDraft, so one listener handles
            // replies to both save and update.
            HttpHelper.post(Constants.getCoreUrls().updateDraft(), "save_recipe_draft", m_jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取榜单详情
     *
     * @param recipeListId 榜单标识
     */
    public static void getRecipeListInfo(String recipeListId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // The list identifier is sent under the key "topN".
            m_jsonObj.put("topN", recipeListId);
            HttpHelper.post(Constants.getCoreUrls().getRecipeListInfoUrl(), "recipe_list_info_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v440  榜单", e);
        }
    }

    /**
     * 获取作品详情
     *
     * @param id 作品标识
     */
    public static void requestDryingInfo(String id) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("id", id);
            String userId = MIntentUtil.getUserId();
            // userId is added only when it is neither null nor empty; otherwise the body carries
            // just the id.
            if (!TextUtils.isEmpty(userId)) {
                m_jsonObj.put("userId", userId);
            }
            HttpHelper.post(Constants.getCoreUrls().getDryingInfoUrl(), "drying_info_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v440: 作品详情", e);
        }
    }

    /**
     * 收藏夹推荐加载逻辑
     */
    public static void requestLoadRecommendRecipe() {
        try {
            JSONObject jsonObject = new JSONObject();
            // num and sum are sent as the strings "10" and "200", not as numbers.
            jsonObject.put("num", "10");
            jsonObject.put("sum", "200");
            HttpHelper.post(Constants.getCoreUrls().getLoadRecommendRecipeUrl(), "default_menu_recommended_recipe_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v440: 收藏夹推荐", e);
        }
    }
}
