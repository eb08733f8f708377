/*
 * Shows the customer's treatment records, fetched in one request of up to 100 items, inside the
 * pager fragments of MyViewPagerActivity. initFragments creates one AppointFragment per TITLE
 * entry. The response handler sorts the records by status into current and past lists, then gives
 * each fragment the list that matches its type. The handler reads mFragments by title index, so
 * initFragments must have filled them before the response arrives.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.view.View;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.adapter.AppointAdapter.AppointInfo;
import cn.valvoria.niceteeth.common.Log;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.AppointResp.ItemsEntity;
import cn.valvoria.niceteeth.communication.model.GetRecordReq;
import cn.valvoria.niceteeth.communication.model.GetRecordResp;
import cn.valvoria.niceteeth.communication.task.GetRecordTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.fragment.AppointFragment;
import cn.valvoria.niceteeth.utils.DateTimeUtils;
import cn.valvoria.niceteeth.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约
 *
 */
public class MyRecordActivity extends MyViewPagerActivity<AppointFragment> {
    /**
     * TITLE and TYPE are parallel arrays, so they must be the same length because TYPE is indexed
     * by title position.
     */
    String[] TITLE = new String[]{"历史预约"};
    private List<AppointInfo> mCurrRecords = new ArrayList<>();
    private List<AppointInfo> mPastRecords = new ArrayList<>();

    /**
     * The single type is 1, not 0, so the only fragment receives the past records list.
     */
    int[] TYPE = new int[]{1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle("我的诊疗");
        findViewById(R.id.indicator).setVisibility(View.GONE);

        GetRecordTask task = new GetRecordTask(mContext);
        GetRecordReq request = new GetRecordReq();
        request.customerId = MyApplication.mCustomerId;
        // The request sends page and page size as strings, asking for the first 100 records.
        request.page = "1";
        request.pageSize = "100";
        task.setParams(request);
        task.setProgressVisiable(true);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object obj) {
                // Both lists are cleared so that a response replaces earlier data instead of
                // appending to it.
                mCurrRecords.clear();
                mPastRecords.clear();
                GetRecordResp response = (GetRecordResp) obj;
                // With no records only a toast is shown, and the loop below still gives the
                // fragments empty lists.
                if (response.getItems().size() == 0){
                    showToast("您当前没有任何诊疗记录，有需要请预约吧~");
                }
                for(ItemsEntity item:response.getItems()){
                    AppointInfo appointInfo = new AppointInfo();
                    appointInfo.id = item.getId();
                    appointInfo.doctor = item.getDoctor().getName();
                    appointInfo.patient = item.getCustomer().getName();
                    // The shown date text is built by DateTimeUtils from the record's begin and
                    // end dates.
                    appointInfo.date = DateTimeUtils.getDatePeriod(item.getBeginDate(), item.getEndDate());
                    appointInfo.hospital = item.getHospital().getName();
                    appointInfo.type = item.getType();
                    appointInfo.description = item.getDescription();
                    // The full response item is kept so the fragment can read fields that are not
                    // copied above.
                    appointInfo.entry = item;
                    // Status 1 goes to current and 2 to past; records with any other status are
                    // dropped.
                    if (item.getStatus() == 1){
                    	mCurrRecords.add(appointInfo);
                        Log.e("mCurrRecords:"+mCurrRecords.size());
                    }else if (item.getStatus() == 2) {
                    	mPastRecords.add(appointInfo);
                        Log.e("mPastRecords:"+mPastRecords.size());
                    }
                }
                for (int i = 0; i < TITLE.length; i++) {
                	AppointFragment fragment = mFragments.get(i);
                    // A fragment of type 0 gets the current records and any other type gets the
                    // past ones.
                    if (fragment.getType() == 0){
                    	fragment.updateData(mCurrRecords);
                    }else{
                    	fragment.updateData(mPastRecords);
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // Concatenating with an empty string turns a null message into the text "null".
                showToast(""+errorMsg);
            }
        });
        task.execute();
    }

    @Override
    public void initFragments() {
        // Each title gets a fragment with the type at the same index, added in order so position i
        // matches title i.
        for (int i = 0; i < TITLE.length; i++) {
        	AppointFragment fragment = new AppointFragment();
            fragment.setParams(TITLE[i], TYPE[i]);
            mFragments.add(fragment);
        }
    }
}
