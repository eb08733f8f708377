/*
 * Lists the customer's coupons in two tabs: usable and used. onCreate sends one request for the
 * first 100 coupons and turns each one into a CardInfo. Each coupon is placed in a list chosen by
 * its status, and each fragment then receives the list matching its type.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.adapter.CardAdapter;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.CuponsReq;
import cn.valvoria.niceteeth.communication.model.CuponsResp;
import cn.valvoria.niceteeth.communication.task.GetCuponsTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.fragment.CardFragment;
import cn.valvoria.niceteeth.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyCardActivity extends MyViewPagerActivity<CardFragment> {
	
	private List<CardAdapter.CardInfo> mUsableCards = new ArrayList<>();
	private List<CardAdapter.CardInfo> mUsedCards = new ArrayList<>();

	String[] TITLE = {"可用", "已用"};
	int[] TYPE = {0, 1};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
		titlebar.setTitle("我的卡券");

		GetCuponsTask getCuponsTask = new GetCuponsTask(mContext);
		CuponsReq params = new CuponsReq();
		params.customerId = MyApplication.mCustomerId;
		params.page = "1";
		params.pageSize = "100";
		getCuponsTask.setParams(params);
		getCuponsTask.setProgressVisiable(true);
		getCuponsTask.setOnTaskFinished(new OnTaskFinished() {
			
			@Override
			public void onSucc(Object response) {
				// Cleared before refilling, so each response replaces the previous contents
				// instead of adding to them.
				mUsableCards.clear();
				mUsedCards.clear();
				CuponsResp resp = (CuponsResp) response;
				for(CuponsResp.Couponss item : resp.couponss){
					CardAdapter.CardInfo info = new CardAdapter.CardInfo();
					info.name = item.getCouponsType().getName(); 
					info.number = item.getSerialNumber();
					// The shown date is the coupon type's begin time, so all coupons of one type
					// show the same date.
					info.date = item.getCouponsType().getBeginTime();
					info.price = item.getCouponsType().getAmount();
					
					// Status 1 counts as usable and status 2 as used; any other status is left out
					// of both tabs.
					if(item.getStatus() == 1){
						mUsableCards.add(info);
					} else if(item.getStatus() == 2){
						mUsedCards.add(info);
					}
				}
				
				// Fragment type 0 gets the usable list, and every other type gets the used list.
				for (int i = 0; i < TITLE.length; i++) {
					CardFragment frag = mFragments.get(i);
					if(frag.getType() == 0){
						frag.updateData(mUsableCards);
					} else {
						frag.updateData(mUsedCards);
					}
				}
			}
			
			@Override
			public void onFail(String errorMsg) {
				// Concatenating with an empty string yields text even when errorMsg is null.
				showToast("" + errorMsg);
			}
		});
		getCuponsTask.execute();
	}
	
	@Override
	public void initFragments() {
		for (int i = 0; i < TITLE.length; i++) {
			CardFragment frag = new CardFragment();
			frag.setParams(TITLE[i], TYPE[i]);
			mFragments.add(frag);
		}
	}
}
