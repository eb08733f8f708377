/*
 * Handles push broadcasts by switching on the int "action" extra. One value carries a byte payload
 * that becomes a string, is parsed, and is shown as a notification only when parsing succeeds. The
 * other value carries a client id, which is saved to the settings. Any other action value does
 * nothing.
 */
package cn.valvoria.niceteeth.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.valvoria.niceteeth.utils.SettingUtil;

//接收个推的广播: 透传消息显示在通知栏, clientid 存入设置
public class PushMsgReceiver extends BroadcastReceiver {

	private static final int GET_MSG_DATA = 10001;
	private static final int GET_CLIENTID = 10002;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		switch (bundle.getInt("action")) {
		case GET_MSG_DATA:
			byte[] payload = bundle.getByteArray("payload");
			// A broadcast without a payload is ignored, so no notification appears.
			if (payload != null) {
				ParseSysMsg msg = new ParseSysMsg(new String(payload));
				msg.parse();
				if (msg.isSuccess())
					new MyNotification(context).showNotification(bundle.getString("messageid"), msg.getType(), msg.mMessage);
			}
			break;
		case GET_CLIENTID:
			SettingUtil.setPushId(context, bundle.getString("clientid"));
			break;
		}
	}
}
