/*
 * Builds a SplashPresenter by passing the splash view to its constructor, then setting five more
 * dependencies on it through SplashPresenterInjections. Each dependency comes from its own
 * Provider and is read on every get(), so the factory holds no presenter, and any scoping lives in
 * those providers. create() is a static shorthand for the constructor.
 */
package com.soltefen.hztask.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.hztask.mvp.contract.SplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  // One provider per dependency, kept for the factory's lifetime and queried only inside get().
  private final Provider<SplashContract.SplashView> splashViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CommonModel> commonModelProvider;

  public SplashPresenterFactory(Provider<SplashContract.SplashView> splashViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider) {
    this.splashViewProvider = splashViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.commonModelProvider = commonModelProvider;
  }

  @Override
  public SplashPresenter get() {
    // The view is the only constructor argument, so the other five are not yet set while the
    // presenter's constructor runs.
    SplashPresenter instance = new SplashPresenter(splashViewProvider.get());
    // Each provider's get() runs here in turn; if one throws, the partly built presenter is never
    // returned.
    SplashPresenterInjections.setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SplashPresenterInjections.setApplication(instance, applicationProvider.get());
    SplashPresenterInjections.setImageLoader(instance, imageLoaderProvider.get());
    SplashPresenterInjections.setAppManager(instance, appManagerProvider.get());
    SplashPresenterInjections.setCommonModel(instance, commonModelProvider.get());
    // A new presenter is returned on every call.
    return instance;
  }

  // Takes the same six providers in the same order as the constructor.
  public static SplashPresenterFactory create(Provider<SplashContract.SplashView> splashViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider) {
    return new SplashPresenterFactory(splashViewProvider, rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider, commonModelProvider);
  }
}
