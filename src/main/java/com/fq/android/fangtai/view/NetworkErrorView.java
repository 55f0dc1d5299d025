/*
 * A FrameLayout that inflates the network-error layout into itself from each constructor and keeps
 * a reference to its refresh text. The host supplies the refresh action through
 * setRefreshClickListener, while the error view itself consumes taps on its own area.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class NetworkErrorView extends FrameLayout{

    public NetworkErrorView(@NonNull Context context) {
        super(context);
        init();
    }

    public NetworkErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NetworkErrorView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    /**
     * Set by init, so it is non-null once any constructor has run; setRefreshClickListener depends
     * on this.
     */
    private TextView networdRefresh;
    private void init() {
        // With attachToRoot true, the layout is added as a child of this view and the call returns
        // this view, so the lookup that follows searches the inflated children.
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.view_network_error, this, true);
        networdRefresh = (TextView) errorView.findViewById(R.id.network_error_refresh);

        // 拦截点击，避免穿透到下层视图
        errorView.setOnClickListener(new OnClickListener() {
            // Setting a listener makes the view clickable, so this handler still consumes the tap
            // even though it only runs the tracing hooks.
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * Replaces any earlier refresh listener; passing null removes it.
     */
    public void setRefreshClickListener(OnClickListener refreshClickListener){
        networdRefresh.setOnClickListener(refreshClickListener);
    }

}
