/*
 * Shows a list of doctors fetched with GetDoctorsTask, filtered by the hospital and diagnose-type
 * ids passed in the starting intent. The two labels at the top reload the list sorted by discount
 * or by heat. The order parameter object from the intent goes to the adapter and from there to
 * every row. A row click puts the chosen doctor on that shared object and passes it on to the
 * detail screen or the time-selection screen. onCreate runs in a fixed order: inflate, bind, read
 * extras, build the adapter, then load unsorted data.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.communication.model.DoctorsReq;
import cn.valvoria.niceteeth.communication.model.DoctorsResp;
import cn.valvoria.niceteeth.communication.task.GetDoctorsTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.model.thanos.Doctor;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;
import cn.valvoria.niceteeth.utils.ImageLoaderUtils;
import cn.valvoria.niceteeth.utils.ToastUtil;
import cn.valvoria.niceteeth.widget.thanos.CustomRatingBar;
import cn.valvoria.niceteeth.widget.thanos.IItemVIew;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 医生列表
 */
public class DoctorListActivity extends MyActivity {
    /**
     * Sort label; clicking it reloads the list with the discount ordering.
     */
    @Bind(R.id.tv_orderby_discount)
    TextView tvDiscount;
    @Bind(R.id.tv_orderby_hot)
    TextView tvHotOrderBy;

    @Bind(R.id.listview_doctor)
    ListView mListView;//医生列表 结果展示

    /**
     * Starts empty and is handed to the adapter, but each successful load gives the adapter the
     * response's list instead, so getList returns this first list, not the rows on screen.
     */
    private List<Doctor> list = new ArrayList<>();//显示的ListView的数据
    private DoctorlListViewAdapter mAdapter = null;
    /**
     * Null when the intent had no order extra; it is the same object that every row mutates with
     * setDoctor.
     */
    private OrderInfoParam mCurOrder;//订单参数 全局使用
    /**
     * -1 means unset; loadData sends each filter only when its value is greater than zero.
     */
    private int mDianType = -1;
    private int mHospId = -1;

    public List<Doctor> getList() {
        return list;
    }

    public void setList(List<Doctor> list) {
        this.list = list;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and swallowed, so the screen can stay partly set
        // up with no load started.
        try {
            setContentView(R.layout.act_doctor_list);
            ButterKnife.bind(this);
            // Must run before initView, because the adapter is given mCurOrder there.
            initData();//初始化数据
            initView();

            loadData(null);//数据加载
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData(){
        // A missing extra falls back to -1, which loadData treats as no filter.
        mDianType = this.getIntent().getIntExtra("EXTRA_INTENT_DIAGNOSETYPE",-1);
        mHospId = this.getIntent().getIntExtra("EXTRA_INTENT_HOSPITALID",-1);
        Serializable obj = this.getIntent().getSerializableExtra("EXTRA_INTENT_ORDERPARAM");
        if(obj != null && obj instanceof OrderInfoParam){
            mCurOrder = (OrderInfoParam)obj;
        }else{
            ToastUtil.toast("预约参数为空");
        }
    }

    private void initView(){
        // The adapter keeps a reference to list, not a copy of its items.
        mAdapter = new DoctorlListViewAdapter(this,list);
        // Passed once; if mCurOrder were later reassigned, the adapter would keep the old
        // reference.
        mAdapter.setmOrder(mCurOrder);//传递数据对象下去
        mListView.setAdapter(mAdapter);//将数据加入到界面

    }

    /**
     * 保存屏幕参数
     * @param outState
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match the intent extra keys read in initData.
        outState.putSerializable("EXTRA_INTENT_ORDERPARAM",mCurOrder);
        outState.putInt("EXTRA_INTENT_DIAGNOSETYPE",mDianType);
        outState.putInt("EXTRA_INTENT_HOSPITALID", mHospId);
    }

    /**
     * 返回屏幕参数
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("EXTRA_INTENT_ORDERPARAM", mCurOrder);
        savedInstanceState.putInt("EXTRA_INTENT_DIAGNOSETYPE",mDianType);
        savedInstanceState.putInt("EXTRA_INTENT_HOSPITALID",mHospId);
    }

    //根据参数在初始化数据

    /**
     * 加载数据
     */
    private void loadData( String orderby) {
        // Each call creates a new task; sort clicks reuse the activity's filters and change only
        // the order.
        GetDoctorsTask task = new GetDoctorsTask(this);
        DoctorsReq request = new DoctorsReq();

        String hospId = null;
        String dt = null;

        // For example, mHospId 12 sends "12"; 0 or -1 sends null, so the request has no hospital
        // filter.
        if(mHospId > 0){
            hospId =mHospId + "";
        }
        if(mDianType>0){
            dt = mDianType+"";
        }

        request.hospitalId = hospId;
        request.diagnoseTypeId = dt;

        try {
            // A null orderby stays null, which gives the server's default order. Otherwise
            // URLEncoder turns spaces into '+', so "discount asc" becomes "discount+asc". If
            // encoding throws, the trace is printed and orderby stays null.
            if(orderby != null){
                request.orderby = URLEncoder.encode(orderby,"UTF-8");
            }else{
                request.orderby = orderby;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        task.setParams(request);

        task.setProgressVisiable(true);

        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object obj) {
                // Assumes the task hands back a DoctorsResp; a null response does nothing.
                DoctorsResp resp = (DoctorsResp)obj;
                if(resp != null){
                    if(resp.getDoctors() != null){
                        // Swaps the adapter's list reference for the response list before the
                        // redraw. An empty list clears the rows and shows the toast. A null doctor
                        // list keeps the old rows and only shows the toast.
                        mAdapter.setList(resp.getDoctors());
                        mAdapter.notifyDataSetChanged();
                        if(resp.getDoctors().size() == 0){
                            ToastUtil.toast("无符合医生数据返回");
                        }
                    }else{
                        ToastUtil.toast("无符合医生数据返回");
                    }

                }
            }

            @Override
            public void onFail(String errorMsg) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // failing.
                DoctorListActivity.this.showToast("" + errorMsg);
            }
        });
        task.execute();
    }

