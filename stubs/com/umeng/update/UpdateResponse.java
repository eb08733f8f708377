// Stand-in for the Umeng update SDK (com.umeng.update): the answer of an update check. There is
// no update server here, so it carries nothing; the app only passes it on.
package com.umeng.update;

public class UpdateResponse {
}
