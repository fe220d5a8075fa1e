/*
 * Tells the withdrawal account graph how to build its adapter, its account list and a UserModel.
 * Each is ActivityScope, so within one component the adapter receives the same list instance that
 * any other requester of the list gets.
 */
package com.soltefen.user.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.ui.fragment.WithdrawalAccountAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class WithdrawalAccountModule {

  @ActivityScope
  @Provides
  public WithdrawalAccountAdapter provideWithdrawalAccountAdapter(
      List<WithdrawalAccount> list) {
    return new WithdrawalAccountAdapter(list);
  }

  @ActivityScope
  @Provides
  public List<WithdrawalAccount> provideWithdrawalAccountList() {
    // Starts empty. Because it is scoped, this one list is what provideWithdrawalAccountAdapter
    // receives.
    return new ArrayList<>();
  }

    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
}
