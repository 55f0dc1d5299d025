/*
 * Builds the saved-chefs page: an inflated layout with a MyGridView fed by MyCollectMasterAdapter,
 * shared per Context through getInstance. getMasterList asks MyCollectionLogic for the user's
 * saved items of type "master"; the list comes back through OnMenuMaster, which posts it to the UI
 * thread and gives it to the adapter, while the other callbacks and errors are ignored. Tapping a
 * cell opens MasterIntroduceActivity with that item's id. getView returns the root for a host
 * container.
 */
package com.fq.android.fangtai.my.collectpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.fq.android.fangtai.MasterIntroduceActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.MyCollectMasterAdapter;
import com.fq.android.fangtai.widgets.MyGridView;
import com.fq.fangtai.entity.Master;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.MyCollectionLogic;

import java.util.ArrayList;

/**
 * 收藏大厨
 *
 */
public class CollectMasterView {

    /**
     * The one shared instance, rebuilt whenever getInstance is called with a different Context
     * and reused while the Context stays the same.
     */
    private static CollectMasterView mInstance;

    private Context mContext;

    private MyCollectMasterAdapter mAdapter;
    private MyGridView mMasterList;

    private View mView;

    /** 单例
     * getInstance
     * */
    public static CollectMasterView getInstance(Context mContext){

        // Later calls with the same Context return the view already built for it.
        if(mInstance == null || mInstance.mContext != mContext){
            // A different Context, compared by reference, replaces the shared instance, so any
            // list loaded into the old adapter is not carried over.
            mInstance = new CollectMasterView(mContext);
        }
        return mInstance;
    }

    /** 构造
     * */
    public CollectMasterView(Context context){

        this.mContext = context;
        // Passing a null parent leaves the root unattached; a host container adds it later.
        mView = LayoutInflater.from(mContext).inflate(R.layout.page_collect_master, null);

        mAdapter = new MyCollectMasterAdapter(mContext);

        mMasterList = (MyGridView) mView.findViewById(R.id.mgv_my_collect_master_list);
        mMasterList.setAdapter(mAdapter);
        // The click position indexes mAdapter directly, so it must match the order in which the
        // adapter lists its items.
        mMasterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

                Intent mIntent = new Intent();
                // Only the id is sent, under the key "masterId"; the started activity gets nothing
                // else about the tapped item.
                mIntent.putExtra("masterId",mAdapter.getItem(i).getId());
                mIntent.setClass(mContext, MasterIntroduceActivity.class);
                mContext.startActivity(mIntent);
            }
        });
    }

    /** getView
     * */
    public View getView(){

        return mView;
    }

    /** getMasterList
     * */
    public void getMasterList(){

        // The type string "master" picks the category; the fetched list arrives through
        // OnMenuMaster.
        MyCollectionLogic mLogic = new MyCollectionLogic(new MyCollectionLogic.MyCollectionLogicInterface() {

            @Override
            public void OnMenuMaster(final ArrayList<Master> mMenuList) {

                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The cast to Activity requires mContext to be an Activity; runOnUiThread
                        // keeps adapter updates on the UI thread.
                        mAdapter.addMenuList(mMenuList);
                    }
                });
            }

            @Override
            public void OnMenuDetail(ArrayList<Recipe> mMenuList) {

            }

            @Override
            public void OnMenuCourse(ArrayList<OfflineClassInfo> mMenuList) {

            }

            @Override
            public void OnMenuActivity(ArrayList<OfflineActivityInfo> mMenuList) {

            }

            // Errors are dropped, so the grid keeps its earlier contents.
            @Override
            public void onError(int errCode, String errorMsg) {

            }
        },User.getInstance().getId(),"master");
    }

}
