/*
 * Binds CommentItemView's five TextView fields. bind finds each view by id in the source and casts
 * it into the matching field, and unbind sets every field back to null. findRequiredView and
 * castView fail when an id is missing or of the wrong type. The quoted field description is passed
 * along for the error message.
 */
package cn.valvoria.niceteeth.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

public class CommentItemView$$ViewBinder<T extends cn.valvoria.niceteeth.widget.CommentItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup and cast pair must use the same id, or the field would get a view that does not
    // match its description.
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_comment_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_cust_name, "field 'mTvCustname'");
    target.mTvCustname = finder.castView(view, R.id.tv_comment_cust_name, "field 'mTvCustname'");
    view = finder.findRequiredView(source, R.id.tv_comment_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_comment_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_comment_cust_grade, "field 'mTvGrade'");
    target.mTvGrade = finder.castView(view, R.id.tv_comment_cust_grade, "field 'mTvGrade'");
    view = finder.findRequiredView(source, R.id.tv_comment_stype, "field 'mTvSType'");
    target.mTvSType = finder.castView(view, R.id.tv_comment_stype, "field 'mTvSType'");
  }

  /**
   * Clearing the references lets the inflated views be collected after the target is unbound.
   */
  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvCustname = null;
    target.mTvDate = null;
    target.mTvGrade = null;
    target.mTvSType = null;
  }
}
