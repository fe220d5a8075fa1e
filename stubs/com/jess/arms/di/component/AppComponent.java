/*
 * Stand-in for MVPArms' AppComponent: the objects shared by the whole app, built by hand from the
 * GlobalConfigModule (MVPArms has Dagger generate it).
 */
package com.jess.arms.di.component;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    final class Impl implements AppComponent {
        private final Application application;
        private final AppManager appManager;
        private final IRepositoryManager repositoryManager;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader;

        public Impl(Application application, GlobalConfigModule config,
                    List<FragmentManager.FragmentLifecycleCallbacks> fragmentCallbacks) {
            this.application = application;
            this.appManager = new AppManager(application, fragmentCallbacks);
            this.repositoryManager = new RepositoryManager(ClientModule.provideRetrofit(application, config));
            // A response error listener left unset goes in as null here, unlike MVPArms, whose
            // GlobalConfigModule substitutes ResponseErrorListener.EMPTY.
            this.rxErrorHandler = RxErrorHandler.builder().with(application)
                    .responseErrorListener(config.responseErrorListener).build();
            this.imageLoader = new ImageLoader(config.imageLoaderStrategy);
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }
    }
}
