/*
 * Shows the reset-device instructions step of the add-device flow and places icons inside the
 * first two tips. Its buttons either remove this fragment, finish the activity, or open a
 * confirmation dialog. Confirming that dialog sets the activity's configure and reset flags,
 * changes its current item and removes this fragment.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ResetDeviceFrag extends BaseFragment<AddDeviceActivity> {

    @Bind(R.id.reset_device_tips1)
    TextView tips1;

    @Bind(R.id.reset_device_tips2)
    TextView tips2;
    @Bind(R.id.reset_device_tips3)
    TextView tips3;

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_reset_device;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        SpannableString s1 = new SpannableString(getString(R.string.configure_tips_1));//首先你先定义一个SpannableString并且给定文字
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.search_euip_icon_hook);
        ImageSpan imageSpan = new ImageSpan(getCreatorActivity(), bitmap);

        // The image span covers exactly the character at index 14. The string must therefore have
        // at least 15 characters, or setSpan throws, and moving that spot in the string resource
        // means changing both offsets.
        s1.setSpan(imageSpan, 14, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//对图文混合起来的字符串进行样式的设置。
        tips1.setText(s1);

        SpannableString s2 = new SpannableString(getString(R.string.configure_tips_2));//首先你先定义一个SpannableString并且给定文字
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.search_euip_icon_phone);
        ImageSpan imageSpan1 = new ImageSpan(getCreatorActivity(), bitmap1);
        // This uses the same 14 to 15 offsets as the first tip, so both strings need their icon
        // spot at the same index.
        s2.setSpan(imageSpan1, 14, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//对图文混合起来的字符串进行样式的设置。
        tips2.setText(s2);
    }

    @OnClick(R.id.fgt_reset_device)
    void click() {
    }

    @OnClick(R.id.fgt_reset_next)
    void clickBlack2() {
        // Removes only this fragment, unlike clickBlack, which finishes the whole activity.
        getAddDeviceAct().removeFragment(this);
    }

    @OnClick(R.id.reset_device_cancel)
    void clickBlack() {
        getAddDeviceAct().supportFinishAfterTransition();
    }

    //底部的 无需重置 直接添加的提示
    @OnClick(R.id.reset_bottom_tips)
    void clickBottomTips() {
        // The first button only closes the dialog. Both handlers restore the dialog's text color,
        // because the dialog object comes from the activity and is reused.
        getCreatorActivity().getTipsDialog().showImageDialogWithTips(getString(R.string.direct_search_tips), getString(R.string.cancel), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                getCreatorActivity().hideTipsDialog();
                getCreatorActivity().getTipsDialog().resetTextColor(getContext());
            }
        }, getString(R.string.enter), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                getCreatorActivity().hideTipsDialog();

                // The flags are set before the item changes, so they are already in place when the
                // new item is shown.
                getCreatorActivity().setConfigure(false);
                getCreatorActivity().setReset(true);

                // The item moves to 2 without scrolling and then to 3, and only after that is this
                // fragment removed.
                getCreatorActivity().setCurrentItemNoScroll(2);
                getCreatorActivity().setCurrentItem(3);
                getAddDeviceAct().removeFragment(ResetDeviceFrag.this);
                getCreatorActivity().getTipsDialog().resetTextColor(getContext());
            }
        }, getContext());
    }

    private AddDeviceActivity getAddDeviceAct() {
        // This casts the host activity, which throws ClassCastException under another host.
        // getActivity returns null once the fragment is detached.
        return (AddDeviceActivity) getActivity();
    }
}
