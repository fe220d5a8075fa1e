/*
 * Supplies WithdrawalAccountAdapter objects by passing the list from its list provider into
 * WithdrawalAccountModule.provideWithdrawalAccountAdapter. get caches nothing and reads the list
 * afresh on each call. If the list provider is cached, repeated calls therefore build adapters
 * over the same list instance.
 */
package com.soltefen.user.module;

import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.ui.fragment.WithdrawalAccountAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawalAccountAdapterFactory implements Factory<WithdrawalAccountAdapter> {
  private final WithdrawalAccountModule module;

  // Source of the adapter's list. Whether every call sees one shared list depends on how this
  // provider is wrapped.
  private final Provider<List<WithdrawalAccount>> listProvider;

  public WithdrawalAccountAdapterFactory(WithdrawalAccountModule module,
      Provider<List<WithdrawalAccount>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WithdrawalAccountAdapter get() {
    // The list is fetched first, then handed to the module, which constructs a new adapter around
    // it.
    return provideWithdrawalAccountAdapter(module, listProvider.get());
  }

  public static WithdrawalAccountAdapterFactory create(WithdrawalAccountModule module,
      Provider<List<WithdrawalAccount>> listProvider) {
    return new WithdrawalAccountAdapterFactory(module, listProvider);
  }

  public static WithdrawalAccountAdapter provideWithdrawalAccountAdapter(
      WithdrawalAccountModule instance, List<WithdrawalAccount> list) {
    // A null adapter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWithdrawalAccountAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