    @OnClick(R.id.tv_orderby_discount)
    void loadOrderByDiscount(){
        loadData("discount asc");
    }

    @OnClick(R.id.tv_orderby_hot)
    void loadOrderByHot(){
        // The leading space is kept; after encoding the value is "+heat+desc".
        loadData(" heat desc");
    }

    /**
     * Feeds Doctor items to the ListView and gives each row the shared order parameter object.
     */
    public static class DoctorlListViewAdapter extends BaseAdapter {
        private List<Doctor> list;
        private Context ctx;
        private OrderInfoParam mOrder;

        public List<Doctor> getList() {
            return list;
        }

        public void setList(List<Doctor> list) {
            this.list = list;
        }

        public DoctorlListViewAdapter(Context ctx,List<Doctor> l){//注意初始化个数，等于是显示数据的个数
            this.ctx = ctx;
            this.list = l;
        }

        @Override
        public int getCount() {
            // The list must not be null, or getCount fails.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; only a new row inflates its layout.
            if(convertView == null){
                convertView = new DoctorListItemView(ctx);
            }
            ((DoctorListItemView)convertView).setmOrder(mOrder);
            ((DoctorListItemView)convertView).fill(list.get(position));
            return convertView;
        }

        public OrderInfoParam getmOrder() {
            return mOrder;
        }

        public void setmOrder(OrderInfoParam mOrder) {
            this.mOrder = mOrder;
        }
    }

    /**
     * One list row. Its layout is inflated and bound in the constructor, fill writes a Doctor into
     * the views, and its click handlers read that Doctor back from the order button's tag.
     */
    static class DoctorListItemView extends RelativeLayout implements IItemVIew<Doctor> {
        private Context ctx;
        @Bind(R.id.iv_doctor_icon)
        ImageView mLogoIv;
        @Bind(R.id.tv_hos_title)
        TextView tvHosTitle;
        @Bind(R.id.tv_hos_des)
        TextView tvHosDes;
        @Bind(R.id.tv_doctor_sc)
        TextView tvDoctorSc;
        @Bind(R.id.tv_doctor_xl)
        TextView tvHosXl;
        @Bind(R.id.ll_hos_item_content)
        LinearLayout llHosItemContent;
        @Bind(R.id.tv_consult_call)
        TextView tvPraiseNum;
        @Bind(R.id.tv_hos_order_num)
        TextView tvHosOrderNum;
        @Bind(R.id.bnt_doctor_order)
        Button bntDoctorOrder;
        @Bind(R.id.tv_doctor_discount)
        TextView tvDiscount;
        @Bind(R.id.crb_pf)
        CustomRatingBar mCrbpf;

        private OrderInfoParam mOrder;//预约参数 全局使用

        /**
         * initView runs here so the bound fields exist before the adapter calls fill.
         */
        public DoctorListItemView(Context context) {
            super(context);
            ctx = context;
            initView();
        }

