/*
 * Connects MyInfoEditActivity's views to its fields and its clicks to its handlers. bind looks up
 * each id in the source, casts the view to the field's type and stores it on the target. It also
 * attaches click listeners that call onHeadClick, setSex, setAge and commit. unbind clears the
 * same twelve fields, so bind must run before the activity reads them.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.widget.TitleBar;

public class MyInfoEditActivity$$ViewBinder<T extends MyInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails with the quoted description when an id is
   * absent from the source, so a layout missing any of these ids stops binding at that lookup and
   * leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    // castView converts the found view to the field's declared type; a view of some other class
    // fails here with the same description.
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.head, "field 'head' and method 'onHeadClick'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not show the crop dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHeadClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex' and method 'setSex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSex();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age' and method 'setAge'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setAge();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_age, "field 'llAge'");
    target.llAge = finder.castView(view, R.id.ll_age, "field 'llAge'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    // Debouncing matters most on this button, since each commit call builds and runs a new network
    // task.
    view = finder.findRequiredView(source, R.id.bnCommit, "field 'bnCommit' and method 'commit'");
    target.bnCommit = finder.castView(view, R.id.bnCommit, "field 'bnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  /**
   * Drops every view reference that bind stored, so the target no longer holds its views; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titlebar = null;
    target.head = null;
    target.llHead = null;
    target.name = null;
    target.llName = null;
    target.sex = null;
    target.llSex = null;
    target.age = null;
    target.llAge = null;
    target.phone = null;
    target.llPhone = null;
    target.bnCommit = null;
  }
}
