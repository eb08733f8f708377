/*
 * Binds the views of a HealRecordActivity to its fields through ButterKnife's finder. Bind fills
 * nine fields and unbind clears the same nine. Unlike the grading screen, no click handlers are
 * attached here.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

public class HealRecordActivity$$ViewBinder<T extends HealRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A lookup by id fails when no view has that id. A cast fails when the view is of the wrong
   * type. In both cases the quoted field name appears in the error.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.doctor, "field 'doctor'");
    target.doctor = finder.castView(view, R.id.doctor, "field 'doctor'");
    view = finder.findRequiredView(source, R.id.patient, "field 'patient'");
    target.patient = finder.castView(view, R.id.patient, "field 'patient'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.hospital, "field 'hospital'");
    target.hospital = finder.castView(view, R.id.hospital, "field 'hospital'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.doctor_degree, "field 'doctorDegree'");
    target.doctorDegree = finder.castView(view, R.id.doctor_degree, "field 'doctorDegree'");
    // The record detail view is the one field this screen has that the grading screen lacks. It
    // holds the text of the treatment description.
    view = finder.findRequiredView(source, R.id.recorddetail, "field 'recorddetail'");
    target.recorddetail = finder.castView(view, R.id.recorddetail, "field 'recorddetail'");
  }

  /**
   * Only field references are cleared here. The views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.titlebar = null;
    target.pic = null;
    target.doctor = null;
    target.patient = null;
    target.date = null;
    target.hospital = null;
    target.type = null;
    target.doctorDegree = null;
    target.recorddetail = null;
  }
}
