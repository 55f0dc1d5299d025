/*
 * Shows a grid of devices in which tapping a device image toggles it in a selection list. Selected
 * devices are matched by MAC address and carry a visible check icon. convert draws each row, and
 * the click handler calls isHad to remove a device that is already selected or else adds it, then
 * redraws every row. Once setSuccessFlag(true) is called, check icons are hidden and taps no
 * longer change the selection.
 */
package com.fq.android.fangtai.view.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceAdapter extends CommonAdapter<FotileDevice> {

    /**
     * Devices chosen so far, compared by MAC address; only the two-list constructor sets this.
     */
    private List<FotileDevice> selects;

    public SelectDeviceAdapter(@LayoutRes int layoutResId, List<FotileDevice> data) {
        super(layoutResId, data);
    }

    /**
     * When true, selection is frozen: every check icon is hidden and taps are ignored.
     */
    private boolean successFlag = false;

    public SelectDeviceAdapter(List<FotileDevice> data, List<FotileDevice> selects) {
        super(R.layout.frg_res_item, data);
        // A null selection list is replaced by an empty one, so convert and isHad can iterate it.
        if (selects != null)
            this.selects = selects;
        else this.selects = new ArrayList<>();
        successFlag = false;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final FotileDevice fotileDevice, final int position) {
        ImageView icon = holder.getView(R.id.device_img);
        final ImageView selectIcon = holder.getView(R.id.select_icon);
        icon.setImageResource(FotileDevice.getAddGuideIcon(fotileDevice.xDevice.getProductId()));
        TextView name = holder.getView(R.id.device_name);
        try {
            // The label is the default name followed by the last four characters of the MAC; a MAC
            // ending in "ab12" appends "ab12". A null or shorter MAC throws, which is printed, and
            // the label keeps its previous text.
            name.setText(fotileDevice.getDefaultName() + fotileDevice.xDevice.getMacAddress().substring(fotileDevice.xDevice.getMacAddress().length() - 4, fotileDevice.xDevice.getMacAddress().length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (successFlag) {
            selectIcon.setVisibility(View.GONE);
        } else {
            // Passing false only checks membership, so drawing the row never changes the
            // selection.
            if (isHad(fotileDevice, false))
                selectIcon.setVisibility(View.VISIBLE);
            else
                selectIcon.setVisibility(View.GONE);
        }

        holder.getView(R.id.device_img).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                if (!successFlag) {
                    // isHad with true removes an already selected device and returns true, so this
                    // branch only adds devices that were not selected: each tap toggles.
                    if (!isHad(fotileDevice, true)) {
                        selects.add(fotileDevice);
                    }
                    // Notifies the base class's item-click handling with no view, then redraws
                    // every row so each check icon matches the updated list.
                    onItemClick(null, position, 0);
                    notifyDataSetChanged();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * Walks selects and compares MAC addresses, optionally removing the first match. The method
     * returns right after the removal, so the for-each loop never advances over the changed list
     * and cannot raise ConcurrentModificationException.
     */
    public boolean isHad(FotileDevice mFotileDevice, boolean isRemove) {
        for (FotileDevice fotileDevice : selects) {
            if (fotileDevice.xDevice.getMacAddress().equals(mFotileDevice.xDevice.getMacAddress())) {
                if (isRemove)
                    selects.remove(fotileDevice);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list itself, so callers see later toggles and any change they make affects
     * the check icons.
     */
    public List<FotileDevice> getSelects() {
        return selects;
    }

    public void setSuccessFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }
}
