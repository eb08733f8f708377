/*
 * Exercises the timed-coupon feature on the third tab and in SecKillActivity: display, countdown,
 * grabbing, and the action button's states. Most tests sign up and load the tab from the backend.
 * One also feeds SecKillFragment a hand-built GetSeckillResp through its private buildView, so the
 * running, not-started and ended states can each be seen at a chosen server time. state() joins
 * the tips text, the day when visible, hour, minute, second and button text, so one assertion
 * checks the whole countdown row. A successful grab is confirmed with GetCuponsTask.
 */
package cn.valvoria.niceteeth.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.OrderSubmitResultActivity;
import cn.valvoria.niceteeth.activity.SecKillActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.CreateOrderResp;
import cn.valvoria.niceteeth.communication.model.CuponsReq;
import cn.valvoria.niceteeth.communication.model.CuponsResp;
import cn.valvoria.niceteeth.communication.model.GetSeckillResp;
import cn.valvoria.niceteeth.communication.task.GetCuponsTask;
import cn.valvoria.niceteeth.fragment.SecKillFragment;
import cn.valvoria.niceteeth.model.thanos.CouponType;
import cn.valvoria.niceteeth.model.thanos.SecKillInfo;

/** J21: the timed-coupon countdown and grab, on the Seckill tab and on SecKillActivity. */
public class SeckillTest extends AppTest {

