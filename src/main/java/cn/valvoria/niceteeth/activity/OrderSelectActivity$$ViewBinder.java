/*
 * Connects OrderSelectActivity's annotated fields to the views in its layout, and the go button's
 * click to goHospital. Each id is looked up as a required view, cast to the field's type and
 * assigned. The go button also gets a debouncing listener that calls goHospital on the target.
 * unbind nulls all six view fields.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;

public class OrderSelectActivity$$ViewBinder<T extends OrderSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.widget_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.widget_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.widget_tagview, "field 'mTagCloudView'");
    target.mTagCloudView = finder.castView(view, R.id.widget_tagview, "field 'mTagCloudView'");
    view = finder.findRequiredView(source, R.id.tv_selected_type, "field 'mSelectedTv'");
    target.mSelectedTv = finder.castView(view, R.id.tv_selected_type, "field 'mSelectedTv'");
    view = finder.findRequiredView(source, R.id.tv_selected_des, "field 'mSelectDesTv'");
    target.mSelectDesTv = finder.castView(view, R.id.tv_selected_des, "field 'mSelectDesTv'");
    // The go button serves as both a field and a click source, so its listener is attached before
    // the local is reused for the suggest cloud.
    view = finder.findRequiredView(source, R.id.btn_order_go, "field 'mGoBtn' and method 'goHospital'");
    target.mGoBtn = finder.castView(view, R.id.btn_order_go, "field 'mGoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goHospital();
      }
    });
    view = finder.findRequiredView(source, R.id.widget_tagview_suggest, "field 'mSuggestTagCloudView'");
    target.mSuggestTagCloudView = finder.castView(view, R.id.widget_tagview_suggest, "field 'mSuggestTagCloudView'");
  }

  /**
   * The listener on the go button is not removed here, only the field references.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTagCloudView = null;
    target.mSelectedTv = null;
    target.mSelectDesTv = null;
    target.mGoBtn = null;
    target.mSuggestTagCloudView = null;
  }
}
