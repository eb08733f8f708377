/*
 * Stand-in for the Easemob chat demo's preference helper (com.easemob.applib.utils.HXPreferenceUtils):
 * only what the app calls, keeping the signed-in user's avatar address in memory.
 */
package com.easemob.applib.utils;

public class HXPreferenceUtils {

    private static HXPreferenceUtils mInstance;

    private String mCurrentUserAvatar;

    public static synchronized HXPreferenceUtils getInstance() {
        if (mInstance == null) {
            mInstance = new HXPreferenceUtils();
        }
        return mInstance;
    }

    public void setRelCurrentUserAvatar(String avatar) {
        mCurrentUserAvatar = avatar;
    }
}
