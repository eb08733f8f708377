/*
 * Binds Message objects to rows of listview_message, filling in title, message text and date, and
 * reuses a recycled row when the list supplies one.
 */
package cn.valvoria.niceteeth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.model.thanos.Message;

import java.util.List;

/**
 * 消息列表: 标题、内容、日期. 使用调用者的列表, 刷新后调用notifyDataSetChanged
 */
public class MessageAdapter extends BaseAdapter {
	private Context mContext;
	private List<Message> mData;

	public MessageAdapter(Context context, List<Message> data) {
		mContext = context;
		// Only the reference is stored, so the list must be changed in place; handing the caller a
		// new list has no effect here.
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
		// The position doubles as the id, so ids are not stable when the list contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_message, parent, false);
		}
		Message msg = mData.get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(msg.title);
		((TextView) convertView.findViewById(R.id.tv_content)).setText(msg.message);
		((TextView) convertView.findViewById(R.id.tv_date)).setText(msg.date);
		return convertView;
	}
}
