/*
 * Shows the masters the user follows in a grid. init adds a common title bar whose left button
 * closes the screen, binds the adapter, and asks MyCollectionLogic for the current user's
 * favourites of type "master". Only the master callback fills the adapter; the recipe, course and
 * activity callbacks of the shared interface are left empty. A tap on a cell reads the master at
 * that position from the adapter and opens its introduction page.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fq.android.fangtai.adapter.MyCollectMasterAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.Master;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.MyCollectionLogic;

import java.util.ArrayList;

/**
 * The masters the user follows (the "master" favourites); a tap opens the master's page.
 */
public class MyAttenMasterActivity extends BaseFragmentActivity {
    private MyCollectMasterAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_atten_master);
        init();
        initListener();
    }

    @Override
    protected void init() {
        // The bar is not added to the back stack, so pressing back closes the activity instead of
        // removing the bar.
        CommonTitleBarFragment title = FragmentCreator.newCommonTitleBar(R.string.my_atten_master_title);
        addFragment(R.id.my_atten_master_title_layout, title, false);
        // The listener is set right after the commit; commitAllowingStateLoss runs later, so the
        // fragment already holds the listener when it attaches.
        title.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
                finishWithAnimation();
            }
        });
        mAdapter = new MyCollectMasterAdapter(this);
        GridView grid = (GridView) findViewById(R.id.gv_my_atten_master_list);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyAttenMasterActivity.this, MasterIntroduceActivity.class);
                // getItem returns a Master here, and its id goes to the introduction page as
                // "masterId".
                intent.putExtra("masterId", mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        // This request shows no loading dialog; the grid stays empty until the master list
        // arrives.
        new MyCollectionLogic(new MyCollectionLogic.MyCollectionLogicInterface() {
            @Override
            public void OnMenuMaster(ArrayList<Master> masters) {
                mAdapter.addMenuList(masters);
            }

            @Override
            public void OnMenuDetail(ArrayList<Recipe> list) {
            }

            @Override
            public void OnMenuCourse(ArrayList<OfflineClassInfo> list) {
            }

            @Override
            public void OnMenuActivity(ArrayList<OfflineActivityInfo> list) {
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                // An error only shows a toast, and the grid remains as it was.
                new ToastUtils(MyAttenMasterActivity.this, errMsg);
            }
        }, User.getInstance().getId(), "master");
    }
}
