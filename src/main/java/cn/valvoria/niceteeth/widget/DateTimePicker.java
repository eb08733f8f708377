/*
 * Dialog that holds a DatePicker and a TimePicker inside a ViewSwitcher. The constructor reads
 * five fields from a copy of the given Calendar, inflates the layout and wires the listeners.
 * Every picker change updates the matching int fields and rebuilds the title. OK builds a Calendar
 * from those fields with seconds set to 0, passes it to the listener and closes the dialog. Cancel
 * only closes it. The two switch buttons move between pages and disable the button for the page
 * that is showing.
 */
package cn.valvoria.niceteeth.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.ViewSwitcher;

import cn.valvoria.niceteeth.R;

import java.util.Calendar;

public class DateTimePicker extends Dialog {

	/**
	 * The prefix is joined into the format string itself, so a '%' in it is read as a format
	 * specifier.
	 */
	String mPreString = "";
	
	public interface OnDateTimePicker{
		public void onDone(Calendar date);
	}
	
	OnDateTimePicker mOnDateTimePicker = null;
	
	ViewSwitcher mSwitcher;
	DatePicker mDatePicker;
	TimePicker mTimePicker;
	Button ShowDatePicker;
	Button ShowTimePicker;
	Button mBtOk;
	Button mBtCancel;

	
	DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
		
		@Override
		public void onDateChanged(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			// monthOfYear is zero-based, like Calendar.MONTH, and is stored unchanged.
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			
			updateTitle();
		}
	};
	
	TimePicker.OnTimeChangedListener mOnTimeChangedListener = new TimePicker.OnTimeChangedListener() {
		
		@Override
		public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
			mHour = hourOfDay;
			mMin = minute;
			
			updateTitle();
		}
	};
	
	View.OnClickListener mOnCanclePressed = new View.OnClickListener() {	
		@Override
		public void onClick(View v) {
			cancel();
		}
	};
	
	View.OnClickListener mOnOkPressed = new View.OnClickListener() {	
		@Override
		public void onClick(View v) {
			Calendar calendar = Calendar.getInstance();
			// getInstance starts from the current time and default zone. set replaces year through
			// second, but the millisecond field keeps the current time's value.
			calendar.set(mYear, mMonth, mDay, mHour, mMin, 0);
			if (mOnDateTimePicker != null ) {
				mOnDateTimePicker.onDone(calendar);
			}
			// The dialog is closed only after the callback has run, so the callback runs while the
			// dialog is still showing.
			cancel();
		}
	};
	
	View.OnClickListener mOnShowDatePickerPressed = new View.OnClickListener() {	
		@Override
		public void onClick(View v) {
			// showPrevious relies on the date picker being the switcher's first child.
			mSwitcher.showPrevious();
			ShowDatePicker.setEnabled(false);
			ShowTimePicker.setEnabled(true);
		}
	};

	View.OnClickListener mOnShowTimePickerPressed = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			mSwitcher.showNext();
			ShowDatePicker.setEnabled(true);
			ShowTimePicker.setEnabled(false);
		}
	};

	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMin;
	
	public DateTimePicker(Context context, Calendar initCal){
		super(context);
		// 控件
		Calendar calendar = (Calendar) initCal.clone();
		// The fields are read from a clone, so the caller's Calendar is not touched.
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH);
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		mHour = calendar.get(Calendar.HOUR_OF_DAY);
		mMin = calendar.get(Calendar.MINUTE);
		setContentView(R.layout.datetimepicker);
		mSwitcher = (ViewSwitcher) findViewById(R.id.DateTimePickerVS);
		mDatePicker = (DatePicker) findViewById(R.id.DatePicker);
		mTimePicker = (TimePicker) findViewById(R.id.TimePicker);
		ShowDatePicker = (Button) findViewById(R.id.SwitchToDate);
		ShowTimePicker = (Button) findViewById(R.id.SwitchToTime);
		mBtOk = (Button) findViewById(R.id.SetDateTime);
		mBtCancel = (Button) findViewById(R.id.CancelDialog);

		// 控件参数和监听器
		mDatePicker.init(mYear, mMonth, mDay, mOnDateChangedListener);
		// Hour and minute are set before the listener is attached, so these first values do not go
		// through onTimeChanged.
		mTimePicker.setCurrentHour(mHour);
		mTimePicker.setCurrentMinute(mMin);
		mTimePicker.setOnTimeChangedListener(mOnTimeChangedListener);
		mTimePicker.setIs24HourView(true);
		
		ShowDatePicker.setOnClickListener(mOnShowDatePickerPressed);
		ShowTimePicker.setOnClickListener(mOnShowTimePickerPressed);
		mBtOk.setOnClickListener(mOnOkPressed);
		mBtCancel.setOnClickListener(mOnCanclePressed);
		
		// The first title is built from the initial fields, with an empty prefix.
		updateTitle(); 
	}
	
	public void setPreString(String msg){
		mPreString = msg;
		// The title is rebuilt at once, so the new prefix shows without waiting for a picker
		// change.
		updateTitle();
	}
	
	public void setOnDateTimePicker(OnDateTimePicker onListener){
		mOnDateTimePicker = onListener;
	}
	
	private void updateTitle(){
		// The month is shifted by one for display: mMonth 0 shows "01月". Year 987 is padded to
		// "0987".
		setTitle(  
				String.format(mPreString + "%04d年%02d月%02d日 %02d时%02d分", 
				mYear, mMonth + 1, mDay, 
				mHour,mMin));
	}
	
	public String getYearMonthDay(){
		// There is no zero padding here, unlike the title: mMonth 2 and mDay 5 give "<year>-3-5".
		return String.valueOf(mYear)+"-"+String.valueOf(mMonth+1)+"-"+String.valueOf(mDay);
	}
}
