/*
 * Shows a summary of the appointment chosen on earlier screens and submits it to the server as a
 * create-order request. initData takes the OrderInfoParam from the launching intent and stamps the
 * current customer id into it, and initView then fills the doctor, address, service type and time
 * labels from it. Two view tags hold shared state: the parking button's tag is a Boolean toggled
 * by doNeedPark, and the remark view's tag is extra text that updateCutInfo fills after a person
 * is picked in MyPeopleActivity. submit reads both tags, adds the location when one is known, and
 * on success opens OrderSubmitResultActivity with the response.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.CreateOrderReq;
import cn.valvoria.niceteeth.communication.model.CreateOrderResp;
import cn.valvoria.niceteeth.communication.task.CreateOrderTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;
import cn.valvoria.niceteeth.model.thanos.People;
import cn.valvoria.niceteeth.utils.DateTimeUtils;
import cn.valvoria.niceteeth.utils.SettingUtil;
import cn.valvoria.niceteeth.utils.ToastUtil;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

import java.io.Serializable;

/**
 * Function: 预约信息描述页
 */
public class OrderInfoEditActivity extends MyActivity {

    /**
     * 请求码
     */
    private static final int REQUEST_CODE_SELECT_OTHERS = 99;
    /**
     * 自定义标题栏
     */
    @Bind(R.id.widget_titlebar)
    CustomTitleBar mTitleBar;
    /**
     * 医生姓名
     */
    @Bind(R.id.tv_doctor_name)
    TextView mDname;
    /**
     * 医院地址
     */
    @Bind(R.id.tv_hosp_addr)
    TextView mHaddr;
    /**
     * 服务类型
     */
    @Bind(R.id.tv_server_type)
    TextView mServerType;
    /**
     * 预约时间段
     */
    @Bind(R.id.tv_order_time)
    TextView morderTime;
    /**
     * 患者说明
     */
    @Bind(R.id.et_remark)
    TextView etRemark;

    /**
     * 停车位标签
     */
    @Bind(R.id.bnt_tag_need_park)
    Button btnNeedPark;

    /**
     * 提示信息
     */
    @Bind(R.id.tv_order_customer_tips)
    TextView tvCustomerTips;

    /**
     * 当前预约信息
     */
    private OrderInfoParam mCurOrder;

    /**
     * Copy of the customer id taken in initData; submit sends this value as the request's
     * customerId.
     */
    private int realCustId;

