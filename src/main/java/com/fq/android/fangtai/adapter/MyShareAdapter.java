/*
 * Shows the logged-in user's shared posts in recycled rows, each with name, time, text, a picture
 * grid, and praise and comment counts. addList replaces the backing list. Tapping the comment
 * count opens MyShareDetailActivity for that post with request code 1, and a long press on the
 * delete label registers a one-entry delete context menu on the parent list. deleteItemInfo sends
 * a delete request through MyShareDeleteLogic, whose callbacks post to mHandler. The handler
 * removes the row on success or shows a toast. The context must be an Activity.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.MyShareDetailActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.MyMessageShare;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.MyShareDeleteLogic;
import com.fq.lib.json.JSONObject;

import java.io.Serializable;
import java.util.LinkedList;

public class MyShareAdapter extends BaseAdapter {
	private LinkedList<MyMessageShare> mList;
	private Context mContext;
	/**
	 * Holds only the grid adapter created for the most recently bound row that has pictures; each
	 * such row gets its own SimplePictureAdapter.
	 */
	private SimplePictureAdapter mGridAdapter;

	public void addList(LinkedList<MyMessageShare> list) {
		mList.clear();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	public MyShareAdapter(Context context) {
		mContext = context;
		mList = new LinkedList<MyMessageShare>();
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public MyMessageShare getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder vHolder = null;
		// A recycled row is reused only when its tag holds this adapter's ViewHolder; otherwise
		// the layout is inflated and its views are cached in the tag.
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_share, null);
			vHolder = new ViewHolder();
			vHolder.itemUserImg = (ImageView) convertView.findViewById(R.id.item_my_share_use_img);
			vHolder.itemUserName = (TextView) convertView.findViewById(R.id.item_my_share_use_name);
			vHolder.itemTime = (TextView) convertView.findViewById(R.id.item_my_share_use_time);
			vHolder.itemContent = (TextView) convertView.findViewById(R.id.item_my_share_comment);
			vHolder.itemGridView = (GridView) convertView.findViewById(R.id.item_my_share_gridview);
			vHolder.itemPraiseNum = (TextView) convertView.findViewById(R.id.item_my_share_praise_num);
			vHolder.itemCommentNum = (TextView) convertView.findViewById(R.id.item_my_share_comment_num);
			vHolder.itemDelelte = (TextView) convertView.findViewById(R.id.item_my_share_delete);
			convertView.setTag(vHolder);
		}
		// The avatar comes from the logged-in User singleton rather than from the post, so every
		// row shows the same photo.
		ImageManager.getInstance().displayImage(vHolder.itemUserImg,User.getInstance().getPhoto(),R.drawable.default_head);
		vHolder.itemUserName.setText(getItem(position).getUsername());
		vHolder.itemTime.setText(getItem(position).getTime());
		vHolder.itemContent.setText(getItem(position).getContent());
		vHolder.itemPraiseNum.setText(getItem(position).getPraiseNum() + "");
		vHolder.itemCommentNum.setText(getItem(position).getCommentNum() + "");
		
		// Null or empty content hides the text view. Non-empty content shows it again, which
		// matters for a recycled row that an earlier post had hidden.
		if (mList.get(position).getContent() != null && !mList.get(position).getContent().equals("")) {
			vHolder.itemContent.setVisibility(View.VISIBLE);
			vHolder.itemContent.setText(mList.get(position).getContent());
		} else {
			vHolder.itemContent.setVisibility(View.GONE);
		}

		if (mList.get(position).getContent() != null && !mList.get(position).getContent().equals("")) {
			vHolder.itemContent.setVisibility(View.VISIBLE);
			vHolder.itemContent.setText(mList.get(position).getContent());
		} else {
			vHolder.itemContent.setVisibility(View.GONE);
		}

		// getPhotoList() must not return null here. When it is empty, the grid is cleared.
		if (vHolder.itemGridView != null&&mList.get(position).getPhotoList().size()>0) {
			mGridAdapter = new SimplePictureAdapter(mContext);
			vHolder.itemGridView.setAdapter(mGridAdapter);
			mGridAdapter.addList(mList.get(position).getPhotoList());
		} else if (vHolder.itemGridView != null) {
			vHolder.itemGridView.setAdapter(null);
		}
		
		vHolder.itemCommentNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent detailIntent=new Intent(mContext,MyShareDetailActivity.class);
				// The cast requires MyMessageShare to be Serializable; otherwise a
				// ClassCastException is thrown on tap. POSITION passes the row index to the detail
				// screen.
				detailIntent.putExtra("MY_MESSAGE_SHARE",(Serializable)mList.get(position));
				detailIntent.putExtra("POSITION", position);
				((Activity) mContext).startActivityForResult(detailIntent, 1);
			}
		});
		
		// Returning false leaves the long press unconsumed, so further long-click handling on the
		// view can still run.
		vHolder.itemDelelte.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				showExitDialog(parent,position);
				return false;
			}
		});
		
		return convertView;
	}
	
	/**
	 * The no-argument constructor binds this Handler to the looper of the thread that creates the
	 * adapter, so list changes run on that thread.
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
				JSONObject json=(JSONObject) msg.obj;
				// isTrue defaults to 1 when it is missing, so only an explicit 0 counts as
				// success. The post at arg1, the position captured when the request was sent, is
				// then removed and the list is redrawn. For example, deleting position 2 of 5
				// leaves 4 rows and shifts later posts up by one.
				int isTrue=json.optInt("isTrue", 1);
				if(isTrue==0){
					mList.remove(msg.arg1);
					notifyDataSetChanged();
				}else{
					new ToastUtils(mContext, "删除失败");
				}
			}
		}
	
	};  
	
	/**
	 * DELETE THE ITEM INFO
	 * @param messageId
	 * @param position
	 */
	private void deleteItemInfo(int messageId,final int position){
		// Callbacks only post Messages: what 0 carries the error code and text, and what 1 carries
		// the row position and the reply JSON.
		MyShareDeleteLogic shareDeleteLogic=new MyShareDeleteLogic(new MyShareDeleteLogic.MyShareDeleteInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message=Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			
			@Override
			public void onMyShareDelete(JSONObject json) {
				Message message=Message.obtain();
				message.what = 1;
				message.arg1=position;
				message.obj = json;
				mHandler.sendMessage(message);
			}
		});
		shareDeleteLogic.myShareDelete(messageId);
	}
	
	/**
	 * register the delete context menu on the list
	 */
	private void showExitDialog(final ViewGroup parent,final int position) {

		// The cast requires the parent list to be a ListView. The listener is set on the whole
		// list rather than on the row, and adds a single delete item, with Menu.NONE as group and
		// id, each time a context menu is created.
		ListView listView=(ListView)parent;
		
		listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
				menu.add(Menu.NONE, Menu.NONE, 0, "删除");
			}
		});
	}
	
	/**
	 * Caches the row's views so a recycled row is rebound without repeated findViewById calls.
	 */
	class ViewHolder {
		public ImageView itemUserImg;//头像
		public TextView itemUserName;//姓名
		public TextView itemTime;//时间
		public TextView itemContent;//文字内容
		public GridView itemGridView;//图片
		public TextView itemPraiseNum;//点赞数
		public TextView itemCommentNum;//评论数
		public TextView itemDelelte;//删除
	}

}
