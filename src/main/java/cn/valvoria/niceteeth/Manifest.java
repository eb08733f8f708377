/*
 * Holds permission name strings as constants, grouped in a nested class so callers can refer to
 * each name by a field.
 */
package cn.valvoria.niceteeth;

public final class Manifest {
  public static final class permission {
    public static final String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
    public static final String C2D_MESSAGE = "com.easemob.chatuidemo.permission.C2D_MESSAGE";
    public static final String niceteeth = "getui.permission.GetuiService.cn.uya.niceteeth";
  }
}
