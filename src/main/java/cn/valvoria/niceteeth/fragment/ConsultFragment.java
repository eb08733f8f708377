/*
 * Consultation screen. It inflates the layout, binds views with ButterKnife, hides the title bar's
 * back button and makes the title bar's action text open a phone-call dialog. Each of the four
 * consult rows leads to goToHxChat. That method opens the login screen when the user is not logged
 * in or no chat credentials are stored; otherwise it starts HxLoginActivity with the stored
 * account and password.
 */
package cn.valvoria.niceteeth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.SwitchUserActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.common.MyFragment;
import cn.valvoria.niceteeth.utils.SettingUtil;
import cn.valvoria.niceteeth.utils.ToastUtil;
import cn.valvoria.niceteeth.widget.MakePhoneCallDialog;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

import com.easemob.chatuidemo.activity.HxLoginActivity;

/**
 * 咨询页
 *
 */
public class ConsultFragment extends MyFragment {
	private View mRootView;
	@Bind(R.id.widget_titlebar)
	CustomTitleBar mTitleBar;

	private String account;
	private String pwd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means layout params on the XML root are not applied against
		// the container.
		mRootView = inflater.inflate(R.layout.act_consult_index, null);
		// Binding must come before initView, which dereferences mTitleBar.
		ButterKnife.bind(this, mRootView);
		initData();
		initView();
		return mRootView;
	}

	private void initData() {
	}

	private void initView() {
		mTitleBar.setOnActionTextClickedListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MakePhoneCallDialog dialog = new MakePhoneCallDialog(getActivity());
				dialog.show();
			}
		});
		View backBtn = mTitleBar.getBackBtn();
		// getBackBtn can return null, so hiding the button is guarded.
		if (backBtn != null) {
			backBtn.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.ll_consult_01)
	void callImConsule01() {
		goToHxChat();
	}

	@OnClick(R.id.ll_consult_02)
	void callImConsule02() {
		goToHxChat();
	}

	@OnClick(R.id.ll_consult_03)
	void callImConsule03() {
		goToHxChat();
	}

	@OnClick(R.id.ll_consult_04)
	void callImConsule04() {
		goToHxChat();
	}

	/**
	 * 进入环信咨询，未登录或未注册咨询账号时先跳转登录
	 */
	private void goToHxChat() {
		if (!MyApplication.isLoginYet()) {
			// The login screen is started for a result with request code 0.
			startActivityForResult(new Intent(getActivity(), SwitchUserActivity.class), 0);
		} else {
			account = SettingUtil.getEasemobUserName(getActivity());
			pwd = SettingUtil.getEasemobPassword(getActivity());
			// Both values must be non-empty. If either is empty, the user gets a toast and is sent
			// to login instead.
			if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
				Intent intent = new Intent(getActivity(), HxLoginActivity.class);
				// The credentials are passed as intent extras under these keys.
				intent.putExtra("EXTRA_INTENT_HXACCOUNT", account);
				intent.putExtra("EXTRA_INTENT_HXPWD", pwd);
				startActivity(intent);
			} else {
				ToastUtil.toast("咨询尚未注册，请先登录");
				startActivityForResult(new Intent(getActivity(), SwitchUserActivity.class), 0);
			}
		}
	}
}
