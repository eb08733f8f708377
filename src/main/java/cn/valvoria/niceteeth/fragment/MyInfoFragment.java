/*
 * Shows the signed-in user's profile summary and a menu of account entries that each open another
 * screen. onCreateView inflates and binds the layout, quietly prefetches the invite text and
 * paints the login state. It also registers a receiver on the host activity that repaints that
 * state after a login-success broadcast, and onDestroyView undoes the receiver and the binding.
 * While logged in, a GetCustomInfoTask fills mCustomInfo, which feeds the edit screen and drives
 * the name, portrait and incomplete-profile tip. Most menu handlers check
 * MyApplication.isLoginYet() and show a toast instead of navigating when it is false.
 */
package cn.valvoria.niceteeth.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.MyAppointActivity;
import cn.valvoria.niceteeth.activity.MyCardActivity;
import cn.valvoria.niceteeth.activity.MyDoctorActivity;
import cn.valvoria.niceteeth.activity.MyInfoEditActivity;
import cn.valvoria.niceteeth.activity.MyMessageActivity;
import cn.valvoria.niceteeth.activity.MyPeopleActivity;
import cn.valvoria.niceteeth.activity.MyRecordActivity;
import cn.valvoria.niceteeth.activity.SettingActivity;
import cn.valvoria.niceteeth.activity.SwitchUserActivity;
import cn.valvoria.niceteeth.activity.Talk2usActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.common.MyFragment;
import cn.valvoria.niceteeth.communication.model.GetCustomInfoReq;
import cn.valvoria.niceteeth.communication.model.GetCustomInfoResp;
import cn.valvoria.niceteeth.communication.model.GetInviteResp;
import cn.valvoria.niceteeth.communication.task.GetCustomInfoTask;
import cn.valvoria.niceteeth.communication.task.GetInviteTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.utils.ImageLoaderUtils;
import cn.valvoria.niceteeth.utils.SettingUtil;
import cn.valvoria.niceteeth.widget.MakePhoneCallDialog;
import cn.valvoria.niceteeth.widget.TitleBar;

/**
 * 我的Fragment类
 *
 */
public class MyInfoFragment extends MyFragment {

    /**
     * Root of the inflated layout; ButterKnife binds into it and onCreateView returns it.
     */
    private View mRootView;
    /**
     * Request code used when the my_info entry sends a logged-out user to SwitchUserActivity.
     */
    private static int REQUEST_LOGIN = 0;


    @Bind(R.id.titlebar)
    TitleBar titlebar;
    @Bind(R.id.relogin)
    TextView relogin;
    @Bind(R.id.user)
    TextView user;
    @Bind(R.id.tip)
    TextView tip;
    @Bind(R.id.my_info)
    LinearLayout myInfo;
    @Bind(R.id.my_date)
    TextView myDate;
    @Bind(R.id.my_card)
    TextView myCard;
    @Bind(R.id.my_people)
    TextView myPeople;
    @Bind(R.id.doctor)
    LinearLayout doctor;
    @Bind(R.id.message)
    LinearLayout message;
    @Bind(R.id.share)
    LinearLayout share;
    @Bind(R.id.setting)
    LinearLayout setting;
    @Bind(R.id.comment)
    LinearLayout comment;
    @Bind(R.id.onlineservice)
    LinearLayout onlineservice;
    @Bind(R.id.head)
    ImageView head;

    private String  mShareContent       = null; // 从网络获取的邀请文字
    /**
     * Fallback invite text, sent when the invite request fails or returns no text; it is never
     * stored in mShareContent, so those cases fetch again on the next share tap.
     */
    private String  mShareContentDefault =  "亲，这个「看牙啦」软件不错，下载地址http://www.pgyer.com/Qnpg。注册时记得把我填为推荐人哦！";
    /**
     * Last profile record from GetCustomInfoTask; while it is null the edit screen opens without
     * extras.
     */
    private GetCustomInfoResp mCustomInfo = null;
    private ReceiveBroadCast receiveBroadCast;

