/*
 * Builds the home screen: view creation binds views, sets up the title bar, an empty banner
 * carousel, a grid of default diagnosis types and a login broadcast receiver. Each onStart,
 * pull-to-refresh or login broadcast runs GetHomeInfoTask, whose success callback rebuilds banner
 * pages and dots, replaces the grid data, and fills either the hot hospital list (logged out) or
 * the personal summary (logged in). bannerList, images and dots stay index-aligned and are read by
 * the pager adapter and the page listener. A single-thread scheduled executor advances the
 * carousel every three seconds through a Handler and is shut down in onStop.
 */
package cn.valvoria.niceteeth.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.activity.ConsultIndexActivity;
import cn.valvoria.niceteeth.activity.DoctorListActivity;
import cn.valvoria.niceteeth.activity.HospitalDetailActivity;
import cn.valvoria.niceteeth.activity.HospitalListActivity;
import cn.valvoria.niceteeth.activity.MyAppointActivity;
import cn.valvoria.niceteeth.activity.MyCardActivity;
import cn.valvoria.niceteeth.activity.MyMessageActivity;
import cn.valvoria.niceteeth.activity.MyRecordActivity;
import cn.valvoria.niceteeth.activity.OrderSelectActivity;
import cn.valvoria.niceteeth.activity.SwitchUserActivity;
import cn.valvoria.niceteeth.adapter.thanos.HomeMenuGridViewAdapter;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.common.MyFragment;
import cn.valvoria.niceteeth.communication.model.HomeReq;
import cn.valvoria.niceteeth.communication.model.HomeResp;
import cn.valvoria.niceteeth.communication.task.GetHomeInfoTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.model.thanos.Banner;
import cn.valvoria.niceteeth.model.thanos.DiagnoseType;
import cn.valvoria.niceteeth.model.thanos.Hospital;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;
import cn.valvoria.niceteeth.utils.BannerHelp;
import cn.valvoria.niceteeth.utils.ImageLoaderUtils;
import cn.valvoria.niceteeth.utils.SettingUtil;
import cn.valvoria.niceteeth.widget.MyGridView;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;
import cn.valvoria.niceteeth.widget.thanos.DotView;
import cn.valvoria.niceteeth.widget.thanos.MainMyItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnRefreshListener so the swipe layout's pull gesture calls onRefresh.
 */
public class HomeFragment extends MyFragment implements SwipeRefreshLayout.OnRefreshListener{

    //轮播定时器
    private ScheduledExecutorService scheduledExecutorService;

    //当前页 轮播页
    private int currentItem;

    /**
     * Index into dots of the dot drawn as selected; the page listener un-highlights it before
     * highlighting the new page.
     */
    private int oldPosition = 0;//记录上一次点的位置

    private List<Banner> bannerList;//轮播数据
    /**
     * One ImageView per banner, at the same index as bannerList and dots; the adapter hands these
     * exact views to the pager instead of creating its own.
     */
    private ArrayList<ImageView> images;

    @Bind(R.id.ll_dots) LinearLayout mllDots;//小圆点容器
    private ArrayList<View> dots;

    private View mRootView;
    private ViewPager mViewPager;
    /**
     * Created once per view in initBannerView; each response only swaps its list and notifies it.
     */
    private ViewPagerAdapter pagersdapter;

    private MyGridView mMenuGridView;
    /**
     * Shared by reference with the grid adapter, so it is always cleared and refilled in place
     * rather than reassigned.
     */
    private List<DiagnoseType> mDiaTypeList = new ArrayList<>();
    private HomeMenuGridViewAdapter mDiaGridAdapter;

    @Bind(R.id.srf_swipe)SwipeRefreshLayout mSwipeLayout;
    /**
     * Stays false until the first successful response; until then every load shows the task's
     * progress indicator.
     */
    private boolean initLoaded = false;

