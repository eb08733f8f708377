/*
 * Base for a tabbed screen whose pages are fragments in a ViewPager. onCreate calls the subclass's
 * initFragments after setting the layout and before building the adapter, so mFragments must be
 * complete by then. It then creates one equal-width tab per page from the page title and registers
 * each tab with mIndicator. Indicator and pager are linked both ways: setCurrentItem on the
 * indicator moves the pager, and a swipe selects the matching tab.
 */
package cn.valvoria.niceteeth.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyFragmentActivity;
import cn.valvoria.niceteeth.common.MyViewPagerFragment;
import cn.valvoria.niceteeth.widget.TabGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 带页签的多页面Activity: 子类在initFragments中放入各页, 页签显示各页的标题.
 * The pages are support fragments, so this extends MyFragmentActivity (it offers the same
 * mContext/showToast/startActivity as MyActivity) to get a support FragmentManager.
 */
public abstract class MyViewPagerActivity<F extends MyViewPagerFragment> extends MyFragmentActivity {
	protected List<F> mFragments = new ArrayList<F>();
	protected Indicator mIndicator = new Indicator();

	/**
	 * 页签: TabGroup, 可直接切换到某一页
	 */
	public static class Indicator extends TabGroup {
		/**
		 * Moves the pager only if one has been attached through setPagers, then marks the tab as
		 * selected in either case.
		 */
		public void setCurrentItem(int item) {
			if (mPagers != null) {
				mPagers.setCurrentItem(item);
			}
			select(item);
		}
	}

	public abstract void initFragments();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_viewpager);
		initFragments();

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return mFragments.get(position);
			}

			@Override
			public int getCount() {
				return mFragments.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return mFragments.get(position).getTitle();
			}
		});
		mIndicator.setPagers(pager);

		ViewGroup tabs = (ViewGroup) findViewById(R.id.indicator);
		for (F frag : mFragments) {
			TextView tab = new TextView(this);
			// Each tab is built in code, so generateViewId gives it a unique id.
			tab.setId(View.generateViewId());
			tab.setText(frag.getTitle());
			tab.setGravity(Gravity.CENTER);
			// 选中的页签底色为蓝色, 文字用白色
			tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
					new int[]{Color.WHITE, 0xff3191e9}));
			// A width of 0 with weight 1 shares the indicator's width equally, so with three pages
			// each tab gets a third.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			mIndicator.addTab(tab);
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Uses select rather than setCurrentItem because the pager is already on this page
				// and only the tab needs to follow.
				mIndicator.select(position);
			}
		});
	}
}
