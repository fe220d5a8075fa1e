/*
 * Supplies WithdrawaRecordAdapter objects by passing the list from recordListProvider to
 * WithdrawalRecordModule.provideWithdrawalRecordAdapter. get caches nothing. In
 * DaggerWithdrawalRecordComponent this factory sits inside DoubleCheck and its list provider is
 * also cached, so that component ends up with one adapter over one record list.
 */
package com.soltefen.user.module;

import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawalRecordAdapterFactory implements Factory<WithdrawaRecordAdapter> {
  private final WithdrawalRecordModule module;

  private final Provider<List<WithdrawalRecordItem>> recordListProvider;

  public WithdrawalRecordAdapterFactory(WithdrawalRecordModule module,
      Provider<List<WithdrawalRecordItem>> recordListProvider) {
    this.module = module;
    this.recordListProvider = recordListProvider;
  }

  @Override
  public WithdrawaRecordAdapter get() {
    // The list is read at call time, so recordListProvider must be ready before the first get, not
    // before create.
    return provideWithdrawalRecordAdapter(module, recordListProvider.get());
  }

  public static WithdrawalRecordAdapterFactory create(WithdrawalRecordModule module,
      Provider<List<WithdrawalRecordItem>> recordListProvider) {
    return new WithdrawalRecordAdapterFactory(module, recordListProvider);
  }

  public static WithdrawaRecordAdapter provideWithdrawalRecordAdapter(
      WithdrawalRecordModule instance, List<WithdrawalRecordItem> list) {
    // A null adapter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWithdrawalRecordAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
