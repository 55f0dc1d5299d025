/*
 * Shows a member's VIP badge and benefit list inside MemberDetailActivity. newInstance stores the
 * level string in the arguments. initView reads the level back and finds the badge views and the
 * list. loadData then reveals the badge for that level and passes the rows from VipDataUtil to the
 * recycler view.
 */
package com.fq.android.fangtai.view.frgmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.VipDataUtil;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.MemberDetailActivity;
import com.fq.android.fangtai.view.adapter.VipCardAdapter;

import java.util.List;

public class MenberFragmentOld extends BaseFragment<MemberDetailActivity> {

    private RecyclerView mVipInfoRecyclerView;
    private View mVipPlatinumIv;
    private View mVipGoldIv;
    private View mVipCrownIv;
    private View mVipAssociateIv;

    private String mVipLevel;


    /**
     * Both values are stored as strings under "UserId" and "MVipLevel"; only the level is read
     * back in initView.
     */
    public static MenberFragmentOld newInstance(String UserId, String vipLevel) {
        MenberFragmentOld fragment = new MenberFragmentOld();
        Bundle args = new Bundle();
        args.putString("UserId", UserId);
        args.putString("MVipLevel", vipLevel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_member1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        mVipLevel = getArguments().getString("MVipLevel");
        mVipInfoRecyclerView = (RecyclerView) view.findViewById(R.id.vip_info_recycler_view);
        mVipPlatinumIv = view.findViewById(R.id.vip_platinum_icon_iv);
        mVipGoldIv = view.findViewById(R.id.vip_gold_icon_iv);
        mVipCrownIv = view.findViewById(R.id.vip_crown_icon_iv);
        mVipAssociateIv = view.findViewById(R.id.vip_associate_icon_iv);

        loadData();
    }

    // Shows the icon for the member's VIP level, then the level's info list
    private void loadData() {
        // Levels "1", "2", "3" and "5" each reveal one badge; any other value, such as "4", leaves
        // all four badges as laid out. The level must be non-null here, because equals is called
        // on it.
        if (mVipLevel.equals("1")) {
            mVipAssociateIv.setVisibility(View.VISIBLE);
        } else if (mVipLevel.equals("2")) {
            mVipGoldIv.setVisibility(View.VISIBLE);
        } else if (mVipLevel.equals("3")) {
            mVipPlatinumIv.setVisibility(View.VISIBLE);
        } else if (mVipLevel.equals("5")) {
            mVipCrownIv.setVisibility(View.VISIBLE);
        }
        List<VipCardAdapter.VipInfoBean> dataList = VipDataUtil.obtainVipInfoData(mVipLevel);
        // The list is shown only when VipDataUtil returns rows for the level; on null the recycler
        // view is left untouched.
        if (dataList != null) VipDataUtil.showData(getActivity(), mVipInfoRecyclerView, dataList);
    }
}
