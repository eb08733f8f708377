/*
 * Wraps the Baidu speech synthesizer so it can be told to speak a string and reports the start and
 * end of speech to one optional listener. The constructor sets up the synthesizer on the music
 * stream. Each speak() call reapplies the voice settings and starts synthesis on a new thread. The
 * SDK listener callbacks mostly log and forward onSpeechStart and onSpeechFinish to the listener.
 */
package cn.valvoria.niceteeth.utils;

import android.app.Activity;
import android.media.AudioManager;

import cn.valvoria.niceteeth.common.Log;

import com.baidu.speechsynthesizer.SpeechSynthesizer;
import com.baidu.speechsynthesizer.SpeechSynthesizerListener;
import com.baidu.speechsynthesizer.publicutility.SpeechError;

public class BaiduTTS implements SpeechSynthesizerListener {

	protected static final int UI_LOG_TO_VIEW = 0;
	private SpeechSynthesizer speechSynthesizer;

	public BaiduTTS(Activity activity) {

		// This object is passed as the SDK's listener, so the callbacks below receive all
		// synthesis events.
		speechSynthesizer = new SpeechSynthesizer(activity, "holder", this);
		speechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
		speechSynthesizer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置播放模式
		this.setParams();
		// Makes the hardware volume keys adjust the music stream while this activity is in front,
		// matching the stream used for speech.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);// 设置声音播放器
	}

	public void speak(final String input) {
		// A null or empty string returns at once, so no thread is started and no callbacks fire.
		if (input == null || input.length() == 0) {
			return;
		}

		// Each call starts its own thread, so quick repeated calls can overlap in speak().
		new Thread(new Runnable() {
			public void run() {
				// Parameters are set again before every speak, as well as in the constructor.
				setParams();

				int ret = BaiduTTS.this.speechSynthesizer.speak(input);
				// A non-zero return code means synthesis did not start; it is logged with the
				// SDK's description, and the listener gets no callbacks for it.
				if (ret != 0) {
					logError("开始合成器失败：" + BaiduTTS.this.errorCodeAndDescription(ret));
				}
			}
		}).start();
	}

	private void setParams() {

		this.speechSynthesizer.setParam("per", "0"); // 设置发音人
		this.speechSynthesizer.setParam("vol", "5"); // 音量
		this.speechSynthesizer.setParam("spd", "5"); // 设置合成的语速
		this.speechSynthesizer.setParam("pit", "5"); // 设置合成的音调
		
		this.speechSynthesizer.setParam("aue", "1");// 设置音频编码格式
		this.speechSynthesizer.setParam("rate", "4"); // 音频编码比特率
	}

	@Override
	public void onStartWorking(SpeechSynthesizer synthesizer) {
		logDebug("开始工作，请等待数据...");
	}

	@Override
	public void onSpeechStart(SpeechSynthesizer synthesizer) {
		logDebug("朗读开始");
		// The listener is optional; with none set, start and finish events are only logged.
		if (mSpeakingOrFinishSpeaking != null)
			mSpeakingOrFinishSpeaking.onSpeaking();
	}

	@Override
	public void onSpeechResume(SpeechSynthesizer synthesizer) {
		logDebug("朗读继续");
	}

	@Override
	public void onSpeechProgressChanged(SpeechSynthesizer synthesizer, int progress) {
	}

	@Override
	public void onSpeechPause(SpeechSynthesizer synthesizer) {
		logDebug("朗读已暂停");
	}

	@Override
	public void onSpeechFinish(SpeechSynthesizer synthesizer) {
		logDebug("朗读已停止");

		if (mSpeakingOrFinishSpeaking != null)
			mSpeakingOrFinishSpeaking.finishSpeaking();
	}

	@Override
	public void onNewDataArrive(SpeechSynthesizer synthesizer, byte[] audioData, boolean isLastData) {
		logDebug("新的音频数据：" + audioData.length + (isLastData ? "(end)" : ""));
	}

	@Override
	public void onError(SpeechSynthesizer synthesizer, SpeechError error) {
		logError("发生错误：" + error.errorDescription + "(" + error.errorCode + ")");
	}

	@Override
	public void onCancel(SpeechSynthesizer synthesizer) {
		logDebug("已取消");
	}

	public interface SpeakingOrFinishSpeaking {
		void onSpeaking();

		void finishSpeaking();
	}

	/**
	 * Holds at most one listener; calling the setter again replaces the previous one.
	 */
	SpeakingOrFinishSpeaking mSpeakingOrFinishSpeaking;

	@Override
	public void onBufferProgressChanged(SpeechSynthesizer synthesizer, int progress) {
	}

	private void logDebug(String logMessage) {
		Log.d("TTS", logMessage);
	}

	private void logError(String logMessage) {
		Log.e("TTS", logMessage);
	}

	/**
	 * Example: code 5 becomes the SDK's description of 5 followed by "(5)".
	 */
	private String errorCodeAndDescription(int errorCode) {
		String errorDescription = SpeechError.errorDescription(errorCode);
		return errorDescription + "(" + errorCode + ")";
	}

	public SpeechSynthesizer getSpeechSynthesizer() {
		return this.speechSynthesizer;
	}

	public void setOnSpeakingOrFinishSpeakingListener(SpeakingOrFinishSpeaking listener) {
		mSpeakingOrFinishSpeaking = listener;
	}
}
