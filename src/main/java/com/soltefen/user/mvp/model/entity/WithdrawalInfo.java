/*
 * Data for the withdrawal screen from getWithdrawalInfo: an int balance, a float real money
 * amount, a ratio and a remark as strings, and the user's saved accounts.
 */
package com.soltefen.user.mvp.model.entity;

import java.util.List;

public class WithdrawalInfo {
    private int balance;
    private float realMoney;
    private String subscriptionRatio;
    private String remark;
    private List<WithdrawalAccount> withdrawalAccountList;

    public int getBalance() {
        return balance;
    }

    public float getRealMoney() {
        return realMoney;
    }

    public String getSubscriptionRatio() {
        return subscriptionRatio;
    }

    public String getRemark() {
        return remark;
    }

    public List<WithdrawalAccount> getWithdrawalAccountList() {
        return withdrawalAccountList;
    }
}
