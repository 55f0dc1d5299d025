/*
 * List adapter for works, each row showing a photo, the author's avatar and name, a like count and
 * a like button. The owner supplies the works and the current client id through setMInfoList,
 * which copies them into the adapter's own list. getView binds each row and wires the like button
 * to praiseAction, which sends the like through UpdateMarkLogic. On success praiseAction updates
 * both the row's views and the stored SimpleWork, so a recycled row shows the same state. Rows
 * themselves are not clickable.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.AllWorkActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.android.fangtai.widgets.ImageView;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.android.fangtai.widgets.RoundImageView;
import com.fq.fangtai.entity.SimpleWork;
import com.fq.fangtai.logic.UpdateMarkLogic;

import java.util.ArrayList;

public class AllWorkAdapter extends BaseAdapter {
	private static final String TAG = AllWorkAdapter.class.getSimpleName();

	private Context mContext;
	private ArrayList<SimpleWork> mInfoList;
	/**
	 * Client id sent with each like request; it is set only through setMInfoList and is 0 until
	 * then.
	 */
	private int mClientId;
	/**
	 * Replaced on every like, so only the latest request is referenced.
	 */
	private UpdateMarkLogic mUpdateMarkLogic;

	 /**
	  * Copies the caller's items instead of keeping their list, so later changes to that list do
	  * not reach the adapter.
	  */
	 public void setMInfoList(ArrayList<SimpleWork> mInfoList, int mClientId) {
		 this.mInfoList.clear();
		 this.mInfoList.addAll(mInfoList);
		 this.mClientId = mClientId;
		 notifyDataSetChanged();
		}

	public AllWorkAdapter(Context context) {
		this.mContext = context;
		this.mInfoList = new ArrayList<SimpleWork>();
	}

	@Override
	public int getCount() {
		return mInfoList !=null ? mInfoList.size() :0;
	}

	@Override
	public Object getItem(int position) {
		return mInfoList == null ? null : mInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Message codes 0 and 1 both hide the waiting dialog; the cast requires the adapter's context
	 * to be an AllWorkActivity.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				((AllWorkActivity) mContext).hideWatingDialog();
			} else if (msg.what == 1) {
				((AllWorkActivity) mContext).hideWatingDialog();
			}
		}

	};

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;

		// A recycled view whose tag is not a ViewHolder is handled as if there were no view to
		// reuse, and a new row is inflated.
		if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_all_work_layout, null);

			vHolder = new ViewHolder();
			vHolder.itemImgMenu = (ImageView) convertView
					.findViewById(R.id.img_item_allwork_pic);
			vHolder.itemImgHead = (RoundImageView) convertView
					.findViewById(R.id.img_item_allwork_head);

			vHolder.itemTxtName = (TextView) convertView
					.findViewById(R.id.tv_item_allwork_person_name);

			vHolder.itemTxtDes = (TextView) convertView
					.findViewById(R.id.tv_item_allwork_person_descripe);

			vHolder.itemImgpraise = (android.widget.ImageView) convertView
					.findViewById(R.id.img_item_allwork_praise);

			vHolder.itemTxtpraiseNum = (TextView) convertView
					.findViewById(R.id.tv_item_allwork_praise_num);

			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		
		final ViewHolder holder = vHolder;
		((Activity) mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ImageManager imgManager = ImageManager.getInstance();
				imgManager.displayImage(holder.itemImgMenu, ((SimpleWork) getItem(position))
						.getEhPhotoUrl(), R.drawable.default1);
				imgManager.displayImage(holder.itemImgHead, ((SimpleWork) getItem(position))
						.getEcPhotoUrl(), R.drawable.default_head);
				holder.itemTxtName.setText(mInfoList.get(position)
						.getUserName());
				holder.itemTxtpraiseNum.setText(mInfoList.get(position)
						.getMark());
			}
		});
		
		// An isSelect of "1" means the work is already liked: the filled icon is shown and the
		// button is disabled. Any other value shows the empty icon and enables the button.
		if (mInfoList.get(position).getIsSelect().equals("1")) {
			vHolder.itemImgpraise.setImageResource(R.drawable.icon_works_like);
			vHolder.itemImgpraise.setEnabled(false);
		} else {
			vHolder.itemImgpraise.setImageResource(R.drawable.icon_works_nolike);
			vHolder.itemImgpraise.setEnabled(true);
		}
		
		vHolder.itemImgpraise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The count is parsed at click time, so the mark must be an integer string; on
				// success "7" is shown as 8.
				int num = Integer.parseInt(mInfoList.get(position).getMark());
				praiseAction(mInfoList.get(position).getId(), mClientId,
						holder.itemImgpraise, holder.itemTxtpraiseNum, num);
			}
		});

		return convertView;
	}

	class ViewHolder {
		public ImageView itemImgMenu;
		/**
		 * 点赞按钮
		 */
		public android.widget.ImageView itemImgpraise;
		/**
		 * 点赞数
		 */
		public TextView itemTxtpraiseNum;
		/**
		 * 用户名
		 */
		public TextView itemTxtName;
		/**
		 * 作品描述
		 */
		public TextView itemTxtDes;
		/**
		 * 用户头像
		 */
		public RoundImageView itemImgHead;

	}

	@Override
	public boolean isEnabled(int position) {
		// Returning false makes rows non-selectable; only the like button inside each row reacts.
		return false;
	}

	/**
	 * 用户点赞操作
	 */
	private void praiseAction(final int id, int effectiveClientId,
			final android.widget.ImageView imgView,
			final TextView praiseNum, final int num) {

		// Dismissed in both callbacks below.
		final CustomProgressDialog progressDialog = new CustomProgressDialog(
				mContext);

		// Built with the work id and client id; view changes from its callbacks are posted through
		// runOnUiThread.
		mUpdateMarkLogic = new UpdateMarkLogic(
				new UpdateMarkLogic.UpdateMarkInterface() {

					@Override
					public void onError(int code, String error) {
						progressDialog.dismiss();
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								new LittleTextDialog(mContext)
										.setMessage("点赞失败");
							}
						});
					}

					@Override
					public void onUpdateMarkData(final Boolean f) {
						progressDialog.dismiss();
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A false result leaves the row unchanged and shows no message.
								if (f) {// 点赞成功
									imgView.setImageResource(R.drawable.icon_works_like);
									praiseNum.setText(String.valueOf(num + 1));
									imgView.setEnabled(false);
									// The model is updated as well as the views, so a rebound row
									// keeps the liked state; the loop stops at the first work with
									// a matching id.
									for (SimpleWork work : mInfoList) {
										if (work.getId() == id) {
											work.setMark(String.valueOf(num + 1));
											work.setIsSelect("1");
											break;
										}
									}
									System.out.println("praise sucess");
								}
							}
						});
					}
				}, id, effectiveClientId);
	}

}
