/*
 * Shows a timed coupon grab: it fetches the current, next and previous activities, decides whether
 * the current one is waiting, running or over, and counts down to its next boundary. loadData
 * fetches and buildView parses the dates and starts the count. A worker thread then ticks about
 * once a second, decrements the shared day, hour, minute and second fields, and posts to mHandler,
 * which redraws on its own thread. When the count runs out, updateViewWhenTimeOver advances the
 * stored server time and re-evaluates the state. Hiding, pausing or destroying the view stops the
 * thread; showing or resuming loads again.
 */
package cn.valvoria.niceteeth.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.common.MyFragment;
import cn.valvoria.niceteeth.communication.model.GetSeckillReq;
import cn.valvoria.niceteeth.communication.model.GetSeckillResp;
import cn.valvoria.niceteeth.communication.model.PostSeckillReq;
import cn.valvoria.niceteeth.communication.model.PostSeckillResp;
import cn.valvoria.niceteeth.communication.task.GetSeckillTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.communication.task.SubmitSeckillTask;
import cn.valvoria.niceteeth.model.thanos.SecKillInfo;
import cn.valvoria.niceteeth.utils.DateTimeUtils;
import cn.valvoria.niceteeth.utils.ImageLoaderUtils;
import cn.valvoria.niceteeth.utils.ToastUtil;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;
import cn.valvoria.niceteeth.widget.thanos.WinnerTextView;

import java.util.Date;

public class SecKillFragment extends MyFragment {
       protected String TAG = SecKillFragment.class.getSimpleName();

    private View mRootView;
    @Bind(R.id.widget_titlebar)
    CustomTitleBar mTitleBar;
    @Bind(R.id.tv_sk_day)
    TextView mTvDay;// 天
    @Bind(R.id.tv_sk_hour)
    TextView mTvHour;// 小时
    @Bind(R.id.tv_sk_min)
    TextView mTvmin;// 分钟
    @Bind(R.id.tv_sk_sec)
    TextView mTvsec;// 秒

    /**
     * Remaining countdown split into units; written by startSecKill and by ComputeTime on the
     * worker thread, read by updateClockView on the handler's thread.
     */
    private long mhour,mmin,msecond,mday;// 小时，分钟，秒，天

    @Bind(R.id.btn_action)
    Button mBtnAction;
    @Bind(R.id.tv_willstart_tips)
    TextView mWillTips;
    @Bind(R.id.tv_seckill_done_flag)
    TextView mTvDoneFlag;
    @Bind(R.id.tv_seckill_times_tips)
    TextView mTvSkTimesTip;
    @Bind(R.id.tv_coupon_name)
    TextView mTvCounponName;
    @Bind(R.id.tv_coupon_des)
    TextView mTvCounponDes;
    @Bind(R.id.ll_pre_winner_list)
    LinearLayout mLLWinnerList;
    @Bind(R.id.tv_pre_date)
    TextView mTvPreDate;
    @Bind(R.id.iv_coupon)
    ImageView mIvCoupon;

    private GetSeckillResp resp;
    private MyRunnable mRunnable;

    /**
     * _sysDate holds the server's clock as last known, not the device's. Every state decision
     * compares it with the activity dates, so the device clock never takes part.
     */
    private Date _sysDate;
    private Date _actStartDate;
    private Date _actEndDate;
    private Date _nextActStartDate;
    /**
     * False while the fragment is hidden through onHiddenChanged; onResume skips loading and
     * updateViewWhenTimeOver skips restarting the count while it is false.
     */
    private boolean isVisable=true;

