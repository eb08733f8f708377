/*
 * Tests the Me tab's appointment, record and coupon screens for a new customer, with bookings made
 * through the app's tasks rather than the UI. book(boolean) either books a past visit on its own
 * earlier day or takes the doctor's first open slot from GetOrderTimesTask. page and
 * myAppointments reach the list fragments of the pager screens and wait for their rows. Each test
 * then checks row texts, opens the screen behind a button, or reads the stored data back from the
 * server.
 */
package cn.valvoria.niceteeth.me;

import static cn.valvoria.niceteeth.me.ProfileJobsTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.squareup.timessquare.CalendarCellView;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.GradeActivity;
import cn.valvoria.niceteeth.activity.HealRecordActivity;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.MyAppointActivity;
import cn.valvoria.niceteeth.activity.MyCardActivity;
import cn.valvoria.niceteeth.activity.MyRecordActivity;
import cn.valvoria.niceteeth.activity.OrderInfoEditActivity;
import cn.valvoria.niceteeth.activity.OrderSubmitResultActivity;
import cn.valvoria.niceteeth.activity.OrderTimeSelectActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.AppointReq;
import cn.valvoria.niceteeth.communication.model.AppointResp;
import cn.valvoria.niceteeth.communication.model.DoctorResTimesReq;
import cn.valvoria.niceteeth.communication.model.DoctorResTimesResp;
import cn.valvoria.niceteeth.communication.task.GetAppointTask;
import cn.valvoria.niceteeth.communication.task.GetOrderTimesTask;
import cn.valvoria.niceteeth.model.thanos.OrderDay;
import cn.valvoria.niceteeth.model.thanos.OrderTime;

/** Me tab: my appointments, re-booking, the treatment record and grading, my records, my coupons. */
public class AppointJobsTest extends AppTest {
    /**
     * The time task's day strings are eight digits, year then month then day, and parse with this
     * pattern.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /**
     * Static and raised before each past booking, so each past visit booked in one run gets its
     * own day, one further back than the last.
     */
    private static int daysBack;

    /** Books 王建国 (doctor 1) for 牙疼 through the app's task: a visit on a past day, or his first open hour. */
    static String book(boolean past) {
        if (past) {
            // ++daysBack raises the count first, so the first past visit is 1 day back and the
            // second 2 days back.
            return book(1, 4, LocalDate.now().minusDays(++daysBack), 9).getApptime();
        }
        GetOrderTimesTask times = new GetOrderTimesTask(RuntimeEnvironment.getApplication());
        DoctorResTimesReq t = new DoctorResTimesReq();
        t.doctorId = 1;
        times.setParams(t);
        // Days and their slots are searched in reply order, and the first slot whose valid is 1 is
        // booked.
        for (OrderDay day : ((DoctorResTimesResp) run(times)).getDays()) {
            for (OrderTime time : day.getTimeList()) {
                if (time.getValid() == 1) {
                    return book(1, 4, LocalDate.parse(day.getDay(), DAY), time.getTime()).getApptime();
                }
            }
        }
        // With no open slot in the reply, the test fails here.
        throw new AssertionError("no open hour");
    }

