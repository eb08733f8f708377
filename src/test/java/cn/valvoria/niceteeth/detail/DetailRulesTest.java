/*
 * Checks edge cases of the detail, comment and consult screens rather than their main paths. The
 * cases are a doctor reached from a banner while logged out, a doctor opened by id alone, the
 * doctor list under a comma-decimal locale, and the consult entry for an account that never logged
 * in. Each test builds its activity with Robolectric, waits on asynchronous loads with waitFor and
 * reads the outcome from the last toast, the view state or the next started activity.
 */
package cn.valvoria.niceteeth.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.ConsultIndexActivity;
import cn.valvoria.niceteeth.activity.CustomerCommentActivity;
import cn.valvoria.niceteeth.activity.DoctorDetailActivity;
import cn.valvoria.niceteeth.activity.DoctorListActivity;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.SwitchUserActivity;
import cn.valvoria.niceteeth.communication.task.GetRegeditVcodeTask;
import cn.valvoria.niceteeth.communication.task.RegeditTask;
import cn.valvoria.niceteeth.model.thanos.Banner;

/** Branches the detail, comment and consult jobs rest on. */
public class DetailRulesTest extends AppTest {

    /** Logged out, a doctor banner's booking parameter has no doctor yet; the detail fills, a comment fails and can be sent again. */
    @Test
    public void loggedOutDoctorFromBannerShowsDoctorAndCommentFailureKeepsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp);
        // The banner pages load asynchronously, so this waits until a page tagged with a doctor
        // link exists.
        waitFor(() -> doctorBanner(pager) != null);
        doctorBanner(pager).performClick();
        DoctorDetailActivity detail = next(main, DoctorDetailActivity.class);
        waitFor(() -> texts(detail.findViewById(android.R.id.content)).contains("王建国|"));
        detail.findViewById(R.id.btn_do_comment).performClick();
        CustomerCommentActivity comment = next(detail, CustomerCommentActivity.class);
        ((EditText) comment.findViewById(R.id.ed_comment_content)).setText("很好");
        comment.findViewById(R.id.btn_comment_submit).performClick();
        // Only the prefix is fixed; the rest of the toast is the failure reason.
        waitFor(() -> String.valueOf(lastToast()).startsWith("提交失败："));
        // After the failure the submit button is enabled again and the screen stays, so the
        // comment can be sent again.
        assertTrue(comment.findViewById(R.id.btn_comment_submit).isEnabled());
        assertFalse(comment.isFinishing());
    }

    /** Opened with a doctor id alone, the loaded details find no booking parameter to fill: the screen stays open. */
    @Test
    public void doctorWithoutBookingParameterLoadsWithoutCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class);
        intent.putExtra("EXTRA_INTENT_DOCTORID", 1);
        DoctorDetailActivity detail = Robolectric.buildActivity(DoctorDetailActivity.class, intent).setup().get();
        // The toast is shown during setup, before the details have loaded.
        assertEquals("预约参数为空", lastToast());
        // The loading dialog is captured now, so that waiting for it to hide marks the end of the
        // load.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertFalse(detail.isFinishing());
    }

    /** Where the decimal separator is a comma, the doctor list still reads each doctor's score. */
    @Test
    public void doctorListDrawsScoresInACommaLocale() {
        Locale before = Locale.getDefault();
        // The German locale writes 4.3 as "4,3"; the test passes only if the list still draws rows
        // under it.
        Locale.setDefault(Locale.GERMANY);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorListActivity.class);
            intent.putExtra("EXTRA_INTENT_DIAGNOSETYPE", 1);
            ListView rows = Robolectric.buildActivity(DoctorListActivity.class, intent).setup().get().findViewById(R.id.listview_doctor);
            // Rows appearing is the whole check; a failure while reading a score would leave the
            // list empty.
            waitFor(() -> rows.getChildCount() > 0);
        } finally {
            // Restoring in finally keeps later tests on the original locale even if this one
            // fails.
            Locale.setDefault(before);
        }
    }

    /** Registered but never logged in: no chat account is stored, so the entry asks for a login. */
    @Test
    public void consultWithoutChatAccountAsksToLogIn() {
        String mobile = newMobile();
        run(new GetRegeditVcodeTask(RuntimeEnvironment.getApplication()), mobile);
        // Registration alone, with no LoginTask, leaves no chat account stored for this customer.
        run(new RegeditTask(RuntimeEnvironment.getApplication()), mobile, SMS.get(mobile), "李四", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_channel_consult).performClick();
        ConsultIndexActivity consult = next(main, ConsultIndexActivity.class);
        consult.findViewById(R.id.ll_consult_03).performClick();
        assertEquals("咨询尚未注册，请先登录", lastToast());
        next(consult, SwitchUserActivity.class);
    }

    private static View doctorBanner(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            Object tag = pager.getChildAt(i).getTag();
            // Only pages the ViewPager has created are children, so this returns null until a page
            // tagged with a doctor banner exists.
            if (tag instanceof Banner && ((Banner) tag).getLink().contains("doctor")) return pager.getChildAt(i);
        }
        return null;
    }
}
