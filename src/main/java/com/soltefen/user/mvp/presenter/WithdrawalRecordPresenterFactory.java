/*
 * Dagger factory for WithdrawalRecordPresenter that holds one provider per constructor argument.
 * Each get() pulls a value from every provider and builds a new presenter, so the factory keeps no
 * instance of its own. Any reuse comes from how the providers are scoped. create is a static
 * shortcut for the constructor.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.withdrawalrecord.WithdrawalRecordView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawalRecordPresenterFactory implements Factory<WithdrawalRecordPresenter> {
  private final Provider<WithdrawalRecordView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<WithdrawaRecordAdapter> adapterProvider;

  /**
   * Providers are only stored here, not called, so nothing is built until get().
   */
  public WithdrawalRecordPresenterFactory(Provider<WithdrawalRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider, Provider<WithdrawaRecordAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public WithdrawalRecordPresenter get() {
    // Arguments go in the constructor's order: view, error handler, application, image loader, app
    // manager, model, adapter. A change to the presenter's parameters needs the same change here,
    // in the fields and in create.
    return new WithdrawalRecordPresenter(viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(),
        imageLoaderProvider.get(), appManagerProvider.get(), userModelProvider.get(), adapterProvider.get());
  }

  public static WithdrawalRecordPresenterFactory create(Provider<WithdrawalRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider, Provider<WithdrawaRecordAdapter> adapterProvider) {
    return new WithdrawalRecordPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider);
  }
}
