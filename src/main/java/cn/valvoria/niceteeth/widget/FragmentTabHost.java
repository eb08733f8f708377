/*
 * Subclass of the support-library FragmentTabHost that adds only the XML constructor.
 */
package cn.valvoria.niceteeth.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 底部tab的FragmentTabHost，使用support库的实现
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
