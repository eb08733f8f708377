/*
 * Base activity that sets mContext to itself in onCreate and adds a toast helper and a shortcut
 * for starting an activity by class.
 */
package cn.valvoria.niceteeth.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.valvoria.niceteeth.utils.ToastUtil;

/**
 * 普通页面的基类
 */
public class MyActivity extends Activity {
	protected Activity mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses may use mContext only after calling super.onCreate; before that it is null.
		mContext = this;
	}

	public void showToast(String text) {
		ToastUtil.toast(text);
	}

	public void startActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}
}
