/*
 * Shows a list of hospitals for the diagnose type and booking parameters passed in by Intent, and
 * lets the user pick one. onCreate binds views, reads the extras, installs the adapter and starts
 * the first load sorted by distance. Each load runs GetHospitalsTask, whose success callback swaps
 * the adapter's list and refreshes the ListView. Each row is a HostListItemView that fills itself
 * from a Hospital and tags itself and its logo with it, so a row click opens DoctorListActivity
 * and a logo click opens HospitalDetailActivity.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.communication.model.HospitalsReq;
import cn.valvoria.niceteeth.communication.model.HospitalsResp;
import cn.valvoria.niceteeth.communication.task.GetHospitalsTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.model.thanos.Hospital;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;
import cn.valvoria.niceteeth.utils.ImageLoaderUtils;
import cn.valvoria.niceteeth.utils.SettingUtil;
import cn.valvoria.niceteeth.utils.ToastUtil;
import cn.valvoria.niceteeth.widget.thanos.CustomRatingBar;
import cn.valvoria.niceteeth.widget.thanos.IItemVIew;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HospitalListActivity extends MyActivity {

    @Bind(R.id.listview_doctor)
    ListView mListView;

    @Bind(R.id.tv_distance_orderby)
    TextView tvDistance;

    @Bind(R.id.tv_hot_orderby)
    TextView tvHotOrderBy;
    /**
     * -1 means no type was supplied; loadData sends no request while it is negative.
     */
    private int mDianType = -1;
    private OrderInfoParam mCurOrder; //预约信息

    private List<Hospital> list = new ArrayList<>();
    private HostpitalListViewAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: views must be bound before initView touches mListView, initData must set
        // mDianType before initView hands it to the adapter, and mAdapter must exist before a load
        // result arrives. Any exception here is only printed, leaving the screen partly set up.
        try {
            setContentView(R.layout.act_hospital_list);

            ButterKnife.bind(this);

            initData();

            initView();

            loadOrderByDistance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        mDianType = getIntent().getIntExtra("EXTRA_INTENT_DIAGNOSETYPE", -1);
        Serializable obj = getIntent().getSerializableExtra("EXTRA_INTENT_ORDERPARAM");
        // Without valid booking parameters the list still loads, but row clicks later stop at the
        // same toast instead of opening the doctor list.
        if (obj != null && obj instanceof OrderInfoParam) {
            mCurOrder = (OrderInfoParam) obj;
        } else {
            ToastUtil.toast("预约参数为空");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("EXTRA_INTENT_ORDERPARAM", mCurOrder);
        outState.putInt("EXTRA_INTENT_DIAGNOSETYPE", mDianType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        savedInstanceState.putSerializable("EXTRA_INTENT_ORDERPARAM", mCurOrder);
        savedInstanceState.putInt("EXTRA_INTENT_DIAGNOSETYPE", mDianType);
    }

    private void initView() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is the Hospital that HostListItemView.fill stored on the row, so it
                // matches what the row currently shows even after recycling.
                Object tag = view.getTag();
                if (tag != null && tag instanceof Hospital) {
                    //跳转到医生列表界面
                    Intent intent = new Intent(HospitalListActivity.this, DoctorListActivity.class);
                    intent.putExtra("EXTRA_INTENT_HOSPITALID", ((Hospital) tag).getId());
                    if (mCurOrder != null) {
                        // The shared mCurOrder is updated with the chosen hospital before it goes
                        // into the Intent, so it carries the latest choice.
                        mCurOrder.setHospital((Hospital) tag);
                        intent.putExtra("EXTRA_INTENT_ORDERPARAM", mCurOrder);
                        intent.putExtra("EXTRA_INTENT_DIAGNOSETYPE", mDianType);
                        startActivity(intent);
                    } else {
                        ToastUtil.toast("预约参数为空");
                    }
                }
            }
        });

        mAdapter = new HostpitalListViewAdapter(this, list);
        // Set once here; the adapter copies it into each row on every getView.
        mAdapter.setmDianType(mDianType);
        mListView.setAdapter(mAdapter);

    }

    private void loadData(String orderby, String lng, String lat) {
        if (mDianType >= 0) {
            GetHospitalsTask task = new GetHospitalsTask(this);
            HospitalsReq request = new HospitalsReq();
            request.diagnoseType = mDianType;
            try {
                // URLEncoder turns spaces into '+', so " distance asc" is sent as "+distance+asc".
                // If encoding throws, the catch leaves request.orderby unset and the request still
                // goes out.
                if (orderby != null) {
                    request.orderby = URLEncoder.encode(orderby, "UTF-8");
                } else {
                    request.orderby = orderby;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            request.lng = lng;
            request.lat = lat;
            task.setParams(request);
            task.setProgressVisiable(true);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object obj) {
                    // A null response or hospital list leaves the current rows as they are.
                    HospitalsResp rsp = (HospitalsResp) obj;
                    if (rsp != null && rsp.getHospitals() != null) {
                        mAdapter.setList(rsp.getHospitals());
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // rather than failing.
                    showToast("" + errorMsg);
                }
            });
            task.execute();
        }
    }

    @OnClick(R.id.tv_distance_orderby)
    void loadOrderByDistance() {
        // Nonpositive coordinates count as no saved location, and the load then runs with no
        // orderby and no position. Example: lng 116.4, lat 39.9 sends " distance asc" with "116.4"
        // and "39.9".
        double lng = SettingUtil.getLocationLng(this);
        double lat = SettingUtil.getLocationLat(this);
        if (lng <= 0 || lat <= 0) {
            loadData(null, null, null);
        } else {
            loadData(" distance asc", "" + lng, "" + lat);
        }
    }

    @OnClick(R.id.tv_hot_orderby)
    void loadOrderByHeat() {
        // Heat sorting needs no position, so lng and lat are always null here.
        loadData(" heat desc", null, null);
    }

    /**
     * Adapter over a replaceable hospital list; setList only swaps the reference, so callers must
     * call notifyDataSetChanged afterwards.
     */
    private static class HostpitalListViewAdapter extends BaseAdapter {
        private Context ctx;
        private List<Hospital> list;
        private int mDianType;

        public List<Hospital> getList() {
            return list;
        }

        public void setList(List<Hospital> list) {
            this.list = list;
        }

        public HostpitalListViewAdapter(Context ctx, List<Hospital> listDatas) {
            this.ctx = ctx;
            this.list = listDatas;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is created only when there is no recycled view; recycled rows are
            // refilled, so fill must overwrite every field it sets.
            if (convertView == null) {
                convertView = new HostListItemView(ctx);

            }
            ((HostListItemView) convertView).setmDianType(mDianType);
            ((HostListItemView) convertView).fill(list.get(position));
            return convertView;
        }

        public void setmDianType(int mDianType) {
            this.mDianType = mDianType;
        }
    }

    /**
     * One list row: inflates item_hospital_list into itself, binds the child views, and opens the
     * hospital detail screen when the logo is tapped.
     */
    public static class HostListItemView extends RelativeLayout implements IItemVIew<Hospital> {
        @Bind(R.id.iv_hostpital_icon)
        ImageView mLogoIv;

        @Bind(R.id.tv_hos_title)
        TextView mTitle;

        @Bind(R.id.tv_hos_addr)
        TextView mAddr;

        @Bind(R.id.tv_hos_des)
        TextView mDes;

        @Bind(R.id.tv_hos_praise_num)
        TextView mPraiseNum;

        @Bind(R.id.tv_hos_order_num)
        TextView mOrderNum;

        @Bind(R.id.crb_pf)
        CustomRatingBar mCrbpf;

        @Bind(R.id.tv_hos_distance)
        TextView mHosdistance;
        private Context ctx;
        /**
         * Copied from the adapter before each fill and read when the logo is tapped.
         */
        private int mDianType;

        public HostListItemView(Context context) {
            super(context);
            ctx = context;
            initView();
        }

        @Override
        public void initView() {
            LayoutInflater.from(ctx).inflate(R.layout.item_hospital_list, this);
            ButterKnife.bind(this);

            mLogoIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the Hospital that fill put on the logo, so a tap before the first fill
                    // does nothing.
                    Object tag = v.getTag();
                    if (tag != null && tag instanceof Hospital) {
                        //跳转到医院详情界面:
                        Intent intent = new Intent(ctx, HospitalDetailActivity.class);
                        intent.putExtra("EXTRA_INTENT_HOSPITALID", ((Hospital) tag).getId());
                        intent.putExtra("EXTRA_INTENT_DIAGNOSETYPE", mDianType);
                        intent.putExtra("EXTRA_INTENT_HOSPITAL", (Hospital) tag);
                        ctx.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public void fill(Hospital obj) {
            mLogoIv.setTag(obj);
            ImageLoaderUtils.load(mLogoIv, obj.getHospitalPhoto(), R.drawable.icon_hospital_default);
            mTitle.setText(obj.getName());
            mAddr.setText(String.format(ctx.getString(R.string.str_addrs), obj.getAddrDetail()));
            mDes.setText(obj.getIntroduction());
            int praise = obj.getPraise();
            mPraiseNum.setText(String.format(ctx.getString(R.string.str_praise_num), praise));
            mOrderNum.setText(String.format(ctx.getString(R.string.str_order_num), obj.getAppointmentNum()));
            // getAvgCount must be a numeric string, or Double.parseDouble throws; the rating is
            // drawn on a scale of 5.
            mCrbpf.setRate(Double.parseDouble(obj.getAvgCount()), 5);
            // A nonpositive distance shows an empty label, which also clears text left from a
            // recycled row. Otherwise the value is divided by 1000, e.g. 2500 becomes 2.5, before
            // formatting with str_hos_distance.
            if (obj.getDistance() <= 0) {
                mHosdistance.setText("");
            } else {
                double distance = obj.getDistance() / 1000.0;
                mHosdistance.setText(String.format(ctx.getString(R.string.str_hos_distance), distance));
            }
            // The row tag is what the activity's item click listener reads.
            setTag(obj);
        }

        public void setmDianType(int mDianType) {
            this.mDianType = mDianType;
        }
    }
}
