/*
 * Lists the sub-devices from the hosting SubscribeActivity's partial-failure list, showing each
 * one's name and status message. A row whose message equals the success string is dimmed and its
 * icon hidden. A timeout or failure row is shown in red with its icon, and tapping it puts a
 * SubFinishFrag, carrying that row's numeric code, in the activity's add_device_frame. The adapter
 * is built in initData and attached in initView, so initData must run first. Cancel and back both
 * remove this fragment from the activity.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 子设备部分失败
 */

 public class SubPartialFailureFrag extends BaseFragment<SubscribeActivity> {
    @Bind(R.id.fgt_select_new_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.select_new_title)
    TextView titleText;
    @Bind(R.id.fgt_select_new_next)
    TextView nextView;
    @Bind(R.id.part_failure_cancel)
    View cancelView;
    private CommonAdapter<ImageTextBean> commonAdapter;
    /**
     * The adapter holds this same list instance, so refills must change it in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<ImageTextBean> imageTextBeanList = new ArrayList<>();

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_select_new;
    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<ImageTextBean>(R.layout.view_partial_failure_item, imageTextBeanList) {
            @Override
            public void convert(RecyclerViewHolder holder, final ImageTextBean imageTextBean, final int position) {
                holder.setText(R.id.partial_failure_name, imageTextBean.getText());
                TextView partialFailureState = (TextView) holder.getView(R.id.partial_failure_state);
                partialFailureState.setText(imageTextBean.getMsg());
                // Status is matched against the localized strings. A message that matches none of
                // them leaves whatever colour and icon visibility the reused row already had.
                if (imageTextBean.getMsg().equals(getString(R.string.success))) {
                    partialFailureState.setTextColor(getResources().getColor(R.color.text_transparent_50));
                    holder.getView(R.id.partial_failure_state_image).setVisibility(View.INVISIBLE);
                } else if (imageTextBean.getMsg().equals(getString(R.string.time_out)) || imageTextBean.getMsg().equals(getString(R.string.failure))) {
                    partialFailureState.setTextColor(getResources().getColor(R.color.text_red));
                    holder.getView(R.id.partial_failure_state_image).setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    protected void initView(View view) {
        titleText.setText(getString(R.string.details));
        // This screen has no next step, so next is hidden and cancel is the only way out.
        nextView.setVisibility(View.INVISIBLE);
        cancelView.setVisibility(View.VISIBLE);
        initRecyclerView();
        updateUI();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true so the back press counts as handled after the fragment removes itself.
        getCreatorActivity().removeFragment(this);
        return true;
    }

    @OnClick(R.id.part_failure_cancel)
    void clickCancel() {
        getCreatorActivity().removeFragment(this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getCreatorActivity()));
        // With no item animator, a full refill redraws the rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The position indexes the same list the adapter shows, so it picks the tapped
                // row.
                ImageTextBean imageTextBean = imageTextBeanList.get(position);
                if (imageTextBean.getMsg().equals(getString(R.string.time_out)) || imageTextBean.getMsg().equals(getString(R.string.failure))) {
                    SubFinishFrag subFinishFrag = new SubFinishFrag();
                    // The row's numeric code is handed to the finish screen before it replaces
                    // this one.
                    subFinishFrag.setPartFail(imageTextBean.getMsgInt());
                    getCreatorActivity().replaceViewFragment(subFinishFrag, "", R.id.add_device_frame);
                }
            }
        });
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Copies the activity's entries into the adapter's list. For example, 5 old rows plus an
        // activity list of 3 leaves 3 rows after notifyDataSetChanged.
        imageTextBeanList.clear();
        imageTextBeanList.addAll(getCreatorActivity().getPartialFailureList());
        commonAdapter.notifyDataSetChanged();
    }
}
