/*
 * Shows the sub-categories of one store category and opens the store list for the one tapped. The
 * caller passes the category and its sub-category list to setData, which may run before or after
 * initView. setData loads at once only after initView has run, and initView loads only if a list
 * was already given. loadData picks the header image by the category's path and uses a linear list
 * for paths "2" and "1", or a three-column grid otherwise. Both adapters report taps to one
 * listener that opens StoreListActivity.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreCategoriesBean;
import com.fq.android.fangtai.data.StoreCategoriesLeftListBean;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.StoreListActivity;
import com.fq.android.fangtai.view.adapter.StoreCategoriesRightListOAdapter;
import com.fq.android.fangtai.view.adapter.StoreCategoriesRightListTAdapter;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;

import java.util.List;

public class StoreCategoriesOLFragment extends BaseFragment {

    /**
     * Path values that pick the header image; "2" and "1" also pick the linear list.
     */
    private static final String DQ_KEY = "3";
    private static final String RY_KEY = "2";
    private static final String SX_KEY = "1";

    //全部按钮
    private ImageView mAllBt;
    //标签
    private RecyclerView mRecyclerView;
    private String mCurrentType = "";
    private StoreCategoriesLeftListBean.DataBean mCurrentData;

    private List<StoreCategoriesBean.DataBean> mDataList;

    /**
     * Set once the views are found. Before that, setData only stores its arguments, since loadData
     * needs mAllBt and mRecyclerView.
     */
    private boolean hasInit = false;
    /**
     * Reset on every load, so a path matching none of the keys falls back to the grid and keeps
     * whatever image the button last had.
     */
    boolean isTwoType = false;
    private StoreCategoriesBean.DataBean mAllBean;



    @Override
    protected int initLayoutID() {
        return R.layout.fragment_store_categories_right_list_ol;
    }


    @Override
    protected void initData() {


    }

    @Override
    protected void initView(View view) {

        mAllBt = (ImageView) view.findViewById(R.id.store_categories_right_list_ol_all_bt);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.store_categories_right_list_ol_rv);
        mAllBt.setOnClickListener(mAllBTClickListener);

        hasInit = true;
        if(mDataList != null){
            loadData();
        }

    }

    /**
     * Calling this again after the views exist rebuilds the adapter for the new category.
     */
    public void setData(StoreCategoriesLeftListBean.DataBean data,List<StoreCategoriesBean.DataBean> rv){
        mCurrentData = data;
        mDataList = rv;
        if(hasInit){
            loadData();
        }

    }

    public List<StoreCategoriesBean.DataBean> getDataList(){
        return mDataList;
    }

    private void loadData(){

        final String path = mCurrentData.getPath();
        isTwoType = false;
        if(path.equals(DQ_KEY)){
            mAllBt.setImageResource(R.drawable.store_categories_all_cfdq);
        }else if(path.equals(RY_KEY)){
            isTwoType = true;
            mAllBt.setImageResource(R.drawable.store_categories_all_rysp);
        }else if(path.equals(SX_KEY)){
            isTwoType = true;
            mAllBt.setImageResource(R.drawable.store_categories_all_ggsx);
        }

        // A new adapter and layout manager are built on each call, so nothing from the previous
        // category is kept.
        if(!isTwoType){
            StoreCategoriesRightListOAdapter oAdapter = new StoreCategoriesRightListOAdapter(getActivity(),R.layout.item_store_categories_right_list_ol,mDataList);
            mRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(getActivity(), 3,LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(oAdapter);
            oAdapter.setItemClickListener(mTItemClickListener);
        }else{
            StoreCategoriesRightListTAdapter tAdapter = new StoreCategoriesRightListTAdapter(getActivity(),R.layout.item_store_categories_right_list_tl,mDataList);
            mRecyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(tAdapter);
            tAdapter.setItemClickListener(mTItemClickListener);
        }
    }

    private void gotoStoreListActivity(final String titleName,final String class_uuid) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), StoreListActivity.class);
        intent.putExtra("classification_uuid_key", class_uuid);
        intent.putExtra("name_key", titleName);
        startActivity(intent);
    }


    /**
     * Each tap opens the store list titled with the item's name and passes the item's path as the
     * classification id; the position is not used.
     */
    private StoreCategoriesRightListOAdapter.ItemClickListener mTItemClickListener = new StoreCategoriesRightListOAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View v, int positon, StoreCategoriesBean.DataBean oItemData) {

            gotoStoreListActivity(oItemData.getClassificationName(),oItemData.getPath());
        }
    };

    private View.OnClickListener mAllBTClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

}
