/*
 * Declares the Retrofit endpoints the app calls for shops, likes, part-time jobs, enrollments,
 * bills, ratings, tip-offs and identity review status. Every method sends a caller-built
 * RequestBody by POST with a JSON content type and returns an RxJava 1 Observable, which issues
 * the request only when it is subscribed. HttpData wraps each of these methods, strips or checks
 * the response status and chooses the threads.
 */
package com.obdania.community.netData.Api;

import com.obdania.community.Joker.model.entiy.Certification;
import com.obdania.community.Joker.model.entiy.Charge;
import com.obdania.community.Joker.model.entiy.Cuizu;
import com.obdania.community.Joker.model.entiy.Orderdetails;
import com.obdania.community.Joker.model.entiy.Partdetails;
import com.obdania.community.Joker.model.entiy.Shopdetails;
import com.obdania.community.Joker.model.entiy.SimpleList;
import com.obdania.community.Joker.model.entiy.count;
import com.obdania.community.Joker.model.entiy.enroll_details;
import com.obdania.community.Joker.model.entiy.evaluate;
import com.obdania.community.Joker.model.entiy.mysimple_list;
import com.obdania.community.Joker.model.entiy.per_evaluate;
import com.obdania.community.Joker.model.entiy.personal;
import com.obdania.community.Joker.model.entiy.signup_list;
import com.obdania.community.Joker.model.entiy.simple_list;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.netData.HttpData.HttpResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * retrofit接口
 */

public interface DdangService {

    /**
     * Paths begin with a slash, so Retrofit resolves them from the host root of the base URL and
     * drops any path the base URL carries. The fixed Content-Type header labels every body as
     * JSON, whatever media type the caller gave the RequestBody.
     */
    @Headers("Content-Type:application/json")
    @POST("/service/get-shop-list")
    Observable<HttpResult<ArrayList<ShopBean>>> getshop(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/service/get-shop-detail")
    Observable<HttpResult<Shopdetails>> getshopdetails(@Body RequestBody stringBody);

    /**
     * Set-like returns the same Cuizu result type as cancel enroll, confirm, update, tip-off and
     * cancel publish. Callers of all these actions can therefore share one observer type.
     */
    @Headers("Content-Type:application/json")
    @POST("/user/set-like")
    Observable<HttpResult<Cuizu>> getlike(@Body RequestBody stringBody);

    /**
     * The response is parsed as an HttpResult envelope whose result field holds the list, and
     * HttpData strips that envelope before the caller sees it.
     */
    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/get-parttime-list")
    Observable<HttpResult<List<simple_list>>> getsimple(@Body RequestBody stringBody);

    /**
     * This posts to the same endpoint as getsimple. The whole response is parsed straight into
     * SimpleList, which carries its own status and message, rather than into an HttpResult
     * envelope.
     */
    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/get-parttime-list")
    Observable<SimpleList> getsimple2(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/publish-parttime")
    Observable<HttpResult<simple_list>> getIssuesimple(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/get-parttime-detail")
    Observable<HttpResult<Partdetails>> getpartdetails(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/cancel-enroll")
    Observable<HttpResult<Cuizu>> getwithdraw(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/confirm")
    Observable<HttpResult<Cuizu>> getcomplete_work(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/update")
    Observable<HttpResult<Cuizu>> geted_(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/get-enroll-list")
    Observable<HttpResult<List<signup_list>>> getsignup_list(@Body RequestBody stringBody);

    /**
     * Hiring returns a Charge payload rather than the Cuizu that the other state-changing
     * part-time calls return.
     */
    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/hire")
    Observable<HttpResult<Charge>> getemploy(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/get-enroll-detail")
    Observable<HttpResult<enroll_details>> getenrolldetails(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/get-bill-list")
    Observable<HttpResult<List<mysimple_list>>> getmysimple(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/service/service-rate")
    Observable<HttpResult<evaluate>> getevaluate(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/app/tip-off")
    Observable<HttpResult<Cuizu>> getComplaint(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/cancel-publish")
    Observable<HttpResult<Cuizu>> getcancelRelease(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/srv-parttime/get-bill-detail")
    Observable<HttpResult<Orderdetails>> getOrderdetails(@Body RequestBody stringBody);

    /**
     * The summary, profile and rates routes sit under /service/ even though the other part-time
     * routes use /srv-parttime/.
     */
    @Headers("Content-Type:application/json")
    @POST("/service/get-parttime-summary")
    Observable<HttpResult<count>> getcount(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/service/get-parttime-profile")
    Observable<HttpResult<personal>> getpersonal(@Body RequestBody stringBody);

    @Headers("Content-Type:application/json")
    @POST("/service/get-parttime-rates")
    Observable<HttpResult<per_evaluate>> getper_evaluate(@Body RequestBody stringBody);


    @Headers("Content-Type:application/json")
    @POST("/user/get-id-review-status")
    Observable<HttpResult<Certification>> getcertification(@Body RequestBody stringBody);
}
