/*
 * Base fragment offering a toast helper and shortcuts that start an activity by class, either
 * plainly or for a result.
 */
package cn.valvoria.niceteeth.common;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.valvoria.niceteeth.utils.ToastUtil;

/**
 * Fragment基类
 */
public class MyFragment extends Fragment {

	public void showToast(String text) {
		ToastUtil.toast(text);
	}

	public void startActivity(Class<?> cls) {
		// Uses getActivity as the context, so call it only while the fragment is attached.
		startActivity(new Intent(getActivity(), cls));
	}

	public void startActivityForResult(Class<?> cls, int requestCode) {
		startActivityForResult(new Intent(getActivity(), cls), requestCode);
	}
}
