/*
 * Sends broadcasts with the app's push action to the application and follows what they cause.
 * Action 10002 carries a client id, and action 10001 carries a UTF-8 JSON payload that becomes a
 * notification. The first test checks that the client id is saved and that two messages give two
 * notifications. It also checks that tapping the older one opens the message screen with its own
 * text. The second test has no main screen open and checks that the tap starts the splash screen,
 * which passes the message id to the main screen as show_push_id.
 */
package cn.valvoria.niceteeth.shell;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.SplashActivity;
import cn.valvoria.niceteeth.push.ShowPushMsgActivity;
import cn.valvoria.niceteeth.utils.SettingUtil;

public class PushTest extends AppTest {

    @Test
    public void pushedMessageIsNotifiedAndTheTapOpensTheMessageScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A main screen is created first; the second test, which has none, expects the tap to go
        // through splash instead.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent push = new Intent("com.igexin.sdk.action.niceteeth");
        app.sendBroadcast(new Intent(push).putExtra("action", 10002).putExtra("clientid", "cid-42"));
        app.sendBroadcast(new Intent(push).putExtra("action", 10001)
                .putExtra("payload", "{\"type\":\"BIDDING_WIN\",\"message\":\"您的预约已确认\"}".getBytes(UTF_8)));
        // Lets the main looper run so both broadcasts reach their receiver before the client id is
        // read.
        waitFor(() -> true);
        assertEquals("cid-42", SettingUtil.getPushId(app));
        Thread.sleep(5); // a later message: the older notification's tap still shows its own
        app.sendBroadcast(new Intent(push).putExtra("action", 10001)
                .putExtra("payload", "{\"type\":\"BIDDING_WIN\",\"message\":\"另一条消息\"}".getBytes(UTF_8)));
        waitFor(() -> true);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications: the later message did not replace the earlier one.
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
        // Picks the earlier message by its content text rather than by position in the list.
        Notification n = shadowOf(nm).getAllNotifications().stream()
                .filter(each -> "您的预约已确认".equals(shadowOf(each).getContentText())).findFirst().get();
        // Sending the content PendingIntent does what a tap on the notification does.
        n.contentIntent.send();
        waitFor(() -> true);
        // Robolectric's MediaPlayer shadow needs media info for a data source, and this provider
        // returns default info for any source the screen plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShowPushMsgActivity screen = Robolectric.buildActivity(ShowPushMsgActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ImageButton speak = screen.findViewById(R.id.ib_speak);
        android.graphics.drawable.Drawable icon = speak.getDrawable();
        speak.performClick(); // speaks the title again; the speech stand-in's callbacks reset the icon
        // Compares drawable identity: any new icon object counts as a change.
        waitFor(() -> speak.getDrawable() != icon);
        // The screen shows a title, the earlier message's text and the dismiss button.
        assertEquals("抢单成功~|您的预约已确认|知道了", texts(screen.getWindow().getDecorView()));
    }

    @Test
    public void aTapWithoutTheMainScreenStartsTheAppThroughSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.igexin.sdk.action.niceteeth").putExtra("action", 10001).putExtra("messageid", "m-7")
                .putExtra("payload", "{\"type\":\"BIDDING_WIN\",\"message\":\"您的预约已确认\"}".getBytes(UTF_8)));
        waitFor(() -> true);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one message was sent here, so the first notification is the one to tap.
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        waitFor(() -> true);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Advances the main looper two seconds, so anything the splash posts within that delay
        // runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The message id from the broadcast extras must reach the main screen's intent.
        assertEquals("m-7", next(screen, MainActivity.class).getIntent().getStringExtra("show_push_id"));
    }
}
