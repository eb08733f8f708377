/*
 * Fills the name, phone, type and edit text views of a PeopleAdapter row holder from the source by
 * id, and unbind resets all four to null. Each lookup is required, so a row layout lacking one of
 * these ids fails in bind rather than leaving a null field.
 */
package cn.valvoria.niceteeth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

public class PeopleAdapter$ViewHolder$$ViewBinder<T extends PeopleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.type = null;
    target.edit = null;
  }
}