    @Test
    public void runningCouponIsShownCountedDownAndGrabbed() {
        signUp(newMobile());
        Activity main = seckillTab();
        // All texts of the screen, read once, for the coupon and winner-list checks below.
        String shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("洗牙50元代金券|每人限抢一张，先到先得|距结束还有"));
        assertTrue(shown, shown.contains("恭喜：138000****1|恭喜：139000****2"));
        TextView sec = main.findViewById(R.id.tv_sk_sec);
        // The day view is hidden, so the remaining time fits in hours.
        assertEquals(View.GONE, main.findViewById(R.id.tv_sk_day).getVisibility());
        // Converts the shown hours, minutes and seconds to seconds; 02|15|30 gives 7200 + 900 + 30
        // = 8130, which must be positive and at most three hours.
        int left = Integer.parseInt(text(main, R.id.tv_sk_hour)) * 3600 + Integer.parseInt(text(main, R.id.tv_sk_min)) * 60
                + Integer.parseInt(sec.getText().toString());
        assertTrue("" + left, left > 0 && left <= 3 * 3600);
        String before = sec.getText().toString();
        // The seconds text must change, which shows the countdown is ticking.
        waitFor(() -> !sec.getText().toString().equals(before));
        ImageView picture = main.findViewById(R.id.iv_coupon);
        // The coupon picture must be replaced by something other than the default drawable once it
        // loads.
        waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.bg_seckill_coupon_default);

        Button action = main.findViewById(R.id.btn_action);
        assertEquals("立即秒杀", action.getText().toString());
        action.performClick();
        // The grab answers asynchronously through this toast.
        waitFor(() -> "您已成功参与秒杀活动,请及时关注秒杀结果的公布".equals(lastToast()));
        // After joining, the button is disabled, relabelled and the done flag is shown.
        assertFalse(action.isEnabled());
        assertEquals("已参与", action.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_seckill_done_flag).getVisibility());

        CuponsReq req = new CuponsReq();
        req.customerId = MyApplication.mCustomerId;
        GetCuponsTask coupons = new GetCuponsTask(main);
        coupons.setParams(req);
        CuponsResp mine = (CuponsResp) run(coupons);
        // The customer now owns exactly one coupon, of the grabbed type.
        assertEquals(1, mine.couponss.length);
        assertEquals("洗牙50元代金券", mine.couponss[0].getCouponsType().getName());
    }

    @Test
    public void seckillScreenFromABookingResultGoesBackToMain() {
        signUp(newMobile());
        // a slot no other test books: the stand-in gives each slot once
        CreateOrderResp booked = book(6, 1, java.time.LocalDate.now().plusDays(12), 15);
        // The booking response travels as an extra into the result screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSubmitResultActivity.class)
                .putExtra("EXTRA_INTENT_ORDERRESULT", booked);
        Activity result = Robolectric.buildActivity(OrderSubmitResultActivity.class, intent).setup().get();
        result.findViewById(R.id.btn_go_seckill).performClick();

        SecKillActivity seckill = next(result, SecKillActivity.class);
        // The button is enabled only once the activity data has loaded.
        waitFor(() -> seckill.findViewById(R.id.btn_action).isEnabled());
        assertEquals("洗牙50元代金券", text(seckill, R.id.tv_coupon_name));
        seckill.findViewById(R.id.back_button).performClick();
        // The back button must start the main screen with FLAG_ACTIVITY_CLEAR_TOP.
        assertBackToMain(shadowOf(seckill).getNextStartedActivity());
        // The hardware back key must do the same.
        seckill.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertBackToMain(shadowOf(seckill).getNextStartedActivity());
    }

    @Test
    public void buttonFollowsTheActivityStateAndTheJoinStatus() throws Exception {
        signUp(newMobile());
        MainActivity main = seckillTab();
        Button action = main.findViewById(R.id.btn_action);
        assertTrue(action.isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.tv_seckill_done_flag).getVisibility());

        // Joined meanwhile on another device: the grab shows the stand-in's refusal.
        joinSeckill();
        action.performClick();
        // The backend refuses a second join with this toast.
        waitFor(() -> "您已参与过本次活动".equals(lastToast()));

        // Back on the tab, the running activity shows as joined.
        main.findViewById(R.id.tab_rb_1).performClick();
        // Switching tabs and back makes the tab load again, now reporting the customer as joined.
        main.findViewById(R.id.tab_rb_3).performClick();
        waitFor(() -> "已参与".equals(text(main, R.id.btn_action)));
        String sec = text(main, R.id.tv_sk_sec);
        // Waits for a tick so the state below is read from a running countdown.
        waitFor(() -> !sec.equals(text(main, R.id.tv_sk_sec)));
        // Hours between 00 and 02, any minutes and seconds, and the joined label.
        assertTrue(state(main), state(main).matches("距结束还有\\|0[0-2]\\|\\d\\d\\|\\d\\d\\|已参与"));
        assertFalse(main.findViewById(R.id.btn_action).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_seckill_done_flag).getVisibility());

        // Not started yet: the countdown runs to its start.
        SecKillFragment fragment = (SecKillFragment) main.getSupportFragmentManager().findFragmentByTag("2");
        show(fragment, "2024-05-01 10:00:00", "2024-05-02");
        // At 10:00 the 12:00 start is two hours away, hence 02|00|00 with no day part.
        assertEquals("距开始还有|02|00|00|即将开始", state(main));
        assertFalse(main.findViewById(R.id.btn_action).isEnabled());
        assertEquals("即将开始：洗牙券", text(main, R.id.tv_willstart_tips));

        // Ended: the countdown runs to the next one's start, days shown when there are any.
        show(fragment, "2024-05-01 14:00:00", "2024-05-03");
        // At 14:00, after the 13:00 end, the next activity two days later at 12:00 is 46 hours
        // away: 1 day and 22 hours.
        assertEquals("距下一场开始还有|1天|22|00|00|已结束", state(main));
        assertFalse(main.findViewById(R.id.btn_action).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.tv_willstart_tips).getVisibility());
    }

    @Test
    public void leavingTheTabBeforeItsDataArrivesStartsNoCountdown() {
        signUp(newMobile());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_rb_3).performClick();
        // The second tap comes before the tab's data has arrived.
        main.findViewById(R.id.tab_rb_1).performClick(); // a second tap before the data has come
        // Waits until no loading dialog is still showing, so the request has ended before the
        // check.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Once the tab was left, the arriving data must not start the countdown.
        assertFalse(((SecKillFragment) main.getSupportFragmentManager().findFragmentByTag("2")).isRun());
    }

    private static MainActivity seckillTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_rb_3).performClick();
        // Waits for the view and a non-empty coupon name, so callers see loaded data.
        waitFor(() -> main.findViewById(R.id.btn_action) != null && !text(main, R.id.tv_coupon_name).isEmpty());
        return main;
    }

    /** Feeds the fragment's display an activity on 2024-05-01 12:00-13:00, seen at the given server time. */
    private static void show(SecKillFragment fragment, String systemTime, String nextDate) throws Exception {
        CouponType type = new CouponType();
        type.setName("洗牙券");
        // Only the current activity has times and a type; the next one has a date and start time,
        // and the previous one only a date.
        SecKillInfo current = new SecKillInfo(), next = new SecKillInfo(), pre = new SecKillInfo();
        current.setSystemTime(systemTime);
        current.setActivityDate("2024-05-01");
        current.setBeginTime("12:00");
        current.setEndTime("13:00");
        current.setCouponsType(type);
        next.setActivityDate(nextDate);
        next.setBeginTime("12:00");
        pre.setActivityDate("2024-04-30");
        GetSeckillResp resp = new GetSeckillResp();
        resp.setCurrentActivity(current);
        resp.setNextActivity(next);
        resp.setPreActivity(pre);
        // buildView is private, so it is called through reflection with setAccessible.
        Method build = SecKillFragment.class.getDeclaredMethod("buildView", GetSeckillResp.class);
        build.setAccessible(true);
        build.invoke(fragment, resp);
    }

    private static String state(Activity a) {
        TextView day = a.findViewById(R.id.tv_sk_day);
        // The day is added only while its view is visible, so the hours-only and days-shown cases
        // give different field counts.
        return text(a, R.id.tv_seckill_times_tips) + (day.getVisibility() == View.VISIBLE ? "|" + day.getText() : "") + "|"
                + text(a, R.id.tv_sk_hour) + "|" + text(a, R.id.tv_sk_min) + "|" + text(a, R.id.tv_sk_sec) + "|" + text(a, R.id.btn_action);
    }

    private static void assertBackToMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flag is tested with a bit mask, so other flags may be set alongside it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
