/*
 * Checks booking-screen rules against the server's data. The calendar test fetches doctor 3's
 * bookable range with GetOrderTimesTask, opens OrderTimeSelectActivity with a minimal
 * OrderInfoParam, then walks the months with the right button and collects every selectable cell;
 * the days collected must equal the range exactly, across month and year boundaries. The tag-cloud
 * test taps types in OrderSelectActivity's two clouds and reads the doctor-count tip each tap
 * sets.
 */
package cn.valvoria.niceteeth.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.OrderSelectActivity;
import cn.valvoria.niceteeth.activity.OrderTimeSelectActivity;
import cn.valvoria.niceteeth.communication.model.DoctorResTimesReq;
import cn.valvoria.niceteeth.communication.model.DoctorResTimesResp;
import cn.valvoria.niceteeth.communication.task.GetOrderTimesTask;
import cn.valvoria.niceteeth.model.thanos.Doctor;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;

import com.squareup.timessquare.CalendarCellView;

/** Rules the booking screens rest on: the calendar's range, the type clouds' doctor-count tip. */
public class BookingRulesTest extends AppTest {

    @Test
    public void calendarOffersExactlyTheStandInsDaysAcrossMonthsAndYears() {
        DoctorResTimesReq req = new DoctorResTimesReq();
        req.doctorId = 3;
        GetOrderTimesTask task = new GetOrderTimesTask(RuntimeEnvironment.getApplication());
        task.setParams(req);
        DoctorResTimesResp range = (DoctorResTimesResp) run(task);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyyMMdd");
        // Both days arrive as eight-digit year, month, day strings, parsed with the yyyyMMdd
        // pattern.
        LocalDate start = LocalDate.parse(range.getStartDay(), f), end = LocalDate.parse(range.getEndDay(), f);

        Doctor doctor = new Doctor();
        doctor.setId(3);
        OrderInfoParam order = new OrderInfoParam();
        order.setDoctor(doctor);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTimeSelectActivity.class)
                .putExtra("EXTRA_INTENT_DOCTORID", 3).putExtra("EXTRA_INTENT_ORDERPARAM", order);
        OrderTimeSelectActivity a = Robolectric.buildActivity(OrderTimeSelectActivity.class, intent).setup().get();
        waitFor(() -> a.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        View left = a.findViewById(R.id.btn_provide_left), right = a.findViewById(R.id.btn_next_right);
        // On the first month there is no earlier page, so the left button is hidden.
        assertEquals(View.GONE, left.getVisibility());
        List<LocalDate> offered = new ArrayList<>();
        // Cell numbers are mapped onto the first day of the shown month, starting from the month
        // of the start day.
        LocalDate month = start.withDayOfMonth(1);
        for (int page = 0; ; page++) {
            offered.addAll(selectable(a, month));
            // Stops when no later month is offered, or after the third page, so at most three
            // months are read.
            if (right.getVisibility() != View.VISIBLE || page == 2) break;
            click(right);
            month = month.plusMonths(1);
            // Once past the first page, the left button must be visible.
            assertEquals(View.VISIBLE, left.getVisibility());
        }
        // datesUntil excludes its end, so end plus one day includes it; e.g. a range from the 28th
        // of a 30-day month to the 4th of the next gives 7 days over two pages, in order.
        assertEquals(start.datesUntil(end.plusDays(1)).collect(Collectors.toList()), offered);

        for (CalendarCellView cell : BookingTest.cells(a.findViewById(R.id.widget_calendar_view))) {
            // A day of the shown month outside the range is not selectable, and clicking it must
            // only toast.
            if (cell.isCurrentMonth() && !cell.isSelectable()) {
                cell.performClick();
                break;
            }
        }
        assertEquals("请选择有效日期进行预约", lastToast());
        // Only when the walk went past the start month is there a page to go back to.
        if (month.isAfter(start)) {
            click(left);
            // The first page offers the days from start to the end of its month, lengthOfMonth
            // minus dayOfMonth plus 1, e.g. the 28th of a 30-day month gives 3.
            assertEquals(offered.subList(0, start.lengthOfMonth() - start.getDayOfMonth() + 1), selectable(a, start.withDayOfMonth(1)));
            assertEquals(View.VISIBLE, right.getVisibility());
        }
    }

    private static List<LocalDate> selectable(OrderTimeSelectActivity a, LocalDate month) {
        List<LocalDate> days = new ArrayList<>();
        for (CalendarCellView cell : BookingTest.cells(a.findViewById(R.id.widget_calendar_view))) {
            // The day number shown in each selectable cell is placed into the given month.
            if (cell.isSelectable()) days.add(month.withDayOfMonth(Integer.parseInt(cell.getDayOfMonthTextView().getText().toString())));
        }
        return days;
    }

    @Test
    public void eachTypeCloudTellsTheTypesDoctorCount() {
        OrderSelectActivity select = Robolectric.buildActivity(OrderSelectActivity.class).setup().get();
        View all = select.findViewById(R.id.widget_tagview), suggest = select.findViewById(R.id.widget_tagview_suggest);
        TextView tip = (TextView) select.findViewById(R.id.tv_selected_des);
        // The suggested cloud fills asynchronously, so this waits until it shows text.
        waitFor(() -> texts(suggest).length() > 0);
        BookingTest.tap(suggest, "矫正");
        assertEquals("共有2位医生提供该服务", tip.getText().toString());
        BookingTest.tap(all, "牙疼");
        assertEquals("共有2位医生提供该服务", tip.getText().toString());
        BookingTest.tap(suggest, "洗牙");
        // Tapping a type also sets the selected-type label next to the count tip.
        assertEquals("洗牙|共有4位医生提供该服务", ((TextView) select.findViewById(R.id.tv_selected_type)).getText() + "|" + tip.getText());
    }
}
