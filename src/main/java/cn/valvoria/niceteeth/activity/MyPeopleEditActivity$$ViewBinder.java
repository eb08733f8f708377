/*
 * Connects a MyPeopleEditActivity's form views to its fields, and releases them afterwards. bind
 * handles each view in turn: it finds the view by id in the source, then casts it into the
 * matching field. The sex, age and bnCommit views also get debounced click listeners that call
 * setSex, setAge and commit. These drive the gender toggle, the birthday picker and the form
 * submission. unbind sets all twelve fields to null.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyPeopleEditActivity$$ViewBinder<T extends cn.valvoria.niceteeth.activity.MyPeopleEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view here is required, so a layout that lacks any of these ids stops the bind with the
    // quoted description.
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, cn.valvoria.niceteeth.R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.head, "field 'head'");
    target.head = finder.castView(view, cn.valvoria.niceteeth.R.id.head, "field 'head'");
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, cn.valvoria.niceteeth.R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.name, "field 'name'");
    target.name = finder.castView(view, cn.valvoria.niceteeth.R.id.name, "field 'name'");
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, cn.valvoria.niceteeth.R.id.ll_name, "field 'llName'");
    // The sex view is both stored in a field and made clickable, because tapping it switches
    // between the two genders.
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.sex, "field 'sex' and method 'setSex'");
    target.sex = finder.castView(view, cn.valvoria.niceteeth.R.id.sex, "field 'sex'");
    // Debouncing keeps rapid repeated taps from flipping the gender more than once per intended
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.setSex();
      }
    });
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.ll_sex, "field 'llSex'");
    target.llSex = finder.castView(view, cn.valvoria.niceteeth.R.id.ll_sex, "field 'llSex'");
    // Tapping the age view opens the date picker, whose chosen date is written back into this same
    // view.
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.age, "field 'age' and method 'setAge'");
    target.age = finder.castView(view, cn.valvoria.niceteeth.R.id.age, "field 'age'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.setAge();
      }
    });
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.ll_age, "field 'llAge'");
    target.llAge = finder.castView(view, cn.valvoria.niceteeth.R.id.ll_age, "field 'llAge'");
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, cn.valvoria.niceteeth.R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, cn.valvoria.niceteeth.R.id.ll_phone, "field 'llPhone'");
    // The commit button is the only entry point that validates the form and sends it to the
    // server.
    view = finder.findRequiredView(source, cn.valvoria.niceteeth.R.id.bnCommit, "field 'bnCommit' and method 'commit'");
    target.bnCommit = finder.castView(view, cn.valvoria.niceteeth.R.id.bnCommit, "field 'bnCommit'");
    // Debouncing also limits repeated taps on submit, which would otherwise start several save
    // tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.commit();
      }
    });
  }
  /**
   * Each field set by bind is cleared, including the row containers that have no listeners.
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
