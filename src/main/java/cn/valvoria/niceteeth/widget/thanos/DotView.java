/*
 * Page-indicator dot that only inflates its dot layout into itself, with no attributes and no
 * state of its own.
 */
package cn.valvoria.niceteeth.widget.thanos;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.valvoria.niceteeth.R;

/**
 * dot页码
 */
public class DotView extends LinearLayout {

    public DotView(Context context)
    {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_dot,this);
    }
}
