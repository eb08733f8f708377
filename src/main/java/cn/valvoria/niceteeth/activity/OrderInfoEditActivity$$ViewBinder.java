/*
 * Connects OrderInfoEditActivity's annotated fields and click handlers to the views in its layout,
 * and clears those fields again. bind looks up each id as a required view, casts it to the field's
 * type and assigns it. The park, submit and for-others buttons get debouncing click listeners that
 * call doNeedPark, submit and orderForOthers on the target. unbind nulls only the view fields.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;

public class OrderInfoEditActivity$$ViewBinder<T extends OrderInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its lookup
    // and before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.widget_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.widget_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'mDname'");
    target.mDname = finder.castView(view, R.id.tv_doctor_name, "field 'mDname'");
    view = finder.findRequiredView(source, R.id.tv_hosp_addr, "field 'mHaddr'");
    target.mHaddr = finder.castView(view, R.id.tv_hosp_addr, "field 'mHaddr'");
    view = finder.findRequiredView(source, R.id.tv_server_type, "field 'mServerType'");
    target.mServerType = finder.castView(view, R.id.tv_server_type, "field 'mServerType'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'morderTime'");
    target.morderTime = finder.castView(view, R.id.tv_order_time, "field 'morderTime'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    // The park button serves as both a field and a click source, so it is assigned and then given
    // its listener.
    view = finder.findRequiredView(source, R.id.bnt_tag_need_park, "field 'btnNeedPark' and method 'doNeedPark'");
    target.btnNeedPark = finder.castView(view, R.id.bnt_tag_need_park, "field 'btnNeedPark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doNeedPark();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_customer_tips, "field 'tvCustomerTips'");
    target.tvCustomerTips = finder.castView(view, R.id.tv_order_customer_tips, "field 'tvCustomerTips'");
    // The submit and for-others buttons have no fields; they are looked up only to attach
    // listeners.
    view = finder.findRequiredView(source, R.id.btn_order_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forothers, "method 'orderForOthers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.orderForOthers();
      }
    });
  }

  /**
   * The click listeners stay on the views, and non-view state such as mCurOrder, realCustId and
   * mPeople is left untouched.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mDname = null;
    target.mHaddr = null;
    target.mServerType = null;
    target.morderTime = null;
    target.etRemark = null;
    target.btnNeedPark = null;
    target.tvCustomerTips = null;
  }
}
