// Stand-in for the Umeng update SDK (com.umeng.update): the listener that gets the answer of an
// update check (0 new version, 1 this version is current, 2 no Wi-Fi, 3 time-out).
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int status, UpdateResponse response);
}
