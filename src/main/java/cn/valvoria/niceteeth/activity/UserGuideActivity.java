/*
 * Full-screen guide that pages through three background images and then closes itself. onCreate
 * builds one LinearLayout per drawable, hands the list to MyPagerAdapter and attaches
 * MyOnPageChangeListener. The listener stores the selected page and the latest scroll state in the
 * activity fields mCurrPagePosition and mCurrPageStatus, and onPageScrolled reads both to finish
 * when the user drags on the last page. Tapping the last page or pressing back also finishes
 * through goMainActivity.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;

import java.util.ArrayList;
import java.util.List;

public class UserGuideActivity extends MyActivity{
	private ViewPager mPager;// 页卡内容
	private int[] mResIds;
	private MyPagerAdapter mPagerAdapter;
	private int mCurrPagePosition = 0;  //Pager当前页位置
	private int mCurrPageStatus;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; the platform refuses window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R. layout.activity_userguide);
		mResIds = new int[]{ R.drawable. tip1, R.drawable. tip2, R.drawable. tip3 };

		// 实例化ViewPager
		mPager = (ViewPager) findViewById(R. id.vPager);

		// 实例化适配器
		ArrayList<View> listViews = getViewList(mResIds);
		mPagerAdapter= new MyPagerAdapter(listViews);

		// 绑定适配器
		mPager.setAdapter(mPagerAdapter);

		mPager.setOnPageChangeListener(new MyOnPageChangeListener());

		// 默认当前项
		mPager.setCurrentItem(0);

	}

	@Override
	public void onBackPressed() {
		// Back takes the same exit as the guide's own end, so every way out passes through
		// goMainActivity.
		goMainActivity();
	}

	private void goMainActivity(){
		finish();
	}

	private ArrayList<View> getViewList(int[] resIds) {
		ArrayList<View> listViews = new ArrayList<View>();
		int length = resIds.length;
		for (int i = 0 ; i < length ; i++ ){
			int id = resIds[i];
			LinearLayout page = new LinearLayout(mContext);
			page.setBackgroundResource(id);
			listViews.add(page);
			// Every page but the last skips the listener; with three ids, pages 0 and 1 get none
			// and only page 2 closes the guide on tap.
			if (i < resIds.length - 1) {
				continue;
			}
			page.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goMainActivity();
				}
			});
		}
		return listViews ;
	}

	// 页卡适配器
	public class MyPagerAdapter extends PagerAdapter {

		public List<View> mListViews;
		/**
		 * Starts at the list size and is what getCount reports; instantiateItem can raise or lower
		 * it.
		 */
		int mCount;

		public MyPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
			this.mCount = mListViews.size();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return mCount;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// A position past the end wraps by modulo, for example 4 with three pages becomes 1,
			// and mCount grows by one.
			if(position >= mListViews.size()){
				position = position % mListViews.size();
				mCount++;
			}
			// A negative position is mirrored to its absolute value, for example -1 becomes 1, and
			// mCount shrinks by one.
			if(position < 0 ){
				position = -position ;
				mCount--;
			}
			// Any exception from addView is swallowed, and the view is still returned as this
			// page's key.
			try{
				((ViewPager) container).addView(mListViews.get(position), 0);
			}catch (Exception e){}
			return  mListViews.get(position);
		}


		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are keyed by their own view, which is why instantiateItem returns the view
			// itself.
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

	}

	// 页卡切换监听
	public  class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			// Kept for onPageScrolled, which compares it with the last index.
			mCurrPagePosition = position ;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Fires when the last page is held still while dragging, so an extra swipe past the
			// end closes the guide.
			if( mCurrPagePosition == mPagerAdapter.getCount() - 1
					&& positionOffset == 0 && mCurrPageStatus == ViewPager.SCROLL_STATE_DRAGGING) {
				goMainActivity();
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Keeps the latest state so onPageScrolled can tell a finger drag from settling or
			// idle.
			mCurrPageStatus = state ;
		}

	}

}
