package cn.valvoria.niceteeth.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.Log;

/**
 * Builds and posts status-bar notifications for incoming push messages; tapping one broadcasts to
 * StarterReceiver.
 */
public class MyNotification {

	private static final String TAG = "MyNotification";
	private Context mService;
	private NotificationManager mNotificationManager;
	
	/**
	 * Starts true and nothing here changes it, so only empty or null text suppresses a
	 * notification.
	 */
	private boolean mEnable = true;
	
	public MyNotification(Context _service) {
		mService = _service;
		mNotificationManager = (NotificationManager) mService.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	
	/**
	 * 展示新消息通知，每次都不一样的通知id，当前时间time
	 * @param type 消息类型
	 * @param msg  消息内容
	 */
	public void showNotification(String msgid, ParsePushMsg.TYPE type, String msg) {
		// A null or empty message is dropped without posting anything.
		if( !mEnable || (msg == null) || msg.equals("") )
			return;
		
		// The id is the current time cast to int, which keeps only the low 32 bits; two calls in
		// the same millisecond share an id and the later one replaces the earlier.
		int id = (int) System.currentTimeMillis();
		Notification notification = getNotification(id, msgid, type, msg);
		//send a new notification
		mNotificationManager.notify(id, notification);
	}
	
	/**
	 * 清除所有通知 
	 */
	public void clear() {
		mNotificationManager.cancelAll();
	}

	/**
	 * 生成通知
	 * @param msg 新消息内容
	 * @return 生成的通知 
	 */
	private Notification getNotification(int id, String msgid, ParsePushMsg.TYPE type, String msg) {
		// StarterReceiver reads "show_push_id" to decide which screen to open.
		Intent intent = new Intent( mService, StarterReceiver.class );
		Log.e(TAG, "getNotification:" + msgid);
		intent.putExtra("show_push_id", msgid);
		// ShowPushMsgActivity reads the type, the text and (for BIDDING_WIN/LOSE) a Long: the time it came
		intent.putExtra("MSG_TYPE", type).putExtra("MSG_BODY", msg).putExtra("MSG_DATA", System.currentTimeMillis());
		// The notification's id as request code gives each notification its own extras
		PendingIntent pi = PendingIntent.getBroadcast(mService, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification.Builder(mService).setContentTitle(mService.getString(R.string.app_name))
				.setContentText(msg).setContentIntent(pi).build();
		notification.when = System.currentTimeMillis();
		notification.icon = R.drawable.app_icon;
		notification.tickerText = msg;

		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		
		notification.vibrate = new long[]{0, 100, 200, 300};
		// Auto-cancel removes the notification once the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		return notification;
	}


}
