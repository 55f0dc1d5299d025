/*
 * One page of a four-page welcome sequence shown by the splash screen. The page index chooses the
 * background, the topic and indicator images and which buttons appear, and both buttons ask the
 * host SplashActivity to start the main activity. The two-argument constructor saves the index in
 * the arguments, and onCreateView reads it back before building the page, so a fragment re-created
 * through the empty constructor shows the same page.
 */
package com.fq.android.fangtai.view.frgmt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.splash.SplashActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * @函数说明 欢迎页
 */

@Instrumented
public class WelcomeFragment extends Fragment {
    private View view;
    @ViewInject(R.id.welcome_iv)
    private ImageView imageView;
    @ViewInject(R.id.welcome_topic_cn)
    private ImageView welcome_topic_cn;
    @ViewInject(R.id.welcome_topic_en)
    private ImageView welcome_topic_en;
    @ViewInject(R.id.welcome_title)
    private ImageView welcome_title;
    @ViewInject(R.id.welcome_topic_indactor)
    private ImageView welcome_topic_indactor;
    @ViewInject(R.id.welcome_enter)
    private TextView welcome_enter;
    @ViewInject(R.id.welcome_jump)
    private TextView welcome_jump;
    /**
     * Selects which of the four pages (0 to 3) is shown. Any other value leaves the layout's
     * defaults. It is also kept in the arguments, which a fragment rebuilt by the framework gets
     * back.
     */
    private int position;
    /**
     * Set only through the two-argument constructor, so null in a fragment rebuilt by the
     * framework; the buttons go to the host activity instead.
     */
    private SplashActivity welcomeActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ViewUtils.inject binds both the @ViewInject fields and the @OnClick handler, so it runs
        // before init() touches the views.
        view = inflater.inflate(R.layout.fragment_welcome, null);
        ViewUtils.inject(this, view);
        // The arguments win over the field; after the two-argument constructor both hold the same
        // value.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        init();
        return view;
    }

    /**
     * The lint suppression allows a fragment with a non-default constructor.
     */
    @SuppressLint("ValidFragment")
    public WelcomeFragment(int position, SplashActivity welcomeActivity) {
        this.position = position;
        this.welcomeActivity = welcomeActivity;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    /**
     * Needed by the framework to re-create the fragment. It leaves all fields at their defaults;
     * onCreateView reads the position back from the arguments.
     */
    public WelcomeFragment() {

    }

    private void init() {
        // Pages 0 to 2 hide the enter button but keep its space, since INVISIBLE does not collapse
        // it, and show the skip link. Page 3 shows both and empties the skip link's text.
        switch (position) {
            case 0:
                imageView.setBackgroundResource(R.drawable.bg_welcom_1);
                welcome_topic_cn.setImageResource(R.drawable.icon_welcome_topic_cn_fst);
                welcome_topic_en.setImageResource(R.drawable.icon_welcome_topic_en_fst);
                welcome_topic_indactor.setImageResource(R.drawable.icon_welcome_indicator_fst);
                welcome_enter.setVisibility(View.INVISIBLE);
                welcome_jump.setVisibility(View.VISIBLE);
                break;
            case 1:
                imageView.setBackgroundResource(R.drawable.bg_welcom_2);
                welcome_topic_cn.setImageResource(R.drawable.icon_welcome_topic_cn_sec);
                welcome_topic_en.setImageResource(R.drawable.icon_welcome_topic_en_sec);
                welcome_topic_indactor.setImageResource(R.drawable.icon_welcome_indicator_sec);
                welcome_enter.setVisibility(View.INVISIBLE);
                welcome_jump.setVisibility(View.VISIBLE);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.bg_welcom_3);
                welcome_topic_cn.setImageResource(R.drawable.icon_welcome_topic_cn_thd);
                welcome_topic_en.setImageResource(R.drawable.icon_welcome_topic_en_thd);
                welcome_topic_indactor.setImageResource(R.drawable.icon_welcome_indicator_thd);
                welcome_enter.setVisibility(View.INVISIBLE);
                welcome_jump.setVisibility(View.VISIBLE);
                break;
            case 3:
                imageView.setBackgroundResource(R.drawable.bg_welcom_4);
                welcome_topic_cn.setImageResource(R.drawable.icon_welcome_topic_cn_4th);
                welcome_topic_en.setImageResource(R.drawable.icon_welcome_topic_en_4th);
                welcome_topic_indactor.setImageResource(R.drawable.icon_welcome_indicator_4th);
                welcome_enter.setVisibility(View.VISIBLE);
                welcome_jump.setVisibility(View.VISIBLE);
                welcome_jump.setText("");
                break;
        }

    }

    /**
     * Skip and enter do the same thing. The host activity must be a SplashActivity, or the cast
     * throws ClassCastException.
     */
    @OnClick({R.id.welcome_jump, R.id.welcome_enter})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.welcome_jump:
            case R.id.welcome_enter:
                ((SplashActivity) getActivity()).startMainActivity();
                break;
        }
    }

    /**
     * This override and the three after it pass each lifecycle change to the superclass and then
     * to VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
