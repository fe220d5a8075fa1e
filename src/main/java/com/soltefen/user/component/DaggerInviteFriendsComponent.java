/*
 * Builds the invite friends graph for its activity. The builder collects the view and the
 * AppComponent, rejects nulls and unset values, and creates a new module. Inside, a cached model
 * provider calls the module with the repository manager. A cached presenter provider combines that
 * model with the view and the error handler. Each object is made on first use and kept for this
 * component's lifetime.
 */
package com.soltefen.user.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.module.InviteFriendsModule;
import com.soltefen.user.mvp.contract.invitefriends.InviteFriendsView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.InviteFriendsPresenter;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInviteFriendsComponent implements InviteFriendsComponent {
  private Provider<UserModel> userModel;

  private Provider<InviteFriendsPresenter> presenter;

  private DaggerInviteFriendsComponent(InviteFriendsModule module, AppComponent appComponent, InviteFriendsView view) {
    initialize(module, appComponent, view);
  }

  public static InviteFriendsComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final InviteFriendsModule module, final AppComponent appComponent,
      final InviteFriendsView view) {
    this.userModel = DoubleCheck.provider(() -> module.provideUserModel(appComponent.repositoryManager()));
    // Creating the presenter triggers the model's creation, so the first inject builds both, model
    // first.
    this.presenter = DoubleCheck.provider(() -> new InviteFriendsPresenter(userModel.get(), view, appComponent.rxErrorHandler()));
  }

  @Override
  public void inject(InviteFriendsActivity instance) {
    // Repeated inject calls, even on other activity instances, receive the same presenter because
    // the provider is cached.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }

  private static final class Builder implements InviteFriendsComponent.Builder {
    private InviteFriendsView view;

    private AppComponent appComponent;

    @Override
    public Builder view(InviteFriendsView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InviteFriendsComponent build() {
      Preconditions.checkBuilderRequirement(view, InviteFriendsView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInviteFriendsComponent(new InviteFriendsModule(), appComponent, view);
    }
  }
}
