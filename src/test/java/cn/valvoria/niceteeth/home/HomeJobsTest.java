/*
 * Tests the Home tab of MainActivity: the banner carousel, the type grid, hot hospitals, the
 * signed-in summary, banner links and the type-to-doctors path behind the login gate. home()
 * builds the activity, drops the guide intent and waits for banner pages, storing main and home in
 * fields that the tests then use. The banner helpers find pager children by the Banner tag each
 * page carries, so checks rest on which pages exist rather than on their positions. One test calls
 * the fragment's private buildBannerView by reflection to feed it banner lists directly.
 */
package cn.valvoria.niceteeth.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.CommWebkitActivity;
import cn.valvoria.niceteeth.activity.DoctorDetailActivity;
import cn.valvoria.niceteeth.activity.DoctorListActivity;
import cn.valvoria.niceteeth.activity.HospitalDetailActivity;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.MyAppointActivity;
import cn.valvoria.niceteeth.activity.MyCardActivity;
import cn.valvoria.niceteeth.activity.MyRecordActivity;
import cn.valvoria.niceteeth.activity.SwitchUserActivity;
import cn.valvoria.niceteeth.fragment.HomeFragment;
import cn.valvoria.niceteeth.model.thanos.Banner;
import cn.valvoria.niceteeth.model.thanos.Doctor;

import com.easemob.chatuidemo.activity.HxLoginActivity;

/** Home tab jobs: the dashboard, banner links, doctors for a type. */
public class HomeJobsTest extends AppTest {

    /**
     * Both fields are set by home(), so a test must call it before using either.
     */
    private MainActivity main;
    private HomeFragment home;

