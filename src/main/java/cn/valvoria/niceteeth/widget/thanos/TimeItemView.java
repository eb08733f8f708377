/*
 * Row for one bookable time slot. fill shows an OrderTime's description and discount and enables
 * the choose button only for valid slots. A click on that button writes the slot into the shared
 * order parameters and opens the order edit screen with them. setmOrder has to be called before
 * any click, since chooseOrderTime writes into that order.
 */
package cn.valvoria.niceteeth.widget.thanos;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.OrderInfoEditActivity;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;
import cn.valvoria.niceteeth.model.thanos.OrderTime;
import cn.valvoria.niceteeth.utils.ToastUtil;

/**
 * 时间选择局部视图
 */
public class TimeItemView extends LinearLayout implements IItemVIew<OrderTime>{

    @Bind(R.id.tv_time)
    TextView mTimetv;
    @Bind(R.id.btn_choose)
    Button mChooseBtn;
    @Bind(R.id.tv_doctor_time_discount)
    TextView mTimeDiscountTv;

    private Context mCtx
            ;
    private OrderInfoParam mOrder;

    public TimeItemView(Context context)
    {
        super(context);
        this.mCtx=context;
        initView();
    }
    @Override
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        inflater.inflate(R.layout.item_order_time, this);// 将layout的布局映射到这个视图中
        ButterKnife.bind(this);
    }

    @Override
    public void fill(OrderTime orderTime) {
        // The slot is stored as a tag on both the row and the button; chooseOrderTime reads it
        // back from the button.
        setTag(orderTime);
        mTimetv.setText(orderTime.getTimeDes());
        mChooseBtn.setTag(orderTime);
        if(orderTime.getValid()==OrderTime.VALID){
            mChooseBtn.setEnabled(true);
        }else{
            mChooseBtn.setEnabled(false);
        }
        // Only a discount below 1.0 gets text, scaled by ten, so 0.8 is shown as 8.0 in the
        // str_discount format. At 1.0 or above the text view keeps whatever it already shows.
        if(orderTime.getDiscount()<1.0f){
            mTimeDiscountTv.setText(String.format(mCtx.getString(R.string.str_discount), orderTime.getDiscount()*10));
        }
    }

    @OnClick(R.id.btn_choose)
    void chooseOrderTime(){
        Object tag=mChooseBtn.getTag();
        if(tag==null){
            // A null tag means fill was never called for this row.
            ToastUtil.toast("预约参数为空");
        }else{
            mOrder.setTime((OrderTime)tag);
            //跳转到预约编辑页
            Intent intent = new Intent(mCtx, OrderInfoEditActivity.class);
            intent.putExtra("EXTRA_INTENT_ORDERPARAM",mOrder);
            mCtx.startActivity(intent);
        }
    }

    public void setmOrder(OrderInfoParam mOrder) {
        this.mOrder = mOrder;
    }
}
