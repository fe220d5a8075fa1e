/*
 * Implements the change-password graph with two cached providers. One is a model made by the
 * module from AppComponent's repository manager. The other is a presenter made from that model,
 * the view and AppComponent's error handler. Both are built on the first get and then reused while
 * this component lives. The builder requires the view and the AppComponent and creates the module
 * itself. inject only sets the activity's presenter.
 */
package com.soltefen.user.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.module.ChangePasswordModule;
import com.soltefen.user.mvp.contract.ChangePasswordContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.ChangePasswordPresenter;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private Provider<UserModel> userModel;

  private Provider<ChangePasswordPresenter> presenter;

  private DaggerChangePasswordComponent(ChangePasswordModule module, AppComponent appComponent, ChangePasswordContract.ChangePasswordView view) {
    initialize(module, appComponent, view);
  }

  public static ChangePasswordComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final ChangePasswordModule module, final AppComponent appComponent,
      final ChangePasswordContract.ChangePasswordView view) {
    // Wrapping the module call in a lambda puts off asking AppComponent for the repository manager
    // until the model is first needed.
    this.userModel = DoubleCheck.provider(() -> module.provideUserModel(appComponent.repositoryManager()));
    this.presenter = DoubleCheck.provider(() -> new ChangePasswordPresenter(userModel.get(), view, appComponent.rxErrorHandler()));
  }

  @Override
  public void inject(ChangePasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }

  private static final class Builder implements ChangePasswordComponent.Builder {
    private ChangePasswordContract.ChangePasswordView view;

    private AppComponent appComponent;

    @Override
    public Builder view(ChangePasswordContract.ChangePasswordView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ChangePasswordComponent build() {
      // Both checks run before construction, so a missing setter fails here, with the type's name,
      // rather than later inside a provider.
      Preconditions.checkBuilderRequirement(view, ChangePasswordContract.ChangePasswordView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChangePasswordComponent(new ChangePasswordModule(), appComponent, view);
    }
  }
}
