/*
 * Implements the user fragment graph, where the presenter needs two models, a user model and a
 * common model. Both are created through factories from the same repository manager. Each of the
 * three providers is a DoubleCheck, so each object is built on the first get and then reused.
 * inject sets the presenter on the fragment through the fragment base injector, not the activity
 * one. The builder requires the view and the AppComponent and creates the module itself.
 */
package com.soltefen.user.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.module.CommonModelFactory;
import com.soltefen.user.module.UserFragmentModule;
import com.soltefen.user.module.UserModelFactory;
import com.soltefen.user.mvp.contract.user.UserFragmentView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.UserPresenter;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class DaggerUserFragmentComponent implements UserFragmentComponent {
  private Provider<UserModel> userModel;

  private Provider<CommonModel> commonModel;

  private Provider<UserPresenter> presenter;

  private DaggerUserFragmentComponent(UserFragmentModule module, AppComponent appComponent, UserFragmentView view) {
    initialize(module, appComponent, view);
  }

  public static UserFragmentComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final UserFragmentModule module, final AppComponent appComponent,
      final UserFragmentView view) {
    // Both model factories share this one lazy provider, and each get on it asks AppComponent for
    // the repository manager.
    Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
    this.userModel = DoubleCheck.provider(UserModelFactory.create(module, repositoryManager));
    this.commonModel = DoubleCheck.provider(CommonModelFactory.create(module, repositoryManager));
    // Creating the presenter pulls both models, so the first inject builds all three objects.
    this.presenter = DoubleCheck.provider(() -> new UserPresenter(userModel.get(), commonModel.get(), view,
        appComponent.rxErrorHandler()));
  }

  @Override
  public void inject(UserFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  private static final class Builder implements UserFragmentComponent.Builder {
    private UserFragmentView view;

    private AppComponent appComponent;

    @Override
    public Builder view(UserFragmentView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, UserFragmentView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserFragmentComponent(new UserFragmentModule(), appComponent, view);
    }
  }
}
