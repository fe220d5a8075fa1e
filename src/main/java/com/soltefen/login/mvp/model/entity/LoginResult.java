/*
 * Holds what login and register return: the session token, the user id and the ad configuration.
 * It has getters only.
 */
package com.soltefen.login.mvp.model.entity;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;

public class LoginResult {
    private String token;
    private long userId;
    private AdConfig adConfig;

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }
}
