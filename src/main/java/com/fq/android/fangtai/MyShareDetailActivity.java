/*
 * Shows one of the user's shared posts, with its pictures and comment thread, and lets the user
 * add comments or swipe-delete them. init reads the post from the launching intent, fills the
 * header views and starts loading comments, and initListener then wires the swipe delete and the
 * submit button. Each network callback only wraps its result in a Message, and mHandler applies it
 * on the main thread, keyed by what codes 0 to 5. mCommentList is the state those branches replace
 * or trim, and its size goes back to the caller with the row position when the screen closes.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.MySwipeMenuListView;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.fq.android.fangtai.adapter.MessageCommentAdapter;
import com.fq.android.fangtai.adapter.MyShareAdapter;
import com.fq.android.fangtai.adapter.SimplePictureAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.MessageComment;
import com.fq.fangtai.entity.MyMessageShare;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.MessageCommentDeleteLogic;
import com.fq.fangtai.logic.MessageCommentListLogic;
import com.fq.fangtai.logic.MessageSendLogic;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;

import java.util.ArrayList;

/**
 * Registered on the comment adapter in init, so the adapter calls onComment with the tapped
 * comment.
 */
public class MyShareDetailActivity extends BaseFragmentActivity implements MessageCommentAdapter.InCommentListener{

    /*
     * 用户头像
     */
    private ImageView mUserImg;
    /*
     * 用户昵称
     */
    private TextView mUserName;
    /*
     * 评论时间
     */
    private TextView mTime;
    /*
     * 评论内容
     */
    private TextView mContent;
    /*
     * 存放图片的gridview
     */
    private GridView mGridView;
    /*
     * 评论数
     */
    private TextView mCommentNum;
    /*
     * 赞数
     */
    private TextView mPraiseNum;
    /*
     * 对这条消息的评论列表
     */
    private MySwipeMenuListView mListView;
    /*
     * 用户的评论内容
     */
    private EditText mEtContent;
    /*
     * 提交回复
     */
    private TextView mSubmitBtn;

    /*
     * 我的分享adapter
     */
    private MyShareAdapter mShareAdapter;
    private ArrayList<MyMessageShare> mMyMessageShareList;
    /*
     * 我的分享的简单信息
     */
    private MyMessageShare mSimpleMessageShare;

    /*
    * 每条所附图片的adapter
    */
    private SimplePictureAdapter mGridAdapter;

    /*
     * 消息评论列表的adapter
     */
    private MessageCommentAdapter mMessCommentAdapter;
    /*
     * 用户id
     */
    private int clientId;
    /*
     * 用户头像的路径
     */
    private String mPhotoUrl;
    /*
     * 评论列表
     */
    private ArrayList<MessageComment> mCommentList;
    /*
     * 消息的id
     */
    private int messageId = 0;

