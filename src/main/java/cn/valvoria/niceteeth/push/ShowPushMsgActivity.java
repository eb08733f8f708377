/*
 * Full-screen dialog that shows a push message launched from the notification path. onCreate reads
 * the message type from the intent extras, fills in title, text and button label, speaks the
 * title, vibrates and plays a sound. Speech callbacks arrive through BaiduTTS and are passed to
 * mHandler, which swaps the speak button's icon and clickability.
 */
package cn.valvoria.niceteeth.push;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.utils.BaiduTTS;

public class ShowPushMsgActivity extends MyActivity implements View.OnClickListener, BaiduTTS.SpeakingOrFinishSpeaking {

	private ParsePushMsg.TYPE mType;

	private TextView tvTitle, tvContent;
	private Button btYes, btNo;
	private ImageButton mIBSpeak;
	private Vibrator vibrator;// 震动

	private String mTitle, mContent, mSpeakingContent;
	private String mYes;

	private MediaPlayer mMusic;

	private BaiduTTS mBaiduTTS;
	public Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		

		// Chooses the sound in playMusic; only BIDDING_LOSE sets it to false and gets the failure
		// tone.
		boolean succ = true;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_confirm_dialog);

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvContent = (TextView) findViewById(R.id.tv_content);
		btYes = (Button) findViewById(R.id.bt_yes);
		btNo = (Button) findViewById(R.id.bt_no);
		
		// Only the confirm button is shown; bt_no still has a listener but cannot be tapped while
		// hidden.
		btNo.setVisibility(View.GONE);
		
		mIBSpeak = (ImageButton) findViewById(R.id.ib_speak);
		mIBSpeak.setOnClickListener(this);
		// This activity is the speech listener, so onSpeaking and finishSpeaking below get
		// BaiduTTS's start and finish events.
		mBaiduTTS = new BaiduTTS(this);
		mBaiduTTS.setOnSpeakingOrFinishSpeakingListener(this);

		mYes = "确定";

		

		// MSG_TYPE is the enum put into the notification intent; if the extras bundle is missing,
		// getExtras() returns null and this line throws.
		mType = (ParsePushMsg.TYPE) getIntent().getExtras().get("MSG_TYPE");
		// Only BIDDING_WIN and BIDDING_LOSE fill mTitle and mContent; for every other type they
		// stay null, the text views show nothing and the button keeps the default label.
		switch (mType) {

		case BIDDING_LOSE:
		
			// The cast needs MSG_DATA to be a Long; MyNotification stores
			// System.currentTimeMillis(), which is boxed as one.
			long timeoutLose = (Long) getIntent().getExtras().get("MSG_DATA");
			String messageLose = getIntent().getStringExtra("MSG_BODY");
			
			mTitle =  "抢单失败~";
			mSpeakingContent = mTitle;
			mBaiduTTS.speak(mSpeakingContent);
			mContent = messageLose;
			mYes = "知道了";
			succ = false;
			break;
		case BIDDING_WIN:

			long timeoutWin = (Long) getIntent().getExtras().get("MSG_DATA");
			String messageWin = getIntent().getStringExtra("MSG_BODY");
			
			mTitle =  "抢单成功~";
			mSpeakingContent = mTitle;
			mBaiduTTS.speak(mSpeakingContent);
			mContent = messageWin;
			mYes = "知道了";
			break;
		case BIDDING_INVITE:
			
			break;
		case ORDER_ASSIGN:

			break;
		case ORDERS_REFRESH:
			break;
		case BIDDING_SYS_MSG:
		case UNKNOWN:
		default:
			break;
		}

		tvTitle.setText(mTitle);
		tvContent.setText(mContent);
		btYes.setText(mYes);
		btYes.setOnClickListener(this);
		btNo.setOnClickListener(this);
		tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		vibrator.vibrate(300);
		playMusic(succ);
		
		// What 1 shows the speaking icon and blocks re-tapping; what 2 restores the speak icon and
		// lets the user replay the message.
		mHandler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);

				switch (msg.what) {

				case 1:

					mIBSpeak.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_speaking));
					mIBSpeak.setClickable(false);

					break;
				case 2:

					mIBSpeak.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_do_speak));
					mIBSpeak.setClickable(true);
					break;
				default:
					break;

				}
			}
		};

	}

	private void playMusic(boolean succ) {
		// Releases any earlier player before a new one is created, so two players are never left
		// holding audio resources.
		if (mMusic != null)
			mMusic.release();

		// Success plays shake_match, failure plays shake_nomatch.
		mMusic = MediaPlayer.create(mContext, succ ? R.raw.shake_match : R.raw.shake_nomatch);
		mMusic.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player when the dialog closes, whether or not the sound has finished.
		if (mMusic != null)
			mMusic.release();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_speak:
			mBaiduTTS.speak(mSpeakingContent);
			break;
		case R.id.bt_yes:
			// Every message type, including WIN and LOSE, just closes the dialog.
			switch (mType) {
			case BIDDING_LOSE:
			case BIDDING_WIN:
			default:
				finish();
				break;
			}
			break;

		case R.id.bt_no:
			finish();
			break;
		}
	}

	@Override
	public void onSpeaking() {
		// Posts through mHandler so the button change runs on the handler's thread rather than the
		// speech callback's.
		android.os.Message speakingMsg = new android.os.Message();
		speakingMsg.what = 1;
		mHandler.sendMessage(speakingMsg);

	}

	@Override
	public void finishSpeaking() {
		android.os.Message speakMsg = new android.os.Message();
		speakMsg.what = 2;
		mHandler.sendMessage(speakMsg);

	}
}
