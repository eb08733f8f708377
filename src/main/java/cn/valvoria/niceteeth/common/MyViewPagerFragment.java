/*
 * Holds a page's title and type. setParams should be called before the tabs are built, because
 * until then the title is null and the type is 0.
 */
package cn.valvoria.niceteeth.common;

/**
 * MyViewPagerActivity中的一页, 标题显示在页签上, 类型由页面自己解释
 */
public class MyViewPagerFragment extends MyFragment {
	private String mTitle;
	private int mType;

	public void setParams(String title, int type) {
		mTitle = title;
		mType = type;
	}

	public String getTitle() {
		return mTitle;
	}

	public int getType() {
		return mType;
	}
}
