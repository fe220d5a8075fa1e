package com.soltefen.hztask.di.splash;

import android.app.Application;

import com.jess.arms.di.a.a_2;
import com.jess.arms.http.imageloader.c;
import com.jess.arms.integration.d;
import com.jess.arms.integration.h;
import com.soltefen.hztask.di.module.ProvideCommonModelFactory;
import com.soltefen.hztask.di.module.SplashModule;
import com.soltefen.hztask.mvp.contract.SplashContract;
import com.soltefen.hztask.mvp.presenter.SplashPresenter;
import com.soltefen.hztask.mvp.presenter.SplashPresenterFactory;
import com.soltefen.hztask.mvp.ui.activity.SplashActivity;
import com.soltefen.hztask.mvp.ui.activity.SplashActivityInjections;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSplashComponent implements SplashComponent {
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<c> imageLoaderProvider;

  private Provider<d> appManagerProvider;

  private Provider<h> integrationProvider;

  private Provider<CommonModel> commonModelProvider;

  private Provider<SplashContract.SplashView> splashView;

  private Provider<SplashPresenter> splashPresenterProvider;

  private final a_2 activityComponent;

  private DaggerSplashComponent(SplashModule splashModuleParam, a_2 appComponentParam,
      SplashContract.SplashView splashViewParam) {
    this.activityComponent = appComponentParam;
    initialize(splashModuleParam, appComponentParam, splashViewParam);
  }

  public static SplashComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SplashModule splashModuleParam, final a_2 appComponentParam,
      final SplashContract.SplashView splashViewParam) {
    this.splashView = InstanceFactory.create(splashViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new IntegrationProvider(appComponentParam);
    this.integrationProvider = new AppManagerProvider(appComponentParam);
    this.commonModelProvider = DoubleCheck.provider(ProvideCommonModelFactory.create(splashModuleParam, integrationProvider));
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(splashView, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    com.jess.arms.base.b_2.a(instance, splashPresenterProvider.get());
    SplashActivityInjections.inject(instance, Preconditions.checkNotNull(activityComponent.e(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements SplashComponentBuilder {
    private SplashContract.SplashView splashView;

    private a_2 appComponent;

    @Override
    public Builder splashView(SplashContract.SplashView view) {
      this.splashView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SplashComponent build() {
      // splashView must be set
      Preconditions.checkBuilderRequirement(splashView, SplashContract.SplashView.class);
      // appComponent must be set
      Preconditions.checkBuilderRequirement(appComponent, a_2.class);
      return new DaggerSplashComponent(new SplashModule(), appComponent, splashView);
    }
  }

  private static class AppManagerProvider implements Provider<h> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IntegrationProvider implements Provider<d> {
    private final a_2 appComponent;

    IntegrationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public d get() {
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<c> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public c get() {
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
