/*
 * Builds the saved-recipes page: a MyGridView backed by MyCollectMenuAdapter inside an inflated
 * layout, shared per Context through getInstance. getMenuList requests the user's saved items of
 * type "recipe" from MyCollectionLogic; the OnMenuDetail callback posts the returned list to the
 * UI thread and passes it to the adapter, and the other callbacks are empty. Tapping a cell starts
 * OLCourseDetailActivity with that recipe's id. getView exposes the root so CollectView can show
 * it as its first tab.
 */
package com.fq.android.fangtai.my.collectpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.fq.android.fangtai.OLCourseDetailActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.MyCollectMenuAdapter;
import com.fq.android.fangtai.widgets.MyGridView;
import com.fq.fangtai.entity.Master;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.MyCollectionLogic;

import java.util.ArrayList;

/**
 * 收藏菜谱
 *
 */
public class CollectMenuView {

    /**
     * The shared instance, created from the Context passed to getInstance and rebuilt when a
     * different Context is passed.
     */
    private static CollectMenuView mInstance;

    private Context mContext;
    private MyCollectMenuAdapter mAdapter;
    private ArrayList<Recipe> mMenuList;

    private View mView;
    private MyGridView mGridView;

    /** 单例
     * getInstance
     * */
    public static CollectMenuView getInstance(Context mContext){

        // Later calls with the same Context return the existing view; a new Context builds a new one.
        if(mInstance == null || mInstance.mContext != mContext){
            // Reference comparison: the same Activity object reuses this instance, any other
            // Context rebuilds it with an empty adapter.
            mInstance = new CollectMenuView(mContext);
        }
        return mInstance;
    }

    /** 构造
    * */
    public CollectMenuView(Context context){

        this.mContext = context;

        // Inflated without a parent; the caller attaches the root itself.
        mView = (View) LayoutInflater.from(mContext).inflate(R.layout.page_collect_menu,null);

        mAdapter = new MyCollectMenuAdapter(mContext);

        mMenuList = new ArrayList<>();

        mGridView = (MyGridView) mView.findViewById(R.id.mgv_my_collect_menu_list);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                Intent mIntent = new Intent();
                // The recipe's id travels under the key "courseId", and the target is
                // OLCourseDetailActivity, set on the next line before the activity is started.
                mIntent.putExtra("courseId", mAdapter.getItem(position).getId());
                mIntent.setClass(mContext, OLCourseDetailActivity.class);
                mContext.startActivity(mIntent);
            }
        });
    }

    /** getView
     * */
    public View getView(){

        return mView;
    }

    /** 获取菜谱列表
     * getMenuList
     * */
    public void getMenuList(){

        // The type string "recipe" selects saved recipes; results come back only through the
        // callback.
        MyCollectionLogic mLogic = new MyCollectionLogic(new MyCollectionLogic.MyCollectionLogicInterface() {
            @Override
            public void OnMenuMaster(ArrayList<Master> mMenuList) {

            }

            // Inside this callback mMenuList names the parameter, which hides the field of the
            // same name, so the fetched list goes straight to the adapter.
            @Override
            public void OnMenuDetail(final ArrayList<Recipe> mMenuList) {

                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The Activity cast above requires mContext to be an Activity;
                        // runOnUiThread keeps the adapter change on the UI thread.
                        mAdapter.addMenuList(mMenuList);
                    }
                });
            }

            @Override
            public void OnMenuCourse(ArrayList<OfflineClassInfo> mMenuList) {

            }

            @Override
            public void OnMenuActivity(ArrayList<OfflineActivityInfo> mMenuList) {

            }

            // Errors are ignored; the grid keeps its current items.
            @Override
            public void onError(int errCode, String errorMsg) {

            }
        }, User.getInstance().getId(),"recipe");

    }

}
