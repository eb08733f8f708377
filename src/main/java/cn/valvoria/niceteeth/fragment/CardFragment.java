/*
 * One page of the card list. It owns a list that its CardAdapter shows, with rows dimmed for any
 * type other than 0. updateData replaces the list's contents and refreshes the adapter.
 */
package cn.valvoria.niceteeth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.adapter.CardAdapter;
import cn.valvoria.niceteeth.common.MyViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券列表的一页; 类型0为可用, 其他为已用
 */
public final class CardFragment extends MyViewPagerFragment {
	private List<CardAdapter.CardInfo> mData = new ArrayList<CardAdapter.CardInfo>();
	private CardAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fg_viewpager_list, container, false);
		ListView listView = (ListView) view.findViewById(R.id.listview);
		listView.setEmptyView(view.findViewById(R.id.tv_empty));
		mAdapter = new CardAdapter(getActivity(), mData, getType());
		listView.setAdapter(mAdapter);
		return view;
	}

	public void updateData(List<CardAdapter.CardInfo> data) {
		// Cleared and refilled in place because CardAdapter keeps this very list. Before the view
		// is built, mAdapter is null, and the rows appear when onCreateView creates the adapter.
		mData.clear();
		mData.addAll(data);
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}
}
