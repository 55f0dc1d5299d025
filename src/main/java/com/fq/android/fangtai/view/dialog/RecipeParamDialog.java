/*
 * Shows a non-cancelable list dialog of parameter strings in which one row is highlighted as
 * selected, plus a confirm button whose listener is supplied at show time. The constructor builds
 * the view once. The adapter's convert compares each row's position with the shared selectPosition
 * field, and an item click updates that field and redraws every row. Callers read the choice back
 * as an index through getSelectParam, while the device list is only stored and handed back.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class RecipeParamDialog extends Dialog {
    private TextView dialogTitle;
    private List<Device> deviceList;
    private View mTextLayout;
    private List<String> paramList;
    private CommonAdapter paramAdapter;
    private RecyclerView paramRecycleview;
    private TextView sureBt;

    /**
     * Index into paramList of the highlighted row; it starts at the first row and is reset to 0 by
     * updateParamText. It is never checked against the list size, so with an empty list it stays 0
     * though no row exists.
     */
    private int selectPosition = 0;

    public RecipeParamDialog(Context context, ArrayList<String> paramList, List<Device> deviceList) {
        super(context, R.style.noTitleDialogStyle);
        this.paramList = paramList;
        this.deviceList = deviceList;
        setCustomDialog();
        // Set after setCustomDialog; showDialog later turns on cancel on outside touch, which in
        // the Android Dialog also makes the dialog cancelable again.
        setCancelable(false);
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.recipe_param_dialog, null);
        dialogTitle = (TextView) mView.findViewById(R.id.view_dialog_text_title);

        // A null list is replaced with an empty one so the adapter always receives a list; the
        // dialog then shows no rows.
        if(paramList == null){
            paramList = new ArrayList<>();
        }

        paramAdapter = new CommonAdapter<String>(R.layout.recipe_param_text_item,paramList) {
            @Override
            public void convert(RecyclerViewHolder holder, String item, int position) {
                TextView paramText = (TextView) holder.getView(R.id.param_text);
                RelativeLayout selectBg = (RelativeLayout) holder.getView(R.id.select_bg);

                // Only the row at selectPosition gets the visible background and the select color,
                // and every other row is explicitly reset, because recycled rows would otherwise
                // keep the look of the row they last showed.
                if(position == selectPosition){
                    selectBg.setVisibility(View.VISIBLE);
                    paramText.setTextColor(RecipeParamDialog.this.getContext().getResources().getColor(R.color.recipe_dialog_select_color));
                }else{
                    selectBg.setVisibility(View.GONE);
                    paramText.setTextColor(RecipeParamDialog.this.getContext().getResources().getColor(R.color.recipe_dialog_normal_color));
                }

                paramText.setText(item);
            }
        };
        paramAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                VdsAgent.onItemClick(this, adapterView, view, position, id);
                // Only the index is stored; the whole list is then redrawn so the previously
                // highlighted row also loses its background, e.g. clicking row 2 after row 0
                // repaints both.
                selectPosition = position;
                paramAdapter.notifyDataSetChanged();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        mTextLayout = mView.findViewById(R.id.view_dialog_text_layout);
        paramRecycleview = (RecyclerView) mView.findViewById(R.id.param_recycleview);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        paramRecycleview.setLayoutManager(manager);
        paramRecycleview.setAdapter(paramAdapter);

        sureBt = (TextView) mView.findViewById(R.id.view_dialog_tips_button);
        super.setContentView(mView);
    }

    public void updateParamText(ArrayList<String> paramList){
        this.paramList = paramList;
        // Selection goes back to the first row for the new list, so an index left over from a
        // longer list cannot point past the end of a shorter one.
        selectPosition = 0;
        paramAdapter.setData(paramList);
    }

    public void showDialog(android.view.View.OnClickListener okLister) {
        // The listener is attached before showing, and each call replaces the one set by the
        // previous call.
        sureBt.setOnClickListener(okLister);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
        setCanceledOnTouchOutside(true);
    }

    public List<Device> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<Device> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * Returns the row index, not its text; the text is the entry at that index in the list last
     * passed in.
     */
    public int getSelectParam(){
        return selectPosition;
    }

    public void setDialogTitle(String title){
        dialogTitle.setText(title);
    }

}
