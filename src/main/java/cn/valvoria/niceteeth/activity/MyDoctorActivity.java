/*
 * Shows the doctors the customer follows and lets them be removed. onCreate loads the followed
 * list into mData, which backs the adapter, and the title-bar action toggles the adapter's delete
 * mode. When the adapter reports a doctor id through mMyCallBack, an unfollow request is sent. On
 * success, that doctor is removed from mData and the list is redrawn.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.adapter.FocusDoctorAdapter;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.common.MyCallBackWithParam;
import cn.valvoria.niceteeth.communication.model.GetFocusListReq;
import cn.valvoria.niceteeth.communication.model.GetFocusListResp;
import cn.valvoria.niceteeth.communication.model.SetFocusDoctorReq;
import cn.valvoria.niceteeth.communication.task.GetFocusDoctorsTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.communication.task.SetFocusDoctorTask;
import cn.valvoria.niceteeth.model.thanos.Doctor;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorActivity extends MyActivity{
	@Bind(R.id.titlebar)					CustomTitleBar titlebar;

	private List<Doctor> mData = new ArrayList<>();
	private FocusDoctorAdapter mAdapter;
	/**
	 * True means normal viewing, and the adapter's delete mode is always the opposite of this
	 * flag.
	 */
	private boolean mIsEditMode = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_fav_doctor);
		
		ButterKnife.bind(this);
		
        mIsEditMode = true;
        titlebar.setActionText("删除");
        titlebar.setOnActionTextClickedListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap flips the mode. From viewing, the label becomes 保存 and the adapter
				// enters delete mode; the next tap restores 删除 and leaves delete mode.
				mIsEditMode = !mIsEditMode;
				titlebar.setActionText(mIsEditMode ? "删除" : "保存");
				mAdapter.setDelMode(!mIsEditMode);
				mAdapter.notifyDataSetChanged();
			}
		});
		
		ListView listview = (ListView) findViewById(R.id.listview);
		mAdapter = new FocusDoctorAdapter(mContext, mData);
		listview.setAdapter(mAdapter);
		// mMyCallBack is set by a field initialiser, so it already exists when onCreate runs.
		mAdapter.setOnDel(mMyCallBack);
		
        GetFocusListReq req = new GetFocusListReq();
        req.customerId = MyApplication.mCustomerId;
		
		GetFocusDoctorsTask task = new GetFocusDoctorsTask(mContext);
		task.setProgressVisiable(true);
		task.setParams(req);
		task.setOnTaskFinished(new OnTaskFinished() {
			@Override
			public void onSucc(Object response) {
				GetFocusListResp resp = (GetFocusListResp) response;
				// Clearing and refilling mData keeps the same list instance the adapter was built
				// with, so notifyDataSetChanged shows the new contents.
				mData.clear();
				mData.addAll(resp.getDoctors());
				mAdapter.notifyDataSetChanged();
			}
			
			@Override
			public void onFail(String message) {
				showToast("" + message);
			}
		});
		task.execute();
	}
	
	private MyCallBackWithParam mMyCallBack = new MyCallBackWithParam() {
		@Override
		public void onCall(final Object param) {
	    	SetFocusDoctorReq req = new SetFocusDoctorReq();
	    	req.customerId = MyApplication.mCustomerId;
	    	// The param is cast to Integer as the doctor's id, and focus is set to false for that
	    	// target.
	    	req.targetId = (Integer) param;
	    	req.focus = false;
			SetFocusDoctorTask task = new SetFocusDoctorTask(mContext);
			task.setParams(req);
			task.setProgressVisiable(true);
			task.setOnTaskFinished(new OnTaskFinished() {

				@Override
				public void onSucc(Object response) {
					showToast("删除成功");
					// Only the first doctor with a matching id is removed; if none matches, the
					// list stays unchanged but is still redrawn.
					for (int i = 0; i < mData.size(); i++) {
						if(mData.get(i).getId() == (Integer) param){
							mData.remove(i);
							break;
						}
					}
					mAdapter.notifyDataSetChanged(); 
				}

				@Override
				public void onFail(String message) {
					showToast("删除失败："+message);
				}
			});
			task.execute();
		}
	};
}
