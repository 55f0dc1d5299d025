/*
 * Keeps an observable in-memory list of collected recipe ids, newest first, mirrored from the
 * first server-side collection record. load replaces the list from the server. saveOrDelete
 * fetches that record, edits its id list, then creates a record or updates the existing one, and
 * the completion of those requests writes the result into the list. Only the add,
 * addCollectionsIds, remove and clear methods notify observers, so direct changes to the field
 * notify no one.
 */
package com.fq.android.fangtai.manage;

import com.fq.android.fangtai.data.recipes.CollectionBean;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.SaveCollectionBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class CollectionManage extends Observable {
    /**
     * Newest ids sit at index 0; getCollectIdList hands out this same list, not a copy.
     */
    private List<String> mCollectIdList = new ArrayList<>();

    public static CollectionManage getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Inserts at the front without checking for duplicates, then notifies with no argument.
     */
    public void addCollectionId(String collectionId) {
        mCollectIdList.add(0, collectionId);
        setChanged();
        notifyObservers();
    }

    /**
     * Appends in the given order after the existing ids.
     */
    public void addCollectionsIds(List<String> collectionIdList) {
        mCollectIdList.addAll(collectionIdList);
        setChanged();
        notifyObservers();
    }

    public List<String> getCollectIdList() {
        return mCollectIdList;
    }

    /**
     * Replaces the list reference without notifying observers.
     */
    public void setCollectIdList(List<String> collectIdList) {
        mCollectIdList = collectIdList;
    }

    public boolean contains(String id) {
        return mCollectIdList.contains(id);
    }

    /**
     * Removes the first matching id and notifies with that id as the argument, even when it was
     * absent.
     */
    public void remove(String id) {
        mCollectIdList.remove(id);
        setChanged();
        notifyObservers(id);
    }

    public void clear() {
        mCollectIdList.clear();
        setChanged();
        notifyObservers();
    }

    /**
     * With no server record, a new one holding recipesid is created, whatever isSave is. Otherwise
     * the id is removed from the first record's list and, when saving, re-added at the front, so a
     * save never duplicates: [a, b] saving b gives [b, a], and deleting a gives [b]. The callback
     * gets this list response right after the create or update is started, and that request
     * reports to it separately. A parse error goes to onFailure instead.
     */
    public void saveOrDelete(final boolean isSave, final String recipesid, final FotileRequestCallBack callback) {
        // QueryBean(0, -1) is the paging sent for this lookup; only the first returned record is
        // used.
        CoreHttpApi.listCollection(new QueryBean(0, -1), new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String responseInfo) {
                super.onResponse(code, responseInfo);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ListResponse<CollectionBean>>() {
                    }.getType();
                    ListResponse<CollectionBean> collectionResponse = gson.fromJson(responseInfo, type);
                    if (collectionResponse.list == null || collectionResponse.list.size() == 0) {
                        saveCollection(recipesid, callback);
                    } else {
                        if (collectionResponse.list.get(0).collect_list.size() != 0) {
                            collectionResponse.list.get(0).collect_list.remove(recipesid);
                        }
                        if (isSave) {
                            collectionResponse.list.get(0).collect_list.add(0, recipesid);
                        }
                        updataCollection(collectionResponse.list.get(0)._id, collectionResponse.list.get(0).collect_list, callback);
                    }

                } catch (Exception e) {
                    callback.onFailure(new HttpException(e), "");
                    e.printStackTrace();
                    return;
                }
                callback.onResponse(code, responseInfo);
            }

            @Override
            public void onError(int code, String responseInfo) {
                super.onError(code, responseInfo);
                callback.onError(code, responseInfo);
            }
        });

    }

    /**
     * Without a login user id the callback gets onFailure and no request is sent; on success the
     * id goes to the front of the local list and observers are notified.
     */
    private void saveCollection(final String collectId, final FotileRequestCallBack callback) {
        final SaveCollectionBean save = new SaveCollectionBean();
        save.collect_list = new ArrayList<>();
        save.collect_list.add(0, collectId);
        if (!AccountsUtil.hasLoginFromUserId()) {
            callback.onFailure(new HttpException(), "");
        } else {
            save.user_id = AccountManager.getInstance().getAccountsTable().getUser_id();
            CoreHttpApi.saveCollection(save, new FotileRequestCallBack() {
                @Override
                public void onError(int code, String responseInfo) {
                    super.onError(code, responseInfo);
                    callback.onError(code, responseInfo);
                }

                @Override
                public void onResponse(int code, String responseInfo) {
                    super.onResponse(code, responseInfo);
                    CollectionManage.this.addCollectionId(collectId);
                    callback.onResponse(code, responseInfo);
                }
            });
        }
    }

    /**
     * On success the local list takes saveList's contents through clear and addAll on the field,
     * so observers are not notified. A null callback is tolerated here, and without a login user
     * id onFailure is called and nothing is sent.
     */
    private void updataCollection(final String collectId, final List<String> saveList, final FotileRequestCallBack callback) {
        final SaveCollectionBean save = new SaveCollectionBean();
        save.collect_list = saveList;
        if (!AccountsUtil.hasLoginFromUserId()) {
            callback.onFailure(new HttpException(), "");
        } else {
            save.user_id = AccountManager.getInstance().getAccountsTable().getUser_id();
            CoreHttpApi.updataCollection(collectId, save, new FotileRequestCallBack() {
                @Override
                public void onError(int code, String responseInfo) {
                    super.onError(code, responseInfo);
                    if (callback != null) {
                        callback.onError(code, responseInfo);
                    }
                }

                @Override
                public void onResponse(int code, String responseInfo) {
                    super.onResponse(code, responseInfo);
                    CollectionManage.this.mCollectIdList.clear();
                    CollectionManage.this.mCollectIdList.addAll(saveList);
                    if (callback != null) {
                        callback.onResponse(code, responseInfo);
                    }
                }
            });
        }
    }

    /**
     * Returns without calling the callback when no user id is logged in.
     */
    public void load(final FotileRequestCallBack callback) {
        if (!AccountsUtil.hasLoginFromUserId()) {
            return;
        } else {
            QueryBean queryBean = new QueryBean();
            queryBean.setOffset(0);
            // Asks for up to 10000 entries, starting at the first.
            queryBean.setLimit(10000);
            CoreHttpApi.listCollection(queryBean, new FotileRequestCallBack() {
                @Override
                public void onError(int code, String responseInfo) {
                    super.onError(code, responseInfo);
                    if (callback != null) {
                        callback.onError(code, responseInfo);
                    }
                }

                @Override
                public void onResponse(int code, String responseInfo) {
                    super.onResponse(code, responseInfo);
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ListResponse<CollectionBean>>() {
                        }.getType();
                        ListResponse<CollectionBean> collectionResponse = gson.fromJson(responseInfo, type);
                        // A non-zero count replaces the list with a copy of the first record's ids
                        // and notifies once through addCollectionsIds; a zero count clears it
                        // without notifying.
                        if (collectionResponse.count != 0) {
                            List<String> ids = new ArrayList<>(collectionResponse.list.get(0).collect_list);
                            CollectionManage.this.mCollectIdList.clear();
                            CollectionManage.this.addCollectionsIds(ids);
                        } else {

                            CollectionManage.this.mCollectIdList.clear();

                        }
                        if (callback != null) {
                            callback.onResponse(code, responseInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(new HttpException(e), "");
                        }
                    }


                }
            });
        }
    }

    /**
     * The pattern writes T and Z as literal letters, so it contributes no zone offset itself.
     */
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");




    /**
     * Holder idiom: INSTANCE is built when getInstance first loads this class, and class
     * initialization runs only once.
     */
    private static class LazyHolder {
        private static final CollectionManage INSTANCE = new CollectionManage();
    }
}
