/*
 * Binds a list of CommentMenu entries to rows of item_comment_content, each showing an avatar, one
 * line with the user name and comment in two colours, and a relative time. getView reuses rows
 * through ViewHolder tags and then fills them inside a Runnable given to runOnUiThread, so
 * mContext must be an Activity. A click on a row's info layout passes that row's CommentMenu to
 * the listener set through setGetUserInfoListener, if one is set. getStandardDate turns a seconds
 * timestamp into a Chinese "N units ago" string.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.RoundImageView;
import com.fq.fangtai.entity.CommentMenu;
import com.fq.lib.callback.ICallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示评论列表
 */
public class CommentMenuAdapter extends BaseAdapter {

	private static final String TAG = CommentMenuAdapter.class.getSimpleName();	// Debug TAG
	
	private Context mContext = null;

	private List<CommentMenu> itemList = new ArrayList<CommentMenu>();
	private LayoutInflater mInflater = null;
	private GetUserInfoInterface mInterface ;

	/**
	 * The caller's list is kept by reference, so later changes to it show after
	 * notifyDataSetChanged. The clear before the assignment only empties the ArrayList created at
	 * the field declaration.
	 */
	public CommentMenuAdapter(Context mContext, List<CommentMenu> List) {
		itemList.clear();
		this.mContext = mContext;
		this.itemList = List;
		mInflater = LayoutInflater.from(mContext);
		notifyDataSetChanged();
	}
	
	public void setGetUserInfoListener(GetUserInfoInterface listener){
		
		this.mInterface = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return itemList != null ? itemList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return itemList == null ? null : itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		// A recycled view is reused only when its tag is a ViewHolder. Otherwise a new row is
		// inflated and its child views are cached in a new holder set as the tag.
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.item_comment_content, null);
			vHolder = new ViewHolder();
			vHolder.itemImg = (RoundImageView) convertView.findViewById(R.id.item_comment_use_img);
			
			vHolder.itemName = (TextView) convertView.findViewById(R.id.item_comment_use_name);
			vHolder.itemTime = (TextView) convertView.findViewById(R.id.item_comment_use_time);
			vHolder.itemLayout = (LinearLayout)convertView.findViewById(R.id.item_ll_comment_info);
			convertView.setTag(vHolder);
		}

		// A final copy, so the Runnable below can capture the holder.
		final ViewHolder holder = vHolder;
		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ImageManager.getInstance().displayImage(holder.itemImg,itemList.get(position).getPhoto(),
			                                                                    R.drawable.default_head,new ICallback() {
					
					@Override
					public void doCallback(Object obj) {
						((Boolean) obj).booleanValue();
					}
				});
				
				StringBuffer stringBuffer = new StringBuffer();
				String userName = itemList.get(position).getUserName();
				// Builds user name, then the twospaces string, then the comment content.
				stringBuffer.append(userName).append(mContext.getResources().getString(R.string.twospaces)).append(
						itemList.get(position).getContent());
				
				SpannableStringBuilder text = new SpannableStringBuilder(stringBuffer.toString());
				// The name span is [0, name length) and the rest is black. For example, name "ab"
				// with content "hi" colours [0,2) orange and [2, total length) black. A null user
				// name throws here.
				text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_orange)), 0,
						itemList.get(position).getUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_black)),
						itemList.get(position).getUserName().length(),stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				holder.itemName.setText(text);
				
				// getCommentTime must be a decimal string of epoch seconds, or parseLong throws.
				String strTime = getStandardDate(itemList.get(position).getCommentTime());
				holder.itemTime.setText(strTime);
				
				// The listener is set again on every bind, so a recycled row reports the item at
				// its current position.
				holder.itemLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						if (mInterface != null){
							mInterface.onGetUserInfo(itemList.get(position));
						}
						System.out.println("---->"+itemList.get(position).getUserName());
					}
				});
				
			}

		});

		return convertView;
	}
	
	/**
	 * 根据不同的时间显示不同格式的字符串
	 * @param timeStr
	 * @return
	 */
	public static String getStandardDate(String timeStr) {
		

		StringBuffer sb = new StringBuffer();
		
		// timeStr is read as seconds since the epoch. A null or non-numeric string throws
		// NumberFormatException.
		long t = Long.parseLong(timeStr);
		long time = System.currentTimeMillis() - (long)t * 1000;
		
		// time/1000 is long division, so mill is the whole number of elapsed seconds before ceil
		// sees it.
		long mill = (long)Math.ceil(time/1000);//秒前  
		
		// Minutes, hours and days are rounded down. For 90 s ago: time = 90000, mill = 90, minute =
		// floor(1.5) = 1, hour = 0, day = 0, giving "1分钟前".
		long minute = (long)Math.floor(time/60/1000.0f);// 分钟前 
		
		long hour = (long)Math.floor(time/60/60/1000.0f);// 小时  
		
		long day = (long)Math.floor(time/24/60/60/1000.0f);// 天前  
		
		// Each of days, hours and minutes is used when its whole count is at least 1.
		if(day > 0){
			
			sb.append(day+"天");
		}else if(hour > 0){
			if(hour>=24){
				
				sb.append("1天");
			}else
			{
				sb.append(hour+"小时");
			}
				
		}else if(minute > 0){
			if(minute == 60){
				
				sb.append("1小时");
			}else{
				
				sb.append(minute+"分钟");
			}
				
		}else if(mill - 1 > 0){
			if(mill == 60){
				
				sb.append("1分钟");
			}else{
				
				sb.append(mill+"秒");
			}
				
		}else {
			// Reached when mill is 0 or 1, and also for a future timestamp, where every count is
			// zero or negative.
			sb.append("刚刚");
		}
		// Every result except 刚刚 gets the 前 suffix. For example, 7,200,000 ms ago gives hour 2 and
		// "2小时前", and 45 s ago gives minute 0 and "45秒前".
		if(!sb.toString().equals("刚刚"))sb.append("前");
		return sb.toString();
	}
	
	
	/**
	 * Callback for a click on a comment's user info area; it receives that row's comment.
	 */
	public interface GetUserInfoInterface{
		
		void onGetUserInfo(CommentMenu commentMenu);
	}

	/**
	 * Caches one row's child views in the row's tag, so findViewById runs only when a row is
	 * inflated.
	 */
	class ViewHolder {
		public RoundImageView itemImg;
		public TextView itemName;
		public TextView itemTime;
		public LinearLayout itemLayout;
	}
}
