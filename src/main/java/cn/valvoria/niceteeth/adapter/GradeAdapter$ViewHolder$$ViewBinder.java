/*
 * Binds the image, four text fields and two buttons of a GradeAdapter row holder to views found by
 * id in the source, and unbind clears all seven references. Every lookup is required, so a layout
 * missing any of these ids fails during bind with the quoted field name in the error.
 */
package cn.valvoria.niceteeth.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

public class GradeAdapter$ViewHolder$$ViewBinder<T extends GradeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.doctor, "field 'doctor'");
    target.doctor = finder.castView(view, R.id.doctor, "field 'doctor'");
    view = finder.findRequiredView(source, R.id.hospital, "field 'hospital'");
    target.hospital = finder.castView(view, R.id.hospital, "field 'hospital'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.record, "field 'record'");
    target.record = finder.castView(view, R.id.record, "field 'record'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
  }

  /**
   * Afterwards the holder no longer references the row's views, so it must be bound again before
   * any of its fields are used.
   */
  public void unbind(T target) {
    target.pic = null;
    target.doctor = null;
    target.hospital = null;
    target.type = null;
    target.date = null;
    target.record = null;
    target.grade = null;
  }
}
