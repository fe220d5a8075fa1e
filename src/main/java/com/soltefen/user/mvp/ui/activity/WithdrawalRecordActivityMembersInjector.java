/*
 * Sets the injected withdrawal record adapter straight into the activity's package-visible adapter
 * field.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

public final class WithdrawalRecordActivityMembersInjector {
  public static void injectAdapter(WithdrawalRecordActivity instance, WithdrawaRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
