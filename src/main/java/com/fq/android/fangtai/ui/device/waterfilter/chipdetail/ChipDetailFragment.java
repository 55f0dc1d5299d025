/*
 * Shows one filter chip's remaining life as a percentage, alongside a list-based bar and fixed
 * descriptive text. newInstance stores the page and life value in the arguments. initData and
 * initView each read the life value back from those arguments. initData picks the normal, warning
 * or expired look and builds the list adapter. initView shrinks the list's height to the life
 * percentage and attaches chipBgAdapter.
 */
package com.fq.android.fangtai.ui.device.waterfilter.chipdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.ArrayList;

public class ChipDetailFragment extends BaseFragment {

    CommonAdapter chipBgAdapter;
    @Bind(R.id.chip_recycle)
    RecyclerView chipRecycleview;
    @Bind(R.id.leave_life)
    TextView leaveLife;
    @Bind(R.id.chip_name)
    TextView chipName;
    @Bind(R.id.chip_top_desc)
    TextView chipTopDesc;
    @Bind(R.id.chip_center_desc)
    TextView chipCenterDesc;
    @Bind(R.id.chip_bottom_desc)
    TextView chipBottomDesc;
    @Bind(R.id.warn_layout)
    RelativeLayout warnLayout;
    @Bind(R.id.zero_layout)
    RelativeLayout zeroLayout;
    /**
     * Static and overwritten by every newInstance call; initData and initView read each page's own
     * life value from its arguments.
     */
    public static int currentPage = 1;
    public static int leaveTime = 0;

    /**
     * Values 0 to 999 only give the adapter a thousand rows; convert never shows them.
     */
    ArrayList<Integer> data = new ArrayList<>();

    public static final String ARG_PAGE = "ARG_PAGE";
    private static final String ARG_LIFE = "ARG_LIFE";

    public static ChipDetailFragment newInstance(int page, int timeRest, Context context) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(ARG_LIFE, timeRest);
        currentPage = page;
        leaveTime = timeRest;
        ChipDetailFragment pageFragment = new ChipDetailFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }


    @Override
    protected int initLayoutID() {
        return R.layout.frg_chip_layout;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) leaveTime = getArguments().getInt(ARG_LIFE, leaveTime);
        chipName.setText("滤芯1");
        chipTopDesc.setText("第一级滤芯ACF");
        chipCenterDesc.setText("   有效去除水中的有机物、消毒副产物、余氧、异味、色度；还可以过滤腐殖质、悬浮物、铁锈等。");
        chipBottomDesc.setVisibility(View.GONE);

        for (int i = 0; i < 1000; i++) {
            data.add(i);
        }
        chipBgAdapter = new CommonAdapter<Integer>(R.layout.chip_detail_list_item, data) {
            @Override
            public void convert(RecyclerViewHolder holder, Integer integer, int position) {
                holder.getView(R.id.bg_item);
            }
        };

        // There are three ranges. Above 5 keeps the gradient list with a black percentage. From 1
        // to 5 hides the list, shows the warning layout, and turns the percentage red. At 0 or
        // below, 过期 appears in red with the zero layout. For example, 5 is a warning and 6 is
        // normal.
        if (leaveTime > 5) {
            chipRecycleview.setBackground(getResources().getDrawable(R.drawable.shape_gradient));
            leaveLife.setTextColor(getResources().getColor(R.color.black));
            leaveLife.setText(leaveTime + "%");
        } else if (leaveTime <= 5 && leaveTime > 0) {
            chipRecycleview.setVisibility(View.GONE);
            warnLayout.setVisibility(View.VISIBLE);
            leaveLife.setText(leaveTime + "%");
            leaveLife.setTextColor(getResources().getColor(R.color.red));
        } else {
            leaveLife.setTextColor(getResources().getColor(R.color.red));
            leaveLife.setText("过期");
            zeroLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) leaveTime = getArguments().getInt(ARG_LIFE, leaveTime);
        chipRecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) chipRecycleview.getLayoutParams(); //取列表当前的布局参数
        // This is integer math: a 400-pixel height at 37 percent gives 400*37/100 = 148. It scales
        // only a fixed height. A special negative height such as MATCH_PARENT (-1) gives -37/100 =
        // 0.
        linearParams.height = linearParams.height * leaveTime / 100;
        chipRecycleview.setLayoutParams(linearParams);
        chipRecycleview.setAdapter(chipBgAdapter);
    }
}
