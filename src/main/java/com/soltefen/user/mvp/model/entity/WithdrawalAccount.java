/*
 * Withdrawal account entry held in WithdrawalInfo's list, read-only, with a long id of the same
 * type the withdraw and delete calls take.
 */
package com.soltefen.user.mvp.model.entity;

public class WithdrawalAccount {
    private long id;
    private String mode;
    private String username;
    private String phone;

    public long getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }
}
