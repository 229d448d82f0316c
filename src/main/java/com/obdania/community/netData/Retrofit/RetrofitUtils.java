package com.obdania.community.netData.Retrofit;

import android.text.TextUtils;

import com.obdania.baselibrary.httpUtils.UserAgentInterceptor;
import com.obdania.community.CommunityApplication;
import com.obdania.community.config.ApiConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit 的创建与订阅工具。请求头与 BaseRequestParams 一致：有 token 时带
 * "Authorization: Bearer token"，并总是带 User-Agent。
 */
public class RetrofitUtils {

    /**
     * Connect timeout, the same 5 seconds the xUtils requests use.
     */
    private static final int CONNECT_TIMEOUT_SECONDS = 5;

    private static volatile Retrofit mRetrofit;

    /**
     * The shared Retrofit, built on first use against ApiConfig.getApi() + "/". Replies are
     * parsed with Gson and calls are returned as RxJava 1 Observables.
     */
    public static Retrofit getRetrofit() {
        if (mRetrofit == null) {
            synchronized (RetrofitUtils.class) {
                if (mRetrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .addInterceptor(new HeaderInterceptor())
                            .build();
                    mRetrofit = new Retrofit.Builder()
                            .baseUrl(ApiConfig.getApi() + "/")
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();
                }
            }
        }
        return mRetrofit;
    }

    /**
     * Runs the request on Schedulers.io() and delivers its events to the observer on the Android
     * main thread.
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Adds the headers when each request is made, so the token current at that moment is used.
     */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            CommunityApplication application = CommunityApplication.getInstance();
            Request.Builder builder = chain.request().newBuilder();
            String toke = application.getToke();
            if (!TextUtils.isEmpty(toke)) {
                builder.header("Authorization", "Bearer " + toke);
            }
            builder.header("User-Agent", UserAgentInterceptor.getUserAgent(application) + " ddcom/" + CommunityApplication.AppVersion);
            return chain.proceed(builder.build());
        }
    }
}
