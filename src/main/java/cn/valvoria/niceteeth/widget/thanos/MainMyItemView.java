/*
 * Home-screen list item that inflates its own layout and binds an icon, a title and a description,
 * with both constructors going through one shared initializer. setDisplayCfg fills all three in
 * one call and attaches a click listener to the whole item.
 */
package cn.valvoria.niceteeth.widget.thanos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

/**
 * 首页我的列表局部view
 */
public class MainMyItemView extends RelativeLayout {

    @Bind(R.id.tv_main_my_item_des)
    TextView mDesTv;
    @Bind(R.id.tv_main_my_item_title)
    TextView mTitleTv;
    @Bind(R.id.img_main_my_item)
    ImageView mImg;

    public MainMyItemView(Context context) {
        super(context);
        initView(context);
    }
    public MainMyItemView(Context context,AttributeSet attrs){
        super(context,attrs);
        initView(context);
    }
    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_main_my_item,this);
        ButterKnife.bind(this);
    }
    public void setDisplayCfg(int res,String title,String des,View.OnClickListener onClickListener){
        mImg.setImageResource(res);
        mTitleTv.setText(title);
        mDesTv.setText(des);
        // The listener goes on the item itself, not on the image or texts, so a tap anywhere on
        // the row triggers it.
        setOnClickListener(onClickListener);
    }
}
