/*
 * Sets the activity's withdrawalAccountAdapter field directly, so that field must stay visible
 * within this package.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.fragment.WithdrawalAccountAdapter;

public final class AccountWithdrawalActivityInjections {
  public static void injectAdapter(AccountWithdrawalActivity instance, WithdrawalAccountAdapter adapter) {
    instance.withdrawalAccountAdapter = adapter;
  }
}
