/*
 * Invite data, an invite code and an int invite count, exposed only through getters.
 */
package com.soltefen.user.mvp.model.entity;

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
