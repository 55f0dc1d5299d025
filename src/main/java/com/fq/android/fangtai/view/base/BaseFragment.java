package com.fq.android.fangtai.view.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;

import de.greenrobot.event.EventBus;

/**
 * Fragment counterpart of view.base.BaseActivity. It joins the EventBus while it exists, builds
 * rootView from getLayoutId and runs the hooks in a fixed order: getArgumentData, initView,
 * initListener, loadData. lazyLoad runs each time the page becomes visible once its view exists
 * (e.g. a ViewPager page). Request results reach getDataFromNetWork and getErrorFormNetWork.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void getArgumentData();

    public abstract void initView(View view);

    public abstract void initListener();

    public abstract void loadData();

    public abstract void lazyLoad();

    public abstract void getDataFromNetWork(HttpResult httpResult);

    public abstract void getErrorFormNetWork(HttpResult httpResult);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    /** The hooks run once the fragment holds its view, so subclasses may reach it through getView(). */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArgumentData();
        initView(rootView);
        initListener();
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(HttpRequestEvent httpRequestEvent) {
        getDataFromNetWork(httpRequestEvent.getResult());
    }

    public void onEventMainThread(HttpRequestErrorEvent httpRequestEvent) {
        getErrorFormNetWork(httpRequestEvent.getResult());
    }
}
