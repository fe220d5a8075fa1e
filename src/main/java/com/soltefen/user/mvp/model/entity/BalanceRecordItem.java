/*
 * Row of the balance record list: a title, an int amount, an int balance and a long time, readable
 * only through getters.
 */
package com.soltefen.user.mvp.model.entity;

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
