/*
 * Shows one hospital's detail screen from a Hospital object passed in the launching Intent,
 * together with a comment list fetched from the server. onCreate inflates the layout, binds the
 * views, reads the Intent extras into mHospital and mHospId, sets up the title-bar praise action
 * and then fills the views. Filling the views starts the comment request, and its result replaces
 * the children of the comment container. A flag keyed by hospital id and MyApplication.mCustomerId
 * in SettingUtil records whether the customer has praised the hospital. It is read to choose the
 * action text and written after a successful praise request.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.GetHospitalCommentReq;
import cn.valvoria.niceteeth.communication.model.GetHospitalCommentResp;
import cn.valvoria.niceteeth.communication.model.HospitalDetailReq;
import cn.valvoria.niceteeth.communication.model.HospitalDetailResp;
import cn.valvoria.niceteeth.communication.model.PraiseHospitalReq;
import cn.valvoria.niceteeth.communication.task.GetHospitalCommentTask;
import cn.valvoria.niceteeth.communication.task.GetHospitalDetailTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.communication.task.PraiseHospitalTask;
import cn.valvoria.niceteeth.model.thanos.Comment;
import cn.valvoria.niceteeth.model.thanos.Hospital;
import cn.valvoria.niceteeth.model.thanos.MapLocation;
import cn.valvoria.niceteeth.utils.ImageLoaderUtils;
import cn.valvoria.niceteeth.utils.SettingUtil;
import cn.valvoria.niceteeth.utils.ToastUtil;
import cn.valvoria.niceteeth.widget.CommentItemView;
import cn.valvoria.niceteeth.widget.thanos.CustomRatingBar;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

import java.io.Serializable;
import java.util.List;

/**
 * 医院详情
 */
public class HospitalDetailActivity extends MyActivity {

    @Bind(R.id.iv_hostpital)
    ImageView mhosImage;//医院图片

    @Bind(R.id.tv_hos_title)
    TextView mTvHosTitle;//抬头
    @Bind(R.id.tv_hospital_zllx)
    TextView mTvHosSc;//疗程

    @Bind(R.id.tv_hos_praise_num)
    TextView mTvHosPraiseNum;//点赞数

    @Bind(R.id.tv_hos_order_num)
    TextView mTvHosOrderNum;//订单数
    @Bind(R.id.tv_hos_introduce)
    TextView mTvHosIntro;//简介

    @Bind(R.id.tv_hos_addr)
    TextView mTvHosAddr;//医院地址
    @Bind(R.id.ll_addr)
    LinearLayout mLaddr;

    @Bind(R.id.tv_comment_title)
    TextView mTvcommentTitle;
    @Bind(R.id.tv_comment_num)
    TextView mTvcommentNum;//评论数

    @Bind(R.id.ll_comment)
    LinearLayout mLComment;

    @Bind(R.id.widget_titlebar)
    CustomTitleBar mTitleBar;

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

    @Bind(R.id.ll_comment_container)
    LinearLayout mCommentContainer;
    /**
     * Holds the Hospital passed in the Intent; it is null when the extra is missing or of another
     * type, and then buildView fills nothing.
     */
    private Hospital mHospital;
    /**
     * Holds the hospital id from the Intent, or -1 when none was given; both request methods send
     * nothing while it is below zero.
     */
    private int mHospId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must be bound before initView and buildView use them, and
        // initData must run first because both read mHospital. Any exception in these steps is
        // printed and swallowed, and the activity is not finished.
        try {
            setContentView(R.layout.act_hostpital_detail);
            ButterKnife.bind(this);
            initData();
            initView();
            buildView(mHospital);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        mHospId = getIntent().getIntExtra("EXTRA_INTENT_HOSPITALID", -1);
        Serializable o = getIntent().getSerializableExtra("EXTRA_INTENT_HOSPITAL");
        // On a missing or wrongly typed extra, only a toast is shown and mHospital stays null.
        if (o != null && o instanceof Hospital) {
            mHospital = (Hospital) o;
        } else {
            ToastUtil.toast("医院参数为空");
        }
    }

    private boolean isPriseYet() {
        // Reads the stored praise flag for this hospital and the current customer; the success
        // handler below writes the same hospital and customer pair.
        return SettingUtil.getHospitalPrise(mContext, mHospital.getId(), MyApplication.mCustomerId);
    }

