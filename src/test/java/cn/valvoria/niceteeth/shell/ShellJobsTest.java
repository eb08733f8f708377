/*
 * Covers behaviour around the main screen: the first-start guide, the first back-press prompt,
 * location storage with distance-sorted hospitals, and the demo screens. Tests build activities
 * directly with Robolectric and follow what they start through next(). The location test also
 * checks that tearing down the main screen leaves no location listener registered.
 */
package cn.valvoria.niceteeth.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.HospitalListActivity;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.OrderSelectActivity;
import cn.valvoria.niceteeth.activity.UserGuideActivity;
import cn.valvoria.niceteeth.activity.demo.DemoTagViewActivity;
import cn.valvoria.niceteeth.activity.demo.JIndexActivity;
import cn.valvoria.niceteeth.utils.SettingUtil;

import com.easemob.chatuidemo.activity.HxLoginActivity;

public class ShellJobsTest extends AppTest {
    /**
     * The Robolectric application, used to reach system services and the shadow's started-activity
     * queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void guideShowsOnceAndItsLastPageCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first MainActivity created in a test starts the guide.
        UserGuideActivity guide = next(main, UserGuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vPager);
        // Three guide pages; the test steps to the last one before tapping it.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        ((UserGuideActivity.MyPagerAdapter) pager.getAdapter()).mListViews.get(2).performClick();
        assertTrue(guide.isFinishing());
        UserGuideActivity again = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        // Back also finishes the guide.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second main screen starts nothing, so the guide is shown only once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The second press within 5 s calls System.exit(0), which would end the test JVM: only the first is pressed. */
    @Test
    public void firstBackAsksForASecond() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the key-down event is dispatched; it alone must show the prompt.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键就可以退出啦", lastToast());
        // The first press only prompts; the screen keeps running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void positionIsStoredAndHospitalsSortByDistanceFromIt() {
        signUp(newMobile());
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.21);
        here.setLongitude(120.209);
        // Feeds the network-provider fix to the location listeners registered by the main screen.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Lets the looper deliver the location before the stored values are read.
        waitFor(() -> true);
        // Stored latitude and longitude are compared within 1e-9.
        assertEquals(30.21, SettingUtil.getLocationLat(app), 1e-9);
        assertEquals(120.209, SettingUtil.getLocationLng(app), 1e-9);

        main.findViewById(R.id.rl_channel_order).performClick();
        OrderSelectActivity order = next(main, OrderSelectActivity.class);
        ViewGroup tags = order.findViewById(R.id.widget_tagview);
        waitFor(() -> tags.getChildCount() > 0);
        // The first tag is chosen before the go button is pressed.
        tags.getChildAt(0).findViewById(R.id.tag_txt).performClick();
        order.findViewById(R.id.btn_order_go).performClick();
        HospitalListActivity list = next(order, HospitalListActivity.class);
        ListView rows = list.findViewById(R.id.listview_doctor);
        waitFor(() -> rows.getChildCount() > 0);
        // With the simulated position, this hospital must come first in the distance-sorted list.
        assertTrue(texts(rows), texts(rows).startsWith("滨江微笑口腔"));
        // Pauses, stops and destroys the main screen, after which no location listener may remain.
        shown.pause().stop().destroy();
        assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void demoScreensOpenChatAndSelectableTags() {
        // The demo index must resolve as an activity through the package manager, so intents can
        // launch it.
        assertTrue(app.getPackageManager().resolveActivity(new Intent(app, JIndexActivity.class), 0) != null);
        JIndexActivity index = Robolectric.buildActivity(JIndexActivity.class).setup().get();
        index.findViewById(R.id.btn_go_easemob).performClick();
        // Without a logged-in chat account, the chat login screen shows only this message.
        assertEquals("没有客服咨询账号，请先登录", texts(next(index, HxLoginActivity.class).getWindow().getDecorView()));
        index.findViewById(R.id.btn_go_tagview).performClick();
        DemoTagViewActivity demo = next(index, DemoTagViewActivity.class);
        ViewGroup cloud = demo.findViewById(R.id.tagview);
        // The tag cloud fills asynchronously and must reach eight tags.
        waitFor(() -> cloud.getChildCount() == 8);
        cloud.getChildAt(1).findViewById(R.id.tag_txt).performClick();
        // Looked up again after the click, so the assertions read the tag's current text and
        // colour.
        TextView selected = cloud.getChildAt(1).findViewById(R.id.tag_txt);
        assertEquals("洗牙", selected.getText().toString());
        // A selected tag is drawn with white text.
        assertEquals(Color.WHITE, selected.getCurrentTextColor());
    }
}
