/*
 * Wrappers over android.util.Log that write each level only while MyApplication.isDebug is true.
 * The flag is read on every call, so changing it at runtime affects the next log line.
 */
package cn.valvoria.niceteeth.utils;

import android.util.Log;

import cn.valvoria.niceteeth.common.MyApplication;

/**
 * if debug for Logging
 * 
 */
public class LogUtil {
	public static final String TAG = LogUtil.class.getSimpleName();

	public static void v(String tag, String info) {
		if (MyApplication.isDebug)
			Log.v(tag, info);
	}

	public static void d(String tag, String info) {
		if (MyApplication.isDebug)
			Log.d(tag, info);
	}

	public static void e(String tag, String info) {
		if (MyApplication.isDebug)
			Log.e(tag, info);
	}

	public static void i(String tag, String info) {
		if (MyApplication.isDebug)
			Log.i(tag, info);
	}

	public static void w(String tag, String info) {
		if (MyApplication.isDebug)
			Log.w(tag, info);
	}
}
