package com.fq.android.fangtai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base of the old screens. A subclass sets layoutId in onCreate (after super.onCreate,
 * which keeps the arguments in args); the default onCreateView inflates that layout and hands it
 * to initUI. A subclass may build its view itself and call initUI.
 */
public abstract class BaseFragment extends Fragment {
    protected int layoutId;
    protected Bundle args;

    protected abstract void initUI(View view);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        initUI(view);
        return view;
    }
}
