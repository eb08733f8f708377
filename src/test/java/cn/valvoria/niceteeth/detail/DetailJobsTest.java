/*
 * Drives Home's screens through Robolectric by clicking views and following each started activity
 * with next, then checks the text each detail screen shows and the data it sends. hotHospital and
 * openDoctor are the two entry paths most tests start from: the first stays logged out and picks a
 * row of the hot-hospital list; the second signs up a fresh account, opens the first diagnose type
 * and then its first doctor. Screens load their data asynchronously, so every check of loaded
 * content goes through waitFor. Effects that persist on the server, the praise count and the
 * follow list, are confirmed again by running a task directly.
 */
package cn.valvoria.niceteeth.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.ConsultIndexActivity;
import cn.valvoria.niceteeth.activity.CustomerCommentActivity;
import cn.valvoria.niceteeth.activity.DoctorDetailActivity;
import cn.valvoria.niceteeth.activity.DoctorListActivity;
import cn.valvoria.niceteeth.activity.HospitalDetailActivity;
import cn.valvoria.niceteeth.activity.HospitalMapActivity;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.OrderTimeSelectActivity;
import cn.valvoria.niceteeth.activity.SwitchUserActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.DoctorDetailReq;
import cn.valvoria.niceteeth.communication.model.GetFocusListReq;
import cn.valvoria.niceteeth.communication.model.GetFocusListResp;
import cn.valvoria.niceteeth.communication.task.GetDoctorDetailTask;
import cn.valvoria.niceteeth.communication.task.GetFocusDoctorsTask;
import cn.valvoria.niceteeth.model.thanos.Doctor;
import cn.valvoria.niceteeth.model.thanos.Hospital;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;
import cn.valvoria.niceteeth.widget.MakePhoneCallDialog;
import com.easemob.chatuidemo.activity.HxLoginActivity;

/** Home's hospital and doctor detail screens, praise, follow, comment and the consult entry, on the server stand-in. */
public class DetailJobsTest extends AppTest {

    @Test
    public void hospitalDetailFromHomeShowsHospitalScoresCommentsAndMap() {
        HospitalDetailActivity detail = hotHospital(0);
        Hospital h = (Hospital) detail.getIntent().getSerializableExtra("EXTRA_INTENT_HOSPITAL");
        // Waits for a known comment text, so the comments have loaded before the rest of the
        // screen is read.
        waitFor(() -> texts(content(detail)).contains("医院环境很好，排队时间短。"));
        String shown = texts(content(detail));
        // The average count from the hospital in the intent must appear as its own field, and the
        // third score is shown with one decimal and the 分 suffix, e.g. 4.3 becomes "4.3分".
        assertTrue(shown, shown.contains("西湖口腔医院|") && shown.contains("|" + h.getAvgCount() + "|")
                && shown.contains(String.format("%.1f分", h.getDimension3())) && shown.contains("地址：杭州市西湖区文三路100号"));
        // Clicking the address row opens the map screen with the hospital's name and address.
        detail.findViewById(R.id.ll_addr).performClick();
        assertTrue(texts(content(next(detail, HospitalMapActivity.class))).contains("西湖口腔医院|杭州市西湖区文三路100号"));

        HospitalDetailActivity other = hotHospital(2);
        // The third hot hospital has no comments, so the empty-comments text must appear instead
        // of a list.
        waitFor(() -> texts(content(other)).contains("暂无评价"));
    }

    @Test
    public void doctorDetailShowsDoctorHospitalCommentsFollowStateAndGoesOn() {
        DoctorDetailActivity detail = openDoctor();
        String shown = texts(content(detail));
        // The label "关注TA" confirms that the new account does not follow this doctor yet.
        assertTrue(shown, shown.contains("王建国|") && shown.contains("|杭州市西湖区文三路100号|") && shown.contains("擅长根管治疗与牙体修复。")
                && shown.contains("王医生很耐心，根管治疗一点都不疼。") && shown.contains("关注TA"));
        detail.findViewById(R.id.tv_hos_addr).performClick();
        assertTrue(texts(content(next(detail, HospitalMapActivity.class))).contains("西湖口腔医院"));
        detail.findViewById(R.id.bnt_doctor_order).performClick();
        // getNextStartedActivity returns the booking intent, whose OrderInfoParam must already
        // hold this doctor.
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderTimeSelectActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("王建国", ((OrderInfoParam) order.getSerializableExtra("EXTRA_INTENT_ORDERPARAM")).getDoctor().getName());
    }

    @Test
    public void praiseIsSentOnceAndCountsOneMore() {
        praiseTwice(hotHospital(0), R.id.tv_hos_praise_num);
        // The hospital praise is checked on screen only; the doctor's displayed count is kept and
        // compared with the server.
        int shown = praiseTwice(openDoctor(), R.id.tv_doctor_praise_num);
        DoctorDetailReq req = new DoctorDetailReq();
        req.id = 1;
        GetDoctorDetailTask task = new GetDoctorDetailTask(RuntimeEnvironment.getApplication());
        task.setParams(req);
        // The stored praise must equal the displayed count, so the second click sent nothing.
        assertEquals(shown, ((Doctor) run(task)).getPraise());
    }

