/*
 * Wraps a server reply in an unchecked exception. Its message is the server's text, except that
 * status "102" is replaced by the fixed text "设备已离线". The status field keeps the raw server code,
 * but only the HttpResult constructor sets it.
 */
package com.obdania.community.netData.Retrofit;

import com.obdania.community.netData.HttpData.HttpResult;
import com.socks.library.KLog;

/**
 * 这个类是Http请求错误异常类,将错误codk为102的统一转为用户侧的错误提示
 */

public class ApiException extends RuntimeException {
    //服务器返回的错误码
    private  String status ;

    /**
     *
     * @param httpResult 与服务器约定的返回格式
     */
    public ApiException(HttpResult httpResult) {
        this(getApiExceptionMessage(httpResult));
        // This runs after the delegated constructor, because this(...) must come first. With the
        // String-only constructor, status stays null.
        this.status =httpResult.getStatus() ;
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 由于服务器传递过来的错误信息直接给用户看的话，用户未必能够理解
     * 需要根据错误码对错误信息进行一个转换，在显示给用户
     */
    private static String getApiExceptionMessage(HttpResult httpResult) {
       String message = httpResult.getMessage() ;
        switch (httpResult.getStatus()) {


            //设备离线
            case "102":
                // Only the exact string "102" is replaced. Any other status, including null-free
                // unknown codes, keeps the server's message unchanged.
                message = "设备已离线" ;
                KLog.d("ApiException", "设备已离线");
                break;
            default:
                break;
        }
        return message;
    }
    public String getStatus() {
        return status;
    }
}
