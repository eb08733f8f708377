/*
 * Finds the three views of a DoctorListActivity layout by id and stores them in the activity's
 * fields. It also gives the two sort labels debouncing click listeners that call the activity's
 * discount and hot reload methods. unbind clears the same three fields, so the activity stops
 * holding the views.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;

public class DoctorListActivity$$ViewBinder<T extends DoctorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent; the quoted text names the field and method for
    // that error message.
    view = finder.findRequiredView(source, R.id.tv_orderby_discount, "field 'tvDiscount' and method 'loadOrderByDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_orderby_discount, "field 'tvDiscount'");
    // DebouncingOnClickListener drops a second click that arrives right after the first, so one
    // tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.loadOrderByDiscount();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderby_hot, "field 'tvHotOrderBy' and method 'loadOrderByHot'");
    target.tvHotOrderBy = finder.castView(view, R.id.tv_orderby_hot, "field 'tvHotOrderBy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.loadOrderByHot();
      }
    });
    view = finder.findRequiredView(source, R.id.listview_doctor, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview_doctor, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.tvDiscount = null;
    target.tvHotOrderBy = null;
    target.mListView = null;
  }
}
