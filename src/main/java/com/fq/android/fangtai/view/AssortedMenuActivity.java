/*
 * Shows recipe categories as tabs, with a two-column grid of sub-categories for the selected tab.
 * initData requests the top categories. When EventBus delivers the "assortedMenuTopCategory"
 * result, updateTopTab stores it in topicCat, adds one tab per entry and requests the
 * sub-categories at currentTab. Selecting a tab requests that entry's sub-categories, and the
 * "assortedMenuSecCategory" result reaches updateSecRcy, which stores secCat and rebuilds the grid
 * adapter. Tapping a grid item opens TopicMenuListActivity with the entry's name and id. Each
 * request shows a LoadingDialog if none is up, and results, errors and onStop dismiss it.
 */
package com.fq.android.fangtai.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.model.AssortedMenuTopicCate;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.ItemAssortedMenuAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AssortedMenuActivity extends BaseActivity{
    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;
    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    @ViewInject(R.id.tabLayout)
    private TabLayout tabLayout;

    @ViewInject(R.id.assourted_menu_pull)
    private PullToRefreshScrollView assourted_menu_pull;
    @ViewInject(R.id.assourted_menu_rcy)
    private RecyclerView assourted_menu_rcy;

    private Context mContext;
    private ItemAssortedMenuAdapter itemAssortedMenuAdapter;
    /**
     * Index of the selected tab into topicCat's data. It starts at 0, so the first top category's
     * sub-categories load first.
     */
    private int currentTab=0;
    /**
     * topicCat holds the last parsed top-category response and secCat the last sub-category
     * response. Grid positions map one-to-one to secCat's data because the grid models are built
     * from it in order.
     */
    private AssortedMenuTopicCate topicCat;
    private AssortedMenuTopicCate secCat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNeedRefresh = false;
    }

    private void requestTopCategory()
    {
        // The dialog is shown only when none is up, so overlapping requests share one dialog
        // instead of stacking.
        if(!LoadingDialog.isDlgShow())
        {
            LoadingDialog.showDialog(mContext,"请稍后");
        }
        // The reply arrives later as an HttpRequestEvent tagged "assortedMenuTopCategory".
        CoreHttpApi.assortedMenuTopCategory();
    }

    private void requestSecondCategory(String _id)
    {
        if(!LoadingDialog.isDlgShow())
        {
            LoadingDialog.showDialog(mContext,"请稍后");
        }
        // _id is the chosen top category's id; the reply comes back as an event tagged
        // "assortedMenuSecCategory".
        CoreHttpApi.assortedMenuSecCategory(_id);
    }

    @OnClick(R.id.top_back_btn) private void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override protected void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        }catch (Exception e)
        {}
    }

    @Override protected void onStop() {
        try{
            EventBus.getDefault().unregister(this);
            // Dismissing here stops the loading dialog from outliving the visible screen when a
            // reply is still pending. Any exception during cleanup is ignored, so super.onStop
            // still runs.
            if(LoadingDialog.isDlgShow())
            {
                LoadingDialog.dismissDialog();
            }
            isActive = false;
        }catch (Exception e)
        {

        }
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_assorted_menu;
    }

    @Override
    protected void initData() {
        requestTopCategory();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        // Fills every @ViewInject field and hooks the @OnClick method; all view access below
        // depends on this running first.
        ViewUtils.inject(this);
        mContext = this;
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText("菜谱分类");

        // Starts with an empty list so the grid has an adapter before any data arrives;
        // updateSecRcy later replaces it.
        itemAssortedMenuAdapter =new ItemAssortedMenuAdapter(mContext,R.layout.item_assorted_menu,new ArrayList());
        itemAssortedMenuAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent =new Intent();
                intent.setClass(mContext, TopicMenuListActivity.class);
                intent.putExtra("TITLE",secCat.getData().get(position).getName());
                intent.putExtra("MAINID",secCat.getData().get(position).get_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        assourted_menu_rcy.setLayoutManager(new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
        assourted_menu_rcy.setAdapter(itemAssortedMenuAdapter);



        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try{
                    // Blocks the calling thread for 500 ms before the request. An interrupt is
                    // printed and the request still goes out.
                    Thread.sleep(500);
                }catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                currentTab =tab.getPosition();
                // Example: selecting the third tab sets currentTab to 2 and requests the
                // sub-categories of topicCat.getData().get(2). topicCat is already set whenever
                // tabs exist, because updateTopTab stores it before adding them.
                requestSecondCategory(topicCat.getData().get(currentTab).get_id());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String context = result.getResult();
        // Events for other api numbers are ignored, since every subscriber of this event type
        // receives all results.
        if ("assortedMenuTopCategory".equals(apiNo) || "assortedMenuSecCategory".equals(apiNo)) {
            switch (apiNo) {
                case "assortedMenuTopCategory":
                    Log.d("FT","菜谱分类标签:"+context);
                    if (LoadingDialog.isDlgShow())
                    {
                        // The dialog is dismissed before parsing; updateTopTab may show it again
                        // for the sub-category request.
                        LoadingDialog.dismissDialog();
                    }
                    // Both category levels are parsed with the Gson helper into the same
                    // AssortedMenuTopicCate shape.
                    AssortedMenuTopicCate topCat=GsonImplHelp.get().toObject(context,AssortedMenuTopicCate.class);
                    updateTopTab(topCat);
                    break;
                case "assortedMenuSecCategory":
                    AssortedMenuTopicCate secCat=GsonImplHelp.get().toObject(context,AssortedMenuTopicCate.class);
                    Log.d("FT","菜谱分类二级标题:"+context);
                    updateSecRcy(secCat);
                    break;

                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String context = result.getResult();
        // Errors tagged "topicMenu" or for the category requests dismiss the dialog here.
        if ("topicMenu".equals(apiNo) || "assortedMenuTopCategory".equals(apiNo) || "assortedMenuSecCategory".equals(apiNo)) {
            switch (apiNo) {
                case "topicMenu":
                case "assortedMenuTopCategory":
                case "assortedMenuSecCategory":
                    if (LoadingDialog.isDlgShow())
                    {
                        LoadingDialog.dismissDialog();
                    }
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    private void updateTopTab(AssortedMenuTopicCate topicCat)
    {
        // A null or empty response leaves the existing tabs and grid unchanged and sends no
        // sub-category request.
        if(topicCat!=null)
        {
            this.topicCat =topicCat;
            if(topicCat.getData()!=null&&topicCat.getData().size()>0)
            {
                for(AssortedMenuTopicCate.DataBean dataBean:topicCat.getData())
                {
                    TabLayout.Tab tab=tabLayout.newTab();
                    tab.setText(dataBean.getName());
                    Log.d("FT","一级分类:"+dataBean.getName());
                    tabLayout.addTab(tab);
                }
                // Uses currentTab, initially 0, so the first category's grid loads without a tap.
                requestSecondCategory(topicCat.getData().get(currentTab).get_id());
            }

        }
    }

    private void updateSecRcy(AssortedMenuTopicCate secCat)
    {
            if(secCat!=null)
            {
                this.secCat =secCat;
                if(secCat.getData()!=null&&secCat.getData().size()>0)
                {
                    List<CollegeClassesModel> models=new ArrayList<>();
                    for (AssortedMenuTopicCate.DataBean dataBean:secCat.getData())
                    {
                        CollegeClassesModel model=new CollegeClassesModel();
                        model.setLongTitle(dataBean.getName());
                        // The first image, if any, becomes the item's picture path; entries with a
                        // null or empty image list get "".
                        model.setPath(dataBean.getImages()!=null&&dataBean.getImages().size()>0?dataBean.getImages().get(0):"");
                        models.add(model);
                    }

                    // A new adapter is built for each response instead of updating the old one.
                    // Its click listener reads the parameter secCat, which is the same object just
                    // stored in the field.
                    itemAssortedMenuAdapter =new ItemAssortedMenuAdapter(mContext,R.layout.item_assorted_menu,models);
                    itemAssortedMenuAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent =new Intent();
                            intent.setClass(mContext, TopicMenuListActivity.class);
                            intent.putExtra("TITLE",secCat.getData().get(position).getName());
                            intent.putExtra("MAINID",secCat.getData().get(position).get_id());
                            startActivity(intent);
                            Log.d("FT","菜谱分类点击:"+"Title:"+secCat.getData().get(position).getName()+"  Mainid:"+secCat.getData().get(position).get_id());

                        }
                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    assourted_menu_rcy.setAdapter(itemAssortedMenuAdapter);
                }
            }
        // Runs whether or not the response had data, so a null or empty sub-category list still
        // closes the dialog.
        if(LoadingDialog.isDlgShow())
        {
            LoadingDialog.dismissDialog();
        }
    }
}