    /**
     * 替谁预约
     */
    private People mPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_into_edit);
        // Binding must follow setContentView so the views exist, and initData must run before
        // initView because initView reads mCurOrder.
        ButterKnife.bind(this);
        initData();
        initView();
    }


    private void initData() {
        // The key matches the one OrderSelectActivity uses when it starts the booking flow.
        Serializable obj = getIntent().getSerializableExtra("EXTRA_INTENT_ORDERPARAM");
        // Anything other than an OrderInfoParam leaves mCurOrder null; the activity only shows a
        // toast and stays open with its labels unfilled.
        if (obj != null && obj instanceof OrderInfoParam) {
            mCurOrder = (OrderInfoParam) obj;
            // Overwrites any customer id carried in the intent with MyApplication.mCustomerId.
            mCurOrder.setCuId(MyApplication.mCustomerId);
            realCustId = mCurOrder.getCuId();
        } else {
            ToastUtil.toast("预约参数为空");
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the order under the same key the intent uses.
        outState.putSerializable("EXTRA_INTENT_ORDERPARAM", mCurOrder);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCurOrder = (OrderInfoParam) savedInstanceState.getSerializable("EXTRA_INTENT_ORDERPARAM");
    }

    private void initView() {
        // The tag starts as Boolean false; doNeedPark and submit both cast it to boolean, so it
        // must be set before either runs.
        btnNeedPark.setTag(false);
        mTitleBar.setOnActionTextClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title action only shows a toast; submitting goes through the submit button.
                Toast.makeText(mContext, "go预约", Toast.LENGTH_SHORT).show();
            }
        });

        if (mCurOrder != null) {
            mDname.setText(mCurOrder.getDoctor().getName());
            mHaddr.setText(mCurOrder.getDoctor().getHospital().getAddrDetail());
            mServerType.setText(mCurOrder.getDiagType().getName());
            // The day string is parsed as yyyyMMdd and printed again as yyyy-MM-dd, and a tab and
            // the time description follow it.
            morderTime.setText(DateTimeUtils.getDateStrWithFormat(DateTimeUtils.getDateWithFormat(mCurOrder.getTime().getDay(),"yyyyMMdd"),"yyyy-MM-dd") + "\t" + mCurOrder.getTime().getTimeDes());
        }

        // An empty tag means submit appends nothing to the remark until a person is chosen.
        etRemark.setTag("");
    }


    @OnClick(R.id.bnt_tag_need_park)
    void doNeedPark() {
        boolean needTag = (boolean) btnNeedPark.getTag();
        // A selected button switches back to the blue-border style with blue text; an unselected
        // one gets a filled blue background with white text. The tag flips each time.
        if (needTag) {//选中--->未选中
            btnNeedPark.setBackgroundResource(R.drawable.tv_common_border_blue);
            btnNeedPark.setTextColor(getResources().getColor(R.color.cor_common_text_blue));
            btnNeedPark.setTag(false);
        } else {
            btnNeedPark.setBackgroundResource(R.color.cor_common_text_blue);
            btnNeedPark.setTextColor(getResources().getColor(R.color.white));
            btnNeedPark.setTag(true);
        }
    }

    @OnClick(R.id.btn_order_submit)
    void submit() {
        CreateOrderTask task = new CreateOrderTask(this);
        CreateOrderReq request = new CreateOrderReq();
        request.customerId = realCustId;
        request.diagnoseTypeId = mCurOrder.getDiagType().getId();
        request.doctorId = mCurOrder.getDoctor().getId();
        request.hospitalId = mCurOrder.getDoctor().getHospital().getId();
        request.date = mCurOrder.getTime().getDay();
        request.time = mCurOrder.getTime().getTime();
        // The request remark is the typed text followed by the tag text, which is either empty or
        // the person block built in updateCutInfo.
        request.remark = etRemark.getText().toString() + etRemark.getTag().toString();
        // A parking tag of true is sent as 1, and false is sent as 0.
        request.parking = (boolean) btnNeedPark.getTag()?1:0;
        request.type = mCurOrder.getType();

        //判断是否获取到定位信息
        //lat&lng
        double lng = SettingUtil.getLocationLng(OrderInfoEditActivity.this);
        double lat = SettingUtil.getLocationLat(OrderInfoEditActivity.this);
        // Both coordinates must be strictly positive to be sent. If either one is zero or less,
        // both are sent as null.
        if((lng>0)&&(lat>0)){
            request.lng = String.valueOf(lng);
            request.lat = String.valueOf(lat);
        }else{
            request.lng = null;
            request.lat = null;
        }

        // commonUserId is set only after a person was picked; otherwise it keeps the request's
        // default.
        if (mPeople != null) {
            request.commonUserId = mPeople.id;
        }
        task.setParams(request);
        task.setProgressVisiable(true);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object obj) {
                CreateOrderResp resp = (CreateOrderResp) obj;
                // A null response opens no screen and shows no message.
                if (resp != null) {
                    Intent intent = new Intent(OrderInfoEditActivity.this, OrderSubmitResultActivity.class);
                    Bundle bu = new Bundle();
                    bu.putSerializable("EXTRA_INTENT_ORDERRESULT", resp);
                    intent.putExtras(bu);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
            }
        });
        task.execute();
    }


    /**组装所选预约人的信息，附加到备注中
     void:
     */
    private void updateCutInfo(People peo){
        if(peo!=null){
            // Builds a header line, then name, age, sex and phone each on its own line, then a
            // closing rule.
            StringBuffer bu = new StringBuffer("\n--------预约人信息--------");
            bu.append("\n").append("姓名:"+peo.name).append("\n")
                    .append("年龄:"+peo.age).append("\n")
                    .append("性别:"+peo.sex).append("\n")
                    .append("联系电话:"+peo.phone).append("\n")
                    .append("-------------------------")
            ;
            // The block goes into the tag, not the text, so the user does not see it in the remark
            // field, but submit appends it.
            etRemark.setTag(bu.toString());
            // The tips template is filled with the person's name and rendered as HTML.
            tvCustomerTips.setText(Html.fromHtml(String.format(getString(R.string.str_order_cust_tips), peo.name)));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_OTHERS:
                // resultCode is not checked. A null intent or a value that is not a People throws;
                // the exception is logged and mPeople keeps its earlier value.
                try {
                    mPeople = (People) data.getSerializableExtra("DATA");
                    updateCutInfo(mPeople);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 给TA人预约
     */
    @OnClick(R.id.btn_forothers)
    void orderForOthers() {
        // The SELECT_PEOPLE flag opens the people list in picking mode, and the chosen person
        // comes back under "DATA" in onActivityResult.
        Intent intent = new Intent(this,MyPeopleActivity.class);
        intent.putExtra("SELECT_PEOPLE",true);
        startActivityForResult(intent,REQUEST_CODE_SELECT_OTHERS);
    }//给TA预约
}
