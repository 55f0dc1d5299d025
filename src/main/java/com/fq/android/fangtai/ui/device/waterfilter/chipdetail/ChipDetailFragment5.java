/*
 * Shows the detail page for one filter stage, which its texts describe as a fifth-stage
 * sterilizing lamp, along with that stage's remaining life as a percentage. newInstance puts page
 * and life into the arguments and also into static fields shared by every instance. initData sets
 * the fixed texts, builds a 1000-row adapter and picks one of three display states from leaveTime.
 * initView sets a vertical layout manager, shrinks the list's height in proportion to leaveTime
 * and attaches the adapter. initView attaches whatever chipBgAdapter holds at that moment, so the
 * list gets rows only if initData has already run.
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

public class ChipDetailFragment5 extends BaseFragment {
    public static final String ARG_PAGE = "ARG_PAGE";
    private static final String ARG_LIFE = "ARG_LIFE";
    /**
     * These are static, so the latest newInstance call overwrites them for all instances; they
     * serve as the fallback when the arguments lack a value.
     */
    public static int currentPage = 1;
    public static int leaveTime = 0;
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

    ArrayList<Integer> data = new ArrayList<Integer>();
    CommonAdapter chipBgAdapter;

    /**
     * Page and time go into the arguments; also sets the static currentPage and leaveTime. The time
     * is read as a percentage from 0 to 100.
     */
    public static ChipDetailFragment5 newInstance(int page, int time, Context context) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(ARG_LIFE, time);
        currentPage = page;
        leaveTime = time;
        ChipDetailFragment5 pageFragment = new ChipDetailFragment5();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.frg_chip_layout;
    }

    @Override
    protected void initData() {
        // The argument wins over the static value and is written back into it, so each fragment
        // shows its own life even after a later newInstance changed leaveTime.
        if (getArguments() != null) leaveTime = getArguments().getInt(ARG_LIFE, leaveTime);
        chipName.setText("紫外线灯");
        chipTopDesc.setText("第五级杀菌灯");
        chipCenterDesc.setText("抑制和预防水路中的细菌滋生，确保出水水质安全。");
        chipBottomDesc.setText("*: 细菌指大肠杆菌，详见浙(省)疾控检字第201901388检测");

        // convert does nothing with the row beyond fetching it, so the 1000 rows just repeat
        // chip_detail_list_item to fill the list area.
        for (int i = 0; i < 1000; i++) {
            data.add(i);
        }
        chipBgAdapter = new CommonAdapter<Integer>(R.layout.chip_detail_list_item, data) {
            @Override
            public void convert(RecyclerViewHolder holder, Integer item, int position) {
                holder.getView(R.id.bg_item);
            }
        };
        // Example: 80 gives the gradient background and a black "80%". 3 shows warnLayout with a
        // red "3%". 0 or a negative value shows the expired text in red and shows zeroLayout.
        if (leaveTime > 5) {
            chipRecycleview.setBackground(getResources().getDrawable(R.drawable.shape_gradient_rays));
            leaveLife.setTextColor(getResources().getColor(R.color.black));
            leaveLife.setText(leaveTime + "%");
        } else if (leaveTime <= 5 && leaveTime > 0) {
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
        // The cast requires the list's parent to be a RelativeLayout. The math is integer: a
        // height of 400 at leaveTime 25 becomes 400 * 25 / 100 = 100, and leaveTime 0 gives height
        // 0.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) chipRecycleview.getLayoutParams();
        linearParams.height = linearParams.height * leaveTime / 100;
        chipRecycleview.setLayoutParams(linearParams);
        chipRecycleview.setAdapter(chipBgAdapter);
    }

}
