/*
 * Feeds a ListView of doctors from a caller-supplied List<Doctor>, reusing row views through a
 * holder kept in each row's tag. Each row shows the doctor's name, hospital address, specialties,
 * education, and praise and appointment counts. The edit view appears only in delete mode.
 * setDelMode and setOnDel change adapter-wide state that getView and the click handler read later,
 * so each row reflects that state only when it is next rendered or clicked.
 */
package cn.valvoria.niceteeth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyCallBackWithParam;
import cn.valvoria.niceteeth.model.thanos.Doctor;

import java.util.List;

public class FocusDoctorAdapter  extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * refresh; getCount and getView index straight into it.
     */
    private List<Doctor> list;
    private Context ctx;
    private boolean mIsDelMode = false;
    private MyCallBackWithParam mOnDelCall;

    static class ViewHolder {
        @Bind(R.id.iv_doctor_icon)
        ImageView mLogoIv;
        @Bind(R.id.tv_hos_title)
        TextView tvHosTitle;
        @Bind(R.id.tv_hos_des)
        TextView tvHosDes;
        @Bind(R.id.tv_doctor_sc)
        TextView tvDoctorSc;
        @Bind(R.id.tv_doctor_xl)
        TextView tvHosXl;
        @Bind(R.id.tv_consult_call)
        TextView tvPraiseNum;
        @Bind(R.id.tv_hos_order_num)
        TextView tvHosOrderNum;
        @Bind(R.id.edit)
        TextView edit;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public FocusDoctorAdapter(Context ctx, List<Doctor> l) {
        this.ctx = ctx;
        this.list = l;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart. The doctor's id reaches callers
        // through the delete callback instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, and only a fresh inflate creates
        // and attaches one. That is why every field below is rewritten on each call.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.focus_doctor_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final Doctor doctor = list.get(position);
        holder.mLogoIv.setTag(doctor.getId());

        holder.tvHosTitle.setText(doctor.getName());
        holder.tvHosDes.setText("就职医院："+doctor.getHospital().getAddrDetail());
        holder.tvDoctorSc.setText("擅长领域："+doctor.getDiagnoseTypeNames());
        holder.tvHosXl.setText("最高学历："+doctor.getEducationLable());
        holder.tvPraiseNum.setText(String.format(ctx.getString(R.string.str_praise_num), doctor.getPraise()));
        holder.tvHosOrderNum.setText(String.format(ctx.getString(R.string.str_order_num), doctor.getAppointmentNum()));
        // Visibility is set in both branches because a recycled row may still show the edit view
        // from an earlier mode.
        if(mIsDelMode){
            holder.edit.setVisibility(View.VISIBLE);
        }else{
            holder.edit.setVisibility(View.GONE);
        }
        // A new listener replaces the recycled row's old one on each bind, so a click always
        // reports the doctor now shown. mOnDelCall is read at click time, so a callback set after
        // rendering still applies.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDelCall != null) {
                    mOnDelCall.onCall(doctor.getId());
                }
            }
        });

        return convertView;
    }


    /**
     * Only stores the flag. Rows already on screen keep their old edit visibility until getView
     * runs for them again.
     */
    public void setDelMode(boolean flag) {
        mIsDelMode = flag;
    }

    public void setOnDel(MyCallBackWithParam callback) {
        mOnDelCall = callback;
    }
}
