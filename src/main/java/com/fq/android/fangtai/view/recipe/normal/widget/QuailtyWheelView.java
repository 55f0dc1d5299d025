/*
 * Shows a picker dialog for choosing an ingredient amount and reports the choice as one string.
 * The constructor inflates the layout into the picker's content container, tags the two buttons,
 * and hands the quantity picker view to a WheelQuantity that owns the wheels. A click on submit
 * reads WheelQuantity.getQuantity, passes it to the listener if one is set, and then dismisses. A
 * click on cancel only dismisses.
 */
package com.fq.android.fangtai.view.recipe.normal.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;
import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class QuailtyWheelView extends BasePickerView implements View.OnClickListener {
    /**
     * Owns the three wheels; it is created in the constructor, so it is never null once
     * construction finishes.
     */
    private WheelQuantity wheelQuantity;
    private OnQuailtySelectListener quailtySelectListener;
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private View btnSubmit, btnCancel;
    private TextView tvTitle;


    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // The two buttons are told apart by the tag set in the constructor; any tag other than
        // cancel is treated as submit.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
        } else {
            if (quailtySelectListener != null) {
                quailtySelectListener.onQuailtySelect(wheelQuantity.getQuantity());
            }
            dismiss();
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    public QuailtyWheelView(Context context) {
        super(context);
        // Inflation must come before the findViewById calls below, because they look up views
        // inside the inflated content.
        LayoutInflater.from(context).inflate(R.layout.view_quailty_wheel, contentContainer);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        View quantity_picker = findViewById(R.id.quantity_picker);
        wheelQuantity = new WheelQuantity(quantity_picker);
    }

    public void setOnQuailtySelectListener(OnQuailtySelectListener quailtySelectListener) {
        this.quailtySelectListener = quailtySelectListener;
    }

    public interface OnQuailtySelectListener {
        void onQuailtySelect(String quailty);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
