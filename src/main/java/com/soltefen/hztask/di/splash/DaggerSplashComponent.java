/*
 * Builds the splash screen's dependency graph and injects it into the splash activity. A builder
 * takes the splash view and the app-wide component, checks that both were given, and constructs
 * the component. The component wires one provider per app-level service, and each of these reads
 * the app component on every call. The common model and presenter providers are wrapped so that
 * each is created once per component instance and then reused. Injection hands the activity that
 * presenter plus the app component's image loader.
 */
package com.soltefen.hztask.di.splash;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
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

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CommonModel> commonModelProvider;

  // Wraps the view passed to the builder, so every get returns that same object.
  private Provider<SplashContract.SplashView> splashView;

  private Provider<SplashPresenter> splashPresenterProvider;

  // Kept past initialize because injection reads the image loader from it directly rather than
  // through one of the providers.
  private final AppComponent appComponent;

  private DaggerSplashComponent(SplashModule splashModuleParam, AppComponent appComponentParam,
      SplashContract.SplashView splashViewParam) {
    this.appComponent = appComponentParam;
    // All wiring happens in the constructor, so a component is ready to inject as soon as the
    // builder returns it.
    initialize(splashModuleParam, appComponentParam, splashViewParam);
  }

  public static SplashComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SplashModule splashModuleParam, final AppComponent appComponentParam,
      final SplashContract.SplashView splashViewParam) {
    // Providers are assigned before the factories that take them, because the two DoubleCheck
    // calls below receive the field values as they stand; reversing the order would hand them
    // null.
    this.splashView = InstanceFactory.create(splashViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck memoizes: the first get builds the model from the repository manager, and later
    // gets through this component return that same instance.
    this.commonModelProvider = DoubleCheck.provider(ProvideCommonModelFactory.create(splashModuleParam, repositoryManagerProvider));
    // The presenter is memoized the same way, so repeated injection through one component yields
    // one presenter, while a newly built component creates a new one.
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(splashView, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // Calling get here is what first creates the presenter, and with it the common model it
    // depends on.
    BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    // A null image loader from the app component fails here with a NullPointerException carrying
    // this message instead of being injected.
    SplashActivityInjections.inject(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements SplashComponentBuilder {
    private SplashContract.SplashView splashView;

    private AppComponent appComponent;

    @Override
    public Builder splashView(SplashContract.SplashView view) {
      // Both setters reject null at once, so a null argument fails at the call rather than later
      // at build.
      this.splashView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SplashComponent build() {
      // splashView must be set
      Preconditions.checkBuilderRequirement(splashView, SplashContract.SplashView.class);
      // appComponent must be set
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The module is created here with no arguments, so a caller has no way to supply its own
      // instance.
      return new DaggerSplashComponent(new SplashModule(), appComponent, splashView);
    }
  }

  // Each of the five nested provider classes forwards get to the matching app component accessor
  // on every call, with no caching, and turns a null result into a NullPointerException with the
  // message shown.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
