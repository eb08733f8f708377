/*
 * Shows the agreement text from its layout. The agree button sets RESULT_OK and closes the screen,
 * so a caller that started it for a result can tell agreement from backing out.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.view.View;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;

/**
 * 《优牙服务协议》(文字在布局中); 点同意返回RESULT_OK
 */
public class AgreementActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
