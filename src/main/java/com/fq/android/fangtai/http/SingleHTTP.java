/*
 * Requests an app-related token for the recipe app and copies it into the stored service tokens.
 * getApplyToken sends a JSON body holding the app id, adds the account's access token as a header
 * when one is stored, and posts it to the app-related-token URL. When the caller passes no
 * callback, a built-in callback hands the raw response to updateRecipe. updateRecipe parses the
 * response as a string map and copies any non-empty access_token into the feedback, recipe,
 * operate and manage token slots. getInstance hands out a lazily created shared instance, although
 * the constructor stays public.
 */
package com.fq.android.fangtai.http;

import android.text.TextUtils;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.AccesstokenUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class SingleHTTP {
    private static SingleHTTP instance;

    public SingleHTTP() {

    }

    /**
     * Creates the instance on the first call. If construction throws, the error is logged and null
     * is returned, and later calls try again.
     */
    public static SingleHTTP getInstance() {
        if (instance == null) {
            try {
                instance = new SingleHTTP();
            } catch (Exception e) {
                LogHelper.e("初始化Manager", e);
            }
        }
        return instance;
    }

    public void getApplyToken(FotileRequestCallBack callBack) {
        Map<String, String> head = new HashMap<>();
        Map<String, Object> parms = new HashMap<>();
        try {
            // If the account manager has no accounts table, this call throws. The outer catch
            // swallows the exception, so no request is sent.
            if (!TextUtils.isEmpty(AccountManager.getInstance().getAccountsTable().getAccess_token())) {
                head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
            }
            parms.put("app_id", SystemVariable.RECIPES_APP_ID);
            head.put("Content-Type", "application/json");
            Gson gson = new Gson();
            String mContent = null;
            // A freshly made Gson is always a Gson, so the instrumented serializer branch is the
            // one taken. The body comes out as a one-key object holding app_id.
            if (gson instanceof Gson) {
                mContent = NBSGsonInstrumentation.toJson(gson, parms);
            } else {
                mContent = gson.toJson(parms);
            }
            String url = Constants.getCoreUrls().getAppRelatedToken();
            // A callback supplied by the caller gets the raw response and must apply the token
            // itself. Only the default callback below calls updateRecipe.
            if (callBack != null) {
                HttpHelper.postX3(url, "appRelatedToken", mContent, null, null, head, callBack);
            } else {
                HttpHelper.postX3(url, "appRelatedToken", mContent, null, null, head, new FotileRequestCallBack() {
                    @Override
                    public void onResponse(int errorCode, String response) {
                        super.onResponse(errorCode, response);
                        updateRecipe(response);
                    }

                    @Override
                    public void onError(int responeCode, String errorString) {
                        super.onError(responeCode, errorString);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateRecipe(String response) {
        Map<String, String> mResponse = null;
        try {
            Gson mGson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            if (mGson instanceof Gson) {
                mResponse = NBSGsonInstrumentation.fromJson(mGson, response, type);
            } else {
                mResponse = mGson.fromJson(response, type);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // A missing key, an empty value or an unparsable response (which leaves mResponse null)
        // leaves every stored token unchanged. Otherwise all four slots receive the same value.
        if (mResponse != null && !TextUtils.isEmpty(mResponse.get("access_token"))) {
            //成功拿到access_token,更新各个token
            AccesstokenUtil.getInstance().setFeekbackAccesstoken(mResponse.get("access_token"));
            AccesstokenUtil.getInstance().setRecipeAccesstoken(mResponse.get("access_token"));
            AccesstokenUtil.getInstance().setOperateAccesstoken(mResponse.get("access_token"));
            AccesstokenUtil.getInstance().setManageAccesstoken(mResponse.get("access_token"));
        }
    }
}
