/*
 * Sets up three rating tabs (all, rated and pending), each a GradeFragment given its title and
 * type by index. No data is requested in this screen.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.fragment.GradeFragment;
import cn.valvoria.niceteeth.widget.TitleBar;

public class MyGradeActivity extends MyViewPagerActivity<GradeFragment> {
	
	/**
	 * Titles and types pair by index, so TYPE must be at least as long as TITLE.
	 */
	String[] TITLE = {"全部", "已评价", "待评价"};
	int[] TYPE = {0, 1, 2};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
		titlebar.setTitle("我的评价");
		
	}
	
	@Override
	public void initFragments() {
		for (int i = 0; i < TITLE.length; i++) {
			GradeFragment frag = new GradeFragment();
			frag.setParams(TITLE[i], TYPE[i]);
			mFragments.add(frag);
		}
	}
}
