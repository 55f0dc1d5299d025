/*
 * ButterKnife binder for MyFamilyAddForeverFrag: it binds the phone EditText and routes clicks on
 * the QR and invitation views to qcode() and invitation(). findRequiredView fails with the quoted
 * description if a view is absent. DebouncingOnClickListener ignores rapid repeat clicks. unbind
 * clears only the EditText field; the click listeners stay on the views.
 */
package com.fq.android.fangtai.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class MyFamilyAddForeverFrag$$ViewBinder<T extends MyFamilyAddForeverFrag>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.add_forever_phone, "field 'addForeverPhone'");
    target.addForeverPhone = ((EditText)finder.castView(view, R.id.add_forever_phone, "field 'addForeverPhone'"));
    View qcodeView = (View)finder.findRequiredView(source, R.id.add_forever_qcode, "method 'qcode'");
    qcodeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.qcode();
      }
    });
    View invitationView = (View)finder.findRequiredView(source, R.id.add_forever_invitation, "method 'invitation'");
    invitationView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.invitation();
      }
    });
  }
  
  @Override
  public void unbind(T target)
  {
    target.addForeverPhone = null;
  }
}
