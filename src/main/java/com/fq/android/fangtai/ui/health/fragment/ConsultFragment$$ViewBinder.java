/*
 * Binds six view fields of a ConsultFragment to views looked up by id, and clears them again on
 * unbind. bind and unbind touch the same six fields, so adding a field means editing both methods.
 */
package com.fq.android.fangtai.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class ConsultFragment$$ViewBinder<T extends ConsultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so each of these views must exist in the layout; castView then casts it to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.consult_quick, "field 'mTxtQuick'");
    target.mTxtQuick = finder.castView(view, R.id.consult_quick, "field 'mTxtQuick'");
    view = finder.findRequiredView(source, R.id.consult_picture, "field 'mTxtPicture'");
    target.mTxtPicture = finder.castView(view, R.id.consult_picture, "field 'mTxtPicture'");
    view = finder.findRequiredView(source, R.id.consult_phone, "field 'mTxtPhone'");
    target.mTxtPhone = finder.castView(view, R.id.consult_phone, "field 'mTxtPhone'");
    view = finder.findRequiredView(source, R.id.consult_quick_int, "field 'mTxtQuickInt'");
    target.mTxtQuickInt = finder.castView(view, R.id.consult_quick_int, "field 'mTxtQuickInt'");
    view = finder.findRequiredView(source, R.id.consult_picture_int, "field 'mTxtPictureInt'");
    target.mTxtPictureInt = finder.castView(view, R.id.consult_picture_int, "field 'mTxtPictureInt'");
    view = finder.findRequiredView(source, R.id.consult_phone_int, "field 'mTxtPhoneInt'");
    target.mTxtPhoneInt = finder.castView(view, R.id.consult_phone_int, "field 'mTxtPhoneInt'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views after teardown.
    target.mTxtQuick = null;
    target.mTxtPicture = null;
    target.mTxtPhone = null;
    target.mTxtQuickInt = null;
    target.mTxtPictureInt = null;
    target.mTxtPhoneInt = null;
  }
}
