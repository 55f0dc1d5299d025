/*
 * Feeds MessageComment rows into an AdapterView. addList replaces the whole backing list and
 * refreshes the view, and getView binds each comment's avatar, user name, time and text into a
 * recycled row. A long press on a row hands that row's comment to the listener set through
 * setCommentListener. The context given to the constructor must be an Activity, because getView
 * casts it to one.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.MessageComment;

import java.util.ArrayList;

public class MessageCommentAdapter extends BaseAdapter {
	private ArrayList<MessageComment> mList;
	private Context mContext;
	private InCommentListener mListener;

	/**
	 * Callback for a long press on a row; it receives the comment at that row's position.
	 */
	public interface InCommentListener {
		public void onComment(MessageComment commment);
	}
	public void setCommentListener(InCommentListener listener){
		mListener=listener;
	}
	
	/**
	 * ADD THE COMMENT INFO
	 * @param list
	 */
	public void addList(ArrayList<MessageComment> list) {
		// Clearing before adding replaces the data instead of appending to it. Passing the same
		// list twice leaves one copy, and an empty list empties the view.
		mList.clear();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	public MessageCommentAdapter(Context context) {
		mContext=context;
		mList=new ArrayList<MessageComment>();
	}

	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder=null;
		final ViewHolder holder;
		// A recycled row is reused only when its tag holds this adapter's ViewHolder. Otherwise a
		// new row is inflated, and its views are looked up once and cached in the tag.
		if(convertView != null && convertView.getTag()instanceof ViewHolder){
			vHolder=(ViewHolder) convertView.getTag();
		}else{
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_comment_content, null);
			
			vHolder=new ViewHolder();
			vHolder.itemLayout=(RelativeLayout) convertView.findViewById(R.id.item_comment_use_rl);
			vHolder.itemImgHead=(ImageView) convertView.findViewById(R.id.item_comment_use_img);
			vHolder.itemTxtTime=(TextView) convertView.findViewById(R.id.item_comment_time);
			vHolder.itemTxtName=(TextView) convertView.findViewById(R.id.item_comment_use_name);
			vHolder.itemTxtContent=(TextView) convertView.findViewById(R.id.item_comment_content);
			
			convertView.setTag(vHolder);
		}
		// holder is a final copy so the Runnable can read it. getView runs on the UI thread, so
		// runOnUiThread runs the block at once, before the row is returned.
		holder=vHolder;
		
		((Activity)mContext).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ImageManager.getInstance().displayImage(holder.itemImgHead,mList.get(position).getPhotoUrl(),R.drawable.default_head);
				holder.itemTxtName.setText(mList.get(position).getUsername());
				holder.itemTxtTime.setText(mList.get(position).getTime());
				holder.itemTxtContent.setText(mList.get(position).getComment());
			}
		});
		
		vHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(mListener!=null){
					mListener.onComment(mList.get(position));
				}
				// Returning false leaves the long press unconsumed, so other long-click handling
				// on the view can still run.
				return false;
			}
		});
		
		return convertView;
	}
	
	
	class ViewHolder{
		public RelativeLayout itemLayout;
		public ImageView itemImgHead;//头像
		public TextView itemTxtTime;//TIME
		public TextView itemTxtName;//NAME
		public TextView itemTxtContent;//评论内容
	}

}
