/*
 * Tests the Me tab header and the profile edit screen. meTab turns off the user guide, builds
 * MainActivity, switches to tab 5 and waits for the header; AppointJobsTest uses it too. The edit
 * test walks the form's checks, fills every field including a camera avatar, reads the profile
 * back through GetCustomInfoTask, then resumes the main screen to see the new header.
 */
package cn.valvoria.niceteeth.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.MyInfoEditActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.GetCustomInfoReq;
import cn.valvoria.niceteeth.communication.model.GetCustomInfoResp;
import cn.valvoria.niceteeth.communication.task.GetCustomInfoTask;
import cn.valvoria.niceteeth.utils.SettingUtil;

/** Me tab: the profile header and editing my info. */
public class ProfileJobsTest extends AppTest {

    /** MainActivity (guide already seen) on its Me tab. */
    static ActivityController<MainActivity> meTab() {
        // With the guide off, no guide activity takes the first started intent.
        SettingUtil.setShowUserGuideSwitch(RuntimeEnvironment.getApplication(), false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_rb_5).performClick();
        // The Me view appears only after the tab click, so the header is not there at once.
        waitFor(() -> main.get().findViewById(R.id.my_info) != null);
        // The controller is returned so callers can pause and resume the activity.
        return main;
    }

    @Test
    public void headerAsksToLogInThenShowsTheCustomer() {
        Activity main = meTab().get();
        assertTrue(texts(main.findViewById(R.id.my_info)).contains("登录 / 注册"));
        // The appointments entry needs a login, so it only shows a toast.
        main.findViewById(R.id.my_date).performClick();
        assertEquals("请登录后重试！", lastToast());

        signUp(newMobile());
        ImageView head = (ImageView) main.findViewById(R.id.head);
        // Keeping the placeholder lets the test see the avatar replaced after the login broadcast.
        Drawable placeholder = head.getDrawable();
        main.sendBroadcast(new Intent("BROADCAST_LOGIN_SUCC"));
        waitFor(() -> texts(main.findViewById(R.id.my_info)).contains("张三") && head.getDrawable() != placeholder);
        assertEquals("张三|完善个人资料，预约更方便", texts(main.findViewById(R.id.my_info)));
    }

    @Test
    public void leavingTheMeTabBeforeTheProfileLoadsKeepsTheAppRunning() {
        signUp(newMobile());
        SettingUtil.setShowUserGuideSwitch(RuntimeEnvironment.getApplication(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_rb_5).performClick();
        main.findViewById(R.id.tab_rb_1).performClick(); // a second tap before the profile has come
        // Any dialog still showing after Home was chosen would fail this wait.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        main.findViewById(R.id.tab_rb_5).performClick();
        waitFor(() -> main.findViewById(R.id.user) != null && "张三".equals(text(main, R.id.user)));
    }

    @Test
    public void editMyInfoSendsNameSexBirthdayAndAvatar() {
        signUp(newMobile());
        ActivityController<MainActivity> main = meTab();
        waitFor(() -> texts(main.get().findViewById(R.id.my_info)).contains("张三"));
        main.get().findViewById(R.id.my_info).performClick();
        MyInfoEditActivity edit = next(main.get(), MyInfoEditActivity.class);

        click(edit.findViewById(R.id.bnCommit));
        // The birthday is checked before the name.
        assertEquals("请选择您的出生日期", lastToast());
        click(edit.findViewById(R.id.age));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 4 is May; the server returns 1990-5-6.
        date.updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !date.isShowing());
        ((EditText) edit.findViewById(R.id.name)).setText("");
        // Clearing the name makes the form stop at the name check.
        click(edit.findViewById(R.id.bnCommit));
        assertEquals("请填写您的姓名", lastToast());

        ((EditText) edit.findViewById(R.id.name)).setText("李四");
        // This tap on sex is what makes the gender read back as 2 below.
        click(edit.findViewById(R.id.sex));
        click(edit.findViewById(R.id.head));
        // Item 0 of the avatar chooser starts the camera for a result, answered with a 400 × 320
        // bitmap in the "data" extra.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(400, 320, Bitmap.Config.ARGB_8888)));
        click(edit.findViewById(R.id.bnCommit));
        // A successful save finishes the edit screen.
        waitFor(edit::isFinishing);
        assertEquals("用户信息修改成功", lastToast());

        GetCustomInfoTask task = new GetCustomInfoTask(edit);
        GetCustomInfoReq req = new GetCustomInfoReq();
        req.customerId = MyApplication.mCustomerId;
        task.setParams(req);
        GetCustomInfoResp info = (GetCustomInfoResp) run(task);
        // The birthday comes back without zero padding, and the gender as 2.
        assertEquals("李四 1990-5-6 2", info.getName() + " " + info.getBirthday() + " " + info.getGender());

        // Pausing and resuming reloads the header; an avatar 300 pixels wide, not the 400 sent,
        // shows it came back through the app.
        main.pause().resume();
        ImageView head = (ImageView) main.get().findViewById(R.id.head);
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 300);
        assertTrue(texts(main.get().findViewById(R.id.my_info)).startsWith("李四"));
    }
}
