/*
 * Lists delivery addresses and returns the tapped one to the calling activity. The title bar's
 * right button opens MyAddressManagerActivity. init starts a load through GetOnLineCourseLogic,
 * and its callbacks reach the UI thread through mHandler. On success, the handler builds a
 * one-item list from fixed sample values, stores it in mAddressList and hands it to the adapter. A
 * tap sends that item back under ADDRESS_INFO and finishes.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.fq.android.fangtai.adapter.AddressChoiceAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.fangtai.entity.MyAddress;
import com.fq.fangtai.entity.OnLineCourse;
import com.fq.fangtai.logic.GetOnLineCourseLogic;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressChoiceActivity extends BaseFragmentActivity{
	private MyListView mListView;
	private ArrayList<MyAddress> mAddressList=null;
	private AddressChoiceAdapter mAddressAdapter;
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
				int errCode=msg.arg1;
				String errorMsg=(String) msg.obj;
				System.out.println("errCode--"+errCode+"errorMsg--"+errorMsg);
			}else if(msg.what==1){
				// The received OnLineCourse list is not read. The displayed entry is built here
				// from literal values.
				MyAddress item=new MyAddress();
				item.setName("王小明");
				item.setPhone("13800000000");
				item.setAddress("示例市示例路1号");
				item.setIsSelect(0);
				ArrayList<MyAddress> tempList=new ArrayList<MyAddress>();
				tempList.add(item);
				// mAddressList and the adapter get the same list, so a click position also indexes
				// mAddressList.
				mAddressList=tempList;
				mAddressAdapter.addList(mAddressList);
			}

		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_choice);
		init();
		initListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void init() {
		CommonTitleBarFragment f = FragmentCreator
				.newCommonTitleBar(R.string.address_choice_title,R.drawable.common_back_black_gray_btn, R.string.address_choice_right_title);
		addFragment(R.id.address_choice_title_layout, f, false);
		f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}

			@Override
			public void onRightButtonClick() {
				Intent intent= new Intent(AddressChoiceActivity.this, MyAddressManagerActivity.class);
	  			startActivity(intent);
			}
		});
		mListView=(MyListView) findViewById(R.id.lv_my_address_choice);
		mAddressList=new ArrayList<MyAddress>();
		mAddressAdapter=new AddressChoiceAdapter(this);
		mListView.setAdapter(mAddressAdapter);
		// Loading starts here after the adapter is attached, so the callback always finds
		// mAddressAdapter set.
		getMyAddress(1);
	}
	@Override
	protected void initListener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				if(mAddressList!=null){
				CheckBox itemCheck=(CheckBox) view.findViewById(R.id.cb_item_address_choice_chekbox);
				Intent intent=new Intent();
				// The cast assumes MyAddress implements Serializable; otherwise it throws
				// ClassCastException.
				intent.putExtra("ADDRESS_INFO", (Serializable) mAddressList.get(position));
				// setResult runs before finishWithAnimation, so the caller receives RESULT_OK with
				// the chosen address.
				setResult(RESULT_OK, intent);
				itemCheck.setVisibility(View.VISIBLE);
				itemCheck.setChecked(true);
				finishWithAnimation();
				}
			}
		});
	}
	/**获得地址列表
	 * @param page
	 */
	public void getMyAddress(int page){
		// page goes to the logic object as given. Results reach mHandler as code 0 for an error
		// and code 1 for a list.
		new GetOnLineCourseLogic(new GetOnLineCourseLogic.OnLineCourseInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void onOnLineCourse(ArrayList<OnLineCourse> onList) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = onList;
				mHandler.sendMessage(message);
			}

		}, page);
	}
	
}
