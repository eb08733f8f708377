/*
 * Drives the Me tab of the main screen row by row, and after most UI steps reads back what the
 * backend now holds by running the matching task with MyApplication.mCustomerId. meTab signs up a
 * new mobile so each test starts with its own customer. It opens tab five, waits for the tab's
 * view and then empties the started-activity queue, so the next start that open() sees belongs to
 * the clicked row. The grades test builds its screen directly and needs no customer.
 */
package cn.valvoria.niceteeth.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.AboutActivity;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.MyDoctorActivity;
import cn.valvoria.niceteeth.activity.MyGradeActivity;
import cn.valvoria.niceteeth.activity.MyMessageActivity;
import cn.valvoria.niceteeth.activity.SettingActivity;
import cn.valvoria.niceteeth.activity.Talk2usActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.DoctorDetailReq;
import cn.valvoria.niceteeth.communication.model.GetFocusListReq;
import cn.valvoria.niceteeth.communication.model.GetFocusListResp;
import cn.valvoria.niceteeth.communication.model.GetInviteResp;
import cn.valvoria.niceteeth.communication.model.SetFocusDoctorReq;
import cn.valvoria.niceteeth.communication.task.GetDoctorDetailTask;
import cn.valvoria.niceteeth.communication.task.GetFocusDoctorsTask;
import cn.valvoria.niceteeth.communication.task.GetInviteTask;
import cn.valvoria.niceteeth.communication.task.SetFocusDoctorTask;
import cn.valvoria.niceteeth.model.thanos.Doctor;

/** The Me tab's rows: followed doctors, messages, invite, feedback, settings; and the grades screen. */
public class MineJobsTest extends AppTest {

