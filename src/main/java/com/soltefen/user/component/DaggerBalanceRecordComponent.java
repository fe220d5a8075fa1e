/*
 * Implements the balance record graph, where the presenter and the activity share one record
 * adapter. Three DoubleCheck providers each create their object on the first get and return that
 * same object afterwards. They produce the model from the repository manager, the adapter from the
 * module, and the presenter from those two plus the view and the error handler. The builder checks
 * both inputs and supplies a new module itself.
 */
package com.soltefen.user.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.module.BalanceRecordModule;
import com.soltefen.user.mvp.contract.BalanceRecordContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.BalanceRecordPresenter;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivityInjections;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBalanceRecordComponent implements BalanceRecordComponent {
  private Provider<UserModel> userModel;

  private Provider<BalanceRecordAdapter> adapter;

  private Provider<BalanceRecordPresenter> presenter;

  private DaggerBalanceRecordComponent(BalanceRecordModule module, AppComponent appComponent, BalanceRecordContract.BalanceRecordView view) {
    initialize(module, appComponent, view);
  }

  public static BalanceRecordComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final BalanceRecordModule module, final AppComponent appComponent,
      final BalanceRecordContract.BalanceRecordView view) {
    this.userModel = DoubleCheck.provider(() -> module.provideUserModel(appComponent.repositoryManager()));
    // Because this provider is cached, the adapter handed to the presenter is the same instance
    // that inject puts into the activity, so both work on one adapter.
    this.adapter = DoubleCheck.provider(module::provideBalanceRecordAdapter);
    this.presenter = DoubleCheck.provider(() -> new BalanceRecordPresenter(userModel.get(), view, appComponent.rxErrorHandler(), adapter.get()));
  }

  @Override
  public void inject(BalanceRecordActivity instance) {
    // Resolving the presenter first creates the adapter, and the next line then gets that cached
    // adapter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    BalanceRecordActivityInjections.injectRecordAdapter(instance, adapter.get());
  }

  private static final class Builder implements BalanceRecordComponent.Builder {
    private BalanceRecordContract.BalanceRecordView view;

    private AppComponent appComponent;

    @Override
    public Builder view(BalanceRecordContract.BalanceRecordView view) {
      // A null argument fails here rather than at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BalanceRecordComponent build() {
      Preconditions.checkBuilderRequirement(view, BalanceRecordContract.BalanceRecordView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBalanceRecordComponent(new BalanceRecordModule(), appComponent, view);
    }
  }
}
