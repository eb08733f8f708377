/*
 * Compound tab view that inflates an icon-and-title layout into itself and fills both from XML
 * attributes. It mirrors its selected state onto the icon so the icon can follow TabGroup.select.
 */
package cn.valvoria.niceteeth.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;

public class TabWidgetItem extends LinearLayout {

    private TextView mTvText;
    private ImageView mIvIcon;

    private String mText;
    private int mIcon;

    public TabWidgetItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tabwidget_item, this);

        mTvText = (TextView) findViewById(R.id.title);
        mIvIcon = (ImageView) findViewById(R.id.icon);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MyCustomWidget);

        // Text and icon come from the shared MyCustomWidget styleable. A missing icon yields
        // resource id 0.
        mText = a.getString(R.styleable.MyCustomWidget_tabText);
        mIcon = a.getResourceId(R.styleable.MyCustomWidget_iconSrc, 0);
        a.recycle();

        mTvText.setText(mText);
        mIvIcon.setImageResource(mIcon);

    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Sets the icon's selected state explicitly, so an icon drawable keyed on selection tracks
        // the tab.
        mIvIcon.setSelected(selected);
    }

    /**
     * Alias for setOnClickListener; the listener fires for taps anywhere on the item.
     */
    public void setOnPressed(OnClickListener listener) {
        setOnClickListener(listener);
    }

}
