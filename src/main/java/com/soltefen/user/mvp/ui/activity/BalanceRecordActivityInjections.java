/*
 * Sets the injected list adapter straight into the activity's package-visible recordAdapter field.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

public final class BalanceRecordActivityInjections {
  public static void injectRecordAdapter(BalanceRecordActivity instance, BalanceRecordAdapter recordAdapter) {
    instance.recordAdapter = recordAdapter;
  }
}
