/*
 * Base for activities. On create it locks the screen to portrait, inflates the subclass layout,
 * registers with EventBus and adds itself to MyApplication's activity list, and on destroy it
 * undoes both registrations. Subclasses fill in the hooks that onCreate calls in a fixed order.
 * They get HTTP results and errors through the two abstract callbacks on the main thread.
 */
package com.fq.android.fangtai.view.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.AccountsUtil;

import de.greenrobot.event.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Read once from AccountsUtil in onCreate and not refreshed for the rest of the activity's
     * life.
     */
    protected String userId;

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view is set before initView runs, so subclasses can look up their views
        // there.
        setContentView(getLayoutId());
        EventBus.getDefault().register(this);
        context = this;
        userId = AccountsUtil.getId();
        MyApplication.getInstance().
                addActivity(this);
        // Intent data is read first and loadData runs last, so a load can rely on the views,
        // action bar and listeners being ready.
        initIntentData();
        initView();
        initActionBar();
        initListener();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void loadData();

    public abstract void initIntentData();

    public abstract void initActionBar();

    public abstract void initView();

    public abstract void initListener();

    public abstract void getDataFromNetWork(HttpResult httpResult);

    public abstract void getErrorFormNetWork(HttpResult httpResult);

    /**
     * EventBus calls this on the main thread for every HttpRequestEvent posted while the activity
     * is registered. So each open activity gets every result, including results of requests it did
     * not start.
     */
    public void onEventMainThread(HttpRequestEvent httpRequestEvent) {
        final HttpResult httpResult = httpRequestEvent.getResult();
        getDataFromNetWork(httpResult);
    }

    public void onEventMainThread(HttpRequestErrorEvent httpRequestEvent) {
        final HttpResult httpResult = httpRequestEvent.getResult();
        getErrorFormNetWork(httpResult);
    }
}
