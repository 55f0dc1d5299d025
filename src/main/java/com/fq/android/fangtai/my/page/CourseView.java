/*
 * Builds the "my courses" page: a grid fed by MyCollectCourseAdapter plus a text shown when there
 * are no courses. The constructor wires the grid and its click handling, then immediately calls
 * getMyCourseList, which asks MyWorkLogic for the current user's courses with the value 2. Results
 * come back through OnMyCourse, which toggles the no-data text and posts the list to the adapter
 * on the UI thread; errors go to a LittleTextDialog. Tapping a course opens
 * OFFCourseDetailActivity with its id, photo and city id.
 */
package com.fq.android.fangtai.my.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.OFFCourseDetailActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.MyCollectCourseAdapter;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.android.fangtai.widgets.MyGridView;
import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.MyWorkLogic;

import java.util.ArrayList;

/**
 * 我的课程
 *
 */
public class CourseView {

    private Context mContext;

    private TextView mTextNoCourse;
    private MyGridView mGridView;
    private MyCollectCourseAdapter mAdapter;

    private View mView;

    /** getView
     * */
    public View getView(){

        return mView;
    }

    /** 构造
     * */
    public CourseView(Context context){

        this.mContext = context;

        // The adapter is created before the grid is found, so it is ready to be set on it and to
        // receive the list later.
        mAdapter = new MyCollectCourseAdapter(mContext);

        // Inflated without a parent and cast to RelativeLayout, so the layout's root must be a
        // RelativeLayout.
        mView = (RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.page_my_course,null);

        mTextNoCourse = (TextView) mView.findViewById(R.id.tv_my_course_no_data);
        mGridView = (MyGridView) mView.findViewById(R.id.mgv_my_course_list);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent mIntent = new Intent(mContext, OFFCourseDetailActivity.class);
                // The position indexes the adapter; the id, photo and city id go under "courseId",
                // "courseUrl" and "cityId".
                mIntent.putExtra("courseId", mAdapter.getItem(i).getId());
                mIntent.putExtra("courseUrl", mAdapter.getItem(i).getPhoto());
                mIntent.putExtra("cityId", mAdapter.getItem(i).getCityId());
                mContext.startActivity(mIntent);
            }
        });

        // Called last, after mAdapter, mTextNoCourse and the grid are set, because the callbacks
        // use all of them.
        getMyCourseList();
    }

    /**
     *  获取我的课程列表
     * */
    private void getMyCourseList() {

        // The whole User object and the value 2 are passed in; only OnMyCourse and onError do
        // anything here, and OnMyWork is empty.
        MyWorkLogic mLogic = new MyWorkLogic(new MyWorkLogic.MyWorkLogicInterface() {

            @Override
            public void OnMyWork(ArrayList<Recipe> mMyWorkList) {

            }

            @Override
            public void OnMyCourse(final ArrayList<OfflineClassInfo> mMyClassList) {

                // An empty list shows the no-course text; one or more items hide it.
                if(mMyClassList.size() > 0){

                    mTextNoCourse.setVisibility(View.GONE);
                }else{
                    mTextNoCourse.setVisibility(View.VISIBLE);
                }

                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The Activity cast requires mContext to be an Activity; runOnUiThread
                        // moves the adapter update to the UI thread.
                        mAdapter.addMenuList(mMyClassList);
                    }
                });

            }

            @Override
            public void onError(int errCode, final String errorMsg) {

                // 错误
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The dialog is given the error text from the callback; the grid is left
                        // as it was.
                        LittleTextDialog toast = new LittleTextDialog(mContext);
                        toast.setMessage(errorMsg);
                    }
                });
            }
        }, User.getInstance(), 2);
    }

}
