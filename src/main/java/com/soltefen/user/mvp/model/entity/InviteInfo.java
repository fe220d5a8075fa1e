package com.soltefen.user.mvp.model.entity;

/**
 * The user's invite code and how many registered with it.
 */
public class InviteInfo {
    private String inviteCode;
    private int inviteNumber;

    public String getInviteCode() {
        return inviteCode;
    }

    public int getInviteNumber() {
        return inviteNumber;
    }
}
