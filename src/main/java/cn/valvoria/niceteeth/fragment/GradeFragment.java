/*
 * Rating tab that lists four fixed sample entries built in code. They appear in a ListView wrapped
 * in a LinearLayout created without XML. Tapping a row shows a toast naming that row's doctor.
 * initData clears the list first, so recreating the view does not duplicate entries.
 */
package cn.valvoria.niceteeth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.valvoria.niceteeth.adapter.GradeAdapter;
import cn.valvoria.niceteeth.common.MyViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 评分
 * 
 */
public final class GradeFragment extends MyViewPagerFragment {
	private ListView mListView;

	private List<GradeAdapter.GradeInfo> mData = new ArrayList<GradeAdapter.GradeInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The list must be filled before the adapter is built, because the adapter is handed this
		// same list.
		initData();
		mListView = new ListView(getActivity());
		// Setting the divider to null removes the separator lines between rows.
		mListView.setDivider(null);
		GradeAdapter mAdapter = new GradeAdapter(getActivity(), mData);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list has no header views, so position indexes mData directly.
				showToast("评价 " + mData.get(position).doctor);
			}
		});
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		layout.addView(mListView);
		return layout;
	}

	private void initData() {
		// Clearing first keeps the list at four items when onCreateView runs again on the same
		// fragment.
		mData.clear();
		mData.add(new GradeAdapter.GradeInfo("", "王医生", "程先生", "武警医院", "洗牙", "20150505-20150606"));
		mData.add(new GradeAdapter.GradeInfo("", "毛医生", "程先生", "武警医院", "洗牙", "20150505-20150606"));
		mData.add(new GradeAdapter.GradeInfo("", "成医生", "程先生", "武警医院", "洗牙", "20150505-20150606"));
		mData.add(new GradeAdapter.GradeInfo("", "张医生", "程先生", "武警医院", "洗牙", "20150505-20150606"));
	}
}
