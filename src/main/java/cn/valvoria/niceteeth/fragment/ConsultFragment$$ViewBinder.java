/*
 * Binds ConsultFragment's views after inflation. It stores the title bar in mTitleBar and attaches
 * click handlers to the four consult rows, each forwarding to the matching callImConsule method.
 * findRequiredView fails if any of these ids is missing from the inflated layout. unbind clears
 * only mTitleBar and leaves the click listeners on the views.
 */
package cn.valvoria.niceteeth.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

public class ConsultFragment$$ViewBinder<T extends cn.valvoria.niceteeth.fragment.ConsultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.widget_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.widget_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.ll_consult_01, "method 'callImConsule01'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the chat or
    // login flow only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.callImConsule01();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_consult_02, "method 'callImConsule02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.callImConsule02();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_consult_03, "method 'callImConsule03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.callImConsule03();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_consult_04, "method 'callImConsule04'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.callImConsule04();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the field binding is released; the row views keep their listeners.
    target.mTitleBar = null;
  }
}
