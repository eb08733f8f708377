/*
 * Checks the app from its launcher entry and its five bottom tabs. The first test builds whatever
 * activity the launcher intent names and idles past its delay. It then requires the main screen
 * that activity starts to show server data. The second test taps each tab while logged out,
 * recording the current tab and any activity started. It then signs up and checks that each tab
 * shows its fragment, found by tag.
 */
package cn.valvoria.niceteeth.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.MainActivity;

public class StartTest extends AppTest {

    @Test
    public void launcherReachesHomeWithTheServersData() throws Exception {
        Intent launch = launcher();
        // The class comes from the launcher intent's component, so the test starts from whatever
        // activity that intent names.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
                launch).setup().get();
        // Two seconds of main-looper time let the launcher screen's delayed start of the main
        // screen run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MainActivity main = next(splash, MainActivity.class);
        waitFor(() -> texts(main.findViewById(R.id.ll_hot_hospital_list)).contains("滨江微笑口腔"));
        String home = texts(main.findViewById(R.id.realtabcontent));
        assertTrue(home, home.contains("西湖口腔医院") && home.contains("洗牙") && home.contains("缺牙修复"));
        // The home pager has three pages.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp)).getAdapter().getCount());
    }

    @Test
    public void fiveTabsOpenAndTwoAskALoggedOutUserToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the first-start guide
        TabHost host = main.findViewById(R.id.tabhost);
        int[] items = {R.id.tab_rb_1, R.id.tab_rb_2, R.id.tab_rb_3, R.id.tab_rb_4, R.id.tab_rb_5};
        String shown = "";
        for (int item : items) {
            main.findViewById(item).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            // Appends the current tab index, then the started activity's short class name or
            // nothing, then a space.
            shown += host.getCurrentTab() + (started == null ? " " : started.getComponent().getShortClassName() + " ");
        }
        // Tabs two and three leave the current tab at 0 and start the login screen, while tabs
        // four and five switch; the short class name is relative to the package, hence
        // ".activity.SwitchUserActivity" after the 0.
        assertEquals("0 0.activity.SwitchUserActivity 0.activity.SwitchUserActivity 3 4 ", shown);

        signUp(newMobile());
        String[] fragments = {"HomeFragment", "ConsultFragment", "SecKillFragment", "EncyclopediaFragment", "MyInfoFragment"};
        for (int i = 0; i < 5; i++) {
            main.findViewById(items[i]).performClick();
            // Idling lets the fragment transaction commit before the lookup by tag.
            shadowOf(Looper.getMainLooper()).idle();
            // Each tab's fragment is tagged with its index as a string.
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("" + i);
            assertEquals(fragments[i], tab.getClass().getSimpleName());
            assertTrue(fragments[i], tab.isVisible());
        }
    }
}
