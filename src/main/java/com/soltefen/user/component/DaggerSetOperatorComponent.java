/*
 * Wires the set operator screen's model and presenter. Each is held in a DoubleCheck provider, so
 * it is made once on the first get and reused afterwards. The model comes from the module using
 * AppComponent's repository manager. The presenter takes that model, the view given to the builder
 * and AppComponent's error handler. The builder must receive a non-null view and AppComponent
 * before build, which also creates the module.
 */
package com.soltefen.user.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.module.SetOperatorModule;
import com.soltefen.user.mvp.contract.setoperator.SetOperatorView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.SetOperatorPresenter;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSetOperatorComponent implements SetOperatorComponent {
  private Provider<UserModel> userModel;

  private Provider<SetOperatorPresenter> presenter;

  private DaggerSetOperatorComponent(SetOperatorModule module, AppComponent appComponent, SetOperatorView view) {
    initialize(module, appComponent, view);
  }

  public static SetOperatorComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final SetOperatorModule module, final AppComponent appComponent,
      final SetOperatorView view) {
    // Nothing is created here; only the providers are set up, so construction stays cheap until
    // inject runs.
    this.userModel = DoubleCheck.provider(() -> module.provideUserModel(appComponent.repositoryManager()));
    this.presenter = DoubleCheck.provider(() -> new SetOperatorPresenter(userModel.get(), view, appComponent.rxErrorHandler()));
  }

  @Override
  public void inject(SetOperatorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }

  private static final class Builder implements SetOperatorComponent.Builder {
    private SetOperatorView view;

    private AppComponent appComponent;

    @Override
    public Builder view(SetOperatorView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SetOperatorComponent build() {
      // Throws an exception naming the type when view or appComponent was never set.
      Preconditions.checkBuilderRequirement(view, SetOperatorView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSetOperatorComponent(new SetOperatorModule(), appComponent, view);
    }
  }
}
