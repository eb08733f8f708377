/*
 * Shows the splash layout, then after 1.5 seconds opens MainActivity and closes itself. If a
 * show_push_id extra was delivered, it is forwarded to MainActivity.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;

/**
 * 启动页: 稍候进入主页, 并把推送消息的id("show_push_id")传给主页
 */
public class SplashActivity extends MyActivity implements Runnable {
	private static final int SPLASH_DELAY = 1500;

	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// The activity is itself the Runnable, so onDestroy can remove exactly this pending
		// callback.
		mHandler.postDelayed(this, SPLASH_DELAY);
	}

	@Override
	public void run() {
		Intent intent = new Intent(this, MainActivity.class);
		String pushId = getIntent().getStringExtra("show_push_id");
		if (pushId != null) {
			intent.putExtra("show_push_id", pushId);
		}
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// 启动页被返回键关闭后不再进入主页
		mHandler.removeCallbacks(this);
		super.onDestroy();
	}
}
