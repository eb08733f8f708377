/*
 * Drives one full booking through the app's screens under Robolectric. It starts from a signed-up
 * customer with one saved person and a simulated network location. Each step clicks on the current
 * screen and passes it to next, typed as the screen that should follow. Before asserting texts and
 * moving on, it waits for the server data each list needs. The helpers tap, pickDay and cells find
 * tag and calendar views by walking view trees. Finally the app's own GetAppointTask reads the
 * appointment back, to check it was stored for the chosen doctor and person.
 */
package cn.valvoria.niceteeth.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.DoctorListActivity;
import cn.valvoria.niceteeth.activity.HospitalListActivity;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.MyCardActivity;
import cn.valvoria.niceteeth.activity.MyPeopleActivity;
import cn.valvoria.niceteeth.activity.OrderInfoEditActivity;
import cn.valvoria.niceteeth.activity.OrderSelectActivity;
import cn.valvoria.niceteeth.activity.OrderSubmitResultActivity;
import cn.valvoria.niceteeth.activity.OrderTimeSelectActivity;
import cn.valvoria.niceteeth.activity.SecKillActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.AppointReq;
import cn.valvoria.niceteeth.communication.model.AppointResp;
import cn.valvoria.niceteeth.communication.task.GetAppointTask;
import cn.valvoria.niceteeth.fragment.HomeFragment;

import com.squareup.timessquare.CalendarCellView;

/** Booking an appointment from Home "就诊预约" through every screen to the result and My appointments. */
public class BookingTest extends AppTest {

    @Test
    public void bookingGoesFromHomeToResultAndIsListed() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(newMobile());
        // The person saved here is the one the for-others picker later offers as its only row.
        addPerson("李四", "13900000001", "1990-1-1", 2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taking this intent first keeps later next calls on this activity from returning it
        // instead of the screen the test opened.
        shadowOf(main).getNextStartedActivity(); // the user guide
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.21); // by 滨江微笑口腔
        here.setLongitude(120.20);
        // The location is set before Home loads, so hospital distances are measured from here; the
        // list below expects its nearest entry at 1.0km.
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The Home fragment is added under tag "0", and until it exists the lookup below would
        // return null.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("0") != null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        home.getView().findViewById(R.id.rl_channel_order).performClick();

        OrderSelectActivity select = next(main, OrderSelectActivity.class);
        View all = select.findViewById(R.id.widget_tagview), suggest = select.findViewById(R.id.widget_tagview_suggest);
        // As the expected strings show, texts joins the texts under a view with "|"; waiting on
        // the suggested cloud makes sure its server data has arrived before both clouds are
        // compared.
        waitFor(() -> texts(suggest).length() > 0);
        assertEquals("洗牙|拔牙|矫正|牙疼|口臭出血|缺牙修复", texts(all));
        assertEquals("洗牙|矫正|牙疼", texts(suggest));
        // The go button stays disabled until a type is chosen, which tap then does.
        assertFalse(select.findViewById(R.id.btn_order_go).isEnabled());
        tap(all, "洗牙");
        assertTrue(select.findViewById(R.id.btn_order_go).isEnabled());
        assertEquals("共有4位医生提供该服务", text(select, R.id.tv_selected_des));
        click(select.findViewById(R.id.btn_order_go));

        HospitalListActivity hospitals = next(select, HospitalListActivity.class);
        ListView hospitalRows = (ListView) hospitals.findViewById(R.id.listview_doctor);
        // The default order is by distance, nearest first; each ".*" skips the rest of a row's
        // texts.
        waitFor(() -> texts(hospitalRows).matches("滨江微笑口腔\\|1.0km\\|.*\\|钱塘齿科诊所\\|5.9km\\|.*\\|西湖口腔医院\\|9.4km\\|.*"));
        // Sorting by heat leaves the distance fields empty (the "||") and here turns the order
        // around.
        click(hospitals.findViewById(R.id.tv_hot_orderby));
        waitFor(() -> texts(hospitalRows).matches("西湖口腔医院\\|\\|.*\\|钱塘齿科诊所\\|\\|.*\\|滨江微笑口腔\\|\\|.*"));
        // After the heat sort, row 0 is the hospital whose address the edit and result screens
        // show later.
        hospitalRows.performItemClick(hospitalRows.getChildAt(0), 0, 0);

        DoctorListActivity doctors = next(hospitals, DoctorListActivity.class);
        ListView doctorRows = (ListView) doctors.findViewById(R.id.listview_doctor);
        waitFor(() -> texts(doctorRows).matches("王建国.*\\|李芳.*"));
        // Child 1 is the second doctor; his row's own order button, not the row itself, opens the
        // time screen.
        click(doctorRows.getChildAt(1).findViewById(R.id.bnt_doctor_order));

