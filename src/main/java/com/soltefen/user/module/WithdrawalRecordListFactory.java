/*
 * Supplies the withdrawal record list by calling
 * WithdrawalRecordModule.provideWithdrawalRecordList. get caches nothing and the module returns a
 * new empty ArrayList each time. DaggerWithdrawalRecordComponent wraps it in DoubleCheck so the
 * adapter and other users share one list.
 */
package com.soltefen.user.module;

import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawalRecordListFactory implements Factory<List<WithdrawalRecordItem>> {
  private final WithdrawalRecordModule module;

  public WithdrawalRecordListFactory(WithdrawalRecordModule module) {
    this.module = module;
  }

  @Override
  public List<WithdrawalRecordItem> get() {
    return provideWithdrawalRecordList(module);
  }

  public static WithdrawalRecordListFactory create(WithdrawalRecordModule module) {
    return new WithdrawalRecordListFactory(module);
  }

  public static List<WithdrawalRecordItem> provideWithdrawalRecordList(
      WithdrawalRecordModule instance) {
    // A null list from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideWithdrawalRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
