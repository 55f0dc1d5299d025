/*
 * Clears the shared day record and shows it, then asks the cloud for today's record, stores the
 * reply in UsageStaticticSVImpl and shows it again. show() reads the record back through the
 * service UseLogFactory creates, so the screen holds what was last stored there. The maintenance
 * line always links to the after-sale page and closes this screen.
 */
package com.fq.android.fangtai.ui.device.waterheater.activity;

import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.waterheater.bean.UsageStaticticBean;
import com.fq.android.fangtai.ui.device.waterheater.factory.UseLogFactory;
import com.fq.android.fangtai.ui.device.waterheater.service_impl.UsageStaticticSVImpl;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The water heater's usage log for today: burnings, the usual temperature, the burning time, and
 * a maintenance hint whose link opens the after-sale service page (MaintainClickListener). The day's
 * record comes from the cloud's heater record (type "day") and is kept in UsageStaticticSVImpl.
 */
public class UseLogActivity extends BaseDeviceActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_heater_use_log;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TitleBar) findViewById(R.id.use_log_titlebar)).getCenterText().setText(R.string.heater_use_log);
        UsageStaticticSVImpl.getInstance().setDayBean(new UsageStaticticBean(0, 0, 0L, false)); // none of an earlier heater's
        // Fills the views with the zeroed record at once, so they read 0 and the no-maintenance
        // text until the cloud answers.
        show();
        CoreHttpApi.getWaterHeater("day", String.valueOf(getFotileDevice().xDevice.getDeviceId()), new FotileRequestCallBack() {
            @Override
            public void onResponse(int errorNo, String strMsg) {
                super.onResponse(errorNo, strMsg);
                UsageStaticticBean day = GsonImplHelp.get().toObject(strMsg, UsageStaticticBean.class);
                day.setDurationTime(day.getDurationTime());
                // Stores the reply where show() reads it; show() does not take the record as a
                // parameter.
                UsageStaticticSVImpl.getInstance().setDayBean(day);
                show();
            }
        });
    }

    private void show() {
        UsageStaticticBean day = UseLogFactory.createUsageStaticticSV().getDayUsageStatictic();
        ((TextView) findViewById(R.id.use_log_burning_num)).setText(String.valueOf(day.getTotalBurningNum()));
        ((TextView) findViewById(R.id.use_log_common_temp)).setText(String.valueOf(day.getCommonUseTemp()));
        ((TextView) findViewById(R.id.use_log_duration)).setText(getString(R.string.heater_duration,
                day.getDurationHoursStr(), day.getDurationMinutesStr()));
        TextView maintain = (TextView) findViewById(R.id.use_log_maintain);
        // Only the text depends on isNeedMaintain; the click listener below is set in both cases.
        maintain.setText(day.isNeedMaintain() ? R.string.heater_need_maintain : R.string.heater_no_maintain);
        // Each call to show() sets a new listener, which replaces the one set by the earlier call.
        maintain.setOnClickListener(new MaintainClickListener(this));
    }

    /**
     * Static, so the listener keeps only the explicit activity reference it is given and no hidden
     * outer instance.
     */
    @NBSInstrumented
    private static final class MaintainClickListener implements View.OnClickListener {
        final UseLogActivity activity;

        MaintainClickListener(UseLogActivity activity) {
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(
            View view
        ) {
            // The enter and exit calls bracket the whole click for tracing, so any work added here
            // belongs between them.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this,view);
            WebViewActivityHelper.startWebViewActivity(activity,Constants.getCoreUrls().AfterSsaleService_Url(),"至诚服务","方太至诚服务",null);
            // Finishing takes the log off the back stack, so leaving the service page returns to
            // the screen that opened the log.
            activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
