package com.fq.android.fangtai.manage;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open view.BaseActivity screens: each pushes itself in onCreate and pops itself in
 * onDestroy.
 */
public class ActivityStackManager {
    private static ActivityStackManager instance;
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void popOneActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
