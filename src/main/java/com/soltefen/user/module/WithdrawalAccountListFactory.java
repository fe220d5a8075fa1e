/*
 * Supplies the withdrawal account list by calling
 * WithdrawalAccountModule.provideWithdrawalAccountList. get caches nothing: each call asks the
 * module, which returns a new empty ArrayList, so sharing one list requires a caching wrapper.
 */
package com.soltefen.user.module;

import com.soltefen.user.mvp.model.entity.WithdrawalAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawalAccountListFactory implements Factory<List<WithdrawalAccount>> {
  private final WithdrawalAccountModule module;

  public WithdrawalAccountListFactory(WithdrawalAccountModule module) {
    this.module = module;
  }

  @Override
  public List<WithdrawalAccount> get() {
    // No other inputs are needed, so the module is the only dependency.
    return provideWithdrawalAccountList(module);
  }

  public static WithdrawalAccountListFactory create(WithdrawalAccountModule module) {
    return new WithdrawalAccountListFactory(module);
  }

  public static List<WithdrawalAccount> provideWithdrawalAccountList(
      WithdrawalAccountModule instance) {
    // A null list from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideWithdrawalAccountList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
