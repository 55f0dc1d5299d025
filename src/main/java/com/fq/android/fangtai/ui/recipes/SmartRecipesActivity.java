/*
 * Shows a screen for choosing between two recipe types for one device, identified by a MAC address
 * passed in the intent. initDeviceData reads the MAC, resolves the device and registers for bus
 * events. initView needs that to have run first: a null device closes the screen. Each type click
 * marks its text selected and opens DeviceRecipesSortsActivity, forwarding the MAC. Device-state
 * events call updateUI until onDestroy unregisters the activity.
 */
package com.fq.android.fangtai.ui.recipes;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

public class SmartRecipesActivity extends BaseModeActivity {

	@Bind(R.id.smartrecipes_titlebar)
	TitleBar titleBar;

	@Bind(R.id.recipes_type_simple)
	TextView simpleType;

	@Bind(R.id.recipes_type_fool)
	TextView foolType;

	/**
	 * Stays null when no known device matches deviceMac. initView then finishes the activity.
	 */
	FotileDevice fotileDevice;

	/**
	 * Taken unchanged from the "DEVICE_MAC" extra and passed on unchanged to both recipe screens.
	 */
	private String deviceMac;

	@Override
	protected int initContentView() {
		return R.layout.view_smartrecipes;
	}

	@Override
	protected void initDeviceData() {
		super.initDeviceData();
		// Paired with the unregister in onDestroy. Without it the bus would keep delivering events
		// to, and holding, a destroyed activity.
		EventBus.getDefault().register(this);
		deviceMac = getIntent().getStringExtra("DEVICE_MAC");
		fotileDevice = FotileDevices.getInstance().getByMac(deviceMac);
	}

	@Override
	protected void initView() {
		if(fotileDevice == null){
			finish();
		}else{

		titleBar.getCenterText().setText(getString(R.string.smart_recipes));

		updateUI();

		titleBar.getRightItem().setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				// The enter and exit calls bracket the handler body, so any code added inside the
				// switch stays within the traced click.
				NBSEventTraceEngine.onClickEventEnter(v, this);
				VdsAgent.onClick(this, v);
				// No product-specific action is taken for the right title item.
				switch (fotileDevice.xDevice.getProductId()) {
				default:
					break;
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		}
	}

	@Override
	protected void initData() {
		super.initData();

	}

	@Override
	public View getView() {
		return titleBar;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@OnClick(R.id.recipes_type_simple)
	void clickSimple() {
		// Selecting one text and clearing the other keeps exactly one type highlighted. clickFool
		// does the reverse.
		simpleType.setSelected(true);
		foolType.setSelected(false);
		Intent intent = new Intent(SmartRecipesActivity.this,
				DeviceRecipesSortsActivity.class);
		intent.putExtra("ACTIVITY_TAG", getString(R.string.simple_recipes));
		intent.putExtra("DEVICE_MAC", deviceMac);
		// ACTIVITY_TAG carries the localized title string, while ACTIVITY_TYPE is this fixed
		// literal that does not change with the locale.
		intent.putExtra("ACTIVITY_TYPE", "烤箱-简易菜谱");
		startActivity(intent);

	}

	@OnClick(R.id.recipes_type_fool)
	void clickFool() {
		simpleType.setSelected(false);
		foolType.setSelected(true);
		Intent intent = new Intent(SmartRecipesActivity.this,
				DeviceRecipesSortsActivity.class);
		intent.putExtra("ACTIVITY_TAG", getString(R.string.fool_recipes));
		intent.putExtra("DEVICE_MAC", deviceMac);
		intent.putExtra("ACTIVITY_TYPE", "烤箱-傻瓜菜谱");
		startActivity(intent);
	}

	@Override
	protected void sendModeData() {

	}

	public void updateUI() {

	}

	@Override
	public void onEventMainThread(BaseEvent event) {
		super.onEventMainThread(event);
		// Only events accepted by the inherited device-state check trigger a refresh. Others stop
		// after the superclass handling.
		if (isCurDeviceStateEvent(event)) {
			updateUI();
		}
	}
}
