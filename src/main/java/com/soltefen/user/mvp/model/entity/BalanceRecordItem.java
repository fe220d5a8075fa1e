package com.soltefen.user.mvp.model.entity;

/**
 * One change of the balance: a reward or a withdrawal.
 */
public class BalanceRecordItem {
    private String title;
    private int amount;
    private int balance;
    private long time;

    public String getTitle() {
        return title;
    }

    public int getAmount() {
        return amount;
    }

    public int getBalance() {
        return balance;
    }

    public long getTime() {
        return time;
    }
}
