/*
 * Settings screen whose views and click handlers ButterKnife wires from the @Bind and @OnClick
 * annotations. It offers a manual update check through UmengUpdateAgent, a link to AboutActivity
 * and a logout through MyApplication.goSwitchUser. The update listener set in onCreate reacts to
 * the status code of each check: it opens the update dialog, reports that the app is current and
 * changes the version label, or reports the no-wifi and timeout cases.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.widget.TitleBar;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 基本信息设置界面
 */
public class SettingActivity extends MyActivity {


    @Bind(R.id.titlebar)
    TitleBar titlebar;
    @Bind(R.id.version)
    TextView version;
    @Bind(R.id.ll_version)
    LinearLayout llVersion;
    @Bind(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @Bind(R.id.bnCommit)
    TextView bnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_setting);
        // Must come after setContentView: the binder looks up each annotated id in the inflated
        // layout and fails on any that are missing.
        ButterKnife.bind(this);

        //监听友盟在线更新
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int i, UpdateResponse updateResponse) {
                switch (i){
                    case 0:
                        UmengUpdateAgent.showUpdateDialog(mContext, updateResponse);
                        break;
                    case 1:
                        showToast("已是最新版本~");
                        version.setText("已是最新版本");
                        break;
                    case 2:
                        showToast("没有wifi连接， 只在wifi下更新");
                        break;
                    case 3:
                        showToast("通讯超时");
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @OnClick(R.id.ll_version)
    public void onVersionClick() {
        //强制检查版本更新
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.forceUpdate(mContext);
    }

    @OnClick(R.id.ll_about_us)
    public void onAboutUsClick() {
        startActivity(AboutActivity.class);
    }

    @OnClick(R.id.bnCommit)
    public void onQuitClick() {
        //注销用户
        MyApplication.goSwitchUser(mContext);
    }
}
