/*
 * Checks three tab jobs of MainActivity under Robolectric; each test reaches its tab through
 * tab(), which clicks the tab button and waits for one of that tab's views. The consult test sees
 * an entry refuse before login, then checks that four entries start HxLoginActivity with the
 * account "kefu" plus the customer id. The service test dials from MakePhoneCallDialog and reopens
 * that dialog from the fifth tab. The wiki test matches the WebView against pages fetched by get()
 * from the niceteeth.server address, then walks Back through the view's history before the exit
 * toast.
 */
package cn.valvoria.niceteeth.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.SwitchUserActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.task.GetLoginVcodeTask;
import cn.valvoria.niceteeth.communication.task.GetRegeditVcodeTask;
import cn.valvoria.niceteeth.communication.task.LoginTask;
import cn.valvoria.niceteeth.communication.task.RegeditTask;
import cn.valvoria.niceteeth.widget.MakePhoneCallDialog;

import com.easemob.chatuidemo.activity.HxLoginActivity;

/** J19 chat with a consultant, J20 call customer service, J22 the dental wiki. */
public class TabsJobsTest extends AppTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void consultEntriesOpenTheChatWithTheAccountStoredAtLogin() {
        String mobile = newMobile();
        // Registration needs a code requested for the same number first; RegeditTask then takes
        // the code that SMS holds for that number.
        run(new GetRegeditVcodeTask(ctx), mobile);
        run(new RegeditTask(ctx), mobile, SMS.get(mobile), "张三", "");
        MainActivity main = tab(R.id.tab_rb_2, R.id.ll_consult_01);
        // Without a login there is no chat account, so this entry toasts and sends the user to
        // SwitchUserActivity instead of the chat.
        click(main.findViewById(R.id.ll_consult_03));
        assertEquals("咨询尚未注册，请先登录", lastToast());
        // getNextStartedActivity removes the intent from Robolectric's queue, so the loop below
        // starts with the queue empty.
        assertEquals(SwitchUserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        run(new GetLoginVcodeTask(ctx), mobile);
        run(new LoginTask(ctx), mobile, SMS.get(mobile));
        // Built like the server's login answer, "kefu" + id, from MyApplication.mCustomerId as it
        // stands after LoginTask.
        String account = "kefu" + MyApplication.mCustomerId;
        // ll_consult_01 comes last so that its intent is the one left queued for next() below.
        for (int id : new int[]{R.id.ll_consult_02, R.id.ll_consult_03, R.id.ll_consult_04, R.id.ll_consult_01}) {
            click(main.findViewById(id));
            // peekNextStartedActivity leaves the intent queued; the pop at the end of the loop
            // drops it for every entry except the last.
            Intent chat = shadowOf(main).peekNextStartedActivity();
            assertEquals(account, chat.getStringExtra("EXTRA_INTENT_HXACCOUNT"));
            // HxLoginActivity shows its "no account" text when either extra is empty, so both
            // extras must be set.
            assertTrue(chat.getStringExtra("EXTRA_INTENT_HXPWD").length() > 0);
            if (id != R.id.ll_consult_01) shadowOf(main).getNextStartedActivity();
        }
        HxLoginActivity chat = next(main, HxLoginActivity.class);
        assertEquals("客服咨询账号：" + account, texts(chat.getWindow().getDecorView()));
    }

    @Test
    public void customerServiceDialogDialsItsNumber() {
        signUp(newMobile());
        MainActivity main = tab(R.id.tab_rb_2, R.id.ll_consult_01);
        View action = main.findViewById(R.id.tv_actiontxt);
        assertEquals(View.VISIBLE, action.getVisibility());
        action.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MakePhoneCallDialog);
        // The dialog's own text is the assertion message, so a failure shows what the dialog
        // actually said.
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains("拨打客服电话：400-000-0000"));
        dialog.findViewById(R.id.bt_yes).performClick();
        // ACTION_DIAL, not ACTION_CALL: the dialer opens with the number filled in, and the user
        // still places the call.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertTrue(!dialog.isShowing());

        main.findViewById(R.id.tab_rb_5).performClick();
        // The fifth tab's views exist only after the switch, hence the wait before onlineservice
        // is looked up.
        waitFor(() -> main.findViewById(R.id.onlineservice) != null);
        click(main.findViewById(R.id.onlineservice));
        // The earlier dialog was closed by bt_yes, so a showing latest dialog proves this click
        // opened it again.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MakePhoneCallDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wikiShowsTheServersArticlesAndBackWalksItsHistory() throws Exception {
        MainActivity main = tab(R.id.tab_rb_4, R.id.webview);
        WebView web = main.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        String list = System.getProperty("niceteeth.server") + "/app/wiki/articlelist?tbHeight=40";
        assertEquals(list, shadow.getLastLoadedUrl());
        // Backend.wiki numbers articles from 1 and links them with server-relative hrefs, so the
        // first title links to id=1.
        assertTrue(get(list).contains("<a href=\"/app/wiki/article?id=1\">正确刷牙的方法</a>"));
        String article = System.getProperty("niceteeth.server") + "/app/wiki/article?id=1";
        assertTrue(get(article).contains("巴氏刷牙法"));

        // A link followed inside the view (the real WebView then keeps both pages in its history).
        shadow.pushEntryToHistory(list);
        // True means the client handles the link itself; the next check shows that it loads the
        // article in this same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, article));
        assertEquals(article, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(article);

        // With two history entries, the first Back goes back in the view instead of leaving: one
        // goBack, the list again, and no exit toast.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(list, web.getOriginalUrl());
        assertTrue(lastToast() == null || !lastToast().startsWith("再按一次"));
        // Only one entry is left now, so Back no longer calls goBack (the count stays 1) and shows
        // the exit prompt instead.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键就可以退出啦", lastToast());
        assertEquals(1, shadow.getGoBackInvocations());
    }

    /** MainActivity with the given tab chosen, once the tab's view with the given id shows. */
    private static MainActivity tab(int tab, int shows) {
        // setup() takes the activity through create, start and resume, so its tab buttons exist
        // before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        waitFor(() -> main.findViewById(shows) != null);
        return main;
    }

    private static String get(String url) throws Exception {
        // UTF-8 decoding keeps the Chinese titles intact; try-with-resources closes the stream
        // even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
