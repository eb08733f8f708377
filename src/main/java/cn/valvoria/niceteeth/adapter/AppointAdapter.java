/*
 * Lists appointments as rows, each showing doctor, patient, hospital, type and date along with
 * action buttons. getView reuses the ViewHolder stored in a recycled row's tag or inflates and
 * binds a new one, then fills text from the AppointInfo at that position and rewires four button
 * listeners. mAppointType picks the button set: 0 shows only the card button, and any other value
 * shows review, record and grade. Review builds an OrderInfoParam from the item's entry for
 * OrderTimeSelectActivity, while record and grade pass the whole AppointInfo to their screens.
 */
package cn.valvoria.niceteeth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.GradeActivity;
import cn.valvoria.niceteeth.activity.HealRecordActivity;
import cn.valvoria.niceteeth.activity.MyCardActivity;
import cn.valvoria.niceteeth.activity.OrderTimeSelectActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.AppointResp;
import cn.valvoria.niceteeth.model.thanos.DiagnoseType;
import cn.valvoria.niceteeth.model.thanos.Doctor;
import cn.valvoria.niceteeth.model.thanos.Hospital;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppointAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * The constructor replaces this with the caller's list, which the adapter uses directly;
	 * getCount reads its size on every call.
	 */
	private List<AppointInfo> mData = new ArrayList<AppointInfo>();
    /**
     * 0 means appointments not yet attended; any other value is treated as attended.
     */
    private int mAppointType = 0;
	
	public AppointAdapter(Context context, List<AppointInfo> data, int type){
		mContext = context;
		mData = data;
        mAppointType = type;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// The row id is the position itself.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder as its tag, set when that row was first
		// inflated below.
		if (convertView != null) {
			holder = (ViewHolder)convertView.getTag();
		} else {
			// attachToRoot is false because the list adds the row itself; parent only supplies
			// layout params.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_appoint, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
        // Final so the click listeners below capture the item at this position.
        final AppointInfo myinfo = mData.get(position);

		holder.doctor.setText("医生:"+myinfo.doctor);
		holder.patient.setText(myinfo.patient);
		holder.hospital.setText("就诊医院: "+myinfo.hospital);
		holder.type.setText("就诊类型: "+myinfo.type);
		holder.date.setText("就诊时间: "+myinfo.date);

        // Listeners are set on every call and replace those from the row's previous position, so a
        // recycled row acts on the current item.
        holder.review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (mContext, OrderTimeSelectActivity.class);
                OrderInfoParam param = new OrderInfoParam();
                param.setType ("复诊");
                param.setCuId(MyApplication.mCustomerId);

                DiagnoseType type = new DiagnoseType ();
                // Only ids, names and the hospital address are copied into fresh model objects;
                // entry and its diagnose type, doctor and hospital must all be non-null, or this
                // click throws.
                type.setId(myinfo.entry.getDiagnoseType().getId());
                type.setName(myinfo.entry.getDiagnoseType().getName());
                param.setDiagType(type);

                Doctor doctor = new Doctor ();
                doctor.setName(myinfo.entry.getDoctor().getName());
                doctor.setId(myinfo.entry.getDoctor().getId());
                Hospital hospital = new Hospital ();
                hospital.setName(myinfo.entry.getHospital().getName());
                hospital.setId(myinfo.entry.getHospital().getId());
                hospital.setAddrDetail(myinfo.entry.getHospital().getAddrDetail());
                doctor.setHospital(hospital);
                param.setDoctor(doctor);

                // The doctor id travels twice, as its own extra and inside the param's doctor.
                intent.putExtra("EXTRA_INTENT_DOCTORID", myinfo.entry.getDoctor().getId());
                intent.putExtra("EXTRA_INTENT_ORDERPARAM", param);
                mContext.startActivity(intent);
            }
        });
        holder.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"点击了诊疗记录",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent (mContext, HealRecordActivity.class);
                // AppointInfo implements Serializable, which is what lets the whole item be put as
                // an extra here.
                intent.putExtra("DATA", myinfo);
                mContext.startActivity(intent);
            }
        });
        holder.grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"点击了评价",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, GradeActivity.class);
                intent.putExtra("DATA", myinfo);
                mContext.startActivity(intent);
            }
        });
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MyCardActivity.class));
            }
        });

        // Visibility is set in both branches on every call so a recycled row never keeps the other
        // type's buttons; INVISIBLE keeps the space of review and record, while GONE removes it.
        if (mAppointType == 0 ) {       //未就诊的预约
            holder.review.setVisibility(View.INVISIBLE);
            holder.record.setVisibility(View.INVISIBLE);
            holder.grade.setVisibility(View.GONE);
            holder.card.setVisibility(View.VISIBLE);

        } else {                        //已经就诊
            holder.review.setVisibility(View.VISIBLE);
            holder.record.setVisibility(View.VISIBLE);
            holder.grade.setVisibility(View.VISIBLE);
            holder.card.setVisibility(View.GONE);
        }
		
		return convertView;
	}

    /**
     * Holds one row's views so they are looked up once per inflated row rather than on every
     * getView.
     */
    static class ViewHolder {
        @Bind(R.id.pic) ImageView pic;
        @Bind(R.id.doctor) TextView doctor ;
        @Bind(R.id.patient) TextView patient ;
        @Bind(R.id.hospital) TextView hospital ;
        @Bind(R.id.type) TextView type ;
        @Bind(R.id.date) TextView date ;
        @Bind(R.id.review) Button review ;
        @Bind(R.id.record) Button record ;
        @Bind(R.id.grade) Button grade ;
        @Bind(R.id.card) Button card ;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

	/**
	 * Row data for one appointment; entry and id are set apart from the constructors, and entry is
	 * what the review button reads.
	 */
	public static class AppointInfo implements Serializable {
		public String pic ;
		public String doctor ;
		public String patient ;
		public String hospital ;
		public String type ;
		public String date ;
		public String description ;
        public AppointResp.ItemsEntity entry ;
        public int id ;

		public AppointInfo(String pic, String doctor, String patient, String hospital, String type,
				String date) {
			
			this.pic = pic ;
			this.doctor = doctor ;
			this.patient= patient ;
			this.hospital = hospital ;
			this.type = type ;
			this.date = date ;
		}
		/**
		 * The no-arg form leaves every field null or zero for callers to fill.
		 */
		public AppointInfo(){};
	}
	
}
