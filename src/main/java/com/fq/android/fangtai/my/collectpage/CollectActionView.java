/*
 * Builds the saved-activities page: an inflated layout whose grid is backed by
 * MyCollectActivityAdapter. getInstance hands out one shared instance per Context, getView gives
 * the root for a host container to attach, and getActivityList asks MyCollectionLogic for the
 * current user's saved items of type "activity". Fetched items reach the adapter only through the
 * OnMenuActivity callback, which is posted to the UI thread; the other callbacks do nothing.
 * Tapping a cell opens OFFActionDetailActivity for that entry.
 */
package com.fq.android.fangtai.my.collectpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fq.android.fangtai.OFFActionDetailActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.MyCollectActivityAdapter;
import com.fq.fangtai.entity.Master;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.MyCollectionLogic;

import java.util.ArrayList;

/**
 * 收藏活动
 *
 */
public class CollectActionView {

    /**
     * The one shared instance, created from the Context passed to getInstance and returned
     * on later calls made with that same Context.
     */
    private static CollectActionView mInstance;

    private Context mContext;

    private MyCollectActivityAdapter mAdapter;
    private GridView mActivityList;

    private View mView;

    /** 单例
     * getInstance
     * */
    public static CollectActionView getInstance(Context mContext){

        // A call with a different Context gets a view built with that Context instead of the
        // earlier one.
        if(mInstance == null || mInstance.mContext != mContext){
            // The test is by reference, so a new Activity object, even of the same class, counts
            // as a different Context and gets a freshly built view.
            mInstance = new CollectActionView(mContext);
        }
        return mInstance;
    }

    /** 构造
     * */
    public CollectActionView(Context context){

        this.mContext = context;

        // Inflated with no parent, so the root has no layout params until a host such as
        // CollectView adds it to a container.
        mView = LayoutInflater.from(mContext).inflate(R.layout.page_collect_action,null);

        mAdapter = new MyCollectActivityAdapter(mContext);

        mActivityList = (GridView) mView.findViewById(R.id.mgv_my_collect_activity_list);
        mActivityList.setAdapter(mAdapter);
        mActivityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent mIntent = new Intent(mContext, OFFActionDetailActivity.class);
                // Position i indexes the adapter, so the tapped cell maps to that item; renaming
                // the "actionId" or "cityId" keys changes what the started activity receives.
                mIntent.putExtra("actionId", mAdapter.getItem(i).getId());
                mIntent.putExtra("cityId", mAdapter.getItem(i).getCityId());
                mContext.startActivity(mIntent);
            }
        });
    }

    /** getView
     * */
    public View getView(){

        return mView;
    }

    /** 获取活动列表
     * getActivityList
     * */
    public void getActivityList(){

        // The callback, the user's id and the type string are all handed over at construction;
        // results come back only through the callback methods below.
        MyCollectionLogic mLogic = new MyCollectionLogic(new MyCollectionLogic.MyCollectionLogicInterface() {
            @Override
            public void OnMenuMaster(ArrayList<Master> mMenuList) {

            }

            @Override
            public void OnMenuDetail(ArrayList<Recipe> mMenuList) {

            }

            @Override
            public void OnMenuCourse(ArrayList<OfflineClassInfo> mMenuList) {

            }

            @Override
            public void OnMenuActivity(final ArrayList<OfflineActivityInfo> mMenuList) {

                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // runOnUiThread keeps adapter changes on the UI thread; the cast needs
                        // mContext to be an Activity, or it throws ClassCastException.
                        mAdapter.addMenuList(mMenuList);
                    }
                });

            }

            // Errors are ignored, so a failed request leaves the grid as it was.
            @Override
            public void onError(int errCode, String errorMsg) {

            }
        },User.getInstance().getId(),"activity");
    }
}
