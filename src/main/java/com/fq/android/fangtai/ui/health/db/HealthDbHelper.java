/*
 * Wraps the shared DbUtils handle from DbHelper in static helpers that read, save and delete
 * QuestionDetail rows and keep a single UserInfortationDB row. Each helper catches DbException,
 * prints it and falls back to a default such as false, an untouched placeholder object or an empty
 * list, so callers never see the exception. The chat-update helpers build on the others: they load
 * a question by problem_id, change its message list, flag or state in memory, and write the whole
 * object back through installQuestion, so a question must already be stored for these updates to
 * last.
 */
package com.fq.android.fangtai.ui.health.db;

import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.fq.android.fangtai.ui.health.db.dao.UserInfortationDB;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题数据库操作类
 */

public class HealthDbHelper {


    /**
     * Loads every stored question. A failed query leaves the initial empty list in place, and a
     * null result is swapped for a new list, so the caller always gets a non-null list.
     */
    public static List<QuestionDetail> getQuestionList()
    {
        List<QuestionDetail> mList = new ArrayList<>();
        try {
            mList = DbHelper.getDbUtils().findAll(QuestionDetail.class);    //  找出所有的问题
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (mList == null)
        {
            mList = new ArrayList<>();  //  如果拿到的数据为空，则用空数组代替，避免空指针
        }
        LogHelper.w("======================= 现在的问题数据库大小为 " + mList.size());
        return mList;   //  返回数组
    }
    /**
     * 查询问题,根据id查
     */
    public static QuestionDetail getQuestion(long id) {
        // This placeholder survives only when the query throws; otherwise it is replaced by
        // whatever findFirst returns, which may be null, so callers should check the result.
        QuestionDetail qd = new QuestionDetail();   //  新建一个
        try {
            qd = DbHelper.getDbUtils().findFirst(Selector.from(QuestionDetail.class).where(WhereBuilder.b("id", "=", id)));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return qd;
    }

    /**
     * 查询问题,根据问题的id查
     */
    public static QuestionDetail getQuestionByProblem_id(Integer problem_id) {
        // Looks the question up by its problem_id column rather than the row id.
        QuestionDetail qd = new QuestionDetail();
        try {

            qd = DbHelper.getDbUtils().findFirst(Selector.from(QuestionDetail.class).where(WhereBuilder.b("problem_id", "=", problem_id)));
        } catch (DbException e) {
            // On a DbException an empty QuestionDetail is returned instead of the query result.
            qd = new QuestionDetail();
        }

        return qd;

    }

    /**
     * 储存问题
     */
    public static boolean installQuestion(QuestionDetail qd) {
        boolean flag = false;
        // A question whose problem_id is 0 is refused with false before the database is touched,
        // since problem_id is the key the chat helpers look it up by.
        if (qd == null || qd.getProblem_id() == 0) {
            return flag;
        }
        try {

            // saveOrUpdate inserts a new row or overwrites the existing one with the same primary
            // key, so saving again after editing the messages replaces the stored copy.
            DbHelper.getDbUtils().saveOrUpdate(qd);
            flag = true;
        } catch (DbException e) {
            e.printStackTrace();
            return flag;
        }

        return flag;
    }

    /**
     * 删除问题
     */
    public static boolean deleteQuestion(QuestionDetail qd) {
        // getId() returns a nullable wrapper, so both null and 0 count as unsaved and are rejected
        // without running a delete.
        if (qd == null || qd.getId() == null || qd.getId() == 0) {
            return false;
        }
        return deleteQuestionById(qd.getId());

    }

    /**
     * 删除问题
     */
    public static boolean deleteQuestionById(long id) {
        boolean flag = false;
        try {
            // The result is true whenever the delete runs without error, including when no row has
            // this id.
            DbHelper.getDbUtils().delete(QuestionDetail.class, WhereBuilder.b("id", "=", id));  //  根据问题本身id进行删除
            flag = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return flag;

    }

    /**
     * 删除问题
     */
    public static boolean deleteQuestionByProblemId(int problem_id) {
        boolean flag = false;
        try {
            // Removes every row with this problem_id, not just the first, and reports true even if
            // none matched.
            DbHelper.getDbUtils().delete(QuestionDetail.class, WhereBuilder.b("problem_id", "=", problem_id));

            flag = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return flag;

    }

    /**
     * 获取最近的普通问题
     */
    public static QuestionDetail getRecentQuestionDetail() {
        QuestionDetail qd = new QuestionDetail();
        String temp1 = "null";
        // Keeps only level "common" rows, sorts by id with orderBy's descending flag set to true,
        // and takes the first row, which is the one with the largest id. The result is
        // null-capable like the other findFirst lookups.
        try {
            //问题不为空
            qd = DbHelper.getDbUtils().findFirst(Selector.from(QuestionDetail.class).where("id", "!=", temp1).and("level", "=", "common").orderBy("id", true));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return qd;
    }

    /**
     * 获取最近的vip问题
     */
    public static QuestionDetail getRecentVipQuestionDetail() {
        QuestionDetail qd = new QuestionDetail();
        String temp1 = "null";
        // Same query as getRecentQuestionDetail but for level "quick" questions.
        try {
            //问题不为空
            qd = DbHelper.getDbUtils().findFirst(Selector.from(QuestionDetail.class).where("id", "!=", temp1).and("level", "=", "quick").orderBy("id", true));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return qd;
    }

    /**
     * 获取用户信息
     */
    public static UserInfortationDB getUserInfortationDB() {
        UserInfortationDB uid = new UserInfortationDB();
        try {
            // The user record always lives at id 1, because updateUserInfortationDB forces that id
            // before saving.
            uid = DbHelper.getDbUtils().findFirst(Selector.from(UserInfortationDB.class).where("id", "=", "1"));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // A missing row becomes an empty object, so callers never receive null.
        if (uid == null) {
            return new UserInfortationDB();
        }
        return uid;
    }

    /**
     * 插入用户信息
     */
    public static void updateUserInfortationDB(UserInfortationDB db) {
        if (db == null) {
            db = new UserInfortationDB();
        }
        // Forcing id 1 makes saveOrUpdate overwrite the single user row instead of adding another.
        // A null argument stores a blank record there.
        db.setId(1);
        try {
            DbHelper.getDbUtils().saveOrUpdate(db);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only logs how many user rows exist, or a failure line when none are found. Nothing is
     * returned.
     */
    public static void getsizeOfUserInfortation() {

        try {
            List<UserInfortationDB> lists = DbHelper.getDbUtils().findAll(UserInfortationDB.class);
            if (lists == null || lists.size() == 0) {
                LogHelper.i("=================获取失败");
            } else {
                LogHelper.i("=================信息库的大小为" + lists.size());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    //  不是医生的回复  只有聊天消息
    public static void updateOtherDb(Integer problem_id, ChatMessageInfo cmi) {
        // Appends the message to the stored list and saves the whole question back. Nothing is
        // written when the lookup yields null.
        QuestionDetail qd = getQuestionByProblem_id(problem_id);
        if (qd != null) {
            qd.getMessage_info().add(cmi);
            installQuestion(qd);
        }
    }

    public static void updateOtherDb(Integer problem_id, ChatMessageInfo cmi, String doctor_name) {
        QuestionDetail qd = getQuestionByProblem_id(problem_id);
        if (qd != null) {
            if (qd.isNo_doctor())   //  医生第一次回复时，先加入一条文字提示，并将标记改为false
            {
                LogHelper.v("=================== 第一次医生回复");
                // The notice goes in before cmi, so the greeting appears ahead of the reply. For
                // example, with the flag set two entries are added (the notice, then the reply);
                // afterwards only the reply is added.
                ChatMessageInfo info = new ChatMessageInfo();
                info.setContent(doctor_name + "医生将在线为您服务");
                info.setType(3);
                qd.getMessage_info().add(info);
                qd.setNo_doctor(false);
            }
            LogHelper.v("=================== 不是医生第一次回复");
            qd.getMessage_info().add(cmi);
            // This save also persists the cleared flag, so later replies skip the notice.
            installQuestion(qd);
        }
    }

    /**
     * 当聊天界面关闭时,更改问题的状态从其他页面进入聊天界面需要判断
     */
    public static void updateOtherDbClose(Integer problem_id) {
        QuestionDetail qd = getQuestionByProblem_id(problem_id);
        if (qd != null) {
            qd.getState();
            // Overwrites whatever state was stored with the fixed value "chat_close_problem" and
            // persists it.
            qd.setState("chat_close_problem");
            installQuestion(qd);
        }
    }

    /**
     * 获取问题最后一条消息的时间戳
     */
    public static String getRectentDBByProblem(Integer problem_id) {
        QuestionDetail qd = getQuestionByProblem_id(problem_id);
        // Returns the time text of the last message in list order, or "0" when the question or its
        // messages are missing. For example, messages timed "100" then "250" give "250".
        String tp = "0";
        if (qd != null && qd.getMessage_info() != null && qd.getMessage_info().size() > 0) {
            tp = qd.getMessage_info().get(qd.getMessage_info().size() - 1).getTime();

        }
        return tp;
    }
}
