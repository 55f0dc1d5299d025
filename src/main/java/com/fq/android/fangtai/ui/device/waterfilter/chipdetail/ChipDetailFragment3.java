/*
 * Displays one filter cartridge's details and its remaining life as a percentage. The life travels
 * through the arguments and the static leaveTime, and initView and initData each reload it from
 * the arguments. initData sets fixed labels, builds the adapter over 1000 placeholder rows and
 * picks one of three states by life. initView sizes the list's height to the life and attaches
 * that adapter, so it depends on initData having run first to get a non-null adapter.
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

public class ChipDetailFragment3 extends BaseFragment{
    public static final String ARG_PAGE = "ARG_PAGE";
    private static final String ARG_LIFE = "ARG_LIFE";

    /**
     * Static fields are shared by all instances of this class and written by every newInstance
     * call. initData and initView also overwrite leaveTime from the instance's arguments.
     */
    public static int currentPage=1;
    public static int leaveTime=0;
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
     * Never cleared, so every run of initData adds another 1000 entries.
     */
    ArrayList<Integer> data = new ArrayList<Integer>();

    /**
     * Page and life go into the arguments. Life is also copied to the static leaveTime, and context
     * is unused.
     */
    public static ChipDetailFragment3 newInstance(int page, int life, Context context){
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(ARG_LIFE, life);

        currentPage = page;
        leaveTime = life;
        ChipDetailFragment3 pageFragment = new ChipDetailFragment3();
        pageFragment.setArguments(args);
        return pageFragment;
    }


    @Override
    protected int initLayoutID() {
        return R.layout.frg_chip_layout;
    }



    @Override
    protected void initData() {
        // If ARG_LIFE is missing, getInt returns the current static value. If there are no
        // arguments, leaveTime is not touched.
        if (getArguments() != null) leaveTime = getArguments().getInt(ARG_LIFE, leaveTime);
        chipName.setText("滤芯3");
        chipTopDesc.setText("第一级滤芯ACF");
        chipCenterDesc.setText("   有效去除水中的有机物、消毒副产物、余氧、异味、色度；还可以过滤腐殖质、悬浮物、铁锈等。");
        chipBottomDesc.setVisibility(View.GONE);

        // The values only give the list 1000 rows and are never shown.
        for (int i = 0; i < 1000; i++) {
            data.add(i);
        }
        chipBgAdapter = new CommonAdapter<Integer>(R.layout.chip_detail_list_item, data) {
            @Override
            public void convert(RecyclerViewHolder holder, Integer o, int position) {
                // The lookup result is discarded, so each row keeps its layout's own look.
                holder.getView(R.id.bg_item);
            }
        };
        // 6 or more gives black percentage text on a gradient background. 1 to 5 shows warnLayout
        // with red text. 0 or below shows red 过期 and reveals zeroLayout.
        if (leaveTime > 5) {
            chipRecycleview.setBackground(getResources().getDrawable(R.drawable.shape_gradient));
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
    protected void initView(View rootView) {
        // Reloaded before sizing the list, so another instance's write to the shared static value
        // does not affect this fragment's height.
        if (getArguments() != null) leaveTime = getArguments().getInt(ARG_LIFE, leaveTime);

        chipRecycleview.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        // The cast requires the list's parent in frg_chip_layout to be a RelativeLayout.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) chipRecycleview.getLayoutParams(); //取列表当前的布局参数
        // Integer scaling by the life percentage. For example, a height of 500 with life 30 gives
        // 500 * 30 / 100 = 150, and a life of 0 gives 0.
        linearParams.height = linearParams.height * leaveTime / 100;
        chipRecycleview.setLayoutParams(linearParams);

        // Null here unless initData has already created chipBgAdapter.
        chipRecycleview.setAdapter(chipBgAdapter);
    }

    /**
     * Created in initData and attached in initView.
     */
    CommonAdapter chipBgAdapter;
}
