/*
 * Lets the user edit their profile: name, birth date, gender and a cropped head picture. onCreate
 * fills the form from the intent extras NAME, AGE, HEAD and SEX, hides the phone row and builds
 * the crop dialog. Taps on the gender, date and head views change the form text or the mIsMan and
 * mHeadBitmap state. commit checks the form, builds a CustomInfoReq and runs SetCustomInfoTask. On
 * success it stores the returned portrait path and the name, then closes the screen.
 */
package cn.valvoria.niceteeth.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import cn.valvoria.niceteeth.common.MyCallBackWithParam;
import cn.valvoria.niceteeth.communication.Const;
import cn.valvoria.niceteeth.communication.model.CustomInfoReq;
import cn.valvoria.niceteeth.communication.model.CustomInfoResp;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.communication.task.SetCustomInfoTask;
import cn.valvoria.niceteeth.utils.Base64Utils;
import cn.valvoria.niceteeth.utils.ImageLoaderUtils;
import cn.valvoria.niceteeth.utils.SettingUtil;
import cn.valvoria.niceteeth.widget.CropImageDialog;
import cn.valvoria.niceteeth.widget.TitleBar;

import com.easemob.applib.utils.HXPreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

public class MyInfoEditActivity extends MyActivity {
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
    /**
     * Gender shown in the form, which commit sends as code 1 for true and 2 for false; it starts
     * true, so a missing or unknown SEX extra shows male.
     */
    private boolean mIsMan = true;
    private CropImageDialog mCropImageDialog;
    /**
     * Set only by the crop callback; while it is null, commit sends no portrait and the server
     * keeps the old picture.
     */
    private Bitmap mHeadBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_userinfo_edit);
        // Binding must follow setContentView so the ids can be found, and must come before any of
        // the bound fields below are used.
        ButterKnife.bind(this);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle("资料修改");
        llPhone.setVisibility(View.GONE);
        String _name = getIntent().getStringExtra("NAME");
        String _birthday = getIntent().getStringExtra("AGE");
        String _headUrl = getIntent().getStringExtra("HEAD");
        // Reads -1 when the extra is absent. Only 2 switches the form to female; any other value
        // keeps the male default.
        int _sex = getIntent().getIntExtra("SEX", -1);
        if (!TextUtils.isEmpty(_name))
            name.setText(_name);
        if (!TextUtils.isEmpty(_birthday))
            age.setText(_birthday);
        if (!TextUtils.isEmpty(_headUrl))
            ImageLoaderUtils.load(head, _headUrl);
        if (_sex == 2) {
            mIsMan = false;
            sex.setText("女");
        }
        // The dialog is built once here so that onHeadClick and onActivityResult can use it later.
        initCropDialog();
    }

    @OnClick(R.id.sex)
    public void setSex() {
        // Each tap flips between the two genders; there is no unset state.
        mIsMan = !mIsMan;
        sex.setText(mIsMan ? "男" : "女");
    }

    @OnClick(R.id.age)
    public void setAge() {
        showDateDialog();
    }

    @OnClick(R.id.head)
    public void onHeadClick() {
        mCropImageDialog.show();
    }

    @OnClick(R.id.bnCommit)
    public void commit() {
        // Empty text or the prompt text both mean no date was picked. This check runs before the
        // name check, so when both are missing only the date message shows.
        if (age.getText().toString().length() == 0 || age.getText().toString().equals("(请选择)")) {
            showToast("请选择您的出生日期");
            return;
        }
        if (name.getText().toString().length() == 0) {
            showToast("请填写您的姓名");
            return;
        }

        CustomInfoReq req = new CustomInfoReq();
        req.setCustomerId(MyApplication.mCustomerId);
        req.setName(name.getText().toString());
        req.setBirthday(age.getText().toString());
        // Uses the same codes that onCreate reads from the SEX extra: 1 for male, 2 for female.
        req.setGender(mIsMan ? 1 : 2);

        if (mHeadBitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG quality 30 trades image quality for a smaller Base64 string in the request.
            mHeadBitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
            byte[] fileBytes = out.toByteArray();
            String bitmapBase64 = Base64Utils.encodeBASE64(fileBytes);
            req.setPortraint(bitmapBase64);
        }

        SetCustomInfoTask task = new SetCustomInfoTask(mContext);
        task.setProgressVisiable(true);
        task.setParams(req);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object response) {
                CustomInfoResp resp = (CustomInfoResp) response;
                // The response holds a path relative to the server, so it is prefixed with
                // Const.BASE_URL to get the full address stored below.
                String headPicFulPath = Const.BASE_URL + resp.getPortraitPath();
                SettingUtil.setHeaderPic(mContext, headPicFulPath);
                // The name saved locally comes from the form, not from the response.
                SettingUtil.setUserName(mContext, name.getText().toString());

                ImageLoaderUtils.load(head, headPicFulPath);
                // The same full path is also written to the chat preferences as the current user's
                // avatar.
                HXPreferenceUtils.getInstance().setRelCurrentUserAvatar(headPicFulPath);

                showToast("用户信息修改成功");
                // Only success closes the screen; onFail leaves the form open with its contents,
                // so the user can submit again.
                finish();
            }

            @Override
            public void onFail(String message) {
                showToast("提交失败：" + message);
            }
        });
        task.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to the crop dialog first, whatever its request code, and then to the
        // default handling.
        if (mCropImageDialog != null)
            mCropImageDialog.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void initCropDialog() {
        mCropImageDialog = new CropImageDialog(mContext);
        mCropImageDialog.setOnImageCroped(new MyCallBackWithParam() {
            @Override
            public void onCall(Object param) {
                // A null result leaves the previous picture and bitmap unchanged.
                if (param != null) {
                    mHeadBitmap = (Bitmap) param;
                    head.setImageBitmap(mHeadBitmap);
                }
            }
        });
    }

    private void showDateDialog() {
        // The picker opens on today's date, not on the date already in the form.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker dp, int year, int month,
                                  int dayOfMonth) {
                // DatePicker months count from zero, so 1 is added, and nothing is zero-padded:
                // month 2 with day 5 gives year-3-5.
                age.setText((year + "-" + (month + 1) + "-" + dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