    private void initView() {

        // The action text reflects the stored flag when the screen is created; the click handler
        // checks the flag again, so a tap after praising sends no request.
        mTitleBar.setActionText(isPriseYet() ? "已点赞" : "为TA点赞");
        mTitleBar.setOnActionTextClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(isPriseYet())) {
                    PraiseHospitalTask task = new PraiseHospitalTask(mContext);
                    PraiseHospitalReq req = new PraiseHospitalReq();
                    req.customerId = MyApplication.mCustomerId;
                    req.hospitalId = mHospital.getId();
                    task.setParams(req);
                    task.setOnTaskFinished(new OnTaskFinished() {
                        @Override
                        public void onSucc(Object response) {
                            mTitleBar.setActionText("已点赞");
                            // The shown count is the Intent copy's praise plus one, not a fresh
                            // server value: with getPraise() returning 12, the label is formatted
                            // with 13. mHospital itself is not changed.
                            mTvHosPraiseNum.setText(String.format(getString(R.string.str_praise_num), mHospital.getPraise() + 1));
                            // The flag is stored only on success, so a failed request leaves the
                            // action open for another try.
                            SettingUtil.setHospitalPrise(mContext, mHospital.getId(), MyApplication.mCustomerId, true);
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
    }

    private void buildView(final Hospital hos) {
        // Nothing is filled when no Hospital arrived, and the comment request is skipped too,
        // since it starts inside this branch.
        if (hos != null) {
            ImageLoaderUtils.load(mhosImage, hos.getHospitalPhoto());
            mTvHosTitle.setText(hos.getName());
            mTvHosSc.setText(String.format(getString(R.string.str_jzlx), hos.getDiaStr()));
            mTvHosPraiseNum.setText(String.format(getString(R.string.str_praise_num), hos.getPraise()));
            mTvHosOrderNum.setText(String.format(getString(R.string.str_order_num), hos.getAppointmentNum()));
            mTvHosIntro.setText(hos.getIntroduction());


            String addr = hos.getAddrDetail();
            // The map location's address is used when it is present and non-empty; with a null
            // MapLocation, the label falls back to getAddrDetail().
            if (hos.getMapLocation() != null && !TextUtils.isEmpty(hos.getMapLocation().getAddr()))
                addr = hos.getMapLocation().getAddr();

            mTvHosAddr.setText(String.format(getString(R.string.str_hos_addr), addr));
            // The tag carries the MapLocation so the click handler can tell whether coordinates
            // exist; with a null location, the tap does nothing.
            mLaddr.setTag(hos.getMapLocation());
            mLaddr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object o = v.getTag();
                    if (o != null && o instanceof MapLocation) {
                        // The map screen gets the detail address even when the label above shows
                        // the map location's address.
                        HospitalMapActivity.startThisActivity(mContext, hos.getName(),hos.getAddrDetail(), hos.getMapLocation().getLat(), hos.getMapLocation().getLng());
                    }
                }
            });
            mTvcommentTitle.setText("医院评价");
            mTvcommentNum.setText(String.format(getString(R.string.str_comment_num), hos.getCommentNum()));
            mLComment.setTag(hos);
            mLComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object o = v.getTag();
                    if (o != null && o instanceof Hospital) {
                    }
                }
            });
            tvAvgCount.setText(hos.getAvgCount());
            tvStar01.setText(String.format(getString(R.string.str_star_score), hos.getDimension1()));
            tvStar02.setText(String.format(getString(R.string.str_star_score), hos.getDimension2()));
            tvStar03.setText(String.format(getString(R.string.str_star_score), hos.getDimension3()));
            // The same getDimension1 to getDimension3 values feed both the score texts above and
            // these bars, each passed with 5 as the second setRate argument.
            crbServer.setRate(hos.getDimension1(), 5);
            crbZl.setRate(hos.getDimension2(), 5);
            crbHj.setRate(hos.getDimension3(), 5);

            // Comments are fetched only after the header views are filled, and only from this
            // path.
            loadCommentData();
        }
    }

    private void loadData() {
        // No request is sent without a non-negative id; the progress indicator is turned off for
        // this call, unlike the comment request.
        if (mHospId >= 0) {
            GetHospitalDetailTask task = new GetHospitalDetailTask(this);
            HospitalDetailReq request = new HospitalDetailReq();
            request.id = mHospId;
            task.setParams(request);
            task.setProgressVisiable(false);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object obj) {
                    HospitalDetailResp resp = (HospitalDetailResp) obj;
                }

                @Override
                public void onFail(String errorMsg) {
                    showToast("" + errorMsg);
                }
            });
            task.execute();
        }
    }

    /**
     * Rebuilds the comment area from scratch. The old children are removed first so repeated loads
     * don't stack. Then one CommentItemView per comment is added at full width, or a single padded
     * placeholder text when the list is null or empty.
     */
    private void buildLoadCommentViews(List<Comment> cList) {
        mCommentContainer.removeAllViews();
        if (cList != null && cList.size() > 0) {
            for (Comment c : cList) {
                CommentItemView civ = new CommentItemView(this);
                civ.fill(c);
                mCommentContainer.addView(civ, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            TextView tv = new TextView(this);
            tv.setText("暂无评价");
            tv.setPadding(0, 30, 0, 30);
            mCommentContainer.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void loadCommentData() {
        // Uses mHospId from the Intent extra rather than mHospital's id, so comments load only
        // when that extra was given.
        if (mHospId >= 0) {
            GetHospitalCommentTask task = new GetHospitalCommentTask(this);
            GetHospitalCommentReq request = new GetHospitalCommentReq();
            request.hospitalId = mHospId;
            task.setParams(request);
            task.setProgressVisiable(true);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object obj) {
                    GetHospitalCommentResp resp = (GetHospitalCommentResp) obj;
                    // A null response is ignored and leaves the container as it was; a response
                    // with no comments shows the placeholder.
                    if (resp != null) {
                        buildLoadCommentViews(resp.getComments());
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    // A failure only shows the message; concatenating with an empty string turns a
                    // null message into the text "null".
                    showToast("" + errorMsg);
                }
            });
            task.execute();
        }
    }
}
