// Stand-in for the Baidu speech synthesis SDK (com.baidu.speechsynthesizer.publicutility): an
// error of the synthesizer.
package com.baidu.speechsynthesizer.publicutility;

public class SpeechError {

    public int errorCode;
    public String errorDescription;

    public static String errorDescription(int errorCode) {
        return errorCode == 0 ? "成功" : "语音合成失败";
    }
}
