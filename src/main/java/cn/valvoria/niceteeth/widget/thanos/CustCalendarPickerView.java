/*
 * Subclass of the times-square CalendarPickerView that only supplies the XML constructor and adds
 * no behavior.
 */
package cn.valvoria.niceteeth.widget.thanos;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.timessquare.CalendarPickerView;

/**
 * 预约时间选择日历
 */
public class CustCalendarPickerView extends CalendarPickerView {

    public CustCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
