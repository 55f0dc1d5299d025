/*
 * Process-wide holder for several access tokens, created lazily as one shared instance. Most
 * tokens live only in memory and start as empty strings. The recipe and feedback tokens are also
 * written to SharedPreferencesUtil on every set, and their getters fall back to that stored copy
 * while the in-memory value is empty, so they survive a restart.
 */
package com.fq.android.fangtai.utils;

public class AccesstokenUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile AccesstokenUtil instance;
    private String userAccesstoken = "";
    private String userRefreshToken = "";
    private String recipeAccesstoken = "";
    private String operateAccesstoken = "";
    private String feekbackAccesstoken = "";
    private String manageAccesstoken = "";

    public static AccesstokenUtil getInstance() {
        if (instance == null) {
            synchronized (AccesstokenUtil.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new AccesstokenUtil();
                }
            }
        }
        return instance;
    }

    public String getUserAccesstoken() {
        return userAccesstoken;
    }

    public void setUserAccesstoken(String userAccesstoken) {
        this.userAccesstoken = userAccesstoken;
    }

    public String getUserRefreshToken() {
        return userRefreshToken;
    }

    public void setUserRefreshToken(String userRefreshToken) {
        this.userRefreshToken = userRefreshToken;
    }

    public String getRecipeAccesstoken() {
        // Null or empty means nothing has been set since start-up, for example after a restart, so
        // the persisted token is read instead.
        if (recipeAccesstoken == null || recipeAccesstoken.equals("")) {
            return SharedPreferencesUtil.getRecipesToken();
        } else {
            return recipeAccesstoken;
        }
    }

    public void setRecipeAccesstoken(String recipeAccesstoken) {
        SharedPreferencesUtil.setRecipesToken(recipeAccesstoken);
        this.recipeAccesstoken = recipeAccesstoken;
    }

    public String getOperateAccesstoken() {
        return operateAccesstoken;
    }

    public void setOperateAccesstoken(String operateAccesstoken) {
        this.operateAccesstoken = operateAccesstoken;
    }

    public void setFeekbackAccesstoken(String feekbackAccesstoken) {
        SharedPreferencesUtil.setFeekbackAccesstoken(feekbackAccesstoken);
        this.feekbackAccesstoken = feekbackAccesstoken;
    }

    public String getFeekbackAccesstoken() {
        return feekbackAccesstoken.equals("")
                ? SharedPreferencesUtil.getFeekbackAccesstoken() : feekbackAccesstoken;
    }

    public String getManageAccesstoken() {
        return manageAccesstoken;
    }

    public void setManageAccesstoken(String manageAccesstoken) {
        this.manageAccesstoken = manageAccesstoken;
    }
}
