package com.soltefen.user.mvp.contract.withdrawalrecord;

import com.soltefen.user.mvp.contract.BalanceRecordContract;

/** The withdrawal records, a list loaded page by page like the balance records. */
public interface WithdrawalRecordView extends BalanceRecordContract.BalanceRecordView {
}
