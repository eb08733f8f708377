/*
 * Callback through which a BackHandledFragment registers itself, or null, with its host.
 */
package cn.valvoria.niceteeth.common;

/**
 * 由承载BackHandledFragment的Activity实现, 以便把返回键先交给当前的Fragment
 */
public interface BackHandledInterface {
	void setSelectedFragment(BackHandledFragment selectedFragment);
}
