/*
 * Wires the eight widget fields of a FocusDoctorAdapter row holder to views found by resource id
 * in the given source, and clears them again on unbind. bind must run before the holder's fields
 * are read; unbind sets every field back to null so the holder stops referencing the row's views.
 */
package cn.valvoria.niceteeth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

public class FocusDoctorAdapter$ViewHolder$$ViewBinder<T extends FocusDoctorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up and then cast. The quoted description is what ButterKnife reports if
   * an id is missing or the view has the wrong type, so a row layout lacking any of these ids
   * fails here rather than later on a null field.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_doctor_icon, "field 'mLogoIv'");
    target.mLogoIv = finder.castView(view, R.id.iv_doctor_icon, "field 'mLogoIv'");
    view = finder.findRequiredView(source, R.id.tv_hos_title, "field 'tvHosTitle'");
    target.tvHosTitle = finder.castView(view, R.id.tv_hos_title, "field 'tvHosTitle'");
    view = finder.findRequiredView(source, R.id.tv_hos_des, "field 'tvHosDes'");
    target.tvHosDes = finder.castView(view, R.id.tv_hos_des, "field 'tvHosDes'");
    view = finder.findRequiredView(source, R.id.tv_doctor_sc, "field 'tvDoctorSc'");
    target.tvDoctorSc = finder.castView(view, R.id.tv_doctor_sc, "field 'tvDoctorSc'");
    view = finder.findRequiredView(source, R.id.tv_doctor_xl, "field 'tvHosXl'");
    target.tvHosXl = finder.castView(view, R.id.tv_doctor_xl, "field 'tvHosXl'");
    // tvPraiseNum is bound to the view with id tv_consult_call, and the adapter writes the praise
    // count into it.
    view = finder.findRequiredView(source, R.id.tv_consult_call, "field 'tvPraiseNum'");
    target.tvPraiseNum = finder.castView(view, R.id.tv_consult_call, "field 'tvPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_hos_order_num, "field 'tvHosOrderNum'");
    target.tvHosOrderNum = finder.castView(view, R.id.tv_hos_order_num, "field 'tvHosOrderNum'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  public void unbind(T target) {
    target.mLogoIv = null;
    target.tvHosTitle = null;
    target.tvHosDes = null;
    target.tvDoctorSc = null;
    target.tvHosXl = null;
    target.tvPraiseNum = null;
    target.tvHosOrderNum = null;
    target.edit = null;
  }
}
