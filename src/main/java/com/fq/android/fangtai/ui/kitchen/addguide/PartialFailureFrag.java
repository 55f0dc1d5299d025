/*
 * Shows the entries that partly failed during adding, each with a name and a status message,
 * inside the add-device activity. initData builds the adapter over a local list. initView then
 * attaches the RecyclerView to that adapter and fills the list from the activity's partial-failure
 * list through updateUI. Tapping a row whose status is time-out or failure replaces the frame with
 * an AddFinishFrag that carries the row's numeric code. Back and cancel both remove this fragment.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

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

public class PartialFailureFrag extends BaseFragment<AddDeviceActivity> {

    //导航头
    @Bind(R.id.part_failure_cancel)
    View cancelView;
    @Bind(R.id.fgt_select_new_next)
    TextView nextView;
    @Bind(R.id.select_new_title)
    TextView titleText;
    @Bind(R.id.fgt_select_new_recyclerview)
    RecyclerView recyclerView;
    private CommonAdapter<ImageTextBean> commonAdapter;
    /**
     * This is the backing list the adapter is built over. updateUI refills it in place and never
     * reassigns it, so the adapter keeps reading the same object.
     */
    private List<ImageTextBean> imageTextBeanList = new ArrayList<>();

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_select_new;
    }

    @Override
    protected void initData() {
        // This must run before initView, because initRecyclerView calls setOnItemClickListener on
        // this adapter and would hit a null field otherwise.
        commonAdapter = new CommonAdapter<ImageTextBean>(R.layout.view_partial_failure_item, imageTextBeanList) {
            @Override
            public void convert(RecyclerViewHolder holder, ImageTextBean imageTextBean, int position) {
                holder.setText(R.id.partial_failure_name, imageTextBean.getText());
                TextView textView = (TextView) holder.getView(R.id.partial_failure_state);
                textView.setText(imageTextBean.getMsg());
                // The status is matched against localized strings. A success message greys the
                // text and hides the icon, while time-out or failure turns the text red and shows
                // the icon. Any other message leaves the color and icon as the recycled row last
                // had them, and a null message throws here.
                if (imageTextBean.getMsg().equals(getString(R.string.success))) {
                    textView.setTextColor(getResources().getColor(R.color.text_transparent_50));
                    holder.getView(R.id.partial_failure_state_image).setVisibility(View.INVISIBLE);
                } else if (imageTextBean.getMsg().equals(getString(R.string.time_out)) || imageTextBean.getMsg().equals(getString(R.string.failure))) {
                    textView.setTextColor(getResources().getColor(R.color.text_red));
                    holder.getView(R.id.partial_failure_state_image).setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    protected void initView(View view) {
        titleText.setText(getString(R.string.details));
        // The shared layout's next button is hidden, leaving only the cancel view for leaving this
        // screen.
        nextView.setVisibility(View.INVISIBLE);
        cancelView.setVisibility(View.VISIBLE);
        initRecyclerView();
        updateUI();
    }

    @Override
    public boolean onBackPressed() {
        // Back removes only this fragment and returns true, the same outcome as the cancel view.
        getCreatorActivity().removeFragment(this);
        return true;
    }

    @OnClick(R.id.part_failure_cancel)
    void clickCancel() {
        getCreatorActivity().removeFragment(this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getCreatorActivity()));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The position indexes imageTextBeanList directly. This matches the adapter's rows
                // because the adapter holds that same list.
                ImageTextBean imageTextBean = imageTextBeanList.get(position);
                // Only failed or timed-out rows navigate, and tapping a successful row does
                // nothing.
                if (imageTextBean.getMsg().equals(getString(R.string.time_out)) || imageTextBean.getMsg().equals(getString(R.string.failure))) {
                    AddFinishFrag addFinishFrag = new AddFinishFrag();
                    addFinishFrag.setPartFail(imageTextBean.getMsgInt());
                    getCreatorActivity().replaceViewFragment(addFinishFrag, "", R.id.add_device_frame);
                }
            }
        });
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Clearing and then calling addAll copies the activity's current entries. Later changes to
        // the activity's list stay invisible here until updateUI runs again.
        imageTextBeanList.clear();
        imageTextBeanList.addAll(getCreatorActivity().getPartialFailureList());
        commonAdapter.notifyDataSetChanged();
    }
}
