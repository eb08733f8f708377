/*
 * Shows the current customer's messages in a list. onCreate puts a MessageAdapter over mData and
 * then runs GetMessageTask for MyApplication.mCustomerId. On success each response item is copied
 * into a Message with its title, content and creation date, and the adapter is told to redraw. The
 * list starts empty, so no rows show until the task succeeds.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.widget.ListView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.adapter.MessageAdapter;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.GetMessageReq;
import cn.valvoria.niceteeth.communication.model.GetMessageResp;
import cn.valvoria.niceteeth.communication.task.GetMessageTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.model.thanos.Message;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends MyActivity {
    /**
     * The adapter gets this same list instance, so the task callback changes what it shows by
     * editing the list in place rather than replacing it.
     */
    List<Message> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mymessage);
        ListView listview = (ListView) findViewById(R.id.listview);

        final MessageAdapter adapter = new MessageAdapter(mContext, mData);
        listview.setAdapter(adapter);

        GetMessageReq req = new GetMessageReq();
        req.customerId = MyApplication.mCustomerId;
        GetMessageTask task = new GetMessageTask(mContext);
        task.setProgressVisiable(true);
        task.setParams(req);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object response) {
                // Clearing first makes the list hold only the items of this response.
                mData.clear();
                GetMessageResp resp = (GetMessageResp) response;
                for (GetMessageResp.ItemsEntity item : resp.getItems()) {
                    Message message = new Message();
                    message.title = item.getTitle();
                    message.message = item.getContent();
                    message.date = item.getDateCreated();

                    mData.add(message);
                }
                // An empty response still reaches notifyDataSetChanged below, so the list shows
                // empty alongside this notice.
                if (resp.getItems().size() == 0)
                    showToast("您暂无任何消息");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                // On failure the list keeps whatever it already held, which is nothing on the
                // first load.
                showToast("数据加载失败：" + message);
            }
        });
        task.execute();
    }

    private void initData() {
        mData.add(new Message("系统广播1", "您预约的诊疗已经预约成功,请注意在某年某月某日某时准时问诊,谢谢惠顾." +
                "您预约的诊疗已经预约成功,请注意在某年某月某日某时准时问诊,谢谢惠顾.", "6月1日"));
        mData.add(new Message("系统广播2", "恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了" +
                "恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了", "7月1日"));
        mData.add(new Message("系统广播2", "恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了" +
                "恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了", "8月1日"));
        mData.add(new Message("系统广播2", "恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了" +
                "恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了", "9月1日"));
        mData.add(new Message("系统广播2", "恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了" +
                "恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了恭喜恭喜您中奖了", "10月1日"));
    }
}