        OrderTimeSelectActivity times = next(doctors, OrderTimeSelectActivity.class);
        View timeList = times.findViewById(R.id.ll_order_timelist);
        // rl_content turns visible once the schedule has loaded, so pickDay does not search a
        // calendar that is still empty.
        waitFor(() -> times.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        LocalDate today = LocalDate.now();
        // Today plus 3 can fall in next month, which pickDay handles by turning the calendar
        // first.
        pickDay(times, today.plusDays(3)); // 李芳's day off
        // A day off leaves no slot rows and shows the no-time tip instead.
        assertEquals(0, ((ViewGroup) timeList).getChildCount());
        assertEquals(View.VISIBLE, times.findViewById(R.id.tv_no_order_time_tips).getVisibility());
        pickDay(times, today.plusDays(1));
        assertEquals(View.GONE, times.findViewById(R.id.tv_no_order_time_tips).getVisibility());
        // Each slot row gives its time, its discount (empty when there is none) and its button;
        // the first slot carries the 7.0折 that the result screen prices with.
        assertTrue(texts(timeList), texts(timeList).startsWith("09:00 - 10:00|7.0折|预约|10:00 - 11:00||预约|11:00 - 12:00||预约|14:00 - 15:00|7.0折|预约"));
        click(((ViewGroup) timeList).getChildAt(0).findViewById(R.id.btn_choose));

        OrderInfoEditActivity edit = next(times, OrderInfoEditActivity.class);
        View editRoot = edit.getWindow().getDecorView();
        // The edit screen puts a tab between date and time, while the result screen later uses a
        // space and no spaces around the dash.
        assertTrue(texts(editRoot), texts(editRoot).contains("李芳|医院地址|杭州市西湖区文三路100号|就诊类型|洗牙|就诊时间|"
                + today.plusDays(1) + "\t09:00 - 10:00"));
        ((EditText) edit.findViewById(R.id.et_remark)).setText("牙龈出血");
        click(edit.findViewById(R.id.bnt_tag_need_park));
        click(edit.findViewById(R.id.btn_forothers));
        // Booking for others starts the person picker for a result, so the test builds that
        // activity from the same intent and hands its result back itself.
        Intent pick = shadowOf(edit).getNextStartedActivity();
        MyPeopleActivity people = Robolectric.buildActivity(MyPeopleActivity.class, pick).setup().get();
        ListView peopleRows = (ListView) people.findViewById(R.id.listview);
        waitFor(() -> peopleRows.getChildCount() == 1);
        peopleRows.performItemClick(peopleRows.getChildAt(0), 0, 0);
        // receiveResult delivers the picker's result intent to the edit screen as if the picker
        // had returned.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        assertEquals("您正在为李四预约", text(edit, R.id.tv_order_customer_tips));
        click(edit.findViewById(R.id.btn_order_submit));
        // The result screen starts only after the server answers the submit, so the test waits for
        // a started intent before taking it.
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);

        OrderSubmitResultActivity result = next(edit, OrderSubmitResultActivity.class);
        String shown = texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李芳|医院地址|杭州市西湖区文三路100号|就诊类型|洗牙|就诊时间|" + today.plusDays(1)
                + " 09:00-10:00|就诊人|李四|备注|牙龈出血\n--------预约人信息--------\n姓名:李四"));
        // 200.00 at 7.0折 (70%) gives 200 × 0.7 = 140.00, shown both as the estimate and as the
        // amount due.
        assertTrue(shown, shown.contains("预估费用|￥140.00|原价|￥200.00|折扣|7.0折|应付金额|￥140.00"));
        click(result.findViewById(R.id.btn_my_coupon));
        assertEquals(MyCardActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // Back leads to MainActivity with CLEAR_TOP, so the booking screens above it leave the
        // stack.
        result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent back = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        click(result.findViewById(R.id.btn_go_seckill));
        assertEquals(SecKillActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // The seckill button also finishes the result screen.
        assertTrue(result.isFinishing());

        // Reading the customer's appointments through the app's task checks that the booking
        // reached the server, not only the screens.
        AppointReq req = new AppointReq();
        req.customerId = MyApplication.mCustomerId;
        GetAppointTask appoints = new GetAppointTask(ctx);
        appoints.setParams(req);
        List<AppointResp.ItemsEntity> items = ((AppointResp) run(appoints)).getItems();
        // Size 1 means exactly one appointment, made with the second doctor for the saved person
        // rather than the signed-up customer.
        assertEquals("1 李芳 李四", items.size() + " " + items.get(0).getDoctor().getName() + " " + items.get(0).getCustomer().getName());
    }

    /** A tap as a user makes it: ButterKnife takes the next tap only after the main looper has run (this also lays out). */
    /** Taps the tag with this text in a tag cloud. */
    static void tap(View cloud, String tag) {
        // Each child of the cloud holds its label under tag_txt; the first child whose text equals
        // the tag gets the click.
        for (int i = 0; i < ((ViewGroup) cloud).getChildCount(); i++) {
            TextView t = (TextView) ((ViewGroup) cloud).getChildAt(i).findViewById(R.id.tag_txt);
            if (t.getText().toString().equals(tag)) {
                t.performClick();
                return;
            }
        }
        // A missing tag fails the test instead of clicking nothing.
        throw new AssertionError("no tag " + tag);
    }

    /** Turns the booking calendar to the day's month (this one or the next) and taps the day. */
    static void pickDay(OrderTimeSelectActivity a, LocalDate day) {
        // Comparing the first days of both months tells whether the day lies outside this month;
        // for example, the 30th plus 3 days lands in the next month, so the right arrow is used.
        boolean nextMonth = !day.withDayOfMonth(1).equals(LocalDate.now().withDayOfMonth(1));
        // Otherwise the left arrow turns back, for when an earlier pickDay left the calendar on
        // the next month.
        View turn = a.findViewById(nextMonth ? R.id.btn_next_right : R.id.btn_provide_left);
        // An arrow is clicked only while shown, so nothing turns when the calendar is already on
        // the wanted month.
        if (turn.getVisibility() == View.VISIBLE) click(turn);
        for (CalendarCellView cell : cells(a.findViewById(R.id.widget_calendar_view))) {
            // isCurrentMonth skips cells of neighbouring months, which can show the same day
            // number.
            if (cell.isCurrentMonth() && cell.getDayOfMonthTextView().getText().toString().equals("" + day.getDayOfMonth())) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** The calendar's day cells. */
    static List<CalendarCellView> cells(View v) {
        List<CalendarCellView> out = new java.util.ArrayList<>();
        // A depth-first walk collects cells in view order and does not look inside a cell.
        if (v instanceof CalendarCellView) out.add((CalendarCellView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(cells(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
