/*
 * Converts dip to pixels by screen density, adding 0.5 before truncating, so 3 dip at density 1.5
 * gives 5.
 */
package cn.valvoria.niceteeth.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class DisplayUtil {

    /** dip 转为像素 */
    public static int dip2px(Context ctx, float dip) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
