/*
 * Shows the users the logged-in user follows, each with avatar, name, follower count and a follow
 * button, and lets the button toggle following through CancelAttentLogic. A click sends the
 * logged-in user's id and the row's followed-user id. The callback posts a Message to mHandler,
 * which shows a toast on error. On success it updates that item's follow flag and count in mList
 * and redraws only the affected visible row through updateSingleRow. addList replaces the data
 * wholesale, and the context must be an Activity.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.MyAttent;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CancelAttentLogic;
import com.fq.lib.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class MyAttentAdapter extends BaseAdapter {

	private LinkedList<MyAttent> mList;
	private Context mContext;
	/**
	 * Id of the logged-in user, read once from the User singleton in the constructor and sent as
	 * the follower id on every toggle.
	 */
	private int clientId;
	
	public void addList(LinkedList<MyAttent> list) {
		mList.clear();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	public MyAttentAdapter(Context context) {
		mContext = context;
		mList = new LinkedList<MyAttent>();
		
		clientId=User.getInstance().getId();
		System.out.println("clientId--"+clientId);
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public MyAttent getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder vHolder = null;
		final ViewHolder holder;
		// Rows are reused only when their tag holds this adapter's ViewHolder; otherwise the
		// layout is inflated and its views are cached in the tag.
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_find_attent, null);
			vHolder = new ViewHolder();
			vHolder.mImgUser = (ImageView) convertView.findViewById(R.id.item_find_attent_user_head);
			vHolder.mTxtUserName = (TextView) convertView.findViewById(R.id.item_find_attent_user_name);//姓名
			vHolder.mTxtUserTag = (ImageView) convertView.findViewById(R.id.item_find_attent_user_symbol);//标志
			vHolder.mImgUserAtten = (ImageView) convertView.findViewById(R.id.item_find_attent_user_img);//粉丝标志
			vHolder.mTxtUserNum = (TextView) convertView.findViewById(R.id.item_find_attent_user_num);//粉丝数
			vHolder.mTxtAttenable = (TextView) convertView.findViewById(R.id.item_find_attent_user_attent);//关注
			convertView.setTag(vHolder);
		}
		holder = vHolder;
		((Activity) mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ImageManager.getInstance().displayImage(holder.mImgUser,getItem(position).getFavoriteClientPhoto(),R.drawable.default_head);
				holder.mTxtUserName.setText(getItem(position).getFavoriteClientName());
				holder.mTxtUserNum.setText(getItem(position).getFavoriteNum() + "");
				holder.mImgUserAtten.setImageResource(R.drawable.ico_fans);
				
				// Flag 0 shows the grey follow label on the normal background, and flag 1 shows
				// the white followed label on the pressed background. Any other value leaves the
				// button as the recycled row last showed it.
				if(getItem(position).getIsFavorite()==0){
					holder.mTxtAttenable.setText("关注");
					holder.mTxtAttenable.setTextColor(Color.parseColor("#333333"));
					holder.mTxtAttenable.setBackgroundResource(R.drawable.bg_find_attend_normal);
				}else if(getItem(position).getIsFavorite()==1){
					holder.mTxtAttenable.setText("已关注");
					holder.mTxtAttenable.setTextColor(Color.parseColor("#FFFFFF"));
					holder.mTxtAttenable.setBackgroundResource(R.drawable.bg_find_attend_pressed);
				}
				
				// A fresh listener is set on every bind, so the click uses this row's position
				// rather than the one the recycled view was first built for.
				holder.mTxtAttenable.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//点击关注
						int favoriteClientId=mList.get(position).getFavoriteClientId();
						// The parent is passed along so that a successful reply can redraw this
						// single row.
						cancelAttent(clientId,favoriteClientId,position,parent);
					}
				});
			}
		});
		return convertView;
	}
	
	/**
	 * 取消关注 或 关注
	 * @param clientId
	 * @param favoriteClientId
	 */
	private void cancelAttent(int clientId,int favoriteClientId,final int position,final ViewGroup parent){
		// Both callbacks only post Messages, so mHandler makes the list and UI changes on its own
		// thread. A what of 0 carries the error text; a what of 1 carries the row position in arg1
		// and a map holding the reply JSON and the parent view.
		CancelAttentLogic cancleAttentLogic=new CancelAttentLogic(new CancelAttentLogic.CancelAttentInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message=Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			
			@Override
			public void onCancelAttent(JSONObject json) {
				Map<String ,Object> hashmap=new HashMap<String ,Object>();
				hashmap.put("JSON",json);
				hashmap.put("LISTVIEW",parent);
				
				Message message=Message.obtain();
				message.what = 1;
				message.arg1 = position;
				message.obj = hashmap;
				mHandler.sendMessage(message);
			}
		});
		
		cancleAttentLogic.cancelAttent(clientId, favoriteClientId);
	}
	
	/**
	 * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that creates the adapter; that thread must have one.
	 */
	Handler mHandler = new Handler()  
	{  
		@Override  
		public void handleMessage(Message msg) 
		{  
			if (msg.what == 0) {
				String errorMsg = (String) msg.obj;
				new ToastUtils(mContext, errorMsg);
			}else if(msg.what == 1){
				Map<String ,Object > hashmap=new HashMap<String ,Object>();
				hashmap=(Map<String, Object>) msg.obj;
				
				JSONObject json=(JSONObject) hashmap.get("JSON");
				// The cast requires the parent that getView received to be a ListView.
				ListView listView=(ListView) hashmap.get("LISTVIEW");
				
				// optInt yields 0 when the key is missing, so a reply without isFavorite is
				// handled as unfollowed. For example, a count of 5 becomes 4 with reply 0 and 6
				// with reply 1, while a count of 0 with reply 0 stays 0.
				int isFavorite=json.optInt("isFavorite");
				int favoriteNum=mList.get(msg.arg1).getFavoriteNum();

				if(isFavorite==0){
					if(favoriteNum>=1){
						mList.get(msg.arg1).setFavoriteNum(favoriteNum-1);
					}
					mList.get(msg.arg1).setIsFavorite(isFavorite);
				}else if(isFavorite==1){
					mList.get(msg.arg1).setFavoriteNum(favoriteNum+1);
					mList.get(msg.arg1).setIsFavorite(isFavorite);
				}
				
				updateSingleRow(listView,msg.arg1);
			}
		}
	
	};  
	
	/**
	 * 更新列表指定项 
	 */
	private void updateSingleRow(ListView listView,int position) {
		  // Only a row currently on screen is touched; off-screen rows pick up the new values from
		  // mList the next time getView binds them.
		  if (listView != null) {
		   int start = listView.getFirstVisiblePosition();
		   int end = listView.getLastVisiblePosition();
		   if (position >= start && position <= end) {
			   // The child index is position minus the first visible position, plus one. For
			   // example, first visible 3 and position 5 read child 3.
			   View view =listView.getChildAt(position - start +1);

				if(view.getTag() instanceof ViewHolder){
					ViewHolder vh=(ViewHolder) view.getTag();					
					
					// Mirrors the button styling in getView and also refreshes the follower count
					// shown on the row.
					if(getItem(position).getIsFavorite()==0){
						vh.mTxtAttenable.setText("关注");
						vh.mTxtAttenable.setTextColor(Color.parseColor("#333333"));
						vh.mTxtAttenable.setBackgroundResource(R.drawable.bg_find_attend_normal);
						vh.mTxtUserNum.setText(getItem(position).getFavoriteNum() + "");
					}else if(getItem(position).getIsFavorite()==1){
						vh.mTxtAttenable.setText("已关注");
						vh.mTxtAttenable.setTextColor(Color.parseColor("#FFFFFF"));
						vh.mTxtAttenable.setBackgroundResource(R.drawable.bg_find_attend_pressed);
						vh.mTxtUserNum.setText(getItem(position).getFavoriteNum() + "");
					}
				}
		   }
		  } 
	}
	
	class ViewHolder {
		public ImageView mImgUser;
		public TextView mTxtUserName;
		public ImageView mTxtUserTag;
		public ImageView mImgUserAtten;
		public TextView mTxtUserNum;
		public TextView mTxtAttenable;
	}

}
