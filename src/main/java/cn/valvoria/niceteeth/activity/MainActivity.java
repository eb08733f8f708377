/*
 * Hosts the app's five-tab main screen and starts app-wide services: update check, push service
 * and location tracking. initView builds a FragmentTabHost with one tab per entry in fragments and
 * makes the five bottom TabWidgetItems switch tabs, two of which first require login. Two location
 * requests deliver fixes to onLocationChanged, which saves positive coordinates through
 * SettingUtil for other screens; a run() callback 12 seconds later drops the faster request if no
 * fix has arrived. The back key goes first to the fragment registered through setSelectedFragment,
 * then needs a second press within five seconds to leave the app.
 */
package cn.valvoria.niceteeth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.Toast;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.BackHandledFragment;
import cn.valvoria.niceteeth.common.BackHandledInterface;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.common.MyFragmentActivity;
import cn.valvoria.niceteeth.fragment.ConsultFragment;
import cn.valvoria.niceteeth.fragment.EncyclopediaFragment;
import cn.valvoria.niceteeth.fragment.HomeFragment;
import cn.valvoria.niceteeth.fragment.MyInfoFragment;
import cn.valvoria.niceteeth.fragment.SecKillFragment;
import cn.valvoria.niceteeth.utils.SettingUtil;
import cn.valvoria.niceteeth.widget.FragmentTabHost;
import cn.valvoria.niceteeth.widget.TabWidgetItem;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.igexin.sdk.PushManager;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends MyFragmentActivity implements View.OnClickListener, AMapLocationListener, Runnable, BackHandledInterface {
    private FragmentTabHost mTabHost;

    private TabWidgetItem mItem1;
    private TabWidgetItem mItem2;
    private TabWidgetItem mItem3;
    private TabWidgetItem mItem4;
    private TabWidgetItem mItem5;

    private LocationManagerProxy mLocationManagerProxy;
    private LocationManagerProxy aMapLocManager = null;
    private AMapLocation aMapLocation;// 用于判断定位超时
    private Handler handler = new Handler();

    /**
     * Order defines the tab index: tab i, tagged "i", shows fragments[i], and onClick maps
     * tab_rb_1 to tab_rb_5 onto indices 0 to 4.
     */
    private final Class[] fragments = {HomeFragment.class, ConsultFragment.class, SecKillFragment.class, EncyclopediaFragment.class, MyInfoFragment.class};

    //记录点击返回键时的时间
    private long mLastPressTime = 0;

    /**
     * Set by fragments through BackHandledInterface.setSelectedFragment; null means back goes
     * straight to the exit logic.
     */
    private BackHandledFragment mBackHandedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);

        initView();

        //检测是否有版本更新,一次性配置
        UmengUpdateAgent.setUpdateOnlyWifi(false);//是否在wifi下更新
        UmengUpdateAgent.setDeltaUpdate(false);//增量更新
        UmengUpdateAgent.update(this);

        // Initialized with the application context; dispatchKeyEvent stops the same service before
        // the process exits.
        PushManager.getInstance().initialize(this.getApplicationContext());
        //开始监听位置变化
        initLocation();

        aMapLocManager = LocationManagerProxy.getInstance(this);
        // A second, faster request (2000 ms, 10 minimum distance) on its own field; the run()
        // callback posted below for 12000 ms later ends it if no fix has come, and onPause ends it
        // too.
        aMapLocManager.requestLocationUpdates("lbs", 2000, 10, this);
        handler.postDelayed(this, 12000);

        // The switch is cleared before starting the guide, so the guide appears only on a launch
        // that finds the switch set.
        if (SettingUtil.getShowUserGuideSwitch(mContext)) {
            SettingUtil.setShowUserGuideSwitch(mContext, false);
            Intent intent = new Intent(mContext, UserGuideActivity.class);
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The one-minute request from initLocation runs until the activity ends.
        mLocationManagerProxy.removeUpdates(this);
        mLocationManagerProxy.destory();
    }


    private void initView() {
        mTabHost = (FragmentTabHost) findViewById(R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
            }
        });

        int count = fragments.length;
        for (int i = 0; i < count; i++) {
            // Tab tag and indicator are both the index as text, e.g. "2" for SecKillFragment.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec("" + i).setIndicator("" + i);
            mTabHost.addTab(tabSpec, fragments[i], null);
        }

        mItem1 = (TabWidgetItem) findViewById(R.id.tab_rb_1);
        mItem2 = (TabWidgetItem) findViewById(R.id.tab_rb_2);
        mItem3 = (TabWidgetItem) findViewById(R.id.tab_rb_3);
        mItem4 = (TabWidgetItem) findViewById(R.id.tab_rb_4);
        mItem5 = (TabWidgetItem) findViewById(R.id.tab_rb_5);

        mItem1.setOnPressed(this);
        mItem2.setOnPressed(this);
        mItem3.setOnPressed(this);
        mItem4.setOnPressed(this);
        mItem5.setOnPressed(this);

        // Starts on the first tab with its item highlighted, matching what onClick does for
        // tab_rb_1.
        mItem1.setSelected(true);
        mTabHost.setCurrentTab(0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles every event except ACTION_UP and key repeats, so only a new press counts.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP && event.getRepeatCount() == 0) {

            // 如果选中了fragment而且fragment已经处理了back事件那么直接返回
            // 照顾fragment优于Activity的原则
            if (mBackHandedFragment != null && mBackHandedFragment.onBackPressed()) {
                return true;
            } else {

                // mLastPressTime starts at 0, so the first unhandled press always shows the toast.
                // Example: presses at t and t+3000 ms exit; a second press at t+6000 ms shows the
                // toast again and restarts the window.
                long thisPressTime = System.currentTimeMillis();
                if (thisPressTime - mLastPressTime < 5000) {
                    PushManager.getInstance().stopService(getApplicationContext());

                    //程序退到后台
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.addCategory(Intent.CATEGORY_HOME);
                    startActivity(i);

                    System.exit(0);
                } else {
                    Toast.makeText(mContext, "再按一次返回键就可以退出啦", Toast.LENGTH_SHORT).show();
                    mLastPressTime = thisPressTime;
                }
            }

            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Tabs 1, 4 and 5 switch directly; tabs 2 and 3 open SwitchUserActivity when nobody is
        // logged in.
        switch (v.getId()) {
            case R.id.tab_rb_1:
                mTabHost.setCurrentTab(0);
                break;
            case R.id.tab_rb_2:
                if (!MyApplication.isLoginYet()) {
                    Intent intent = new Intent(this, SwitchUserActivity.class);
                    startActivityForResult(intent, 0);
                    // Returning here skips the highlight update below, so the previously selected
                    // item stays highlighted while the login screen is shown.
                    return;
                } else {
                    mTabHost.setCurrentTab(1);
                }
                break;
            case R.id.tab_rb_3:
                if (!MyApplication.isLoginYet()) {
                    Intent intent = new Intent(this, SwitchUserActivity.class);
                    startActivityForResult(intent, 0);
                    return;
                } else {
                    mTabHost.setCurrentTab(2);
                }
                break;
            case R.id.tab_rb_4:
                mTabHost.setCurrentTab(3);
                break;
            case R.id.tab_rb_5:
                mTabHost.setCurrentTab(4);
                break;
        }

        // Exactly one item ends up selected: the one whose id matches the clicked view.
        mItem1.setSelected(v.getId() == R.id.tab_rb_1);
        mItem2.setSelected(v.getId() == R.id.tab_rb_2);
        mItem3.setSelected(v.getId() == R.id.tab_rb_3);
        mItem4.setSelected(v.getId() == R.id.tab_rb_4);
        mItem5.setSelected(v.getId() == R.id.tab_rb_5);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    public class GoToSeckillTabReceiver extends BroadcastReceiver {
        private Context mCtx;

        public GoToSeckillTabReceiver(Context ctx) {
            mCtx = ctx;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocation();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        mLocationManagerProxy = LocationManagerProxy.getInstance(this);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置时间和距离参数二者不可都为-1。如果使用连续定位，建议最小定位间隔不小于30s。
        mLocationManagerProxy.requestLocationData("lbs", 60 * 1000, 100, this);
        mLocationManagerProxy.setGpsEnable(false);
    }

    /**
     * 销毁定位
     */
    private void stopLocation() {
        // Releases only the faster request; aMapLocManager is then null, so a later call from
        // run() or another onPause does nothing.
        if (aMapLocManager != null) {
            aMapLocManager.removeUpdates(this);
            aMapLocManager.destory();
        }
        aMapLocManager = null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Coordinates are stored only when both are positive, matching HospitalListActivity, which
        // treats nonpositive values as no location. A fix also makes aMapLocation non-null, so the
        // check in run() keeps the faster request going.
        if (location != null) {
            aMapLocation = location;
            Double geoLat = location.getLatitude();
            Double geoLng = location.getLongitude();
            String cityCode = "";
            String desc = "";
            Bundle locBundle = location.getExtras();
            if (locBundle != null) {
                cityCode = locBundle.getString("citycode");
                desc = locBundle.getString("desc");
            }
            if (geoLat > 0 && geoLng > 0) {
                SettingUtil.setLocationLat(mContext, geoLat);
                SettingUtil.setLocationLng(mContext, geoLng);
            }
        }
    }

    @Override
    public void run() {
        // Runs once, 12000 ms after onCreate; a null aMapLocation means no fix arrived in that
        // time.
        if (aMapLocation == null) {
            stopLocation();
        }
    }
}
