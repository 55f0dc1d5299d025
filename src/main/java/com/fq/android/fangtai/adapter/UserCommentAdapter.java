/*
 * Lists users, each row with a round avatar and a name. Tapping a row hands that user's
 * SimpleUserInfo back to the calling screen as an OK result and finishes the hosting activity. The
 * context must be an Activity, since it is used to inflate rows, set the result, finish and post
 * to the UI thread. Rows cache their views in a ViewHolder kept in the view's tag.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.RoundImageView;
import com.fq.fangtai.entity.SimpleUserInfo;
import com.fq.lib.callback.ICallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserCommentAdapter extends BaseAdapter {
	private static final String TAG = UserCommentAdapter.class.getSimpleName();
	private Context mContext = null;
	private List<SimpleUserInfo> itemList = new ArrayList<SimpleUserInfo>();
	private LayoutInflater mInflater = null;

	/**
	 * The caller's list is kept as given, not copied, so later changes to it show on the next
	 * redraw; a null list is accepted.
	 */
	public UserCommentAdapter(Context context,
			List<SimpleUserInfo> simpleUserInfolist) {
		this.itemList.clear();
		this.mContext = context;
		this.itemList = simpleUserInfolist;
		this.mInflater = LayoutInflater.from(context);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		// A null list shows as an empty view instead of throwing.
		return itemList != null ? itemList.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		// Returns null only for a null list; a position out of range still throws.
		return itemList == null ? null : itemList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// Only rows built here carry a ViewHolder tag; any other view is replaced with a new row
		// and a new holder.
		if (view != null && view.getTag() instanceof ViewHolder) {
			holder = (ViewHolder) view.getTag();
		} else {
			view = mInflater.inflate(R.layout.item_user_comment, null);
			holder = new ViewHolder();
			holder.itemLayout = (LinearLayout) view
					.findViewById(R.id.item_ll_user_comment);
			holder.itemImg = (RoundImageView) view
					.findViewById(R.id.item_user_comment_use_img);

			holder.itemName = (TextView) view
					.findViewById(R.id.item_user_comment_use_name);

			view.setTag(holder);
		}

		// The listener is set again on every bind so a recycled row returns the user it shows now.
		holder.itemLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent();
				// The element is cast to Serializable to travel in the Intent under
				// SIMPLE_USER_INFO, and the cast fails at tap time if the element is not
				// Serializable.
				it.putExtra("SIMPLE_USER_INFO", (Serializable) itemList.get(position));
				((Activity) mContext).setResult(Activity.RESULT_OK, it);
				((Activity) mContext).finish();
			}

		});

		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ImageManager.getInstance().displayImage(holder.itemImg,
						 itemList.get(position).getPhotoUrl(),
								R.drawable.default_head, new  ICallback() {
									
									@Override
									public void doCallback(Object msg) {
										if ((Boolean) msg) {
											
										} else {
											
										}
									}
								});
				// The name is set inside the runnable together with the avatar, which runs at once
				// when getView is already on the UI thread.
				holder.itemName.setText(itemList.get(position).getUserName());

			}
		});

		return view;
	}

	class ViewHolder {
		public LinearLayout itemLayout;
		public RoundImageView itemImg;
		public TextView itemName;
	}
}
