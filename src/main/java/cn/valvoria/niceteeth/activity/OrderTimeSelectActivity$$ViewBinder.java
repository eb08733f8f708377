/*
 * Connects OrderTimeSelectActivity's @Bind fields and @OnClick methods to its layout. bind finds
 * each required id in source, casts it to the field's type and stores it on target. It also gives
 * the two month arrows listeners that call changeMonthleft and changeMonthright. unbind nulls the
 * stored fields.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.widget.thanos.CustCalendarPickerView;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

public class OrderTimeSelectActivity$$ViewBinder<T extends OrderTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.widget_titlebar, "field 'mTitleBar'");
        target.mTitleBar = (CustomTitleBar) finder.castView(view, R.id.widget_titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.widget_calendar_view, "field 'mCalendarView'");
        target.mCalendarView = (CustCalendarPickerView) finder.castView(view, R.id.widget_calendar_view, "field 'mCalendarView'");
        view = finder.findRequiredView(source, R.id.tv_choose_day, "field 'mChooseDayTv'");
        target.mChooseDayTv = (TextView) finder.castView(view, R.id.tv_choose_day, "field 'mChooseDayTv'");
        view = finder.findRequiredView(source, R.id.ll_order_timelist, "field 'mTimeListLayout'");
        target.mTimeListLayout = (LinearLayout) finder.castView(view, R.id.ll_order_timelist, "field 'mTimeListLayout'");
        // The left and right arrows are both fields and click targets, so each view is stored and
        // also gets a listener.
        view = finder.findRequiredView(source, R.id.btn_provide_left, "field 'mLeftBtn' and method 'changeMonthleft'");
        target.mLeftBtn = (ImageButton) finder.castView(view, R.id.btn_provide_left, "field 'mLeftBtn'");
        // The debounced listener drops rapid repeat taps, so a double tap moves monthIdx by one
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.changeMonthleft();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_next_right, "field 'mRightBtn' and method 'changeMonthright'");
        target.mRightBtn = (ImageButton) finder.castView(view, R.id.btn_next_right, "field 'mRightBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.changeMonthright();
            }
        });
        // findRequiredView throws with the quoted field name if an id is missing, so every id here
        // must exist in act_order_time_select.
        view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
        target.mRlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'mRlContent'");
        view = finder.findRequiredView(source, R.id.tv_no_order_time_tips, "field 'mTvNoTimesTips'");
        target.mTvNoTimesTips = (TextView) finder.castView(view, R.id.tv_no_order_time_tips, "field 'mTvNoTimesTips'");
    }

    /**
     * Listeners set in bind stay attached to the views; only the references held by the activity
     * are cleared.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mCalendarView = null;
        target.mChooseDayTv = null;
        target.mTimeListLayout = null;
        target.mLeftBtn = null;
        target.mRightBtn = null;
        target.mRlContent = null;
        target.mTvNoTimesTips = null;
    }
}
