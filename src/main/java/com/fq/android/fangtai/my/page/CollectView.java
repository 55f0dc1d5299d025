/*
 * Builds the favourites screen: a tab strip of four title frames above a container that shows one
 * of the four saved-item pages at a time. The constructor inflates the layout, then collects the
 * recipe, chef, course and activity page views from their per-Context shared instances and shows
 * the recipe page first. After that, it wires each title to a listener holding its index. A click
 * deselects every title, selects its own, and swaps the matching page into the container, so
 * titles and pages share the same index order 0 to 3.
 */
package com.fq.android.fangtai.my.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.my.collectpage.CollectActionView;
import com.fq.android.fangtai.my.collectpage.CollectCourseView;
import com.fq.android.fangtai.my.collectpage.CollectMasterView;
import com.fq.android.fangtai.my.collectpage.CollectMenuView;

import java.util.ArrayList;

/**
 * 收藏
 *
 */
public class CollectView {

    private Context mContext;

    private View mView;

    private FrameLayout mChildLayout;

    private FrameLayout mLayoutMyMenu;
    private FrameLayout mLayoutMyMaster;
    private FrameLayout mLayoutMyCourse;
    private FrameLayout mLayoutMyAction;

    private ArrayList<View> mPageViews;
    private ArrayList<FrameLayout> myGuideTitles;

    /** getView
     * */
    public View getView(){

        return mView;
    }

    /** 构造
     * */
    public CollectView(Context context){

        this.mContext = context;

        // Inflated without a parent and cast to RelativeLayout, so the layout's root must be a
        // RelativeLayout or the cast throws.
        mView = (RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.page_my_collect,null);
        mChildLayout = (FrameLayout) mView.findViewById(R.id.fl_my_collect_child_container);

        // initViewPager must run first: the title listeners index into mPageViews, which it fills.
        initViewPager();
        initTitle();
    }

    /**
     * 初始化各个子页面
     * */
    private void initViewPager(){

        mPageViews = new ArrayList<>();
        // The page views come from shared instances, so another CollectView built with the same
        // Context gets the same View objects.
        View mMyMenu = (View)CollectMenuView.getInstance(mContext).getView();
        View mMyMaster = (View)CollectMasterView.getInstance(mContext).getView();
        View mMyCourse = (View)CollectCourseView.getInstance(mContext).getView();
        View mMyAction = (View)CollectActionView.getInstance(mContext).getView();

        mPageViews.add(mMyMenu);
        mPageViews.add(mMyMaster);
        mPageViews.add(mMyCourse);
        mPageViews.add(mMyAction);

        // Clears the container before the first page is added so only one page is ever shown.
        mChildLayout.removeAllViews();
        // A View can have only one parent and addView throws IllegalStateException otherwise;
        // because the page may still sit in another CollectView's container, that old container is
        // emptied first.
        if(mPageViews.get(0).getParent() != null){
            ((ViewGroup)mPageViews.get(0).getParent()).removeAllViews();
        }
        mChildLayout.addView(mPageViews.get(0));
    }

    /**
     * 初始化标题
     * */
    private void initTitle(){

        mLayoutMyMenu = (FrameLayout) mView.findViewById(R.id.fl_my_collect_menu);
        mLayoutMyMaster = (FrameLayout) mView.findViewById(R.id.fl_my_collect_master);
        mLayoutMyCourse = (FrameLayout) mView.findViewById(R.id.fl_my_collect_course);
        mLayoutMyAction = (FrameLayout) mView.findViewById(R.id.fl_my_collect_action);

        // The indices passed here must match the order of mPageViews: 0 recipes, 1 chefs, 2
        // courses, 3 activities.
        mLayoutMyMenu.setOnClickListener(new MyOnClickListener(0));
        mLayoutMyMaster.setOnClickListener(new MyOnClickListener(1));
        mLayoutMyCourse.setOnClickListener(new MyOnClickListener(2));
        mLayoutMyAction.setOnClickListener(new MyOnClickListener(3));

        // Marks the recipe title as selected to match the recipe page already placed in the
        // container.
        mLayoutMyMenu.setSelected(true);

        // Filled in the same 0 to 3 order so onClick can use one index for both lists.
        myGuideTitles = new ArrayList<>();
        myGuideTitles.add(mLayoutMyMenu);
        myGuideTitles.add(mLayoutMyMaster);
        myGuideTitles.add(mLayoutMyCourse);
        myGuideTitles.add(mLayoutMyAction);
    }

    /**
     * 标题点击事件，切换子页面
     * */
    private class MyOnClickListener implements View.OnClickListener {

        /**
         * Fixed at construction; picks both the title to select and the page to show.
         */
        private int index = 0;

        public MyOnClickListener(int i) {

            index = i;
        }

        @Override
        public void onClick(View v) {

            // Every title is deselected first, so exactly one ends up selected; clicking title 2
            // clears all four, selects the course title, then shows the course page.
            int count = myGuideTitles.size();
            for (int i = 0; i < count; i++) {

                myGuideTitles.get(i).setSelected(false);
            }

            myGuideTitles.get(index).setSelected(true);

            mChildLayout.removeAllViews();
            // Detaches the page from any other parent, including another CollectView's container,
            // before adding it here.
            if(mPageViews.get(index).getParent() != null){
                ((ViewGroup)mPageViews.get(index).getParent()).removeAllViews();
            }
            mChildLayout.addView(mPageViews.get(index));
        }

    }

}
