/*
 * Fragment that registers itself with its host in onStart and unregisters in onStop, but only when
 * the host implements BackHandledInterface; other hosts are left alone.
 */
package cn.valvoria.niceteeth.common;

/**
 * 能先于Activity处理返回键的Fragment; 显示时向Activity登记自己
 */
public abstract class BackHandledFragment extends MyFragment {

	/**
	 * @return true 表示已处理返回键
	 */
	public abstract boolean onBackPressed();

	@Override
	public void onStart() {
		super.onStart();
		if (getActivity() instanceof BackHandledInterface) {
			((BackHandledInterface) getActivity()).setSelectedFragment(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// 切到别的页签后不再处理返回键
		if (getActivity() instanceof BackHandledInterface) {
			((BackHandledInterface) getActivity()).setSelectedFragment(null);
		}
	}
}
