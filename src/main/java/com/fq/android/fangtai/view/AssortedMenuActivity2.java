/*
 * Shows a two-pane recipe category screen: a left list of top-level categories, and a right list
 * where each row holds one category's title and a three-column grid of its subcategories. initView
 * requests the category tree over HTTP while a loading dialog waits. The reply arrives on the
 * EventBus in onEventMainThread, is parsed, and is turned by updateTopTab into mProductList, which
 * both adapters share. A left click scrolls the right list to that category, while scrolling the
 * right list updates the pinned title and moves the left highlight; both paths share the lastView,
 * lastLeftView and lastLeftTextView fields.
 */
package com.fq.android.fangtai.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuAssortedBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.model.AssortedMenuTopicCate2;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.ItemAssortedMenuAdapter;
import com.fq.android.fangtai.view.adapter.LeftAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AssortedMenuActivity2 extends BaseActivity implements
        SectionIndexer, View.OnClickListener {
    /**
     * Together with lastLeftView and lastLeftTextView, holds the highlighted left row, its marker
     * view and its label, so the click and scroll handlers can reset it before highlighting
     * another row; null until a row has been highlighted.
     */
    private TextView lastLeftTextView;
    private View lastLeftView;
    private View lastView;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Backs both the left and right adapters and is filled only by updateTopTab; the section id of
     * each entry is its index, so section k sits at position k.
     */
    private List<MenuAssortedBean> mProductList = new ArrayList<MenuAssortedBean>();
    private Context mContext;
    @ViewInject(R.id.menu_lvmenu)
    private ListView rightListView;
    @ViewInject(R.id.side_menu_lv)
    private ListView leftListView;
    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;
    @ViewInject(R.id.title_layout_catalog)
    private TextView title;
    @ViewInject(R.id.title_layout)
    private View titleLayout;
    /**
     * Starts at -1, which no list position equals, so the first onScroll call always sets the
     * title and highlight.
     */
    private int lastFirstVisibleItem = -1;
    /**
     * Set in onStop when no reply has built the lists yet, so onStart sends the request again when
     * the screen returns.
     */
    private boolean reloadTopCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int initContentView() {
        return R.layout.activity_assorted_menu2;
    }

    @Override
    protected void initData() {
        LogHelper.i("菜谱分类AAAAAAAAAAAAAAAAA");


    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void initView() {
        // Fills the @ViewInject fields; every view access below depends on this running first.
        ViewUtils.inject(this);
        mContext = this;
        top_back_btn.setVisibility(View.VISIBLE);
        top_back_btn.setOnClickListener(this);
        top_title_tv.setText("菜谱分类");
        initClick();
        // Only starts the request; the lists stay empty until the reply reaches onEventMainThread.
        requestTopCategory();


        rightListView.setOnScrollListener(mOnScrollListener);


    }

    private void initClick() {
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);

                // Resets the row highlighted by an earlier click or scroll to the plain colours
                // before the new row is marked.
                if (lastView != null) {
                    lastView.setBackgroundColor(getResources().getColor(
                            R.color.gray_bg3));
                }

                if (lastLeftView != null) {
                    lastLeftView.setBackgroundColor(getResources().getColor(
                            R.color.gray_bg3));
                }
                if (lastLeftTextView != null) {
                    lastLeftTextView.setTextColor(getResources().getColor(
                            R.color.gray_bg4));
                }

                view.setBackgroundColor(getResources().getColor(R.color.white));
                TextView type_textview = (TextView) view.findViewById(R.id.type_textview);
                type_textview.setTextColor(getResources().getColor(
                        R.color.black));

                view.findViewById(R.id.left_view).setBackgroundColor(getResources().getColor(R.color.red));

                TextView section_tv = (TextView) view.findViewById(R.id.section_tv);

                // The row's section_tv holds its section id as text; it is parsed back to an int
                // and mapped to the first right-list row of that section, and -1 (no such section)
                // leaves the right list where it is.
                int location = rightAdapter.getPositionForSection(Integer
                        .parseInt(section_tv.getText().toString()));
                if (location != -1) {
                    rightListView.setSelection(location);
                }

                // Remembered so the next click or scroll can undo this highlight.
                lastView = view;
                lastLeftView = view.findViewById(R.id.left_view);
                lastLeftTextView = (TextView) view.findViewById(R.id.type_textview);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            default:
                break;
        }

    }



    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Any exception, such as reading mProductList before updateTopTab has filled it, is
            // printed and dropped, leaving the title and highlight as they were.
            try {
                // 当前ListView的第一条可见数据(normal)
                int section = getSectionForPosition(firstVisibleItem);
                // 获取当前第一条可见记录的下一个记录 positon
                int nextSection = 0;
                // 没有下一项时nextSection保持默认值
                if (firstVisibleItem + 1 < mProductList.size()) {
                    // Each section id equals its row index, so for first visible row 3 this gives
                    // section 4, whose first position is 4, i.e. firstVisibleItem + 1. On the last
                    // row nextSection stays 0, which maps to position 0 and so never equals
                    // firstVisibleItem + 1, leaving the title unpushed.
                    nextSection = getSectionForPosition(firstVisibleItem + 1);
                }
                // 下一条记录的sectionId pos
                int nextSecPosition = getPositionForSection(nextSection);

                // 第一条可见项发生变化
                if (firstVisibleItem != lastFirstVisibleItem) {
                    //重置
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                            .getLayoutParams();
                    // Clears any push-up offset left from the previous row before the title
                    // switches to the new section.
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);


                    // Takes the title from the first row of the current section, not from the
                    // visible row itself.
                    title.setText(mProductList.get(getPositionForSection(section)).getType());


                    // Runs only when the first visible row changed, so the left highlight is not
                    // redrawn on every scroll callback.
                    if (lastView != null) {
                        lastView.setBackgroundColor(getResources().getColor(
                                R.color.gray_bg3));
                    }

                    if (lastLeftView != null) {
                        lastLeftView.setBackgroundColor(getResources().getColor(
                                R.color.gray_bg3));
                    }
                    if (lastLeftTextView != null) {
                        lastLeftTextView.setTextColor(getResources().getColor(
                                R.color.gray_bg4));
                    }

                    // getChildAt counts rows currently attached to the left list, not adapter
                    // positions, so the left list's first visible position is subtracted. A row
                    // that is not attached is not highlighted.
                    lastView = leftListView.getChildAt(section - leftListView.getFirstVisiblePosition());
                    if (lastView != null) {
                        lastLeftView = lastView.findViewById(R.id.left_view);
                        lastLeftView.setBackgroundColor(getResources().getColor(R.color.red));
                        lastLeftTextView = (TextView) lastView.findViewById(R.id.type_textview);
                        lastLeftTextView.setTextColor(getResources().getColor(
                                R.color.black));
                    }

                }


                // When the next row starts a new section, the pinned title is pushed up as that
                // row's top meets it. Example: titleHeight 50 and a first-child bottom of 30 give
                // topMargin -20, moving the title 20 pixels up; once bottom is 50 or more, the
                // margin goes back to 0.
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();

                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                .getLayoutParams();
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Skips setLayoutParams when the margin is already 0, avoiding a
                            // needless layout pass.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }

                    }
                }

                // Recorded after the comparison above so the next callback can tell whether the
                // first visible row moved.
                lastFirstVisibleItem = firstVisibleItem;
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * No section labels are offered; only the position and section mapping below is used.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Linear scan for the first entry whose section id matches, returning -1 when none does, e.g.
     * on an empty list; the same lookup as RightAdapter's over the same list.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < mProductList.size(); i++) {
            int section = mProductList.get(i).getSeleteId();
            if (section == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        // Throws if i is outside mProductList; onScroll's catch absorbs that case.
        return mProductList.get(i).getSeleteId();
    }


    /**
     * 请求一级目录
     */
    private void requestTopCategory() {
        // Checks first so that a repeated request, such as one from onStart, does not call
        // showDialog again while a dialog is showing.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "请稍后");
        }
        CoreHttpApi.assortedMenuTopCategory_all();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any exception from register is ignored and onStart carries on.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
        }
        // Re-sends the request only if the screen stopped before a reply built the lists; the flag
        // is cleared first so this happens once per stop.
        if (reloadTopCategory) {
            reloadTopCategory = false;
            requestTopCategory();
        }
    }

    @Override
    protected void onStop() {
        try {
            EventBus.getDefault().unregister(this);
            // True while rightAdapter is still null, meaning no reply has been used; onStart then
            // requests again, since a reply arriving after unregister is not delivered here.
            reloadTopCategory = rightAdapter == null;
            if (LoadingDialog.isDlgShow()) {
                LoadingDialog.dismissDialog();
            }
            isActive = false;
        } catch (Exception ex) {
        }
        super.onStop();
    }

    /**
     * Builds one entry per top category, with its section id, product id and count all set to its
     * index, and a list of subcategories made from its second categories, each carrying a name, an
     * id and a first image if it has one. Null input changes nothing. The entries are appended to
     * mProductList, then both adapters are created over that same list and attached.
     */
    private void updateTopTab(AssortedMenuTopicCate2 topicCat) {
        if (topicCat != null) {

            for (int i = 0; i < topicCat.getData().size(); i++) {
                MenuAssortedBean product = new MenuAssortedBean();
                product.setID(topicCat.getData().get(i).get_id());
                product.setProductId(i);
                product.setType(topicCat.getData().get(i).getName());
                List<CollegeClassesModel> menu_datas = new ArrayList<CollegeClassesModel>();
                for (int j = 0; j < topicCat.getData().get(i).getSecondCategory().size(); j++) {

                    CollegeClassesModel model = new CollegeClassesModel();
                    model.setLongTitle(topicCat.getData().get(i).getSecondCategory().get(j).getName());
                    // Subcategories without images are left with no path instead of failing on
                    // get(0).
                    if (topicCat.getData().get(i).getSecondCategory().get(j).getImages().size() > 0) {
                        model.setPath(topicCat.getData().get(i).getSecondCategory().get(j).getImages().get(0));
                    }
                    model.setId(topicCat.getData().get(i).getSecondCategory().get(j).get_id());
                    menu_datas.add(model);
                }

                product.setDatas(menu_datas);
                // Section id equals the index, so every row is its own section and every right row
                // shows its title.
                product.setSeleteId(i);
                product.setCount(i);


                mProductList.add(product);
            }


            rightAdapter = new RightAdapter(this, mProductList);
            leftAdapter = new LeftAdapter(this, mProductList);
            rightListView.setAdapter(rightAdapter);
            leftListView.setAdapter(leftAdapter);


            LogHelper.i("菜谱图片数量222:" + mProductList.size());
        }

    }

    /**
     * Handles only the top-category reply: it closes the dialog, parses the JSON into
     * AssortedMenuTopicCate2 and builds the lists. The rightAdapter check means a second reply,
     * e.g. after a reload, is ignored instead of appending the categories again.
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if ("assortedMenuTopCategory_all".equals(apiNo)) {
            switch (apiNo) {
                case "assortedMenuTopCategory_all":
                    LogHelper.i("菜谱分类标签:" + result);
                    if (LoadingDialog.isDlgShow()) {
                        LoadingDialog.dismissDialog();
                    }
                    AssortedMenuTopicCate2 topCat = GsonImplHelp.get().toObject(result, AssortedMenuTopicCate2.class);
                    LogHelper.i("菜谱分类标签2:" + result);
                    if (rightAdapter == null) {
                        updateTopTab(topCat);
                    }
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**
     * When the top category request fails, the dialog is closed and the screen stays empty; a new
     * request comes only from onStart after the screen stops and returns.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        httpResult.getResult();
        // Only a "topicMenu" or top category error closes the dialog here; all other errors leave it as it is.
        if ("topicMenu".equals(apiNo) || "assortedMenuTopCategory_all".equals(apiNo)) {
            switch (apiNo) {
                case "topicMenu":
                    if (LoadingDialog.isDlgShow()) {
                        LoadingDialog.dismissDialog();
                    }
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**
     * 设置右侧listview
     */
    class RightAdapter extends BaseAdapter implements SectionIndexer {
        /**
         * Holds the activity's mProductList itself, as passed to the constructor, so the rows
         * follow that list.
         */
        private List<MenuAssortedBean> list = null;
        private Context mContext;

        public RightAdapter(Context mContext, List<MenuAssortedBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        public int getCount() {
            return this.list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through its holder tag, shows the category title only on the first
         * row of its section, and rebinds the grid with a new three-column layout manager and
         * adapter on every call so the grid matches this row's subcategories.
         */
        public View getView(final int position, View view, ViewGroup arg2) {
            final MenuAssortedBean mProduct = list.get(position);
            ViewProductHolder viewProductHolder = null;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_menu, null);

                TextView type_textview = (TextView) view.findViewById(R.id.type_name);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

                viewProductHolder = new ViewProductHolder(type_textview,recyclerView);
                view.setTag(viewProductHolder);
            } else {
                viewProductHolder = (ViewProductHolder) view.getTag();
            }
            /*根据position获取分类id*/
            int section = getSectionForPosition(position);
            /*如果当前位置是该分类第一次出现的位置，则显示分类标题*/
            if (position == getPositionForSection((section))) {
                viewProductHolder.type.setVisibility(View.VISIBLE);
                viewProductHolder.type.setText(mProduct.getType());
            } else {
                viewProductHolder.type.setVisibility(View.GONE);
            }

            viewProductHolder.recyclerView.setLayoutManager(new NoScrollGridLayoutManager(mContext, 3));
            ItemAssortedMenuAdapter itemAssortedMenuAdapter = new ItemAssortedMenuAdapter(mContext, R.layout.item_assorted_menu2, list.get(position).getDatas());
            viewProductHolder.recyclerView.setAdapter(itemAssortedMenuAdapter);

            // position is the right-list row captured at bind time and adapter_position is the
            // grid cell; together they pick the subcategory whose name and id are sent to
            // TopicMenuListActivity as TITLE and MAINID.
            itemAssortedMenuAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int adapter_position) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, TopicMenuListActivity.class);
                    intent.putExtra("TITLE", list.get(position).getDatas().get(adapter_position).getLongTitle());
                    intent.putExtra("MAINID", list.get(position).getDatas().get(adapter_position).getId());
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });



            return view;

        }

        /**
         * Caches the row's title and grid views in the row's tag so reused rows skip findViewById.
         */
        private class ViewProductHolder {
            TextView type;
            RecyclerView recyclerView;

            private ViewProductHolder(TextView type, RecyclerView recyclerView) {
                this.type = type;
                this.recyclerView = recyclerView;
            }
        }

        /**
         * 根据ListView的当前位置获取分类id
         */
        public int getSectionForPosition(int position) {
            return list.get(position).getSeleteId();
        }

        /**
         * 根据分类id获取该分类第一次出现的位置，没有则返回-1
         */
        public int getPositionForSection(int sectionIndex) {

            // Returns the first row whose section id matches, or -1; with ids equal to indices,
            // section k returns k.
            for (int i = 0; i < getCount(); i++) {
                int section = list.get(i).getSeleteId();
                if (section == sectionIndex) {
                    return i;
                }
            }

            return -1;
        }

        @Override
        public Object[] getSections() {
            return null;
        }
    }
}