    /** The view of page i of a MyViewPagerActivity, once its list shows rows (or its empty text). */
    static View page(Activity a, int i) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        // The fragment of page i supplies the view holding that page's list.
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        ListView list = (ListView) v.findViewById(R.id.listview);
        // The list counts as shown once every adapter row has a child view; an empty list passes
        // with zero of both.
        waitFor(() -> list.getChildCount() == list.getCount() && list.getAdapter() != null);
        return v;
    }

    static MyAppointActivity myAppointments(MainActivity main) {
        click(main.findViewById(R.id.my_date));
        MyAppointActivity appoint = next(main, MyAppointActivity.class);
        // The test waits until either tab holds a row, so data booked before opening is in place.
        waitFor(() -> ((ListView) page(appoint, 0).findViewById(R.id.listview)).getCount()
                + ((ListView) page(appoint, 1).findViewById(R.id.listview)).getCount() > 0);
        return appoint;
    }

    @Test
    public void myAppointmentsShowCurrentAndPastVisitsWithTheirButtons() {
        signUp(newMobile());
        // One current and one past visit: the current row offers the coupon button, the past row
        // follow-up, record and grading.
        String current = book(false), past = book(true);
        MainActivity main = meTab().get();
        MyAppointActivity appoint = myAppointments(main);

        assertEquals("当前预约|历史预约", texts(appoint.findViewById(R.id.indicator)));
        assertEquals("医生:王建国|张三|就诊医院: 西湖口腔医院|就诊类型: 初诊|就诊时间: " + current + "|卡券",
                texts(page(appoint, 0).findViewById(R.id.listview)));
        assertEquals("医生:王建国|张三|就诊医院: 西湖口腔医院|就诊类型: 初诊|就诊时间: " + past + "|复诊|诊疗记录|评价",
                texts(page(appoint, 1).findViewById(R.id.listview)));
        // Page 0 has one row, whose card button opens the coupons.
        page(appoint, 0).findViewById(R.id.card).performClick();
        next(appoint, MyCardActivity.class);
    }

    @Test
    public void rebookingAPastVisitListsTheFollowUp() {
        signUp(newMobile());
        book(true);
        MainActivity main = meTab().get();
        MyAppointActivity appoint = myAppointments(main);
        // The follow-up button of the past row opens time selection for the same doctor.
        page(appoint, 1).findViewById(R.id.review).performClick();
        OrderTimeSelectActivity times = next(appoint, OrderTimeSelectActivity.class);
        waitFor(() -> times.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        ViewGroup slots = (ViewGroup) times.findViewById(R.id.ll_order_timelist);
        if (slots.getChildCount() == 0) { // today's hours are over: the next day
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, 1);
            // If tomorrow is the 1st it lies in the next month, so the right arrow turns the
            // calendar; otherwise tomorrow's cell in the shown month is tapped.
            if (c.get(Calendar.DAY_OF_MONTH) == 1) click(times.findViewById(R.id.btn_next_right));
            else find(times.findViewById(R.id.widget_calendar_view), c.get(Calendar.DAY_OF_MONTH)).performClick();
        }
        slots.getChildAt(0).findViewById(R.id.btn_choose).performClick();
        OrderInfoEditActivity edit = next(times, OrderInfoEditActivity.class);
        click(edit.findViewById(R.id.btn_order_submit));
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        OrderSubmitResultActivity result = next(edit, OrderSubmitResultActivity.class);
        assertEquals("王建国", texts(result.findViewById(R.id.tv_doctor_name)));

        // Reopening from the same MainActivity lists the new visit as current, typed as a
        // follow-up.
        MyAppointActivity again = myAppointments(main);
        assertTrue(texts(page(again, 0)).contains("就诊类型: 复诊"));
    }

    @Test
    public void treatmentRecordAndGradingAPastVisit() {
        signUp(newMobile());
        String past = book(true);
        MyAppointActivity appoint = myAppointments(meTab().get());
        View row = page(appoint, 1);
        row.findViewById(R.id.record).performClick();
        // Tapping the record button shows a toast before the record screen is taken.
        assertEquals("点击了诊疗记录", lastToast());
        HealRecordActivity record = next(appoint, HealRecordActivity.class);
        assertEquals("诊疗记录|医生:王建国||张三|就诊医院: 西湖口腔医院|就诊类型: 初诊|就诊时间: " + past + "|诊疗信息|暂无诊疗信息",
                texts(record.findViewById(android.R.id.content)));

        row.findViewById(R.id.grade).performClick();
        GradeActivity grade = next(appoint, GradeActivity.class);
        ((RatingBar) grade.findViewById(R.id.custom_grade)).setRating(5);
        ((RatingBar) grade.findViewById(R.id.service_grade)).setRating(4);
        ((RatingBar) grade.findViewById(R.id.env_grade)).setRating(3);
        ((EditText) grade.findViewById(R.id.content)).setText("很耐心");
        // The commit sends the three ratings and the text typed above.
        click(grade.findViewById(R.id.commit));
        waitFor(() -> "评价提交成功".equals(lastToast()));

        GetAppointTask task = new GetAppointTask(grade);
        AppointReq req = new AppointReq();
        req.customerId = MyApplication.mCustomerId;
        task.setParams(req);
        // Item 0 is the one past visit; its three dimensions and comment come back as entered.
        AppointResp.ItemsEntity visit = ((AppointResp) run(task)).getItems().get(0);
        assertEquals("5 4 3 很耐心", visit.getDimension1() + " " + visit.getDimension2() + " " + visit.getDimension3() + " " + visit.getComment());
    }

    @Test
    public void myRecordsShowPastVisitsOrSayThereAreNone() {
        signUp(newMobile());
        MainActivity main = meTab().get();
        click(main.findViewById(R.id.record));
        next(main, MyRecordActivity.class);
        // Without any visits the record screen only shows a toast.
        waitFor(() -> "您当前没有任何诊疗记录，有需要请预约吧~".equals(lastToast()));

        // One current and one past visit are booked; only the past one is listed, as the
        // single-row text shows.
        book(false);
        String past = book(true);
        click(main.findViewById(R.id.record));
        MyRecordActivity records = next(main, MyRecordActivity.class);
        waitFor(() -> ((ListView) page(records, 0).findViewById(R.id.listview)).getCount() > 0);
        assertEquals("医生:王建国|张三|就诊医院: 西湖口腔医院|就诊类型: 初诊|就诊时间: " + past + "|复诊|诊疗记录|评价",
                texts(page(records, 0).findViewById(R.id.listview)));
    }

    @Test
    public void myCouponsShowAGrabbedCouponAsUsable() {
        signUp(newMobile());
        joinSeckill();

        MainActivity main = meTab().get();
        click(main.findViewById(R.id.my_card));
        MyCardActivity cards = next(main, MyCardActivity.class);
        waitFor(() -> ((ListView) page(cards, 0).findViewById(R.id.listview)).getCount() > 0);
        assertEquals("可用|已用", texts(cards.findViewById(R.id.indicator)));
        // A card number is "NT" plus 14 digits, valid from today.
        assertTrue(texts(page(cards, 0).findViewById(R.id.listview)).matches(
                "洗牙50元代金券\\|卡号: NT\\d{14}\\|生效时间: " + LocalDate.now() + "\\|¥50"));
        // The used tab shows only its empty text.
        assertEquals("暂无记录", texts(page(cards, 1)));
    }

    /** The calendar's cell for a day of the shown month. */
    private static View find(View v, int day) {
        // Only cells of the shown month match, so a day number repeated from a neighbouring month
        // is skipped.
        if (v instanceof CalendarCellView && ((CalendarCellView) v).isCurrentMonth()
                && ((CalendarCellView) v).getDayOfMonthTextView().getText().toString().equals(String.valueOf(day))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), day);
            if (found != null) return found;
        }
        // The walk returns the first match in depth-first order, or null when none exists.
        return null;
    }
}
