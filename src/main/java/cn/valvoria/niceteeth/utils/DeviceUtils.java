/*
 * Reports the app's version name and a one-line phone description made of manufacturer, model and
 * Android release.
 */
package cn.valvoria.niceteeth.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 设备与应用版本信息
 */
public class DeviceUtils {

    /** 应用的版本名称 */
    public static String getAppVersionName(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package name gives an empty string instead of an exception.
            return "";
        }
    }

    /** 手机型号及系统版本, 如 "Xiaomi MI 4LTE Android 6.0" */
    public static String getPhoneModelLong() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
