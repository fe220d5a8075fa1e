/*
 * Profile data shown on the user tab, read from the getUserInfo response. The fields have getters
 * but no setters or constructor, so each keeps its default (null or 0) unless a reflection-based
 * parser fills it.
 */
package com.soltefen.user.mvp.model.entity;

public class UserInfo {
    private String nickname;
    private String level;
    private String avatar;
    /**
     * Held as a whole number, like the balances in BalanceRecordItem and WithdrawalInfo; no
     * conversion happens here.
     */
    private int balance;
    private int guessedQty;
    private int guessedReward;
    private int inviteNumber;
    private int todayCommissionReward;
    private String inviteCode;
    private String myOperatpr;
    private String myInviter;
    private String phoneNumber;
    /**
     * Kept as a raw int; nothing here maps its values to meanings.
     */
    private int payPasswordStatus;

    public String getNickname() {
        return nickname;
    }

    public String getLevel() {
        return level;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBalance() {
        return balance;
    }

    public int getGuessedQty() {
        return guessedQty;
    }

    public int getGuessedReward() {
        return guessedReward;
    }

    public int getInviteNumber() {
        return inviteNumber;
    }

    public int getTodayCommissionReward() {
        return todayCommissionReward;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMyOperatpr() {
        return myOperatpr;
    }

    public String getMyInviter() {
        return myInviter;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getPayPasswordStatus() {
        return payPasswordStatus;
    }
}
