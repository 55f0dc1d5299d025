/*
 * Lists the comments of one recipe and lets the user post a new one that can mention users with @.
 * Each server call runs on its own thread and reports through mHandler: codes 0 and 1 for loading
 * comments, 2 and 3 for submitting, 4 and 5 for the user list. Typing an @ requests the user list,
 * then opens UserCommentActivity for result, and the picked user is appended to the text and to
 * mCheckList. On submit, names after @ in the text are matched against mCheckList to build the ids
 * sent with the comment, and a successful post clears the box and reloads the list.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.adapter.CommentMenuAdapter;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.CommentMenu;
import com.fq.fangtai.entity.SimpleUserInfo;
import com.fq.fangtai.logic.CommentMenuLogic;
import com.fq.fangtai.logic.UpdateCommentLogic;
import com.fq.fangtai.logic.UserInfoLogic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentActivity extends AnimateActity implements View.OnClickListener,CommentMenuAdapter.GetUserInfoInterface{

	private ImageView mImgBack;//返回按钮
	private TextView mTxtTitle;//标题
	private ListView mListView;//留言列表
	private EditText mEditContent;//留言内容
	private TextView mTxtSubmit;//提交按钮
	private ArrayList<CommentMenu> mCommentList;//留言列表
	private CommentMenuAdapter mCommentAdapter;//留言列表适配器
	private CommentMenuLogic commentLogic;//留言业务管家
	private int recipeId;//菜谱id
	private String content;//留言内容
	private UpdateCommentLogic updateCommentLogic;//上传留言评论管家
	private CommentMenuLogic getCommentLogic;//获取留言评论管家
	private UserInfoLogic getUserLogic;//获取@人的管家
	private CommentMenuAdapter.GetUserInfoInterface mLisener;
	
	/**
	 * Length of the text up to the end of the last name picked from the user list, without the
	 * trailing spaces. onTextChanged looks for a new @ only after this offset, and 0 means no name
	 * has been picked yet.
	 */
	private int oldlength=0;//初始－－length
	private int userLen=0;//用户名－－length
	/**
	 * Held per instance. It becomes false once the user list is requested and true again when the
	 * box is emptied.
	 */
	private Boolean isFirst=true;//是否是第一个@字符
	/**
	 * Users picked from the user list since the box was last emptied. On submit, names in the text
	 * are looked up here to build the ids.
	 */
	private ArrayList<SimpleUserInfo> mCheckList;//获取当前输入框所有@的人
	private ArrayList<SimpleUserInfo> mUserList;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	        Intent intent) {
	    super.onActivityResult(requestCode, resultCode, intent);

	    // Request code 1 matches the startActivityForResult call made when the user list arrives.
	    if (requestCode == 1 && resultCode == RESULT_OK) {

	        SimpleUserInfo userInfo = (SimpleUserInfo) intent.getSerializableExtra("SIMPLE_USER_INFO");
	        mCheckList.add(userInfo);
	        String temp=mEditContent.getText().toString();
	        // For example, text "hi @" and user Tom give "hi @Tom" followed by the twospaces
	        // string; oldlength becomes 7, the length of "hi @Tom", so the next search for @
	        // starts after the name.
	        String content=temp+userInfo.getUserName()+getResources().getString(R.string.twospaces);
	        oldlength=(temp+userInfo.getUserName()).length();
	        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	        mEditContent.setText(content);
	        // The cursor goes to the end so typing continues after the inserted name.
	        mEditContent.setSelection(content.length());
	    } 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_menu);
		init();
	
		mCheckList=new ArrayList<SimpleUserInfo>();
	
	}
	
	private void init(){
		initWidgets();
		initListener();
		// Defaults to 0 when the intent carries no recipeId.
		recipeId=getIntent().getIntExtra("recipeId", 0);
		//获取留言列表线程
		Thread commentTask=new Thread(new Runnable() {
			@Override
			public void run() {
				getCommentList(recipeId);
			}
		});
		commentTask.start();
	}
	
	private void initWidgets(){
		mImgBack=(ImageView)findViewById(R.id.img_comment_topbar_back);
		mTxtTitle=(TextView)findViewById(R.id.tv_commenttopbar_title);
		
		mListView=(ListView)findViewById(R.id.lv_comment_menu_items);
		mEditContent=(EditText)findViewById(R.id.et_comment_menu_content);
		mTxtSubmit=(TextView)findViewById(R.id.tv_comment_menu_submit);
	}
	
	/**
	 * Created as a field while the activity is constructed, so it is bound to the UI thread's
	 * looper and handleMessage runs where views may be changed.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			CustomProgressDialog progressDialog = new CustomProgressDialog(CommentActivity.this);
			// Code 0 is a failed comment load: the error text goes to a LittleTextDialog and to
			// showWatingDialog.
			if(msg.what==0){
				if(progressDialog != null){
					progressDialog.dismiss();
					LittleTextDialog dialog=new LittleTextDialog(CommentActivity.this);
					dialog.setMessage((String)(msg.obj));
				}
				showWatingDialog((String)(msg.obj));
			}else if(msg.what==1){
				// Each successful load builds a new adapter over the received list and registers
				// this activity for onGetUserInfo.
				mCommentList=(ArrayList<CommentMenu>)msg.obj;
				if(progressDialog != null){
					progressDialog.dismiss();
				}
				hideWatingDialog();
				mCommentAdapter=new CommentMenuAdapter(CommentActivity.this,mCommentList);
				mCommentAdapter.setGetUserInfoListener(CommentActivity.this);
				mListView.setAdapter(mCommentAdapter);
			}else if(msg.what==2){
				if (null != progressDialog){
					progressDialog.dismiss();
				}
				
				System.out.println("submit erro-->"+(String)msg.obj);
				// Submit errors are shown as a short toast with the server message.
				Toast.makeText(CommentActivity.this, (String)msg.obj, Toast.LENGTH_SHORT).show();
			}else if(msg.what==3){
				System.out.println("submit succe-->");
				if (null != progressDialog){
					progressDialog.dismiss();
				}
				// After a successful post the box is cleared, the keyboard hidden and the comments
				// fetched again. Clearing the text also resets isFirst and mCheckList through the
				// text watcher.
				mEditContent.setText("");
				mEditContent.setSelection(0);
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mEditContent.getWindowToken(), 0);
				Thread allCommentTask=new Thread(new Runnable() {
					@Override
					public void run() {
						getCommentList(recipeId);
					}
				});
				allCommentTask.start();
			}else if(msg.what==4){
				// Code 4, a failed user-list fetch, only dismisses the dialog. isFirst stays
				// false, so with no name picked yet only emptying the box allows another lookup.
				if (null != progressDialog){
					progressDialog.dismiss();
				}				
			}else if(msg.what==5){
				if (null != progressDialog){
					progressDialog.dismiss();
				}
				mUserList=(ArrayList<SimpleUserInfo>) msg.obj;
				isFirst=false;
				Intent userIntent = new Intent();
				userIntent.putExtra("USER_LIST", mUserList);
				userIntent.setClass(CommentActivity.this, UserCommentActivity.class);
				// The picked user comes back through onActivityResult with request code 1.
				startActivityForResult(userIntent, 1);
				System.out.println("mUserList -->"+mUserList.size());
			}
		}
	};
	
	private void getCommentList(int recipeId){
		// Both callbacks only post a message to mHandler, so they may be called on any thread.
		commentLogic=new CommentMenuLogic(new CommentMenuLogic.CommentMenuInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message=Message.obtain();
				message.what=0;
				message.arg1=errCode;
				message.obj=errorMsg;
				mHandler.sendMessage(message);
			}
			@Override
			public void OnCommentMenu(ArrayList<CommentMenu> menuList) {
				Message message=Message.obtain();
				message.what=1;
				message.obj=menuList;
				mHandler.sendMessage(message);
			}
		},recipeId);
	}
	
	private void submitComment(HashMap<String, Object> maps){
		updateCommentLogic=new UpdateCommentLogic(new UpdateCommentLogic.UpdateCommentInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message=Message.obtain();
				message.what=2;
				message.arg1=errCode;
				message.obj=errorMsg;
				mHandler.sendMessage(message);
			}
			@Override
			public void feedUpdateComment(boolean isSuccess) {
				Message message=Message.obtain();
				message.what=3;
				message.obj=isSuccess;
				mHandler.sendMessage(message);
			}
		});
		updateCommentLogic.UpdateComment(maps);
	}
	
	private void getUserInfoList(int recipeId){
		getUserLogic=new UserInfoLogic(new UserInfoLogic.UserInfoInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message=Message.obtain();
				message.what=4;//获取@人员列表出错
				message.arg1=errCode;
				message.obj=errorMsg;
				mHandler.sendMessage(message);
			}
			@Override
			public void onUserInfoData(ArrayList<SimpleUserInfo> listUser) {
				Message message=Message.obtain();
				message.what=5;//获取@人员列表成功
				message.obj=listUser;
				mHandler.sendMessage(message);
			}
		},recipeId);
	}
	
	private List<String> findStr(String tempStr){
	        // Matches an @, one or more non-space characters, then at least one whitespace
	        // character; a name still being typed at the end of the text, with no space after it,
	        // is not matched.
	        String reg="@[^\\s]+\\s+";
	        Pattern p=Pattern.compile(reg);
	        Matcher m=p.matcher(tempStr);
	        List<String> list=new ArrayList<String>();
	        
	        while(m.find()){
				System.out.println(m.group());
				System.out.println("-------");
				
				if(m.group().trim().isEmpty()){
					continue;
				}else{
					// Each match starts with @, so this keeps everything after it: "@Tom  " trims
					// to "@Tom" and yields "Tom".
					String str=m.group().trim().substring(m.group().indexOf("@")+1,m.group().trim().length());
					String withoutSpaces=str.replaceAll("\\s*", "");
					if(withoutSpaces.isEmpty()){
						continue;
					}else{
						list.add(str.trim());
					}
				}
	        }
	        return list;
	}
	
	/**
	 * Returns, as strings, the id of each picked user whose name equals a found name. A name found
	 * twice, or a user picked twice, adds the id twice. For example, picked Tom (id 5) and Ann (id
	 * 8) with found names [Tom] give ["5"].
	 */
	private List<String> findUserList(List<SimpleUserInfo> list,List<String> strList){
		
		List<String> listId=new ArrayList<String>();
		for (SimpleUserInfo info : list){
			for(int i=0;i<strList.size();i++){
				if(strList.get(i).equals(info.getUserName())){
					listId.add(String.valueOf(info.getId()));
				}
			}
		}
		
		return listId;
	}
	
	private List<String> findUser(String tempStr){
		int len=tempStr.length();
		for(int i=0;i<len;i++){
			int index=tempStr.indexOf("@"); 
			if(index!=-1){
				tempStr.substring(index+1, oldlength+index);
			}
		}
		return null;
	}
		
	private void initListener(){
		mImgBack.setOnClickListener(this);
		mTxtSubmit.setOnClickListener(this);
		TextWatcher textWatcher=new TextWatcher(){
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Non-empty text may start a user lookup; empty text resets the mention state.
				if(s!=null && !s.toString().equals("")){
					System.out.println("s-->"+s+"\nstart-->"+start+"\nbefore"+before+"\ncount"+count+"\noldlength"+oldlength);
					findStr(s.toString());
					String keyword="";
					// keyword is the text typed after the last inserted name. It stays empty when
					// no name has been picked (0) or the text is no longer than that offset. For
					// example, oldlength 7 and a 10-character text give its last 3 characters.
					if(oldlength==0 || oldlength>=s.length()){
						keyword="";
					}else{
						keyword=s.subSequence(oldlength, s.length()).toString();
					}
					System.out.println("keyword-->"+keyword);
					// count==1 means this edit inserted exactly one character, so a
					// multi-character change such as setText does not trigger a lookup. isFirst
					// blocks repeat requests while it stays false.
					if ((isFirst) && (s.toString().contains("@")) && (count==1)){
						isFirst=false;
						Thread getUserTask = new Thread(new Runnable(){
							@Override
							public void run(){
								getUserInfoList(recipeId);
							}
						});
						getUserTask.start();
					}
					// A later @ typed after the last picked name starts a new lookup. oldlength
					// moves to the current length so the same @ is not found again.
					if ((keyword != null ) && (!keyword.equals("")) && (keyword.contains("@")) && (count==1)){
						oldlength=s.length();
						Thread getUserTask = new Thread(new Runnable(){
							@Override
							public void run(){
								getUserInfoList(recipeId);
							}
						});
						getUserTask.start();
					}

				}else{
					isFirst = true;
					// Emptying the box forgets all picked users, so their ids are no longer sent.
					mCheckList.clear();
				}
			}
			@Override
			public void afterTextChanged(Editable s) {
				// content keeps the last non-blank text; an edit that leaves only spaces keeps the
				// previous value.
				if(!(mEditContent.getText().toString().trim()==null || mEditContent.getText().toString().trim().equals(""))){
					content=mEditContent.getText().toString();
				}
				selectionStart=mEditContent.getSelectionStart();
				selectionEnd=mEditContent.getSelectionEnd();
				System.out.println("selectionStart-->"+selectionStart+"\nselectionEnd-->"+selectionEnd);
			}
		};
		mEditContent.addTextChangedListener(textWatcher);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.img_comment_topbar_back:this.onBackPressed();
										  break;	
		// The map is built on the UI thread from the current text and then uploaded on a worker
		// thread; the result returns as message 2 or 3.
		case R.id.tv_comment_menu_submit:HashMap<String, Object> maps=new HashMap<String,Object>();
										 maps.put("recipeId", recipeId);
										 int bgclientId=773;
										 maps.put("clientId", bgclientId);
										 maps.put("content", mEditContent.getText().toString());
										 // Only names that follow an @, end with whitespace and
										 // were picked from the user list become ids.
										 List<String> listId=findUserList(mCheckList,findStr(mEditContent.getText().toString()));
										 maps.put("commentIds",listId);
										 System.out.println("listId--"+listId.size());
										 Thread submitTask=new Thread(new Runnable() {
											@Override
											public void run() {
												submitComment(maps);
											}
										});
										 submitTask.start();
										 break;
		 default:break;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onGetUserInfo(CommentMenu info) {
		mEditContent.setText(mEditContent.getText().toString()+
				getResources().getString(R.string.twospaces)+"@"+info.getUserName()+getResources().getString(R.string.twospaces));
		mEditContent.setSelection(mEditContent.getText().toString().length());
	}
}
