/*
 * Fills the five tip lines of this add-device page, two of them with an inline icon, and chooses
 * which flow the host AddDeviceActivity follows. The next button selects the configure flow and
 * pages forward to page 1. The bottom tip opens a dialog whose confirm button clears the configure
 * and reset flags and jumps to page 3. AddFinishFrag later reads the same configure flag to pick
 * its result texts.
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

public class ConnectTipsFrag extends BaseFragment<AddDeviceActivity> {

    @Bind(R.id.connect_device_tips1)
    TextView tips1;
    @Bind(R.id.connect_device_tips2)
    TextView tips2;
    @Bind(R.id.connect_device_tips3)
    TextView tips3;
    @Bind(R.id.connect_bottom_tips)
    TextView bottomTips;
    @Bind(R.id.connect_device_tips4)
    TextView tips4;
    @Bind(R.id.connect_device_tips5)
    TextView tips5;

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_connect_tips;
    }

    @Override
    protected void initView(View rootView) {
        // The character at index 14 of the string is replaced by the icon bitmap, so this string
        // resource must be at least 15 characters long in every locale, otherwise setSpan throws
        // IndexOutOfBoundsException.
        SpannableString spa = new SpannableString(getString(R.string.configure_tips_1));
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.search_euip_icon_hook);
        ImageSpan span = new ImageSpan(getCreatorActivity(), bitmap);
        spa.setSpan(span, 14, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips1.setText(spa);

        // Same one-character image span at index 14, this time with the phone icon.
        spa = new SpannableString(getString(R.string.configure_tips_2));
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.search_euip_icon_phone);
        span = new ImageSpan(getCreatorActivity(), bitmap);
        spa.setSpan(span, 14, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips2.setText(spa);

        tips3.setText(getString(R.string.configure_tips_3));

        tips4.setText(getString(R.string.configure_tips_4));

        tips5.setText(getString(R.string.configure_tips_5));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.connect_bottom_tips})
    void clickBottomTips() {
        // Both dialog buttons hide the dialog and reset its text color; each first reports the
        // click to the GrowingIO agent.
        getCreatorActivity().getTipsDialog().showImageDialogWithTips(getString(R.string.direct_search_tips),
                getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        getCreatorActivity().hideTipsDialog();
                        getCreatorActivity().getTipsDialog().resetTextColor(getContext());
                    }
                }, getString(R.string.enter),
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        getCreatorActivity().hideTipsDialog();
                        getCreatorActivity().setConfigure(false);
                        getCreatorActivity().setReset(false);
                        // Jumps straight to page 2 and then moves one page on to page 3; because
                        // configure is now false, AddFinishFrag later shows its add texts instead
                        // of its configure texts.
                        getCreatorActivity().setCurrentItemNoScroll(2);
                        getCreatorActivity().setCurrentItem(3);
                        getCreatorActivity().getTipsDialog().resetTextColor(getContext());
                    }
                }, getContext());
    }

    @OnClick({R.id.fgt_connect_next})
    void clickNext() {
        // The flag is set before the page changes, so the pages reached afterwards already see
        // configure mode.
        getCreatorActivity().setConfigure(true);
        getCreatorActivity().setCurrentItem(1);
    }
}
