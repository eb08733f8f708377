/*
 * Row view built only from XML, since its one constructor needs an AttributeSet. It inflates
 * group_item and reads title, title color, position and icon from the MyCustomWidget attributes.
 * It then picks a background drawable for the row body from the position value. The click listener
 * is set on the inner body, not on the row itself.
 */
package cn.valvoria.niceteeth.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;

public class GroupItem extends LinearLayout {
    private Context mContext;
    private ImageView mIcon;
    private TextView mText;
    private LinearLayout mMainBody;

    public GroupItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.group_item, this);
        // 获得子View
        mMainBody = (LinearLayout) findViewById(R.id.item_body);
        mIcon = (ImageView) findViewById(R.id.item_icon);
        mText = (TextView) findViewById(R.id.item_title);

        // 获得自定义样式中赋予的值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCustomWidget);
        String title = a.getString(R.styleable.MyCustomWidget_titleText);
        // The title color defaults to the black color resource when no titleColor is given.
        int ttlColor = a.getColor(R.styleable.MyCustomWidget_titleColor, getResources().getColor(R.color.black));
        int ttlPos = a.getInteger(R.styleable.MyCustomWidget_itemPosition, 0);
        int iconID = a.getResourceId(R.styleable.MyCustomWidget_iconSrc, 0);
        // recycle must come after the last attribute read; the TypedArray cannot be used once it
        // is recycled.
        a.recycle();
        // An icon id of 0 means no iconSrc was given, so the icon is hidden instead of being set.
        if (iconID == 0) {
            mIcon.setVisibility(View.GONE);
        } else {
            mIcon.setImageResource(iconID);
        }
        // A null title keeps whatever text the layout already has.
        if (title != null) {
            mText.setText(title);
        }
        mText.setTextColor(ttlColor);
        // iconID is reused to hold the background drawable: 0 gives list_alone, 1 list_above, 2
        // list_mid, and any other value, such as 3 or -1, gives list_below.
        switch (ttlPos) {
            case 0:
                iconID = R.drawable.list_alone;
                break;
            case 1:
                iconID = R.drawable.list_above;
                break;
            case 2:
                iconID = R.drawable.list_mid;
                break;
            default:
                iconID = R.drawable.list_below;
                break;
        }
        mMainBody.setBackgroundResource(iconID);
    }

    public void setOnPressed(View.OnClickListener l) {
        // Only taps on the inner body reach the listener; taps on the row's own padding do not.
        mMainBody.setOnClickListener(l);
    }

}
