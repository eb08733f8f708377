/*
 * Lets the user pick an appointment day and time slot for one doctor. initData reads the doctor id
 * and an OrderInfoParam from the intent, initView hides the content and wires the calendar
 * listeners, and LoadData fetches the doctor's available times asynchronously. On success the
 * response is kept in mResult, and updateCalendarWidgetSingleMonth limits the calendar to one
 * month of the bookable range and selects its first day. Each selection calls buildDayTimeLayout,
 * which lists that day's valid slots as TimeItemView rows carrying mCurOrder. The left and right
 * buttons change monthIdx and redraw the month.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.communication.model.DoctorResTimesReq;
import cn.valvoria.niceteeth.communication.model.DoctorResTimesResp;
import cn.valvoria.niceteeth.communication.task.GetOrderTimesTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.model.thanos.OrderDay;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;
import cn.valvoria.niceteeth.model.thanos.OrderTime;
import cn.valvoria.niceteeth.utils.DateTimeUtils;
import cn.valvoria.niceteeth.utils.ToastUtil;
import cn.valvoria.niceteeth.widget.MakePhoneCallDialog;
import cn.valvoria.niceteeth.widget.thanos.CustCalendarPickerView;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;
import cn.valvoria.niceteeth.widget.thanos.TimeItemView;

import com.squareup.timessquare.CalendarPickerView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class OrderTimeSelectActivity extends MyActivity {

    private static final int REQUEST_CODE_AGREEMENT = 0;


    /*标题部分*/
    @Bind(R.id.widget_titlebar)
    CustomTitleBar mTitleBar;

    @Bind(R.id.widget_calendar_view)
    CustCalendarPickerView mCalendarView;
    @Bind(R.id.tv_choose_day)
    TextView mChooseDayTv;
    @Bind(R.id.ll_order_timelist)
    LinearLayout mTimeListLayout;
    @Bind(R.id.btn_provide_left)
    ImageButton mLeftBtn;
    @Bind(R.id.btn_next_right)
    ImageButton mRightBtn;
    @Bind(R.id.tv_no_order_time_tips)
    TextView mTvNoTimesTips;
    @Bind(R.id.rl_content)
    RelativeLayout mRlContent;

    /**
     * Null until the times request succeeds. The calendar gets a date range only after this is
     * set, so buildDayTimeLayout can read it whenever a date is selected.
     */
    private DoctorResTimesResp mResult;

    /**
     * Handed to every TimeItemView row. Stays null if the intent lacked a valid OrderInfoParam.
     */
    private OrderInfoParam mCurOrder;

    private int doctorId;

    /**
     * One LayoutParams instance shared by all slot rows: full width, with height wrapping each
     * row.
     */
    private ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Offset in months from the current month for the page on screen; 0 is the current month.
     */
    private int monthIdx = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.act_order_time_select);
            ButterKnife.bind(this);
            initData();
            initView();
            LoadData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys as the intent extras it was read from.
        outState.putSerializable("EXTRA_INTENT_ORDERPARAM", mCurOrder);
        outState.putInt("EXTRA_INTENT_DOCTORID", doctorId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        mCurOrder = (OrderInfoParam) savedInstanceState.getSerializable("EXTRA_INTENT_ORDERPARAM");
        doctorId = savedInstanceState.getInt("EXTRA_INTENT_DOCTORID");
    }

    private void initData() {
        // If the extra is missing, -1 is what goes into the times request as the doctor id.
        doctorId = getIntent().getIntExtra("EXTRA_INTENT_DOCTORID",-1);
        Serializable obj = getIntent().getSerializableExtra("EXTRA_INTENT_ORDERPARAM");
        // Any other type, or a missing extra, only shows a toast. The screen still loads with
        // mCurOrder null.
        if (obj != null && obj instanceof OrderInfoParam) {
            mCurOrder = (OrderInfoParam) obj;
        } else {
            ToastUtil.toast("预约参数为空");
        }
    }

    private void LoadData() {
        GetOrderTimesTask task = new GetOrderTimesTask(this);
        DoctorResTimesReq req = new DoctorResTimesReq();
        req.doctorId = doctorId;
        task.setParams(req);
        task.setProgressVisiable(true);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object result) {
                DoctorResTimesResp resp = (DoctorResTimesResp)result;
                // A null response leaves mRlContent hidden, so only the title bar shows.
                if(null != resp){
                    mResult = resp;
                    updateCalendarWidgetSingleMonth(0);
                }
            }

            @Override
            public void onFail(String msg) {
                // Concatenating an empty string turns a null message into the text "null" instead
                // of throwing.
                showToast(msg+"");
            }
        });
        task.execute();
    }


    private void initView() {
        mTitleBar.setOnActionTextClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakePhoneCallDialog dialog = new MakePhoneCallDialog(OrderTimeSelectActivity.this);
                dialog.show();
            }
        });

        // Kept hidden until a month has been rendered from the response.
        mRlContent.setVisibility(View.GONE);
        mCalendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                buildDayTimeLayout(date);
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });

        mCalendarView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {
                ToastUtil.toastLong("请选择有效日期进行预约");
            }
        });
    }


    private void buildDayTimeLayout(Date dateSel){
        // Rows from the previously selected day are cleared and the tip is reset before this day
        // is examined.
        mTimeListLayout.removeAllViews();
        mTvNoTimesTips.setVisibility(View.GONE);

        mChooseDayTv.setText(String.format(getString(R.string.str_order_choose_day),
                DateTimeUtils.getDateStrWithFormat(dateSel,"MM-dd")));

        // The response looks days up by this yyyyMMdd key. With no entry, the list stays empty and
        // the no-times tip stays hidden.
        String sDay = DateTimeUtils.getDateStrWithFormat(dateSel,"yyyyMMdd");

        OrderDay orderDay = mResult.getOrderDayByDayStr(sDay);

        if(null != orderDay){
            boolean hasTimeFlag = false;
            for(int i=0;i<orderDay.getTimeList().size();i++){
                OrderTime orderTime = orderDay.getTimeList().get(i);
                // Slots with valid equal to 0 are skipped. Each shown slot is stamped with its day
                // so the row carries the full date.
                if(orderTime.getValid() != 0){
                    orderTime.setDay(orderDay.getDay());
                    TimeItemView view = new TimeItemView(this);
                    view.setmOrder(mCurOrder);
                    view.fill(orderTime);
                    mTimeListLayout.addView(view,lp);
                    hasTimeFlag = true;
                }
            }

            if(!hasTimeFlag){
                mTvNoTimesTips.setVisibility(View.VISIBLE);
            }else{
                mTvNoTimesTips.setVisibility(View.GONE);
            }
        }
    }

    /*刷新单月视图*/
    private void updateCalendarWidgetSingleMonth(int monthIdx){
        Calendar minDate = Calendar.getInstance();
        // Both bounds start from today shifted by monthIdx months. For month 0 the first day is
        // the value getDayInMonth gives for the response's start day; later months start on day 1.
        minDate.add(Calendar.MONTH, monthIdx);
        int dayInMonth = DateTimeUtils.getDayInMonth(DateTimeUtils.getDateWithFormat(mResult.getStartDay(),"yyyyMMdd"));

        if(monthIdx > 0){
            dayInMonth = 1;
        }

        minDate.set(Calendar.DAY_OF_MONTH, dayInMonth);

        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.MONTH, monthIdx);

        // The +1 is needed because CalendarPickerView treats the max date as exclusive, so this
        // keeps the end day itself selectable.
        int dayInMonth2 = DateTimeUtils.getDayInMonth(DateTimeUtils.getDateWithFormat(mResult.getEndDay(),"yyyyMMdd"))+1;

        // One past the last day of the displayed month. On a lenient Calendar, setting day 31 in a
        // 30-day month rolls over to day 1 of the next month, which keeps the whole month
        // selectable under the exclusive max.
        int max = maxDate.getActualMaximum(Calendar.DAY_OF_MONTH)+1;

        //当前显示月早于结束日所在月
        Date lastMonthDate = DateTimeUtils.getDateWithFormat(mResult.getEndDay(), "yyyyMMdd");
        // When the end day lies in a later month, month 0 shows only the right button and runs to
        // month end, while later pages show only the left button.
        Calendar endMonth = Calendar.getInstance();
        endMonth.setTime(lastMonthDate);
        if(minDate.get(Calendar.YEAR) * 12 + DateTimeUtils.getMonth(minDate.getTime()) < endMonth.get(Calendar.YEAR) * 12 + DateTimeUtils.getMonth(lastMonthDate)){
            if(monthIdx > 0){
                mLeftBtn.setVisibility(View.VISIBLE);
                mRightBtn.setVisibility(View.GONE);
            }else{
                mLeftBtn.setVisibility(View.GONE);
                mRightBtn.setVisibility(View.VISIBLE);

                //还有下个月，本月显示到月末
                dayInMonth2 = max;
            }
        }else{
            // Otherwise the end day's month is on screen: the right button is hidden, and the left
            // one appears only past month 0.
            if(monthIdx > 0){
                mLeftBtn.setVisibility(View.VISIBLE);
            }else{
                mLeftBtn.setVisibility(View.GONE);
            }
            mRightBtn.setVisibility(View.GONE);
        }

        maxDate.set(Calendar.DAY_OF_MONTH, dayInMonth2);
        mRlContent.setVisibility(View.VISIBLE);
        CalendarPickerView.FluentInitializer cpvv = mCalendarView.init(minDate.getTime(), maxDate.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE);

        // The first selectable day is preselected and its slots are listed at once, so each page
        // opens with a day shown without a tap.
        cpvv.withSelectedDate(minDate.getTime());
        buildDayTimeLayout(minDate.getTime());
    }

    @OnClick(R.id.btn_next_right)
    void changeMonthright(){
        // The right button is visible only when monthIdx is 0, so this moves at most one page
        // forward from the first month.
        monthIdx++;
        updateCalendarWidgetSingleMonth(monthIdx);
    }

    @OnClick(R.id.btn_provide_left)
    void changeMonthleft(){
        // Keeps the view from going before the current month.
        if(monthIdx > 0){
            monthIdx--;
            updateCalendarWidgetSingleMonth(monthIdx);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
