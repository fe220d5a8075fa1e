/* Stand-in for MVPArms' GlobalConfigModule: the options a ConfigModule sets. */
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule {
    String baseUrl;
    RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;
    GlobalHttpHandler globalHttpHandler;
    public ResponseErrorListener responseErrorListener;
    public BaseImageLoaderStrategy imageLoaderStrategy;
    AppModule.GsonConfiguration gsonConfiguration;
    ClientModule.OkhttpConfiguration okhttpConfiguration;
    ClientModule.RxCacheConfiguration rxCacheConfiguration;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final GlobalConfigModule module = new GlobalConfigModule();

        /**
         * A null or empty URL is stored as given in this stub, unlike MVPArms, whose builder
         * throws; a null one then fails only when ClientModule hands it to Retrofit.
         */
        public Builder baseurl(String baseUrl) {
            module.baseUrl = baseUrl;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            module.printHttpLogLevel = level;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            module.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            module.responseErrorListener = listener;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy strategy) {
            module.imageLoaderStrategy = strategy;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration configuration) {
            module.gsonConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration configuration) {
            module.okhttpConfiguration = configuration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration configuration) {
            module.rxCacheConfiguration = configuration;
            return this;
        }

        public GlobalConfigModule build() {
            return module;
        }
    }
}
