/*
 * Wires MyInfoFragment's layout to its fields and click handlers for ButterKnife. bind looks up
 * each view in source by id and casts it into the matching package-visible field of the target.
 * Where a handler exists, it attaches a DebouncingOnClickListener that forwards the click to the
 * target's method. unbind clears the fields again, so they are non-null only between the
 * fragment's bind and unbind calls.
 */
package cn.valvoria.niceteeth.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;

public class MyInfoFragment$$ViewBinder<T extends MyInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and the quoted description only feeds
   * that error message, so every id below must exist in the inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    // castView checks the found view against the field's declared type, so changing a widget's
    // class in the layout must be matched by the field type in MyInfoFragment.
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.relogin, "field 'relogin'");
    target.relogin = finder.castView(view, R.id.relogin, "field 'relogin'");
    view = finder.findRequiredView(source, R.id.user, "field 'user'");
    target.user = finder.castView(view, R.id.user, "field 'user'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    // This description names both a field and a method because this one view fills myInfo and also
    // carries the onClickMyInfo listener.
    view = finder.findRequiredView(source, R.id.my_info, "field 'myInfo' and method 'onClickMyInfo'");
    target.myInfo = finder.castView(view, R.id.my_info, "field 'myInfo'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on a later main-thread post, so a quick double tap on any of these entries reaches the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.my_date, "field 'myDate' and method 'onClickMyDate'");
    target.myDate = finder.castView(view, R.id.my_date, "field 'myDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyDate();
      }
    });
    view = finder.findRequiredView(source, R.id.my_card, "field 'myCard' and method 'onClickCard'");
    target.myCard = finder.castView(view, R.id.my_card, "field 'myCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCard();
      }
    });
    view = finder.findRequiredView(source, R.id.my_people, "field 'myPeople' and method 'onClickPeople'");
    target.myPeople = finder.castView(view, R.id.my_people, "field 'myPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPeople();
      }
    });
    view = finder.findRequiredView(source, R.id.doctor, "field 'doctor' and method 'onClickDoctor'");
    target.doctor = finder.castView(view, R.id.doctor, "field 'doctor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDoctor();
      }
    });
    view = finder.findRequiredView(source, R.id.message, "field 'message' and method 'onClickMessage'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClickShare'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClickSetting'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClickComment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComment();
      }
    });
    view = finder.findRequiredView(source, R.id.onlineservice, "field 'onlineservice' and method 'onClickOnlineService'");
    target.onlineservice = finder.castView(view, R.id.onlineservice, "field 'onlineservice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnlineService();
      }
    });
    // head is display-only: it gets a field but no listener.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // record is the reverse case, with a click handler but no field, so it is looked up only to
    // attach its listener and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.record, "method 'onClickRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord();
      }
    });
  }

  /**
   * Only the 15 fields are nulled; the listeners stay on the views and go away with the fragment's
   * view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.titlebar = null;
    target.relogin = null;
    target.user = null;
    target.tip = null;
    target.myInfo = null;
    target.myDate = null;
    target.myCard = null;
    target.myPeople = null;
    target.doctor = null;
    target.message = null;
    target.share = null;
    target.setting = null;
    target.comment = null;
    target.onlineservice = null;
    target.head = null;
  }
}
