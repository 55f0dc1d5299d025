/*
 * Binds a list of shared posts to list rows, showing the poster's photo, name and time, a follow
 * button, optional text, a picture grid and like and comment counts. When the saved login flag is
 * set, clicking follow or like starts a request through CancelAttentLogic or
 * UpdatePraiseMessageLogic; otherwise it opens LandActivity. Each request callback posts a Message
 * to mHandler, and its what code picks the branch: 0 and 2 are errors, 1 is a like result and 3 is
 * a follow result. The success branches write the returned flags into the shared MessageShare
 * list, then repaint only the affected row through updateSingleRow rather than calling
 * notifyDataSetChanged.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.FindShareDetailActivity;
import com.fq.android.fangtai.LandActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.MessageShare;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CancelAttentLogic;
import com.fq.fangtai.logic.UpdatePraiseMessageLogic;
import com.fq.lib.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class FindShareAdapter extends BaseAdapter {
    private Context mContext;
    private LinkedList<MessageShare> mList;
    private SimplePictureAdapter mGridAdapter;
    /**
     * Login flag and user id are read once in the constructor, so every click uses the values that
     * held when this adapter was created.
     */
    private Boolean islogin ;
	private int clientId ;

    /**
     * Replaces the whole content with a copy of the given items but keeps the same list instance,
     * which the click handlers and mHandler index by position; a null argument throws from addAll.
     */
    public void addList(LinkedList<MessageShare> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public FindShareAdapter(Context ctx) {
        mContext = ctx;
        mList = new LinkedList<MessageShare>();
        islogin = PrefsUtil.getBooleanPreference(mContext, "islogin", false);
        clientId = User.getInstance().getId();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public MessageShare getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder vHolder = null;
        // A recycled row is reused only if its tag is this adapter's holder; otherwise a fresh row
        // is inflated and its views are looked up once, so later binds skip findViewById.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_find_share, null);

            vHolder = new ViewHolder();

            vHolder.itemUserImg = (ImageView) convertView.findViewById(R.id.item_find_share_use_img);
            vHolder.itemUserName = (TextView) convertView.findViewById(R.id.item_find_share_use_name);
            vHolder.itemTime = (TextView) convertView.findViewById(R.id.item_find_share_use_time);
            vHolder.itemAttentImg = (TextView) convertView.findViewById(R.id.item_find_share_use_attent);
            vHolder.itemContent = (TextView) convertView.findViewById(R.id.item_find_share_comment);
            vHolder.itemGridView = (GridView) convertView.findViewById(R.id.item_find_share_gridview);

            vHolder.itemPraiseNum = (TextView) convertView.findViewById(R.id.item_find_share_praise_num);
            vHolder.itemCommentNum = (TextView) convertView.findViewById(R.id.item_find_share_comment_num);

            convertView.setTag(vHolder);
        }

        // Every field is rewritten on each bind, since a recycled row still shows the values of
        // the post it held before.
        ImageManager.getInstance().displayImage(vHolder.itemUserImg, mList.get(position).getPhotoUrl(),
                R.drawable.default_head);
        vHolder.itemUserName.setText(mList.get(position).getUsername());
        
        vHolder.itemTime.setText(mList.get(position).getTime());
        
        // isFavorite 0 draws the unfollowed style and 1 the followed style; any other value leaves
        // whatever style the recycled row already had.
        if(mList.get(position).getIsFavorite()==0){
        	vHolder.itemAttentImg.setText("关注");
        	vHolder.itemAttentImg.setTextColor(Color.parseColor("#333333"));
        	vHolder.itemAttentImg.setBackgroundResource(R.drawable.bg_find_attend_normal);
        } else if(mList.get(position).getIsFavorite()==1){       
        	vHolder.itemAttentImg.setText("已关注");
        	vHolder.itemAttentImg.setTextColor(Color.parseColor("#FFFFFF"));
        	vHolder.itemAttentImg.setBackgroundResource(R.drawable.bg_find_attend_pressed);
        }
        
        // Null or empty text hides the view with GONE so it takes no space in the row.
        if(mList.get(position).getContent()!=null && !mList.get(position).getContent().equals("")){
        	vHolder.itemContent.setVisibility(View.VISIBLE);

        	vHolder.itemContent.setText(mList.get(position).getContent());
        }else{
        	vHolder.itemContent.setVisibility(View.GONE);
        }
        
        // Any isPraise other than 0 counts as liked here. Bounds are set by hand because
        // setCompoundDrawables draws each drawable at its own bounds, and a fresh drawable's
        // bounds are empty.
        if (mList.get(position).getIsPraise() == 0) {
        	Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_like_normal);
        	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        	vHolder.itemPraiseNum.setCompoundDrawables(drawable, null, null, null);
        	vHolder.itemPraiseNum.setSelected(false);
        } else {
        	Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_like_pressed);
        	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        	vHolder.itemPraiseNum.setCompoundDrawables(drawable, null, null, null);
        	vHolder.itemPraiseNum.setSelected(true);
        }
        
        // Concatenating with an empty string turns the counts into strings for setText.
        vHolder.itemPraiseNum.setText(""+mList.get(position).getPraiseNum());
        vHolder.itemCommentNum.setText(""+mList.get(position).getCommentNum());

        // A new SimplePictureAdapter is made on every bind of a row with photos, and mGridAdapter
        // keeps only the latest one. Rows without photos get a null adapter so a recycled grid
        // does not keep the previous post's pictures. getPhotoList must not return null here.
        if (vHolder.itemGridView != null && mList.get(position).getPhotoList().size() > 0) {
            mGridAdapter = new SimplePictureAdapter(mContext);
            vHolder.itemGridView.setAdapter(mGridAdapter);
            mGridAdapter.addList(mList.get(position).getPhotoList());
        } else if (vHolder.itemGridView != null) {
            vHolder.itemGridView.setAdapter(null);
        }
        
        // Listeners are set again on every bind so the captured position matches the post now
        // shown; otherwise a recycled row would act on its old position.
        vHolder.itemAttentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The post's id is sent as the client to follow, together with this adapter's
            	// clientId.
            	int favoriteClientId = mList.get(position).getId();
            	if (islogin) {
            		attentItemInfo(clientId, favoriteClientId, position, parent);
            	} else {
            		mContext.startActivity(new Intent(mContext, LandActivity.class));
            	}
            }
        });
        
        vHolder.itemPraiseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	int messageId = mList.get(position).getMessageId();
            	if (islogin) {
            		praiseItemInfo(clientId, messageId, position, parent);
            	} else {
            		mContext.startActivity(new Intent(mContext, LandActivity.class));
            	}
            }
        });
        vHolder.itemCommentNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(mContext, FindShareDetailActivity.class);
				 // The post travels whole in the intent, so MessageShare must be Serializable. The
				 // cast requires mContext to be an Activity, and the result comes back to that
				 // Activity under request code 2.
				 intent.putExtra("MESSAGE_SHARE", (Serializable) mList.get(position));
				 intent.putExtra("POSITION", position);
				 ((Activity) mContext).startActivityForResult(intent, 2);
			}
		});

        return convertView;
    }
    
    /**
     * 更新某一个item
     * @param listView 列表视图
     * @param position 需要更新的位置
     */
    private void updateSingleRow(ListView listView, int position) {
        if (listView != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            // Maps a data position to a visible child as position minus first visible plus one, so
            // with first visible 3 and position 5 the child at index 3 is updated. A row scrolled
            // out of view yields null and is skipped; getView binds it fresh when it returns.
            View view = listView.getChildAt(position - firstVisiblePosition + 1);
            System.out.println("firstVisiblePosition--"+firstVisiblePosition+"position--"+position);
            // Only the follow and like views are repainted, reading the values mHandler has just
            // written into mList.
            if (view != null && view.getTag() instanceof ViewHolder) {
    			ViewHolder vh = (ViewHolder) view.getTag();
    			         
    	        if (mList.get(position).getIsFavorite() == 0) {
    	        	vh.itemAttentImg.setText("关注");
    	        	vh.itemAttentImg.setTextColor(Color.parseColor("#333333"));
    	        	vh.itemAttentImg.setBackgroundResource(R.drawable.bg_find_attend_normal);
    	        } else if(mList.get(position).getIsFavorite() == 1) {       
    	        	vh.itemAttentImg.setText("已关注");
    	        	vh.itemAttentImg.setTextColor(Color.parseColor("#FFFFFF"));
    	        	vh.itemAttentImg.setBackgroundResource(R.drawable.bg_find_attend_pressed);
    	        }
    	        
    	        if (mList.get(position).getIsPraise() == 0) {
    	        	Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_like_normal);
    	        	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    	        	vh.itemPraiseNum.setCompoundDrawables(drawable, null, null, null);
    	        	vh.itemPraiseNum.setSelected(false);
    	        	 vh.itemPraiseNum.setText("" + mList.get(position).getPraiseNum());
    	        } else {
    	        	Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_like_pressed);
    	        	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    	        	vh.itemPraiseNum.setCompoundDrawables(drawable, null, null, null);
    	        	 vh.itemPraiseNum.setText("" + mList.get(position).getPraiseNum());
    	        	vh.itemPraiseNum.setSelected(true);
    	        }
    		}
        }
    }

    /**
     * 点赞
     * @param clientId 用户id
     * @param messageId 动态id
     * @param position 需要更新的位置
     * @param parent 列表视图
     */
    private void praiseItemInfo(int clientId, int messageId, final int position, final ViewGroup parent) {
    	
        // Both callbacks only build a Message and post it to mHandler, so list changes and view
        // updates run on the thread that created this adapter.
        UpdatePraiseMessageLogic praiseMessageLogic = new UpdatePraiseMessageLogic(
                new UpdatePraiseMessageLogic.UpdatePraiseMessageInterface() {
                    @Override
                    public void onError(int errCode, String errorMsg) {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.arg1 = errCode;
                        message.obj = errorMsg;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void feedUpdatePraise(JSONObject json) {
                    	// The returned JSON and the parent travel in one map because a Message has
                    	// a single obj slot, while arg1 carries the row position.
                    	Map<String, Object> hashmap = new HashMap<String, Object>();    			
            			hashmap.put("JSON", json);
            			hashmap.put("LISTVIEW", parent);
            			
                        Message message = Message.obtain();
                        message.what = 1;
                        message.arg1 = position;
                        message.obj = hashmap;
                        mHandler.sendMessage(message);
                    }
                });
        praiseMessageLogic.UpdatePraiseMessage(clientId, messageId);
    }
    
    /**
     * 取消关注
     * 
     */
    private void attentItemInfo(int clientId, int favoriteClientId, final int position, final ViewGroup parent) {
    	// Uses the same hand-off as praiseItemInfo, with what 2 for errors and 3 for success.
    	CancelAttentLogic cancleAttentLogic = new CancelAttentLogic(new CancelAttentLogic.CancelAttentInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
                message.what = 2;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
			}
			
			@Override
			public void onCancelAttent(JSONObject json) {
				Message message = Message.obtain();
				
                Map<String, Object> hashmap = new HashMap<String, Object>();    			
    			hashmap.put("JSON", json);
    			hashmap.put("LISTVIEW", parent);
    			
				message.what = 3;
                message.arg1 = position;
                message.obj = hashmap;
                mHandler.sendMessage(message);
			}
		});
    	cancleAttentLogic.cancelAttent(clientId, favoriteClientId);
    }

    /**
     * {@link Handler} 处理点赞与关注的回调结果,并刷新对应的列表项.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Errors from both requests only show errorMsg in a toast; the error code in arg1 is
            // not read.
            if (msg.what == 0) {// 错误回调
                String mErrorMsg = (String) msg.obj;
                new ToastUtils(mContext, mErrorMsg);
            } else if (msg.what == 1) {
            	Map<String, Object> hashmap = new HashMap<String, Object>();
            	hashmap = (Map<String, Object>) msg.obj;
            	
            	JSONObject json = (JSONObject) hashmap.get("JSON");
            	// parent is cast to ListView here, so the adapter must be attached to a ListView
            	// or this cast fails.
            	ListView listView = (ListView) hashmap.get("LISTVIEW");
            	
            	// isPraise defaults to 0 when absent. Only 0 and 1 update the item, so any other
            	// value leaves the stored like state and count unchanged.
            	int isPraise = json.optInt("isPraise", 0);
            	int PraiseNum = json.optInt("praiseNum");
            	if (isPraise == 0) {
            		mList.get(msg.arg1).setIsPraise(0);
            		mList.get(msg.arg1).setPraiseNum(PraiseNum);
            	} else if(isPraise == 1) {
            		mList.get(msg.arg1).setIsPraise(1);
            		mList.get(msg.arg1).setPraiseNum(PraiseNum);
            	}
            	updateSingleRow(listView, msg.arg1);
            } else if (msg.what == 2) {// 错误回调
                String mErrorMsg = (String) msg.obj;
                new ToastUtils(mContext, mErrorMsg);
            } else if (msg.what == 3) {
            	Map<String, Object> hashmap = new HashMap<String, Object>();
            	hashmap = (Map<String, Object>) msg.obj;
            	
            	JSONObject json = (JSONObject) hashmap.get("JSON");
            	ListView listView = (ListView) hashmap.get("LISTVIEW");
            	
            	// Whatever value comes back is stored as is, but updateSingleRow draws only 0 or
            	// 1.
            	int isFavorite = json.optInt("isFavorite");
            	System.out.println("isFavorite--"+isFavorite);
            	mList.get(msg.arg1).setIsFavorite(isFavorite);
            	
            	updateSingleRow(listView, msg.arg1);
            }
        }
    };

    /**
     * Holds one row's views and is stored as the row's tag, so recycled rows can be rebound
     * without lookups.
     */
    class ViewHolder {
        public ImageView itemUserImg;
        public TextView itemUserName;
        public TextView itemTime;
        public TextView itemAttentImg; 
        public TextView itemContent; 
        public GridView itemGridView; 
        public TextView itemPraiseNum;
        public TextView itemCommentNum;
    }
}
