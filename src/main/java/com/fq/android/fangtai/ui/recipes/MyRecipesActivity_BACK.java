/*
 * Shows the user's recipes in four tabs, each a fragment held by a view pager: approved, under
 * review, rejected and drafts. A title-bar filter chooses all, smart-only or ordinary-only
 * recipes. The overridden base-activity hooks supply the layout (initContentView), build the pager
 * and tabs (initView) and set up the title bar (initData). The filter choice is not handed to the
 * fragments directly. Instead it is posted on the default EventBus as a "recipes_select" event
 * whose value is "1", "3" or "2". The activity registers on that bus in onCreate and unregisters
 * in onDestroy.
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyRecipesActivity_BACK extends BaseActivity {
    /**
     * Lets the anonymous listeners below reach the activity as a Context without writing
     * MyRecipesActivity_BACK.this.
     */
    Context context = this;

    @Bind(R.id.act_tablayout_title)
    TitleBarLeft titleBar;
    @Bind(R.id.act_tablayout_tab)
    TabLayout tabLayout;
    @Bind(R.id.act_tablayout_viewpager)
    IndexViewPager viewPager;
    @Bind(R.id.act_tablayout_empty)
    EmptyView actEmpty;
    public int selectType;
    /**
     * Built on the first tap of the title bar's right side and reused afterwards, so the three
     * option TextViews below keep their selected state between openings.
     */
    PopupWindow popupWindow = null;
    TextView recipesAll;
    TextView recipesSmart;
    TextView recipesOrdinary;

    @Override
    protected int initContentView() {
        return R.layout.act_tablayout;
    }

    @Override
    protected void initData() {
        titleBar.getCenterText().setText(getString(R.string.my_recipes));
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right text starts as "all recipes", which matches the option preselected in the
        // popup and the "1" event posted by initView.
        titleBar.getRightText().setText(getString(R.string.all_recipes));
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);

            }
        });
        titleBar.getRightImage().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the default bus does not keep holding
        // this activity after it finishes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // The four titles and the four fragments are added in matching order and passed to the
        // adapter side by side. Reordering one list without the other would pair tabs with the
        // wrong fragments.
        ArrayList<CharSequence> fragTags = new ArrayList<>();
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
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(true);
        // setupWithViewPager takes the tab labels from the adapter's page titles, so it has to run
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Unselected tabs get black text and the selected tab gets red text.
        tabLayout.setTabTextColors(Color.BLACK, Color.RED);
        // Posts the default "all recipes" value "1" once the pager is set up, so listeners start
        // from the same choice the title bar shows.
        EventBus.getDefault().post(new BaseEvent<String>("recipes_select", "1"));
    }

    private void changeType(View v) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.all_recipes:
                        Toast.makeText(context, ""+getString(R.string.all_recipes), Toast.LENGTH_LONG).show();
                        titleBar.getRightText().setText(getString(R.string.all_recipes));
                        return true;
                    case R.id.only_smart_recipes:
                        Toast.makeText(context, ""+getString(R.string.only_smart_recipes), Toast.LENGTH_LONG).show();
                        titleBar.getRightText().setText(getString(R.string.only_smart_recipes));
                        return true;
                    case R.id.only_usual_recipes:
                        Toast.makeText(context, ""+getString(R.string.only_usual_recipes), Toast.LENGTH_LONG).show();
                        titleBar.getRightText().setText(getString(R.string.only_usual_recipes));
                        return true;
                    default:
                        return false;
                }
            }
        });
        inflater.inflate(R.menu.my_recipes_choose, popup.getMenu());
        popup.show();
    }
    /**
     * Opens the filter overlay below the tapped anchor. The first call inflates the layout, wires
     * the three options and creates the window. Later calls skip all of that and show the existing
     * window again.
     */
    private void showPopupWindow(View view){
         if (popupWindow == null){
            View contentView = LayoutInflater.from(context).inflate(R.layout.my_recipes_select, null);
             recipesAll = (TextView) contentView.findViewById(R.id.recipes_all);
             recipesSmart = (TextView) contentView.findViewById(R.id.recipes_smart);
             recipesOrdinary = (TextView) contentView.findViewById(R.id.recipes_ordinary);
             // All is marked selected when the view is first built, in line with the title text
             // set in initData.
             recipesAll.setSelected(true);
             // Each option marks only itself selected, clears the other two, renames the title
             // bar's right text, closes the window and then posts its filter code.
             recipesAll.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     recipesAll.setSelected(true);
                     recipesSmart.setSelected(false);
                     recipesOrdinary.setSelected(false);
                     titleBar.getRightText().setText(getString(R.string.all_recipes));
                     popupWindow.dismiss();
                     EventBus.getDefault().post(new BaseEvent<String>("recipes_select", "1"));
                 }
             });
             recipesSmart.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     recipesAll.setSelected(false);
                     recipesSmart.setSelected(true);
                     recipesOrdinary.setSelected(false);
                     titleBar.getRightText().setText(getString(R.string.only_smart_recipes));
                     popupWindow.dismiss();
                     // The codes do not follow the on-screen order: smart posts "3" while ordinary
                     // posts "2".
                     EventBus.getDefault().post(new BaseEvent<String>("recipes_select", "3"));
                 }
             });
             recipesOrdinary.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     recipesAll.setSelected(false);
                     recipesSmart.setSelected(false);
                     recipesOrdinary.setSelected(true);
                     titleBar.getRightText().setText(getString(R.string.only_usual_recipes));
                     popupWindow.dismiss();
                     EventBus.getDefault().post(new BaseEvent<String>("recipes_select", "2"));
                 }
             });
            // Full-screen and focusable, so the window takes input focus while shown.
            popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
            popupWindow.setTouchable(true);
            // A background drawable is set so that an outside touch can dismiss the window.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // Shows the same window instance each time, positioned just below the anchor view.
        popupWindow.showAsDropDown(view);

    }
}
