/*
 * Shows the result of a submitted appointment order, built from a CreateOrderResp passed in the
 * intent under EXTRA_INTENT_ORDERRESULT. onCreate binds the views, initData loads the response
 * into mResp, and initView wires the title bar before buildView copies doctor, hospital address,
 * diagnosis type, customer, time, remark and the price rows into the layout. Both the title-bar
 * back button and the hardware back key open MainActivity instead of just closing this screen. The
 * remaining handlers open the seckill screen, the card screen, or a hospital map built from mResp.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.communication.model.CreateOrderResp;
import cn.valvoria.niceteeth.model.thanos.Hospital;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

public class OrderSubmitResultActivity extends MyActivity {

    private static final int REQUEST_CODE_AGREEMENT = 0;


    /*标题部分*/
    @Bind(R.id.widget_titlebar)
    CustomTitleBar mTitleBar;

    @Bind(R.id.tv_doctor_name)
    TextView tvDName;
    @Bind(R.id.tv_hosp_addr)
    TextView tvHospAddr;
    @Bind(R.id.tv_dia_type)
    TextView tvDiaType;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_cust_name)
    TextView tvCustName;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_result_cost)
    TextView tvCost;
    @Bind(R.id.tv_result_discount)
    TextView tvDiscount;
    @Bind(R.id.tv_result_amount)
    TextView tvAmount;
    @Bind(R.id.rl_result_cost)
    RelativeLayout rlCost;
    @Bind(R.id.rl_result_discount)
    RelativeLayout rlDiscount;
    @Bind(R.id.rl_result_amount)
    RelativeLayout rlAmount;

    @Bind(R.id.btn_go_seckill)
    Button mBtnGoSeckill;


    @Bind(R.id.rl_result_original)
    RelativeLayout rloriginal;
    @Bind(R.id.tv_result_original)
    TextView tvOriginal;

    /**
     * Set once in initData. buildView dereferences it and its nested objects without checks, so a
     * missing extra throws inside onCreate's try block.
     */
    private CreateOrderResp mResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions from inflation, binding or filling the views are only printed, so the screen
        // can stay partly filled instead of crashing.
        try {
            setContentView(R.layout.act_order_submit_result);
            ButterKnife.bind(this);
            // initData must run before initView, because buildView reads mResp.
            initData();
            initView();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void initData() {
        mResp = (CreateOrderResp) getIntent().getSerializableExtra("EXTRA_INTENT_ORDERRESULT");

    }


    private void initView() {
        mTitleBar.setOnActionTextClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mTitleBar.setBackBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               goMainPage();
            }
        });

        buildView();
    }

    private void goMainPage(){
        Intent intent = new Intent(OrderSubmitResultActivity.this, MainActivity.class);
        // With CLEAR_TOP, if a MainActivity already exists in the task it is brought forward and
        // the activities above it, this one included, are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void buildView() {
        tvDName.setText(mResp.getDoctor().getName());
        tvHospAddr.setText(mResp.getHospital().getAddrDetail());
        tvDiaType.setText(mResp.getDiagnoseType().getName());
        tvCustName.setText(mResp.getCustomer().getName());
        tvOrderTime.setText(mResp.getApptime());
        tvRemark.setText(mResp.getRemark());
        // Each price row is hidden only when its value is exactly zero. The texts below are still
        // set for hidden rows.
        if (mResp.getPrimeCosts() == 0) {
            rlCost.setVisibility(View.GONE);
        } else {
            rlCost.setVisibility(View.VISIBLE);
        }
        if (mResp.getDiscount() == 0) {
            rlDiscount.setVisibility(View.GONE);
        } else {
            rlDiscount.setVisibility(View.VISIBLE);
        }
        if (mResp.getAmount() == 0) {
            rlAmount.setVisibility(View.GONE);
        } else {
            rlAmount.setVisibility(View.VISIBLE);
        }
        if (mResp.getForecastCosts() == 0) {
            rloriginal.setVisibility(View.GONE);
        } else {
            rloriginal.setVisibility(View.VISIBLE);
        }

        //划掉线
        tvCost.setText(String.format(getString(R.string.str_result_costs), mResp.getPrimeCosts()));
        // Renders the prime-cost text with a line drawn through it.
        tvCost.getPaint().setFlags(tvCost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // The discount is multiplied by ten before formatting, so a value of 0.8 would reach the
        // format as 8.
        tvDiscount.setText(String.format(getString(R.string.str_result_discount), mResp.getDiscount() * 10));
        tvAmount.setText(String.format(getString(R.string.str_result_amount), mResp.getAmount()));
        // The forecast cost reuses the cost format string but, unlike tvCost, is not struck
        // through.
        tvOriginal.setText(String.format(getString(R.string.str_result_costs), mResp.getForecastCosts()));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is intercepted and consumed. Auto-repeat events fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goMainPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.btn_go_seckill)
    void gosecKill(){
        startActivity(new Intent(OrderSubmitResultActivity.this,SecKillActivity.class));
        // finish removes this screen, so going back from the seckill screen does not return here.
        finish();
    }


    /*前往我的卡券*/
    @OnClick(R.id.btn_my_coupon)
    void goMycoupon(){
        startActivity(new Intent(OrderSubmitResultActivity.this, MyCardActivity.class));
    }

    @OnClick(R.id.tv_hosp_addr)
    void goToMap(){
        try {
            if(mResp != null){
                Hospital hos = mResp.getHospital();
                // A hospital without a map location throws here; the catch prints the error and no
                // map opens.
                HospitalMapActivity.startThisActivity(mContext,hos.getName(),hos.getAddrDetail(),hos.getMapLocation().getLat(),hos.getMapLocation().getLng());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
