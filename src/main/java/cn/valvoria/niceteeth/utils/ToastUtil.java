/*
 * Shows short or long toasts using the application context from MyApplication.getInstance(), so
 * callers need no Context of their own. Any exception thrown while making or showing the toast is
 * printed and swallowed, never passed to the caller.
 */
package cn.valvoria.niceteeth.utils;

import android.widget.Toast;

import cn.valvoria.niceteeth.common.MyApplication;

/**
 * 提示框
 *
 */
public class ToastUtil {

    /**
     * 提示，带长显示
     * @param text
     */
    public static void toastLong(String text) {
        try {
            Toast toast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_LONG);// 长显示
            toast.show();// 显示
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 提示
     * @param text
     */
    public static void toast(String text) {
        try {
            Toast toast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);// 默认短显示
            toast.show();// 显示
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * 提示
     * @param resId
     */
    public static void toast( int resId) {
        try {
            // This overload reads the int as a string resource id, not as a number to display. An
            // unknown id throws Resources.NotFoundException, which the catch below swallows.
            Toast toast = Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT);// 默认短显示
            toast.show();// 显示
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
