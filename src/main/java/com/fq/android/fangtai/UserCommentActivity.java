/*
 * Shows a list of users passed in through the USER_LIST intent extra and filters it as the user
 * types in the title field. init wires the views and wraps the full list in a UserCommentAdapter.
 * Every text change builds a new adapter, over the full list when the text is empty or otherwise
 * over the matches from searchUserByKeyword. The back icon returns through onBackPressed.
 */
package com.fq.android.fangtai;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.fq.android.fangtai.adapter.UserCommentAdapter;
import com.fq.fangtai.entity.SimpleUserInfo;

import java.util.ArrayList;

public class UserCommentActivity extends AnimateActity implements View.OnClickListener {

    private ImageView mImgBack;
    private ImageView mImgSearch;
    private EditText mEditTitle;
    private ListView mListView;
    
    private UserCommentAdapter mUserCommentAdapter;
    /**
     * Full list from the intent, possibly null if the extra is absent; filtering only reads it, so
     * clearing the text brings back every entry.
     */
    private ArrayList<SimpleUserInfo> mUserInfoList;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_user);
        init();
    }
    
    private void init(){
        initWidgets();
        initListener();
        // The cast is unchecked, so the extra must hold an ArrayList of SimpleUserInfo.
        mUserInfoList = (ArrayList<SimpleUserInfo>) getIntent().getSerializableExtra("USER_LIST");
        mUserCommentAdapter = new UserCommentAdapter(UserCommentActivity.this, mUserInfoList);
        mListView.setAdapter(mUserCommentAdapter);
    }
    
    private void initWidgets(){
        mImgBack = (ImageView)findViewById(R.id.img_comment_user_topbar_back);
        mImgSearch = (ImageView)findViewById(R.id.img_comment_user_topbar_search);
        mEditTitle = (EditText)findViewById(R.id.tv_commenttopbar_user_title);
        mListView = (ListView)findViewById(R.id.lv_comment_user_items);
    }
    
    private void initListener(){
        mImgBack.setOnClickListener(this);
        TextWatcher mTextwatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the full list.
                if(null == s || s.toString().equals("")){
                    mUserCommentAdapter = new UserCommentAdapter(UserCommentActivity.this, mUserInfoList);
                    mListView.setAdapter(mUserCommentAdapter);
                    return ;
                }
                // 根据关键字，搜索
                String keyword = s.toString();
                ArrayList<SimpleUserInfo> items = searchUserByKeyword(keyword);
                // No matches still gets an adapter over the empty result, so the list shows
                // nothing instead of the old results.
                if(null == items || items.size() == 0){
                    mUserCommentAdapter = new UserCommentAdapter(UserCommentActivity.this, items);
                    mListView.setAdapter(mUserCommentAdapter);
                    return ;
                }
                mUserCommentAdapter = new UserCommentAdapter(UserCommentActivity.this, items);
                mListView.setAdapter(mUserCommentAdapter);
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                
            }
        };
        // Only onTextChanged does work; the other two callbacks are empty.
        mEditTitle.addTextChangedListener(mTextwatcher);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.img_comment_user_topbar_back:
                onBackPressed();
                break ;
            default:break ;
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the superclass.
        super.onBackPressed();
    }
    
    /**
     * 按用户名关键字搜索
     */
    private ArrayList<SimpleUserInfo> searchUserByKeyword(String keyWord){
        ArrayList<SimpleUserInfo> items = new ArrayList<SimpleUserInfo>();
        // A null source list gives an empty result, not null.
        if(mUserInfoList == null){
            return items;
        }
        for(SimpleUserInfo info : mUserInfoList){
            // The match is a case-sensitive substring test on the user name; for example, the
            // keyword "an" matches "Jane" but not "ANNA".
            if(info.getUserName().contains(keyWord)){
                items.add(info);
            }
        }
        return items;
    }
}
