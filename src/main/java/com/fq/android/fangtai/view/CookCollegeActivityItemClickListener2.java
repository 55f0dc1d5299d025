package com.fq.android.fangtai.view;

import android.view.View;

import com.fq.android.fangtai.data.CookColleageBean;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;

import java.util.List;

/**
 * A tap opens the tapped activity entry's URL with openWebViewWithShare. Long press does nothing.
 */
class CookCollegeActivityItemClickListener2 implements BaseRecycleAdapter.OnItemClickLitener {
     final CookCollegeActivity activity;
    final List activityList;

    CookCollegeActivityItemClickListener2(CookCollegeActivity activity, List activityList) {
        this.activity = activity;
        this.activityList = activityList;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must index activityList and each element must be an ActivityListBean, or get or
        // the cast throws.
        MIntentUtil.openWebViewWithShare(activity,  ((CookColleageBean.DataBean.ActivityListBean) activityList.get(position)).getUrl(),"","","");
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