    /*
     * 在listview中的位置
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_share_comment);
        // init must run before initListener, because the listeners are attached to mListView and
        // mSubmitBtn, which init looks up.
        init();
        initListener();
    }

    @Override
    protected void init() {
        CommonTitleBarFragment titleFragment = FragmentCreator.newCommonTitleBar(R.string.share_comment_title);
        this.addFragment(R.id.share_comment_title_layout, titleFragment, false);
        titleFragment.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
                // Sends the same result as the hardware back key in onKeyDown: the row position
                // received at launch and the current comment count, so the previous screen can
                // update that row.
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("size", mCommentList.size());
                MyShareDetailActivity.this.setResult(RESULT_OK,intent);
                MyShareDetailActivity.this.finishWithAnimation();
            }
        });
        // clientId is passed to sendComment as the sender, and the photo URL fills the header
        // avatar.
        clientId = User.getInstance().getId();
        mPhotoUrl = User.getInstance().getPhoto();
        Intent intent = this.getIntent();
        // The "MY_MESSAGE_SHARE" extra is required: if it is absent the cast yields null and the
        // next line throws. "POSITION" falls back to 0 when absent.
        mSimpleMessageShare = (MyMessageShare) intent.getSerializableExtra("MY_MESSAGE_SHARE");
        messageId = mSimpleMessageShare.getMessageId();
        position = intent.getIntExtra("POSITION", 0);

        mUserImg = (ImageView) this.findViewById(R.id.share_comment_use_img);
        mUserName = (TextView) this.findViewById(R.id.share_comment_use_name);
        mTime = (TextView) this.findViewById(R.id.share_comment_use_time);
        mContent = (TextView) this.findViewById(R.id.share_comment_comment);
        mUserName = (TextView) this.findViewById(R.id.share_comment_use_name);
        mGridView = (GridView) this.findViewById(R.id.share_comment_gridview);
        mListView = (MySwipeMenuListView) this.findViewById(R.id.slv_share_comment);
        mEtContent = (EditText) this.findViewById(R.id.et_share_comment_content);
        mSubmitBtn = (TextView)this.findViewById(R.id.tv_share_comment_submit);

        //给控件赋值
        ImageManager.getInstance().displayImage(mUserImg, mPhotoUrl, R.drawable.default_head);
        mUserName.setText(mSimpleMessageShare.getUsername());
        mTime.setText(mSimpleMessageShare.getTime());
        // Null or empty content hides the text view, so no blank gap is left above the pictures.
        if (mSimpleMessageShare.getContent() != null && !mSimpleMessageShare.getContent().equals("")) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(mSimpleMessageShare.getContent());
        }else{
            mContent.setVisibility(View.GONE);
        }

        mGridAdapter = new SimplePictureAdapter(this);
        mGridView.setAdapter(mGridAdapter);
        mGridAdapter.addList(mSimpleMessageShare.getPhotoList());

        // 消息的评论列表
        mMessCommentAdapter = new MessageCommentAdapter(this);
        mListView.setAdapter(mMessCommentAdapter);
        mMessCommentAdapter.setCommentListener(this);
        // Starts empty, so size() is 0 if the user leaves before the list arrives; the what 1
        // branch of mHandler replaces it.
        mCommentList = new ArrayList<MessageComment>();
        /**
         * 滑动删除功能
         */
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem
                        .setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
                // dp2px keeps the delete button the same physical width on any screen, e.g. 90 dp
                // becomes 270 px at density 3.0.
                deleteItem.setWidth(dp2px(90));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        mListView.setMenuCreator(creator);
        // Loading starts only after the adapter and swipe menu are attached, because the reply is
        // pushed into mMessCommentAdapter.
        getMessageCommentList(messageId);

    }

    @Override
    protected void initListener() {

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The position parameter shadows the field of the same name and is the
                        // swiped row, used as an index into mCommentList. The row is removed from
                        // the list only later, in the what 3 branch, once the server replies.
                        int commentId = mCommentList.get(position).getId();
                        deleteMessageComment(commentId, position);
                        mMessCommentAdapter.notifyDataSetChanged();
                        break;
                }
                return false;
            }
        });

        /*
        *提交回复
         */
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input of only spaces sends nothing.
                String content = mEtContent.getText().toString().trim();
                if(!content.equals("") && content != null){
                    sendComment(clientId,content);
                }
            }
        });
    }

    /*
     *获取评论列表
     */
    private void getMessageCommentList(int messageId) {
        // Both callbacks only package the outcome as a Message (what 0 for an error, what 1 for
        // the list), so no view is touched from the callback itself.
        MessageCommentListLogic commentLogic = new MessageCommentListLogic(new MessageCommentListLogic.MessageCommetnListInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 0;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void ontMessageList(ArrayList<MessageComment> messCommentList) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = messCommentList;
                mHandler.sendMessage(message);
            }
        });
        commentLogic.MessageCommetnList(messageId);
    }

    /**
     * A Handler built without a Looper binds to the thread creating the activity, the main thread,
     * so every branch may update views. Codes: 0, 2 and 4 show the error text from the list,
     * delete and send requests; 1 loads the list; 3 handles a delete reply; 5 handles a send
     * reply.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                String errorMsg = (String) msg.obj;
                new ToastUtils(MyShareDetailActivity.this, errorMsg);
            }else if(msg.what == 1){
                // Replaces the reference with the server's list, so later deletes, swipe lookups
                // and the returned size all work on that list.
                mCommentList = (ArrayList<MessageComment>) msg.obj;
                mMessCommentAdapter.addList(mCommentList);
                // The list view is resized after every change in content, because its height is
                // fixed to the sum of its rows.
                setListViewHeight(mListView);
            }else if (msg.what == 2) {
                String errorMsg = (String) msg.obj;
                new ToastUtils(MyShareDetailActivity.this, errorMsg);
            }else if (msg.what == 3) {
                JSONObject obj = (JSONObject) msg.obj;
                try {
                    int response = obj.getInt("isTrue");
                    // The code treats isTrue == 0 as success; any other value shows the failure
                    // toast and leaves the list as it is.
                    if (response == 0) {
                        // arg2 is the id of the deleted comment, so the matching row is looked up
                        // in mCommentList as it stands now.
                        for (int i = 0; i < mCommentList.size(); i++) {
                            if (mCommentList.get(i).getId() == msg.arg2) {
                                mCommentList.remove(i);
                                break;
                            }
                        }
                        // The trimmed list is handed back to the adapter and the height is
                        // recomputed, so the view shrinks by one row.
                        mMessCommentAdapter.addList(mCommentList);
                        setListViewHeight(mListView);
                    }else{
                        new ToastUtils(getApplicationContext(), "删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (msg.what == 4) {
                String errorMsg = (String) msg.obj;
                new ToastUtils(MyShareDetailActivity.this, errorMsg);
            }else if (msg.what == 5) {
                JSONObject obj = (JSONObject) msg.obj;
                try {
                    int response = obj.getInt("isTrue");
                    // On success the box is cleared and the whole list is fetched again, so the
                    // new comment appears with server data through the what 1 branch.
                    if (response == 0) {
                       mEtContent.setText("");
                       getMessageCommentList(messageId);
                       mMessCommentAdapter.notifyDataSetChanged();
                    }else{
                        new ToastUtils(getApplicationContext(), "发送失败了！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /*
     * 删除评论
     */
    private void deleteMessageComment(final int commentId, final int position) {
        // commentId and position are final so the anonymous callback can copy them into arg2 and
        // arg1 of its Message.
        MessageCommentDeleteLogic commentDeleteLogic = new MessageCommentDeleteLogic(new MessageCommentDeleteLogic.MessageCommentDeleteInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 2;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void onMessageCommentDelete(JSONObject json) {
                Message message = Message.obtain();
                message.what = 3;
                message.arg1 = position;
                message.arg2 = commentId;
                message.obj = json;
                mHandler.sendMessage(message);
            }
        });
        commentDeleteLogic.messageCommentDelete(commentId);
    }
    /*
     *发送评论
     */
        private void sendComment(int clientId, String content) {
        MessageSendLogic commentSendLogic = new MessageSendLogic(new MessageSendLogic.MessageSendInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 4;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void onMessageContent(JSONObject json) {
                Message message = Message.obtain();
                message.what = 5;
                message.obj = json;
                mHandler.sendMessage(message);
            }
        });
        commentSendLogic.messageSend(clientId,messageId,content);
    }

    /**
     * 把单位为dp的值转换为px
     */
    private int dp2px(int dp) { //dp值转换为px值，保证不同分辨率手机显示尺寸大小不变。
        // Converts dp using the screen density, and the int cast drops any fraction, e.g. 90 dp at
        // density 1.5 gives 135 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()); //返回对应的px值
    }
    /*
     * 设置lisview的高度
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {

                // A null convertView makes the adapter build a fresh row, and measure(0, 0)
                // measures it unconstrained, giving its natural height.
                View listItem = listAdapter.getView(i,null,listView);
                listItem.measure(0,0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    @Override
    public void onComment(MessageComment info) {
        // Puts an @-prefix for the tapped comment's author in front of the current text, e.g. "hi"
        // on a comment by bob becomes "@bob:hi".
        String content = mEtContent.getText().toString().trim();
        mEtContent.setText("@"+info.getUsername() + ":" +content);
        // Moves the cursor to the end so typing continues after the existing text.
        mEtContent.setSelection(mEtContent.getText().toString().length());
    }

    /*
    * 退出时，向上个activity传递信息
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here and closes the screen with the same result as the title bar's left
        // button; every other key goes to the default handling.
        boolean return_bool = false;

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:

                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("size", mCommentList.size());
                setResult(RESULT_OK,intent);
                this.finishWithAnimation();

                return_bool = true;

                break;

            default:

                return_bool = super.onKeyDown(keyCode, event);
        }

        return return_bool;
    }
}
