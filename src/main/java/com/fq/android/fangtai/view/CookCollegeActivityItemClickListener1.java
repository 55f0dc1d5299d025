package com.fq.android.fangtai.view;

import android.view.View;

import com.fq.android.fangtai.data.CookColleageBean;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;

import java.util.List;

/**
 * A tap opens the tapped store entry's URL with openWebViewWithShare. Long press does nothing.
 */
class CookCollegeActivityItemClickListener1 implements BaseRecycleAdapter.OnItemClickLitener {
     final CookCollegeActivity activity;
    final List storeServices;

    CookCollegeActivityItemClickListener1(CookCollegeActivity activity, List storeServices) {
        this.activity = activity;
        this.storeServices = storeServices;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must index storeServices and each element must be a StoreListBean, or get or
        // the cast throws.
        MIntentUtil.openWebViewWithShare(activity,((CookColleageBean.DataBean.StoreListBean) storeServices.get(position)).getUrl(),"","","");
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
