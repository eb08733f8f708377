/*
 * ButterKnife ViewBinder for SettingActivity. bind finds each annotated id in source, casts the
 * view into the matching field and, for the three click targets, attaches a
 * DebouncingOnClickListener that forwards to the annotated method. findRequiredView fails with the
 * quoted field and method description when an id is absent, so every id here must exist in the
 * settings layout. unbind only clears the five fields, and the click listeners stay on the views.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.widget.TitleBar;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onVersionClick'");
    target.llVersion = finder.castView(view, R.id.ll_version, "field 'llVersion'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onVersionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onVersionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onAboutUsClick'");
    target.llAboutUs = finder.castView(view, R.id.ll_about_us, "field 'llAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAboutUsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bnCommit, "field 'bnCommit' and method 'onQuitClick'");
    target.bnCommit = finder.castView(view, R.id.bnCommit, "field 'bnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onQuitClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titlebar = null;
    target.version = null;
    target.llVersion = null;
    target.llAboutUs = null;
    target.bnCommit = null;
  }
}
