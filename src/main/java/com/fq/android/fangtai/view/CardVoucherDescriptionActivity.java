/*
 * Sets the layout, titles the top bar from a string resource and finishes when the top back button
 * is tapped. initData loads nothing.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * How consumer cards and gift vouchers are used: a fixed text with a back button.
 */
public class CardVoucherDescriptionActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_card_voucher_description;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.card_voucher_description_title);
        // Only a listener is set here; unlike BeforeCookClassesActActivity, the back button keeps
        // the visibility the layout gives it.
        findViewById(R.id.top_back_btn).setOnClickListener(BackClickListener.of(this));
    }

    @Override
    protected void initData() {
    }

    /**
     * Called only by BackClickListener; it finishes this activity.
     */
    void onBackClick(View view) {
        finish();
    }

    /**
     * Click listener that forwards to the activity's onBackClick, wrapped in both analytics
     * agents' click hooks.
     */
    @NBSInstrumented
    private static final class BackClickListener
            implements View.OnClickListener {
      private final CardVoucherDescriptionActivity activity;

      private BackClickListener(CardVoucherDescriptionActivity activity) {
        this.activity = activity;
      }

      private static View.OnClickListener create(CardVoucherDescriptionActivity activity) {
        return new BackClickListener(activity);
      }

      @Override
      @Instrumented
      public void onClick(View view) {
        // The enter and exit calls surround the forward, so the trace covers finish().
        NBSEventTraceEngine.onClickEventEnter(view, this);

            VdsAgent.onClick(this, view);
        activity.onBackClick(view);
        NBSEventTraceEngine.onClickEventExit();
      }

        public static View.OnClickListener of(CardVoucherDescriptionActivity activity) {
            return new BackClickListener(activity);
        }
    }
}
