// Stand-in for the AMap location SDK (com.amap.api.location): a fix handed on from Android's own
// LocationManager. Its extras ("citycode", "desc") are those of the fix, and may be absent.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }
}
