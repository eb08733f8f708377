/*
 * Lists visit records (GradeInfo) in a ListView, inflating listview_grade rows and caching their
 * views in a holder stored in each row's tag. getView formats a doctor-to-patient line and the
 * hospital, type and date lines from the record at that position. The list passed to the
 * constructor replaces the default empty one and is read by reference, not copied.
 */
package cn.valvoria.niceteeth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

import java.util.ArrayList;
import java.util.List;

public class GradeAdapter extends BaseAdapter {
    private List<GradeInfo> mData = new ArrayList<GradeInfo>();

    /**
     * Plain record with public fields, and the constructor stores all six values as given. Any
     * null value is concatenated by getView as the text "null".
     */
    public static class GradeInfo {
        public GradeInfo(String pic, String doctor, String patient,
                         String hospital, String type, String date) {
            this.pic = pic;
            this.doctor = doctor;
            this.patient = patient;
            this.hospital = hospital;
            this.type = type;
            this.date = date;
        }

        public String pic;
        public String doctor;
        public String patient;
        public String hospital;
        public String type;
        public String date;
    }

    private Context mContext;

    public GradeAdapter(Context context, List<GradeInfo> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so code that needs a record must read it from the list
        // it passed in rather than through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id shifts when records are inserted or
        // removed ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse their tagged holder, so every displayed field must be set below on
        // each call or it would show the previous record's text.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_grade, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        GradeInfo myinfo = mData.get(position);
        // Joins the two names with an arrow; for example, doctor "A" and patient "B" give "A->B".
        holder.doctor.setText(myinfo.doctor + "->" + myinfo.patient);
        holder.hospital.setText("就诊医院: " + myinfo.hospital);
        holder.type.setText("就诊类型: " + myinfo.type);
        holder.date.setText("就诊时间: " + myinfo.date);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.pic)
        ImageView pic;
        @Bind(R.id.doctor)
        TextView doctor;
        @Bind(R.id.hospital)
        TextView hospital;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.record)
        Button record;
        @Bind(R.id.grade)
        Button grade;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
