/*
 * One page of job entries, together with the reply's status and message, as filled in by Gson.
 * status is a primitive int, so a reply without that key reads as 0, which is neither code named
 * below. result and paging stay null when their keys are missing.
 */
package com.obdania.community.Joker.model.entiy;

import com.obdania.baselibrary.bean.PagingBean;

import java.util.List;

/**
 * 兼职列表的完整回复（含状态码和翻页）。status is an int here: 100 success, 102 login expired.
 */
public class SimpleList {

    private int status;
    private String message;
    /**
     * Null, not an empty list, when the reply has no result key.
     */
    private List<ResultBean> result;
    private PagingBean paging;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }

    /**
     * One job of the list; same members as simple_list.
     */
    public static class ResultBean extends simple_list {
    }
}
