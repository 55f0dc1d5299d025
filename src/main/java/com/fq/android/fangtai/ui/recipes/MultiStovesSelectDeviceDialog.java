package com.fq.android.fangtai.ui.recipes;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;

import butterknife.ButterKnife;

/**
 * Asks on which burner of the hob a dish is cooked when several dishes are cooked at once: the
 * left or the right burner (a burner that is busy is shown off), then the choice goes to the
 * listener; the left bottom button cancels.
 */
public class MultiStovesSelectDeviceDialog extends Dialog {

    public interface OnStoveSelectedListener {
        /** 0 the left burner, 1 the right one. */
        void onStoveSelected(int stove);
    }

    TextView mViewDialogTextTitle;
    View mViewDialogTextLayout;
    TextView mViewDialogTipsButtonLeft;
    View mViewDialogTipsBottom;
    View mLeftStovesButton;
    View mRightStovesButton;
    TextView mRightStoveTextview;
    TextView mLeftStoveTextview;

    private final OnStoveSelectedListener listener;

    public MultiStovesSelectDeviceDialog(Context context, boolean leftBusy, boolean rightBusy,
                                         OnStoveSelectedListener listener) {
        super(context, R.style.noTitleDialogStyle);
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_multi_stoves_select_device, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        mLeftStovesButton.setEnabled(!leftBusy);
        mRightStovesButton.setEnabled(!rightBusy);
        mLeftStoveTextview.setText(leftBusy ? R.string.devices_working : R.string.left_stov);
        mRightStoveTextview.setText(rightBusy ? R.string.devices_working : R.string.right_stov);
    }

    void onButtonClick(View view) {
        dismiss();
    }

    void onSelectorClick(View view) {
        dismiss();
        listener.onStoveSelected(view.getId() == R.id.left_stoves_button ? 0 : 1);
    }
}
