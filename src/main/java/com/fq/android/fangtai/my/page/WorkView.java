/*
 * Builds the "my works" page: a grid backed by MyWorkAdapter and a text shown when there is
 * nothing to list. The constructor inflates the layout, sets the adapter, then calls getWorkList,
 * which asks MyWorkLogic for the current user's works. OnMyWork runs on the UI thread, toggles the
 * empty text by list size and hands the list to the adapter; OnMyCourse does nothing. An error
 * shows the empty text and leaves the grid as it was.
 */
package com.fq.android.fangtai.my.page;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.MyWorkAdapter;
import com.fq.android.fangtai.widgets.MyGridView;
import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.MyWorkLogic;

import java.util.ArrayList;

/**
 * 个人作品
 *
 */
public class WorkView {

    private TextView mTextNoWork;
    private Context mContext;
    private MyGridView mGridView;

    private MyWorkAdapter mAdapter;
    private View mView;

    /** getView
     * */
    public View getView(){

        return mView;
    }

    /** 构造
     * */
    public WorkView(Context context){

        this.mContext = context;

        // Inflated with no parent; the root must be a RelativeLayout for this cast.
        mView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.page_my_work,null);
        mAdapter = new MyWorkAdapter(mContext);

        mTextNoWork = (TextView) mView.findViewById(R.id.tv_my_work_no_data);
        mGridView = (MyGridView) mView.findViewById(R.id.mgv_my_work_list);
        mGridView.setAdapter(mAdapter);

        // Runs last, once mTextNoWork, mAdapter and the grid exist, since the callbacks touch
        // them.
        getWorkList();
    }

    /**
     * 获取个人作品列表
     * */
    private void getWorkList() {

        // Passes 1 as the last argument; OnMyWork fills the list, and an error shows the no-work text.
        MyWorkLogic mLogic = new MyWorkLogic(new MyWorkLogic.MyWorkLogicInterface() {


            @Override
            public void OnMyWork(final ArrayList<Recipe> mMyWorkList) {

                // mMyWorkList 我的作品列表
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // An empty list shows the no-work text; any items hide it. This runs on
                        // the UI thread because it changes a view.
                        if(mMyWorkList.size() > 0){

                            mTextNoWork.setVisibility(View.GONE);
                        }else{
                            mTextNoWork.setVisibility(View.VISIBLE);
                        }
                        // Passed to addWorkList, not addMenuList; MyWorkAdapter takes Recipe
                        // items.
                        mAdapter.addWorkList(mMyWorkList);
                    }
                });
            }

            @Override
            public void OnMyCourse(ArrayList<OfflineClassInfo> mMyClassList) {

            }

            @Override
            public void onError(int errCode, String errorMsg) {

                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Requires mContext to be an Activity; a failed load still tells the user
                        // there are no works.
                        mTextNoWork.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, User.getInstance(), 1);
    }
}
