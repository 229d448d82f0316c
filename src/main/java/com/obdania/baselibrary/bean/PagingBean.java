package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * Paging block, sent as "paging" in list requests and returned in the reply envelope.
 * index is the offset of the first row and count the page size; a new bean has index 0 and
 * count 0. sort is "ASC" or "DESC" and stays null (left out of the JSON) until set. total is the
 * row count reported by the server.
 */
public class PagingBean implements Serializable {
    private int index;
    private int count;
    private String sort;
    private int total;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