        @OnClick(R.id.bnt_doctor_order)
        void goOrderFromDoctor(){
            // The Doctor comes from the button tag that fill sets; before fill the tag is null and
            // the click does nothing.
            Object obj = bntDoctorOrder.getTag();
            if(obj != null && (obj instanceof Doctor)){
                //点击之后,跳转预约时间界面
                Intent intent = new Intent(ctx, OrderTimeSelectActivity.class);
                intent.putExtra("EXTRA_INTENT_DOCTORID",((Doctor)obj).getId());
                // With no order object the user gets a toast and no navigation happens; otherwise
                // the shared object now carries this doctor.
                if(mOrder!= null){//下面这个必须加
                    mOrder.setDoctor((Doctor)obj);//获取医生
                    intent.putExtra("EXTRA_INTENT_ORDERPARAM",mOrder);//传递参数
                    ctx.startActivity(intent);
                }else{
                    ToastUtil.toast("预约参数为空");
                }

            }
        }

        @Override
        public void initView() {
            // Inflating with this as the root attaches the layout's children directly to this
            // RelativeLayout.
            LayoutInflater.from(ctx).inflate(R.layout.item_doctor_list, this);
            ButterKnife.bind(this);

            // The icon click and the whole-row click both open the detail screen with the same
            // data as the order button, read from the same button tag.
            mLogoIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object obj = bntDoctorOrder.getTag();//参数倒过去
                    if(obj != null && (obj instanceof Doctor)){
                        //点击之后,跳转医生详情界面
                        Intent intent = new Intent(ctx, DoctorDetailActivity.class);
                        intent.putExtra("EXTRA_INTENT_DOCTORID",((Doctor)obj).getId());
                        if(mOrder!= null){//下面这个必须加
                            mOrder.setDoctor((Doctor)obj);//获取医生
                            intent.putExtra("EXTRA_INTENT_ORDERPARAM",mOrder);//传递参数
                            ctx.startActivity(intent);
                        }else{
                            ToastUtil.toast("预约参数为空");
                        }

                    }
                }
            });

            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object obj = bntDoctorOrder.getTag();//参数倒过去
                    if(obj != null && (obj instanceof Doctor)){
                        //点击之后,跳转医生详情界面
                        Intent intent = new Intent(ctx, DoctorDetailActivity.class);
                        intent.putExtra("EXTRA_INTENT_DOCTORID",((Doctor)obj).getId());
                        if(mOrder!= null){//下面这个必须加
                            mOrder.setDoctor((Doctor)obj);//获取医生
                            intent.putExtra("EXTRA_INTENT_ORDERPARAM",mOrder);//传递参数
                            ctx.startActivity(intent);
                        }else{
                            ToastUtil.toast("预约参数为空");
                        }

                    }
                }
            });
        }

        @Override
        public void fill(Doctor doctor) {
            // The icon's tag holds only the id; the click handlers read the button tag instead.
            mLogoIv.setTag(doctor.getId());
            ImageLoaderUtils.load(mLogoIv, doctor.getPortraitPath(), R.drawable.icon_doctor_default);

            tvHosTitle.setText(doctor.getName());
            // The discount is multiplied by ten before formatting; for example, 0.85 is shown as
            // 8.5.
            tvDiscount.setText(String.format(ctx.getString(R.string.str_discount), doctor.getDiscount()*10));
            //这里是直接地址，没有区域
            tvHosDes.setText(String.format(ctx.getString(R.string.str_hos), doctor.getHospital().getAddrDetail()));
            tvDoctorSc.setText(String.format(ctx.getString(R.string.str_scly), doctor.getDiagnoseTypeNames()));
            tvHosXl.setText(String.format(ctx.getString(R.string.str_xueli), doctor.getEducationLable()));
            tvPraiseNum.setText(String.format(ctx.getString(R.string.str_praise_num),doctor.getPraise()));
            tvHosOrderNum.setText(String.format(ctx.getString(R.string.str_order_num),doctor.getAppointmentNum()));

            // avgCount is a string that is parsed to a double and drawn on a scale of 5; a null or
            // non-numeric value throws from parseDouble.
            mCrbpf.setRate(Double.parseDouble(doctor.getAvgCount()),5);
            // Click handlers look for this tag, so it has to be set on each fill for recycled rows
            // to open the right doctor.
            bntDoctorOrder.setTag(doctor);//设置Tag 以方便事件使用
            this.setTag(doctor);
        }

        public OrderInfoParam getmOrder() {
            return mOrder;
        }

        public void setmOrder(OrderInfoParam mOrder) {
            this.mOrder = mOrder;
        }
    }
}
