package cn.valvoria.niceteeth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.CreateOrderReq;
import cn.valvoria.niceteeth.communication.model.CreateOrderResp;
import cn.valvoria.niceteeth.communication.model.GetSeckillReq;
import cn.valvoria.niceteeth.communication.model.GetSeckillResp;
import cn.valvoria.niceteeth.communication.model.LoginResp;
import cn.valvoria.niceteeth.communication.model.PostSeckillReq;
import cn.valvoria.niceteeth.communication.model.SetPeopleReq;
import cn.valvoria.niceteeth.communication.task.BaseTask;
import cn.valvoria.niceteeth.communication.task.CreateOrderTask;
import cn.valvoria.niceteeth.communication.task.GetLoginVcodeTask;
import cn.valvoria.niceteeth.communication.task.GetRegeditVcodeTask;
import cn.valvoria.niceteeth.communication.task.GetSeckillTask;
import cn.valvoria.niceteeth.communication.task.LoginTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.communication.task.RegeditTask;
import cn.valvoria.niceteeth.communication.task.SetPeopleTask;
import cn.valvoria.niceteeth.communication.task.SubmitSeckillTask;
import server.StubServer;

/** Base of the job tests: the server stand-in runs in this JVM and the app points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Codes the stand-in writes to its SMS log, by mobile. */
    protected static final Map<String, String> SMS = new ConcurrentHashMap<>();

    static {
        if (System.getProperty("niceteeth.server") == null) {
            System.setProperty("niceteeth.server", StubServer.start(0));
        }
        Logger.getLogger("server.sms").addHandler(new Handler() {
            final Pattern p = Pattern.compile("(1\\d{10})\\D+(\\d{4,6})");
            @Override public void publish(LogRecord r) {
                Matcher m = p.matcher(r.getMessage());
                if (m.find()) SMS.put(m.group(1), m.group(2));
            }
            @Override public void flush() {}
            @Override public void close() {}
        });
    }

    private static int mobiles = (int) (System.nanoTime() % 1000) * 100000;

    /** A mobile the stand-in has not seen in this run. */
    protected static String newMobile() {
        return "139" + String.format("%08d", ++mobiles);
    }

    /** Runs a task of the app as a screen does; answers the response object or the onFail text. */
    protected static Object run(BaseTask task, String... params) {
        final Object[] result = new Object[1];
        final boolean[] done = new boolean[1];
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override public void onSucc(Object obj) { result[0] = obj; done[0] = true; }
            @Override public void onFail(String msg) { result[0] = msg; done[0] = true; }
        });
        task.execute(params);
        waitFor(() -> done[0]);
        return result[0];
    }

    /** Registers a new customer and logs in through the app's own tasks; answers the login response. */
    protected static LoginResp signUp(String mobile) {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        run(new GetRegeditVcodeTask(ctx), mobile);
        run(new RegeditTask(ctx), mobile, SMS.get(mobile), "张三", "");
        run(new GetLoginVcodeTask(ctx), mobile);
        return (LoginResp) run(new LoginTask(ctx), mobile, SMS.get(mobile));
    }

    /** A click's debouncing is lifted by a posted task: run it, or later tests' clicks are dropped. */
    @After
    public void runPostedTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Books the doctor's hour for the logged-in customer through the app's CreateOrderTask. */
    protected static CreateOrderResp book(int doctorId, int diagnoseTypeId, LocalDate day, int hour) {
        CreateOrderReq req = new CreateOrderReq();
        req.customerId = MyApplication.mCustomerId;
        req.doctorId = doctorId;
        req.diagnoseTypeId = diagnoseTypeId;
        req.date = day.format(DateTimeFormatter.BASIC_ISO_DATE);
        req.time = hour;
        CreateOrderTask task = new CreateOrderTask(RuntimeEnvironment.getApplication());
        task.setParams(req);
        return (CreateOrderResp) run(task);
    }

    /** Adds a family member for the logged-in customer through the app's SetPeopleTask. */
    protected static void addPerson(String name, String mobile, String birthday, int gender) {
        SetPeopleReq req = new SetPeopleReq();
        req.customerId = MyApplication.mCustomerId;
        req.name = name;
        req.mobile = mobile;
        req.birthday = birthday;
        req.gender = gender;
        SetPeopleTask task = new SetPeopleTask(RuntimeEnvironment.getApplication());
        task.setParams(req);
        run(task);
    }

    /** Joins the current timed-coupon activity for the logged-in customer through the app's tasks. */
    protected static void joinSeckill() {
        GetSeckillReq get = new GetSeckillReq();
        get.customerId = MyApplication.mCustomerId;
        GetSeckillTask load = new GetSeckillTask(RuntimeEnvironment.getApplication());
        load.setParams(get);
        PostSeckillReq join = new PostSeckillReq();
        join.userId = MyApplication.mCustomerId;
        join.id = ((GetSeckillResp) run(load)).getCurrentActivity().getId();
        SubmitSeckillTask submit = new SubmitSeckillTask(RuntimeEnvironment.getApplication());
        submit.setParams(join);
        run(submit);
    }

    /** The manifest's launcher activity, as the host starts it. */
    protected static Intent launcher() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        return launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Runs the main looper until the condition holds (tasks answer on background threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap as a user makes it: ButterKnife's handlers take the next tap only after the looper has run. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every visible text under the view, for checking what a screen shows. */
    protected static String texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
