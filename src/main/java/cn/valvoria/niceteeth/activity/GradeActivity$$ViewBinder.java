/*
 * Binds the views of a GradeActivity to its fields and wires the commit button to its submit
 * handler, using ButterKnife's finder for lookups. ButterKnife.bind on the activity calls bind,
 * which fills each field. Unbind sets those same fields back to null.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;

public class GradeActivity$$ViewBinder<T extends GradeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched and then cast in two steps. The quoted text names the field, so a missing
   * id or a view of the wrong type fails with a message that says which field could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.custom_grade, "field 'customGrade'");
    target.customGrade = finder.castView(view, R.id.custom_grade, "field 'customGrade'");
    view = finder.findRequiredView(source, R.id.service_grade, "field 'serviceGrade'");
    target.serviceGrade = finder.castView(view, R.id.service_grade, "field 'serviceGrade'");
    view = finder.findRequiredView(source, R.id.env_grade, "field 'envGrade'");
    target.envGrade = finder.castView(view, R.id.env_grade, "field 'envGrade'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // The commit view is looked up once and then serves two roles. It fills the commit field, and
    // it also receives the click listener below.
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onCommitClick'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    // DebouncingOnClickListener drops clicks that follow too closely on a handled click. This
    // keeps a quick double tap from calling onCommitClick twice and submitting two ratings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  /**
   * This nulls exactly the fields that bind assigned. The click listener stays on the view and is
   * not removed here.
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
    target.customGrade = null;
    target.serviceGrade = null;
    target.envGrade = null;
    target.content = null;
    target.commit = null;
  }
}
