/*
 * Maps the historylist table: one row holds a user id and a whole list of Problem_list entries in
 * a single column. HistoryListColumnconverter handles that list type as JSON text.
 */
package com.fq.android.fangtai.ui.health.db.dao;

import com.fq.android.fangtai.ui.health.db.response.Problem_list;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@Table(name = "historylist")
public class HistoryListDB {
    /**
     * id starts at 1 and is not generated, so every instance built without setId carries the same
     * key.
     */
    @Column(column = "id")
    @NoAutoIncrement
    private int id = 1;
    @Column(column = "user_id")
    private int user_id;
    @Column(column = "problem_list")
    private List<Problem_list> problem_list;

    /**
     * Keeps the caller's list reference, so later changes to that list show through.
     */
    public HistoryListDB(List<Problem_list> problem_list) {
        this.problem_list = problem_list;
    }

    public HistoryListDB() {
        problem_list = new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public List<Problem_list> getProblem_list() {
        return problem_list;
    }

    public void setProblem_list(List<Problem_list> problem_list) {
        this.problem_list = problem_list;
    }
}
