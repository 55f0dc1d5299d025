/*
 * Shows the user's own recipes in four tabs (approved, in review, failed review and drafts) and
 * lets the user filter them by recipe kind. initView pairs each fragment with its tab title by
 * list position, wires the pager to the tab layout and posts an initial recipes_select event with
 * code "1". initData sets up the title bar, whose right button opens a drop-down that
 * showPopupWindow builds once. Picking an option there marks it selected, updates the title text,
 * closes the drop-down and posts recipes_select with "1" for all, "3" for smart only or "2" for
 * ordinary only.
 */
package com.fq.android.fangtai.ui.recipes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.IndexViewPager;
import com.fq.android.fangtai.view.TitleBarLeft;
import com.fq.android.fangtai.view.adapter.base.BaseFragmentAdapter;
import com.fq.android.fangtai.view.frgmt.MyRecAuditFailure;
import com.fq.android.fangtai.view.frgmt.MyRecAudited;
import com.fq.android.fangtai.view.frgmt.MyRecAuditing;
import com.fq.android.fangtai.view.frgmt.MyRecDraft;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyRecipesActivity extends BaseActivity {
    public int selectType;
    @Bind(R.id.act_tablayout_viewpager)
    IndexViewPager viewPager;
    @Bind(R.id.act_tablayout_title)
    TitleBarLeft titleBar;
    @Bind(R.id.act_tablayout_tab)
    TabLayout tabLayout;
    @Bind(R.id.act_tablayout_empty)
    EmptyView actEmpty;

    /**
     * The field initializer runs on the activity instance, so context is the activity itself; it
     * is used for inflating layouts and showing toasts.
     */
    Context context = this;
    /**
     * Stays null until the first showPopupWindow call and is reused after that, so the selected
     * option carries over between openings.
     */
    PopupWindow popupWindow = null;
    /**
     * Kept as fields so that each option's click handler can select itself and clear the other
     * two.
     */
    TextView recipesAll, recipesSmart, recipesOrdinary;


    @Override
    protected int initContentView() {
        return R.layout.act_tablayout;
    }

    @Override
    protected void initData() {
        titleBar.getCenterText().setText(getString(R.string.my_recipes));
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // The right text starts as the all-recipes label, which matches the code "1" posted from
        // initView and the option preselected in the drop-down.
        titleBar.getRightText().setText(getString(R.string.all_recipes));
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupWindow(v);
            }
        });
        titleBar.getRightImage().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the activity receives events only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        ArrayList<CharSequence> fragTags = new ArrayList<>();
        // Tab titles and fragments are matched by index, so both lists must keep the same order
        // and length.
        fragTags.add(getString(R.string.approved));
        fragTags.add(getString(R.string.approving));
        fragTags.add(getString(R.string.approved_fail));
        fragTags.add(getString(R.string.drafts));

        ArrayList<BaseFragment> fragList = new ArrayList<>();
        fragList.add(MyRecAudited.newInstance());
        fragList.add(MyRecAuditing.newInstance());
        fragList.add(MyRecAuditFailure.newInstance());
        fragList.add(MyRecDraft.newInstance());

        BaseFragmentAdapter adapter = new BaseFragmentAdapter<BaseFragment>(getSupportFragmentManager(), fragList, fragTags);

        viewPager.setAdapter(adapter);
        // A limit of 2 keeps up to two pages on each side of the current one, so while the first
        // tab is shown the drafts page is not yet created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(true);
        // setupWithViewPager builds the tabs from the pager's adapter and keeps the selected tab
        // and the current page in step.
        tabLayout.setupWithViewPager(viewPager);
        // Unselected tab text is black and the selected tab's text is red.
        tabLayout.setTabTextColors(Color.BLACK, Color.RED);

        // Announces the default filter, code "1" for all recipes, to EventBus subscribers handling
        // recipes_select.
        EventBus.getDefault().post(new BaseEvent<String>("recipes_select","1"));
    }


    /**
     * Offers the same three filters as a PopupMenu inflated from my_recipes_choose. Picking one
     * shows a toast and changes the title text but posts no recipes_select event, unlike
     * showPopupWindow.
     */
    private void changeType(View view) {

        //创建弹出式菜单对象
        PopupMenu popup = new PopupMenu(context, view);//第二个参数是绑定的那个view
        //获取菜单填充器
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            @Instrumented
            public boolean onMenuItemClick(MenuItem item) {
                VdsAgent.onMenuItemClick(this, item);
                // Returning true marks the item as handled; any other id falls through and returns
                // false.
                switch (item.getItemId()) {
                    case R.id.all_recipes:
                        VdsAgent.showToast(Toast.makeText(context, "" + getString(R.string.all_recipes), Toast.LENGTH_LONG));
                        titleBar.getRightText().setText(getString(R.string.all_recipes));
                        VdsAgent.handleClickResult(new Boolean(true));
                        return true;
                    case R.id.only_smart_recipes:
                        VdsAgent.showToast(Toast.makeText(context, "" + getString(R.string.only_smart_recipes), Toast.LENGTH_LONG));
                        titleBar.getRightText().setText(getString(R.string.only_smart_recipes));
                        VdsAgent.handleClickResult(new Boolean(true));
                        return true;
                    case R.id.only_usual_recipes:
                        VdsAgent.showToast(Toast.makeText(context, "" + getString(R.string.only_usual_recipes), Toast.LENGTH_LONG));
                        titleBar.getRightText().setText(getString(R.string.only_usual_recipes));
                        VdsAgent.handleClickResult(new Boolean(true));
                        return true;

                }
                VdsAgent.handleClickResult(new Boolean(false));
                return false;
            }
        });
        //填充菜单
        inflater.inflate(R.menu.my_recipes_choose, popup.getMenu());
        //显示
        popup.show();

    }

    private void showPopupWindow(View view) {
        // The content view and its listeners are built only on the first call; later calls show
        // the existing window again.
        if (popupWindow == null) {
            //一个自定义的布局，作为显示的内容
            View contentView = LayoutInflater.from(context).inflate(R.layout.my_recipes_select, null);
            //设置按钮的点击事件

            recipesAll = (TextView) contentView.findViewById(R.id.recipes_all);
            recipesSmart = (TextView) contentView.findViewById(R.id.recipes_smart);
            recipesOrdinary = (TextView) contentView.findViewById(R.id.recipes_ordinary);

            // All is preselected to match the initial filter posted from initView.
            recipesAll.setSelected(true);

            recipesAll.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    recipesAll.setSelected(true);
                    recipesSmart.setSelected(false);
                    recipesOrdinary.setSelected(false);
                    titleBar.getRightText().setText(getString(R.string.all_recipes));
                    popupWindow.dismiss();
                    EventBus.getDefault().post(new BaseEvent<String>("recipes_select","1"));
                }
            });

            recipesSmart.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    recipesAll.setSelected(false);
                    recipesSmart.setSelected(true);
                    recipesOrdinary.setSelected(false);
                    titleBar.getRightText().setText(getString(R.string.only_smart_recipes));
                    popupWindow.dismiss();
                    // Smart-only posts "3" and ordinary-only posts "2", so the codes do not follow
                    // the on-screen order of the options.
                    EventBus.getDefault().post(new BaseEvent<String>("recipes_select","3"));
                }
            });
            recipesOrdinary.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    recipesAll.setSelected(false);
                    recipesSmart.setSelected(false);
                    recipesOrdinary.setSelected(true);
                    titleBar.getRightText().setText(getString(R.string.only_usual_recipes));
                    popupWindow.dismiss();
                    EventBus.getDefault().post(new BaseEvent<String>("recipes_select","2"));
                }
            });
            //创建PopupWindow对象，指定宽度和高度
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            //设置可以触摸
            popupWindow.setTouchable(true);
            // A non-null background lets outside touches and the back key dismiss the window on
            // older Android versions; a BitmapDrawable with no bitmap draws nothing.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        //以下拉的方式显示
        VdsAgent.showAsDropDown(popupWindow, view);

    }

}