    private View home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The guide intent is taken away so that later next calls see the screen the test opened.
        shadowOf(main).getNextStartedActivity(); // the user guide
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("0") != null);
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        View root = home.getView();
        ViewPager vp = (ViewPager) root.findViewById(R.id.vp);
        // A non-empty adapter means the banner data has been applied before any test asserts on
        // it.
        waitFor(() -> vp.getAdapter().getCount() > 0);
        return root;
    }

    @Test
    public void dashboardShowsBannersTypesHotHospitalsThenSummaryAfterLogin() {
        View root = home();
        ViewPager vp = (ViewPager) root.findViewById(R.id.vp);
        assertEquals(3, vp.getAdapter().getCount());
        // Three banners give three pages and three dots.
        assertEquals(3, ((LinearLayout) root.findViewById(R.id.ll_dots)).getChildCount());
        // Item 1 shows the carousel has turned once from page 0 by itself.
        waitFor(() -> vp.getCurrentItem() == 1);
        GridView grid = (GridView) root.findViewById(R.id.gv_home_menu);
        assertEquals(6, grid.getAdapter().getCount());
        assertTrue(texts(grid), texts(grid).startsWith("洗牙|拔牙|矫正|牙疼|口臭出血|缺牙修复"));
        ViewGroup hot = (ViewGroup) root.findViewById(R.id.ll_hot_hospital_list);
        assertTrue(texts(hot), texts(hot).startsWith("西湖口腔医院"));
        // While no one is signed in, the personal summary block stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.ll_myitems).getVisibility());
        hot.getChildAt(0).performClick();
        assertTrue(texts(next(main, HospitalDetailActivity.class).getWindow().getDecorView()).contains("西湖口腔医院"));

        signUp(newMobile());
        // A booking made for the new customer gives the summary one appointment once Home reloads.
        book(3, 2, LocalDate.now().plusDays(8), 17);
        // The summary appears only after this reload; the earlier load happened before sign-up.
        home.onRefresh();
        waitFor(() -> root.findViewById(R.id.ll_myitems).getVisibility() == View.VISIBLE);
        // Signed in, the hot hospital block gives way to the summary.
        assertEquals(View.GONE, root.findViewById(R.id.ll_hot_hospital).getVisibility());
        assertTrue(texts(root), texts(root).contains("您最近有1个预约|我的诊疗|您最近有0个记录|我的卡券|您还有0张没有消费"));
        String[] titles = {"口腔健康月", "名医推荐", "在线咨询"};
        for (int i = 0; i < 3; i++) { // after the reload the pager holds the rebuilt pages, each with its picture
            // Stepping to (current + 1) % 3 visits each of the three pages once; from item 1 that
            // is 2, 0, then 1.
            int page = (vp.getCurrentItem() + 1) % 3;
            vp.setCurrentItem(page, false);
            waitFor(() -> pictureShown(vp, titles[page]));
        }
        // Each summary cell opens its own screen.
        root.findViewById(R.id.view_subscript).performClick();
        next(main, MyAppointActivity.class);
        root.findViewById(R.id.view_record).performClick();
        next(main, MyRecordActivity.class);
        root.findViewById(R.id.view_coupon).performClick();
        next(main, MyCardActivity.class);
    }

    @Test
    public void reloadWithFewerOrNoBannersShowsWhatCameAndRefreshBringsThemBack() throws Exception {
        ViewPager vp = (ViewPager) home().findViewById(R.id.vp);
        waitFor(() -> vp.getCurrentItem() == 1);
        List<Banner> one = new ArrayList<>();
        // The Banner comes from the page's tag, so the reload is fed the very object the server
        // sent.
        one.add((Banner) bannerPages(vp, "口腔健康月").get(0).getTag());
        // buildBannerView is private, so reflection calls it the way a server reply would.
        Method build = HomeFragment.class.getDeclaredMethod("buildBannerView", List.class);
        build.setAccessible(true);
        build.invoke(home, one); // the server answers with one banner
        assertEquals(1, vp.getAdapter().getCount());
        waitFor(() -> pictureShown(vp, "口腔健康月"));
        // The cast to Object passes null as the single argument instead of as a null argument
        // array.
        build.invoke(home, (Object) null); // the server answers without a banner list
        assertEquals(0, vp.getAdapter().getCount());
        // With no banners the dots are removed too.
        assertEquals(0, ((LinearLayout) home.getView().findViewById(R.id.ll_dots)).getChildCount());
        home.onRefresh();
        // A refresh fetches the three banners again, and the carousel turns to item 1 once more.
        waitFor(() -> vp.getAdapter().getCount() == 3 && vp.getCurrentItem() == 1);
    }

    @Test
    public void carouselStopsWhenTheTabIsLeftAndRunsAgainOnReturn() {
        View root = home();
        ViewPager vp = (ViewPager) root.findViewById(R.id.vp);
        waitFor(() -> vp.getCurrentItem() == 1);
        main.findViewById(R.id.tab_rb_4).performClick();
        // 3.5 s is longer than one 3-second turn, so a changed item would show the carousel still
        // running on another tab.
        long later = System.currentTimeMillis() + 3500; // the carousel turns every 3 seconds
        waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(1, vp.getCurrentItem());
        main.findViewById(R.id.tab_rb_1).performClick();
        // Back on Home the fragment builds a new view, so the test waits for a root other than the
        // old one and checks that its pager turns.
        waitFor(() -> home.getView() != null && home.getView() != root);
        ViewPager again = (ViewPager) home.getView().findViewById(R.id.vp);
        waitFor(() -> again.getAdapter().getCount() == 3 && again.getCurrentItem() > 0);
    }

    @Test
    public void homeDataArrivingAfterTheTabWasLeftTurnsNoCarousel() {
        home();
        main.findViewById(R.id.tab_rb_4).performClick();
        main.findViewById(R.id.tab_rb_1).performClick();
        main.getSupportFragmentManager().executePendingTransactions(); // Home again, its data not yet come
        ViewPager vp = (ViewPager) home.getView().findViewById(R.id.vp);
        // Leaving again before the data arrives; its late arrival must not start the carousel, so
        // the pager stays at item 0.
        main.findViewById(R.id.tab_rb_4).performClick();
        long later = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(0, vp.getCurrentItem());
    }

    /** The pages the pager holds for the banner. */
    private static List<ImageView> bannerPages(ViewPager vp, String title) {
        List<ImageView> pages = new ArrayList<>();
        // Each pager child carries its Banner as a tag; several children can share a title, which
        // pictureShown counts as not settled.
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (title.equals(((Banner) vp.getChildAt(i).getTag()).getTitle())) pages.add((ImageView) vp.getChildAt(i));
        }
        return pages;
    }

    /** The pager holds one page for the banner, and it shows its picture. */
    private static boolean pictureShown(ViewPager vp, String title) {
        List<ImageView> pages = bannerPages(vp, title);
        // A non-null drawable means the picture has been set on the page.
        return pages.size() == 1 && pages.get(0).getDrawable() != null;
    }

    /** Clicks the banner's page once the carousel has it among its pages. */
    private static void clickBanner(ViewPager vp, String title) {
        // The page may not be in the pager yet, so the test waits for it before taking the list.
        waitFor(() -> !bannerPages(vp, title).isEmpty());
        List<ImageView> pages = bannerPages(vp, title);
        // When several pages share the title, the last in child order is clicked.
        pages.get(pages.size() - 1).performClick();
    }

    @Test
    public void bannerLinksOpenWebPageDoctorAndConsult() {
        ViewPager vp = (ViewPager) home().findViewById(R.id.vp);
        clickBanner(vp, "口腔健康月");
        assertEquals("口腔健康月", texts(next(main, CommWebkitActivity.class).getWindow().getDecorView()).split("\\|")[0]);
        clickBanner(vp, "名医推荐");
        View doctor = next(main, DoctorDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> texts(doctor).contains("王建国"));
        clickBanner(vp, "在线咨询");
        // Consulting needs a login, so without one it opens the login screen.
        next(main, SwitchUserActivity.class);
        // The id of the new customer forms the chat account name checked below.
        String id = String.valueOf(signUp(newMobile()).id);
        clickBanner(vp, "在线咨询");
        assertTrue(texts(next(main, HxLoginActivity.class).getWindow().getDecorView()).contains("kefu" + id));
    }

    @Test
    public void typeCellOpensDoctorsSortedByDiscountAndHeatAfterLoginGate() {
        View root = home();
        // Before login, both the order channel and a grid cell lead to the login screen.
        root.findViewById(R.id.rl_channel_order).performClick();
        next(main, SwitchUserActivity.class);
        GridView grid = (GridView) root.findViewById(R.id.gv_home_menu);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        next(main, SwitchUserActivity.class);
        signUp(newMobile());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        DoctorListActivity list = next(main, DoctorListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.listview_doctor);
        // Four doctors serve the first type, the one in grid cell 0.
        waitFor(() -> rows.getAdapter().getCount() == 4);
        list.findViewById(R.id.tv_orderby_discount).performClick();
        // Sorting by discount and by heat give two different orders of the same four doctors.
        waitFor(() -> names(rows).equals("李芳 赵敏 陈静 王建国"));
        list.findViewById(R.id.tv_orderby_hot).performClick();
        waitFor(() -> names(rows).equals("王建国 李芳 陈静 赵敏"));
    }

    private static String names(ListView rows) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Adapter items are Doctor objects; their names are joined with single spaces.
            s.append(i > 0 ? " " : "").append(((Doctor) rows.getAdapter().getItem(i)).getName());
        }
        return s.toString();
    }
}
