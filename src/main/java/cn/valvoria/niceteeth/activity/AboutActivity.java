/*
 * Shows the about screen from its layout, then appends the installed version name, which
 * DeviceUtils reads, below the layout's text.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.utils.DeviceUtils;

/**
 * 关于我们
 */
public class AboutActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		TextView content = (TextView) findViewById(R.id.tv_content);
		// append keeps the text set by the layout, and the two newlines put the version line after
		// one blank line.
		content.append("\n\n当前版本：" + DeviceUtils.getAppVersionName(mContext));
	}
}
