/*
 * Builds the saved-courses page around a GridView fed by MyCollectCourseAdapter, shared per
 * Context through getInstance. getCourseList requests the user's saved entries of type "course"
 * from MyCollectionLogic, and only the OnMenuCourse callback is acted on: it moves the list onto
 * the UI thread and hands it to the adapter. A tap on a cell starts OFFCourseDetailActivity with
 * the item's id, photo and city id as extras. getView returns the inflated root for a parent
 * container to attach.
 */
package com.fq.android.fangtai.my.collectpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fq.android.fangtai.OFFCourseDetailActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.MyCollectCourseAdapter;
import com.fq.fangtai.entity.Master;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.MyCollectionLogic;

import java.util.ArrayList;

/**
 * 收藏课程
 *
 */
public class CollectCourseView {

    /**
     * The shared instance, created from the Context passed to getInstance and reused while
     * later calls pass the same Context.
     */
    private static CollectCourseView mInstance;

    private Context mContext;

    private MyCollectCourseAdapter mAdapter;
    private GridView mCourseList;

    private View mView;

    /** 单例
     * getInstance
     * */
    public static CollectCourseView getInstance(Context mContext){

        // A call with a different Context builds a new view for that Context.
        if(mInstance == null || mInstance.mContext != mContext){
            // Reached on the first call or when the Context differs by reference; otherwise the
            // earlier instance, with whatever its adapter already holds, is returned.
            mInstance = new CollectCourseView(mContext);
        }
        return mInstance;
    }

    /** 构造
     * */
    public CollectCourseView(Context context){

        this.mContext = context;

        // Inflated without a parent; the caller attaches getView() to its own container.
        mView = LayoutInflater.from(mContext).inflate(R.layout.page_collect_course,null);

        mCourseList = (GridView) mView.findViewById(R.id.mgv_my_collect_course_list);

        mAdapter = new MyCollectCourseAdapter(mContext);
        mCourseList.setAdapter(mAdapter);
        mCourseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

                // The target class is set only after the extras are added; either order works as
                // long as setClass runs before startActivity.
                Intent mIntent = new Intent();
                mIntent.putExtra("courseId", mAdapter.getItem(i).getId());
                // The item's photo value is sent under the key "courseUrl", alongside its id and
                // city id.
                mIntent.putExtra("courseUrl",mAdapter.getItem(i).getPhoto());
                mIntent.putExtra("cityId",mAdapter.getItem(i).getCityId());
                mIntent.setClass(mContext, OFFCourseDetailActivity.class);
                mContext.startActivity(mIntent);
            }
        });
    }

    /** getView
     * */
    public View getView(){

        return mView;
    }

    /** 获取课程列表
     * getCourseList
     * */
    public void getCourseList(){

        // The type string "course" selects the category, and the callback is the only way results
        // arrive here.
        MyCollectionLogic mLogic = new MyCollectionLogic(new MyCollectionLogic.MyCollectionLogicInterface() {

            @Override
            public void OnMenuMaster(ArrayList<Master> mMenuList) {

            }

            @Override
            public void OnMenuDetail(ArrayList<Recipe> mMenuList) {

            }

            @Override
            public void OnMenuCourse(final ArrayList<OfflineClassInfo> mMenuList) {

                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Runs on the UI thread via the Activity cast, so mContext must be an
                        // Activity or the callback throws ClassCastException.
                        mAdapter.addMenuList(mMenuList);
                    }
                });
            }

            @Override
            public void OnMenuActivity(ArrayList<OfflineActivityInfo> mMenuList) {

            }

            // A failure is ignored and leaves the grid unchanged.
            @Override
            public void onError(int errCode, String errorMsg) {

            }
        },User.getInstance().getId(),"course");

    }
}
