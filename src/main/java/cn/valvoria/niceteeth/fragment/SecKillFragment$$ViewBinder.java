/*
 * Connects the seckill layout to its fragment. bind finds each required view in the inflated
 * layout by resource id, casts it to the field's type and stores it on the target, then wires the
 * action button's clicks to doAction. unbind clears the same fields. bind must therefore run
 * before the fragment touches any view, and unbind once it is done with them.
 */
package cn.valvoria.niceteeth.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;

public class SecKillFragment$$ViewBinder<T extends SecKillFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each id only names the field in the error findRequiredView raises when
   * the layout lacks that id. A missing view therefore fails here at bind time, not later as a
   * null field. The source is the inflated root view that the fragment hands to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.widget_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.widget_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_sk_day, "field 'mTvDay'");
    target.mTvDay = finder.castView(view, R.id.tv_sk_day, "field 'mTvDay'");
    view = finder.findRequiredView(source, R.id.tv_sk_hour, "field 'mTvHour'");
    target.mTvHour = finder.castView(view, R.id.tv_sk_hour, "field 'mTvHour'");
    view = finder.findRequiredView(source, R.id.tv_sk_min, "field 'mTvmin'");
    target.mTvmin = finder.castView(view, R.id.tv_sk_min, "field 'mTvmin'");
    view = finder.findRequiredView(source, R.id.tv_sk_sec, "field 'mTvsec'");
    target.mTvsec = finder.castView(view, R.id.tv_sk_sec, "field 'mTvsec'");
    view = finder.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'doAction'");
    target.mBtnAction = finder.castView(view, R.id.btn_action, "field 'mBtnAction'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap sends one join request through doAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doAction();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_willstart_tips, "field 'mWillTips'");
    target.mWillTips = finder.castView(view, R.id.tv_willstart_tips, "field 'mWillTips'");
    view = finder.findRequiredView(source, R.id.tv_seckill_done_flag, "field 'mTvDoneFlag'");
    target.mTvDoneFlag = finder.castView(view, R.id.tv_seckill_done_flag, "field 'mTvDoneFlag'");
    view = finder.findRequiredView(source, R.id.tv_seckill_times_tips, "field 'mTvSkTimesTip'");
    target.mTvSkTimesTip = finder.castView(view, R.id.tv_seckill_times_tips, "field 'mTvSkTimesTip'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'mTvCounponName'");
    target.mTvCounponName = finder.castView(view, R.id.tv_coupon_name, "field 'mTvCounponName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_des, "field 'mTvCounponDes'");
    target.mTvCounponDes = finder.castView(view, R.id.tv_coupon_des, "field 'mTvCounponDes'");
    view = finder.findRequiredView(source, R.id.ll_pre_winner_list, "field 'mLLWinnerList'");
    target.mLLWinnerList = finder.castView(view, R.id.ll_pre_winner_list, "field 'mLLWinnerList'");
    view = finder.findRequiredView(source, R.id.tv_pre_date, "field 'mTvPreDate'");
    target.mTvPreDate = finder.castView(view, R.id.tv_pre_date, "field 'mTvPreDate'");
    view = finder.findRequiredView(source, R.id.iv_coupon, "field 'mIvCoupon'");
    target.mIvCoupon = finder.castView(view, R.id.iv_coupon, "field 'mIvCoupon'");
  }

  /**
   * Sets every field bound above back to null, so the fragment no longer holds the old views after
   * they are released; the fields must be bound again before any later use.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvDay = null;
    target.mTvHour = null;
    target.mTvmin = null;
    target.mTvsec = null;
    target.mBtnAction = null;
    target.mWillTips = null;
    target.mTvDoneFlag = null;
    target.mTvSkTimesTip = null;
    target.mTvCounponName = null;
    target.mTvCounponDes = null;
    target.mLLWinnerList = null;
    target.mTvPreDate = null;
    target.mIvCoupon = null;
  }
}
