package cn.valvoria.niceteeth.utils;

import android.util.Base64;

/**
 * Base64 编码
 */
public class Base64Utils {

    /** 编码为一行 Base64 文本 */
    public static String encodeBASE64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
