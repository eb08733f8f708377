package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.widget.TitleBar;

/**
 * 《优牙服务协议》; 点同意返回RESULT_OK
 */
public class AgreementActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_agreement);
		TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
		titlebar.setTitle("优牙服务协议");
		TextView content = (TextView) findViewById(R.id.tv_content);
		content.setText(R.string.agreement);
		findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
