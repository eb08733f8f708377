/*
 * Small UI helper whose closeIMS hides the soft keyboard, using the window token of the focused
 * view.
 */
package cn.valvoria.niceteeth.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 界面小工具
 */
public class Toolkits {

    /**
     * 关闭软键盘
     */
    public static void closeIMS(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to pass, so the call does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
