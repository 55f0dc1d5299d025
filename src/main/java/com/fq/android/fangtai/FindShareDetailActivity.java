/*
 * Shows one shared message passed in through the launching Intent: the author's avatar, name,
 * time, text, photo grid and follow state. It also loads the message's comments and lets a
 * logged-in user post a comment or send a follow request for the author. Each network call goes
 * through a logic object whose callbacks post a Message with a code from 0 to 5 to mHandler, and
 * the handler updates the views. init must run before initListener, because the listeners attach
 * to views that init looks up. On back, the entry's position and the current comment count go back
 * to the caller as the activity result.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.MySwipeMenuListView;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.fq.android.fangtai.adapter.MessageCommentAdapter;
import com.fq.android.fangtai.adapter.SimplePictureAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.MessageComment;
import com.fq.fangtai.entity.MessageShare;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CancelAttentLogic;
import com.fq.fangtai.logic.MessageCommentListLogic;
import com.fq.fangtai.logic.MessageSendLogic;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;

import java.util.ArrayList;

/**
 * Implements the comment adapter's listener so the adapter can hand a chosen comment back through
 * onComment.
 */
public class FindShareDetailActivity extends BaseFragmentActivity implements MessageCommentAdapter.InCommentListener {

	private ImageView mUserImg; // 用户头像
	private TextView mAttentImg; // 用户关注
	private TextView mUserName; // 用户名字
	private TextView mTime; // 发布时间
	private TextView mContent; // 留言内容
	private TextView mPraiseNum; // 点赞数量
	private TextView mCommentNum; // 评论

	private GridView mGridView; // 图片GridView
	private MySwipeMenuListView mListView; // 自定义的ListView
	private MessageCommentAdapter mMessCommentAdapter;
	private EditText mEtContent;
	private TextView mSubmitBtn; // 提交评论

	private SimplePictureAdapter mGridAdapter;
	private ArrayList<MessageComment> mCommentList;
	private MessageShare mSimpleMessageShare;

