package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.utils.DeviceUtils;
import cn.valvoria.niceteeth.widget.TitleBar;

/**
 * 关于我们
 */
public class AboutActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about);
		TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
		titlebar.setTitle("关于我们");
		TextView version = (TextView) findViewById(R.id.tv_version);
		version.setText("当前版本：" + DeviceUtils.getAppVersionName(mContext));
	}
}
