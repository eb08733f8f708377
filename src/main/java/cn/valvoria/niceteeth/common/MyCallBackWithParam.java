/*
 * Single-method callback whose one argument is untyped, so receivers cast it themselves.
 */
package cn.valvoria.niceteeth.common;

/**
 * 带一个参数的回调
 */
public interface MyCallBackWithParam {

    public void onCall(Object param);
}
