/*
 * Lists experience stores fetched from the server in a ListView and opens ExperienceDetailActivity
 * for the tapped store. init binds the views, creates the adapter and starts the request. When the
 * full list returns, it is stored in mList, and the adapter and click listener are attached on the
 * UI thread. The tapped store's id goes through the static ExperienceDetailActivity.mId field,
 * which is set before the detail activity starts.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.ExperienceStore;
import com.fq.fangtai.logic.ExperienceStoreLogic;

import java.util.ArrayList;

public class MoreExperience extends AnimateActity {
	private ImageView mBack;
	private ListView mListView;
	private ExperienceAdapter mAdapter;

	private ArrayList<ExperienceStore> mList;
	/**
	 * Holds the store for the row currently being bound in getView.
	 */
	private ExperienceStore mExperienceStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_exprience);
		init();
	}

	
	public void init() {
		mBack = (ImageView) findViewById(R.id.img_ex_topbar_back);
		mListView = (ListView) findViewById(R.id.ex_listview);
		mAdapter = new ExperienceAdapter();
		// The adapter is created here but attached to the list only after data arrives.
		getDataFromServer();
		
		mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void getDataFromServer() {
		final CustomProgressDialog progressDialog = new CustomProgressDialog(
				this);
		// Only the all-stores callbacks and onError act; the top-store callbacks are left empty.
		new ExperienceStoreLogic(new ExperienceStoreLogic.ExperienceStoreLogicInterface() {

			@Override
			public void onExperienceStoreAllReturn(
					ArrayList<ExperienceStore> List) {
				// mList is replaced before the adapter is attached, so the first getCount already
				// sees the returned stores.
				mList = List;
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mListView.setAdapter(mAdapter);
						mListView
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> arg0, View view,
											int position, long arg3) {
										// The detail screen reads the id from this static field,
										// so it must be set before startActivity.
										ExperienceDetailActivity.mId=mList.get(position).getId();
										startActivity(new Intent(MoreExperience.this,ExperienceDetailActivity.class));
									}
								});
					}
				});
			}

			@Override
			public void onError(int errCode, String errorMsg) {
				progressDialog.dismiss();
				LittleTextDialog mDialog = new LittleTextDialog(
						MoreExperience.this);
				mDialog.setMessage(errorMsg);
			}

			@Override
			public void onExperienceStoreAllError(int errCode, String errorMsg) {
				LittleTextDialog mDialog = new LittleTextDialog(
						MoreExperience.this);
				mDialog.setMessage(errorMsg);

			}

			@Override
			public void onExperienceStoreTopReturn(ExperienceStore mStore) {

			}

			@Override
			public void onExperienceStoreTopError(int errCode, String errorMsg) {

			}
		}, "", 2);
	}

	class ExperienceAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Zero rows while mList is still null, that is, before the response arrives.
			return mList != null ? mList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			ViewHolder vHolder = null;
			// A recycled row is reused only if it carries a ViewHolder tag; otherwise a fresh row
			// is inflated and its child views are cached in a new holder.
			if (convertView != null && convertView.getTag() instanceof ViewHolder) {
				vHolder = (ViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(MoreExperience.this).inflate(R.layout.item_more_ex, null);
				vHolder = new ViewHolder();
				vHolder.mImage = (ImageView) convertView.findViewById(R.id.image);
				vHolder.mCityName = (TextView) convertView.findViewById(R.id.city_name);
				vHolder.mDetail = (TextView) convertView.findViewById(R.id.detail);
				convertView.setTag(vHolder);
			}

			// The shared field is overwritten for each row; the image load below reads it.
			mExperienceStore = mList.get(position);
			final ViewHolder holder = vHolder;

			// getView runs on the UI thread, so runOnUiThread executes this at once, and the image
			// load reads the store that was just assigned for this row.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ImageManager.getInstance().displayImage(
							holder.mImage,
							mExperienceStore.getPhotoUrl(),
							R.drawable.default1);
				}
			});
			vHolder.mCityName.setText(mExperienceStore.getCity());
			vHolder.mDetail.setText(mExperienceStore.getName());
			return convertView;
		}
	}

	class ViewHolder {
		public ImageView mImage;
		public TextView mDetail;
		public TextView mCityName;
	}

}
