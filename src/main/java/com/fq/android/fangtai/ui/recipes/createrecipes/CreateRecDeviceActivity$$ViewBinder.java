/*
 * Binds the activity's five annotated views. On bind, each one is looked up in the source by its
 * resource id and assigned to the matching field; on unbind, the same five fields are cleared.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class CreateRecDeviceActivity$$ViewBinder<T extends CreateRecDeviceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // layout, so every one of these ids must exist for binding to succeed.
        view = finder.findRequiredView(source, R.id.act_editrecdev_title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.act_editrecdev_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.editrecdev_view, "field 'editrecdeView'");
        // The field is declared as a plain View, so no cast is needed here, unlike the other four.
        target.editrecdeView = view;
        view = finder.findRequiredView(source, R.id.edit_device_cooker, "field 'cooker'");
        target.cooker = finder.castView(view, R.id.edit_device_cooker, "field 'cooker'");
        view = finder.findRequiredView(source, R.id.edit_device_offline, "field 'offline'");
        target.offline = finder.castView(view, R.id.edit_device_offline, "field 'offline'");
        view = finder.findRequiredView(source, R.id.editrecdev_emptyview, "field 'emptyDecives'");
        target.emptyDecives = finder.castView(view, R.id.editrecdev_emptyview, "field 'emptyDecives'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references so the views are not reached through the
        // activity after unbinding.
        target.titleBar = null;
        target.editrecdeView = null;
        target.cooker = null;
        target.offline = null;
        target.emptyDecives = null;
    }
}
