/*
 * Connects a MyPeopleActivity's views to its fields after its layout is set, and releases them
 * afterwards. bind looks up each required view by id in the source, casts it into the target's
 * field and gives the commit view a debounced click listener that calls onCommitClick. unbind sets
 * both fields to null.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyPeopleActivity$$ViewBinder<T extends cn.valvoria.niceteeth.activity.MyPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what the finder reports if the commit view is not present in the
    // source.
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.commit, "field 'commit' and method 'onCommitClick'");
    target.commit = finder.castView(view, cn.valvoria.niceteeth.R.id.commit, "field 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onCommitClick();
      }
    });
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, cn.valvoria.niceteeth.R.id.titlebar, "field 'titlebar'");
  }
  @Override public void unbind(T target) {
    // Clearing the fields lets the views be collected once the activity is unbound.
    target.commit = null;
    target.titlebar = null;
  }
}
