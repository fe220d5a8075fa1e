/*
 * One withdrawal record row: an int amount, a float money value, account and status as text, and a
 * long time, read through getters only.
 */
package com.soltefen.user.mvp.model.entity;

public class WithdrawalRecordItem {
    private int amount;
    private float money;
    private String account;
    private String status;
    private long time;

    public int getAmount() {
        return amount;
    }

    public float getMoney() {
        return money;
    }

    public String getAccount() {
        return account;
    }

    public String getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }
}
