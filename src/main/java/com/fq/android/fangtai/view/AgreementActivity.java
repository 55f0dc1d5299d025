/*
 * Shows the service agreement page. The layout supplies a title bar and a WebView. The title bar's
 * left button closes the screen, its centre text shows the agreement string, and the WebView loads
 * the fixed AGREEMENT_URL. The activity is subscribed to the default EventBus from onStart until
 * onStop.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class AgreementActivity extends BaseActivity{

    public static final String AGREEMENT_URL = "http://api.vendor.example/html/servicetext.html";
    @Bind(R.id.agreement_titleBar)
    TitleBarLeft agreementTitleBar;
    @Bind(R.id.agreement_context)
    WebView agreementContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration errors, such as registering an already registered subscriber, are printed
        // and swallowed so onStart still completes.
        try{
            EventBus.getDefault().register(this);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        init();
    }

    private void init(){
        agreementTitleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before closing the screen.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        agreementTitleBar.getCenterText().setText(getString(R.string.agreement));
        agreementContext.loadUrl(AGREEMENT_URL);
    }
}
