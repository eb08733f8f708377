/*
 * Binds the eight child views of one hospital list row into a HostListItemView: bind finds each
 * required view by id within the inflated row and casts it into its field, attaching no listeners,
 * and unbind nulls every one of those fields. HostListItemView.initView triggers this through
 * ButterKnife.bind right after inflating the row layout, so fill can use the fields afterwards.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.widget.thanos.CustomRatingBar;

public class HospitalListActivity$HostListItemView$$ViewBinder<T extends HospitalListActivity.HostListItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_hostpital_icon, "field 'mLogoIv'");
    target.mLogoIv = finder.castView(view, R.id.iv_hostpital_icon, "field 'mLogoIv'");
    view = finder.findRequiredView(source, R.id.tv_hos_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_hos_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_hos_addr, "field 'mAddr'");
    target.mAddr = finder.castView(view, R.id.tv_hos_addr, "field 'mAddr'");
    view = finder.findRequiredView(source, R.id.tv_hos_des, "field 'mDes'");
    target.mDes = finder.castView(view, R.id.tv_hos_des, "field 'mDes'");
    view = finder.findRequiredView(source, R.id.tv_hos_praise_num, "field 'mPraiseNum'");
    target.mPraiseNum = finder.castView(view, R.id.tv_hos_praise_num, "field 'mPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_hos_order_num, "field 'mOrderNum'");
    target.mOrderNum = finder.castView(view, R.id.tv_hos_order_num, "field 'mOrderNum'");
    view = finder.findRequiredView(source, R.id.crb_pf, "field 'mCrbpf'");
    // The cast target is the CustomRatingBar widget type, so the view behind crb_pf in the row
    // layout must be that widget for castView to succeed.
    target.mCrbpf = finder.castView(view, R.id.crb_pf, "field 'mCrbpf'");
    view = finder.findRequiredView(source, R.id.tv_hos_distance, "field 'mHosdistance'");
    target.mHosdistance = finder.castView(view, R.id.tv_hos_distance, "field 'mHosdistance'");
  }

  /**
   * Only the references are cleared; the row view and its own listeners are left as they are.
   */
  @Override public void unbind(T target) {
    target.mLogoIv = null;
    target.mTitle = null;
    target.mAddr = null;
    target.mDes = null;
    target.mPraiseNum = null;
    target.mOrderNum = null;
    target.mCrbpf = null;
    target.mHosdistance = null;
  }
}
