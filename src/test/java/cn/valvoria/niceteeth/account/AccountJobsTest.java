/*
 * Drives the account screens against the in-process test server that AppTest starts, reading SMS
 * codes from AppTest's log capture. Each test takes a fresh mobile and sets up state through the
 * app's own tasks or by clearing stored settings. It then taps through MainActivity, the login
 * gate, registration, settings and the chat link, and checks toasts, activity results and what
 * SettingUtil and MyApplication hold afterwards. The helpers must be called in order: logIn first
 * requests a code and only then types it, and next only sees the activity most recently started.
 */
package cn.valvoria.niceteeth.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.AgreementActivity;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.RegisterActivity;
import cn.valvoria.niceteeth.activity.SettingActivity;
import cn.valvoria.niceteeth.activity.SplashActivity;
import cn.valvoria.niceteeth.activity.SwitchUserActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.LoginResp;
import cn.valvoria.niceteeth.communication.task.GetRegeditVcodeTask;
import cn.valvoria.niceteeth.communication.task.RegeditTask;
import cn.valvoria.niceteeth.utils.SettingUtil;

import com.easemob.chatuidemo.activity.HxLoginActivity;

/** Account jobs through the screens: log in, register, stay logged in, log out, Home after a login, the chat link. */
public class AccountJobsTest extends AppTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Turns the user-guide switch off before every test, so every screen starts from the same
     * setting.
     */
    @Before
    public void noGuide() {
        SettingUtil.setShowUserGuideSwitch(ctx, false);
    }

    @Test
    public void logInStoresTheSessionAndClosesWithOk() {
        String mobile = newMobile();
        LoginResp known = signUp(mobile);
        logOut();
        SwitchUserActivity login = loginGate(main());
        // logOut leaves the stored mobile, so the login gate is expected to prefill it.
        assertEquals(mobile, text(login, R.id.etLoginUsername));
        logIn(login);
        // A successful login must finish the gate with RESULT_OK and persist the id, a non-empty
        // token, the mobile and a chat user name of "kefu" plus the id; id 42 would give kefu42.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        assertTrue(MyApplication.isLoginYet());
        assertEquals(known.id, SettingUtil.getCustomerId(ctx));
        assertFalse(SettingUtil.getToken(ctx).isEmpty());
        assertEquals(mobile, SettingUtil.getUserMobile(ctx));
        assertEquals("kefu" + known.id, SettingUtil.getEasemobUserName(ctx));
    }

    @Test
    public void registerFromTheLoginScreenLogsInAndClosesBoth() {
        String mobile = newMobile();
        SwitchUserActivity login = loginGate(main());
        ((TextView) login.findViewById(R.id.etLoginUsername)).setText(mobile);
        // The register link must carry the typed mobile over to RegisterActivity.
        login.findViewById(R.id.user_register).performClick();
        RegisterActivity reg = next(login, RegisterActivity.class);
        assertEquals(mobile, text(reg, R.id.etLoginUsername));
        reg.findViewById(R.id.btGetSmsCode).performClick();
        waitFor(() -> SMS.containsKey(mobile));
        ((TextView) reg.findViewById(R.id.etPwd)).setText(SMS.get(mobile));
        ((TextView) reg.findViewById(R.id.etUsrName)).setText("李四");
        reg.findViewById(R.id.tv_agreement).performClick();
        AgreementActivity agreement = next(reg, AgreementActivity.class);
        agreement.findViewById(R.id.btn_agree).performClick();
        // Robolectric does not pass results between separately built activities, so the
        // agreement's result code is delivered by hand. The checkbox must be ticked afterwards.
        shadowOf(reg).receiveResult(new Intent(reg, AgreementActivity.class), shadowOf(agreement).getResultCode(), null);
        assertTrue(((CheckBox) reg.findViewById(R.id.cb_agreement)).isChecked());
        reg.findViewById(R.id.btSave).performClick();
        waitFor(reg::isFinishing);
        assertEquals("恭喜, 注册成功!", lastToast());
        assertTrue(MyApplication.isLoginYet());
        assertFalse(SettingUtil.getToken(ctx).isEmpty());
        // Handing the register result back to the gate must make it finish with RESULT_OK too.
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class), shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void aNewStartOfTheAppIsStillLoggedIn() {
        LoginResp known = signUp(newMobile());
        // Clearing the in-memory session and rerunning onCreate acts as a cold start. The session
        // must come back from stored settings.
        MyApplication.mToken = null;
        MyApplication.mCustomerId = -1;
        RuntimeEnvironment.getApplication().onCreate();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper two seconds so any delayed start posted by the splash runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(splash, MainActivity.class);
        assertEquals(known.id, MyApplication.mCustomerId);
        assertEquals(known.token, MyApplication.mToken);
        waitFor(() -> texts(main.findViewById(R.id.ll_myitems)).contains("我的预约"));
    }

    @Test
    public void logOutOpensTheLoginScreenAndTheNextUserSeesMain() {
        // This mobile is registered but not logged in. The signUp on the next line logs in as 张三,
        // so the name change after relogin shows the switch of user.
        String next = newMobile();
        run(new GetRegeditVcodeTask(ctx), next);
        run(new RegeditTask(ctx), next, SMS.get(next), "李四", "");
        signUp(newMobile());
        MainActivity main = main();
        main.findViewById(R.id.tab_rb_5).performClick();
        waitFor(() -> shown(main, R.id.user) && "张三".equals(text(main, R.id.user)));
        main.findViewById(R.id.setting).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        // bnCommit must clear the session, both in memory and in settings, and open the gate with
        // RELOGIN set.
        setting.findViewById(R.id.bnCommit).performClick();
        assertFalse(MyApplication.isLoginYet());
        assertEquals(-1, SettingUtil.getCustomerId(ctx));
        SwitchUserActivity login = next(setting, SwitchUserActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("RELOGIN", false));
        ((TextView) login.findViewById(R.id.etLoginUsername)).setText(next);
        logIn(login);
        // After a relogin, the gate starts MainActivity instead of returning a result, and the
        // existing Main must refresh to the new name.
        next(login, MainActivity.class);
        waitFor(() -> "李四".equals(text(main, R.id.user)));
    }

    @Test
    public void afterALoginHomeAndMeShowTheLoggedInState() {
        String mobile = newMobile();
        signUp(mobile);
        logOut();
        MainActivity main = main();
        // Visiting Me while logged out must create the relogin view. Home must show hot hospitals.
        main.findViewById(R.id.tab_rb_5).performClick();
        waitFor(() -> main.findViewById(R.id.relogin) != null);
        main.findViewById(R.id.tab_rb_1).performClick();
        waitFor(() -> shown(main, R.id.ll_hot_hospital));
        logIn(loginGate(main));
        waitFor(() -> shown(main, R.id.ll_myitems));
        // After logging in, Home swaps hot hospitals for the booking summary, and Me hides
        // relogin.
        assertTrue(texts(main.findViewById(R.id.ll_myitems)).contains("您最近有0个预约"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_hot_hospital).getVisibility());
        main.findViewById(R.id.tab_rb_5).performClick();
        waitFor(() -> shown(main, R.id.user) && "张三".equals(text(main, R.id.user)));
        assertEquals(View.GONE, main.findViewById(R.id.relogin).getVisibility());
    }

    @Test
    public void chatLinkOpensTheChatScreen() {
        SwitchUserActivity login = loginGate(main());
        login.findViewById(R.id.goto_kefu).performClick();
        HxLoginActivity chat = next(login, HxLoginActivity.class);
        // Opened without any login, the chat screen shows a text saying there is no service chat
        // account.
        assertTrue(texts(chat.getWindow().getDecorView()).contains("没有客服咨询账号"));
    }

    @Test
    public void loginScreenChecks() {
        String mobile = newMobile();
        signUp(mobile);
        logOut();
        SwitchUserActivity login = loginGate(main());
        TextView phone = login.findViewById(R.id.etLoginUsername);
        phone.setText("");
        login.findViewById(R.id.btGetSmsCode).performClick();
        assertEquals("请填写手机号码后重试", lastToast());
        phone.setText("1391234567");
        login.findViewById(R.id.bnLogin).performClick();
        assertEquals("手机位数不足11位,请确认后重试", lastToast());
        phone.setText(mobile);
        login.findViewById(R.id.bnLogin).performClick();
        assertEquals("请填写短信验证码后重试", lastToast());
        String code = requestCode(login);
        ((TextView) login.findViewById(R.id.etPwd)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.bnLogin).performClick();
        waitFor(() -> "验证码错误，请重新输入".equals(lastToast()));
        assertFalse(MyApplication.isLoginYet());
    }

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With an always-true condition, waitFor skips its loop and only idles the main looper,
        // which runs tasks posted during setup.
        waitFor(() -> true);
        return main;
    }

    /** Tab 2 while logged out: the login gate. */
    private SwitchUserActivity loginGate(MainActivity main) {
        // While logged out, tab 2 must start the login gate; next fails otherwise.
        main.findViewById(R.id.tab_rb_2).performClick();
        return next(main, SwitchUserActivity.class);
    }

    /** Taps "获取验证码" for the typed mobile; answers the code the stand-in sent. */
    private String requestCode(SwitchUserActivity login) {
        String mobile = text(login, R.id.etLoginUsername);
        // Drops any earlier code, so the wait below can only pass on a freshly sent one.
        SMS.remove(mobile);
        login.findViewById(R.id.btGetSmsCode).performClick();
        waitFor(() -> SMS.containsKey(mobile) && String.valueOf(lastToast()).startsWith("短信已经发送到手机" + mobile));
        TextView button = login.findViewById(R.id.btGetSmsCode);
        assertFalse(button.isEnabled());
        // The button must be disabled and counting down. 59 is accepted in case one tick has
        // already run.
        assertTrue(button.getText().toString(), button.getText().toString().matches("(60|59)秒"));
        return SMS.get(mobile);
    }

    /** Asks for a code on the login screen, types it and taps login. */
    private void logIn(SwitchUserActivity login) {
        ((TextView) login.findViewById(R.id.etPwd)).setText(requestCode(login));
        login.findViewById(R.id.bnLogin).performClick();
        // Login either finishes the gate, when it was started for a result, or starts another
        // activity in the RELOGIN case, so the wait accepts both.
        waitFor(() -> MyApplication.isLoginYet() && (login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null));
    }

    /**
     * Clears only the stored token and customer id. The stored mobile stays, which the prefill
     * check relies on.
     */
    private void logOut() {
        SettingUtil.setToken(ctx, "");
        SettingUtil.setCustomerId(ctx, -1);
    }

    private static boolean shown(Activity a, int id) {
        // A missing view counts as not shown, so waitFor can poll for views a fragment has not
        // created yet.
        View v = a.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

}
