/*
 * Lets the user pick a diagnosis type as the first step of booking. On create it fetches the types
 * with GetDiagnoseTypesTask and fills two tag clouds, one with all types and one with recommended
 * ones. Choosing a tag in either cloud clears the selection in the other, shows the type's name
 * and a description, enables the go button and stores the DiagnoseType in the button's tag.
 * goHospital reads that tag, wraps the type in a new OrderInfoParam and starts
 * HospitalListActivity with it.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.communication.model.DiagnoseTypeReq;
import cn.valvoria.niceteeth.communication.model.DiagnoseTypeResp;
import cn.valvoria.niceteeth.communication.task.GetDiagnoseTypesTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.model.thanos.DiagnoseType;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;
import cn.valvoria.niceteeth.widget.MakePhoneCallDialog;
import cn.valvoria.niceteeth.widget.tagview.CloudTag;
import cn.valvoria.niceteeth.widget.tagview.TagCloudLinkView;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

import java.util.List;

public class OrderSelectActivity extends MyActivity {
    private static final int REQUEST_CODE_AGREEMENT = 0;
    /**
     * 自定义标题栏
     */
    @Bind(R.id.widget_titlebar)
    CustomTitleBar mTitleBar;

    /**
     * widget_tagview
     */
    @Bind(R.id.widget_tagview)
    TagCloudLinkView mTagCloudView;

    /**
     * widget_tagview_suggest
     */
    @Bind(R.id.widget_tagview_suggest)
    TagCloudLinkView mSuggestTagCloudView;
    /**
     * tv_selected_type
     */
    @Bind(R.id.tv_selected_type)
    TextView mSelectedTv;
    /**
     * tv_selected_des
     */
    @Bind(R.id.tv_selected_des)
    TextView mSelectDesTv;
    /**
     * btn_order_go
     */
    @Bind(R.id.btn_order_go)
    Button mGoBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Any exception from layout, binding or starting the load is printed and swallowed. The
       // activity stays open with whatever was set up before the exception.
       try {
           setContentView(R.layout.act_order_select);
           ButterKnife.bind(this);
           initData();
           initView();
           loadData();
       }catch (Exception e){
           e.printStackTrace();
       }
    }


    private void initData() {
    }

    private void initView() {
        // The button stays disabled until a tag is chosen, because goHospital needs a DiagnoseType
        // in its tag.
        mGoBtn.setEnabled(false);
        mTitleBar.setOnActionTextClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title action opens a phone-call dialog instead of moving forward.
                MakePhoneCallDialog dialog = new MakePhoneCallDialog(OrderSelectActivity.this);
                dialog.show();
            }
        });
    }

    private void loadData() {
        GetDiagnoseTypesTask task = new GetDiagnoseTypesTask(this);
        DiagnoseTypeReq request = new DiagnoseTypeReq();
        task.setParams(request);
        task.setProgressVisiable(true);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object obj) {
                DiagnoseTypeResp resp = (DiagnoseTypeResp) obj;
                // A null response leaves both clouds empty and the go button disabled.
                if (resp != null) {
                    buildTagView(resp.getDiagnoseTypes());
                    buildRecommentTagView(resp.getRecommendList());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showToast("" + errorMsg);
            }
        });
        task.execute();
    }

    private void buildRecommentTagView(List<DiagnoseType> list) {
        for (DiagnoseType dt : list) {
            CloudTag tag = new CloudTag(dt.getId(), dt.getName());
            tag.setTag(dt);
            // As in the full cloud, each tag's number is the doctor count that the description shows.
            tag.setNum(dt.getDoctorCount());
            mSuggestTagCloudView.add(tag);
        }
        mSuggestTagCloudView.drawTags();
        mSuggestTagCloudView.setOnTagSelectListener(new TagCloudLinkView.OnTagSelectListener() {
            @Override
            public void onTagSelected(CloudTag tag, int position) {
                // Clearing the other cloud keeps only one visible selection, matching the single
                // DiagnoseType that the button's tag holds.
                mTagCloudView.removeSelectedTag();
                mSelectedTv.setText(tag.getText());
                mSelectDesTv.setText(Html.fromHtml(String.format(getString(R.string.str_order_doctornum_tips), tag.getNum())));
                if (!mGoBtn.isEnabled()) {
                    mGoBtn.setEnabled(true);
                }
                // Each new selection overwrites the button's tag, so goHospital always uses the
                // most recent choice from either cloud.
                mGoBtn.setTag(tag.getTag());
            }
        });
    }

    private void buildTagView(List<DiagnoseType> list) {
        for (DiagnoseType dt : list) {
            CloudTag tag = new CloudTag(dt.getId(), dt.getName());
            tag.setTag(dt);
            // In the full cloud, each tag's number is the doctor count, which the description
            // template then shows.
            tag.setNum(dt.getDoctorCount());
            mTagCloudView.add(tag);
        }
        mTagCloudView.drawTags();
        mTagCloudView.setOnTagSelectListener(new TagCloudLinkView.OnTagSelectListener() {
            @Override
            public void onTagSelected(CloudTag tag, int position) {
                mSuggestTagCloudView.removeSelectedTag();
                mSelectedTv.setText(tag.getText());
                // For example, a type with doctorCount 5 fills the tips template with 5, and the
                // result is rendered as HTML.
                mSelectDesTv.setText(Html.fromHtml(String.format(getString(R.string.str_order_doctornum_tips), tag.getNum())));
                if (!mGoBtn.isEnabled()) {
                    mGoBtn.setEnabled(true);
                }
                mGoBtn.setTag(tag.getTag());
            }
        });
    }

    @OnClick(R.id.btn_order_go)
    void goHospital() {
        Object object = mGoBtn.getTag();
        // The tag holds a DiagnoseType only after a selection; otherwise a click does nothing.
        if (object != null && object instanceof DiagnoseType) {
            Intent intent = new Intent(this, HospitalListActivity.class);
            // The type id is passed as its own extra and also inside the param.
            intent.putExtra("EXTRA_INTENT_DIAGNOSETYPE", ((DiagnoseType) object).getId());
            // Only the diagnosis type is set here. OrderInfoEditActivity later reads the doctor,
            // time and type from a param under the same key.
            OrderInfoParam param = new OrderInfoParam();
            param.setDiagType((DiagnoseType) object);
            intent.putExtra("EXTRA_INTENT_ORDERPARAM", param);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE_AGREEMENT:
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
