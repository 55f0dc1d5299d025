/*
 * Presents a dialog that lists the devices of one cook item in a two-column grid and lets the user
 * pick one whose state is -3, then reports that pick to a listener. The constructor inflates and
 * wires the whole layout before returning. The first device in state -3 is preselected, and only
 * devices in that state can be selected or shown with the selected icon. The left and right
 * buttons call onCancel or onConfirm. They close the dialog only when the listener returns true or
 * no listener is set, and every dismissal is forwarded to onDismiss.
 */
package com.fq.android.fangtai.ui.recipes;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Recipes Play Select Device Dialog
 * <p>
 * 1、Select Device;
 * 2、Auto Select the First Device if any device is online;
 */
public class PlayRecipeWebViewSelectDeviceDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    TextView mViewDialogTextTitle;
    RecyclerView mRecyclerView;
    AutoLinearLayout mViewDialogTextLayout;
    TextView mViewDialogTipsButtonLeft;
    TextView mViewDialogTipsButtonLine;
    TextView mViewDialogTipsButtonRight;
    AutoLinearLayout mViewDialogTipsBottom;
    private DialogListener mDialogListener;
    /**
     * When this is null, no adapter or preselection is set up, so only the title and the buttons
     * work and onConfirm receives null.
     */
    RecipesDetailsActivity.CookBeanItem cookBeanItem;

    public PlayRecipeWebViewSelectDeviceDialog(Context context, RecipesDetailsActivity.CookBeanItem cookBeanItem) {
        super(context, R.style.noTitleDialogStyle);
        this.cookBeanItem = cookBeanItem;
        setCustomDialog();
        // Back presses and outside taps cannot cancel the dialog, so it closes only through the
        // buttons or an explicit dismiss call.
        setCancelable(false);
        // The dialog acts as its own dismiss listener so that it can forward the event to the
        // DialogListener.
        setOnDismissListener(this);
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_play_recipe_webview_select_device, null);
        mViewDialogTextTitle = (TextView) mView.findViewById(R.id.view_dialog_text_title);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.view_dialog_device_recyclerView);
        mViewDialogTextLayout = (AutoLinearLayout) mView.findViewById(R.id.view_dialog_text_layout);
        mViewDialogTipsButtonLeft = (TextView) mView.findViewById(R.id.view_dialog_tips_button_left);
        mViewDialogTipsButtonLine = (TextView) mView.findViewById(R.id.view_dialog_tips_button_line);
        mViewDialogTipsButtonRight = (TextView) mView.findViewById(R.id.view_dialog_tips_button_right);
        mViewDialogTipsBottom = (AutoLinearLayout) mView.findViewById(R.id.view_dialog_tips_bottom);

        mViewDialogTipsButtonLeft.setOnClickListener(this);
        mViewDialogTipsButtonRight.setOnClickListener(this);

        // Takes the first device in state -3. If no device matches, mSelectedDevice stays null
        // until the user taps a device in that state.
        if (cookBeanItem != null) {
            for (FotileDevice device : cookBeanItem.devices) {
                if (device.state == -3) {
                    mSelectedDevice = device;
                    break;
                }
            }

            RecyclerView.Adapter adapter = new CommonAdapter<FotileDevice>(R.layout.part_recipes_details_cooker, cookBeanItem.devices) {
                @Override
                public void convert(RecyclerViewHolder holder, FotileDevice device, int position) {
                    // The offline marker is hidden exactly for state -3. The selected icon is used
                    // only for the device that is in that state and is also the current selection.
                    holder.getView(R.id.cooker_offline).setVisibility(device.state == -3 ? View.GONE : View.VISIBLE);
                    holder.setImageResource(R.id.cooker_icon, device.getSelectedDeviceIcon(device.state == -3 && mSelectedDevice == device));
                    // 0x0 is fully transparent, which clears any background left on the icon view.
                    holder.getView(R.id.cooker_icon).setBackgroundColor(0x0);
                    holder.setText(R.id.cooker_name, device.getName());
                }

                @Override
                public void onItemClick(View v, int position, int viewType) {
                    // Taps on devices in any other state leave the selection as it was. The list
                    // is redrawn either way, so the previous and new selection swap icons.
                    if (((FotileDevice) getItem(position)).state == -3) {
                        mSelectedDevice = ((FotileDevice) getItem(position));
                    }
                    notifyDataSetChanged();
                }
            };
            // Two columns, so devices fill the grid left to right in rows of two.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Each cell gets 30 units of space above and below, converted by AutoUtils to
                    // a pixel size scaled to the screen height.
                    outRect.top = AutoUtils.getPercentHeightSize(30);
                    outRect.bottom = AutoUtils.getPercentHeightSize(30);
                }
            });
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setNestedScrollingEnabled(false);

        }

        super.setContentView(mView);
    }

    /**
     * The device passed to onConfirm. It is null until a state -3 device is found or tapped.
     */
    private FotileDevice mSelectedDevice;

    /**
     * Returns this so the call can be chained after the constructor, for example new
     * PlayRecipeWebViewSelectDeviceDialog(ctx, item).setDialogListener(l).show().
     */
    public PlayRecipeWebViewSelectDeviceDialog setDialogListener(DialogListener dialogListener) {
        mDialogListener = dialogListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_dialog_tips_button_left:
                if (mDialogListener != null) {
                    if (mDialogListener.onCancel(this)) //if return true, cancel , else do nothing
                        dismiss();
                } else {
                    dismiss();
                }
                break;
            case R.id.view_dialog_tips_button_right:
                if (mDialogListener != null) {
                    if (mDialogListener.onConfirm(this, mSelectedDevice)) //if return true, confirm , else do nothing
                        dismiss();
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Runs on every dismissal, including those caused by the buttons, so onDismiss follows
     * onConfirm or onCancel whenever they return true.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mDialogListener != null)
            mDialogListener.onDismiss(this);
    }

    /**
     * The dialog's callbacks. The booleans returned by onConfirm and onCancel decide whether the
     * dialog closes.
     */
    public interface DialogListener {
        boolean onConfirm(PlayRecipeWebViewSelectDeviceDialog dialog, FotileDevice device);

        boolean onCancel(PlayRecipeWebViewSelectDeviceDialog dialog);

        void onDismiss(PlayRecipeWebViewSelectDeviceDialog dialog);
    }

}
