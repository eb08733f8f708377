/*
 * Disables a TextView and counts down on its label once per second for a set time, then re-enables
 * it with the fixed label "获取验证码".
 */
package cn.valvoria.niceteeth.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * button控件倒计时实现
 *
 */
public class CountDownButton { 

    private TextView mButton; // 按钮
    private static final long TIME_GAP = 1000; // 每次更新时间间距
    private long mMaxMs; // 共需倒计时的时间长度 ,单位：毫秒

    public CountDownButton(TextView btn,long maxMs){
        mButton = btn;
        mMaxMs = maxMs;
    }
     
    public void startCount(){
        mButton.setEnabled(false);
        // Each call starts a new timer that is not stored anywhere, so two quick calls run two
        // timers that both write to the same button.
        MyCount mc = new MyCount(mMaxMs, TIME_GAP);
        mc.start();
    }
    
  
    
    /*       定义一个倒计时的内部类     */
        class MyCount extends CountDownTimer {
            public MyCount(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            public void onFinish() {
                mButton.setEnabled(true);
                mButton.setText("获取验证码");
            }

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59999 ms left shows "59秒".
                mButton.setText(millisUntilFinished / 1000 + "秒");
            }
    }
}
