/*
 * ButterKnife binder for MyFamilyAddTypeFrag: it binds the forever, temporary and description
 * TextViews and sets click handlers on the two type views and the next-step view. Each view is
 * looked up once and serves as both field and click target where both apply. Rapid repeat clicks
 * are debounced. unbind nulls the three fields and leaves the listeners in place.
 */
package com.fq.android.fangtai.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class MyFamilyAddTypeFrag$$ViewBinder<T extends MyFamilyAddTypeFrag>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The description names both the field and the method because this one view feeds both
    // bindings.
    View foreverView = (View)finder.findRequiredView(source, R.id.add_type_forever, "field 'addTypeForever' and method 'typeForever'");
    target.addTypeForever = ((TextView)finder.castView(foreverView, R.id.add_type_forever, "field 'addTypeForever'"));
    foreverView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.typeForever();
      }
    });
    View temporaryView = (View)finder.findRequiredView(source, R.id.add_type_temporary, "field 'addTypeTemporary' and method 'typeTemporary'");
    target.addTypeTemporary = ((TextView)finder.castView(temporaryView, R.id.add_type_temporary, "field 'addTypeTemporary'"));
    temporaryView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.typeTemporary();
      }
    });
    View textView = (View)finder.findRequiredView(source, R.id.add_type_text, "field 'addTypeText'");
    target.addTypeText = ((TextView)finder.castView(textView, R.id.add_type_text, "field 'addTypeText'"));
    // The next-step view is bound only for its click, so no field is stored and unbind has nothing
    // to clear for it.
    View nextStepView = (View)finder.findRequiredView(source, R.id.add_next_step, "method 'nextStep'");
    nextStepView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.nextStep();
      }
    });
  }
  
  @Override
  public void unbind(T target)
  {
    target.addTypeForever = null;
    target.addTypeTemporary = null;
    target.addTypeText = null;
  }
}