    @Test
    public void followTogglesLabelAndFollowList() {
        DoctorDetailActivity detail = openDoctor();
        TextView focus = detail.findViewById(R.id.focus);
        focus.performClick();
        // The label changes only once the follow request has completed.
        waitFor(() -> focus.getText().toString().equals("取消关注"));
        assertEquals(1, followed().getDoctors().get(0).getId());
        // A second activity built from the same intent must load the followed state from the
        // server rather than carry it over.
        TextView again = Robolectric.buildActivity(DoctorDetailActivity.class, detail.getIntent()).setup().get().findViewById(R.id.focus);
        waitFor(() -> again.getVisibility() == View.VISIBLE && again.getText().toString().equals("取消关注"));
        again.performClick();
        waitFor(() -> again.getText().toString().equals("关注TA"));
        // After unfollowing, the account's follow list must be empty.
        assertEquals(0, followed().getDoctors().size());
    }

    @Test
    public void commentIsPostedAndShownInDoctorDetail() {
        DoctorDetailActivity detail = openDoctor();
        detail.findViewById(R.id.btn_do_comment).performClick();
        CustomerCommentActivity comment = next(detail, CustomerCommentActivity.class);
        comment.findViewById(R.id.btn_comment_submit).performClick();
        // An empty submit is rejected with a toast and the screen stays.
        assertEquals("请输入评论内容", lastToast());
        String text = "复诊很顺利 " + newMobile();
        ((EditText) comment.findViewById(R.id.ed_comment_content)).setText(text);
        // Idling lets the text change be processed before the submit reads it.
        ShadowLooper.idleMainLooper();
        comment.findViewById(R.id.btn_comment_submit).performClick();
        waitFor(() -> "评价提交成功".equals(lastToast()));
        // Advancing the clock one second lets the delayed finish run after the success toast.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(comment.isFinishing());
        // Hands the comment screen's result back to the detail screen, as the system would on
        // return, which must reload the comments.
        shadowOf(detail).receiveResult(comment.getIntent(), shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        waitFor(() -> texts(content(detail)).contains(text));
    }

    @Test
    public void consultFromHomeOpensChatWithStoredAccountOrLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_channel_consult).performClick();
        ConsultIndexActivity consult = next(main, ConsultIndexActivity.class);
        consult.findViewById(R.id.ll_consult_01).performClick();
        // Logged out, the first consult option goes to the user-switch screen.
        next(consult, SwitchUserActivity.class);
        ShadowLooper.idleMainLooper();
        // Signing up afterwards stores the chat account that the second option then shows.
        String account = signUp(newMobile()).getEasemobUserName();
        consult.findViewById(R.id.ll_consult_02).performClick();
        assertTrue(texts(content(next(consult, HxLoginActivity.class))).contains("客服咨询账号：" + account));
        consult.findViewById(R.id.tv_actiontxt).performClick();
        // The title action opens the phone-call dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MakePhoneCallDialog);
    }

    /** Logged out, the given row of Home's hot hospitals. */
    private static HospitalDetailActivity hotHospital(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout hot = main.findViewById(R.id.ll_hot_hospital_list);
        // Home shows three hot hospitals once loaded, so the row index can be 0 to 2.
        waitFor(() -> hot.getChildCount() == 3);
        hot.getChildAt(row).performClick();
        return next(main, HospitalDetailActivity.class);
    }

    /** Logged in, Home's first diagnose type, then the first doctor of its list. */
    private static DoctorDetailActivity openDoctor() {
        signUp(newMobile());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gv_home_menu);
        waitFor(() -> grid.getChildCount() > 0);
        // performItemClick goes through the grid's item listener, which a click on the child view
        // would not trigger.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        DoctorListActivity list = next(main, DoctorListActivity.class);
        ListView rows = list.findViewById(R.id.listview_doctor);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        DoctorDetailActivity detail = next(list, DoctorDetailActivity.class);
        LinearLayout comments = detail.findViewById(R.id.ll_comment_container);
        // The follow button and the comments come from separate loads, so both are awaited.
        waitFor(() -> detail.findViewById(R.id.focus).getVisibility() == View.VISIBLE && comments.getChildCount() > 0);
        return detail;
    }

    /** Praises twice from the title; answers the count shown. */
    private static int praiseTwice(Activity detail, int countId) {
        TextView count = detail.findViewById(countId);
        // Strips every non-digit, e.g. "12人点赞" gives 12.
        int before = Integer.parseInt(count.getText().toString().replaceAll("\\D", ""));
        TextView action = detail.findViewById(R.id.tv_actiontxt);
        assertEquals("为TA点赞", action.getText().toString());
        action.performClick();
        waitFor(() -> action.getText().toString().equals("已点赞"));
        // A second click after the label has changed must not count again.
        action.performClick();
        ShadowLooper.idleMainLooper();
        // e.g. from 12 the label must read "13人点赞".
        assertEquals((before + 1) + "人点赞", count.getText().toString());
        return before + 1;
    }

    private static GetFocusListResp followed() {
        GetFocusListReq req = new GetFocusListReq();
        req.customerId = MyApplication.mCustomerId;
        GetFocusDoctorsTask task = new GetFocusDoctorsTask(RuntimeEnvironment.getApplication());
        task.setParams(req);
        return (GetFocusListResp) run(task);
    }

    private static View content(Activity a) {
        // android.R.id.content is the root holding the activity's own layout.
        return a.findViewById(android.R.id.content);
    }
}
