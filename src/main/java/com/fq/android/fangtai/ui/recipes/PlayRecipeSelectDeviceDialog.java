/*
 * Shows a dialog where the user picks one online device for a recipe and reports the choice to a
 * listener. newInstance puts the recipe item into the fragment arguments. When the view is built,
 * the dialog reads the item back and preselects the first device whose state is -3. It then lists
 * every device of the item in a two-column grid. Taps on the grid change the shared
 * mSelectedDevice field, and the confirm button passes that field to the listener. The listener's
 * answers decide whether the buttons close the dialog, and the listener hears about every
 * dismissal.
 */
package com.fq.android.fangtai.ui.recipes;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class PlayRecipeSelectDeviceDialog extends DialogFragment {
    private static final String PARAM_COOK_BEAN_ITEM = "PARAM_COOK_BEAN_ITEM";
    @Bind(R.id.view_dialog_text_title)
    TextView mViewDialogTextTitle;
    @Bind(R.id.view_dialog_device_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.view_dialog_text_layout)
    AutoLinearLayout mViewDialogTextLayout;
    @Bind(R.id.view_dialog_tips_button_left)
    TextView mViewDialogTipsButtonLeft;
    @Bind(R.id.view_dialog_tips_button_line)
    TextView mViewDialogTipsButtonLine;
    @Bind(R.id.view_dialog_tips_button_right)
    TextView mViewDialogTipsButtonRight;
    @Bind(R.id.view_dialog_tips_bottom)
    AutoLinearLayout mViewDialogTipsBottom;
    private DialogListener mDialogListener;
    /**
     * Null until initView finds an online device or the user taps one. If no listed device is
     * online it stays null, and onConfirm then receives null.
     */
    private FotileDevice mSelectedDevice;

    public PlayRecipeSelectDeviceDialog() {
    }

    public static PlayRecipeSelectDeviceDialog newInstance(RecipesDetailsActivity.CookBeanItem cookBeanItem) {

        Bundle args = new Bundle();
        // The item is kept as a Serializable argument, so it is still there when the fragment is
        // recreated.
        args.putSerializable(PARAM_COOK_BEAN_ITEM, cookBeanItem);
        PlayRecipeSelectDeviceDialog fragment = new PlayRecipeSelectDeviceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, because it removes the title
        // bar.
        setStyle(STYLE_NORMAL, R.style.noTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_play_recipe_select_device, container, false);
        // Binding has to happen before initView, because initView uses the bound mRecyclerView.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View rootView) {

        RecipesDetailsActivity.CookBeanItem cookBeanItem = (RecipesDetailsActivity.CookBeanItem) getArguments().get(PARAM_COOK_BEAN_ITEM);
        if (cookBeanItem == null) {
            // With no item the grid gets no adapter and no layout manager, so the dialog shows an
            // empty list.
            return;
        }
        // state -3: device is online
        for (FotileDevice fotileDevice : cookBeanItem.devices) {
            if (fotileDevice.state == -3) {
                mSelectedDevice = fotileDevice;
                break;
            }
        }

        // The adapter reads and writes the dialog's mSelectedDevice field directly, so a tap
        // changes the same value that the confirm button later sends.
        final CommonAdapter<FotileDevice> adapter = new CommonAdapter<FotileDevice>(R.layout.part_recipes_details_cooker, cookBeanItem.devices) {
            @Override
            public void convert(RecyclerViewHolder holder, FotileDevice item, int position) {
                holder.getView(R.id.cooker_offline).setVisibility(item.state == -3 ? View.GONE : View.VISIBLE);
                // The icon is drawn selected only for an online device that is the same instance
                // as mSelectedDevice. Identity is compared here, not equals.
                holder.setImageResource(R.id.cooker_icon, item.getSelectedDeviceIcon(item.state == -3 && mSelectedDevice == item));
                holder.getView(R.id.cooker_icon).setBackgroundColor(0);
                holder.setText(R.id.cooker_name, item.getName());
            }

            @Override
            public void onItemClick(View view, int position, int type) {
                if (getItem(position).state == -3) {   //只有联网的设备才可以点击
                    mSelectedDevice = getItem(position);
                }
                // Every row is rebound, even after a tap on an offline device, so the icon of the
                // previous selection turns back to unselected.
                notifyDataSetChanged();
            }
        };


        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets 30 layout units of space above and below, scaled to the screen
                // height by AutoUtils.
                outRect.top = AutoUtils.getPercentHeightSize(30);
                outRect.bottom = AutoUtils.getPercentHeightSize(30);
            }
        });
        // With no animator, notifyDataSetChanged redraws the rows at once instead of cross-fading
        // every row on each tap.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so the fragment holds no destroyed
        // views.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.view_dialog_tips_button_left, R.id.view_dialog_tips_button_right})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.view_dialog_tips_button_left:     //取消
                if (mDialogListener != null) {
                    // The listener returns true to let the dialog close. Without a listener, both
                    // buttons always close it.
                    if (mDialogListener.onCancel(this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.view_dialog_tips_button_right:    //确认
                if (mDialogListener != null) {
                    if (mDialogListener.onConfirm(this, mSelectedDevice)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs for every dismissal, whether it comes from the buttons, the back key or a
        // touch outside.
        super.onDismiss(dialog);
        if (mDialogListener != null) {
            mDialogListener.onDismiss(this);
        }
    }




    /**
     * Returns the dialog so calls can be chained. The listener is kept only in this field and not
     * in the arguments.
     */
    public PlayRecipeSelectDeviceDialog setDialogListener(DialogListener dialogListener) {
        mDialogListener = dialogListener;
        return this;
    }

    public interface DialogListener {
        void onDismiss(PlayRecipeSelectDeviceDialog dialog);

        boolean onCancel(PlayRecipeSelectDeviceDialog dialog);

        boolean onConfirm(PlayRecipeSelectDeviceDialog dialog, FotileDevice selectedDevice);
    }
}
