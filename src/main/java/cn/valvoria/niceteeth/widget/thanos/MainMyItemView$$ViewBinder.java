/*
 * Wires the image, title and description views of a MainMyItemView to views found in a given
 * source, and clears them on unbind. Each id is looked up as a required view, so the bind fails if
 * the layout lacks one, and the cast then stores the view in the matching field.
 */
package cn.valvoria.niceteeth.widget.thanos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

/**
 * Butter Knife Processor
 * MainMyItemView$$ViewBinder
 */

public class MainMyItemView$$ViewBinder<T extends MainMyItemView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_main_my_item, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.img_main_my_item, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.tv_main_my_item_des, "field 'mDesTv'");
        target.mDesTv = finder.castView(view, R.id.tv_main_my_item_des, "field 'mDesTv'");
        view = finder.findRequiredView(source, R.id.tv_main_my_item_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tv_main_my_item_title, "field 'mTitleTv'");
    }

    
    @Override public void unbind(T target) {
        target.mImg = null;
        target.mDesTv = null;
        target.mTitleTv = null;
    }
}
