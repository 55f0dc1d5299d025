package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fq.android.fangtai.event.device.GateWayEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;

/**
 * Fragment base class: the subclass names its layout in initLayoutID; the view is inflated and
 * bound with ButterKnife, then initData and initView run, in that order (pages such as CookerLRFragment,
 * CookerModeFragment and ChipDetailFragment fill in initData what their initView shows). T is the host activity,
 * handed back by getCreatorActivity.
 */
public abstract class BaseFragment<T extends BaseActivity> extends Fragment {

    protected abstract int initLayoutID();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (initLayoutID() == 0) {
            // A page that names no layout (MyMSGSecFrgmt, the message centre's empty middle page) has no view.
            return null;
        }
        View view = inflater.inflate(initLayoutID(), container, false);
        ButterKnife.bind(this, view);
        initData();
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @SuppressWarnings("unchecked")
    public T getCreatorActivity() {
        return (T) getActivity();
    }

    /**
     * Called by the host when the back key is pressed; true means the fragment handled it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Called by the host activity when it comes back to the front (onRestart).
     */
    public void onActivityReStart() {
    }

    /**
     * Redraws the fragment from its current data; subclasses override it.
     */
    public void updateUI() {
    }

    /**
     * Clears what the user entered on this page; subclasses override it.
     */
    public void clearData() {
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(getActivity(), activityClass));
    }

    public void startActivityType(Class<?> activityClass, String type) {
        Intent intent = new Intent(getActivity(), activityClass);
        // The same key as BaseActivity.startActivityType, read back by getStringType.
        intent.putExtra("ACTIVITY_TYPE", type);
        startActivity(intent);
    }

    /* EventBus handlers the subclasses override; a subclass registers itself when it needs them. */
    public void onEventMainThread(HttpRequestEvent event) {
    }

    public void onEventMainThread(GateWayEvent event) {
    }
}
