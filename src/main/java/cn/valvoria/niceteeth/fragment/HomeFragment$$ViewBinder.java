/*
 * Wires HomeFragment's annotated view fields to the inflated layout. bind looks up each id in
 * source through the Finder, casts the found view to the field's type and stores it on the target.
 * For the two channel layouts it also attaches click listeners that call the target's goToOrder
 * and goToConsult. unbind clears the same ten fields, so it belongs after bind on the same target.
 */
package cn.valvoria.niceteeth.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.widget.thanos.MainMyItemView;

/**
 * ButterKnife 绑定类
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; the cast result goes to the field, while the local
        // keeps the raw view for attaching listeners.
        View view;
        // The quoted description names the field, so a missing id or a view of the wrong type can
        // be reported against it.
        view = (View) finder.findRequiredView(source, R.id.view_subscript, "field 'mSubstription'");
        target.mSubstription = (MainMyItemView)finder.castView(view,R.id.view_subscript,"field 'mSubstription'");

        view = (View) finder.findRequiredView(source, R.id.view_coupon, "field 'mCouponView'");
        target.mCouponView = (MainMyItemView)finder.castView(view,R.id.view_coupon,"field 'mCouponView'");

        view = (View) finder.findRequiredView(source, R.id.view_record, "field 'mRecordView'");
        target.mRecordView = (MainMyItemView)finder.castView(view,R.id.view_record,"field 'mRecordView'");

        // This description names both the field and the click method, because the same view
        // supplies both.
        view = (View) finder.findRequiredView(source, R.id.rl_channel_order, "field 'mChannelOrder' and method 'goToOrder'");
        target.mChannelOrder = (RelativeLayout)finder.castView(view,R.id.rl_channel_order,"field 'mChannelOrder'");
        // The listener goes on the found view, the same object just stored in mChannelOrder;
        // debouncing drops clicks that arrive while one is still being handled, so a quick double
        // tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is declared final so the anonymous listener can capture it; the click is
                // forwarded with no arguments.
                target.goToOrder();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rl_channel_consult, "field 'mChannelConsult' and method 'goToConsult'");
        target.mChannelConsult = (RelativeLayout)finder.castView(view,R.id.rl_channel_consult,"field 'mChannelConsult'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goToConsult();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.ll_hot_hospital, "field 'mLLHotHostpital'");
        target.mLLHotHostpital = (LinearLayout)finder.castView(view,R.id.ll_hot_hospital,"field 'mLLHotHostpital'");

        view = (View) finder.findRequiredView(source, R.id.ll_hot_hospital_list, "field 'mLLHotHostpitalList'");
        target.mLLHotHostpitalList = (LinearLayout)finder.castView(view,R.id.ll_hot_hospital_list,"field 'mLLHotHostpitalList'");

        view = (View) finder.findRequiredView(source, R.id.ll_myitems, "field 'mLLMyLitems'");
        target.mLLMyLitems = (LinearLayout)finder.castView(view,R.id.ll_myitems,"field 'mLLMyLitems'");

        view = (View) finder.findRequiredView(source, R.id.ll_dots, "field 'mllDots'");
        target.mllDots = (LinearLayout)finder.castView(view,R.id.ll_dots,"field 'mllDots'");

        view = (View) finder.findRequiredView(source, R.id.srf_swipe, "field 'mSwipeLayout'");
        target.mSwipeLayout = (SwipeRefreshLayout)finder.castView(view,R.id.srf_swipe,"field 'mSwipeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; listeners set in bind stay on the views themselves.
        target.mSubstription = null;
        target.mCouponView = null;
        target.mRecordView = null;
        target.mChannelOrder = null;
        target.mChannelConsult = null;
        target.mLLHotHostpital = null;
        target.mLLHotHostpitalList = null;
        target.mLLMyLitems = null;
        target.mllDots = null;
        target.mSwipeLayout = null;
    }
}
