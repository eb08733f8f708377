/*
 * Wires a Talk2usActivity to its layout for ButterKnife. bind looks up the required content view,
 * casts it to EditText and stores it on the target, then attaches a debounced click listener to
 * the commit view that calls onCommitClick. unbind clears content only.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;

public class Talk2usActivity$$ViewBinder<T extends Talk2usActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (EditText) finder.castView(view, R.id.content, "field 'content'");
    // The commit view is looked up only to attach the listener, and no field keeps it, so unbind
    // has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.commit, "method 'onCommitClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCommitClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.content = null;
  }
}