    /** Logs a new customer in, opens the Me tab and answers it, with no started activity pending. */
    private static MainActivity meTab() {
        // A new mobile number per call gives every test its own customer, so the list counts
        // asserted below don't depend on what other tests created.
        signUp(newMobile());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_rb_5));
        waitFor(() -> main.findViewById(R.id.my_people) != null);
        // Drains every activity started so far, such as the first-start guide; otherwise next() in
        // open could return an earlier launch instead of the row's screen.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        return main;
    }

    /**
     * Clicks the view with id row on from and returns the activity that click started, as type;
     * callers rely on meTab having drained earlier starts.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> type) {
        click(from.findViewById(row));
        return next(from, type);
    }

    @Test
    public void followedDoctorsListAndUnfollow() {
        MainActivity main = meTab();
        // Follows doctor 1 straight through the task, so the list screen opened below should show
        // exactly one row.
        SetFocusDoctorReq follow = new SetFocusDoctorReq();
        follow.customerId = MyApplication.mCustomerId;
        follow.targetId = 1;
        follow.focus = true;
        SetFocusDoctorTask focus = new SetFocusDoctorTask(main);
        focus.setParams(follow);
        run(focus);
        DoctorDetailReq which = new DoctorDetailReq();
        which.id = 1;
        GetDoctorDetailTask detail = new GetDoctorDetailTask(main);
        detail.setParams(which);
        // Fetches the same doctor so the row is checked against the backend's name, praise and
        // appointment counts rather than fixed text.
        Doctor doctor = (Doctor) run(detail);

        MyDoctorActivity doctors = open(main, R.id.doctor, MyDoctorActivity.class);
        ListView list = doctors.findViewById(R.id.listview);
        // The list fills asynchronously; waiting for one laid-out child lets getChildAt(0) be read
        // safely.
        waitFor(() -> list.getChildCount() == 1);
        String row = texts(list.getChildAt(0));
        assertTrue(row, row.startsWith(doctor.getName() + "|"));
        // For praise 3 and 5 appointments the row must contain "|3人点赞|5人预约".
        assertTrue(row, row.contains("|" + doctor.getPraise() + "人点赞|" + doctor.getAppointmentNum() + "人预约"));

        // The title bar action switches the list into delete mode, after which each row's edit
        // button shows the delete text the next wait looks for.
        click(doctors.findViewById(R.id.tv_actiontxt));
        waitFor(() -> texts(list).endsWith("删除"));
        click(list.getChildAt(0).findViewById(R.id.edit));
        // Waits for both the toast and an empty adapter, because the removal request and the list
        // update finish asynchronously.
        waitFor(() -> "删除成功".equals(lastToast()) && list.getCount() == 0);
        GetFocusListReq req = new GetFocusListReq();
        req.customerId = MyApplication.mCustomerId;
        GetFocusDoctorsTask task = new GetFocusDoctorsTask(main);
        task.setParams(req);
        // Confirms the unfollow on the backend, not only in the on-screen list.
        assertEquals(0, ((GetFocusListResp) run(task)).getDoctors().size());
    }

    @Test
    public void messagesShowTitleContentAndDate() {
        ListView list = open(meTab(), R.id.message, MyMessageActivity.class).findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 1);
        // A new customer has one message: title, a yyyy-MM-dd HH:mm:ss timestamp, then content
        // starting with the welcome text; the trailing .* allows any remaining content.
        assertTrue(texts(list).matches("欢迎加入\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|欢迎使用看牙啦！.*"));
    }

    @Test
    public void inviteOpensTheSmsComposerWithTheInviteText() {
        MainActivity main = meTab();
        click(main.findViewById(R.id.share));
        // peek leaves the intent queued, so the getNextStartedActivity call below still finds it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent sms = shadowOf(main).getNextStartedActivity();
        // Action and MIME type are compared as one string, so a failure shows both values at once.
        assertEquals(Intent.ACTION_VIEW + " vnd.android-dir/mms-sms", sms.getAction() + " " + sms.getType());
        GetInviteResp invite = (GetInviteResp) run(new GetInviteTask(main));
        // The SMS body must equal the invite text the backend returns for this customer.
        assertEquals(invite.inviteContent, sms.getStringExtra("sms_body"));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        Talk2usActivity talk = open(meTab(), R.id.comment, Talk2usActivity.class);
        // With empty content the commit only shows a prompt toast and the screen stays open.
        click(talk.findViewById(R.id.commit));
        assertEquals("请输入您的建议或批评后提交", lastToast());
        ((EditText) talk.findViewById(R.id.content)).setText("预约很方便");
        click(talk.findViewById(R.id.commit));
        // The screen finishes only after a successful submit, so waiting on isFinishing waits for
        // the request.
        waitFor(talk::isFinishing);
        assertEquals("提交成功，谢谢您的评价！", lastToast());
    }

    @Test
    public void settingsChecksTheVersionAndOpensAbout() {
        SettingActivity setting = open(meTab(), R.id.setting, SettingActivity.class);
        click(setting.findViewById(R.id.ll_version));
        // The version check answers asynchronously through a toast; the version row's text is
        // checked after it.
        waitFor(() -> "已是最新版本~".equals(lastToast()));
        assertTrue(texts(setting.findViewById(R.id.ll_version)).contains("已是最新版本"));
        AboutActivity about = open(setting, R.id.ll_about_us, AboutActivity.class);
        String text = texts(about.findViewById(R.id.tv_content));
        // (?s) lets .* span line breaks, so the version may follow several lines of text; "1.2" or
        // "1.2.3" match \d+(\.\d+)+ while a bare "1" does not.
        assertTrue(text, text.matches("(?s).*当前版本：\\d+(\\.\\d+)+"));
    }

    @Test
    public void gradesShowThreePagesOfRows() {
        // Built directly, with no customer signed up and no Me tab involved.
        MyGradeActivity grades = Robolectric.buildActivity(MyGradeActivity.class).setup().get();
        ViewGroup tabs = grades.findViewById(R.id.indicator);
        // The title bar text followed by the three tab labels, joined with | so one assertion
        // covers both views.
        assertEquals("我的评价|全部|已评价|待评价", texts(grades.findViewById(R.id.titlebar)) + "|" + texts(tabs));
        // Clicking the third tab moves the pager to page 2.
        click(tabs.getChildAt(2));
        ViewPager pager = grades.findViewById(R.id.pager);
        // Waits until the pager holds all three pages, so getChildAt(i) below finds each page.
        waitFor(() -> pager.getCurrentItem() == 2 && pager.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            // Each page's root view holds its ListView as its first child.
            ListView list = (ListView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            // Every page must have four rows, and each page's second row is checked.
            assertEquals(4, list.getCount());
            String row = texts(list.getChildAt(1));
            assertTrue(row, row.startsWith("毛医生->程先生|就诊医院: 武警医院|就诊类型: 洗牙|就诊时间: 20150505-20150606"));
            // Position 1 and id 1 trigger the list's item listener for the second row, which must
            // toast the doctor's name.
            list.performItemClick(list.getChildAt(1), 1, 1);
            assertEquals("评价 毛医生", lastToast());
        }
    }
}
