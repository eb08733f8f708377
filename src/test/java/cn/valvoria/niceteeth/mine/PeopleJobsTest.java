/*
 * Walks the family-member list opened from the Me tab and the editor it launches, then checks the
 * backend copy through GetPeopleTask. Each test signs up a new customer and may seed members with
 * addPerson. It then opens the list and waits for the expected row count. The editor is a separate
 * activity, so save passes its result back to the list with receiveResult, as the framework would
 * when the editor finishes. The list's refresh is asserted only after that hand-off. The last test
 * reaches the same list from the booking editor, where tapping a row picks that member.
 */
package cn.valvoria.niceteeth.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.MainActivity;
import cn.valvoria.niceteeth.activity.MyPeopleActivity;
import cn.valvoria.niceteeth.activity.MyPeopleEditActivity;
import cn.valvoria.niceteeth.activity.OrderInfoEditActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.GetPeopleListReq;
import cn.valvoria.niceteeth.communication.model.GetPeopleListResp;
import cn.valvoria.niceteeth.communication.task.GetPeopleTask;

/** Family members from the Me tab: list, add, edit, delete, and picking one for a booking. */
public class PeopleJobsTest extends AppTest {

    /** A new customer with the given family members (name, gender), logged in. */
    private static void customerWith(String... people) {
        // Arguments come in name, gender pairs, and each member gets the same phone and birthday;
        // ("A", "1") adds one member with gender 1, and an odd count makes people[i + 1] throw.
        signUp(newMobile());
        for (int i = 0; i < people.length; i += 2) {
            addPerson(people[i], "13600000000", "1980-1-2", Integer.parseInt(people[i + 1]));
        }
    }

    /** Opens the Me tab's "family members" row; answers the list once it shows the stand-in's rows. */
    private static ListView openPeople(int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_rb_5));
        waitFor(() -> main.findViewById(R.id.my_people) != null);
        // Drains earlier starts, such as the first-start guide, so next() below returns the list
        // screen.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        click(main.findViewById(R.id.my_people));
        ListView list = next(main, MyPeopleActivity.class).findViewById(R.id.listview);
        // Both the adapter count and the laid-out children must reach rows, so tests can index
        // rows with getChildAt.
        waitFor(() -> list.getCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** Saves the open editor and hands its result back to the list, as Android would. */
    private static void save(MyPeopleEditActivity edit, Activity list) {
        click(edit.findViewById(R.id.bnCommit));
        waitFor(edit::isFinishing);
        assertEquals("提交成功", lastToast());
        // Hands the editor's original intent, result code and result data to the list, so the
        // list's result handling runs as if the editor had returned.
        shadowOf(list).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static GetPeopleListResp.Items[] stored() {
        GetPeopleListReq req = new GetPeopleListReq();
        req.customerId = MyApplication.mCustomerId;
        // The application context is enough here; no screen has to be open for this read.
        GetPeopleTask task = new GetPeopleTask(RuntimeEnvironment.getApplication());
        task.setParams(req);
        return ((GetPeopleListResp) run(task)).items;
    }

    @Test
    public void addChecksBirthdayAndNameThenListsTheNewMember() {
        customerWith();
        ListView list = openPeople(0);
        // The list's context is the MyPeopleActivity that hosts it.
        MyPeopleActivity people = (MyPeopleActivity) list.getContext();
        click(people.findViewById(R.id.commit));
        MyPeopleEditActivity edit = next(people, MyPeopleEditActivity.class);
        click(edit.findViewById(R.id.bnCommit));
        // The birthday is checked before the name: an empty form reports the missing birthday
        // first.
        assertEquals("请设置预约人出生日期", lastToast());
        click(edit.findViewById(R.id.age));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is stored as month 3, and the day has no
        // zero padding, as the last assertion expects.
        dialog.updateDate(1990, 2, 5);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        click(edit.findViewById(R.id.bnCommit));
        // With the birthday set, the next check reports the missing name.
        assertEquals("请填写预约人姓名", lastToast());
        ((EditText) edit.findViewById(R.id.name)).setText("李四");
        ((EditText) edit.findViewById(R.id.phone)).setText("13700000000");
        save(edit, people);
        waitFor(() -> list.getChildCount() == 1);
        // The row shows the label with the name, an empty field, the phone and the edit button's
        // text.
        assertEquals("病人：李四||13700000000|编辑", texts(list.getChildAt(0)));
        assertEquals("1990-3-5", stored()[0].birthday);
    }

    @Test
    public void editChangesTheMemberInPlace() {
        customerWith("王五", "1");
        ListView list = openPeople(1);
        MyPeopleActivity people = (MyPeopleActivity) list.getContext();
        // In normal mode a row's edit button opens the editor for that member.
        click(list.getChildAt(0).findViewById(R.id.edit));
        MyPeopleEditActivity edit = next(people, MyPeopleEditActivity.class);
        EditText name = edit.findViewById(R.id.name);
        // The editor comes pre-filled with the seeded name and birthday.
        assertEquals("王五|1980-1-2", name.getText() + "|" + ((TextView) edit.findViewById(R.id.age)).getText());
        name.setText("王小五");
        save(edit, people);
        waitFor(() -> texts(list).contains("病人：王小五"));
        // One row and one stored member: the edit replaced the member rather than adding one.
        assertEquals(1, list.getCount());
        assertEquals(1, stored().length);
    }

    @Test
    public void deleteModeRemovesTheMember() {
        customerWith("王五", "1");
        ListView list = openPeople(1);
        MyPeopleActivity people = (MyPeopleActivity) list.getContext();
        // The title bar action puts the list into delete mode, which relabels each row's edit
        // button.
        click(people.findViewById(R.id.tv_actiontxt));
        waitFor(() -> texts(list).contains("删除"));
        click(list.getChildAt(0).findViewById(R.id.edit));
        // The removal is asynchronous, so the wait covers both the toast and the emptied adapter.
        waitFor(() -> "删除成功".equals(lastToast()) && list.getCount() == 0);
        assertEquals(0, stored().length);
    }

    @Test
    public void bookingForOthersPicksAMember() {
        customerWith("赵六", "2");
        // The booking editor is built with no intent extras.
        OrderInfoEditActivity order = Robolectric.buildActivity(OrderInfoEditActivity.class).setup().get();
        click(order.findViewById(R.id.btn_forothers));
        MyPeopleActivity people = next(order, MyPeopleActivity.class);
        ListView list = people.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 1);
        // Opened from the booking editor, a row tap selects the member and finishes the list,
        // instead of opening the editor.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(people.isFinishing());
        // Delivers the list's result to the booking editor, which then shows whom the booking is
        // for.
        shadowOf(order).receiveResult(people.getIntent(), shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertTrue(texts(order.getWindow().getDecorView()).contains("您正在为赵六预约"));
    }
}
