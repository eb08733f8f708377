/*
 * Connects OrderSubmitResultActivity's @Bind fields and @OnClick methods to the views of its
 * layout, and ButterKnife.bind(this) in the activity locates this class by its $$ViewBinder name.
 * bind looks up each id in source, casts the view to the field's type and stores it on target. For
 * clickable ids it also installs a listener that calls the matching method. Because fields are
 * assigned and methods called directly, the activity's bound fields and handlers must stay
 * non-private for this class to compile. unbind clears the stored references.
 */
package cn.valvoria.niceteeth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

public class OrderSubmitResultActivity$$ViewBinder<T extends OrderSubmitResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, so each field assignment must directly follow
        // its own findRequiredView call.
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the field in that error. A layout missing any of these ids therefore fails binding.
        view = finder.findRequiredView(source, R.id.widget_titlebar, "field 'mTitleBar'");
        target.mTitleBar = (CustomTitleBar) finder.castView(view, R.id.widget_titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDName'");
        target.tvDName = (TextView) finder.castView(view, R.id.tv_doctor_name, "field 'tvDName'");
        view = finder.findRequiredView(source, R.id.tv_hosp_addr, "field 'tvHospAddr' and method 'goToMap'");
        target.tvHospAddr = (TextView) finder.castView(view, R.id.tv_hosp_addr, "field 'tvHospAddr'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the address
        // opens the map only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.goToMap();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_dia_type, "field 'tvDiaType'");
        target.tvDiaType = (TextView) finder.castView(view, R.id.tv_dia_type, "field 'tvDiaType'");
        view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
        target.tvOrderTime = (TextView) finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
        view = finder.findRequiredView(source, R.id.tv_cust_name, "field 'tvCustName'");
        target.tvCustName = (TextView) finder.castView(view, R.id.tv_cust_name, "field 'tvCustName'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.tv_result_cost, "field 'tvCost'");
        target.tvCost = (TextView) finder.castView(view, R.id.tv_result_cost, "field 'tvCost'");
        view = finder.findRequiredView(source, R.id.tv_result_discount, "field 'tvDiscount'");
        target.tvDiscount = (TextView) finder.castView(view, R.id.tv_result_discount, "field 'tvDiscount'");
        view = finder.findRequiredView(source, R.id.tv_result_amount, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.tv_result_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.rl_result_cost, "field 'rlCost'");
        target.rlCost = (RelativeLayout) finder.castView(view, R.id.rl_result_cost, "field 'rlCost'");
        view = finder.findRequiredView(source, R.id.rl_result_discount, "field 'rlDiscount'");
        target.rlDiscount = (RelativeLayout) finder.castView(view, R.id.rl_result_discount, "field 'rlDiscount'");
        view = finder.findRequiredView(source, R.id.rl_result_amount, "field 'rlAmount'");
        target.rlAmount = (RelativeLayout) finder.castView(view, R.id.rl_result_amount, "field 'rlAmount'");
        view = finder.findRequiredView(source, R.id.btn_go_seckill, "field 'mBtnGoSeckill' and method 'gosecKill'");
        target.mBtnGoSeckill = (Button) finder.castView(view, R.id.btn_go_seckill, "field 'mBtnGoSeckill'");
        // A rapid double tap calls gosecKill once, so only one seckill screen is started.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.gosecKill();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_result_original, "field 'rloriginal'");
        target.rloriginal = (RelativeLayout) finder.castView(view, R.id.rl_result_original, "field 'rloriginal'");
        view = finder.findRequiredView(source, R.id.tv_result_original, "field 'tvOriginal'");
        target.tvOriginal = (TextView) finder.castView(view, R.id.tv_result_original, "field 'tvOriginal'");
        // btn_my_coupon has no field, so only its click handler is wired and unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.btn_my_coupon, "method 'goMycoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.goMycoupon();
            }
        });
    }

    /**
     * Only the field references are nulled. The click listeners set in bind stay attached to the
     * views.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.tvDName = null;
        target.tvHospAddr = null;
        target.tvDiaType = null;
        target.tvOrderTime = null;
        target.tvCustName = null;
        target.tvRemark = null;
        target.tvCost = null;
        target.tvDiscount = null;
        target.tvAmount = null;
        target.rlCost = null;
        target.rlDiscount = null;
        target.rlAmount = null;
        target.mBtnGoSeckill = null;
        target.rloriginal = null;
        target.tvOriginal = null;
    }
}
