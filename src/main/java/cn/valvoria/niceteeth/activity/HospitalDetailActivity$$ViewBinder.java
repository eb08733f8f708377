/*
 * Copies view references from an inflated layout into the fields of a HospitalDetailActivity, and
 * clears them again. bind looks up each id through the Finder in the given source, casts the view
 * to the field's declared type and assigns it. unbind sets the same twenty fields back to null.
 * Every lookup is required, so the layout used as source must contain all twenty ids. The two
 * methods must be changed together whenever a bound field is added or removed.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

public class HospitalDetailActivity$$ViewBinder<T extends cn.valvoria.niceteeth.activity.HospitalDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field goes through the same two steps. findRequiredView looks the id up in source and
   * fails with the quoted field description if it is absent. castView then converts the view to
   * the type of the target field. The first missing or wrongly typed view stops the method, so
   * fields assigned before it stay set and those after it stay untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hos_title, "field 'mTvHosTitle'");
    target.mTvHosTitle = finder.castView(view, R.id.tv_hos_title, "field 'mTvHosTitle'");
    view = finder.findRequiredView(source, R.id.tv_hospital_zllx, "field 'mTvHosSc'");
    target.mTvHosSc = finder.castView(view, R.id.tv_hospital_zllx, "field 'mTvHosSc'");
    view = finder.findRequiredView(source, R.id.tv_hos_praise_num, "field 'mTvHosPraiseNum'");
    target.mTvHosPraiseNum = finder.castView(view, R.id.tv_hos_praise_num, "field 'mTvHosPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_hos_order_num, "field 'mTvHosOrderNum'");
    target.mTvHosOrderNum = finder.castView(view, R.id.tv_hos_order_num, "field 'mTvHosOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_hos_introduce, "field 'mTvHosIntro'");
    target.mTvHosIntro = finder.castView(view, R.id.tv_hos_introduce, "field 'mTvHosIntro'");
    view = finder.findRequiredView(source, R.id.tv_hos_addr, "field 'mTvHosAddr'");
    target.mTvHosAddr = finder.castView(view, R.id.tv_hos_addr, "field 'mTvHosAddr'");
    view = finder.findRequiredView(source, R.id.ll_addr, "field 'mLaddr'");
    target.mLaddr = finder.castView(view, R.id.ll_addr, "field 'mLaddr'");
    view = finder.findRequiredView(source, R.id.tv_comment_title, "field 'mTvcommentTitle'");
    target.mTvcommentTitle = finder.castView(view, R.id.tv_comment_title, "field 'mTvcommentTitle'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvcommentNum'");
    target.mTvcommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvcommentNum'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLComment'");
    target.mLComment = finder.castView(view, R.id.ll_comment, "field 'mLComment'");
    view = finder.findRequiredView(source, R.id.tv_avg_count, "field 'tvAvgCount'");
    target.tvAvgCount = finder.castView(view, R.id.tv_avg_count, "field 'tvAvgCount'");
    view = finder.findRequiredView(source, R.id.tv_start_01, "field 'tvStar01'");
    target.tvStar01 = finder.castView(view, R.id.tv_start_01, "field 'tvStar01'");
    view = finder.findRequiredView(source, R.id.tv_start_02, "field 'tvStar02'");
    target.tvStar02 = finder.castView(view, R.id.tv_start_02, "field 'tvStar02'");
    view = finder.findRequiredView(source, R.id.tv_start_03, "field 'tvStar03'");
    target.tvStar03 = finder.castView(view, R.id.tv_start_03, "field 'tvStar03'");
    // The three rating bars are cast to the CustomRatingBar type of their fields, so the layout
    // must declare these ids with that widget class.
    view = finder.findRequiredView(source, R.id.crb_server, "field 'crbServer'");
    target.crbServer = finder.castView(view, R.id.crb_server, "field 'crbServer'");
    view = finder.findRequiredView(source, R.id.crb_zl, "field 'crbZl'");
    target.crbZl = finder.castView(view, R.id.crb_zl, "field 'crbZl'");
    view = finder.findRequiredView(source, R.id.crb_hj, "field 'crbHj'");
    target.crbHj = finder.castView(view, R.id.crb_hj, "field 'crbHj'");
    // HospitalDetailActivity later attaches its praise action to this title bar, so a layout
    // without this id fails here at binding rather than when that action is set up.
    view = finder.findRequiredView(source, R.id.widget_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.widget_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_hostpital, "field 'mhosImage'");
    target.mhosImage = finder.castView(view, R.id.iv_hostpital, "field 'mhosImage'");
    view = finder.findRequiredView(source, R.id.ll_comment_container, "field 'mCommentContainer'");
    target.mCommentContainer = finder.castView(view, R.id.ll_comment_container, "field 'mCommentContainer'");
  }

  /**
   * Drops the activity's references to the views; only the target's fields are touched, not the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvHosTitle = null;
    target.mTvHosSc = null;
    target.mTvHosPraiseNum = null;
    target.mTvHosOrderNum = null;
    target.mTvHosIntro = null;
    target.mTvHosAddr = null;
    target.mLaddr = null;
    target.mTvcommentTitle = null;
    target.mTvcommentNum = null;
    target.mLComment = null;
    target.tvAvgCount = null;
    target.tvStar01 = null;
    target.tvStar02 = null;
    target.tvStar03 = null;
    target.crbServer = null;
    target.crbZl = null;
    target.crbHj = null;
    target.mTitleBar = null;
    target.mhosImage = null;
    target.mCommentContainer = null;
  }
}
