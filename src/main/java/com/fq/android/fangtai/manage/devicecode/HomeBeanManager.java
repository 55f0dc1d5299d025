/*
 * Keeps one HomeBean in memory and mirrors it in the local database through the xUtils DbUtils
 * from DbHelper. The singleton registers itself with the application when first created. getCache
 * and clearCache fall back to the in-memory bean's id when given 0. updateCache chooses between
 * update and insert by first asking findbyID whether a row with that id exists. Failures are
 * logged, not thrown, and each method reports them through its return value.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.manage.AbstractManager;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class HomeBeanManager extends AbstractManager {

    protected static HomeBeanManager instance;
    private HomeBean mHomeBean = new HomeBean();

    /**
     * If construction or registration throws, the error is logged. A throw in addManager still
     * leaves instance set, so later calls return it unregistered.
     */
    public static HomeBeanManager getInstance() {
        if (instance == null) {
            try {
                instance = new HomeBeanManager();
                MyApplication.getInstance().addManager(instance);
            } catch (Exception e) {
                LogHelper.e("初始化Manager", e);
            }
        }
        return instance;
    }

    public HomeBean getmHomeBean() {
        return mHomeBean;
    }

    public void setmHomeBean(HomeBean mHomeBean) {
        this.mHomeBean = mHomeBean;
    }

    /**
     * True only when the query on column "id" returns at least one row; a null result, an empty
     * result and any exception all give false.
     */
    public boolean findbyID(long id) {
        boolean success = false;
        try {
            List<HomeBean> temp = DbHelper.getDbUtils().findAll(Selector.from(HomeBean.class).where(WhereBuilder.b("id", "=", id)));
            if (temp == null) {
                LogHelper.d("can.t find HomeBean where id = " + id);
            } else if (temp.size() == 0) {
                LogHelper.d("success find HomeBean but id = " + id + " but size = 0");
            } else {
                success = true;
                LogHelper.d("success find HomeBean where id = " + id);
            }
        } catch (Exception e) {
            LogHelper.e(getClass().getName() + "updateHomeBean", e);
        }
        return success;
    }

    /**
     * Returns the row count, 0 for an empty table, -1 when findAll gives null and -2 on a
     * DbException.
     */
    public int sizeCache() {
        try {
            List<HomeBean> temp = DbHelper.getDbUtils().findAll(Selector.from(HomeBean.class));
            if (temp == null) {
                LogHelper.d("can.t find HomeBean size = ");
                return -1;
            } else if (temp.size() == 0) {
                LogHelper.d("success find HomeBean size = 0  ");
                return 0;
            } else {
                LogHelper.d("success find HomeBean size =  " + temp.size());
                return temp.size();
            }
        } catch (DbException e) {
            LogHelper.d("failed get size of database ! ");
            e.printStackTrace();
        }
        return -2;
    }

    public boolean clearCache(long id) {
        try {
            // An id of 0 means the cached bean's id; if that bean has already been cleared, the id
            // stays 0.
            if (id == 0 && mHomeBean != null) {
                id = mHomeBean.get_id();
            }
            // With id still 0 nothing is deleted, yet the method returns true. After a delete the
            // in-memory bean is set to null, so a later call with 0 cannot fall back.
            if (id != 0) {
                DbHelper.getDbUtils().delete(HomeBean.class, WhereBuilder.b("id", "=", id));
                mHomeBean = null;
                LogHelper.d("success find deleteCache where id = " + id);
            }
        } catch (DbException e) {
            LogHelper.e(getClass().getName() + "deleteCache", e);
            return false;
        }
        return true;
    }

    public HomeBean getCache(long id) {
        try {
            if (id == 0 && mHomeBean != null) {
                id = mHomeBean.get_id();
            }
            if (id != 0) {
                // The database result replaces the cached bean. If no id is known, the current
                // bean, possibly null, is returned unchanged.
                mHomeBean = DbHelper.getDbUtils().findById(HomeBean.class, id);
            }
            LogHelper.d("success get recipesCache");
        } catch (Exception e) {
            LogHelper.e(getClass().getName() + "getmRecipesCache", e);
        }
        return mHomeBean;
    }

    public boolean updateCache(HomeBean homeBean) {
        // Update if the row exists, otherwise save. A false from findbyID that was caused by an
        // exception also leads to save.
        if (findbyID(homeBean.get_id())) {
            try {
                DbHelper.getDbUtils().update(homeBean);
                LogHelper.d("success update recipesCache");
            } catch (Exception e) {
                LogHelper.e(getClass().getName() + "updateCache", e);
                return false;
            }
        } else {
            try {
                DbHelper.getDbUtils().save(homeBean);
                LogHelper.d("success save recipesCache");
            } catch (Exception e) {
                LogHelper.e(getClass().getName() + "saveCache", e);
                return false;
            }
        }
        return true;
    }
}
