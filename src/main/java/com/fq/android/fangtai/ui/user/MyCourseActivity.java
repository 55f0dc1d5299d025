/*
 * Course list screen that fills a RecyclerView with one row per placeholder entry. initDeviceData
 * builds a fixed list of five empty strings, and initView builds the adapter from that list, so
 * the list must exist before initView runs. Each row inflates view_course and binds no data. Every
 * row after the first gets a top gap.
 */
package com.fq.android.fangtai.ui.user;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Arrays;
import java.util.List;

public class MyCourseActivity extends BaseActivity {

    @Bind(R.id.recyclerview_title)
    TitleBar                  titleBar;
    @Bind(R.id.recyclerview)
    RecyclerView              recyclerview;
    private CommonAdapter<String> basketAdapter;
    private List<String>          basketBeen;

    @Override
    protected int initContentView() {
        return R.layout.act_fgt_recyclerview;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Arrays.asList returns a fixed-size list, so entries can be replaced but not added or
        // removed.
        basketBeen = Arrays.asList(new String[]{"", "", "", "", ""});

    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.my_course);
        basketAdapter = new CommonAdapter<String>(R.layout.view_course, basketBeen) {
            @Override
            public void convert(RecyclerViewHolder holder, String item, int position) {
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(null);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 0 gets no offset, so the gap only separates rows. With five rows there
                // are four gaps, each the 50-unit design height scaled by AutoUtils.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = AutoUtils.getPercentHeightSize(50);
                }
            }
        });
        recyclerview.setAdapter(basketAdapter);
    }

    @Override
    protected void initData() {
    }

}
