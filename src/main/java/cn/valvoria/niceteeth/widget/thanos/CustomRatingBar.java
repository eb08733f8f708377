/*
 * Five-star rating bar that inflates its star layout into itself, binds the five star images and
 * keeps them in display order in a list. setRate then repaints each star as full, half or empty
 * from a numeric rate, walking that list, so it relies on the constructor having filled it.
 */
package cn.valvoria.niceteeth.widget.thanos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 五星评分条
 */
public class CustomRatingBar extends LinearLayout {

    @Bind(R.id.iv_star01)
    ImageView ivStar01;
    @Bind(R.id.iv_star02)
    ImageView ivStar02;
    @Bind(R.id.iv_star03)
    ImageView ivStar03;
    @Bind(R.id.iv_star04)
    ImageView ivStar04;
    @Bind(R.id.iv_star05)
    ImageView ivStar05;

    private List<ImageView> mStarList;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_ratingbar, this);
        // Binding has to follow the inflate, because the star ids only exist once the layout is
        // attached to this view.
        ButterKnife.bind(this);
        mStarList = new ArrayList<>();
        mStarList.add(ivStar01);
        mStarList.add(ivStar02);
        mStarList.add(ivStar03);
        mStarList.add(ivStar04);
        mStarList.add(ivStar05);
    }

    public void setRate(double rate, int size){
        int halfIndex = -1;
        // Truncation toward zero gives the count of whole stars, and any fractional part makes the
        // star at that index half. For 3.5, tRate is 3 and halfIndex 3, so stars 0 to 2 are full,
        // 3 is half and 4 is empty; for 4.0, halfIndex stays -1 and stars 0 to 3 are full. Rates
        // of 5 or more fill every star, and negative rates leave all of them empty.
        int tRate = (int)rate;
        if(rate>tRate){
            halfIndex=tRate;
        }
        for(int i=0;i<mStarList.size();i++){
            if(halfIndex>=0){
                if(i<halfIndex){
                    mStarList.get(i).setImageResource(R.drawable.icon_star_full);
                }
                else if(i==halfIndex){
                    mStarList.get(i).setImageResource(R.drawable.icon_star_half);
                }
                else{
                    mStarList.get(i).setImageResource(R.drawable.icon_star_null);
                }
            }
            else{
                if(i<=tRate-1){
                    mStarList.get(i).setImageResource(R.drawable.icon_star_full);
                }
                else{
                    mStarList.get(i).setImageResource(R.drawable.icon_star_null);
                }
            }
        }
    }
}
