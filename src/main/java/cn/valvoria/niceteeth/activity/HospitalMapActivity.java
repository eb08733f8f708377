/*
 * Shows a hospital's name, address and coordinates as plain text. startThisActivity packs them
 * into intent extras, and onCreate reads them back under the same keys.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;

import java.util.Locale;

/**
 * 医院位置: 显示医院名称、地址和经纬度.
 * There is no map view (no map SDK is available); the position is shown as text.
 */
public class HospitalMapActivity extends MyActivity {
	private static final String EXTRA_NAME = "EXTRA_NAME";
	private static final String EXTRA_ADDR = "EXTRA_ADDR";
	private static final String EXTRA_LAT = "EXTRA_LAT";
	private static final String EXTRA_LNG = "EXTRA_LNG";

	/**
	 * lat and lng travel as doubles, so a screen opened without them reads 0 for each.
	 */
	public static void startThisActivity(Context ctx, String name, String addr, double lat, double lng) {
		Intent intent = new Intent(ctx, HospitalMapActivity.class);
		intent.putExtra(EXTRA_NAME, name);
		intent.putExtra(EXTRA_ADDR, addr);
		intent.putExtra(EXTRA_LAT, lat);
		intent.putExtra(EXTRA_LNG, lng);
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_map);
		// The position line prints longitude first and latitude second, each with six decimals.
		// For lat 31.2 and lng 121.5 it reads 经度：121.500000  纬度：31.200000, and an absent extra
		// shows as 0.000000.
		Intent intent = getIntent();
		((TextView) findViewById(R.id.tv_hos_title)).setText(intent.getStringExtra(EXTRA_NAME));
		((TextView) findViewById(R.id.tv_hos_addr)).setText(intent.getStringExtra(EXTRA_ADDR));
		((TextView) findViewById(R.id.tv_position)).setText(String.format(Locale.CHINA, "经度：%.6f  纬度：%.6f",
				intent.getDoubleExtra(EXTRA_LNG, 0), intent.getDoubleExtra(EXTRA_LAT, 0)));
	}
}
