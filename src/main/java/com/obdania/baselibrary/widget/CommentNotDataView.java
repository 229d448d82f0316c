/*
 * Inflates a layout holding a no-data panel and a load-failure panel into this linear layout, and
 * keeps their container, icon and hint views in fields that the caller reads through getters. Each
 * constructor stores the context and then calls initView, so every field is filled once
 * construction returns. The class never changes visibility itself, so the caller picks which panel
 * is shown and what its icon and text say. The failure hint starts out as styled HTML text.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CommentNotDataView extends AutoLinearLayout {
    /**
     * Kept only so initView can build a LayoutInflater; the constructors assign it before calling
     * initView, so it is never null there.
     */
    private Context mContext;
    private ImageView commentNotDataIconIv;
    private TextView commentNotDataHintTv;
    private AutoLinearLayout lodingNotDataLayout;
    private AutoLinearLayout lodingFailLayout;
    private ImageView commentFailIconIv;
    private TextView commentFailHintTv;

    /**
     * Returns the panel container found during inflation, which the caller can show or hide to
     * switch between the empty and failure states.
     */
    public AutoLinearLayout getLodingNotDataLayout() {
        return lodingNotDataLayout;
    }

    /**
     * Setters like this one only swap the stored reference; the given view is not attached to this
     * layout and the inflated one stays in place.
     */
    public void setLodingNotDataLayout(AutoLinearLayout lodingNotDataLayout) {
        this.lodingNotDataLayout = lodingNotDataLayout;
    }

    public AutoLinearLayout getLodingFailLayout() {
        return lodingFailLayout;
    }

    public void setLodingFailLayout(AutoLinearLayout lodingFailLayout) {
        this.lodingFailLayout = lodingFailLayout;
    }

    public ImageView getCommentFailIconIv() {
        return commentFailIconIv;
    }

    public void setCommentFailIconIv(ImageView commentFailIconIv) {
        this.commentFailIconIv = commentFailIconIv;
    }

    public TextView getCommentFailHintTv() {
        return commentFailHintTv;
    }

    public void setCommentFailHintTv(TextView commentFailHintTv) {
        this.commentFailHintTv = commentFailHintTv;
    }

    public ImageView getCommentNotDataIconIv() {
        return commentNotDataIconIv;
    }

    public void setCommentNotDataIconIv(ImageView commentNotDataIconIv) {
        this.commentNotDataIconIv = commentNotDataIconIv;
    }

    public TextView getCommentNotDataHintTv() {
        return commentNotDataHintTv;
    }

    public void setCommentNotDataHintTv(TextView commentNotDataHintTv) {
        this.commentNotDataHintTv = commentNotDataHintTv;
    }

    public CommentNotDataView(Context context) {
        super(context);
        this.mContext = context;
        initView();

    }

    public CommentNotDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public CommentNotDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public CommentNotDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why the findViewById calls below can find them; they return null if run before this
        // line.
        LayoutInflater.from(mContext).inflate(R.layout.comment_recyclerview_not_date_layout, this);
        commentNotDataIconIv = (ImageView) findViewById(R.id.comment_not_data_icon_iv);
        commentNotDataHintTv = (TextView) findViewById(R.id.comment_not_data_hint_tv);
        lodingNotDataLayout = (AutoLinearLayout) findViewById(R.id.loding_not_data_layout);
        lodingFailLayout = (AutoLinearLayout) findViewById(R.id.loding_fail_layout);
        commentFailIconIv = (ImageView) findViewById(R.id.comment_fail_icon_iv);
        commentFailHintTv = (TextView) findViewById(R.id.comment_fail_hint_tv);
        // The font tag is markup, not literal text; without the next line it would show on screen
        // as raw characters.
        String contentText = "加载失败， <font color= '#fc6923'>刷新</font>";
        // Html.fromHtml turns the font tag into a color span, so only the wrapped word appears in
        // that color and the rest keeps the TextView's default color.
        commentFailHintTv.setText(Html.fromHtml(contentText));

    }


}
