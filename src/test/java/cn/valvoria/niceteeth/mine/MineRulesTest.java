/*
 * Checks the people editor's two modes: with IS_ADD true it creates a member, and with IS_ADD
 * false plus a People in DATA it updates that member. After each save it reads the customer's
 * members back through GetPeopleTask. An update that created a second entry would therefore fail
 * the length check.
 */
package cn.valvoria.niceteeth.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.valvoria.niceteeth.AppTest;
import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.MyPeopleEditActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.GetPeopleListReq;
import cn.valvoria.niceteeth.communication.model.GetPeopleListResp;
import cn.valvoria.niceteeth.communication.task.GetPeopleTask;
import cn.valvoria.niceteeth.model.thanos.People;

/** Branches the Me tab's jobs rest on. */
public class MineRulesTest extends AppTest {

    private static MyPeopleEditActivity editor(Intent intent) {
        // setClass fills in the component, so callers only build the extras.
        return Robolectric.buildActivity(MyPeopleEditActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), MyPeopleEditActivity.class)).setup().get();
    }

    /** Title, age and sex the editor shows. */
    private static String form(MyPeopleEditActivity edit) {
        // Joined as title|age|sex, so one assertion covers all three fields.
        return texts(edit.findViewById(R.id.titlebar)) + "|" + ((TextView) edit.findViewById(R.id.age)).getText()
                + "|" + ((TextView) edit.findViewById(R.id.sex)).getText();
    }

    /** Saves the editor and answers the stand-in's members afterwards. */
    private static GetPeopleListResp.Items[] save(MyPeopleEditActivity edit) {
        edit.findViewById(R.id.bnCommit).performClick();
        // The editor finishes once its save completes, so the read-back below sees the stored
        // member.
        waitFor(edit::isFinishing);
        GetPeopleListReq req = new GetPeopleListReq();
        req.customerId = MyApplication.mCustomerId;
        GetPeopleTask task = new GetPeopleTask(edit);
        task.setParams(req);
        return ((GetPeopleListResp) run(task)).items;
    }

    @Test
    public void peopleEditorCreatesInAddModeAndUpdatesInEditMode() {
        signUp(newMobile());
        MyPeopleEditActivity add = editor(new Intent().putExtra("IS_ADD", true));
        assertEquals("新增预约人|(请选择)|男", form(add));
        // One click switches the sex from the default shown in the form; the saved gender 2 below
        // results from it.
        add.findViewById(R.id.sex).performClick();
        waitFor(() -> true);
        ((EditText) add.findViewById(R.id.name)).setText("赵六");
        ((TextView) add.findViewById(R.id.age)).setText("1985-6-7");
        GetPeopleListResp.Items[] saved = save(add);
        // One member, with the typed name and gender 2, packed into one string for a single
        // assertion.
        assertEquals("1|赵六|2", saved.length + "|" + saved[0].name + "|" + saved[0].gender);

        // Builds a People with the same name, sex and birthday as the member just saved; with that
        // member's id it edits rather than adds.
        People woman = new People("赵六", "女", "1985-6-7", "", null);
        // Reusing the saved id makes the editor update that record instead of creating a new one.
        woman.id = saved[0].id;
        MyPeopleEditActivity edit = editor(new Intent().putExtra("IS_ADD", false).putExtra("DATA", woman));
        // Edit mode shows its own title and fills age and sex from the passed People.
        assertEquals("编辑预约人|1985-6-7|女", form(edit));
        ((EditText) edit.findViewById(R.id.name)).setText("赵小六");
        saved = save(edit);
        // Still one member, now renamed: the edit replaced the record in place.
        assertEquals("1|赵小六|2", saved.length + "|" + saved[0].name + "|" + saved[0].gender);
    }
}
