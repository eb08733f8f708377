/*
 * Shows a list of People in a ListView whose per-row button either edits or deletes, depending on
 * an adapter-wide mode. In edit mode a click opens MyPeopleEditActivity with the person as an
 * extra and request code 0, so the hosting Activity receives the result. In delete mode the click
 * hands the person's id to the callback registered with setOnDel, and nothing happens if none is
 * set.
 */
package cn.valvoria.niceteeth.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.MyPeopleEditActivity;
import cn.valvoria.niceteeth.common.MyCallBackWithParam;
import cn.valvoria.niceteeth.model.thanos.People;

import java.util.ArrayList;
import java.util.List;

public class PeopleAdapter extends BaseAdapter {
    private List<People> mData = new ArrayList<People>();
    /**
     * Typed as an Activity rather than a plain Context because the edit click needs
     * startActivityForResult.
     */
    private Activity mContext;
    private boolean mIsDelMode = false;
    private MyCallBackWithParam mOnDelCall;

    public PeopleAdapter(Activity context, List<People> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Only stores the flag. Visible rows keep their old button label until redrawn, while their
     * click handlers already follow the new mode because they read the flag at click time.
     */
    public void setDelMode(boolean flag) {
        mIsDelMode = flag;
    }

    public void setOnDel(MyCallBackWithParam callback) {
        mOnDelCall = callback;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, and getItem returns null, so callers identify people
        // through the list they passed in.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_people, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final People myinfo = mData.get(position);
        holder.name.setText("病人：" + myinfo.name);
        holder.phone.setText(myinfo.phone);
        // The label is chosen now, but the click branch reads mIsDelMode again when tapped, so
        // label and action can briefly disagree after a mode change.
        holder.edit.setText(mIsDelMode ? "删除" : "编辑");
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsDelMode) {
                    if (mOnDelCall != null) {
                        mOnDelCall.onCall(myinfo.id);
                    }
                } else {
                    Intent intent = new Intent(mContext, MyPeopleEditActivity.class);
                    // IS_ADD is set to false and the People object goes under DATA. putExtra with
                    // an object requires it to be Serializable or Parcelable, so People must stay
                    // one of those.
                    intent.putExtra("IS_ADD", false);
                    intent.putExtra("DATA", myinfo);
                    mContext.startActivityForResult(intent, 0);

                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.edit)
        TextView edit;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
