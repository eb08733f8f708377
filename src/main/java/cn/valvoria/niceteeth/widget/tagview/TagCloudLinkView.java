/*
 * Lays out a list of CloudTag items inside a RelativeLayout as tappable labels that flow left to
 * right and wrap onto new rows. add only stores tags. Nothing is drawn until the first global
 * layout pass sets mInitialized and calls drawTags, which rebuilds every child view from mTags.
 * Tapping a tag marks tags with its id as selected, clears the rest and redraws before notifying
 * the select listener. Tapping a tag's delete mark removes the tag by index, redraws, then
 * notifies the delete listener.
 */
package cn.valvoria.niceteeth.widget.tagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * type:云标签示图类
 *
 */
public class TagCloudLinkView extends RelativeLayout {

    private static final int DEFAULT_TAG_BORDER_COLOR = Color.parseColor("#DDDDDD");
    private static final int DEFAULT_TAG_LAYOUT_COLOR = Color.parseColor("#FFFFFF");
    private static final int DEFAULT_SELECT_LAYOUT_COLOR = Color.parseColor("#3191e9");
    private static final int DEFAULT_TAG_TEXT_COLOR = Color.parseColor("#7b7b7b");
    private static final int DEFAULT_DELETABLE_TEXT_COLOR = Color.parseColor("#1a1a1a");
    private static final int DEFAULT_TEXT_SIZE = 14;

    /**
     * tag内边框 与 字体间的间隔
     */
    private static final int INNER_VIEW_PADDING = 8;
    /**
     * tag布局中右边 delete按钮的内容字符
     */
    private static final String DEFAULT_DELETABLE_STRING = "×";
    /**
     * tag layout 左外边距， dp单位
     */
    private static final int TAG_LAYOUT_LEFT_MERGIN = 15;

    /**
     * tag layout 上外边距， dp单位
     */
    private static final int TAG_LAYOUT_TOP_MERGIN = 10;
    /**
     * Used for both the width and the height of each tag's layout params.
     */
    private static final int HEIGHT_WC = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * TAG 布局宽度偏移量
     */
    private static final int LAYOUT_WIDTH_OFFSET = 50;

    private List<CloudTag> mTags = new ArrayList<CloudTag>();
    private Display mDisplay;
    private LayoutInflater mInflater;

    /**
     * TAG 布局边框颜色
     */
    private int mTagLayoutColor;
    /**
     * TAG 布局字体颜色
     */
    private int mTagTextColor;
    /**
     * TAG 布局字体大小，px为单位。
     */
    private float mTagTextSize;
    /**
     * TAG 是否可以删除
     */
    private boolean mIsDeletable;
    /**
     * TAG 布局中删除按钮字体颜色
     */
    private int mDeletableTextColor;

    /**
     * TAG 布局中删除按钮字体大小，px为单位。
     */
    private float mDeletableTextSize;

    /**
     * tag左右间隔
     */
    private int mTagMerginLeft;
    /**
     * tag上下间隔
     */
    private int mTagMerginTop;
    /**
     * tag内边框 与字体之间的间隔
     */
    private int mTagInnerPadding;


    /**
     * Set by the first global layout callback; until then drawTags returns at once, so tags added
     * earlier are drawn only after the view has been laid out.
     */
    private boolean mInitialized = false;

    /**
     * Id of the tag last chosen through updateTagsAfterSelected, with -1 meaning none; it lets a
     * repeated choice skip the redraw.
     */
    private int lastSelectTagId = -1;

    private OnTagSelectListener mSelectListener;
    private OnTagDeleteListener mDeleteListener;

