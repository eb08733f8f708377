/*
 * Shows a read-only record of one past appointment. The record is passed in the launching intent
 * under "DATA". The same labelled header lines as on the rating screen are followed by the
 * treatment description, or by a placeholder when there is none.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.adapter.AppointAdapter;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.widget.TitleBar;

/**
 * 预约历史的详细页面
 */
public class HealRecordActivity extends MyActivity {
    @Bind(R.id.titlebar)
    TitleBar titlebar;
    @Bind(R.id.pic)
    ImageView pic;
    @Bind(R.id.doctor)
    TextView doctor;
    @Bind(R.id.patient)
    TextView patient;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.hospital)
    TextView hospital;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.doctor_degree)
    TextView doctorDegree;
    @Bind(R.id.recorddetail)
    TextView recorddetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_healrecord);
        ButterKnife.bind(this);
        // The record is used only inside onCreate, so it is not kept in a field.
        AppointAdapter.AppointInfo data = (AppointAdapter.AppointInfo)getIntent().getSerializableExtra("DATA");
         doctor.setText("医生:"+data.doctor);
         patient.setText(data.patient);
         hospital.setText("就诊医院: "+data.hospital);
         type.setText("就诊类型: "+data.type);
         date.setText("就诊时间: "+data.date);
        // TextUtils.isEmpty treats both null and "" as empty. Either one shows the placeholder
        // instead of a blank view.
        if(TextUtils.isEmpty(data.description)){
            recorddetail.setText("暂无诊疗信息");
        }else{
            recorddetail.setText(data.description);
        }
    }
}