    /**
     * Message codes for mHandler: StartTaskCode restarts the countdown thread, TaskTimeUpCode
     * means the count ended, and any other code, including UpdateViewCode, redraws the clock.
     */
    public static final int StartTaskCode=98;
    public static final int UpdateViewCode=99;
    public static final int TaskTimeUpCode=97;
    /**
     * Ticks counted since the server time was last set, by loadData or updateViewWhenTimeOver. The
     * latter uses it to move the server time forward without asking the server again.
     */
    private long secCount=0;
    /**
     * Built without a Looper argument, so it handles messages on the looper of the thread that
     * constructs the fragment; this is how the worker thread's ticks reach the views.
     */
    private Handler mHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what==StartTaskCode){
                beginRun();

            }else if (message.what==TaskTimeUpCode){
                updateViewWhenTimeOver();

            }else{
                updateClockView( mday,mhour,mmin,msecond);
            }
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        mRootView = inflater.inflate(R.layout.fg_sec_kill, null);
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {

    }

    @Override
    public void onPause(){
        super.onPause();
        // Stopping here keeps the thread from ticking while paused; onResume then fetches a fresh
        // server time instead of relying on the stale count.
        stopRun();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisable){
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG,"seckillfragment onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Splits the milliseconds to the next boundary into units and draws the clock once, so it
     * shows before the first tick, then has beginRun replace any running thread.
     */
    private void startSecKill(SecKillCalc secKillCalc) {
        // 计算时差
        long timeInter =secKillCalc.toTimes;
        // 天/小时/分/秒
        mday = timeInter / (24 * 3600 * 1000);
        // For example, 90061000 ms gives 1 day (86400000), then 3661000 left gives 1 hour, 61000
        // left gives 1 minute and 1000 left gives 1 second.
        mhour = timeInter % (24 * 3600 * 1000) / (3600 * 1000);
        mmin = timeInter % (3600 * 1000) / (60 * 1000);
        msecond = timeInter % (60 * 1000) / 1000;

        updateClockView( mday,mhour,mmin,msecond);

        beginRun();
    }

    /**
     * Sends a join request for the current activity as the logged-in customer, and does nothing
     * before data has loaded. On a non-null success it disables and relabels the button and shows
     * the done flag, matching what updateViewByState shows for a joined activity. On failure it
     * only toasts the message.
     */
    @OnClick(R.id.btn_action)
    void doAction(){
        if (resp!=null){
            SubmitSeckillTask  task=new SubmitSeckillTask(getActivity());
            PostSeckillReq req=new PostSeckillReq();
            req.userId=MyApplication.mCustomerId;
            req.id=resp.getCurrentActivity().getId();
            task.setParams(req);
            task.setProgressVisiable(true);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object data) {
                    PostSeckillResp response=(PostSeckillResp)data;
                    if (response!=null){
                        SecKillFragment.this.showToast("您已成功参与秒杀活动,请及时关注秒杀结果的公布");
                        mBtnAction.setEnabled(false);
                        mBtnAction.setText(R.string.str_seckill_joined);
                        mTvDoneFlag.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFail(String msg) {
                    SecKillFragment.this.showToast(msg);
                }
            });
            task.execute();
        }
    }


    // 倒计时计算
    private void ComputeTime() {
        // One tick, borrowing from the next larger unit when a unit drops below zero; for example,
        // 0d 1h 0m 0s becomes 0h 59m 59s. Runs on the worker thread.
        msecond--;
        if (msecond < 0) {
            mmin--;
            msecond = 59;
            if (mmin < 0) {
                mmin = 59;
                mhour--;
                // Hours drop below zero only after the clock has passed 00:00:00, so the count
                // ends one tick after it first shows zero. For example, a count starting at 3
                // seconds shows 2, 1, 0 and stops on the fourth tick, leaving secCount at 4.
                if (mhour < 0) {
                    if (mday > 0) {
                        // 借一天继续倒计时
                        mday--;
                        mhour = 23;
                    } else {
                        // 倒计时结束
                        stopRun();
                        // The stopRun above runs on the worker thread itself. It clears runFlag,
                        // so MyRunnable's loop leaves after this tick's redraw and posts
                        // TaskTimeUpCode, and it also drops mRunnable.
                        msecond = 0;
                        mmin = 0;
                        mhour = 0;
                    }
                }
            }
        }
    }

    /**
     * Shows the title bar's back button and returns it so the caller can attach its own listener;
     * the views must already be bound.
     */
    public View showBackBtn() {
        mTitleBar.getBackBtn().setVisibility(View.VISIBLE);
        return mTitleBar.getBackBtn();
    }

    /**
     * True only while a countdown thread is held and its flag is set.
     */
    public boolean isRun(){
         return mRunnable!=null?mRunnable.runFlag:false;
    }

    /**
     * The previous thread is stopped first, so mRunnable holds at most one thread.
     */
    public void beginRun(){
        try {
            stopRun();
        mRunnable=new MyRunnable();;
        mRunnable.runFlag=true;
        mRunnable.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopRun(){
        try {
            if (mRunnable!=null){
                // The flag ends the loop, and interrupt wakes the sleep early. The interrupted
                // thread then ends without a tick and without TaskTimeUpCode, which is posted only
                // when the countdown itself runs out.
                mRunnable.runFlag=false;
                mRunnable.interrupt();
                mRunnable=null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
       super.onHiddenChanged(hidden);
        // Showing and hiding through a fragment transaction calls neither onPause nor onResume, so
        // this is where the countdown stops and data reloads.
        isVisable=!hidden;
        if (isVisable){
            loadData();
        }else{
            stopRun();
        }
    }

    /**
     * Countdown thread: each tick sleeps 999 ms, counts the tick, updates the shared time fields
     * and asks the handler to redraw. It reaches TaskTimeUpCode only by leaving the loop through a
     * cleared flag, never through an interruption.
     */
    class MyRunnable extends Thread{
        public boolean runFlag=false;

        @Override
        public void run() {
            while (runFlag){
                try {
                    Thread.sleep(999);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.e(TAG,"Runnable is Interrupted："+getId());
                    return;
                }
                secCount++;
                ComputeTime();
                mHandler.sendEmptyMessage(UpdateViewCode);
            }
            mHandler.sendEmptyMessage(TaskTimeUpCode);
        }
    }


    /**
     * The day is shown only when positive, through a formatted HTML string resource; the other
     * units are zero-padded to two digits, so 5 minutes reads 05.
     */
    private void updateClockView(long day,long hour,long min,long second){
        if (day>0){
            mTvDay.setVisibility(View.VISIBLE);
            mTvDay.setText(Html.fromHtml(String.format(getActivity().getString(R.string.str_seckill_day_str),day)));
        }else{
            mTvDay.setText("");
            mTvDay.setVisibility(View.GONE);
        }
        mTvHour.setText(String.format("%02d",hour));
        mTvmin.setText(String.format("%02d",min));
        mTvsec.setText(String.format("%02d",second));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopRun();

    }

    public void loadData(){
        // Stopping and zeroing secCount before the request keeps an old count from running on or
        // being added to the fresh server time.
        stopRun();
        secCount=0;
        GetSeckillTask task=new GetSeckillTask(getActivity());
        GetSeckillReq req=new GetSeckillReq();
        req.customerId=MyApplication.mCustomerId;
        task.setParams(req);
        task.setProgressVisiable(true);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object data) {
                GetSeckillResp _resp=(GetSeckillResp)data;
                // Data that arrives after a pause starts no countdown: the thread would tick in the
                // background, and onResume loads again anyway.
                if (_resp!=null && isResumed()){
                    resp=_resp;
                    buildView(resp);
                }
            }
            @Override
            public void onFail(String msg) {
                SecKillFragment.this.showToast(msg);
            }
        });
        task.execute();
    }

    private void buildView(GetSeckillResp resp){
        // The server time carries seconds, but each activity time joins a date to an hour and
        // minute, so boundaries fall on whole minutes: a begin time of 10:00 is read as 10:00:00.
        _sysDate= DateTimeUtils.getDateWithFormat(resp.getCurrentActivity().getSystemTime(),"yyyy-MM-dd HH:mm:ss");  //服务器系统时间
        _actStartDate=DateTimeUtils.getDateWithFormat(resp.getCurrentActivity().getActivityDate()+" "+resp.getCurrentActivity().getBeginTime(),"yyyy-MM-dd HH:mm");
        _actEndDate=DateTimeUtils.getDateWithFormat(resp.getCurrentActivity().getActivityDate()+" "+resp.getCurrentActivity().getEndTime(),"yyyy-MM-dd HH:mm");
        // The next activity's start is the target only when the current one has ended.
        _nextActStartDate=DateTimeUtils.getDateWithFormat(resp.getNextActivity().getActivityDate()+" "+resp.getNextActivity().getBeginTime(),"yyyy-MM-dd HH:mm");

        SecKillCalc secKillCalc=calcSecKillState( _actStartDate,_actEndDate,_sysDate,_nextActStartDate);
        startSecKill(secKillCalc);

        // The state is applied after the count starts, and the previous activity's winners are
        // drawn last.
        updateViewByState(secKillCalc.state,resp);
        updatePreWinnerView(resp.getPreActivity());
    }

    /**
     * Running is checked first with both ends inclusive, so a server time exactly at the end
     * counts as running with 0 ms left. For example, start 10:00, end 10:30 and server 09:59:30
     * give PREPARE with 30000 ms; server 10:31 gives END, counted to the next activity's start.
     */
    private SecKillCalc calcSecKillState(Date actStartDate,Date actEndDate,Date sysDate,Date nextActStartDate){
        SecKillCalc secKillCalc=new SecKillCalc();

        if (sysDate.getTime()>=actStartDate.getTime() && sysDate.getTime()<=actEndDate.getTime()){ //活动进行时
            secKillCalc.state=SecKillCalc.ACT_STATE_RUNNING;
            secKillCalc.toTimes=actEndDate.getTime() - sysDate.getTime();
        }else if (sysDate.getTime() < actStartDate.getTime()) { //活动预备时
            secKillCalc.state=SecKillCalc.ACT_STATE_PREPARE;
            secKillCalc.toTimes=actStartDate.getTime() - sysDate.getTime();
        }else if (sysDate.getTime() > actEndDate.getTime()) { //活动结束
            secKillCalc.state=SecKillCalc.ACT_STATE_END;
            secKillCalc.toTimes=nextActStartDate.getTime() - sysDate.getTime();
        }else {
            secKillCalc=null;
        }

      return secKillCalc;
    }

    /**
     * The button is enabled only in the running state when the customer has not joined. The done
     * flag, coupon name, description and picture are set the same way in every state, with a
     * default drawable passed to the image loader.
     */
    private void updateViewByState(int state,GetSeckillResp resp){
        if (state==SecKillCalc.ACT_STATE_PREPARE){
            mWillTips.setVisibility(View.VISIBLE);
            mWillTips.setText(String.format(getActivity().getString(R.string.str_will_start),resp.getCurrentActivity().getCouponsType().getName()));
            mTvSkTimesTip.setText(R.string.str_pre_times_tips);
            if (resp.getCurrentActivity().isJoinStatus()) { //已参与
                mBtnAction.setEnabled(false);
                mBtnAction.setText(R.string.str_seckill_joined);
            }else {  //如果本次活动未参与，则执行等待
                mBtnAction.setText(R.string.str_seckill_pre);
                mBtnAction.setEnabled(false);
            }
        }else if (state==SecKillCalc.ACT_STATE_RUNNING){  //活动进行中
            mWillTips.setVisibility(View.GONE);
            mWillTips.setText("");
            mTvSkTimesTip.setText(R.string.str_running_times_tips);
            if (resp.getCurrentActivity().isJoinStatus()) { //已参与
                mBtnAction.setEnabled(false);
                mBtnAction.setText(R.string.str_seckill_joined);
            }else {  //如果本次活动未参与，则执行
                mBtnAction.setEnabled(true);
                mBtnAction.setText(R.string.str_seckill_running);
            }
        }else if (state==SecKillCalc.ACT_STATE_END){  //活动已结束

            mWillTips.setVisibility(View.GONE);
            mWillTips.setText("");

            mTvSkTimesTip.setText(R.string.str_end_times_tips);

            mBtnAction.setText(R.string.str_seckill_end);
            mBtnAction.setEnabled(false);
        }

        if (resp.getCurrentActivity().isJoinStatus()) { //已参与
            mTvDoneFlag.setVisibility(View.VISIBLE);
        }else{
            mTvDoneFlag.setVisibility(View.GONE);
        }


        mTvCounponName.setText(resp.getCurrentActivity().getCouponsType().getName());
        mTvCounponDes.setText(resp.getCurrentActivity().getIntroduction());

        ImageLoaderUtils.load(mIvCoupon,resp.getCurrentActivity().getCouponsType().getPicturePath(), R.drawable.bg_seckill_coupon_default);
    }

    private void updatePreWinnerView(SecKillInfo pre){
        // Earlier rows are removed first, so a reload does not append a second list.
        mTvPreDate.setText(pre.getActivityDate());
        mLLWinnerList.removeAllViews();
        if (pre.getWinner()!=null){
            for (String user:pre.getWinner()) {
                // Keeps the first six characters of each entry, replaces the next four with
                // asterisks and keeps the rest, so abcdefghijk shows as abcdef****k. Each entry
                // must be at least ten characters long for the substring calls.
                WinnerTextView tv=new WinnerTextView(getActivity(),"恭喜："+user.substring(0,6)+"****"+user.substring(10));
                mLLWinnerList.addView(tv,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }



    /**
     * 当本地计时与服务器计时同步倒计时时间完毕时，对界面进行变更刷新
     */
    private void updateViewWhenTimeOver(){
        // The thread has normally stopped itself in ComputeTime already; stopping again clears any
        // thread still held before re-evaluating.
        stopRun();
        Log.e(TAG,"updateViewWhenTimeOver");
        // The server time is moved forward by the ticks counted plus one second. For example, 120
        // ticks add 121000 ms. It is then re-evaluated against the same activity dates, and the
        // count restarts from the moved time.
        _sysDate=new Date(_sysDate.getTime()+(secCount+1)*1000);
        secCount=0;
        Log.e(TAG,"当前服务器时间："+DateTimeUtils.getDateStrWithFormat(_sysDate,"yyyy-MM-dd HH:mm:ss"));

        // Against the advanced time, a running state restarts the count to the activity's end, but
        // only while visible. An ended state toasts and relabels the view without starting a new
        // count, and a preparing state changes nothing.
        SecKillCalc secKillCalc=calcSecKillState( _actStartDate,_actEndDate,_sysDate,_nextActStartDate);

        if (secKillCalc.state==SecKillCalc.ACT_STATE_RUNNING){
            Log.e(TAG,"本次活动开始");
            if (mRunnable==null || !mRunnable.runFlag){
                if (isVisable){
                    startSecKill(secKillCalc);
                    updateViewByState(secKillCalc.state,resp);
                }
            }

        }else if (secKillCalc.state==SecKillCalc.ACT_STATE_END){
            Log.e(TAG,"本次活动结束");
            ToastUtil.toast("本次活动结束");
            updateViewByState(secKillCalc.state,resp);
        }
    }

    /**
     * Result of calcSecKillState: the phase and the milliseconds to its next boundary, fed to both
     * startSecKill and updateViewByState.
     */
    class SecKillCalc{
        public static final int ACT_STATE_PREPARE=0;
        public static final int ACT_STATE_RUNNING=1;
        public static final int ACT_STATE_END=2;

        int state ; // 0-活动预备 1-活动进行时 2-活动结束
        long toTimes; //距离下个时间节点的毫秒数(活动开始/结束)
    }
}
