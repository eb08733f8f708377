/*
 * Finds the eleven child views of a DoctorListItemView row by id and stores them in its fields.
 * Only the order button gets a click listener, which calls goOrderFromDoctor through a debouncing
 * listener. unbind sets the same eleven fields back to null. bind must run after the row layout is
 * inflated into the view, because every lookup is required and fails on a missing id.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.widget.thanos.CustomRatingBar;

public class DoctorListActivity$DoctorListItemView$$ViewBinder<T extends DoctorListActivity.DoctorListItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.ll_hos_item_content, "field 'llHosItemContent'");
    target.llHosItemContent = finder.castView(view, R.id.ll_hos_item_content, "field 'llHosItemContent'");
    // The field named tvPraiseNum takes the view with id tv_consult_call; fill later writes the
    // praise count into whatever view this is.
    view = finder.findRequiredView(source, R.id.tv_consult_call, "field 'tvPraiseNum'");
    target.tvPraiseNum = finder.castView(view, R.id.tv_consult_call, "field 'tvPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_hos_order_num, "field 'tvHosOrderNum'");
    target.tvHosOrderNum = finder.castView(view, R.id.tv_hos_order_num, "field 'tvHosOrderNum'");
    view = finder.findRequiredView(source, R.id.bnt_doctor_order, "field 'bntDoctorOrder' and method 'goOrderFromDoctor'");
    target.bntDoctorOrder = finder.castView(view, R.id.bnt_doctor_order, "field 'bntDoctorOrder'");
    // Only the order button is wired here; the icon and whole-row clicks are set up by hand in the
    // row's initView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goOrderFromDoctor();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_doctor_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_doctor_discount, "field 'tvDiscount'");
    // castView casts the found view to the field's CustomRatingBar type.
    view = finder.findRequiredView(source, R.id.crb_pf, "field 'mCrbpf'");
    target.mCrbpf = finder.castView(view, R.id.crb_pf, "field 'mCrbpf'");
  }

  @Override public void unbind(T target) {
    target.mLogoIv = null;
    target.tvHosTitle = null;
    target.tvHosDes = null;
    target.tvDoctorSc = null;
    target.tvHosXl = null;
    target.llHosItemContent = null;
    target.tvPraiseNum = null;
    target.tvHosOrderNum = null;
    target.bntDoctorOrder = null;
    target.tvDiscount = null;
    target.mCrbpf = null;
  }
}
