/*
 * List item view that inflates layout_comment_item into itself and binds five TextViews. It hides
 * the grade and service-type rows, and fill copies content, customer name and creation date from a
 * Comment. Both constructors call initView, so the bound fields are ready as soon as construction
 * ends; fill must not run before that.
 */
package cn.valvoria.niceteeth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.model.thanos.Comment;
import cn.valvoria.niceteeth.widget.thanos.IItemVIew;

/**
 * 评论条目
 * 
 * 
 */
public class CommentItemView extends LinearLayout implements IItemVIew<Comment> {
    /**
     * These fields are package-private, so the binder in the same package can assign them
     * directly.
     */
    @Bind(R.id.tv_comment_content)
    TextView mTvContent;
    @Bind(R.id.tv_comment_cust_name)
    TextView mTvCustname;
    @Bind(R.id.tv_comment_date)
    TextView mTvDate;

    @Bind(R.id.tv_comment_cust_grade)
    TextView mTvGrade;

    @Bind(R.id.tv_comment_stype)
    TextView mTvSType;

    private Context mCtx;

    public CommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
        initView();
    }

    public CommentItemView(Context context) {
        super(context);
        mCtx = context;
        initView();
    }

    @Override
    public void initView() {
        LayoutInflater.from(mCtx).inflate(R.layout.layout_comment_item, this);
        // Binding must come after inflate, because the views are looked up among the children that
        // inflate has just added.
        ButterKnife.bind(this);
        //对于点评不显示以上栏位
        mTvGrade.setVisibility(View.GONE);
        mTvSType.setVisibility(View.GONE);
    }

    @Override
    public void fill(Comment item) {
        // Only three of the five bound fields get data; the two hidden rows are never filled.
        mTvContent.setText(item.getContent());
        mTvCustname.setText(item.getCustomerName());
        mTvDate.setText(item.getDateCreated());
    }

}
