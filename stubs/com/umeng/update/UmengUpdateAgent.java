// Stand-in for the Umeng update SDK (com.umeng.update): there is no update server, so every check
// answers through the listener, later on the main thread, that this version is current.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    /** UpdateStatus.No: this version is current. */
    private static final int STATUS_NO_UPDATE = 1;

    private static boolean sUpdateOnlyWifi = true;
    private static boolean sDeltaUpdate = true;
    private static UmengUpdateListener sUpdateListener;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        sUpdateOnlyWifi = onlyWifi;
    }

    public static void setDeltaUpdate(boolean delta) {
        sDeltaUpdate = delta;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        sUpdateListener = listener;
    }

    public static void update(Context context) {
        answer();
    }

    public static void forceUpdate(Context context) {
        answer();
    }

    /** Only called for status 0 (a new version), which this stand-in never answers. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    private static void answer() {
        final UmengUpdateListener listener = sUpdateListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateReturned(STATUS_NO_UPDATE, new UpdateResponse());
            }
        });
    }
}