    public TagCloudLinkView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initialize(ctx, attrs, 0);
    }

    public TagCloudLinkView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initialize(ctx, attrs, defStyle);
    }

    private void initialize(Context ctx, AttributeSet attrs, int defStyle) {
        mInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mDisplay = ((WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        // The listener stays attached, but the flag limits it to one drawTags call; add does not
        // redraw, so later additions need an explicit drawTags.
        mViewTreeObserber = this.getViewTreeObserver();
        mViewTreeObserber
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (!mInitialized) {
                            mInitialized = true;
                            drawTags();
                        }
                    }
                });

        TypedArray typeArray = ctx.obtainStyledAttributes(attrs,
                R.styleable.TagCloudLinkView, defStyle, defStyle);
        mTagLayoutColor = typeArray.getColor(
                R.styleable.TagCloudLinkView_tagLayoutColor,
                DEFAULT_TAG_LAYOUT_COLOR);
        mTagTextColor = typeArray.getColor(
                R.styleable.TagCloudLinkView_tagTextColor,
                DEFAULT_TAG_TEXT_COLOR);
        mTagTextSize = typeArray.getDimension(
                R.styleable.TagCloudLinkView_tagTextSize, DisplayUtil.dip2px(ctx, DEFAULT_TEXT_SIZE));

        mIsDeletable = typeArray.getBoolean(
                R.styleable.TagCloudLinkView_isDeletable, false);
        mDeletableTextColor = typeArray.getColor(
                R.styleable.TagCloudLinkView_deletableTextColor,
                DEFAULT_DELETABLE_TEXT_COLOR);
        mDeletableTextSize = typeArray.getDimension(
                R.styleable.TagCloudLinkView_deletableTextSize,
                DisplayUtil.dip2px(ctx, DEFAULT_TEXT_SIZE));
        typeArray.recycle();

        mTagMerginLeft = DisplayUtil.dip2px(ctx, TAG_LAYOUT_LEFT_MERGIN);
        mTagMerginTop = DisplayUtil.dip2px(ctx, TAG_LAYOUT_TOP_MERGIN);

        mTagInnerPadding = DisplayUtil.dip2px(ctx, INNER_VIEW_PADDING);
    }

    private ViewTreeObserver mViewTreeObserber;
    private int mWidth;

    private int mHeight;

    /**
     * Only records the size; no redraw follows, so rows keep the breaks computed for the earlier
     * width until drawTags runs again.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
    }

    public int width() {
        return mWidth;
    }

    public int height() {
        return mHeight;
    }

    public void add(CloudTag tag) {
        mTags.add(tag);
    }

    /**
     * Child views get ids 1, 2, 3 and so on in list order. i is the current id, pindex is the id
     * of the current row's first tag, and total is the pixel width used so far in that row,
     * starting from the horizontal padding.
     */
    public void drawTags() {
        if (!mInitialized) {
            return;
        }
        this.removeAllViews();
        int i = 1;
        int pindex = 1;
        int position = 0;
        float total = getPaddingLeft() + getPaddingRight();
        RelativeLayout.LayoutParams params = null;

        for (CloudTag t : mTags) {
            // Copy of the list index captured for the click handlers; remove redraws, which
            // rebuilds the handlers with fresh indexes.
            final int tagPosition = position;
            View layout = mInflater.inflate(R.layout.widget_demo_tagview, null);

            // 设置布局ID
            layout.setId(i);
            layout.setBackgroundColor(DEFAULT_TAG_BORDER_COLOR);

            TextView textView = (TextView) layout.findViewById(R.id.tag_txt);
            textView.setText(t.getText());
            textView.setPadding(mTagInnerPadding, mTagInnerPadding,
                    mTagInnerPadding, mTagInnerPadding);
            textView.setTextColor(mTagTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTagTextSize);
            textView.setBackgroundColor(DEFAULT_TAG_LAYOUT_COLOR);
            textView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (mSelectListener != null) {
                        // The select listener gates the update, so with no listener set, taps
                        // leave the selection unchanged.
                        updateTagsAfterSelected(t.getId());
                        mSelectListener.onTagSelected(t, tagPosition);
                    }
                }
            });
            if (t.isSelected()) {
                textView.setBackgroundColor(DEFAULT_SELECT_LAYOUT_COLOR);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                textView.setBackgroundColor(mTagLayoutColor);
                textView.setTextColor(mTagTextColor);
            }

            // Estimated tag width is the measured text plus inner padding on both sides; the
            // delete mark adds its own text width and padding below.
            float tempWidth = textView.getPaint().measureText(t.getText()) + mTagInnerPadding * 2;
            // 当显示不了时 折行
            // 右侧删除按钮
            TextView deleteTxt = (TextView) layout
                    .findViewById(R.id.delete_txt);
            if (mIsDeletable) {
                deleteTxt.setVisibility(View.VISIBLE);
                deleteTxt.setText(DEFAULT_DELETABLE_STRING);
                deleteTxt.setPadding(mTagInnerPadding, mTagInnerPadding,
                        mTagInnerPadding, mTagInnerPadding);
                deleteTxt.setTextColor(mDeletableTextColor);
                deleteTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDeletableTextSize);
                deleteTxt.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (mDeleteListener != null) {
                            // Removal happens before the callback, so the listener sees the list
                            // without the tag but still receives the tag and its old position.
                            TagCloudLinkView.this.remove(tagPosition);
                            mDeleteListener.onTagDeleted(t, tagPosition);
                        }
                    }

                });
                tempWidth += deleteTxt.getPaint()
                        .measureText(DEFAULT_DELETABLE_STRING)
                        + mTagInnerPadding * 2;
            } else {
                deleteTxt.setVisibility(View.GONE);
            }

            params = new RelativeLayout.LayoutParams(HEIGHT_WC, HEIGHT_WC);
            params.setMargins(0, 0, 0, 0);

            // Wrap rule, e.g. mWidth 720 with total 600 used: a tag 100 wide needs 600 + 100 + 50
            // = 750, which is at least 720, so it starts a new row; a tag 60 wide gives 710 and
            // stays on this row.
            if (mWidth <= total + tempWidth + LAYOUT_WIDTH_OFFSET) {
                params.addRule(RelativeLayout.BELOW, pindex);
                params.topMargin = mTagMerginTop;
                // The new row's first tag becomes the anchor for ALIGN_TOP of the tags after it
                // and for BELOW at the next wrap; total restarts from the padding and then adds
                // this tag's width.
                pindex = i;

                total = getPaddingLeft() + getPaddingRight();
            } else {
                params.addRule(RelativeLayout.ALIGN_TOP, pindex);
                // Placed right of the previous child by id and top-aligned with the row's first
                // tag; the left gap is skipped for the first tag and is otherwise added to total,
                // so later wrap checks include it.
                params.addRule(RelativeLayout.RIGHT_OF, i - 1);
                if (i > 1) {
                    params.leftMargin = mTagMerginLeft;
                    total += mTagMerginLeft;
                }
            }
            total += tempWidth;
            addView(layout, params);

            i++;
            position++;
        }

    }

    public void removeSelectedTag() {
        // Passing -1 deselects all tags unless some tag's id is -1, in which case that tag becomes
        // selected; it does nothing if -1 was already the last choice.
        updateTagsAfterSelected(-1);
    }

    /**
     * The argument is compared with tag ids, not list positions, and choosing the same id twice in
     * a row skips the redraw.
     */
    private void updateTagsAfterSelected(int position) {
        if (lastSelectTagId != position) {
            for (CloudTag t : mTags) {
                if (position == t.getId()) {
                    t.setIsSelected(true);
                } else {
                    t.setIsSelected(false);
                }
            }
            drawTags();
            lastSelectTagId = position;
        }
    }

    /**
     * Returns the live list, so changes made through it show on the next drawTags.
     */
    public List<CloudTag> getTags() {
        return mTags;
    }

    /**
     * Removes by list index and redraws; an index outside the list makes List.remove throw.
     */
    public void remove(int position) {
        mTags.remove(position);
        drawTags();
    }

    public void setOnTagSelectListener(OnTagSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public void setOnTagDeleteListener(OnTagDeleteListener deleteListener) {
        mDeleteListener = deleteListener;
    }

    public interface OnTagDeleteListener {
        public void onTagDeleted(CloudTag tag, int position);
    }

    public interface OnTagSelectListener {
        public void onTagSelected(CloudTag tag, int position);
    }
}
