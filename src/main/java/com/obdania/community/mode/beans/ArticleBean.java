package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One article category with its articles. It travels in fragment arguments, so FullBean must stay
 * Serializable.
 */
public class ArticleBean implements Serializable {
    private String category;
    private List<FullBean> list;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<FullBean> getList() {
        return list;
    }

    public void setList(List<FullBean> list) {
        this.list = list;
    }
}
