/*
 * Shows member privileges in groups. Each group row has a title and a nested vertical RecyclerView
 * listing that group's privileges through MemberPrivilegesItemAdapter. Each bind creates a fresh
 * nested adapter and layout manager for the row's list. A per-holder flag makes sure the nested
 * list gets its divider decoration only once. Tapping a nested item looks it up in that nested
 * adapter's list and opens a privileges dialog with the user level given to the constructor.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MemberPrivilegesBean;
import com.fq.android.fangtai.utils.DividerItemDecoration;
import com.fq.android.fangtai.utils.MemberUtils;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MemberPrivilegesGroupAdapter extends BaseRecycleAdapter<MemberPrivilegesBean.DataBean> {

    /**
     * Holds 1 until the constructor replaces it with the caller's level; this value is what the
     * privileges dialog receives.
     */
    private int                                      mUserLevel = 1;
    private List<MemberPrivilegesBean.DataBean> mDataList  = new ArrayList<>();
    private Context                                  mContext;

    public MemberPrivilegesGroupAdapter(Context context, int userLevel, List<MemberPrivilegesBean.DataBean> datas) {
        super(context, datas, R.layout.item_member_privileges_group);
        mUserLevel = userLevel;
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creates the group holder from the inflated layout and puts it in the inherited
        // weak-reference field before calling the base implementation.
        holder = new WeakReference<>(new GroupViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder pHolder = (GroupViewHolder) holder;
        MemberPrivilegesBean.DataBean bean = mDataList.get(position);
        pHolder.memberPrivilegesGroupTv.setText(bean.getName());
        // The nested adapter is rebuilt on every bind, so a recycled holder drops the previous
        // group's items and click listener along with the old adapter.
        MemberPrivilegesItemAdapter adapter = new MemberPrivilegesItemAdapter(mContext, bean.getList());
        adapter.setOnItemClickLitener(createOnItemClickListener(adapter));
        pHolder.memberPrivilegesGroupRc.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        pHolder.memberPrivilegesGroupRc.setAdapter(adapter);
        // Item decorations stack up on a RecyclerView. Without this flag, every rebind of a
        // recycled holder would add another 1 dp #ededed divider and make the lines grow.
        if (!pHolder.dividerAdded) {
            pHolder.memberPrivilegesGroupRc.addItemDecoration(new DividerItemDecoration(mContext, 0, StoreUtil.dip2px(mContext, 1), Color.parseColor("#ededed")));
            pHolder.dividerAdded = true;
        }
    }

    /**
     * The listener captures its own nested adapter, so a click position indexes that group's items
     * and not the outer list.
     */
    private BaseRecycleAdapter.OnItemClickLitener createOnItemClickListener(final MemberPrivilegesItemAdapter adapter) {
        return new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                List<MemberPrivilegesBean.DataBean.ListBean> dataList = adapter.getDataList();
                MemberPrivilegesBean.DataBean.ListBean listBean = dataList.get(position);
                // mContext must be an Activity here; any other Context makes this cast throw when
                // an item is tapped.
                MemberUtils.showMemberPrivilegesDialog((Activity) mContext, mUserLevel, listBean);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };
    }

    private static class GroupViewHolder extends RecycleHolder {

        private TextView     memberPrivilegesGroupTv;
        private RecyclerView memberPrivilegesGroupRc;
        /**
         * Starts false for each new holder and becomes true after the first bind adds the divider;
         * it stays with the holder across recycling.
         */
        private boolean      dividerAdded;

        public GroupViewHolder(View convertView) {
            super(convertView);
            memberPrivilegesGroupTv = (TextView) convertView.findViewById(R.id.member_privileges_group_tv);
            memberPrivilegesGroupRc = (RecyclerView) convertView.findViewById(R.id.member_privileges_group_rc);
        }
    }
}
