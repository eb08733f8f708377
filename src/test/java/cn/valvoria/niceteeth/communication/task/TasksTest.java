/*
 * Runs the app's network tasks end to end through AppTest's helpers and checks results the screens
 * depend on. Each test uses a fresh account from newMobile, builds a request model, hands it to a
 * task with setParams and passes the task to run. On success run returns the response object; the
 * login test expects a String when a task fails. Requests scoped to a customer take the id from
 * MyApplication.mCustomerId, read after signUp.
 */
package cn.valvoria.niceteeth.communication.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.communication.model.AppointReq;
import cn.valvoria.niceteeth.communication.model.AppointResp;
import cn.valvoria.niceteeth.communication.model.CreateOrderResp;
import cn.valvoria.niceteeth.communication.model.DelPeopleReq;
import cn.valvoria.niceteeth.communication.model.GetPeopleListReq;
import cn.valvoria.niceteeth.communication.model.GetPeopleListResp;
import cn.valvoria.niceteeth.communication.model.HospitalDetailReq;
import cn.valvoria.niceteeth.communication.model.HospitalDetailResp;
import cn.valvoria.niceteeth.common.MyApplication;

/** The app's tasks against the server stand-in, where a rule the jobs rest on can break. */
public class TasksTest extends AppTest {
    /**
     * The Robolectric application is the context every task here is built with.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void loginWithWrongCodeFailsWithServerMessage() {
        String mobile = newMobile();
        signUp(mobile);
        run(new GetLoginVcodeTask(ctx), mobile);
        // Whatever code is recorded for the mobile, this picks one that differs: "111111" when the
        // recorded code is "000000", otherwise "000000".
        String wrong = SMS.get(mobile).equals("000000") ? "111111" : "000000";
        Object answer = run(new LoginTask(ctx), mobile, wrong);
        assertTrue(answer instanceof String);
        // The failure text must be the server's own message, which mentions the verification code;
        // passing it as the assertion message shows it on failure.
        assertTrue((String) answer, ((String) answer).contains("验证码"));
    }

    @Test
    public void bookingIsListedInMyAppointments() {
        signUp(newMobile());
        // Books a slot seven days ahead so the date is in the future.
        CreateOrderResp order = book(1, 1, java.time.LocalDate.now().plusDays(7), 10);

        AppointReq list = new AppointReq();
        list.customerId = MyApplication.mCustomerId;
        list.status = "1";
        GetAppointTask get = new GetAppointTask(ctx);
        get.setParams(list);
        List<AppointResp.ItemsEntity> items = ((AppointResp) run(get)).getItems();
        // Exactly one item is expected, because the account is new and has made only this booking.
        assertEquals(1, items.size());
        assertEquals(order.getId(), items.get(0).getId());
    }

    @Test
    public void familyMemberIsAddedListedAndDeleted() {
        signUp(newMobile());
        addPerson("李四", "13900000000", "1990-01-01", 1);

        GetPeopleListResp people = listPeople();
        // A new account starts with no family members, so the one added must be the only one.
        assertEquals(1, people.items.length);
        assertEquals("李四", people.items[0].name);

        DelPeopleReq del = new DelPeopleReq();
        del.userId = people.items[0].id;
        DelPeopleTask delete = new DelPeopleTask(ctx);
        delete.setParams(del);
        run(delete);
        GetPeopleListResp after = listPeople();
        // After deletion the list may come back as null or as an empty array; both are accepted.
        assertTrue(after.items == null || after.items.length == 0);
    }

    @Test
    public void hospitalDetailKeepsFractionalScores() {
        HospitalDetailReq req = new HospitalDetailReq();
        req.id = 3;
        GetHospitalDetailTask task = new GetHospitalDetailTask(ctx);
        task.setParams(req);
        HospitalDetailResp detail = (HospitalDetailResp) run(task);
        // Expects 3.9 and 4.3 within 0.001; if the scores were read as integers they would come
        // out as 3 and 4 and fail.
        assertEquals(3.9, detail.getDimension1(), 0.001);
        assertEquals(4.3, detail.getDimension3(), 0.001);
    }

    /**
     * Lists the family members of the customer currently signed up.
     */
    private GetPeopleListResp listPeople() {
        GetPeopleListReq req = new GetPeopleListReq();
        req.customerId = MyApplication.mCustomerId;
        GetPeopleTask task = new GetPeopleTask(ctx);
        task.setParams(req);
        return (GetPeopleListResp) run(task);
    }
}
