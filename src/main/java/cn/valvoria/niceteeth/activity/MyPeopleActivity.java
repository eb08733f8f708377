/*
 * Lists the current customer's appointment people, loaded from the server. The user can delete
 * people, add new ones, and, when the screen is opened through selectOnPeople, pick one to return
 * to the caller. onCreate binds the views, sets up the title action toggle and a PeopleAdapter
 * over mData, then calls updatePeopleList, whose task refills mData and notifies the adapter. The
 * adapter's delete callback sends a delete request and removes the matching entry on success.
 * Coming back from the edit screen with request code 0 and RESULT_OK reloads the list.
 */
package cn.valvoria.niceteeth.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.adapter.PeopleAdapter;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.common.MyCallBackWithParam;
import cn.valvoria.niceteeth.communication.model.DelPeopleReq;
import cn.valvoria.niceteeth.communication.model.GetPeopleListReq;
import cn.valvoria.niceteeth.communication.model.GetPeopleListResp;
import cn.valvoria.niceteeth.communication.task.DelPeopleTask;
import cn.valvoria.niceteeth.communication.task.GetPeopleTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.model.thanos.People;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyPeopleActivity extends MyActivity {

	@Bind(R.id.titlebar)
	CustomTitleBar titlebar;
	@Bind(R.id.commit)
	LinearLayout commit;

	/**
	 * The adapter is built over this list instance, which is only cleared, added to or removed
	 * from in place, each time followed by notifyDataSetChanged.
	 */
	List<People> mData = new ArrayList<>();
	PeopleAdapter mAdapter;
	/**
	 * True means normal viewing, and the adapter's delete mode is always set to the opposite of
	 * this flag.
	 */
	private boolean mIsEditMode = true;
	/**
	 * Read from the SELECT_PEOPLE extra; only when it is true do item taps return a person.
	 */
	private boolean mSelectPeople = false;

	/**
	 * The adapter calls this with the person's id, which must be an Integer because of the casts
	 * below.
	 */
	private MyCallBackWithParam mMyCallBack = new MyCallBackWithParam() {
		@Override
		public void onCall(final Object param) {
			DelPeopleReq req = new DelPeopleReq();
			req.userId = (Integer) param;
			DelPeopleTask task = new DelPeopleTask(mContext);
			task.setParams(req);
			task.setProgressVisiable(true);
			task.setOnTaskFinished(new OnTaskFinished() {
				@Override
				public void onSucc(Object response) {
					showToast("删除成功");
					// Removes only the first entry whose id matches, then stops; if a refresh has
					// already dropped that id, nothing is removed.
					for (int i = 0; i < mData.size(); i++) {
						if (mData.get(i).id == (int)param) {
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mypeople);
		ButterKnife.bind(this);
		mIsEditMode = true;
		mSelectPeople = getIntent().getBooleanExtra("SELECT_PEOPLE", false);

		titlebar.setActionText("删除");
		titlebar.setOnActionTextClickedListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starting from true, the first tap sets false, shows "保存" and turns the adapter's
				// delete mode on; a second tap restores "删除" and turns it off.
				mIsEditMode = !mIsEditMode;
				titlebar.setActionText(mIsEditMode ? "删除" : "保存");
				mAdapter.setDelMode(!mIsEditMode);
				mAdapter.notifyDataSetChanged();
			}
		});

		ListView listview = (ListView) findViewById(R.id.listview);
		mAdapter = new PeopleAdapter(mContext, mData);
		mAdapter.setOnDel(mMyCallBack);
		listview.setAdapter(mAdapter);
		// In normal mode no item listener is set, so tapping a row does nothing on this screen.
		if (mSelectPeople) {
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent();
					// The position indexes mData directly, which relies on the adapter showing
					// mData in the same order.
					intent.putExtra("DATA", mData.get(position));
					MyPeopleActivity.this.setResult(RESULT_OK, intent);
					MyPeopleActivity.this.finish();
				}
			});
		}
		updatePeopleList();
	}


	/**
	 * Requests only page 1 with a page size of 20, so people beyond the first 20 do not appear.
	 */
	private void updatePeopleList() {
		GetPeopleTask task = new GetPeopleTask(mContext);
		GetPeopleListReq req = new GetPeopleListReq();
		req.customerId = MyApplication.mCustomerId;
		req.pageSize = 20;
		req.page = 1;
		task.setParams(req);
		task.setProgressVisiable(true);
		task.setOnTaskFinished(new OnTaskFinished() {

			@Override
			public void onSucc(Object response) {
				GetPeopleListResp resp = (GetPeopleListResp) response;
				// Clearing first makes a reload replace the list instead of appending duplicates.
				mData.clear();
				for(GetPeopleListResp.Items item:resp.items){
					People people = new People();
					// The server's birthday string is stored in the age field, which the edit
					// screen shows and sends back as the birthday.
					people.age = item.birthday;
					people.name = item.name;
					people.phone = item.mobile;
					// Gender 2 becomes "女"; any other value, including 1, becomes "男".
					people.sex = item.gender == 2 ? "女" : "男";
					people.id = item.id;
					mData.add(people);
				}
				mAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFail(String message) {
				showToast("数据刷新失败");
			}
		});
		task.execute();
	}

	private void initData() {
		mData.add(new People("张三", "男", "20", "13800000000", "洗牙"));
		mData.add(new People("王五", "男", "20", "18900000000", "拔牙"));
		mData.add(new People("丁丁", "男", "20", "18000000000", "种植牙"));
		mData.add(new People("张三", "男", "20", "13300000000", "洗牙"));
	}

	@OnClick(R.id.commit)
	public void onCommitClick() {
		// Opens the edit screen for adding a new person.
		goPeopleEdit(true);
	}

	private void goPeopleEdit(boolean isAdd) {
		// Request code 0 here is the code that onActivityResult checks before reloading.
		Intent intent = new Intent(mContext, MyPeopleEditActivity.class);
		intent.putExtra("IS_ADD", true);
		mContext.startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed edit leaves the list as it is.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			updatePeopleList();
		}
	}

	/**
	 * Opens this screen in select mode; the chosen People comes back under "DATA" with RESULT_OK
	 * in the caller's onActivityResult, using the given requestCode.
	 */
	public static void selectOnPeople(Activity context, int requestCode){
		Intent intent = new Intent(context, MyPeopleActivity.class);
		intent.putExtra("SELECT_PEOPLE", true);
		context.startActivityForResult(intent, requestCode);
	}
}