    //热门医院
    @Bind(R.id.ll_hot_hospital) LinearLayout mLLHotHostpital;
    @Bind(R.id.ll_hot_hospital_list) LinearLayout mLLHotHostpitalList;

    /**
     * Container for the three personal items below; shown only when logged in.
     */
    @Bind(R.id.ll_myitems) LinearLayout mLLMyLitems;
    @Bind(R.id.view_subscript) MainMyItemView mSubstription;
    @Bind(R.id.view_coupon) MainMyItemView mCouponView;
    @Bind(R.id.view_record) MainMyItemView mRecordView;

    @Bind(R.id.rl_channel_order) RelativeLayout mChannelOrder;//就诊预约
    @Bind(R.id.rl_channel_consult) RelativeLayout mChannelConsult;//在线咨询

    /**
     * Looked up by id rather than bound, so it is not cleared by ButterKnife.
     */
    private CustomTitleBar mTitleBar;

    // 从就诊类型对象到XML定义资源id对应关系
    public static final int[] DiaResIdArray = {
            R.drawable.bg_home_grid_item_ff9602,
            R.drawable.bg_home_grid_item_f16666,
            R.drawable.bg_home_grid_item_6f67e2,
            R.drawable.bg_home_grid_item_fe618f,
            R.drawable.bg_home_grid_item_f05353,
            R.drawable.bg_home_grid_item_1bcebd,
            R.drawable.bg_home_grid_item_4591f9,
            R.drawable.bg_home_grid_item_81d02b,
    };

    // 就诊类型对应的图标资源id
    public static HashMap<Integer,Integer> TYPE_MAP = new HashMap<Integer,Integer>();
    static{
        //洗牙
        TYPE_MAP.put(1, R.drawable.icon_xiya);
        //拔牙
        TYPE_MAP.put(2, R.drawable.icon_baya);
        //矫正
        TYPE_MAP.put(3, R.drawable.icon_jiaozheng);
        //牙疼
        TYPE_MAP.put(4, R.drawable.icon_yateng);
        //口臭出血
        TYPE_MAP.put(5, R.drawable.icon_koucuo);
        //缺牙修复
        TYPE_MAP.put(6, R.drawable.icon_queyaxiufu);
        //种牙
        TYPE_MAP.put(7, R.drawable.icon_zhongya);
        //窝沟封闭
        TYPE_MAP.put(8, R.drawable.icon_wfgb);
        //口腔美容
        TYPE_MAP.put(9, R.drawable.icon_kqmr);
        // Type ids 10 to 13 reuse the icon of type 5.
        TYPE_MAP.put(10, R.drawable.icon_koucuo);
        TYPE_MAP.put(11, R.drawable.icon_koucuo);
        TYPE_MAP.put(12, R.drawable.icon_koucuo);
        TYPE_MAP.put(13, R.drawable.icon_koucuo);
    }

    /* 创建视图 */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not applied here; the
        // fragment system attaches the returned view.
        mRootView = inflater.inflate(R.layout.fg_home, null);
        // Binding must come before initView, which uses the bound mSwipeLayout and mllDots.
        ButterKnife.bind(this, mRootView);

        mTitleBar = (CustomTitleBar)mRootView.findViewById(R.id.titlebar);
        mTitleBar.setTitle("看牙啦");
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setCustomBtnVisiable(View.GONE);
        // The custom button is hidden but still gets the listener that opens the message list.
        mTitleBar.setOnCustomButtonPressed(mOnMessageClick);

