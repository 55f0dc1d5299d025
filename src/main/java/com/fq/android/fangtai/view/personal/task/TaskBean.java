package com.fq.android.fangtai.view.personal.task;

import java.util.List;

/**
 * The user's task module (the "data" of the get_task_list_by_userid reply): how many tasks are
 * finished out of how many, and the tasks.
 */
public class TaskBean {

    private int sumFinish;
    private int sumTask;
    private List<TaskItemBean> list;

    public int getSumFinish() {
        return sumFinish;
    }

    public int getSumTask() {
        return sumTask;
    }

    public List<TaskItemBean> getList() {
        return list;
    }

    /**
     * One task: the points it gives, whether it is done (taskStatus 0 working, 1 finished) and
     * whether its points were taken (getStatus 0 not yet, 1 taken).
     */
    public static class TaskItemBean {
        private String id;
        private String name;
        private int integral;
        private int taskStatus;
        private int getStatus;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIntegral() {
            return integral;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public int getGetStatus() {
            return getStatus;
        }
    }
}
