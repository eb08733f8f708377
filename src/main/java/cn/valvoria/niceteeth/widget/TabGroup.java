/*
 * Keeps a row of tab views in step with an optional ViewPager. addTab gives every tab one shared
 * click listener. A click finds the tab's index by view id, moves the pager to that index if its
 * adapter has such a page, then calls select. select restyles every tab, choosing pressed and
 * normal drawables by whether the tab is first, last or in the middle. The pager is only read at
 * click time, so setPagers may come before or after addTab.
 */
package cn.valvoria.niceteeth.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.valvoria.niceteeth.R;

import java.util.ArrayList;
import java.util.List;

public class TabGroup {

    public List<View> mTabs = new ArrayList<View>();
    public ViewPager mPagers = null;

    private View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Stays -1 when no registered tab has the clicked view's id, so select is skipped;
            // with duplicate ids the last match wins.
            int pos = -1;

            for (int i = 0; i < mTabs.size(); i++) {
                View tab = (View) mTabs.get(i);
                if (tab.getId() == v.getId()) {
                    pos = i;
                    // The pager's adapter is read here, so a pager passed to setPagers needs an
                    // adapter before any tab is clicked.
                    if (mPagers != null && i < mPagers.getAdapter().getCount()) {
                        mPagers.setCurrentItem(i);
                    }
                }
            }

            if (pos != -1) {
                select(pos);
            }
        }
    };

    public void addTab(View tab) {

        tab.setVisibility(View.VISIBLE);
        tab.setOnClickListener(onClick);
        mTabs.add(tab);
        // The first tab added is selected at once, so the group starts with one highlighted tab.
        if (mTabs.size() == 1) {
            select(0);
        }

    }

    public void setPagers(ViewPager pagers) {

        this.mPagers = pagers;
    }

    public void select(int pos) {
        if (pos >= 0 && pos < mTabs.size()) {
            for (int i = 0; i < mTabs.size(); i++) {
                View tab = (View) mTabs.get(i);
                if (i == pos) {
                    tab.setSelected(true);
                    if (i == 0) {
                        tab.setBackgroundResource(R.drawable.tab_pressed_left);
                    } else if (i == mTabs.size() - 1) {
                        tab.setBackgroundResource(R.drawable.tab_pressed_right);
                    } else {
                        tab.setBackgroundResource(R.drawable.tab_pressed_middle);
                    }
                } else {
                    tab.setSelected(false);
                    // Unselected tabs use the left drawable at every position except the last,
                    // middle ones included.
                    if (i == mTabs.size() - 1) {
                        tab.setBackgroundResource(R.drawable.tab_normal_right);
                    } else {
                        tab.setBackgroundResource(R.drawable.tab_normal_left);
                    }
                }
            }
        }
    }
}
