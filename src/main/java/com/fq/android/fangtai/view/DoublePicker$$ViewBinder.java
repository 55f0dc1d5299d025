/*
 * Generated ButterKnife binder that looks up both wheel views of a DoublePicker by id in bind,
 * stores them in its fields, and clears those fields in unbind.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;

public class DoublePicker$$ViewBinder<T extends DoublePicker> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted text names the field in the error raised when this id is absent from the
        // source hierarchy.
        view = (View) finder.findRequiredView(source, R.id.double_select_left, "field 'leftWheel'");
        target.leftWheel = (WheelView) finder.castView(view, R.id.double_select_left, "field 'leftWheel'");
        view = (View) finder.findRequiredView(source, R.id.double_select_right, "field 'rightWheel'");
        target.rightWheel = (WheelView) finder.castView(view, R.id.double_select_right, "field 'rightWheel'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the target's references to the wheels.
        target.leftWheel = null;
        target.rightWheel = null;
    }

}
