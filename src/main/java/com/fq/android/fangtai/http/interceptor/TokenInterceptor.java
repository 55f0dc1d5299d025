/*
 * Adds the account access token to outgoing requests for the app's host and retries once after
 * certain forbidden replies. intercept fills in a missing Access-Token header before sending. On a
 * 403 it parses the body as an error entity. For two specific codes on server URLs, it logs in
 * again through getToken and resends the original request with a fresh token. getToken logs in
 * synchronously with the stored phone number and password, writes the new access and refresh
 * tokens back to the accounts table, and then asks for a new app-related token.
 */
package com.fq.android.fangtai.http.interceptor;

import android.text.TextUtils;

import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.JsonHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.AccesstokenUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

//token过期
//    1. appRelatedToken 失效
//    2.  账户 access_token

@NBSInstrumented
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //只要域名和地址能对上
        String url = request.url().toString();

        // Only URLs containing the configured host are changed, and an Access-Token the caller
        // already set is kept. When no token can be fetched, the request goes out without one.
        if (url.contains(SystemVariable.host)) {
            if (TextUtils.isEmpty(request.header("Access-Token"))) {
                //补上账户token
                String apptoken = getToken();
                if (!TextUtils.isEmpty(apptoken)) {
                    request = request.newBuilder().header("Access-Token", apptoken).build();
                }
            }
        }
        Response response = chain.proceed(request);
        //403 token失效了,重新拿token,再重新拿appRelatedToken,然后重新请求
        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            String responseString = response.body().string();
            // The body is read up; the response handed on carries it again.
            response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), responseString)).build();
            try {
                Gson gson = new Gson();
                FotileRequestCallBack.ErrorEntity errorEntity = gson instanceof Gson ? NBSGsonInstrumentation.fromJson(gson,responseString, FotileRequestCallBack.ErrorEntity.class): gson.fromJson(responseString, FotileRequestCallBack.ErrorEntity.class);
                // A body that parses to null maps to 0 and falls through to default. So only codes
                // 4031002 and 4031003 lead to a retry, and any other 403 is returned as it is.
                switch (errorEntity == null ? 0 : errorEntity.getCode()) {
                    case 4031002:
                    case 4031003:
                        String recipeToken = null;
                        // getToken is called only for server URLs. A matching code on any other
                        // URL leaves recipeToken null and skips the retry.
                        if (url.contains(SystemVariable.SERVER)) {
                            //更新账户token,之后获取一次appRelatedToken
                            recipeToken = getToken();
                        }
                        if (!TextUtils.isEmpty(recipeToken)) {
                            //重新请求
                            //特殊处理食谱
                            if (url.contains(SystemVariable.SERVER) && url.contains("recipes")) {
                                // Building from chain.request() resends the original request with
                                // its header replaced. Recipe URLs use the recipe token from
                                // AccesstokenUtil instead of the account token. The retried
                                // response is returned whatever its code.
                                request = chain.request().newBuilder()
                                        .header("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken())
                                        .build();
                                response = chain.proceed(request);
                            } else if (url.contains(SystemVariable.SERVER)) {
                                request = chain.request().newBuilder()
                                        .header("Access-Token", recipeToken)
                                        .build();
                                response = chain.proceed(request);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (JsonSyntaxException e) {
                LogHelper.e(e.getMessage());
            }
        }

        return response;
    }

    /**
     * 保存账户信息对应的token
     */
    private String getToken() {
        AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
        String refresh_token = "";
        String access_token = "";
        // With no accounts table nobody has logged in, so null is returned without any network
        // call.
        if (accountsTable == null) {
            //还没有登陆过
            access_token = null;
        } else {
            String response = CoreHttpApi.getToken(accountsTable.getTel(), accountsTable.getPassword());
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response);
                // A reply without a data object throws here. Nothing is stored, and the empty
                // initial access_token is returned, which callers treat as no token.
                jsonObject.getJSONObject("data");
                refresh_token = JsonHelper.getString(jsonObject, "refresh_token");
                access_token = JsonHelper.getString(jsonObject, "access_token");
                // The new tokens are saved on the accounts table before the app-related token is
                // requested.
                AccountManager.getInstance().getAccountsTable().setAccess_token(access_token);
                AccountManager.getInstance().getAccountsTable().setRefresh_token(refresh_token);
                //拿到了新的可用token,重新拿recipetoken
                CoreHttpApi.getApplyToken();
            } catch (JSONException e) {
                LogHelper.d("A001", e);
            } catch (Exception e) {
                LogHelper.d("A001", e);

            }
        }
        return access_token;
    }


}
