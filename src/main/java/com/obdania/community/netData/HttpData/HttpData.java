/*
 * Turns each DdangService call into a fire-and-forget request: a public method sends the caller's
 * body, maps the response through a status check, and subscribes the caller's Observer. The work
 * runs on a background scheduler and the callbacks arrive on the Android main thread. One Retrofit
 * service instance is shared by every call, and callers reach the methods through a lazily created
 * singleton. A status other than success reaches the Observer as an ApiException in onError, and
 * status 102 also sets the restartLoginKey refresh flag through MainActivity before that error is
 * raised. Getsimple_2 is the only call that checks a SimpleList instead of an HttpResult envelope.
 */
package com.obdania.community.netData.HttpData;

import com.obdania.community.CommunityApplication;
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
import com.obdania.community.activity.MainActivity;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.netData.Api.DdangService;
import com.obdania.community.netData.Retrofit.ApiException;
import com.obdania.community.netData.Retrofit.RetrofitUtils;

import io.rx_cache.Reply;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import com.obdania.community.config.AppConfig;

/**
 * The class extends RetrofitUtils to reach its static getRetrofit() and keeps no per-instance
 * fields. The singleton exists only as an access point for the request methods.
 */
public class HttpData extends RetrofitUtils {
    /**
     * The service is created once, when the class is initialised, and every request method shares
     * it. If getRetrofit() throws here, class initialisation fails and HttpData cannot be used
     * afterwards.
     */
    protected static final DdangService service = getRetrofit().create(DdangService.class);

    /**
     * This is the initialization-on-demand holder: the JVM builds INSTANCE once, thread-safely and
     * without locking, the first time getInstance() touches this class.
     */
    private static class SingletonHolder {
        private static final HttpData INSTANCE = new HttpData();
    }

    //获取单例
    public static HttpData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Every request method follows this pattern: build the cold Observable from the service, map
     * it through HttpResultFunc so the Observer gets only the result field, then subscribe. The
     * raw Observable type lets the mapped stream go to the generic setSubscribe next to the typed
     * Observer without a cast.
     */
    public void Getshop_(RequestBody stringBody, Observer<ArrayList<ShopBean>> subscriber){
        Observable observable = service.getshop(stringBody)
                .map(new HttpResultFunc<ArrayList<ShopBean>>());
        setSubscribe(observable, subscriber);
    }

    public void GetShopdetails(RequestBody stringBody, Observer<Shopdetails> subscriber){
        Observable observable = service.getshopdetails(stringBody)
                .map(new HttpResultFunc<Shopdetails>());
        setSubscribe(observable, subscriber);
    }

    /*点赞*/
    public void Getlike(RequestBody stringBody, Observer<Cuizu> subscriber){
        Observable observable = service.getlike(stringBody)
                .map(new HttpResultFunc<Cuizu>());
        setSubscribe(observable, subscriber);
    }

    /*兼职列表*/
    public void Getsimple_(RequestBody stringBody, Observer<List<simple_list>> subscriber){
        Observable observable = service.getsimple(stringBody)
                .map(new HttpResultFunc<List<simple_list>>());
        setSubscribe(observable, subscriber);
    }

    /*兼职列表*/
    public void Getsimple_2(RequestBody stringBody, Observer<SimpleList> subscriber){
        // This call uses HttpResultFunc2 instead, so after the same 100/102 handling the Observer
        // receives the full SimpleList, status and message included.
        Observable observable = service.getsimple2(stringBody)
                .map(new HttpResultFunc2<SimpleList>());
        setSubscribe(observable, subscriber);
    }

    /*我的-发布兼职*/
    public void Getissue_simle(RequestBody stringBody, Observer<simple_list> subscriber){
        Observable observable = service.getIssuesimple(stringBody)
                .map(new HttpResultFunc<simple_list>());
        setSubscribe(observable, subscriber);
    }

    /*兼职详情*/
    public void GetPartdetails(RequestBody stringBody, Observer<Partdetails> subscriber){
        Observable observable = service.getpartdetails(stringBody)
                .map(new HttpResultFunc<Partdetails>());
        setSubscribe(observable, subscriber);
    }

    /*撤销*/
    public void Getwithdraw(RequestBody stringBody, Observer<Cuizu> subscriber){
        Observable observable = service.getwithdraw(stringBody)
                .map(new HttpResultFunc<Cuizu>());
        setSubscribe(observable, subscriber);
    }

    /*完成工作*/
    public void Getcomplete_work(RequestBody stringBody, Observer<Cuizu> subscriber){
        Observable observable = service.getcomplete_work(stringBody)
                .map(new HttpResultFunc<Cuizu>());
        setSubscribe(observable, subscriber);
    }

    /*修改发布--兼职*/
    public void Geted_(RequestBody stringBody, Observer<Cuizu> subscriber){
        Observable observable = service.geted_(stringBody)
                .map(new HttpResultFunc<Cuizu>());
        setSubscribe(observable, subscriber);
    }

    /*兼职报名列表*/
    public void Getsignup_list(RequestBody stringBody, Observer<List<signup_list>> subscriber){
        Observable observable = service.getsignup_list(stringBody)
                .map(new HttpResultFunc<List<signup_list>>());
        setSubscribe(observable, subscriber);
    }

    /*雇佣*/
    public void Getemploy(RequestBody stringBody, Observer<Charge> subscriber){
        Observable observable = service.getemploy(stringBody)
                .map(new HttpResultFunc<Charge>());
        setSubscribe(observable, subscriber);
    }

    /*报名详情*/
    public void GetEnrolldetails(RequestBody stringBody, Observer<enroll_details> subscriber){
        Observable observable = service.getenrolldetails(stringBody)
                .map(new HttpResultFunc<enroll_details>());
        setSubscribe(observable, subscriber);
    }

