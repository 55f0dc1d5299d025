/*
 * Static helpers that read, save and count HistoryListDB rows through DbHelper's shared DbUtils.
 * They catch DbException, so callers only see fallback values.
 */
package com.fq.android.fangtai.ui.health.db;

import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.ui.health.db.dao.HistoryListDB;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class  HistoryDbHelper {

    public static HistoryListDB getHistoryDb(int id) {

        // This placeholder is kept only if the query throws; otherwise the findFirst result,
        // possibly null, is returned.
        HistoryListDB db = new HistoryListDB();
        try {
            db = DbHelper.getDbUtils().findFirst(Selector.from(HistoryListDB.class).where(WhereBuilder.b("id", "=", id)));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return db;
    }

    public static boolean installHistoryList(HistoryListDB historyListDB) {
        boolean flag = false;
        // Records without a non-zero id are refused, so saveOrUpdate always has a key to insert or
        // overwrite by. A true result means the save ran without error.
        if (historyListDB == null || historyListDB.getId() == 0) {
            return flag;
        }
        try {
            DbHelper.getDbUtils().saveOrUpdate(historyListDB);
            flag = true;
        } catch (DbException e) {
            e.printStackTrace();
            return flag;
        }
        return flag;
    }

    /**
     * Logs how many HistoryListDB rows exist, or a failure line when there are none. Nothing is
     * returned.
     */
    public static void getsizeOfUserInfortation() {

        try {
            List<HistoryListDB> lists = DbHelper.getDbUtils().findAll(HistoryListDB.class);

            if (lists == null || lists.size() == 0) {
                LogHelper.i("=================获取失败");
            } else {
                LogHelper.i("=================信息库的大小为" + lists.size());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }


}
