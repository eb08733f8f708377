/*
 * Holds app-wide static state. On startup it loads the saved token and customer id through
 * SettingUtil into static fields. It also registers lifecycle callbacks that count live
 * MainActivity instances by class name. isLoginYet and hasMainActivity read this state, and
 * goSwitchUser clears the saved credentials and opens the login screen with a RELOGIN extra.
 */
package cn.valvoria.niceteeth.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.valvoria.niceteeth.activity.SwitchUserActivity;
import cn.valvoria.niceteeth.utils.SettingUtil;

/**
 * 应用全局状态：登录令牌、用户id、位置，以及当前存活的主界面个数。
 */
public class MyApplication extends Application {

    /**
     * Compared against getClass().getName() with an exact match, so subclasses of MainActivity are
     * not counted.
     */
    private static final String MAIN_ACTIVITY = "cn.valvoria.niceteeth.activity.MainActivity";

    private static MyApplication mInstance;

    public static String mToken;
    /** -1 表示未登录，与 SettingUtil.getCustomerId 的缺省值一致 */
    public static int mCustomerId = -1;
    public static double mLat;
    public static double mLng;
    public static boolean isDebug = true;

    /**
     * Goes up on each MainActivity creation and down on each destruction, so a MainActivity
     * recreated after rotation still leaves it at one.
     */
    private int mMainActivityCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Loaded before any activity is created, so screens can read the static fields right away.
        mToken = SettingUtil.getToken(this);
        mCustomerId = SettingUtil.getCustomerId(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (MAIN_ACTIVITY.equals(activity.getClass().getName())) mMainActivityCount++;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (MAIN_ACTIVITY.equals(activity.getClass().getName())) mMainActivityCount--;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    public static boolean isLoginYet() {
        // Only ids above 0 count as logged in; both the -1 default and 0 read as logged out.
        return mCustomerId > 0;
    }

    public static boolean hasMainActivity() {
        // Returns false until onCreate has run, while mInstance is still null.
        return mInstance != null && mInstance.mMainActivityCount > 0;
    }

    /**
     * 注销当前用户并打开登录界面
     */
    public static void goSwitchUser(Context ctx) {
        SettingUtil.setToken(ctx, "");
        SettingUtil.setCustomerId(ctx, -1);
        Intent intent = new Intent(ctx, SwitchUserActivity.class);
        intent.putExtra("RELOGIN", true);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, for example when the Application is passed in.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}