    /*我的账单*/
    public void Getmysimple(RequestBody stringBody, Observer<List<mysimple_list>> subscriber){
        Observable observable = service.getmysimple(stringBody)
                .map(new HttpResultFunc<List<mysimple_list>>());
        setSubscribe(observable, subscriber);
    }

    /*服务评价*/
    public void Getevaluate(RequestBody stringBody, Observer<evaluate> subscriber){
        Observable observable = service.getevaluate(stringBody)
                .map(new HttpResultFunc<evaluate>());
        setSubscribe(observable, subscriber);
    }

    /*投诉*/
    public void GetComplaint(RequestBody stringBody, Observer<Cuizu> subscriber){
        Observable observable = service.getComplaint(stringBody)
                .map(new HttpResultFunc<Cuizu>());
        setSubscribe(observable, subscriber);
    }

    /*撤销兼职*/
    public void GetcancelRelease(RequestBody stringBody, Observer<Cuizu> subscriber){
        Observable observable = service.getcancelRelease(stringBody)
                .map(new HttpResultFunc<Cuizu>());
        setSubscribe(observable, subscriber);
    }

    /*兼职订单*/
    public void GetOrderdetails(RequestBody stringBody, Observer<Orderdetails> subscriber){
        Observable observable = service.getOrderdetails(stringBody)
                .map(new HttpResultFunc<Orderdetails>());
        setSubscribe(observable, subscriber);
    }

    /*我的兼职，打工总览*/
    public void Getcount(RequestBody stringBody, Observer<count> subscriber){
        Observable observable = service.getcount(stringBody)
                .map(new HttpResultFunc<count>());
        setSubscribe(observable, subscriber);
    }

    /*兼职客打工主页*/
    public void Getpersonal(RequestBody stringBody, Observer<personal> subscriber){
        Observable observable = service.getpersonal(stringBody)
                .map(new HttpResultFunc<personal>());
        setSubscribe(observable, subscriber);
    }

    /*兼职客打工评价*/
    public void Getper_evaluate(RequestBody stringBody, Observer<per_evaluate> subscriber){
        Observable observable = service.getper_evaluate(stringBody)
                .map(new HttpResultFunc<per_evaluate>());
        setSubscribe(observable, subscriber);
    }

    /*身份认证*/
    public void Getcertification(RequestBody stringBody, Observer<Certification> subscriber){
        // Like every method here, this returns at once. The certification status arrives later on
        // the main thread, either in onNext followed by onCompleted or in onError.
        Observable observable = service.getcertification(stringBody)
                .map(new HttpResultFunc<Certification>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
     *
     * @param <T> Subscriber真正需要的数据类型，也就是Data部分的数据类型
     */
    private class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

        /**
         * This mapper runs inside map on the background scheduler. The whole HttpResult is handed
         * to ApiException, whereas HttpResultFunc2 passes only the message text.
         */
        @Override
        public T call(HttpResult<T> httpResult) {
            // Here the status is a string, and "100" means success. Any other value, "102" included,
            // becomes an ApiException, which map routes to the observer's onError.
            if (!httpResult.getStatus().equals("100") ) {//状态码，返回100成功
                // Both branches throw the same exception type. The 102 branch differs only in
                // first setting the restartLoginKey flag through MainActivity.setRefresh, using
                // the application's base context because no Activity is at hand inside the mapper.
                if(!httpResult.getStatus().equals("102")){
                    throw new ApiException(httpResult);
                }else{
                    //102：需要重新登录
                    MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), "restartLoginKey");
                    throw new ApiException(httpResult);
                }
            }
            // Reached only for "100". For "102" the re-login flag is set and the observer's onError
            // is called instead.
            return httpResult.getResult();
        }

    }
    /**
     * 用来统一处理SimpleList的状态码,并将SimpleList整体返回给subscriber
     */
    private class HttpResultFunc2<T> implements Func1<SimpleList, SimpleList> {

        /**
         * The status is compared with != against AppConfig.RESULT_SUCCESS and RESULT_CODE_102,
         * rather than with string equals against "100" as in HttpResultFunc. The ApiException here
         * carries only the message.
         */
        @Override
        public SimpleList call(SimpleList simplelist) {
            if (simplelist.getStatus() != AppConfig.RESULT_SUCCESS ) {//状态码，返回100成功
                if(simplelist.getStatus() != AppConfig.RESULT_CODE_102){
                    throw new ApiException(simplelist.getMessage());
                }else{
                    //102：需要重新登录
                    MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), "restartLoginKey");
                    throw new ApiException(simplelist.getMessage());
                }
            }
            // Returned only for 100; for 102 the re-login flag is set and the observer's onError is
            // called instead. The observer gets the entire SimpleList, not just its data.
            return simplelist;
        }

    }
    /**
     * This mapper unwraps an rx_cache Reply to its data with no status check and no re-login
     * handling, so any data in the Reply is passed on as it is.
     */
    private class HttpResultFuncCcche<T> implements Func1<Reply<T>, T> {
        @Override public T call(Reply<T> httpResult) {
            return httpResult.getData();
        }
    }

    /**
     * The method is static and generic, so any mapped stream can be bound to an Observer of the
     * same type. Subscribing, the HTTP call and the mapper run off the main thread, and observeOn
     * moves onNext, onError and onCompleted onto the Android main thread so observers may update
     * views. The Subscription from subscribe is not kept, and the Observer stays referenced until
     * the stream ends.
     */
    public static <T> void setSubscribe(rx.Observable<T> observable, rx.Observer<T> subscriber){
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
