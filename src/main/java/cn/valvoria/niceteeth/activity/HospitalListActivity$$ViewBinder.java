/*
 * Wires the hospital list screen's views into HospitalListActivity: bind looks up each required
 * view by resource id, casts it into the matching target field, and gives the two sort labels
 * click listeners that call the activity's distance and heat loaders. unbind clears the same three
 * fields so the activity no longer holds the views.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;

public class HospitalListActivity$$ViewBinder<T extends HospitalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method for the error raised when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.listview_doctor, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview_doctor, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_distance_orderby, "field 'tvDistance' and method 'loadOrderByDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance_orderby, "field 'tvDistance'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts one load
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.loadOrderByDistance();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hot_orderby, "field 'tvHotOrderBy' and method 'loadOrderByHeat'");
    target.tvHotOrderBy = finder.castView(view, R.id.tv_hot_orderby, "field 'tvHotOrderBy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.loadOrderByHeat();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.tvDistance = null;
    target.tvHotOrderBy = null;
  }
}
