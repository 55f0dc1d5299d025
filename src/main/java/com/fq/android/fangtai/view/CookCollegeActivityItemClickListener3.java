package com.fq.android.fangtai.view;

import android.view.View;

import com.fq.android.fangtai.data.CookColleageBean;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;

import java.util.List;

/**
 * A tap opens the tapped course entry's URL with openWebViewWithShare. Long press does nothing.
 */
class CookCollegeActivityItemClickListener3 implements BaseRecycleAdapter.OnItemClickLitener {
     final CookCollegeActivity activity;
    final List hotCurriculumListBeanList;

    CookCollegeActivityItemClickListener3(CookCollegeActivity activity, List hotCurriculumListBeanList) {
        this.activity = activity;
        this.hotCurriculumListBeanList = hotCurriculumListBeanList;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must index hotCurriculumListBeanList and each element must be a
        // CurriculumnListBean, or get or the cast throws.
        MIntentUtil.openWebViewWithShare(activity, ((CookColleageBean.DataBean.CurriculumnListBean) hotCurriculumListBeanList.get(position)).getUrl(),"","","");
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }


}
