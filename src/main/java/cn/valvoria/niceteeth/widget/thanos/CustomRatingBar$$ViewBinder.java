/*
 * Wires the five star image fields of a CustomRatingBar to views found in a given source, and
 * clears them later. bind asks the finder for each id as a required view and casts the result into
 * the matching field, so a layout lacking any of the five ids fails at bind time; unbind nulls the
 * same five fields so the bar stops holding those views.
 */
package cn.valvoria.niceteeth.widget.thanos;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

/**
 * Butter Knife Processor
 * CustomRatingBar$$ViewBinder
 */

public class CustomRatingBar$$ViewBinder<T extends CustomRatingBar> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_star01, "field 'ivStar01'");
        target.ivStar01 = finder.castView(view, R.id.iv_star01, "field 'ivStar01'");
        view = finder.findRequiredView(source, R.id.iv_star02, "field 'ivStar02'");
        target.ivStar02 = finder.castView(view, R.id.iv_star02, "field 'ivStar02'");
        view = finder.findRequiredView(source, R.id.iv_star03, "field 'ivStar03'");
        target.ivStar03 = finder.castView(view, R.id.iv_star03, "field 'ivStar03'");
        view = finder.findRequiredView(source, R.id.iv_star04, "field 'ivStar04'");
        target.ivStar04 = finder.castView(view, R.id.iv_star04, "field 'ivStar04'");
        view = finder.findRequiredView(source, R.id.iv_star05, "field 'ivStar05'");
        target.ivStar05 = finder.castView(view, R.id.iv_star05, "field 'ivStar05'");
    }

    
    /**
     * Clears exactly the fields that bind set, in the same order.
     */
    @Override public void unbind(T target) {
        target.ivStar01 = null;
        target.ivStar02 = null;
        target.ivStar03 = null;
        target.ivStar04 = null;
        target.ivStar05 = null;
    }
}
