/*
 * Supplies the framework's ConfigModule hooks for networking and startup. applyOptions sets the
 * base URL, error listener, image loader, Gson options, OkHttp setup (SSL settings, token headers,
 * URL manager) and RxCache options. injectAppLifecycle adds an Application onCreate step that
 * starts utilities, routing, the user session and the database. The ad and voice SDKs start there
 * only when the stored privacy-agreement flag is true, and initAdSdk is public static, so it can
 * also be called outside onCreate. Activity and fragment lifecycle callbacks are registered as
 * well.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.GsonBuilder;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

import io.reactivex.plugins.RxJavaPlugins;
import io.rx_cache2.internal.RxCache;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.http.SslHelper;
import me.jessyan.armscomponent.commonsdk.interceptor.TokenInterceptor;
import me.jessyan.armscomponent.commonsdk.request.interceptor.ApiRequestInterceptor;
import me.jessyan.armscomponent.commonsdk.utils.AppUserHelper;
import me.jessyan.armscomponent.commonsdk.utils.UserSession;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // HTTP request logging is turned off.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        // Every relative path in CommonApiService is resolved against this base.
        builder.baseurl("http://server.example/api/");
        builder.globalHttpHandler(new ApiRequestInterceptor())
                .responseErrorListener(new GlobalErrorListener(context))
                .imageLoaderStrategy(new ImageLoaderConfig())
                .gsonConfiguration(GlobalConfiguration::configGson)
                .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {
                    @Override
                    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                        // 添加 ssl 证书
                        builder.sslSocketFactory(SslHelper.getSocketFactory(), SslHelper.getTrustManager());
                        // 添加 host 过滤
                        builder.hostnameVerifier(SslHelper.getHostnameVerifier());
                        // Adds the token and gameid headers to every request made by this client.
                        builder.addInterceptor(new TokenInterceptor());
                        // Hands the builder to RetrofitUrlManager so it can change base URLs per
                        // request.
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                })
                .rxCacheConfiguration(GlobalConfiguration::configRxCache);
    }

    private static void configGson(Context context, GsonBuilder builder) {
        // serializeNulls keeps null fields in the JSON output; enableComplexMapKeySerialization
        // writes non-string map keys as arrays of key-value pairs.
        builder
                .serializeNulls()//支持序列化null的参数
                .enableComplexMapKeySerialization();//支持将序列化key为object的map,默认只能序列化key为string的map
    }

    private static RxCache configRxCache(Context context, RxCache.Builder builder) {
        // Cached data is served even when expired if the loader fails.
        builder.useExpiredDataIfLoaderNotAvailable(true);
        return null;
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        list.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(@NonNull Context base) {
            }

            @Override
            public void onCreate(@NonNull Application application) {
                // Runs before the SPUtils read below, which depends on the utility library being
                // initialised.
                Utils.init(application);
                //初始化ARouter
                ARouter.init(application);
                // The session and user helper are set up before initAdSdk, which reads AdConfig
                // from AppUserHelper.
                UserSession.init(application);
                AppUserHelper.init(application);
                // The flag defaults to false, so the ad and voice SDKs are skipped until an
                // agreement has been stored.
                boolean isAgree = SPUtils.getInstance("share_data").getBoolean("agreement_privacy", false);
                if (isAgree) {
                    initAdSdk(application); // 广告初始化
                    initExtras(application);
                }
                // Database setup runs whether or not the agreement was given.
                FlowManager.init(application);
                FlowManager.initModule(GeneratedDatabaseHolder.class);
                initRxJavaErrorHandler();
            }

            @Override
            public void onTerminate(@NonNull Application application) {

            }
        });
    }

    public static void initExtras(Context application) {
    }

    public static void initAdSdk(Context application) {
        // A null config makes this return at once, and neither SDK is initialised.
        AdConfig adConfig = AppUserHelper.getInstance().getAdConfig();
        if (null == adConfig) {
            return;
        }
        String appId = adConfig.getXlxAppId();
        String appSecret = adConfig.getXlxAppSercet();
        //初始化SDK
        SpeechVoiceSdk.init(application, new VoiceConfig.Builder()
                .appId(appId) //应用ID
                .appSecret(appSecret)              //应用秘钥
                .debug(false)                                                       //设置sdk中log的等级
                .build());
        // Runs after the voice SDK with csjAppId; the rewarded video activity later gets its
        // loader from AdManager.getInstance().
        AdManager.init(application, adConfig.getCsjAppId());
    }

    private void initRxJavaErrorHandler() {
        // Errors that RxJava cannot deliver come here and are logged, instead of going to the
        // default handler.
        RxJavaPlugins.setErrorHandler(throwable -> {
            logRxError(throwable);
        });
    }

    private static void logRxError(Throwable throwable) throws Exception {
        // Prints the stack trace and then logs the message; a null message is appended as "null".
        throwable.printStackTrace();
        LogUtils.e("MyApplication", "MyApplication setRxJavaErrorHandler " + throwable.getMessage());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        list.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        list.add(new FragmentLifecycleCallbacksImpl());
    }

}
