/*
 * Title bar view that inflates its layout and reads the title text, back and custom button
 * visibility and a custom button image from XML attributes. By default the back button finishes
 * the hosting Activity. The setters let a screen replace the back, custom or save handlers and
 * change the title at run time. In the layout editor nothing is inflated, so the child view fields
 * stay null there.
 */
package cn.valvoria.niceteeth.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;

public class TitleBar extends RelativeLayout {

    private ImageView mBtBack;
    private ImageView mBtCustom;
    private TextView mTvTitle;
    private TextView mTVSave;

    private Context mContext;

    public OnClickListener mOnBackButtonPressed;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default back action casts the context to Activity, so the back button only works
        // when this view is inflated with an Activity context.
        mOnBackButtonPressed = new OnClickListener() {

            @Override
            public void onClick(View v) {
                Activity activity = (Activity) mContext;
                activity.finish();
            }
        };
        mContext = context;
        if (isInEditMode()) {
            // ide渲染
        } else {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.title_bar, this);

            mBtBack = (ImageView) findViewById(R.id.back_button);
            mBtCustom = (ImageView) findViewById(R.id.advance_button);
            mTvTitle = (TextView) findViewById(R.id.title);
            mTVSave = (TextView) findViewById(R.id.tv_save);

            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.MyCustomWidget);

            String myText = a
                    .getString(R.styleable.MyCustomWidget_titleText);
            boolean backButtonEnable = a.getBoolean(
                    R.styleable.MyCustomWidget_backEnable, false);
            boolean customButtonEnable = a
                    .getBoolean(
                            R.styleable.MyCustomWidget_customEnable,
                            false);
            // -1 marks an absent customImage attribute; the check below then keeps whatever
            // background the layout gave the custom button.
            int customButtonImage = a.getResourceId(
                    R.styleable.MyCustomWidget_customImage, -1);

            a.recycle();

            mTvTitle.setText(myText);
            // INVISIBLE rather than GONE keeps the hidden buttons' space, so views positioned
            // relative to them keep their place.
            mBtBack.setVisibility(backButtonEnable ? View.VISIBLE : View.INVISIBLE);
            mBtCustom.setVisibility(customButtonEnable ? View.VISIBLE
                    : View.INVISIBLE);
            mBtBack.setOnClickListener(mOnBackButtonPressed);

            if (customButtonImage != -1) {
                mBtCustom.setBackgroundResource(customButtonImage);
            }
        }

    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    /**
     * A null listener is ignored, which leaves the current handler (the finish action by default)
     * in place; the mBtBack check covers the editor case.
     */
    public void setOnBackButtonPressed(OnClickListener listener) {
        if (mBtBack != null) {
            if (listener != null) {
                mBtBack.setOnClickListener(listener);
            }
        }
    }

    public void setOnCustomButtonPressed(OnClickListener listener) {
        if (mBtCustom != null) {
            if (listener != null) {
                mBtCustom.setOnClickListener(listener);
            }
        }
    }

    public void setTitle(String text) {
        mTvTitle.setText(text);
    }

    /**
     * Makes the save text visible; setOnSaveButtonPressed attaches its click handler.
     */
    public void setSaveButtonStyle() {
        mTVSave.setVisibility(View.VISIBLE);
    }

    public void setOnSaveButtonPressed(OnClickListener listener) {
        if (mBtCustom != null) {
            if (listener != null) {
                mTVSave.setOnClickListener(listener);
            }
        }
    }

}
