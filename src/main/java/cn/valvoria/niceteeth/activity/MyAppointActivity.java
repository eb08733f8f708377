/*
 * Shows the customer's appointments in two tabs: current and past. onCreate first reads the
 * optional start tab from the intent. It then requests up to 100 appointments in one call, sorts
 * each returned item into one of two lists by its status, and hands each list to the fragment
 * whose type matches. The static helpers open the screen on the first or second tab by leaving out
 * or setting the START_PAGE extra.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.adapter.AppointAdapter;
import cn.valvoria.niceteeth.common.Log;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.AppointReq;
import cn.valvoria.niceteeth.communication.model.AppointResp;
import cn.valvoria.niceteeth.communication.task.GetAppointTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.fragment.AppointFragment;
import cn.valvoria.niceteeth.utils.DateTimeUtils;
import cn.valvoria.niceteeth.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyAppointActivity extends MyViewPagerActivity<AppointFragment> {
	
	private List<AppointAdapter.AppointInfo> mCurrAppoints = new ArrayList<>();
	private List<AppointAdapter.AppointInfo> mPastAppoints = new ArrayList<>();

	/**
	 * Titles and types pair by index, and initFragments gives fragment i the values TITLE[i] and
	 * TYPE[i], so TYPE must be at least as long as TITLE.
	 */
	String[] TITLE = {"当前预约", "历史预约"};
	int[] TYPE = {0, 1};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Defaults to 0, the current-appointment tab, when the extra is absent, which is what
		// goCurrentAppoint produces.
		int startPage = getIntent().getIntExtra("START_PAGE", 0);
		
		super.onCreate(savedInstanceState);
		
		TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
		titlebar.setTitle("我的预约");
		
		GetAppointTask getAppointTask = new GetAppointTask(mContext);
		AppointReq params = new AppointReq();
		params.customerId = MyApplication.mCustomerId;
		// Only the first page of at most 100 items is requested, so appointments past that count
		// never reach either tab.
		params.page = "1";
		params.pageSize = "100";
		params.status = null;
		getAppointTask.setParams(params);
		getAppointTask.setProgressVisiable(true);
		getAppointTask.setOnTaskFinished(new OnTaskFinished() {
			
			@Override
			public void onSucc(Object response) {
				// Both lists are emptied before refilling, so a later response replaces the
				// earlier contents rather than appending to them.
				mCurrAppoints.clear();
				mPastAppoints.clear();
				AppointResp resp = (AppointResp) response;
				for (AppointResp.ItemsEntity item : resp.getItems()) {
					AppointAdapter.AppointInfo info = new AppointAdapter.AppointInfo();
					info.id = item.getId();
					info.doctor = item.getDoctor().getName();
					info.patient = item.getCustomer().getName();
					info.date = DateTimeUtils.getDatePeriod(item.getBeginDate(), item.getEndDate());
					info.hospital = item.getHospital().getName();
					info.type = item.getType();
					info.description = item.getDescription();
										
					info.entry = item;
					
					// Status 1 goes to the current tab and status 2 to history; an item with any
					// other status is built but dropped.
					if(item.getStatus() == 1){
						mCurrAppoints.add(info);
						Log.e("mCurrAppoints:" + mCurrAppoints.size());
					} else if(item.getStatus() == 2){
						mPastAppoints.add(info);
						Log.e("mPastAppoints:" + mPastAppoints.size());
					}
				}
				
				// Assumes mFragments holds at least TITLE.length fragments. A fragment of type 0
				// receives the current list, and every other type receives the past list.
				for (int i = 0; i < TITLE.length; i++) {
					AppointFragment frag = mFragments.get(i);
					if(frag.getType() == 0){
						frag.updateData(mCurrAppoints);
					} else {
						frag.updateData(mPastAppoints);
					}
				}
			}
			
			@Override
			public void onFail(String errorMsg) {
				showToast("" + errorMsg);
			}
		});
		getAppointTask.execute();
		
		// 显示的当前页从这里生成
		if(startPage != 0 && startPage < mFragments.size()){
			mIndicator.setCurrentItem(startPage);
		}
		
	}
	
	@Override
	public void initFragments() {
		for (int i = 0; i < TITLE.length; i++) {
			AppointFragment frag = new AppointFragment();
			frag.setParams(TITLE[i], TYPE[i]);
			mFragments.add(frag);
		}
	}
	
	/**
	 * 跳到我的预约页的正在预约的tab
	 * @param context
	 */
	public static void goCurrentAppoint(Context context){
		Intent i= new Intent(context,MyAppointActivity.class);
		context.startActivity(i);
	}
	
	/**
	 * 跳到我的预约预约历史的tab
	 * @param context
	 */
	public static void goHistoryAppoint(Context context){
		Intent i= new Intent(context,MyAppointActivity.class);
		// Value 1 selects the second fragment, history, once onCreate has checked it against
		// mFragments.size().
		i.putExtra("START_PAGE",1);
		context.startActivity(i);
	}

}
