package com.obdania.community.mode.beans;

import com.obdania.baselibrary.bean.PagingBean;

import java.io.Serializable;

/**
 * One favorites tab: its title, the kind it lists (mode: SHOP, WALLPOST, PARTTIME, HOUSE_LEASE,
 * ARTICLE), its position in the pager and the paging of the next request. Passed in a fragment
 * Bundle, so it is Serializable and PagingBean must be too.
 */
public class MyFavoritesParameterBean implements Serializable {
    //标题
    private String title;
    //收藏类型
    private String mode;
    //分页
    private PagingBean pagingBean;
    //所在页位置
    private int mPagerAdapterPosition;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public PagingBean getPagingBean() {
        return pagingBean;
    }

    public void setPagingBean(PagingBean pagingBean) {
        this.pagingBean = pagingBean;
    }

    /**
     * The lower-case "m" after "get" keeps the property name "mPagerAdapterPosition".
     */
    public int getmPagerAdapterPosition() {
        return mPagerAdapterPosition;
    }

    public void setmPagerAdapterPosition(int mPagerAdapterPosition) {
        this.mPagerAdapterPosition = mPagerAdapterPosition;
    }
}
