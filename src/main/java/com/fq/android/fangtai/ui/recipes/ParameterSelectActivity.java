/*
 * Lets the user pick one recipe parameter from a horizontal list, then starts a smart recipe on
 * the current device and opens the matching smart recipe screen. initDeviceData builds beanList
 * from the recipe's params and preselects the first id, and item clicks change curParameter.
 * clickEnter calls playRecipe, which takes one of two paths by product id. One path is a
 * handshake: startStoveRecipe, then UserConfirmPlayRecipeEvent sends parameter data, then
 * StartSmartRecipeResponse opens the stove screen. The other is startLocalCook, followed by a
 * state change with nonzero workState that opens a screen for each product, with the waiting flags
 * gating each handler to its step.
 */
package com.fq.android.fangtai.ui.recipes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.data.recipes.Param;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.PlayLocalRecipesEvent;
import com.fq.android.fangtai.event.device.StartSmartRecipeResponse;
import com.fq.android.fangtai.event.device.UserConfirmPlayRecipeEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.manage.devicecode.CookerCode;
import com.fq.android.fangtai.manage.devicecode.MicroSteamCode;
import com.fq.android.fangtai.manage.devicecode.MicrowaveOvenCode;
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.manage.devicecode.SteamerCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesMicOvenActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesMicroSteamActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesOvenActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesSteamerActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesStovesActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.SelectModeAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ParameterSelectActivity extends BaseDeviceActivity {
	private static final String TAG = "ParameterSelectActivity";

	@Bind(value = R.id.parameter_select_title)
	TitleBar titleBar;
	@Bind(value = R.id.parameter_select_recyclerview)
	RecyclerView recyclerView;

	/**
	 * Param id of the selected option. It stays -1 until initDeviceData keeps a param, and
	 * playRecipe sends it to startLocalCook while the stove path uses it to look up data.
	 */
	private int curParameter = -1;
	private RecipesBean recipesBean;

	private List<ImageTextBean> beanList = new ArrayList<>();

	private SelectModeAdapter selectModeAdapter;
	/**
	 * Set by clickEnter and cleared when a state event shows nonzero workState; it gates the
	 * navigation in the BaseEvent handler.
	 */
	private boolean isClick = false;
	/**
	 * While set, the next state change with workState back at 0 calls playRecipe again.
	 */
	private boolean isClickCancel = false;
	private int mSelectedStove = -1; // 炉头选择，用于智能炉
	/**
	 * Set after stove parameter data is sent; StartSmartRecipeResponse is acted on only while this
	 * is true.
	 */
	private boolean mIsWaitingSendDataConfirm;
	/**
	 * Set by playRecipe on the stove path; UserConfirmPlayRecipeEvent acts only while this is true
	 * and clears it.
	 */
	private boolean mIsWaitingUserConfirm;
	/**
	 * Once playRecipe has taken the stove path, clickEnter skips its busy check.
	 */
	private boolean mTryStartAutoRecipe;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration lets EventBus deliver the onEventMainThread overloads below on the main
		// thread; onDestroy undoes it.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected int initContentView() {
		return R.layout.act_parameter_select;
	}

	@Override
	protected void initDeviceData() {
		super.initDeviceData();
		recipesBean = getIntent().getParcelableExtra("RECIPES_BEAN");
		// Stove index chosen earlier, -1 when the extra is absent; only the stove path passes it
		// on.
		mSelectedStove = getIntent().getIntExtra("EXTRA_DATA", -1);
		ImageTextBean bean;
		if (recipesBean.getParam() != null && recipesBean.getParam().size() != 0) {
			for (Param param : recipesBean.getParam()) {
				// The id is parsed as the option's key, so params without one are skipped and a
				// non-numeric id makes parseInt throw.
				if (param.getParam_id() == null) {
					continue;
				}
				bean = new ImageTextBean();
				bean.setText(param.getName());
				bean.setMsgInt(Integer.parseInt(param.getParam_id()));
				bean.setType(param.getType());
				// The autoexec value, when present, is the data later sent to the stove for this
				// option.
				if(param.getAutoexec()!=null){
					bean.setMsg(param.getAutoexec().getValue());
				}
				beanList.add(bean);
				// The first kept param becomes the default selection, e.g. ids 3 then 7 leave
				// curParameter at 3.
				if (curParameter == -1) {
					curParameter = bean.getMsgInt();
				}
			}
			// If every param lacked an id, the list is hidden just as when there are no params.
			if (beanList.size() == 0) {
				recyclerView.setVisibility(View.GONE);
			} else {
				recyclerView.setVisibility(View.VISIBLE);
			}
		} else {
			recyclerView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initView() {
		super.initView();
		titleBar.getCenterText().setText(getString(R.string.parameter_select));
		// The adapter is built from beanList and curParameter as they stand when this runs.
		initRecyclerView();
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	public View getView() {
		return titleBar;
	}

	@OnClick(value = {R.id.more_mode_enter})
	void clickEnter() {// 确认进入智能指令
		// The device counts as busy if it is playing, has a local recipe id, or reports nonzero
		// workState, and then only a notice is shown; after the stove path has started, this check
		// is skipped.
		if (!mTryStartAutoRecipe && (fotileDevice.deviceMsg.isPlaying || fotileDevice.deviceMsg.recipeLocalId != 0 || ((GeneralDeviceMsg) fotileDevice.deviceMsg).workState != 0)) {
			showWorkingDialog();
		} else {
			// Lets the next state event with nonzero workState open the smart recipe screen.
			isClick = true;
			showLoadingDelayHide(null, -1);
			playRecipe();
		}
	}

	private void initRecyclerView() {
		selectModeAdapter = new SelectModeAdapter(beanList, curParameter);
		selectModeAdapter.setWrap(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		recyclerView.setAdapter(selectModeAdapter);
		selectModeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// Stores the clicked option's param id, which is the value playRecipe later sends.
				curParameter = beanList.get(position).getMsgInt();
				selectModeAdapter.notifyDataSetChanged();
			}
		});
	}

	public void showWorkingDialog() {
		showDialogWithTips(getString(R.string.other_mode_had_start), getString(R.string.i_get_it), new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				hideTipsDialog();
			}
		});
	}

	public void sendCancel() {
		// Picks the code builder by device type and sends work state 2. Type 5 instead switches
		// both sides off, and other types send nothing.
		switch (fotileDevice.fDevice.getDeviceType()) {
			case 1:
				SteamerCode.getInstance(fotileDevice).setWorkState(2).send();
				break;
			case 2:
				OvenCode.getInstance(fotileDevice).setWorkState(2).send();
				break;
			case 3:
				MicrowaveOvenCode.getInstance(fotileDevice).setWorkState(2).send();
				break;
			case 5:
				CookerCode.getInstance(fotileDevice).setLeftSwitch(false, false, true).setRightSwitch(false, false, true).send();
				break;
			case 16:
				MicroSteamCode.getInstance(fotileDevice).setWorkState(2).send();
				break;
		}
	}

	@Override
	public void onEventMainThread(BaseEvent event) {
		super.onEventMainThread(event);
		isCurDeviceStateEvent(event);
		// Only events for this device's MAC are handled. The product id used on the
		// startStoveRecipe path is excluded because it completes through StartSmartRecipeResponse.
		if (event.getParameter().equals(fotileDevice.xDevice.getMacAddress())
				&& !fotileDevice.xDevice.getProductId().equals("1607d4b18f2104381607d4b18f212e01")) {
			if (event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE)) {
				// A nonzero workState after clickEnter is taken as the recipe having started. The
				// activity finishes whether or not a screen matches the product id.
				if (isClick && ((GeneralDeviceMsg) fotileDevice.deviceMsg).workState != 0) {
					hideWaitingDialog();
					isClick = false;
					Intent intent = null;
					// Each of these four product ids opens its own smart recipe activity; any
					// other id leaves intent null and only logs.
					switch (fotileDevice.xDevice.getProductId()) {
						case "1607d4b18ec304381607d4b18ec34c01":
							intent = new Intent(ParameterSelectActivity.this, SmartRecipesSteamerActivity.class);
							break;
						case "1607d6b18eb804381607d6b18eb81801":
							intent = new Intent(ParameterSelectActivity.this, SmartRecipesOvenActivity.class);
							break;
						case "1607d6b1450104381607d6b14501ec01":
							intent = new Intent(ParameterSelectActivity.this, SmartRecipesMicOvenActivity.class);
							break;
						case "1607d6b1450004381607d6b14500be01":
							intent = new Intent(ParameterSelectActivity.this, SmartRecipesMicroSteamActivity.class);
							break;
					}
					if (intent != null) {
						intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
						intent.putExtra("RECIPES_BEAN", recipesBean);
						intent.putExtra("RECIPES_ID", recipesBean.get_id());
						startActivity(intent);
					} else {
						Log.w(TAG, "known device:"+fotileDevice.xDevice.getMacAddress());
					}
					finish();
				} else if (isClickCancel && ((GeneralDeviceMsg) fotileDevice.deviceMsg).workState == 0) {
					isClickCancel = false;
					playRecipe();
				}
			}
		}
	}

	public void onEventMainThread(StartSmartRecipeResponse event) {
		super.onEventMainThread(event);
		Log.d(TAG, "onStoveStartPlayEvent() called with: " + "event = [" + event + "]");
		// Accepted only for this device and recipe, and only after the stove data was sent, so
		// stray or repeated responses are ignored.
		if (event.deviceMac.equals(fotileDevice.xDevice.getMacAddress())
				&& event.recipesId.equals(recipesBean.get_id())
				&& mIsWaitingSendDataConfirm) {
			mIsWaitingSendDataConfirm = false;
			Log.d(TAG, "mIsWaitingSendDataConfirm: " + mIsWaitingSendDataConfirm + " + " + event);
			Intent intent = null;
			hideWaitingDialog();
			// Only the product id that playRecipe sends down the stove path has a screen here.
			switch (fotileDevice.xDevice.getProductId()) {
				case "1607d4b18f2104381607d4b18f212e01":
					intent = new Intent(ParameterSelectActivity.this, SmartRecipesStovesActivity.class);
					break;
			}
			if (intent != null) {
				intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
				intent.putExtra("EXTRA_SELECTED_STOVE", mSelectedStove);
				intent.putExtra("RECIPES_BEAN", recipesBean);
				intent.putExtra("RECIPES_ID", recipesBean.get_id());
				startActivity(intent);
			} else {
				Log.w(TAG, "known device:"+fotileDevice.xDevice.getMacAddress());
			}
			finish();
		}
	}

	public void onEventMainThread(UserConfirmPlayRecipeEvent event) {
		super.onEventMainThread(event);
		// Second step of the stove handshake; clearing the flag makes it run once per playRecipe
		// call.
		if (event.deviceMac.equals(fotileDevice.xDevice.getMacAddress())
				&& event.recipesId.equals(recipesBean.get_id())
				&& mIsWaitingUserConfirm
				&& fotileDevice.xDevice.getProductId().equals("1607d4b18f2104381607d4b18f212e01")) {
			mIsWaitingUserConfirm = false;
			Log.d(TAG, "mIsWaitingUserConfirm: " + mIsWaitingUserConfirm + " + " + event);
			// 给灶发送参数
			String param = "";
			// Looks up the selected option's autoexec value by param id; that string is converted
			// to bytes and sent with the recipe id.
			for (ImageTextBean imageTextBean : beanList) {
				if (curParameter == imageTextBean.getMsgInt()) {
					param = imageTextBean.getMsg();
				}
			}
			CmdManage.sendStoveRecipeData(fotileDevice, recipesBean.get_id(), CmdCode.stringToBytes(param));
			// Arms the StartSmartRecipeResponse handler for the last step.
			mIsWaitingSendDataConfirm = true;
		}
	}

	public void onEventMainThread(PlayLocalRecipesEvent event) {
		super.onEventMainThread(event);
		// The event parameter is cast to FotileDevice, and only events for this device are shown.
		if (((FotileDevice) event.getParameter()).xDevice.getMacAddress().equals(fotileDevice.xDevice.getMacAddress())) {
			// Status 0 is left alone. Statuses 1 to 5 each pick an error string, and any other
			// nonzero status shows the general error with no specific hint.
			if (event.status != 0) {
				hideWaitingDialog();
				String hint = "";
				switch (event.status) {
					case 1:
						hint = getString(R.string.play_local_recipe_error_0x01);
						break;
					case 2:
						hint = getString(R.string.play_local_recipe_error_0x02);
						break;
					case 3:
						hint = getString(R.string.play_local_recipe_error_0x03);
						break;
					case 4:
						hint = getString(R.string.play_local_recipe_error_0x04);
						break;
					case 5:
						hint = getString(R.string.play_local_recipe_error_0x05);
						break;
				}
				showErrorDialog(getString(R.string.start_smart_recipe_error) + "(" + hint + ")");
			}
		}
	}

	private void playRecipe(){
		// Both paths first send a push with the recipe name.
		CmdManage.sendRecipePush(fotileDevice, recipesBean.getName(), getString(R.string.start_recipe_play));
		// Stove path: shows a lasting waiting prompt and arms the confirm handler before asking
		// the device to start.
		if (fotileDevice.xDevice.getProductId().equals("1607d4b18f2104381607d4b18f212e01")) {
			showLoading(getString(R.string.stove_selector_confirm_device_state)); // 提示用户检查炉头
			getWaitingDialog().setWaitingTextBackground(R.mipmap.prompt_word);
			mIsWaitingUserConfirm = true;
			mTryStartAutoRecipe = true;
			CmdManage.startStoveRecipe(fotileDevice, recipesBean.get_id(), mSelectedStove);
		} else {
			// Other devices: the loading hides after 15000 ms if no state change arrives. The
			// selected param id goes as a decimal string, e.g. 3 becomes "3".
			showLoadingDelayHide("", 15000);
			CmdManage.startLocalCook(fotileDevice, recipesBean.get_id(), recipesBean.getLocal_id(), curParameter + "");
		}
	}
}
