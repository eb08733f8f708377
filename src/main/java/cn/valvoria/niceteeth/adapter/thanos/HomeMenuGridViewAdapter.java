/*
 * Turns a list of DiagnoseType into item_home_menu cells for a grid and reuses recycled cells.
 */
package cn.valvoria.niceteeth.adapter.thanos;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.fragment.HomeFragment;
import cn.valvoria.niceteeth.model.thanos.DiagnoseType;

import java.util.List;

/**
 * 首页的就诊类型宫格: 图标来自HomeFragment.TYPE_MAP, 背景按位置轮流取HomeFragment.DiaResIdArray;
 * 每格的tag是它的DiagnoseType(点击时HomeFragment读取)
 */
public class HomeMenuGridViewAdapter extends BaseAdapter {
	private Activity mContext;
	private List<DiagnoseType> mData;

	public HomeMenuGridViewAdapter(Activity context, List<DiagnoseType> data) {
		mContext = context;
		mData = data;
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
			convertView = mContext.getLayoutInflater().inflate(R.layout.item_home_menu, parent, false);
		}
		DiagnoseType type = mData.get(position);
		Integer icon = HomeFragment.TYPE_MAP.get(type.getId());
		ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
		if (icon != null) {
			iconView.setImageResource(icon);
		} else {
			// Recycled cells need this line: without it, a type with no mapped icon would keep the
			// icon of the type that last used the cell.
			iconView.setImageDrawable(null);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(type.getName());
		// The modulo wraps the position, so the backgrounds repeat; with four backgrounds,
		// positions 0 and 4 share the first.
		convertView.setBackgroundResource(HomeFragment.DiaResIdArray[position % HomeFragment.DiaResIdArray.length]);
		// Set on every bind so that a recycled cell always carries its current type.
		convertView.setTag(type);
		return convertView;
	}
}
