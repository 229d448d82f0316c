/*
 * Builds a fixed composite row by inflating home_shop_item_widget_layout straight into this
 * AutoLinearLayout and caching a reference to each child, so callers can fill the children without
 * searching the tree. Every constructor stores the context and then calls initView, so by the time
 * construction returns each cached reference is bound, or is null for an id the layout lacks. The
 * children fall into a group prefixed discount, a view at v_line, a container at right_layout, and
 * two more groups prefixed distanceMin and popularityTiptop, each with title, description, text
 * and logo views. The widget writes no content itself; callers reach the children through the
 * getters and set text, images and visibility there.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeShopItemWidget extends AutoLinearLayout {
    //regin 布局组件引用
    private Context mCotext;

    /**
     * Discount group, bound in initView from ids with the discount_ prefix;
     * discountDingdangJiageLayout is the only group member typed as a layout, and the other two
     * groups have no matching field.
     */
    private AutoRelativeLayout leftLayout;
    private TextView discountTitleTv;
    private TextView discountDesTv;
    private TextView discountDingdangYouxiangTv;
    private AutoLinearLayout discountDingdangJiageLayout;
    private TextView discountDingdangJiageHint;
    private TextView discountDingdangJiageTv;
    private ImageView discountLogoIv;
    /**
     * Held as a plain View, so initView assigns it without a cast and accepts any view class at
     * v_line.
     */
    private View vLine;
    /**
     * Bound from right_layout; each of the two groups below also has its own AutoRelativeLayout
     * root field.
     */
    private AutoLinearLayout rightLayout;
    /**
     * distanceMin group: the same set of children as the discount group minus the price layout,
     * bound from ids prefixed distance_min_.
     */
    private AutoRelativeLayout distanceMinLayout;
    private TextView distanceMinTitleTv;
    private TextView distanceMinDesTv;
    private TextView distanceMinDingdangYouxiangTv;
    private TextView distanceMinDingdangJiageHint;
    private TextView distanceMinDingdangJiageTv;
    private ImageView distanceMinLogoIv;
    /**
     * popularityTiptop group, parallel to distanceMin, bound from ids prefixed popularity_tiptop_.
     */
    private AutoRelativeLayout popularityTiptopLayout;
    private TextView popularityTiptopTitleTv;
    private TextView popularityTiptopDesTv;
    private TextView popularityTiptopDingdangYouxiangTv;
    private TextView popularityTiptopDingdangJiageHint;
    private TextView popularityTiptopDingdangJiageTv;
    private ImageView popularityTiptopLogoIv;
    //endregion


    //regin getter和setter
    public AutoRelativeLayout getLeftLayout() {
        return leftLayout;
    }

    /**
     * Each setter only swaps the cached reference; it does not add, remove or replace any view in
     * the inflated hierarchy, so the old child stays on screen and later getter calls return the
     * new object instead.
     */
    public void setLeftLayout(AutoRelativeLayout leftLayout) {
        this.leftLayout = leftLayout;
    }

    /**
     * Getters return the reference cached in initView or the last one passed to a setter; they
     * never call findViewById again, so the result stays null when the layout has no matching id.
     */
    public TextView getDiscountTitleTv() {
        return discountTitleTv;
    }

    public void setDiscountTitleTv(TextView discountTitleTv) {
        this.discountTitleTv = discountTitleTv;
    }

    public TextView getDiscountDesTv() {
        return discountDesTv;
    }

    public void setDiscountDesTv(TextView discountDesTv) {
        this.discountDesTv = discountDesTv;
    }

    public TextView getDiscountDingdangYouxiangTv() {
        return discountDingdangYouxiangTv;
    }

    public void setDiscountDingdangYouxiangTv(TextView discountDingdangYouxiangTv) {
        this.discountDingdangYouxiangTv = discountDingdangYouxiangTv;
    }

    public AutoLinearLayout getDiscountDingdangJiageLayout() {
        return discountDingdangJiageLayout;
    }

    public void setDiscountDingdangJiageLayout(AutoLinearLayout discountDingdangJiageLayout) {
        this.discountDingdangJiageLayout = discountDingdangJiageLayout;
    }

    public TextView getDiscountDingdangJiageHint() {
        return discountDingdangJiageHint;
    }

    public void setDiscountDingdangJiageHint(TextView discountDingdangJiageHint) {
        this.discountDingdangJiageHint = discountDingdangJiageHint;
    }

    public TextView getDiscountDingdangJiageTv() {
        return discountDingdangJiageTv;
    }

    public void setDiscountDingdangJiageTv(TextView discountDingdangJiageTv) {
        this.discountDingdangJiageTv = discountDingdangJiageTv;
    }

    public ImageView getDiscountLogoIv() {
        return discountLogoIv;
    }

    public void setDiscountLogoIv(ImageView discountLogoIv) {
        this.discountLogoIv = discountLogoIv;
    }

    public View getvLine() {
        return vLine;
    }

    public void setvLine(View vLine) {
        this.vLine = vLine;
    }

    public AutoLinearLayout getRightLayout() {
        return rightLayout;
    }

    public void setRightLayout(AutoLinearLayout rightLayout) {
        this.rightLayout = rightLayout;
    }

    public AutoRelativeLayout getDistanceMinLayout() {
        return distanceMinLayout;
    }

    public void setDistanceMinLayout(AutoRelativeLayout distanceMinLayout) {
        this.distanceMinLayout = distanceMinLayout;
    }

    public TextView getDistanceMinTitleTv() {
        return distanceMinTitleTv;
    }

    public void setDistanceMinTitleTv(TextView distanceMinTitleTv) {
        this.distanceMinTitleTv = distanceMinTitleTv;
    }

    public TextView getDistanceMinDesTv() {
        return distanceMinDesTv;
    }

    public void setDistanceMinDesTv(TextView distanceMinDesTv) {
        this.distanceMinDesTv = distanceMinDesTv;
    }

    public TextView getDistanceMinDingdangYouxiangTv() {
        return distanceMinDingdangYouxiangTv;
    }

    public void setDistanceMinDingdangYouxiangTv(TextView distanceMinDingdangYouxiangTv) {
        this.distanceMinDingdangYouxiangTv = distanceMinDingdangYouxiangTv;
    }

    public TextView getDistanceMinDingdangJiageHint() {
        return distanceMinDingdangJiageHint;
    }

    public void setDistanceMinDingdangJiageHint(TextView distanceMinDingdangJiageHint) {
        this.distanceMinDingdangJiageHint = distanceMinDingdangJiageHint;
    }

    public TextView getDistanceMinDingdangJiageTv() {
        return distanceMinDingdangJiageTv;
    }

    public void setDistanceMinDingdangJiageTv(TextView distanceMinDingdangJiageTv) {
        this.distanceMinDingdangJiageTv = distanceMinDingdangJiageTv;
    }

    public ImageView getDistanceMinLogoIv() {
        return distanceMinLogoIv;
    }

    public void setDistanceMinLogoIv(ImageView distanceMinLogoIv) {
        this.distanceMinLogoIv = distanceMinLogoIv;
    }

    public AutoRelativeLayout getPopularityTiptopLayout() {
        return popularityTiptopLayout;
    }

    public void setPopularityTiptopLayout(AutoRelativeLayout popularityTiptopLayout) {
        this.popularityTiptopLayout = popularityTiptopLayout;
    }

    public TextView getPopularityTiptopTitleTv() {
        return popularityTiptopTitleTv;
    }

    public void setPopularityTiptopTitleTv(TextView popularityTiptopTitleTv) {
        this.popularityTiptopTitleTv = popularityTiptopTitleTv;
    }

    public TextView getPopularityTiptopDesTv() {
        return popularityTiptopDesTv;
    }

    public void setPopularityTiptopDesTv(TextView popularityTiptopDesTv) {
        this.popularityTiptopDesTv = popularityTiptopDesTv;
    }

    public TextView getPopularityTiptopDingdangYouxiangTv() {
        return popularityTiptopDingdangYouxiangTv;
    }

    public void setPopularityTiptopDingdangYouxiangTv(TextView popularityTiptopDingdangYouxiangTv) {
        this.popularityTiptopDingdangYouxiangTv = popularityTiptopDingdangYouxiangTv;
    }

    public TextView getPopularityTiptopDingdangJiageHint() {
        return popularityTiptopDingdangJiageHint;
    }

    public void setPopularityTiptopDingdangJiageHint(TextView popularityTiptopDingdangJiageHint) {
        this.popularityTiptopDingdangJiageHint = popularityTiptopDingdangJiageHint;
    }

    public TextView getPopularityTiptopDingdangJiageTv() {
        return popularityTiptopDingdangJiageTv;
    }

    public void setPopularityTiptopDingdangJiageTv(TextView popularityTiptopDingdangJiageTv) {
        this.popularityTiptopDingdangJiageTv = popularityTiptopDingdangJiageTv;
    }

    public ImageView getPopularityTiptopLogoIv() {
        return popularityTiptopLogoIv;
    }

    public void setPopularityTiptopLogoIv(ImageView popularityTiptopLogoIv) {
        this.popularityTiptopLogoIv = popularityTiptopLogoIv;
    }
