/*
 * Title bar that inflates its own layout and reads the title text, button visibility, a custom
 * icon and the action text from the MyCustomWidget styled attributes. It exposes setters for text,
 * visibility and click listeners. By default the back button finishes the hosting Activity. In the
 * layout editor nothing is inflated, so every view field stays null, and the setters that check
 * for null then do nothing.
 */
package cn.valvoria.niceteeth.widget.thanos;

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

/**
 * 自定义标题栏
 */


public class CustomTitleBar extends RelativeLayout {

    private Context mContext;

    private TextView mTvTitle;

    private TextView mTvAction;

    public OnClickListener mOnBackButtonPressed = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Assumes the view was created with an Activity as its context; any other Context
            // fails this cast when the back button is clicked.
            Activity host = (Activity) mContext;
            host.finish();
        }
    };

    private ImageView mBtBack;

    private ImageView mBtCustom;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        // Edit mode skips inflation and attribute reading entirely, leaving mBtBack, mBtCustom,
        // mTvTitle and mTvAction null.
        if (!this.isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.cus_title_bar, this);

            mBtBack = (ImageView) findViewById(R.id.back_button);
            mBtCustom = (ImageView) findViewById(R.id.advance_button);
            mTvTitle = (TextView) findViewById(R.id.title);
            mTvAction = (TextView) findViewById(R.id.tv_actiontxt);

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCustomWidget);

            String myText = a.getString(R.styleable.MyCustomWidget_titleText);
            // All three flags default to false, so a bar declared without these attributes shows
            // no back button, custom button or action text.
            boolean backEnable = a.getBoolean(R.styleable.MyCustomWidget_backEnable, false);
            boolean customEnable = a.getBoolean(R.styleable.MyCustomWidget_customEnable, false);
            boolean actionTVEnable = a.getBoolean(R.styleable.MyCustomWidget_actionEnable, false);
            // -1 marks an absent customImage, and the check below then leaves the layout's own
            // image in place.
            int customID = a.getResourceId(R.styleable.MyCustomWidget_customImage, -1);
            String actionText = a.getString(R.styleable.MyCustomWidget_actionText);

            // Recycled only after every attribute has been read, since the TypedArray must not be
            // used once recycled.
            a.recycle();

            mTvTitle.setText(myText);

            // INVISIBLE rather than GONE, so hidden buttons and text still take their space and
            // the rest of the bar keeps its positions.
            mBtBack.setVisibility(backEnable ? View.VISIBLE : View.INVISIBLE);

            mBtCustom.setVisibility(customEnable ? View.VISIBLE : View.INVISIBLE);

            mTvAction.setVisibility(actionTVEnable ? View.VISIBLE : View.INVISIBLE);

            mTvAction.setText(actionText);

            //绑定监听
            mBtBack.setOnClickListener(mOnBackButtonPressed);

            if (customID != -1) {
                mBtCustom.setImageResource(customID);
            }
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE; it does nothing when the bar was built
     * in edit mode.
     */
    public void setCustomBtnVisiable(int visiable) {
        if (mBtCustom != null) {
            mBtCustom.setVisibility(visiable);
        }
    }
    public void setBackBtnOnClickListener(OnClickListener onClickListener){mBtBack.setOnClickListener(onClickListener);}
    public View getBackBtn(){
        return mBtBack;
    }

    /**
     * Replaces the default listener that finishes the Activity; a null listener is ignored, so the
     * default stays.
     */
    public void setOnBackButtonPressed(OnClickListener l) {
        if (mBtBack != null && l != null) {
            mBtBack.setOnClickListener(l);
        }
    }

    public void setOnCustomButtonPressed(OnClickListener l) {
        if (mBtCustom != null && l != null) {
            mBtCustom.setOnClickListener(l);
        }
    }

    public void setOnActionTextClickedListener(OnClickListener l) {
        if (mTvAction != null && l != null) {
            mTvAction.setOnClickListener(l);
        }
    }

    /**
     * Setting action text also makes it visible, whatever actionEnable said.
     */
    public void setActionText(String text) {
        mTvAction.setText(text);
        mTvAction.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setActionTextStyle() {
        mTvAction.setVisibility(View.VISIBLE);
    }

    public void setOnSaveButtonPressed(OnClickListener l) {
        if (mBtCustom != null && l != null) {
            mTvAction.setOnClickListener(l);
        }
    }

    @Override
    public void addView(View mView) {
        super.addView(mView);
    }

}
