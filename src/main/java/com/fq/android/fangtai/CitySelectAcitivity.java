/*
 * Shows a searchable list of cities fetched from the server and hands the chosen one to
 * PushActivity. init reads the located city from HomeCenterView.mLocaledCity, shows its name and
 * requests the list with an empty query. Every edit in the search box repeats the request with the
 * trimmed text and clears the selection. Results replace mCityList on the UI thread, and
 * currentPosition decides which row the adapter draws red with its check image. Tapping the
 * current-city label or a row writes a city into the static PushActivity.mCurrentCity and starts
 * PushActivity with pushStyle as an extra.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.homemenu.HomeCenterView;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.City;
import com.fq.fangtai.entity.SearchCity;
import com.fq.fangtai.logic.SearchCityLogic;

import java.util.ArrayList;

/**
 * 区域选择
 *
 */
public class CitySelectAcitivity extends BaseActivity implements TextWatcher{
	/**
	 * Static, so the value set before this screen opens is shared by every instance and forwarded
	 * as the "pushStyle" extra on both paths to PushActivity.
	 */
	public static int pushStyle;
	private City mCurrentCity;//当前城市
	private SearchCity mSearchCity;//搜索得到的城市
	private TextView mCurrentCitytv;//当前城市
	private EditText mSearch;//搜索框
	private ListView mListView;//城市列表
	private CitySelectAdapter mAdapter;//城市列表适配器 
	
	private ArrayList<SearchCity> mCityList =new ArrayList<SearchCity>(); 
	/**
	 * Index of the highlighted row in mCityList; -1 means none, and any index no row has also
	 * highlights nothing.
	 */
	private int currentPosition=-1;
	@Override
	public int getContentId() {
		return R.layout.activity_city_select_xml;
	}

	@Override
	public void init() {
		setTopLeftImgSrc(R.drawable.btn_back);
		mCurrentCity=HomeCenterView.mLocaledCity;
		mCurrentCitytv=(TextView) findViewById(R.id.current_city);
		mSearch=(EditText) findViewById(R.id.search_et);
		mSearch.addTextChangedListener(this);
		mListView=(ListView) findViewById(R.id.city_listview);
		String mCityName=HomeCenterView.mLocaledCity.getName();
		// The last character is dropped only when the character with code 24066 first occurs at
		// the last position. For example, a three-character name with it only at index 2 gives i =
		// 2 = length, so two characters remain. A blank name, or one where it is absent or appears
		// earlier, is shown unchanged.
		int i=mCityName.indexOf(24066); 
		int length=mCityName.length()-1;
			if(mCityName.trim().isEmpty()|| i<0|| i!=length){
			}else{
				mCityName=mCityName.substring(0,length);
			}
		mCurrentCitytv.setText(mCityName);
		mCurrentCitytv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent=new Intent();
				mIntent.setClass(CitySelectAcitivity.this, PushActivity.class);
				mIntent.putExtra("pushStyle", pushStyle);
				// PushActivity reads its city from this static field, so it is assigned before
				// startActivity.
				PushActivity.mCurrentCity=HomeCenterView.mLocaledCity.coyp();
				startActivity(mIntent);
			}
		});
		mAdapter=new CitySelectAdapter();
		// An empty name asks for the unfiltered list on first display.
		getCityFromServer("");
		
	}
	private void getCityFromServer(String name){
		new SearchCityLogic(new SearchCityLogic.SearchCityLogicInterface() {
			@Override
			public void onSearchCityListReturn(ArrayList<SearchCity> mList) {
				final ArrayList<SearchCity> mNewList=mList;
				// The result is applied through runOnUiThread because the list view and adapter
				// may only be changed on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mCityList.clear();
						// The adapter reads the mCityList field on every call, so pointing it at the new
						// list and notifying is enough for the next redraw.
						mCityList=mNewList;
						mAdapter.notifyDataSetChanged();
						// The adapter and the click listener are attached again on every result;
						// setAdapter also redraws the list from the new mCityList.
						mListView.setAdapter(mAdapter);
						mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View v, int position, long id) {
								// The tapped row is highlighted at once, and the position is
								// recorded so getView keeps the highlight when rows are recycled.
								v.findViewById(R.id.gou).setVisibility(View.VISIBLE);
								((TextView)v.findViewById(R.id.city_name)).setTextColor(Color.RED);
								currentPosition=position;
								Intent mIntent=new Intent();
								mAdapter.notifyDataSetChanged();
								mIntent.setClass(CitySelectAcitivity.this, PushActivity.class);
								mIntent.putExtra("pushStyle", pushStyle);
								// Writes into the existing PushActivity.mCurrentCity object, so
								// that field must already be non-null when a row is tapped.
								PushActivity.mCurrentCity.setId(mCityList.get(position).getId());
								PushActivity.mCurrentCity.setName(mCityList.get(position).getName());
								startActivity(mIntent);
							}
						});
					}
					
				});
			}
			@Override
			public void onError(int errCode, String errorMsg) {
				LittleTextDialog mDialog=new LittleTextDialog(CitySelectAcitivity.this);
				mDialog.setMessage(errorMsg);
			}

			@Override
			public void onSearchCityListError(int responces, String msg) {
				LittleTextDialog mDialog=new LittleTextDialog(CitySelectAcitivity.this);
				mDialog.setMessage(msg);
			}
		}, name);
	}
	class CitySelectAdapter extends BaseAdapter{
		public CitySelectAdapter(){}
		@Override
		public int getCount() {
			return mCityList.size();
		}

		@Override
		public Object getItem(int position) {
			return mCityList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				// A recycled row is reused as is; only a fresh one is inflated.
				convertView=LayoutInflater.from(CitySelectAcitivity.this).inflate(R.layout.item_city_select, null);
			}
			TextView mCityName=(TextView) convertView.findViewById(R.id.city_name);
			ImageView mImageView=(ImageView) convertView.findViewById(R.id.gou);
				mSearchCity=mCityList.get(position);
				mCityName.setText(mSearchCity.getName());
				// Both branches set colour and visibility, since a reused row may still carry the
				// highlight of another position.
				if(currentPosition==position){
					mCityName.setTextColor(Color.RED);
					mImageView.setVisibility(View.VISIBLE);
				}else{
					mCityName.setTextColor(Color.BLACK);
					mImageView.setVisibility(View.INVISIBLE);
				}	
			return convertView;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Each change starts a new search with the trimmed text; an entry of only spaces searches
		// with an empty name, the same query init sends.
		String mCityName=mSearch.getText().toString().trim();
		getCityFromServer(mCityName);
		currentPosition=-1;//取消所有选中城市
		// Redraws at once so the old highlight disappears before new results arrive.
		mAdapter.notifyDataSetChanged();
	}



}
