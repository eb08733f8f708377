/*
 * Looks up the titlebar view of a MyDoctorActivity by its id and assigns it to the target's field,
 * and unbind clears that field again.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

public class MyDoctorActivity$$ViewBinder<T extends MyDoctorActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
  }

  @Override
  public void unbind(T target) {
    target.titlebar = null;
  }
}
