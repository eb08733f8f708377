/*
 * List adapter that binds CardInfo entries to rows of listview_card and reuses a recycled row when
 * one is given. The type is fixed for the adapter's lifetime and sets the opacity of every row.
 */
package cn.valvoria.niceteeth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;

import java.util.List;

/**
 * 卡券列表; 类型0为可用, 其他为已用(显示为灰色)
 */
public class CardAdapter extends BaseAdapter {
	private Context mContext;
	private List<CardInfo> mData;
	private int mType;

	public static class CardInfo {
		public String name;
		public String number;
		public String date;
		/**
		 * Shown as a whole number after the currency sign, so 50 appears as ¥50.
		 */
		public int price;
	}

	public CardAdapter(Context context, List<CardInfo> data, int type) {
		mContext = context;
		// The caller's list is kept by reference, so changes made to it in place show after
		// notifyDataSetChanged.
		mData = data;
		mType = type;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_card, parent, false);
		}
		CardInfo info = mData.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(info.name);
		((TextView) convertView.findViewById(R.id.tv_number)).setText("卡号: " + info.number);
		((TextView) convertView.findViewById(R.id.tv_date)).setText("生效时间: " + info.date);
		((TextView) convertView.findViewById(R.id.tv_amount)).setText("¥" + info.price);
		// Type 0 gives full opacity; any other value, for example 1, gives alpha 0.5.
		convertView.setAlpha(mType == 0 ? 1f : 0.5f);
		return convertView;
	}
}