    /**
     * An inner class, so onReceive can call the fragment's showToast and updateUserInfo; those
     * write bound views, which exist for as long as the receiver is registered.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("BROADCAST_LOGIN_SUCC")){
                showToast("登陆成功了");
                updateUserInfo();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.my_info_fragment, null);
        // Binding must come before updateUserInfo below, which writes relogin, user and tip.
        ButterKnife.bind(this, mRootView);
        initShareContentSilence(); // 先去取一遍分享内容
        updateUserInfo();

        // The receiver is registered on the host activity, not the fragment, so it must be
        // unregistered in onDestroyView with the same activity, before ButterKnife clears the views.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_LOGIN_SUCC");
        getActivity().registerReceiver(receiveBroadCast, intentFilter);

        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows either the relogin prompt or the user line, with the tip hidden in both branches; when
     * logged in, the mobile number is a placeholder until onResume or the profile request replaces
     * it, and that request decides the tip.
     */
    private void updateUserInfo(){
        if(MyApplication.isLoginYet()){
            relogin.setVisibility(View.GONE);
            user.setVisibility(View.VISIBLE);
            tip.setVisibility(View.GONE);
            String userMobile = SettingUtil.getUserMobile(getActivity());
            user.setText(userMobile);

            updateCustomInfo();
        }else{
            relogin.setVisibility(View.VISIBLE);
            user.setVisibility(View.GONE);
            tip.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.my_info)
    public void onClickMyInfo() {
        // A logged-in user opens the edit screen with the cached name, birthday (under the AGE
        // key), gender and portrait path as extras.
        if(MyApplication.isLoginYet()){
            Intent intent = new Intent(getActivity(), MyInfoEditActivity.class);
            if(mCustomInfo != null){
                intent.putExtra("NAME", mCustomInfo.getName());
                intent.putExtra("AGE", mCustomInfo.getBirthday());
                intent.putExtra("SEX", mCustomInfo.getGender());
                intent.putExtra("HEAD", mCustomInfo.getFulPortraitPath());
            }
            startActivity(intent);
        }else{
            // After login, the screen is repainted by the BROADCAST_LOGIN_SUCC receiver, which
            // calls updateUserInfo.
            startActivityForResult(SwitchUserActivity.class, REQUEST_LOGIN);
        }

    }

    @OnClick(R.id.my_date)
    public void onClickMyDate() {
        // Same guard as the entries below: without a login only a toast appears and nothing is
        // started.
        if(!MyApplication.isLoginYet()){
            showToast("请登录后重试！");
        }else {
            startActivity(MyAppointActivity.class);
        }
    }

    @OnClick(R.id.my_card)
    public void onClickCard() {
        if(!MyApplication.isLoginYet()){
            showToast("请登录后重试！");
        }else {
            startActivity(MyCardActivity.class);
        }
    }

    @OnClick(R.id.my_people)
    public void onClickPeople() {
        if(!MyApplication.isLoginYet()){
            showToast("请登录后重试！");
        }else {
            startActivity(MyPeopleActivity.class);
        }

    }

    @OnClick(R.id.record)
    public void onClickRecord() {
        if(!MyApplication.isLoginYet()){
            showToast("请登录后重试！");
        }else{
            startActivity(MyRecordActivity.class);
        }

    }

    @OnClick(R.id.doctor)
    public void onClickDoctor() {
        if(!MyApplication.isLoginYet()){
            showToast("请登录后重试！");
        }else{
            startActivity(MyDoctorActivity.class);
        }
    }

    @OnClick(R.id.message)
    public void onClickMessage() {
        if(!MyApplication.isLoginYet()){
            showToast("请登录后重试！");
        }else {
            startActivity(MyMessageActivity.class);
        }

    }

    @OnClick(R.id.share)
    public void onClickShare() {
        // 如果已经有了邀请文字，则不用再去联网再取了
        if(mShareContent != null){
            sendSms(mShareContent);
        }else {
            // Cache miss: fetch without a progress indicator, then send whatever arrives.
            GetInviteTask task;
            task = new GetInviteTask(getActivity());
            task.setProgressVisiable(false);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object response) {
                    GetInviteResp resp = (GetInviteResp) response;
                    mShareContent = resp.inviteContent;
                    // Trace: a null inviteContent leaves mShareContent null and sends the default
                    // text, so the next tap fetches again; a non-null text is cached and later
                    // taps send it at once.
                    sendSms(mShareContent == null ? mShareContentDefault : mShareContent);
                }

                @Override
                public void onFail(String errMessage) {
                    // Failure sends the default text and caches nothing.
                    sendSms(mShareContentDefault);
                }
            });
            task.execute();
        }
    }

    /**
     *  从网络取得邀请文字，保存到mShareContent
     */
    private void initShareContentSilence(){
        // A share tap before this prefetch finishes starts its own request, and whichever succeeds
        // last sets mShareContent.
        GetInviteTask task;
        task = new GetInviteTask(getActivity());
        task.setProgressVisiable(false);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object response) {
                GetInviteResp resp = (GetInviteResp) response;
                mShareContent = resp.inviteContent;
            }

            // Failure is ignored, leaving mShareContent null so onClickShare fetches on demand.
            @Override
            public void onFail(String errMessage) {
            }
        });
        task.execute();
    }

    private void sendSms(String content) {
        // ACTION_VIEW with the SMS/MMS directory type and the sms_body extra opens a message
        // composer prefilled with content and no recipient.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("sms_body", content);
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivity(sendIntent);
    }

    @OnClick(R.id.setting)
    public void onClickSetting() {
        // Like share and onlineservice, settings open without a login check.
        startActivity(SettingActivity.class);
    }

    @OnClick(R.id.comment)
    public void onClickComment() {
        if(!MyApplication.isLoginYet()){
            showToast("请登录后重试！");
        }else{
            startActivity(Talk2usActivity.class);
        }
    }

    @OnClick(R.id.onlineservice)
    public void onClickOnlineService() {
        MakePhoneCallDialog dialog = new MakePhoneCallDialog(getActivity());
        dialog.show();
    }

    private void showDummy() {
        showToast("建设中，请耐心等待~");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering on the same activity before unbind stops broadcasts from reaching
        // updateUserInfo once the bound fields are null.
        getActivity().unregisterReceiver(receiveBroadCast);
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreateView and on every later resume, so values saved through SettingUtil
        // replace what is shown; an empty value leaves the current image or text as it is.
        String header_pic = SettingUtil.getHeaderPic(getActivity());
        if(!TextUtils.isEmpty(header_pic)){
            ImageLoaderUtils.load(head, header_pic);
        }

        String name =  SettingUtil.getUserName(getActivity());
        if(!TextUtils.isEmpty(name)){
            user.setText(name);
        }
    }

    private void updateCustomInfo() {
        final GetCustomInfoTask task;

        task = new GetCustomInfoTask(getActivity());
        GetCustomInfoReq req = new GetCustomInfoReq();
        // The profile is requested for MyApplication.mCustomerId, with a progress indicator shown.
        req.customerId = MyApplication.mCustomerId;
        task.setParams(req);
        task.setProgressVisiable(true);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object response) {
                // The record is kept for the edit screen; the bound views are written only while the
                // view exists, since after onDestroyView the fields are null.
                mCustomInfo = (GetCustomInfoResp) response;
                if(getView() == null){
                    return;
                }
                if(!TextUtils.isEmpty(mCustomInfo.getFulPortraitPath())){
                    ImageLoaderUtils.load(head, mCustomInfo.getFulPortraitPath());
                }
                // The display name falls back to the mobile number when the record has no name.
                if(!TextUtils.isEmpty(mCustomInfo.getName())){
                    user.setText(mCustomInfo.getName());
                }else{
                    user.setText(mCustomInfo.getMobile());
                }

                // The tip shows when any profile field is missing; for example, a name and a
                // non-empty birthday with gender 0 show it, and the same record with gender 1
                // hides it.
                if(TextUtils.isEmpty(mCustomInfo.getName()) || TextUtils.isEmpty(mCustomInfo.getBirthday()) || mCustomInfo.getGender() == 0){
                    tip.setVisibility(View.VISIBLE);
                }else{
                    tip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String errMessage) {
                // A failed request also shows the tip, since completeness could not be confirmed.
                if(getView() != null){
                    tip.setVisibility(View.VISIBLE);
                }
            }
        });
        task.execute();
    }
}
