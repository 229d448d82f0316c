package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * Common server reply envelope: {"status":..,"message":..,"result":..,"paging":{..}}.
 * <p>
 * result is kept as the raw JSON text of the "result" member, so callers parse it a second time
 * into the bean or list they expect. T only documents what that text holds (callers write
 * BaseBean&lt;String&gt;); it does not change the field type, so raw BaseBean works the same.
 * status 100 is success and 102 means the login has expired.
 */
public class BaseBean<T> implements Serializable {
    private int status;
    private String message;
    private String result;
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }
}
