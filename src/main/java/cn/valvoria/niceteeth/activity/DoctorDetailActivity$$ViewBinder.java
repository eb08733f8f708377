/*
 * Connects DoctorDetailActivity's annotated fields and click methods to the views of its layout.
 * ButterKnife.bind(this) in onCreate reaches bind, which must therefore run after setContentView
 * so the views exist. Each view is looked up by id in the given source, cast to the field's type
 * and stored on the target. The quoted text only describes the field or method for the error
 * raised when a view is missing. Three views also get a click handler that calls back into the
 * activity, and unbind clears every field again.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;

import cn.valvoria.niceteeth.R;

public class DoctorDetailActivity$$ViewBinder<T extends cn.valvoria.niceteeth.activity.DoctorDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any one of these ids makes the whole bind fail
   * with an exception. The activity's onCreate catches that exception, so initData, initView and
   * loadData never run.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused throughout. Each listener is attached to the view found just before it,
    // so a lookup and its listener must stay next to each other when editing.
    View view;
    view = finder.findRequiredView(source, R.id.bnt_doctor_order, "field 'bntDoctorOrder' and method 'goOrderFromDoctor'");
    target.bntDoctorOrder = finder.castView(view, R.id.bnt_doctor_order, "field 'bntDoctorOrder'");
    // DebouncingOnClickListener drops clicks that arrive immediately after a handled one, so a
    // fast double tap starts the booking screen only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Calls the activity's package-private method directly, which is why goOrderFromDoctor,
          // doComment and onFocusClick cannot be private.
          target.goOrderFromDoctor();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_doctor_title, "field 'mDoctorTitle'");
    target.mDoctorTitle = finder.castView(view, R.id.tv_doctor_title, "field 'mDoctorTitle'");
    view = finder.findRequiredView(source, R.id.tv_doctor_sc, "field 'mDoctorSc'");
    target.mDoctorSc = finder.castView(view, R.id.tv_doctor_sc, "field 'mDoctorSc'");
    view = finder.findRequiredView(source, R.id.tv_doctor_xl, "field 'mDoctorXl'");
    target.mDoctorXl = finder.castView(view, R.id.tv_doctor_xl, "field 'mDoctorXl'");
    view = finder.findRequiredView(source, R.id.tv_doctor_praise_num, "field 'mDoctorPraiseNum'");
    target.mDoctorPraiseNum = finder.castView(view, R.id.tv_doctor_praise_num, "field 'mDoctorPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_doctor_order_num, "field 'mDoctorOrderNum'");
    target.mDoctorOrderNum = finder.castView(view, R.id.tv_doctor_order_num, "field 'mDoctorOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_hos_addr, "field 'mHosAddr'");
    target.mHosAddr = finder.castView(view, R.id.tv_hos_addr, "field 'mHosAddr'");
    view = finder.findRequiredView(source, R.id.tv_doctor_desc, "field 'mDoctorDesc'");
    target.mDoctorDesc = finder.castView(view, R.id.tv_doctor_desc, "field 'mDoctorDesc'");
    view = finder.findRequiredView(source, R.id.tv_avg_count, "field 'tvAvgCount'");
    target.tvAvgCount = finder.castView(view, R.id.tv_avg_count, "field 'tvAvgCount'");
    view = finder.findRequiredView(source, R.id.tv_start_01, "field 'tvStar01'");
    target.tvStar01 = finder.castView(view, R.id.tv_start_01, "field 'tvStar01'");
    view = finder.findRequiredView(source, R.id.tv_start_02, "field 'tvStar02'");
    target.tvStar02 = finder.castView(view, R.id.tv_start_02, "field 'tvStar02'");
    view = finder.findRequiredView(source, R.id.tv_start_03, "field 'tvStar03'");
    target.tvStar03 = finder.castView(view, R.id.tv_start_03, "field 'tvStar03'");
    view = finder.findRequiredView(source, R.id.crb_server, "field 'crbServer'");
    target.crbServer = finder.castView(view, R.id.crb_server, "field 'crbServer'");
    view = finder.findRequiredView(source, R.id.crb_zl, "field 'crbZl'");
    target.crbZl = finder.castView(view, R.id.crb_zl, "field 'crbZl'");
    view = finder.findRequiredView(source, R.id.crb_hj, "field 'crbHj'");
    target.crbHj = finder.castView(view, R.id.crb_hj, "field 'crbHj'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvcommentNum'");
    target.mTvcommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvcommentNum'");
    view = finder.findRequiredView(source, R.id.tv_comment_title, "field 'mTvcommentTitle'");
    target.mTvcommentTitle = finder.castView(view, R.id.tv_comment_title, "field 'mTvcommentTitle'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLComment'");
    target.mLComment = finder.castView(view, R.id.ll_comment, "field 'mLComment'");
    view = finder.findRequiredView(source, R.id.widget_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.widget_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.cib_doctor_icon, "field 'mDoctorIcon'");
    target.mDoctorIcon = finder.castView(view, R.id.cib_doctor_icon, "field 'mDoctorIcon'");
    view = finder.findRequiredView(source, R.id.ll_comment_container, "field 'mCommentContainer'");
    target.mCommentContainer = finder.castView(view, R.id.ll_comment_container, "field 'mCommentContainer'");
    // The comment button is both a bound field, made visible by initView, and the click target for
    // doComment.
    view = finder.findRequiredView(source, R.id.btn_do_comment, "field 'mBtnComment' and method 'doComment'");
    target.mBtnComment = finder.castView(view, R.id.btn_do_comment, "field 'mBtnComment'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doComment();
        }
      });
    // Clicks on the follow label go to onFocusClick, which sends the opposite of the activity's
    // current follow state.
    view = finder.findRequiredView(source, R.id.focus, "field 'focus' and method 'onFocusClick'");
    target.focus = finder.castView(view, R.id.focus, "field 'focus'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFocusClick();
        }
      });
  }

  /**
   * Only the fields are set back to null. The click listeners attached in bind remain on their
   * views and still refer to the target.
   */
  @Override public void unbind(T target) {
    target.bntDoctorOrder = null;
    target.mDoctorTitle = null;
    target.mDoctorSc = null;
    target.mDoctorXl = null;
    target.mDoctorPraiseNum = null;
    target.mDoctorOrderNum = null;
    target.mHosAddr = null;
    target.mDoctorDesc = null;
    target.tvAvgCount = null;
    target.tvStar01 = null;
    target.tvStar02 = null;
    target.tvStar03 = null;
    target.crbServer = null;
    target.crbZl = null;
    target.crbHj = null;
    target.mTvcommentNum = null;
    target.mTvcommentTitle = null;
    target.mLComment = null;
    target.mTitleBar = null;
    target.mDoctorIcon = null;
    target.mCommentContainer = null;
    target.mBtnComment = null;
    target.focus = null;
  }
}
