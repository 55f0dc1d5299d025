/*
 * Wraps access to the RecipesCache table through the DbUtils from DbHelper and keeps one current
 * RecipesCache in memory. Lookups and deletes take an id, where 0 means the id of the current
 * cache; getCache replaces the current cache with what it loads, and clearCache drops it when its
 * id is deleted. Each database call catches its exceptions, logs them and reports failure through
 * the return value. One lazily created instance is registered with the application's managers.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.db.RecipesCache;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.manage.AbstractManager;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class RecipesManager extends AbstractManager {
    private RecipesCache mRecipesCache;
    protected static RecipesManager instance = null;

    public RecipesManager() {
        // Starts from a new cache object rather than null, so calls with id 0 read getId() from it
        // until getCache or clearCache replace it.
        mRecipesCache = new RecipesCache();
    }

    /**
     * Replaces the current cache in memory only; later calls with id 0 use this object's id.
     */
    public void setmRecipesCache(RecipesCache mRecipesCache) {
        this.mRecipesCache = mRecipesCache;
    }

    /**
     * find cache by id
     */
    public boolean findbyID(long id) {
        boolean result = false;
        try {
            // True only for a non-empty result; a null list, an empty list or any exception all
            // give false.
            List<RecipesCache> lcache = DbHelper.getDbUtils().findAll(Selector.from(RecipesCache.class).where(WhereBuilder.b("id", "=", id)));
            if (lcache == null) {
                LogHelper.d("can.t find recipesCache where id = " + id);
            } else if (lcache.size() == 0) {
                LogHelper.d("success find recipesCache but id = " + id + " but size = 0");
            } else {
                LogHelper.d("success find recipesCache where id = " + id);
                result = true;
            }
        } catch (Exception e) {
            LogHelper.e(getClass().getName() + "updateCache", e);
        }
        return result;
    }

    public int sizeCache() {
        // Returns the row count, -1 when findAll returns null and -2 on a DbException.
        int size = -1;
        try {
            List<RecipesCache> lcache = DbHelper.getDbUtils().findAll(Selector.from(RecipesCache.class));
            if (lcache == null) {
                LogHelper.d("can.t find recipesCache size = ");
            } else if (lcache.size() == 0) {
                LogHelper.d("success find recipesCache size = 0  ");
                size = 0;
            } else {
                LogHelper.d("success find recipesCache size =  " + lcache.size());
                size = lcache.size();
            }
        } catch (DbException e) {
            LogHelper.d("failed get size of database ! ");
            e.printStackTrace();
            size = -2;
        }
        return size;
    }

    /**
     * delete cache by id
     */
    public boolean clearCache(long id) {
        boolean result = true;
        try {
            // An id of 0 falls back to the current cache's id; if that is also 0, nothing is
            // deleted and true is still returned.
            if (id == 0 && mRecipesCache != null) {
                id = mRecipesCache.getId();
            }
            if (id != 0) {
                DbHelper.getDbUtils().delete(RecipesCache.class, WhereBuilder.b("id", "=", id));
                // The current cache is dropped only when its own id was deleted.
                if (mRecipesCache != null && mRecipesCache.getId() == id) {
                    mRecipesCache = null;
                }
                LogHelper.d("success find deleteCache where id = " + id);
            }
        } catch (DbException e) {
            LogHelper.e(getClass().getName() + "deleteCache", e);
            result = false;
        }
        return result;
    }

    /**
     * get cache by id
     */
    public RecipesCache getCache(long id) {
        try {
            if (id == 0 && mRecipesCache != null) {
                id = mRecipesCache.getId();
            }
            if (id != 0) {
                // The current cache is replaced by whatever findById returns; on an exception the
                // previous value is kept and returned.
                mRecipesCache = DbHelper.getDbUtils().findById(RecipesCache.class, id);
            }
            LogHelper.d("success get recipesCache");
        } catch (Exception e) {
            LogHelper.e(getClass().getName() + "getmRecipesCache", e);
        }

        return mRecipesCache;
    }

    /**
     * update cache, or save it if not found
     */
    public boolean updateCache(RecipesCache cache) {
        boolean result = true;
        // Existence is checked first, so a lookup that throws leads to save instead of update;
        // cache must be non-null because getId is called on it.
        if (findbyID(cache.getId())) {
            try {
                DbHelper.getDbUtils().update(cache);
                LogHelper.d("success update recipesCache");
            } catch (Exception e) {
                LogHelper.e(getClass().getName() + "updateCache", e);
                result = false;
            }
        } else {
            try {
                DbHelper.getDbUtils().save(cache);
                LogHelper.d("success save recipesCache");
            } catch (Exception e) {
                LogHelper.e(getClass().getName() + "saveCache", e);
                result = false;
            }
        }
        return result;
    }

    /**
     * save cache
     */
    public boolean saveCache(RecipesCache cache) {
        boolean result = true;
        try {
            // Saves without checking for an existing row, unlike updateCache.
            DbHelper.getDbUtils().save(cache);
            LogHelper.d("success save recipesCache");
        } catch (Exception e) {
            LogHelper.e(getClass().getName() + "saveCache", e);
            result = false;
        }
        return result;
    }

    /**
     * delete current cache
     */
    public boolean clearDbCache() {
        boolean result = true;
        try {
            // Deletes the current cache's row but keeps the object in mRecipesCache, unlike
            // clearCache.
            DbHelper.getDbUtils().delete(mRecipesCache);
            LogHelper.d("success delete recipesCache");
        } catch (Exception e) {
            LogHelper.e(getClass().getName() + "clearDbCache", e);
            result = false;
        }
        return result;
    }

    public static RecipesManager getInstance() {
        if (instance == null) {
            try {
                // instance is assigned before addManager, so a failure there is only logged and
                // later calls return the same instance without registering it again.
                instance = new RecipesManager();
                MyApplication.getInstance().addManager(instance);
            } catch (Exception ex) {
                LogHelper.e("初始化Manager", ex);
            }
        }
        return instance;
    }
}