        initView(savedInstanceState);
        return mRootView;
    }

    // 初始化视图
    private void initView(Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        // Creates the adapter and lists that buildBannerView later refills, so it must run before
        // any load finishes.
        initBannerView();
        initMenuGridView();
        // The login receiver is registered on each view creation and removed in onDestroyView.
        registerLoginBs();
    }

    //根据登录状态切换底部显示
    private void updateFootViewVisiable() {
        // Called only after a successful response, once the matching section has been filled.
        if(MyApplication.isLoginYet()){
            mLLHotHostpital.setVisibility(View.GONE);
            mLLMyLitems.setVisibility(View.VISIBLE);
        }else{
            mLLHotHostpital.setVisibility(View.VISIBLE);
            mLLMyLitems.setVisibility(View.GONE);
        }
    }

    /**
     * All callers pass false, so after the first successful load no progress indicator is shown
     * and the swipe spinner is the only feedback. Each call starts a new task; results are applied
     * by the callbacks below.
     */
    private void loadData(final boolean isShowLoading){
        GetHomeInfoTask task = new GetHomeInfoTask(getActivity());
        HomeReq request = new HomeReq();
        request.customerId = MyApplication.mCustomerId;

        // Coordinates are sent only when both are positive, e.g. 116.4 and 39.9 become "116.4" and
        // "39.9"; if either is zero or negative, both are sent as null.
        double lng = SettingUtil.getLocationLng(getActivity());
        double lat = SettingUtil.getLocationLat(getActivity());
        if(lng >0 && lat >0){
            request.lng = String.valueOf(lng);
            request.lat = String.valueOf(lat);
        }else{
            request.lng = null;
            request.lat = null;
        }

        task.setParams(request);

        //如果已经刷新过，那么接下来按照单次显示加载框
        if(!initLoaded)
            task.setProgressVisiable(true);
        else
            task.setProgressVisiable(isShowLoading);

        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object result) {
                // A response for a view already destroyed is dropped: it would start the carousel on
                // the dead view, or crash once the fragment has left its activity. onStart reloads.
                if(getView()==null)
                    return;
                // A null response skips all UI updates but still stops the refresh spinner below.
                HomeResp res = (HomeResp) result;
                if(res!=null){
                    //1.更新banner
                    buildBannerView(res.getBanner());
                    //2.显示就诊类型格子
                    updateGridView(res.getDiagnoseTypes());

                    //3.未登录的情况 显示热门医院列表
                    //4.登录情况下 显示个人信息(预约数，就诊记录，卡券数)
                    if(MyApplication.isLoginYet()){
                        // Logged in: counts of appointments, diagnosis records and coupons fill
                        // the personal items; the hospital list is not touched.
                        updateMyView(res.getAppointmentNum(),res.getDiagnoseNum(),res.getCouponsNum());
                    }else {
                        updateHotHostpitalView(res.getHospitals());
                    }

                    // Footer visibility follows the login state at response time, after the
                    // matching section was filled.
                    initLoaded = true;
                    updateFootViewVisiable();
                }

                // Stops the pull-to-refresh spinner whether or not the response held data.
                if(mSwipeLayout!=null)
                    mSwipeLayout.setRefreshing(false);
            }

            @Override
            public void onFail(String msg) {
                if(getView()==null)
                    return;
                // The communication failure message is swapped for the localized network error
                // text; any other message is shown unchanged.
                if("通讯失败".equals(msg)){
                    msg = getString(R.string.str_network_error);
                }
                showToast(msg);

                // After a failure neither footer section is shown until the next successful load.
                mLLHotHostpital.setVisibility(View.GONE);
                mLLMyLitems.setVisibility(View.GONE);

                if(mSwipeLayout!=null)
                    mSwipeLayout.setRefreshing(false);
            }
        });
        // Runs asynchronously; only the callbacks above touch the views.
        task.execute();
    }

    //更新热门医院
    private void updateHotHostpitalView(List<Hospital> hotHospitalList) {
        // Old items are always removed, so a null or empty list leaves the section empty.
        mLLHotHostpitalList.removeAllViews();
        if(hotHospitalList!=null && hotHospitalList.size()>0){
            for(Hospital host:hotHospitalList){
                // A fresh item view per hospital; its listener reads the Hospital from the clicked
                // view's tag and does nothing when the tag is missing or of another type.
                HospitalListActivity.HostListItemView item = new HospitalListActivity.HostListItemView(getActivity());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object obj = v.getTag();
                        if(obj!=null && obj instanceof Hospital){
                            Intent it = new Intent(getActivity(),HospitalDetailActivity.class);
                            // Both the id and the whole Hospital are passed to the detail screen.
                            it.putExtra("EXTRA_INTENT_HOSPITALID", ((Hospital) obj).getId());
                            it.putExtra("EXTRA_INTENT_HOSPITAL", (Hospital)obj);
                            getActivity().startActivity(it);
                        }
                    }
                });
                item.fill(host);
                mLLHotHostpitalList.addView(item,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    //更新就诊类型
    private void updateGridView(List<DiagnoseType> list) {
        // A null or empty list keeps the current items, whether the defaults or the last
        // response's.
        if(list!=null && list.size()>0){
            mDiaTypeList.clear();
            mDiaTypeList.addAll(list);
            mDiaGridAdapter.notifyDataSetChanged();
        }
    }

    //更新个人信息中心
    private void updateMyView(int subNum,int recNum,int couNum) {
        // Each call replaces the item's text and listener; e.g. subNum 2 shows "您最近有2个预约".
        mSubstription.setDisplayCfg(R.drawable.icon_my_subscription,"我的预约",String.format("您最近有%d个预约",subNum),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAppointActivity.goCurrentAppoint(getActivity());
            }
        });
        mRecordView.setDisplayCfg(R.drawable.icon_my_record,"我的诊疗",String.format("您最近有%d个记录",recNum),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyRecordActivity.class);
            }
        });
        mCouponView.setDisplayCfg(R.drawable.icon_my_coupon,"我的卡券",String.format("您还有%d张没有消费",couNum),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyCardActivity.class);
            }
        });

    }

    //点击进入预约中心
    @OnClick(R.id.rl_channel_order)
    void goToOrder(){
        // A logged-out user is sent to the login screen with request code 0 instead of ordering.
        if(!MyApplication.isLoginYet()){
            startActivityForResult(SwitchUserActivity.class,0);
        }else {
            getActivity().startActivity(new Intent(getActivity(), OrderSelectActivity.class));
        }
    }

    //点击进入在线咨询
    @OnClick(R.id.rl_channel_consult)
    void goToConsult(){
        // Consulting needs no login, unlike ordering.
        getActivity().startActivity(new Intent(getActivity(), ConsultIndexActivity.class));
    }

    //点击进入消息通知列表
    private View.OnClickListener mOnMessageClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(MyMessageActivity.class);
        }
    };

    //初始化就诊类别
    private void initMenuGridView(){
        mMenuGridView = (MyGridView) mRootView.findViewById(R.id.gv_home_menu);
        mMenuGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same login gate as goToOrder; a logged-in click reads the DiagnoseType from the
                // tapped cell's tag.
                if(!MyApplication.isLoginYet()){
                    startActivityForResult(SwitchUserActivity.class,0);
                }else {
                    Object obj = view.getTag();
                    if(obj!=null && obj instanceof DiagnoseType){
                        Intent it = new Intent(getActivity(),DoctorListActivity.class);
                        OrderInfoParam infoParam = new OrderInfoParam();
                        infoParam.setDiagType((DiagnoseType) obj);

                        // The chosen type travels both inside an OrderInfoParam and as a bare id.
                        it.putExtra("EXTRA_INTENT_ORDERPARAM", infoParam);
                        it.putExtra("EXTRA_INTENT_DIAGNOSETYPE",((DiagnoseType) obj).getId());
                        startActivity(it);
                    }
                }
            }
        });
        // Default types shown before the first response; their ids match keys in TYPE_MAP. The
        // list outlives the view, so a recreated view starts again from the defaults alone.
        mDiaTypeList.clear();
        // Ids 1 to 8 match keys in TYPE_MAP, so each default cell has an icon.
        mDiaTypeList.add(new DiagnoseType(1,"洗牙"));
        mDiaTypeList.add(new DiagnoseType(2,"拔牙"));
        mDiaTypeList.add(new DiagnoseType(3,"矫正"));
        mDiaTypeList.add(new DiagnoseType(4,"牙疼"));
        mDiaTypeList.add(new DiagnoseType(5,"口臭出血"));
        mDiaTypeList.add(new DiagnoseType(6,"缺牙修复"));
        mDiaTypeList.add(new DiagnoseType(7,"种牙"));
        mDiaTypeList.add(new DiagnoseType(8,"窝沟封闭"));
        // A new adapter per view over the same list object.
        mDiaGridAdapter = new HomeMenuGridViewAdapter(getActivity(),mDiaTypeList);
        mMenuGridView.setAdapter(mDiaGridAdapter);
    }

    //初始化顶部轮播图
    public void initBannerView(){
        // Fresh empty lists, so the adapter starts with zero pages and there are no dots until a
        // response arrives.
        bannerList = new ArrayList<Banner>();
        dots = new ArrayList<View>();
        images = new ArrayList<ImageView>();

        for (int i = 0; i < bannerList.size(); i++) {
            ImageView image = new ImageView(getActivity());
            image.setImageResource(getActivity().getResources().getColor(R.color.white));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            images.add(image);

            View dotView = new DotView(getActivity());
            dots.add(dotView);
        }
        mllDots.removeAllViews();

        // The pager is looked up by id; buildBannerView and the Handler use this reference.
        mViewPager = (ViewPager) mRootView.findViewById(R.id.vp);

        pagersdapter = new ViewPagerAdapter();
        pagersdapter.setBannerList(bannerList);
        mViewPager.setAdapter(pagersdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Moves the highlight from the previously selected dot to the new one.
                dots.get(oldPosition).findViewById(R.id.dot_0).setBackgroundResource(R.drawable.icon_point_normal);
                dots.get(position).findViewById(R.id.dot_0).setBackgroundResource(R.drawable.icon_point_selected);

                ImageView iv = images.get(position);
                // A page's image is loaded only when the page is selected, from the Banner stored
                // in its tag.
                String imgUrl = ((Banner)iv.getTag()).getImgUrl();
                ImageLoaderUtils.load(iv,imgUrl);

                oldPosition = position;
                // Keeps the carousel counter in step with manual swipes, so the next tick
                // continues from the page the user chose.
                currentItem = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void buildBannerView(List<Banner> bList){
        // Old data and dots are dropped before the new list is installed.
        bannerList.clear();
        images.clear();
        dots.clear();
        mllDots.removeAllViews();
        // The new dots may be fewer than the old ones, so the last selected dot restarts at 0.
        oldPosition = 0;
        // bannerList is replaced by the server's list, so the adapter and the tags below refer to
        // that same list object; a response without a list shows no banners.
        bannerList = bList!=null?bList:new ArrayList<Banner>();

        for (int i = 0; i < bannerList.size(); i++) {
            // Each image opens the page its Banner links to, read from the view's tag at click
            // time.
            ImageView image = new ImageView(getActivity());
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object obj = v.getTag();
                    if(obj!=null){
                        BannerHelp.goPageByLinker(getActivity(), (Banner) obj);
                    }
                }
            });
            // White background shows while the image has not loaded.
            image.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setTag(bannerList.get(i));
            images.add(image);

            // Dots are created and attached in the same order as images, keeping their indexes
            // aligned.
            dots.add(new DotView(getActivity()));
            mllDots.addView(dots.get(i));
        }

        // With getItemPosition returning POSITION_NONE, this notify makes the pager discard its
        // old pages and ask instantiateItem for new ones.
        pagersdapter.setBannerList(bannerList);
        pagersdapter.notifyDataSetChanged();
        // The page shown before any page change is never selected, so its image is loaded here.
        if(images.size()>0)
            ImageLoaderUtils.load(images.get(mViewPager.getCurrentItem()),bannerList.get(mViewPager.getCurrentItem()).getImgUrl());
        // Restarts the timer for the new number of pages.
        startRunBannerLooper();
    }

    /**
     * Any running timer is shut down first, so at most one timer advances the pager.
     */
    private void startRunBannerLooper(){
        try{
            if(scheduledExecutorService!=null)
                scheduledExecutorService.shutdownNow();
            // With no banners there is nothing to turn, and the modulo in ViewPagerTask needs one.
            if(images.size()==0)
                return;
            // Initial delay 0, so the first tick advances at once; e.g. with 3 banners and
            // currentItem 0 the pages go 1, 2, 0, ... every 3 seconds.
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 0, 3, TimeUnit.SECONDS);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    //切换图片(handler处理 获取当前item 设置到viewPager上)
    private Handler handler = new Handler() {
        // The no-argument Handler uses the looper of the thread that constructed the fragment, so
        // setCurrentItem runs there rather than on the timer thread.
        public void handleMessage(Message msg) {
            mViewPager.setCurrentItem(currentItem);
        };
    };

    //轮播进程
    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // Wraps at the page count, e.g. currentItem 2 with 3 images gives 0; a counter left
            // over from a longer list also lands in range, e.g. 5 with 3 images gives 0.
            currentItem = (currentItem + 1) % images.size();
            // Only signals; the page index travels through the shared currentItem field.
            handler.obtainMessage().sendToTarget();
        }
    }
    /* 触发下拉动画 */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads without the progress indicator once a first load has succeeded.
        this.loadData(false);
    }

    //轮播适配器
    private class ViewPagerAdapter extends PagerAdapter{

        private List<Banner> bList;

        public ViewPagerAdapter(){

        }

        @Override
        public int getCount() {
            // No list means no pages.
            return (bList!=null)?bList.size():0;
        }
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its ImageView, as returned by instantiateItem.
            return arg0 == arg1;
        }
        @Override
        public int getItemPosition(Object object) {
            // A reload rebuilds the images list, so every page the pager holds is replaced.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // The page's own view: after a reload, images holds the new views, not the old ones.
            view.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With no images no page is added and null is returned.
            if (images != null && images.size() > 0) {
               ImageView image = images.get(position);
                // Relies on images and bList having the same length and order, both built from
                // bannerList.
                image.setTag(bList.get(position));
               container.addView(images.get(position));
               return image;
            }else {
                return null;
            }
        }

        /**
         * Returns the list object the adapter currently reads, with no copy.
         */
        public List<Banner> getBannerList() {
            return bList;
        }

        /**
         * Stores the reference only; the caller must follow with notifyDataSetChanged.
         */
        public void setBannerList(List<Banner> bList) {
            this.bList = bList;
        }
    }

    @Override
    public void onStart() {
        // Reloads every time the fragment starts, which also restarts the carousel stopped in
        // onStop.
        super.onStart();
        //将数据加载工作放到View创建之后
        this.loadData(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The carousel stops with the screen; the reload in onStart starts it again.
        if(scheduledExecutorService!=null)
            scheduledExecutorService.shutdownNow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made on each view creation.
        unRegisterLoginBs();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    // 注册登录成功广播
    private void registerLoginBs() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_LOGIN_SUCC");
        // Registered on the host activity, so the receiver lives only while this fragment's view
        // does.
        getActivity().registerReceiver(loginBroadCast, filter);
    }

    // 反注册
    private void unRegisterLoginBs() {
        // Uses the same activity and receiver instance as registration.
        getActivity().unregisterReceiver(loginBroadCast);
    }

    // 登录成功广播
    private BroadcastReceiver loginBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A login reloads the data so the footer switches from hot hospitals to the personal
            // summary.
            loadData(false);//刷新登录数据
        }
    };
}
