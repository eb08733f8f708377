// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): it only records whether the push
// service is started; it opens no connection. Push messages reach the app as the broadcasts its
// own receivers register for.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager sInstance = new PushManager();

    private boolean mStarted;

    public static PushManager getInstance() {
        return sInstance;
    }

    public void initialize(Context context) {
        mStarted = true;
    }

    public void stopService(Context context) {
        mStarted = false;
    }
}
