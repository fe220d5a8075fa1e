/*
 * Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served): once a global
 * domain is set, every request goes to that scheme, host and port instead of the base url's.
 */
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private volatile HttpUrl globalDomain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void setGlobalDomain(String url) {
        globalDomain = HttpUrl.get(url);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl domain = globalDomain;
            if (domain != null) {
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(domain.scheme()).host(domain.host()).port(domain.port()).build()).build();
            }
            return chain.proceed(request);
        });
    }
}
