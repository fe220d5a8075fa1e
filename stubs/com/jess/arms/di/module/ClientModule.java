/*
 * Stand-in for MVPArms' ClientModule: builds OkHttp and Retrofit (RxJava 2 and Gson) from the
 * GlobalConfigModule, with the configured hooks, the GlobalHttpHandler and the http log level.
 */
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.log.RequestInterceptor;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }

    public static Retrofit provideRetrofit(Application application, GlobalConfigModule config) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(chain -> {
            Request request = chain.request();
            if (config.globalHttpHandler != null) {
                request = config.globalHttpHandler.onHttpRequestBefore(chain, request);
            }
            if (config.printHttpLogLevel != RequestInterceptor.Level.NONE) {
                // Any level but NONE prints just the method and URL to standard output here,
                // unlike MVPArms' RequestInterceptor, which logs request and response details by
                // level.
                System.out.println("HTTP --> " + request.method() + " " + request.url());
            }
            Response response = chain.proceed(request);
            if (config.globalHttpHandler != null) {
                ResponseBody body = response.peekBody(Long.MAX_VALUE);
                response = config.globalHttpHandler.onHttpResultResponse(body.string(), chain, response);
            }
            return response;
        });
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.configOkhttp(application, client);
        }
        GsonBuilder gson = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.configGson(application, gson);
        }
        if (config.rxCacheConfiguration != null) {
            // The RxCache the hook returns is dropped and none is built, whereas MVPArms keeps the
            // returned one or builds its own.
            config.rxCacheConfiguration.configRxCache(application, new RxCache.Builder());
        }
        return new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson.create()))
                .build();
    }
}
