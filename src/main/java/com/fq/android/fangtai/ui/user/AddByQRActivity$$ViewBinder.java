/*
 * Wires AddByQRActivity to its layout. bind finds seven required views, casts five of them into
 * typed fields and stores the success and failure panels as plain views. It then attaches click
 * listeners that call click() for the retry button and clickapp() for the app button. unbind
 * clears the seven fields and leaves the listeners on the views.
 */
package com.fq.android.fangtai.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class AddByQRActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.user.AddByQRActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_qcode_marks_start, "field 'addQcodeMarksStart'");
    target.addQcodeMarksStart = finder.castView(view, R.id.add_qcode_marks_start, "field 'addQcodeMarksStart'");
    view = finder.findRequiredView(source, R.id.add_qcode_marks_end, "field 'addQcodeMarksEnd'");
    target.addQcodeMarksEnd = finder.castView(view, R.id.add_qcode_marks_end, "field 'addQcodeMarksEnd'");
    view = finder.findRequiredView(source, R.id.ivQR, "field 'ivQR'");
    target.ivQR = finder.castView(view, R.id.ivQR, "field 'ivQR'");
    view = finder.findRequiredView(source, R.id.qr_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.qr_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.add_qcode_text, "field 'addQcodeText'");
    target.addQcodeText = finder.castView(view, R.id.add_qcode_text, "field 'addQcodeText'");
    view = finder.findRequiredView(source, R.id.qcode_success_view, "field 'successView'");
    target.successView = view;
    view = finder.findRequiredView(source, R.id.qcode_fail_view, "field 'failView'");
    target.failView = view;
    view = finder.findRequiredView(source, R.id.try_again, "method 'click'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the handled one
    // has been posted through, so a fast double tap on retry runs click(), and so one QR request,
    // only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.click();
          }
        }
    );
    view = finder.findRequiredView(source, R.id.my_family_add_by_qcode_app, "method 'clickapp'");
    // The same debounced wiring, here opening the download QR screen through clickapp().
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.clickapp();
          }
        }
    );
  }

  @Override
  public void unbind(T target) {
    target.addQcodeMarksStart = null;
    target.addQcodeMarksEnd = null;
    target.ivQR = null;
    target.titleBar = null;
    target.addQcodeText = null;
    target.successView = null;
    target.failView = null;
  }
}
