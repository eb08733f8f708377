/*
 * One page of the appointment list. It owns a list and hands it to an AppointAdapter built in
 * onCreateView with the page type. updateData replaces that list's contents and refreshes the
 * adapter.
 */
package cn.valvoria.niceteeth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.adapter.AppointAdapter;
import cn.valvoria.niceteeth.common.MyViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约列表的一页; 类型0为当前预约, 其他为已就诊
 */
public final class AppointFragment extends MyViewPagerFragment {
	private List<AppointAdapter.AppointInfo> mData = new ArrayList<AppointAdapter.AppointInfo>();
	private AppointAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fg_viewpager_list, container, false);
		ListView listView = (ListView) view.findViewById(R.id.listview);
		listView.setEmptyView(view.findViewById(R.id.tv_empty));
		mAdapter = new AppointAdapter(getActivity(), mData, getType());
		listView.setAdapter(mAdapter);
		return view;
	}

	public void updateData(List<AppointAdapter.AppointInfo> data) {
		// The contents are swapped in place because the adapter was given this same list object.
		// If data arrives before the view exists, mAdapter is null, and the rows appear once
		// onCreateView builds the adapter.
		mData.clear();
		mData.addAll(data);
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}
}
