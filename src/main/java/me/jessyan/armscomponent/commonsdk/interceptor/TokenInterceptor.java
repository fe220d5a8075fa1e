/*
 * OkHttp interceptor that adds the stored login token and a fixed gameid header to each outgoing
 * request, then passes it on.
 */
package me.jessyan.armscomponent.commonsdk.interceptor;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read again for each request, so a new token saved in share_data applies to the next
        // call.
        String token = SPUtils.getInstance("share_data").getString("token");
        Request request = chain.request()
                .newBuilder()
                .addHeader("token", TextUtils.isEmpty(token) ? "" : token)
                .addHeader("gameid", "10")
                .build();
        return chain.proceed(request);
    }
}
