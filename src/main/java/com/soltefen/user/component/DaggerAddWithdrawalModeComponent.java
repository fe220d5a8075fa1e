/*
 * Implements the add-withdrawal-mode graph with two lazily created, cached providers. The first is
 * the model, built by the module from AppComponent's repository manager. The second is the
 * presenter, built from that model, the view and AppComponent's error handler. The builder
 * requires both the view and the AppComponent and creates its own module instance, so callers
 * never pass one. inject only sets the activity's presenter.
 */
package com.soltefen.user.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.module.AddWithdrawalModeModule;
import com.soltefen.user.mvp.contract.AddWithdrawalModeContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.AddWithdrawalModePresenter;
import com.soltefen.user.mvp.ui.activity.AddWithdrawalModeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddWithdrawalModeComponent implements AddWithdrawalModeComponent {
  private Provider<UserModel> userModel;

  private Provider<AddWithdrawalModePresenter> presenter;

  private DaggerAddWithdrawalModeComponent(AddWithdrawalModeModule module, AppComponent appComponent, AddWithdrawalModeContract.AddWithdrawalModeView view) {
    initialize(module, appComponent, view);
  }

  public static AddWithdrawalModeComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AddWithdrawalModeModule module, final AppComponent appComponent,
      final AddWithdrawalModeContract.AddWithdrawalModeView view) {
    // The lambda puts off the repository manager lookup until the first get, and DoubleCheck keeps
    // the resulting model for later calls.
    this.userModel = DoubleCheck.provider(() -> module.provideUserModel(appComponent.repositoryManager()));
    // Calling userModel.get() inside the lambda means the presenter uses the one cached model.
    this.presenter = DoubleCheck.provider(() -> new AddWithdrawalModePresenter(userModel.get(), view, appComponent.rxErrorHandler()));
  }

  @Override
  public void inject(AddWithdrawalModeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }

  private static final class Builder implements AddWithdrawalModeComponent.Builder {
    private AddWithdrawalModeContract.AddWithdrawalModeView view;

    private AppComponent appComponent;

    @Override
    public Builder view(AddWithdrawalModeContract.AddWithdrawalModeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AddWithdrawalModeComponent build() {
      // Each requirement check throws if its setter was never called, naming the missing type.
      Preconditions.checkBuilderRequirement(view, AddWithdrawalModeContract.AddWithdrawalModeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddWithdrawalModeComponent(new AddWithdrawalModeModule(), appComponent, view);
    }
  }
}
