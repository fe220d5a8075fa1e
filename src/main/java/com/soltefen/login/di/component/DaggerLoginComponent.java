/*
 * Dagger component for the login screen. The builder collects the view and the app component, and
 * initialize wires two lazily built instances held per component. The model comes from LoginModule
 * using the app's repository manager; the presenter takes that model, the view, and the app's
 * error handler and Application. inject() hands the presenter to NewLoginActivity.
 */
package com.soltefen.login.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.login.di.module.LoginModule;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.presenter.LoginPresenter;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginContract.Model> model;

  private Provider<LoginPresenter> presenter;

  private DaggerLoginComponent(LoginModule module, AppComponent appComponent, LoginContract.View view) {
    initialize(module, appComponent, view);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final LoginModule module, final AppComponent appComponent,
      final LoginContract.View view) {
    // DoubleCheck builds the model on its first get() and then reuses it for this component's
    // lifetime.
    this.model = DoubleCheck.provider(() -> module.provideLoginModel(appComponent.repositoryManager()));
    // The presenter is memoized the same way and reads the shared model when it is first built.
    this.presenter = DoubleCheck.provider(() -> new LoginPresenter(model.get(), view,
        appComponent.rxErrorHandler(), appComponent.application()));
  }

  @Override
  public void inject(NewLoginActivity activity) {
    // The first inject triggers construction of both the presenter and its model.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
  }

  private static final class Builder implements LoginComponent.Builder {
    private LoginContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(LoginContract.View view) {
      // A null argument throws here, not later at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginComponent build() {
      // build() throws IllegalStateException if either setter was skipped.
      Preconditions.checkBuilderRequirement(view, LoginContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The module has no fields, so a new one each build is equivalent.
      return new DaggerLoginComponent(new LoginModule(), appComponent, view);
    }
  }
}
