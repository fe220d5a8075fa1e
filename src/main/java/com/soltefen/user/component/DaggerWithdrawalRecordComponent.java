/*
 * Builds the object graph for the withdrawal record screen and injects it into a
 * WithdrawalRecordActivity. The builder collects a view and an AppComponent, and the constructor
 * wires one provider per dependency. App-wide objects are fetched from the AppComponent on every
 * get. The user model, record list, adapter and presenter are wrapped in DoubleCheck, so each is
 * created once per component instance and reused after that. The record list feeds the adapter,
 * and that single adapter goes both to the presenter and to the activity.
 */
package com.soltefen.user.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.module.WithdrawalRecordAdapterFactory;
import com.soltefen.user.module.WithdrawalRecordListFactory;
import com.soltefen.user.module.WithdrawalRecordModule;
import com.soltefen.user.module.WithdrawalRecordUserModelFactory;
import com.soltefen.user.mvp.contract.withdrawalrecord.WithdrawalRecordView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;
import com.soltefen.user.mvp.presenter.WithdrawalRecordPresenter;
import com.soltefen.user.mvp.presenter.WithdrawalRecordPresenterFactory;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivityMembersInjector;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWithdrawalRecordComponent implements WithdrawalRecordComponent {
  // Hands back the exact view object given to the builder, on every get.
  private Provider<WithdrawalRecordView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<IRepositoryManager> repositoryManager;

  // Cached, so one UserModel exists per component, built on first use from the repository manager
  // that the AppComponent supplies.
  private Provider<UserModel> userModel;

  // Cached, so one record list is shared by everything in this component that depends on it. The
  // module creates it empty.
  private Provider<List<WithdrawalRecordItem>> recordList;

  // Cached, so the presenter and the activity receive the same adapter instance.
  private Provider<WithdrawaRecordAdapter> adapter;

  private Provider<WithdrawalRecordPresenter> presenter;

  // Private, so the Builder's build method is the only way in. That method has already checked
  // that both inputs are present.
  private DaggerWithdrawalRecordComponent(
      WithdrawalRecordModule withdrawalRecordModuleParam,
      AppComponent appComponentParam,
      WithdrawalRecordView viewParam) {
    initialize(withdrawalRecordModuleParam, appComponentParam, viewParam);
  }

  public static WithdrawalRecordComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final WithdrawalRecordModule withdrawalRecordModuleParam,
      final AppComponent appComponentParam,
      final WithdrawalRecordView viewParam) {
    // The view needs no factory call, so it is wrapped as a fixed instance.
    this.view = InstanceFactory.create(viewParam);
    // These providers do no caching: each get calls the AppComponent again and throws
    // NullPointerException if it returns null.
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    // The factory captures the repositoryManager provider as it stands now, so that field must be
    // assigned above this line.
    this.userModel =
        DoubleCheck.provider(
            WithdrawalRecordUserModelFactory.create(
                withdrawalRecordModuleParam, repositoryManager));
    this.recordList =
        DoubleCheck.provider(
            WithdrawalRecordListFactory.create(withdrawalRecordModuleParam));
    // recordList must be assigned before this line because the adapter factory takes its provider
    // now.
    this.adapter =
        DoubleCheck.provider(
            WithdrawalRecordAdapterFactory.create(withdrawalRecordModuleParam, recordList));
    // Built last because it reads seven providers, all of which must already be assigned.
    // DoubleCheck makes the first get create the presenter and later gets reuse it.
    this.presenter =
        DoubleCheck.provider(
            WithdrawalRecordPresenterFactory.create(
                view,
                errorHandler,
                application,
                imageLoader,
                appManager,
                userModel,
                adapter));
  }

  @Override
  public void inject(WithdrawalRecordActivity activity) {
    injectActivity(activity);
  }

  // The presenter is fetched first. The adapter is then taken from its cached provider, so even on
  // a second inject call both fields get the instances created the first time.
  @CanIgnoreReturnValue
  private WithdrawalRecordActivity injectActivity(WithdrawalRecordActivity instance) {
    // Presenter field injection goes through BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    WithdrawalRecordActivityMembersInjector.injectAdapter(instance, adapter.get());
    return instance;
  }

  // Holds the two required inputs. The module is always a new WithdrawalRecordModule made in
  // build, so a caller cannot supply its own.
  private static final class Builder implements WithdrawalRecordComponent.Builder {
    private WithdrawalRecordView view;

    private AppComponent appComponent;

    @Override
    public WithdrawalRecordComponent.Builder view(WithdrawalRecordView view) {
      return bindView(view);
    }

    @Override
    public WithdrawalRecordComponent.Builder appComponent(AppComponent appComponent) {
      return bindAppComponent(appComponent);
    }

    @Override
    public WithdrawalRecordComponent build() {
      // Throws IllegalStateException naming the missing type if view or appComponent was never
      // set.
      Preconditions.checkBuilderRequirement(view, WithdrawalRecordView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWithdrawalRecordComponent(new WithdrawalRecordModule(), appComponent, view);
    }

    public Builder bindView(WithdrawalRecordView view) {
      // A null view is rejected here with NullPointerException, not later in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder bindAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Reads the Application from the AppComponent on every get and does no caching. A null result
  // throws NullPointerException with the message shown. The four providers below follow the same
  // pattern for their own AppComponent methods.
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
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
}
