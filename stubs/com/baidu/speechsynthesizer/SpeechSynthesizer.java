// Stand-in for the Baidu speech synthesis SDK (com.baidu.speechsynthesizer): it speaks nothing.
// speak() accepts the text and the listener hears start and finish later, on the main thread,
// never from inside speak().
package com.baidu.speechsynthesizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private final SpeechSynthesizerListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<String, String>();
    private String mApiKey, mSecretKey;
    private int mAudioStreamType;

    public SpeechSynthesizer(Context context, String license, SpeechSynthesizerListener listener) {
        mListener = listener;
    }

    public void setApiKey(String apiKey, String secretKey) {
        mApiKey = apiKey;
        mSecretKey = secretKey;
    }

    public void setAudioStreamType(int streamType) {
        mAudioStreamType = streamType;
    }

    public void setParam(String key, String value) {
        mParams.put(key, value);
    }

    /** Returns 0: started. */
    public int speak(String text) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onStartWorking(SpeechSynthesizer.this);
                mListener.onSpeechStart(SpeechSynthesizer.this);
                mListener.onSpeechFinish(SpeechSynthesizer.this);
            }
        });
        return 0;
    }
}
