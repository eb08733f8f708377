/*
 * Receives the broadcast sent when a push notification is tapped and opens the right screen. If no
 * main activity is running, the app is started from the splash screen with only the push id.
 * Otherwise the message dialog opens with every extra from the notification.
 */
package cn.valvoria.niceteeth.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.valvoria.niceteeth.activity.SplashActivity;
import cn.valvoria.niceteeth.common.MyApplication;

//用于接收通知栏消息，并进行处理
public class StarterReceiver extends BroadcastReceiver {

	private static final String TAG = "StarterReceiver";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			
			String id = intent.getStringExtra("show_push_id");
			// On the splash path only show_push_id is passed on; MSG_TYPE, MSG_BODY and MSG_DATA
			// are dropped.
			if( !MyApplication.hasMainActivity() ){
				Intent newIntent = new Intent(context, SplashActivity.class);
				newIntent.putExtra("show_push_id", id);
				newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			    // A broadcast receiver has no activity task, so NEW_TASK is needed for
			    // startActivity to work from here.
			    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(newIntent);//启动主Activity
			} else {
				Intent i = new Intent(context, ShowPushMsgActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Copies type, body and time extras so ShowPushMsgActivity can read MSG_TYPE and
				// MSG_DATA.
				i.putExtras(intent);
				context.startActivity(i);
			}
			

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
