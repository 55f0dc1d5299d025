/*
 * Builds the benefit rows shown on a VIP card for a membership level and binds a list of such rows
 * to a RecyclerView. obtainVipInfoData maps level codes "1" to "5" to a new one-row list holding a
 * points multiplier text. showData wraps a list in a VipCardAdapter with a non-scrolling vertical
 * layout and transparent spacing between rows.
 */
package com.fq.android.fangtai.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.VipCardAdapter;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class VipDataUtil {

    private VipDataUtil(){}

    public static  List<VipCardAdapter.VipInfoBean> obtainVipInfoData(String vipLevel){
        // Calling this with a null vipLevel throws NullPointerException. Any code other than "1"
        // to "5" returns null, so callers must check before passing the result to showData.
        // Example: "3" yields the platinum list with the 3x text.
        return  vipLevel.equals("1") ? makeAssociateMemberData() : vipLevel.equals("2") ? makeGoldMemberData() : vipLevel.equals("3") ? makePlatinumMemberData() : vipLevel.equals("4") ? makeDiamondMemberData() : vipLevel.equals("5") ? makeCrownMembersData() : null ;
    }


    private static  List<VipCardAdapter.VipInfoBean> makeDiamondMemberData(){
        // Each builder creates a new mutable list per call, so a caller that edits one result
        // leaves later results unchanged.
        final List<VipCardAdapter.VipInfoBean> dataList = new ArrayList<>();
        dataList.add(makeVipInfoBean("积分获取倍率 4倍"));
        return dataList;
    }


    private static  List<VipCardAdapter.VipInfoBean> makeGoldMemberData(){

        final List<VipCardAdapter.VipInfoBean> dataList = new ArrayList<>();
        dataList.add(makeVipInfoBean("积分获取倍率 1倍"));
        return dataList;

    }


    private static  List<VipCardAdapter.VipInfoBean> makePlatinumMemberData(){

        final List<VipCardAdapter.VipInfoBean> dataList = new ArrayList<>();
        dataList.add(makeVipInfoBean("积分获取倍率 3倍"));
        return dataList;

    }


    private static  List<VipCardAdapter.VipInfoBean> makeCrownMembersData(){

        final List<VipCardAdapter.VipInfoBean> dataList = new ArrayList<>();
        dataList.add(makeVipInfoBean("积分获取倍率 5倍"));
        return dataList;

    }



    private static  List<VipCardAdapter.VipInfoBean> makeAssociateMemberData(){

        final List<VipCardAdapter.VipInfoBean> dataList = new ArrayList<>();
        // Levels "1" and "2" both produce the same 1x multiplier row.
        dataList.add(makeVipInfoBean("积分获取倍率 1倍"));
        return dataList;

    }


    private static VipCardAdapter.VipInfoBean makeVipInfoBean(String infoStr){
        final VipCardAdapter.VipInfoBean vipInfoBean = new VipCardAdapter.VipInfoBean();
        vipInfoBean.infoStr = infoStr;
        return vipInfoBean;
    }



    public static void showData(Context context, RecyclerView recyclerView, List<VipCardAdapter.VipInfoBean> userDataList){
        final VipCardAdapter vipCardAdapter = new VipCardAdapter(context, R.layout.item_vip_info_layout, userDataList);
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(vipCardAdapter);
        // The 4 dp gap is converted to pixels for the current screen density.
        final int diverHeight = StoreUtil.dip2px(context, 4);
        // The color is fully transparent, so the decoration only adds empty space between rows and
        // draws no visible line. Each call adds another decoration, so calling showData twice on
        // the same RecyclerView doubles the gap.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, diverHeight, Color.parseColor("#00000000")));

    }



}
