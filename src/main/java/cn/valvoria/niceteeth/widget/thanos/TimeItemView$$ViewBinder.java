/*
 * Wires the time text, choose button and discount text of a TimeItemView to views found in a given
 * source, and routes clicks on the choose button to the target's chooseOrderTime. unbind nulls the
 * three fields but leaves the click listener on the button.
 */
package cn.valvoria.niceteeth.widget.thanos;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;

/**
 * Butter Knife Processor
 * TimeItemView$$ViewBinder
 */

public class TimeItemView$$ViewBinder<T extends TimeItemView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimetv'");
        target.mTimetv = finder.castView(view, R.id.tv_time, "field 'mTimetv'");
        // One lookup serves both the field and the click method, so the description names both.
        view = finder.findRequiredView(source, R.id.btn_choose, "field 'mChooseBtn' and method 'chooseOrderTime'");
        target.mChooseBtn = finder.castView(view, R.id.btn_choose, "field 'mChooseBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.chooseOrderTime();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_doctor_time_discount, "field 'mTimeDiscountTv'");
        target.mTimeDiscountTv = finder.castView(view, R.id.tv_doctor_time_discount, "field 'mTimeDiscountTv'");
    }

    
    @Override public void unbind(T target) {
        target.mTimetv = null;
        target.mChooseBtn = null;
        target.mTimeDiscountTv = null;
    }
}
