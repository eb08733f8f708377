/*
 * Thin wrapper over android.util.Log. The one-argument e logs under the app's fixed tag; the other
 * methods take the caller's tag.
 */
package cn.valvoria.niceteeth.common;

/**
 * 应用日志
 */
public class Log {

    private static final String TAG = "niceteeth";

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
