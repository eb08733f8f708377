/*
 * Shows one appointment and lets the customer rate and comment on it. onCreate reads the
 * appointment passed in the launching intent and fills the header texts. It keeps the appointment
 * in a field, because the commit handler needs its id later. On commit, the three ratings and the
 * comment text go into a request for an asynchronous task, which reports the outcome with a toast.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.adapter.AppointAdapter;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.GradeReq;
import cn.valvoria.niceteeth.communication.task.GradeTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.widget.TitleBar;

public class GradeActivity extends MyActivity {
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
    @Bind(R.id.custom_grade)
    RatingBar customGrade;
    @Bind(R.id.service_grade)
    RatingBar serviceGrade;
    @Bind(R.id.env_grade)
    RatingBar envGrade;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.commit)
    TextView commit;

    /**
     * This is set once in onCreate and read again in onCommitClick to supply the appointment id
     * for the request.
     */
    AppointAdapter.AppointInfo data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_grade);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        // The caller must put an AppointAdapter.AppointInfo under the key "DATA". The lines below
        // read its fields straight away, with no fallback.
        data = (AppointAdapter.AppointInfo) getIntent().getSerializableExtra("DATA");
        doctor.setText("医生:"+data.doctor);
        patient.setText(data.patient);
        hospital.setText("就诊医院: "+data.hospital);
        type.setText("就诊类型: "+data.type);
        date.setText("就诊时间: "+data.date);
    }

    @OnClick(R.id.commit)
    public void onCommitClick() {
        GradeTask task = new GradeTask(mContext);
        GradeReq req = new GradeReq();
        req.customerId = MyApplication.mCustomerId;
        req.appointmentId = data.id;
        // RatingBar.getRating returns a float. Each of the three bars fills one numbered dimension
        // of the request, in the order they appear in the layout.
        req.dimension1 = customGrade.getRating();
        req.dimension2 = serviceGrade.getRating();
        req.dimension3 = envGrade.getRating();
        // The comment is sent as typed. An empty box sends an empty string.
        req.comment = content.getText().toString();
        task.setParams(req);
        // Either callback shows a toast. Nothing else changes in the activity, so the user can
        // submit again after a failure.
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object resp) {
                showToast("评价提交成功");
            }

            @Override
            public void onFail(String errorMsg) {
                showToast("评价提交失败："+errorMsg);
            }
        });
        // The progress indicator is switched on before execute, so it can cover the whole request.
        task.setProgressVisiable(true);
        task.execute();
    }
}
