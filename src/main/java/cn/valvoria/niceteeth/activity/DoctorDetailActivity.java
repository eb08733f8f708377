/*
 * Shows one doctor's profile, ratings and recent comments, and lets the current customer praise,
 * follow, comment on or book that doctor. onCreate reads the doctor id and the order parameter
 * from the launching intent, then fetches the doctor's details. Only when that request succeeds
 * does updateView fill the screen and start the follow-status check and the comment fetch, so
 * neither runs for a doctor that failed to load. The shared mCurOrder carries the fetched doctor
 * into the booking screen, and returning from the comment screen repeats the whole load.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.Const;
import cn.valvoria.niceteeth.communication.model.CheckFocusDoctorReq;
import cn.valvoria.niceteeth.communication.model.CheckFocusDoctorResp;
import cn.valvoria.niceteeth.communication.model.DoctorDetailReq;
import cn.valvoria.niceteeth.communication.model.GetDoctorCommentReq;
import cn.valvoria.niceteeth.communication.model.GetDoctorCommentResp;
import cn.valvoria.niceteeth.communication.model.PraiseDoctorReq;
import cn.valvoria.niceteeth.communication.model.SetFocusDoctorReq;
import cn.valvoria.niceteeth.communication.task.CheckFocusDoctorTask;
import cn.valvoria.niceteeth.communication.task.GetDoctorCommentTask;
import cn.valvoria.niceteeth.communication.task.GetDoctorDetailTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.communication.task.PraiseDoctorTask;
import cn.valvoria.niceteeth.communication.task.SetFocusDoctorTask;
import cn.valvoria.niceteeth.model.thanos.Comment;
import cn.valvoria.niceteeth.model.thanos.Doctor;
import cn.valvoria.niceteeth.model.thanos.Hospital;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;
import cn.valvoria.niceteeth.utils.ImageLoaderUtils;
import cn.valvoria.niceteeth.utils.SettingUtil;
import cn.valvoria.niceteeth.utils.ToastUtil;
import cn.valvoria.niceteeth.widget.CircleImageView;
import cn.valvoria.niceteeth.widget.CommentItemView;
import cn.valvoria.niceteeth.widget.thanos.CustomRatingBar;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

import java.io.Serializable;
import java.util.List;

public class DoctorDetailActivity extends MyActivity {
    @Bind(R.id.bnt_doctor_order)
    Button bntDoctorOrder;
    @Bind(R.id.tv_doctor_title)
    TextView mDoctorTitle;
    @Bind(R.id.tv_doctor_sc)
    TextView mDoctorSc;
    @Bind(R.id.tv_doctor_xl)
    TextView mDoctorXl;
    @Bind(R.id.tv_doctor_praise_num)
    TextView mDoctorPraiseNum;
    @Bind(R.id.tv_doctor_order_num)
    TextView mDoctorOrderNum;
    @Bind(R.id.tv_hos_addr)
    TextView mHosAddr;
    @Bind(R.id.tv_doctor_desc)
    TextView mDoctorDesc;
    @Bind(R.id.tv_avg_count)
    TextView tvAvgCount;
    @Bind(R.id.tv_start_01)
    TextView tvStar01;
    @Bind(R.id.tv_start_02)
    TextView tvStar02;
    @Bind(R.id.tv_start_03)
    TextView tvStar03;
    @Bind(R.id.crb_server)
    CustomRatingBar crbServer;
    @Bind(R.id.crb_zl)
    CustomRatingBar crbZl;
    @Bind(R.id.crb_hj)
    CustomRatingBar crbHj;
    @Bind(R.id.tv_comment_num)
    TextView mTvcommentNum;
    @Bind(R.id.tv_comment_title)
    TextView mTvcommentTitle;
    @Bind(R.id.ll_comment)
    LinearLayout mLComment;
    @Bind(R.id.widget_titlebar)
    CustomTitleBar mTitleBar;
    @Bind(R.id.cib_doctor_icon)
    CircleImageView mDoctorIcon;
    @Bind(R.id.ll_comment_container)
    LinearLayout mCommentContainer;
    @Bind(R.id.btn_do_comment)
    Button mBtnComment;
    @Bind(R.id.focus)
    TextView focus;
    /**
     * Booking parameters passed in by the caller. updateView replaces their doctor with the
     * freshly fetched one, and goOrderFromDoctor forwards them to the time-selection screen. This
     * stays null if the intent carried no OrderInfoParam.
     */
    private OrderInfoParam mCurOrder;
    /**
     * -1 means the intent supplied no id. loadData and loadCommentData then send no request at
     * all.
     */
    private int doctorId = -1;
    /**
     * Local copy of the follow state reported by CheckFocusDoctorTask. onFocusClick asks the
     * server for the opposite value and flips this only after success.
     */
    private boolean mIsFocus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before loadData because the request uses doctorId. bind must come
        // before initView, which touches mBtnComment. Any exception is only printed, and every
        // step after the failing one is skipped.
        try {
            setContentView(R.layout.act_doctor_detail);
            ButterKnife.bind(this);
            initData();
            initView();
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initData() {
        doctorId = getIntent().getIntExtra("EXTRA_INTENT_DOCTORID", -1);
        Serializable obj = getIntent().getSerializableExtra("EXTRA_INTENT_ORDERPARAM");
        // A missing or wrongly typed extra leaves mCurOrder null and only shows a toast. The
        // id-based loading still proceeds.
        if (obj != null && obj instanceof OrderInfoParam) {
            mCurOrder = (OrderInfoParam) obj;
        } else {
            ToastUtil.toast("预约参数为空");
        }
    }

    /**
     * Praise state is kept locally per doctor and customer through SettingUtil, not read from the
     * server. It is written only in the praise task's success handler below.
     */
    private boolean isPriseYet() {
        return
                SettingUtil.getDoctorPrise(mContext, mCurOrder.getDoctor().getId(), MyApplication.mCustomerId);
    }

    private void initView() {
        mBtnComment.setVisibility(View.VISIBLE);
    }


    /**
     * Runs only from loadData's success callback. Storing the doctor in mCurOrder first matters
     * because every field below reads it back from there, as do the booking button and the praise
     * handler. Without booking parameters there is no order to carry the doctor, so nothing is
     * filled.
     */
    private void updateView(final Doctor doctor) {
        if (null == mCurOrder) {
            return;
        }
        mCurOrder.setDoctor(doctor);
        mTitleBar.setActionText(isPriseYet() ? "已点赞" : "为TA点赞");
        mTitleBar.setOnActionTextClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action text is chosen once, but this check runs again at click time, so
                // after a successful praise further clicks send nothing.
                if (!isPriseYet()) {
                    PraiseDoctorTask task = new PraiseDoctorTask(mContext);
                    PraiseDoctorReq req = new PraiseDoctorReq();
                    req.customerId = MyApplication.mCustomerId;
                    req.doctorId = mCurOrder.getDoctor().getId();
                    task.setParams(req);
                    task.setOnTaskFinished(new OnTaskFinished() {
                        @Override
                        public void onSucc(Object response) {
                            mTitleBar.setActionText("已点赞");
                            // The count is the loaded praise value plus one, computed locally
                            // rather than refetched. For example, a doctor loaded with 12 praises
                            // shows 13, and a later reload shows the server's value again.
                            mDoctorPraiseNum.setText(String.format(getString(R.string.str_praise_num), mCurOrder.getDoctor().getPraise() + 1));
                            SettingUtil.setDoctorPrise(mContext, mCurOrder.getDoctor().getId(), MyApplication.mCustomerId, true);
                            showToast("感谢您的支持！");
                        }

                        @Override
                        public void onFail(String message) {
                            showToast(message);
                        }
                    });
                    task.execute();
                }
            }
        });
        ImageLoaderUtils.load(mDoctorIcon, doctor.getPortraitPath(), R.drawable.icon_doctor_default);
        if (null != mCurOrder) {
            // The doctor is kept as the button's tag. goOrderFromDoctor ignores clicks until this
            // tag is set, so booking cannot start before the details load.
            bntDoctorOrder.setTag(mCurOrder.getDoctor());
            mDoctorTitle.setText(mCurOrder.getDoctor().getName());
            mDoctorSc.setText(String.format(getString(R.string.str_doctor_scly), mCurOrder.getDoctor().getDiagnoseTypeNames()));
            mDoctorSc.setText(String.format(getString(R.string.str_doctor_scly), mCurOrder.getDoctor().getDiagnoseTypeNames()));
            mDoctorXl.setText(String.format(getString(R.string.str_doctor_zgxl), mCurOrder.getDoctor().getEducationLable()));
            mDoctorPraiseNum.setText(String.format(getString(R.string.str_praise_num), mCurOrder.getDoctor().getPraise()));
            mDoctorOrderNum.setText(String.format(getString(R.string.str_order_num), mCurOrder.getDoctor().getAppointmentNum()));
            mHosAddr.setText(mCurOrder.getDoctor().getHospital().getAddrDetail());

            mHosAddr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception, for instance from a hospital without a map location, is
                    // printed instead of ending the activity.
                    try {
                        if (null != mCurOrder && null != mCurOrder.getDoctor()) {
                            Hospital hos = mCurOrder.getDoctor().getHospital();
                            HospitalMapActivity.startThisActivity(mContext, hos.getName(), hos.getAddrDetail(),
                                    hos.getMapLocation().getLat(), hos.getMapLocation().getLng());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            mDoctorDesc.setText(mCurOrder.getDoctor().getDescription());
            tvAvgCount.setText(mCurOrder.getDoctor().getAvgCount());
            tvStar01.setText(String.format(getString(R.string.str_star_score), mCurOrder.getDoctor().getDimension1()));
            tvStar02.setText(String.format(getString(R.string.str_star_score), mCurOrder.getDoctor().getDimension2()));
            tvStar03.setText(String.format(getString(R.string.str_star_score), mCurOrder.getDoctor().getDimension3()));

            // Each bar pairs with the score text above it: dimension1 with crbServer, dimension2
            // with crbZl and dimension3 with crbHj.
            crbServer.setRate(mCurOrder.getDoctor().getDimension1(), 5);
            crbZl.setRate(mCurOrder.getDoctor().getDimension2(), 5);
            crbHj.setRate(mCurOrder.getDoctor().getDimension3(), 5);
            mTvcommentTitle.setText("医生评价");
            mTvcommentNum.setText(String.format(getString(R.string.str_comment_num), mCurOrder.getDoctor().getCommentNum()));
            mLComment.setTag(mCurOrder.getDoctor());
            mLComment.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    if (null != tag && tag instanceof Doctor) {
                    }
                }
            });
            // Both follow-up requests start only after the details arrive, and both run again
            // whenever loadData is repeated.
            updateFocusStatus();
            loadCommentData();
        }
    }

    private void buildLoadCommentViews(List<Comment> cList) {
        // Clearing first keeps a reload from stacking a second copy of the list under the first.
        mCommentContainer.removeAllViews();
        if (cList != null && cList.size() > 0) {
            int i = 0;
            for (Comment c : cList) {
                // At most ten comments are shown. With 14 comments, i reaches 10 after the tenth
                // view and the loop stops, dropping the last four.
                if (i >= 10) {
                    break;
                }
                CommentItemView civ = new CommentItemView(this);
                civ.fill(c);
                mCommentContainer.addView(civ, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                i++;
            }
        } else {
            TextView tv = new TextView(this);
            tv.setText("暂无评价");
            tv.setPadding(0, 30, 0, 30);
            mCommentContainer.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void loadCommentData() {
        if (doctorId >= 0) {
            GetDoctorCommentTask task = new GetDoctorCommentTask(this);
            GetDoctorCommentReq request = new GetDoctorCommentReq();
            request.doctorId = doctorId;
            task.setParams(request);
            task.setProgressVisiable(true);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object obj) {
                    GetDoctorCommentResp resp = (GetDoctorCommentResp) obj;
                    // A null response is ignored, which leaves any comment views from an earlier
                    // load in place.
                    if (resp != null) {
                        buildLoadCommentViews(resp.getComments());
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of passing null on.
                    showToast("" + errorMsg);
                }
            });
            task.execute();
        }
    }

    private void loadData() {
        if (doctorId >= 0) {
            GetDoctorDetailTask task = new GetDoctorDetailTask(this);
            final DoctorDetailReq request = new DoctorDetailReq();
            request.id = doctorId;
            task.setParams(request);
            task.setProgressVisiable(true);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object obj) {
                    Doctor resp = (Doctor) obj;
                    // A null result leaves the screen unfilled and skips the focus and comment
                    // requests.
                    if (resp != null) {
                        updateView(resp);
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    showToast("" + errorMsg);
                }
            });
            task.execute();
        }
    }


    @OnClick(R.id.btn_do_comment)
    void doComment() {
        Intent intent = new Intent(this, CustomerCommentActivity.class);
        intent.putExtra("EXTRA_INTENT_DOCTORID", doctorId);
        intent.putExtra("EXTRA_INTENT_COMMENT_TYPE", 2);
        // The request code is matched in onActivityResult. The doctor id and comment type 2 go
        // to CustomerCommentActivity.
        startActivityForResult(intent, Const.ActivityResultCode.REQUEST_CODE_DOCTOR_COMMENT);
    }

    @OnClick(R.id.bnt_doctor_order)
    void goOrderFromDoctor() {
        Object tag = bntDoctorOrder.getTag();
        if (null != tag && tag instanceof Doctor) {
            Intent intent = new Intent(this, OrderTimeSelectActivity.class);
            intent.putExtra("EXTRA_INTENT_DOCTORID", ((Doctor) tag).getId());
            if (null != mCurOrder) {
                // The order is refreshed with the tagged doctor before it is sent, so the booking
                // screen gets the same doctor as the id extra.
                mCurOrder.setDoctor((Doctor) tag);
                intent.putExtra("EXTRA_INTENT_ORDERPARAM", mCurOrder);
                startActivity(intent);
            } else {
                ToastUtil.toast("预约参数为空");
            }
        }
    }


    @OnClick(R.id.focus)
    void onFocusClick() {
        SetFocusDoctorReq req = new SetFocusDoctorReq();
        req.customerId = MyApplication.mCustomerId;
        req.targetId = doctorId;
        // Requests the opposite of the current state: following becomes unfollowing and vice
        // versa.
        req.focus = !mIsFocus;

        SetFocusDoctorTask task = new SetFocusDoctorTask(mContext);
        task.setParams(req);
        task.setProgressVisiable(true);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object response) {
                // The state and the label flip only here, so a failed request leaves both as they
                // were.
                mIsFocus = !mIsFocus;
                focus.setText(mIsFocus ? "取消关注" : "关注TA");
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
        task.execute();
    }

    private void updateFocusStatus() {
        CheckFocusDoctorReq req = new CheckFocusDoctorReq();
        req.customerId = MyApplication.mCustomerId;
        req.targetId = doctorId;
        CheckFocusDoctorTask task = new CheckFocusDoctorTask(mContext);
        task.setParams(req);
        task.setProgressVisiable(true);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object response) {
                CheckFocusDoctorResp resp = (CheckFocusDoctorResp) response;
                // The server's answer drives the label text, and the follow view is made visible
                // on either outcome.
                mIsFocus = resp.isFocus;
                focus.setVisibility(View.VISIBLE);
                focus.setText(mIsFocus ? "取消关注" : "关注TA");
            }

            @Override
            public void onFail(String message) {
                // On failure the customer is treated as not following, so the next click sends a
                // follow request.
                focus.setVisibility(View.VISIBLE);
                focus.setText("关注TA");
                mIsFocus = false;
            }
        });
        task.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reload runs for any result code, including when the user leaves the comment screen
        // without posting.
        switch (requestCode) {
            case Const.ActivityResultCode.REQUEST_CODE_DOCTOR_COMMENT:
                // returning from the comment screen: reload the doctor's details
                loadData();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
