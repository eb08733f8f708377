/*
 * Fills an AppointAdapter.ViewHolder from a row view for ButterKnife. bind looks up ten required
 * views by id, one image, five text views and four buttons, casts each to its field type and
 * stores it on the holder. unbind sets the same ten fields back to null. The holder's constructor
 * runs bind, so the row layout must contain every one of these ids.
 */
package cn.valvoria.niceteeth.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

public class AppointAdapter$ViewHolder$$ViewBinder<T extends AppointAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is missing from the
    // source view.
    view = (View) finder.findRequiredView(source, R.id.pic, "field 'pic'");
    // castView checks the found view against the field's type and names the field if the cast
    // fails.
    target.pic = (ImageView) finder.castView(view, R.id.pic, "field 'pic'");
    view = (View) finder.findRequiredView(source, R.id.doctor, "field 'doctor'");
    target.doctor = (TextView) finder.castView(view, R.id.doctor, "field 'doctor'");
    view = (View) finder.findRequiredView(source, R.id.patient, "field 'patient'");
    target.patient = (TextView) finder.castView(view, R.id.patient, "field 'patient'");
    view = (View) finder.findRequiredView(source, R.id.hospital, "field 'hospital'");
    target.hospital = (TextView) finder.castView(view, R.id.hospital, "field 'hospital'");
    view = (View) finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.type, "field 'type'");
    view = (View) finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = (TextView) finder.castView(view, R.id.date, "field 'date'");
    view = (View) finder.findRequiredView(source, R.id.review, "field 'review'");
    target.review = (Button) finder.castView(view, R.id.review, "field 'review'");
    view = (View) finder.findRequiredView(source, R.id.record, "field 'record'");
    target.record = (Button) finder.castView(view, R.id.record, "field 'record'");
    view = (View) finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = (Button) finder.castView(view, R.id.grade, "field 'grade'");
    view = (View) finder.findRequiredView(source, R.id.card, "field 'card'");
    target.card = (Button) finder.castView(view, R.id.card, "field 'card'");
  }

  /**
   * Clears exactly the fields bind set; no listeners were attached here, so nothing else needs
   * undoing.
   */
  @Override public void unbind(T target) {
    target.pic = null;
    target.doctor = null;
    target.patient = null;
    target.hospital = null;
    target.type = null;
    target.date = null;
    target.review = null;
    target.record = null;
    target.grade = null;
    target.card = null;
  }
}
