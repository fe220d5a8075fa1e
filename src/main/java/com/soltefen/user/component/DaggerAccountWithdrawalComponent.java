/*
 * Implements the withdrawal account graph. The builder checks both inputs and creates a fresh
 * module, and the constructor wires one provider per binding. Every provider is wrapped in
 * DoubleCheck, so each object is created on the first get and then reused for the life of this
 * component. That makes the model, list, adapter and presenter single instances within one
 * component. inject hands the presenter and the adapter to the activity. The presenter's first get
 * triggers the model's creation through the repository manager from AppComponent.
 */
package com.soltefen.user.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.module.WithdrawalAccountAdapterFactory;
import com.soltefen.user.module.WithdrawalAccountListFactory;
import com.soltefen.user.module.WithdrawalAccountModule;
import com.soltefen.user.module.WithdrawalAccountUserModelFactory;
import com.soltefen.user.mvp.contract.AccountWithdrawalContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.presenter.AccountWithdrawalPresenter;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivityInjections;
import com.soltefen.user.mvp.ui.fragment.WithdrawalAccountAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerAccountWithdrawalComponent implements AccountWithdrawalComponent {
  private Provider<UserModel> userModel;

  private Provider<List<WithdrawalAccount>> accountList;

  private Provider<WithdrawalAccountAdapter> adapter;

  private Provider<AccountWithdrawalPresenter> presenter;

  private DaggerAccountWithdrawalComponent(WithdrawalAccountModule module, AppComponent appComponent, AccountWithdrawalContract.AccountWithdrawalView view) {
    initialize(module, appComponent, view);
  }

  public static AccountWithdrawalComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final WithdrawalAccountModule module, final AppComponent appComponent,
      final AccountWithdrawalContract.AccountWithdrawalView view) {
    // The repository manager is passed as a method reference, so AppComponent is asked for it only
    // when the model is built.
    this.userModel = DoubleCheck.provider(WithdrawalAccountUserModelFactory.create(module, appComponent::repositoryManager));
    this.accountList = DoubleCheck.provider(WithdrawalAccountListFactory.create(module));
    // The adapter factory is given the scoped list provider rather than a list, so any list it
    // pulls is the single cached instance.
    this.adapter = DoubleCheck.provider(WithdrawalAccountAdapterFactory.create(module, accountList));
    this.presenter = DoubleCheck.provider(() -> new AccountWithdrawalPresenter(userModel.get(), view, appComponent.rxErrorHandler()));
  }

  @Override
  public void inject(AccountWithdrawalActivity instance) {
    // The presenter is injected before the adapter. Both come from cached providers, so repeated
    // inject calls reuse the same objects.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    AccountWithdrawalActivityInjections.injectAdapter(instance, adapter.get());
  }

  private static final class Builder implements AccountWithdrawalComponent.Builder {
    private AccountWithdrawalContract.AccountWithdrawalView view;

    private AppComponent appComponent;

    @Override
    public Builder view(AccountWithdrawalContract.AccountWithdrawalView view) {
      // checkNotNull rejects null at once, so build only has to detect setters that were never
      // called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AccountWithdrawalComponent build() {
      Preconditions.checkBuilderRequirement(view, AccountWithdrawalContract.AccountWithdrawalView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAccountWithdrawalComponent(new WithdrawalAccountModule(), appComponent, view);
    }
  }
}
