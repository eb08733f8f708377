/*
 * Connects the comment screen's views to its activity. bind finds the title bar, the comment text
 * box and the submit button, casts each into the activity's field, and makes a submit click call
 * submitComment. unbind sets all three fields back to null.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

public class CustomerCommentActivity$$ViewBinder<T extends CustomerCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.widget_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.widget_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.ed_comment_content, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.ed_comment_content, "field 'mEtComment'");
    // One lookup serves both the mBtnSubmit field and the submitComment click, so its error text
    // names both.
    view = finder.findRequiredView(source, R.id.btn_comment_submit, "field 'mBtnSubmit' and method 'submitComment'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_comment_submit, "field 'mBtnSubmit'");
    // Debounced, so rapid repeated taps call submitComment once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitComment();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mEtComment = null;
    target.mBtnSubmit = null;
  }
}