	/**
	 * List index the caller sent under "POSITION" (0 if absent), returned unchanged as "position"
	 * in the result.
	 */
	private int position;
	/**
	 * Id of the shown message, used both to load and to post comments.
	 */
	private int messageId = 0;
	/**
	 * Id taken from the User singleton, sent as the commenter and as the follower.
	 */
	private int clientId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_share_detail);
		init();
		initListener();
	}

	@Override
	protected void init() {
		Intent intent = getIntent();
		// Precondition: the Intent must carry a MessageShare under "MESSAGE_SHARE", since every
		// field read below goes through it.
		mSimpleMessageShare = (MessageShare) intent.getSerializableExtra("MESSAGE_SHARE");
		position = intent.getIntExtra("POSITION", 0);
		CommonTitleBarFragment titleBar = FragmentCreator.newCommonTitleBar(R.string.find_share_detail_title);
		addFragment(R.id.find_share_detail_title_layout, titleBar, false);
		titleBar.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {

			@Override
			public void onRightButtonClick() {
			}

			@Override
			public void onLeftButtonClick() {
				Intent intent  = new Intent();
				// The count reflects the last list delivered by handler code 1, or 0 if no list
				// has arrived yet, because mCommentList starts empty in init.
				intent.putExtra("position", position); 
				intent.putExtra("size", mCommentList.size()); 
				FindShareDetailActivity.this.setResult(RESULT_OK, intent);
				finishWithAnimation();
			}
		});
		clientId = User.getInstance().getId();
		messageId = mSimpleMessageShare.getMessageId();

		mUserImg = (ImageView) findViewById(R.id.find_share_detail_use_img);
		mAttentImg = (TextView) findViewById(R.id.find_share_detail_use_attent);
		mUserName = (TextView) findViewById(R.id.find_share_detail_use_name);
		mTime = (TextView) findViewById(R.id.find_share_detail_use_time);
		mContent = (TextView) findViewById(R.id.find_share_detail_comment);
		mUserName = (TextView) findViewById(R.id.find_share_detail_use_name);
		mGridView = (GridView) findViewById(R.id.find_share_detail_gridview);
		mListView = (MySwipeMenuListView) findViewById(R.id.slv_find_share_detail);
		mEtContent = (EditText) findViewById(R.id.et_find_share_detail_content);
		mSubmitBtn = (TextView) findViewById(R.id.tv_find_share_detail_submit);
		ImageManager.getInstance().displayImage(mUserImg,
				mSimpleMessageShare.getPhotoUrl(), R.drawable.default_head);
		mUserName.setText(mSimpleMessageShare.getUsername());
		mTime.setText(mSimpleMessageShare.getTime());
		// Null or empty text hides the content view entirely, so no blank line is left in the
		// layout.
		if (mSimpleMessageShare.getContent() != null
				&& !mSimpleMessageShare.getContent().equals("")) {
			mContent.setVisibility(View.VISIBLE);
			mContent.setText(mSimpleMessageShare.getContent());
		} else {
			mContent.setVisibility(View.GONE);
		}
		// 0 means not followed and 1 means followed; any other value leaves the button as the
		// layout defines it.
		if (mSimpleMessageShare.getIsFavorite() == 0) {
			mAttentImg.setText("关注");
			mAttentImg.setTextColor(Color.parseColor("#333333"));
			mAttentImg
					.setBackgroundResource(R.drawable.bg_find_attend_normal);
		} else if (mSimpleMessageShare.getIsFavorite() == 1) {
			mAttentImg.setText("已关注");
			mAttentImg.setTextColor(Color.parseColor("#FFFFFF"));
			mAttentImg
					.setBackgroundResource(R.drawable.bg_find_attend_pressed);
		}
		mGridAdapter = new SimplePictureAdapter(this);
		mGridView.setAdapter(mGridAdapter);
		mGridAdapter.addList(mSimpleMessageShare.getPhotoList());
		mMessCommentAdapter = new MessageCommentAdapter(this);
		mListView.setAdapter(mMessCommentAdapter);
		mMessCommentAdapter.setCommentListener(this);
		mCommentList = new ArrayList<MessageComment>();
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
			}
		}; 
		mListView.setMenuCreator(creator);
		// First load of the comments; the result arrives later as handler code 1, or code 0 on
		// error.
		getMessageCommentList(messageId);
	}

	@Override
	protected void initListener() {
		mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu,
					int index) {
				switch (index) {
				case 0:
					mMessCommentAdapter.notifyDataSetChanged();
					break;
				}
				return false;
			}
		});
		mAttentImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Login state comes from the "islogin" preference, defaulting to false, so a
				// missing value sends the user to LandActivity.
				boolean islogin = PrefsUtil.getBooleanPreference(
						FindShareDetailActivity.this, "islogin", false);
				if (islogin) {
					// The user to follow is identified by the share's getId(), not by the message
					// id.
					int favoriteClientId = mSimpleMessageShare.getId();
					attentItemInfo(clientId, favoriteClientId);
				} else {
					startActivity(new Intent(FindShareDetailActivity.this,
							LandActivity.class));
				}
			}
		});

		mSubmitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean islogin = PrefsUtil.getBooleanPreference(
						FindShareDetailActivity.this, "islogin", false);
				if (islogin) {
					// Input is trimmed first, so text made only of spaces, such as "   ", becomes
					// "" and shows the toast instead of being sent.
					String content = mEtContent.getText().toString().trim();
					if (content.equals("") || content == null) {
						new ToastUtils(FindShareDetailActivity.this,"说点儿啥吧！");
						return;
					}
					sendComment(clientId, messageId, content);
				} else {
					startActivity(new Intent(FindShareDetailActivity.this,
							LandActivity.class));
				}
			}
		});
	}

	/**
	 * Message codes: 0 is a list-load error, 1 a comment list, 2 a send error, 3 a send response,
	 * 4 a follow error and 5 a follow response. Every error code just shows its text in a toast.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				String errorMsg = (String) msg.obj;
				new ToastUtils(FindShareDetailActivity.this, errorMsg);
			}else if (msg.what == 1) {
				// Replacing mCommentList here is what makes the back button report the latest
				// comment count.
				mCommentList = (ArrayList<MessageComment>) msg.obj;
				mMessCommentAdapter.addList(mCommentList);
			} else if (msg.what == 2) {
				String errorMsg = (String) msg.obj;
				new ToastUtils(FindShareDetailActivity.this, errorMsg);
			}else if (msg.what == 3) {
				JSONObject obj = (JSONObject) msg.obj;
				try {
					// isTrue equal to 0 counts as success: the input is cleared and the list is
					// reloaded. Any other value toasts a failure. A missing key throws, and the
					// exception is only printed, leaving the UI unchanged.
					int response = obj.getInt("isTrue");
					if (response == 0) {
						mEtContent.setText("");
						getMessageCommentList(messageId);
						mMessCommentAdapter.notifyDataSetChanged();
					} else {
						mMessCommentAdapter.notifyDataSetChanged();
						new ToastUtils(getApplicationContext(), "评论shib");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (msg.what == 4) {
				String errorMsg = (String) msg.obj;
				new ToastUtils(FindShareDetailActivity.this, errorMsg);
			}else if (msg.what == 5) {
				JSONObject obj = (JSONObject) msg.obj;
				// The button is restyled for 0 or 1, but the value is stored back into the share
				// in every case, so the share matches the server's answer.
				int isFavorite = obj.optInt("isFavorite");
				if (isFavorite == 0) {
					mAttentImg.setText("关注");
					mAttentImg.setTextColor(Color.parseColor("#333333"));
					mAttentImg
							.setBackgroundResource(R.drawable.bg_find_attend_normal);
				} else if (isFavorite == 1) {
					mAttentImg.setText("已关注");
					mAttentImg.setTextColor(Color.parseColor("#FFFFFF"));
					mAttentImg
							.setBackgroundResource(R.drawable.bg_find_attend_pressed);
				}
				mSimpleMessageShare.setIsFavorite(isFavorite);
			}
		}
	};
	/**
	 * 获取消息详情评论列表
	 * @param messageId
	 */
	private void getMessageCommentList(int messageId) {
		// The callbacks only package their results into Messages for mHandler and never touch
		// views themselves, so every view update happens in handleMessage.
		MessageCommentListLogic commentLogic = new MessageCommentListLogic(
				new MessageCommentListLogic.MessageCommetnListInterface() {

					@Override
					public void ontMessageList(
							ArrayList<MessageComment> messCommentList) {
						Message message = Message.obtain();
						message.what = 1;
						message.obj = messCommentList;
						mHandler.sendMessage(message);
					}

					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 0;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}

				});
		commentLogic.MessageCommetnList(messageId);

	}
	/**
	 * 发表评论
	 * @param clientId
	 * @param messageId
	 * @param content
	 */
	private void sendComment(int clientId, int messageId, String content) {
		MessageSendLogic commentSendLogic = new MessageSendLogic(
				new MessageSendLogic.MessageSendInterface() {

					@Override
					public void onMessageContent(JSONObject object) {
						Message message = Message.obtain();
						message.what = 3;
						message.obj = object;
						mHandler.sendMessage(message);
					}

					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 2;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}

				});
		// Success arrives as handler code 3 and failure as code 2.
		commentSendLogic.messageSend(clientId, messageId, content);
	}
	/**
	 * 关注其它用户
	 * @param clientId
	 * @param favoriteClientId  关注人id
	 */
	private void attentItemInfo(int clientId, int favoriteClientId) {
		// The response object decides the shown follow state (code 5), and a failure arrives as
		// code 4.
		CancelAttentLogic cancleAttentLogic = new CancelAttentLogic(
				new CancelAttentLogic.CancelAttentInterface() {

					@Override
					public void onCancelAttent(JSONObject object) {
						Message message = Message.obtain();
						message.what = 5;
						message.obj = object;
						mHandler.sendMessage(message);
					}

					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 4;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}
				});
		cancleAttentLogic.cancelAttent(clientId, favoriteClientId);
	}

	private int dp2px(int dp) {
		// Converts dp to pixels with the screen density; for example, 10 dp at density 2.0 gives
		// 20 px, and the cast truncates any fraction.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	@Override
	public void onComment(MessageComment info) {
		// Prefixes "@name:" to the current trimmed text. For example, with text "hi", choosing
		// user A gives "@A:hi", and choosing B next gives "@B:@A:hi". The cursor is then moved to
		// the end.
		String content = mEtContent.getText().toString().trim();
		mEtContent.setText("@"+info.getUsername()+":"+content);
		mEtContent.setSelection(mEtContent.getText().toString().length());
	}
}
