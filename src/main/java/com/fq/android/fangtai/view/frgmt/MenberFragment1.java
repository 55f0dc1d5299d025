/*
 * Shows the member card icon and the benefit list for one VIP level taken from the fragment
 * arguments. newInstance stores the user id and the level in the arguments bundle. initView reads
 * the level back, looks up the views and calls loadData. loadData reveals the icon for that level
 * and passes the level's benefit list to VipDataUtil for display.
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

public class MenberFragment1 extends BaseFragment<MemberDetailActivity> {
    /**
     * 金卡图标
     */
    private View mVipGoldIv;
    /**
     * 冠耀图标
     */
    private View mVipCrownIv;
    /**
     * 铂金卡图标
     */
    private View mVipPlatinumIv;
    /**
     * 副卡图标
     */
    private View mVipAssociateIv;
    /**
     * 会员权益展示
     */
    private RecyclerView mVipInfoRecyclerView;

    /**
     * 会员等级,1副卡，2金卡，3铂金，5冠耀
     */
    private String mVipLevel;


    /**
     * The bundle keys must match what initView reads; "MVipLevel" is the key it uses for the
     * level.
     */
    public static MenberFragment1 newInstance(String userId, String vipLevel) {
        MenberFragment1 menberFragment = new MenberFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userId);
        bundle.putString("MVipLevel", vipLevel);
        menberFragment.setArguments(bundle);
        return menberFragment;
    }

    /**
     * Adds nothing here; the view is built by BaseFragment, using the layout from initLayoutID.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
        // The level string comes only from the "MVipLevel" argument that newInstance sets.
        mVipLevel = getArguments().getString("MVipLevel");
        mVipInfoRecyclerView = (RecyclerView) view.findViewById(R.id.vip_info_recycler_view);
        mVipPlatinumIv = view.findViewById(R.id.vip_platinum_icon_iv);
        mVipGoldIv = view.findViewById(R.id.vip_gold_icon_iv);
        mVipCrownIv = view.findViewById(R.id.vip_crown_icon_iv);
        mVipAssociateIv = view.findViewById(R.id.vip_associate_icon_iv);
        // Runs after all the findViewById calls, since loadData changes the visibility of these
        // views.
        loadData();
    }

    private void loadData() {
        // At most one icon is made visible, by exact match: "1" associate, "2" gold, "3" platinum,
        // "5" crown. Any other value, such as "4", leaves the icons as the layout defines them.
        if (mVipLevel.equals("1")) {
            mVipAssociateIv.setVisibility(View.VISIBLE);
        } else if (mVipLevel.equals("2")) {
            mVipGoldIv.setVisibility(View.VISIBLE);
        } else if (mVipLevel.equals("3")) {
            mVipPlatinumIv.setVisibility(View.VISIBLE);
        } else if (mVipLevel.equals("5")) {
            mVipCrownIv.setVisibility(View.VISIBLE);
        }
        // The benefit list is still requested for any level; when VipDataUtil returns null, the
        // RecyclerView is left untouched.
        List<VipCardAdapter.VipInfoBean> vipInfoBeanList = VipDataUtil.obtainVipInfoData(mVipLevel);
        if (null != vipInfoBeanList) {
            VipDataUtil.showData(getActivity(), mVipInfoRecyclerView, vipInfoBeanList);
        }
    }


}