//endregion

    public HomeShopItemWidget(Context context) {
        super(context);
        mCotext = context;
        // initView runs last in each constructor, after super has set up the container, so the
        // children are attached and cached before any caller can reach a getter.
        initView();
    }

    public HomeShopItemWidget(Context context, AttributeSet attrs) {
        // Passing attrs up lets XML attributes declared on this widget apply to the container
        // itself; the inflated children take their attributes from the layout resource.
        super(context, attrs);
        mCotext = context;
        initView();
    }

    public HomeShopItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCotext = context;
        initView();
    }


    /**
     * Form that also takes a default style resource; apart from the extra super argument it
     * follows the same store-then-initView steps as the other constructors.
     */
    public HomeShopItemWidget(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mCotext = context;
        initView();
    }

    /**
     * Inflates the layout into this widget and binds every cached child; it is meant to run once
     * per instance from the constructors, because each call attaches another full copy of the
     * layout's views.
     */
    private void initView() {
        // With this as root and attaching on, inflate adds the layout's views as children of this
        // widget and returns this, so view and this are the same object. The inflater is built
        // from the static JAnalyticsInterface.mContext rather than the constructor's context, so
        // that field must already hold a context when any constructor runs, and inflation uses
        // that context's theme.
        View view = LayoutInflater.from(JAnalyticsInterface.mContext).inflate(R.layout
                .home_shop_item_widget_layout, this);

        // Each lookup casts to the field's type: an absent id yields null, the cast passes and the
        // field stays null, while an id bound to a view of another class throws ClassCastException
        // during construction.
        leftLayout = (AutoRelativeLayout) view.findViewById(R.id.left_layout);
        discountTitleTv = (TextView) view.findViewById(R.id.discount_title_tv);
        discountDesTv = (TextView) view.findViewById(R.id.discount_des_tv);
        discountDingdangYouxiangTv = (TextView) view.findViewById(R.id
                .discount_dingdang_youxiang_tv);
        discountDingdangJiageLayout = (AutoLinearLayout) view.findViewById(R.id
                .discount_dingdang_jiage_layout);
        discountDingdangJiageHint = (TextView) view.findViewById(R.id.discount_dingdang_jiage_hint);
        discountDingdangJiageTv = (TextView) view.findViewById(R.id.discount_dingdang_jiage_tv);
        discountLogoIv = (ImageView) view.findViewById(R.id.discount_logo_iv);
        vLine = view.findViewById(R.id.v_line);
        rightLayout = (AutoLinearLayout) view.findViewById(R.id.right_layout);
        distanceMinLayout = (AutoRelativeLayout) view.findViewById(R.id.distance_min_layout);
        distanceMinTitleTv = (TextView) view.findViewById(R.id.distance_min_title_tv);
        distanceMinDesTv = (TextView) view.findViewById(R.id.distance_min_des_tv);
        distanceMinDingdangYouxiangTv = (TextView) view.findViewById(R.id
                .distance_min_dingdang_youxiang_tv);
        distanceMinDingdangJiageHint = (TextView) view.findViewById(R.id
                .distance_min_dingdang_jiage_hint);
        distanceMinDingdangJiageTv = (TextView) view.findViewById(R.id
                .distance_min_dingdang_jiage_tv);
        distanceMinLogoIv = (ImageView) view.findViewById(R.id.distance_min_logo_iv);
        popularityTiptopLayout = (AutoRelativeLayout) view.findViewById(R.id
                .popularity_tiptop_layout);
        popularityTiptopTitleTv = (TextView) view.findViewById(R.id.popularity_tiptop_title_tv);
        popularityTiptopDesTv = (TextView) view.findViewById(R.id.popularity_tiptop_des_tv);
        popularityTiptopDingdangYouxiangTv = (TextView) view.findViewById(R.id
                .popularity_tiptop_dingdang_youxiang_tv);
        popularityTiptopDingdangJiageHint = (TextView) view.findViewById(R.id
                .popularity_tiptop_dingdang_jiage_hint);
        popularityTiptopDingdangJiageTv = (TextView) view.findViewById(R.id
                .popularity_tiptop_dingdang_jiage_tv);
        // Last binding; once this returns every field is set, and nothing in this class changes
        // them afterwards except the setters.
        popularityTiptopLogoIv = (ImageView) view.findViewById(R.id.popularity_tiptop_logo_iv);
    }
}
