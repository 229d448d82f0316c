package com.obdania.community.netData.HttpData;

/**
 * 与服务器约定的返回格式：{"status":..,"message":..,"result":..}
 * <p>
 * status is kept as a string ("100" success, "102" login expired); a numeric status in the JSON
 * is read as its text. result holds the reply's payload, parsed into T.
 *
 * @param <T> result 部分的数据类型
 */
public class HttpResult<T> {

    private String status;
    private String message;
    private T result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
