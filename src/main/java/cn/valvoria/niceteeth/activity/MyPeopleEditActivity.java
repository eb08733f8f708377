/*
 * A form for adding or editing one appointment person and saving it to the server. onCreate reads
 * IS_ADD: in add mode it fills in defaults, and otherwise it fills the form from the People passed
 * under DATA and keeps that person's id. Tapping sex toggles it, and tapping age opens a date
 * picker whose result becomes the birthday text. commit checks the form, sends a SetPeopleReq, and
 * on success finishes with RESULT_OK, which the list screen uses to reload.
 */
package cn.valvoria.niceteeth.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.SetPeopleReq;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.communication.task.SetPeopleTask;
import cn.valvoria.niceteeth.model.thanos.People;
import cn.valvoria.niceteeth.widget.TitleBar;

import java.util.Calendar;

public class MyPeopleEditActivity extends MyActivity {

	@Bind(R.id.titlebar)
	TitleBar titlebar;
	@Bind(R.id.head)
	ImageView head;
	@Bind(R.id.ll_head)
	LinearLayout llHead;
	@Bind(R.id.name)
	EditText name;
	@Bind(R.id.ll_name)
	LinearLayout llName;
	@Bind(R.id.sex)
	TextView sex;
	@Bind(R.id.ll_sex)
	LinearLayout llSex;
	@Bind(R.id.age)
	TextView age;
	@Bind(R.id.ll_age)
	LinearLayout llAge;
	@Bind(R.id.phone)
	EditText phone;
	@Bind(R.id.ll_phone)
	LinearLayout llPhone;
	@Bind(R.id.bnCommit)
	TextView bnCommit;

    private boolean mIsAdd;
    /**
     * Null means a new person is created; otherwise it holds the text form of the edited person's
     * numeric id.
     */
    private String mPeopleId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_userinfo_edit);
		ButterKnife.bind(this);
		TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        mIsAdd = getIntent().getBooleanExtra("IS_ADD", false);
		titleBar.setTitle(mIsAdd ? "新增预约人" : "编辑预约人");
        if (mIsAdd){
            name.setText("");
            phone.setText("");
            sex.setText("男");
            mIsMan = true;
            age.setText("(请选择)");
            mPeopleId = null;
        }else{
            // In edit mode a People must be passed under DATA with a non-null sex, because equals
            // is called on it below.
            People people = (People) getIntent().getSerializableExtra("DATA");
            if (!TextUtils.isEmpty(people.name)){
                name.setText(people.name);
            }
            if (!TextUtils.isEmpty(people.phone)){
                phone.setText(people.phone);
            }
            sex.setText(people.sex);
            // Only the exact string "男" counts as male; any other sex text is treated as female.
            mIsMan = people.sex.equals("男");
            if (!TextUtils.isEmpty(people.age)){
                age.setText(people.age);
            }
            mPeopleId = ""+people.id;
        }
		llHead.setVisibility(View.GONE);
	}

    /**
     * Although declared after onCreate, this initializer runs before it, and both branches of
     * onCreate then overwrite it.
     */
    private boolean mIsMan = true;
    @OnClick(R.id.sex)
    public void setSex(){
        // For example, from "男" one tap gives "女" and a second tap gives "男" again.
        mIsMan = !mIsMan;
        sex.setText(mIsMan?"男":"女");
    }
    @OnClick(R.id.age)
    public void setAge(){
        showDateDialog();
    }
    @OnClick(R.id.bnCommit)
    public void commit(){
        // Empty text and the "(请选择)" placeholder both count as no birthday, and this is checked
        // before the name; the phone is not checked, so an empty mobile is sent.
        if (age.getText().toString().length() == 0 || age.getText().toString().equals("(请选择)")){
            showToast("请设置预约人出生日期");
        } else if (name.getText().toString().length() == 0){
            showToast("请填写预约人姓名");
        }else{
            SetPeopleReq req = new SetPeopleReq();
            req.customerId = MyApplication.mCustomerId;
            req.name = name.getText().toString();
            // 1 means male and 2 means female, matching the list screen, where gender 2 is shown
            // as "女".
            req.gender = mIsMan?1:2;
            req.id = mPeopleId;//null for create
            req.mobile = phone.getText().toString();
            req.birthday = age.getText().toString();
            SetPeopleTask task = new SetPeopleTask(mContext);
            task.setParams(req);
            task.setProgressVisiable(true);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object response) {
                    showToast("提交成功");
                    // RESULT_OK is what makes MyPeopleActivity reload its list.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(String message) {
                    showToast("提交失败："+message);
                }
            });
            task.execute();
        }
    }

    private void showDateDialog() {
        // The picker always opens on today's date, not on the birthday already in the form.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        // DatePicker months start at zero, hence the +1; picking 5 March 1990
                        // arrives as (1990, 2, 5) and is stored as "1990-3-5", without zero
                        // padding.
                        age.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DATE));
        dialog.show();
    }
}
