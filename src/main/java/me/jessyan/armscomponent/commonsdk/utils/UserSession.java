/*
 * Keeps the user id as a long in the share_data preferences, so it lasts across restarts.
 * getUserId returns 0 when nothing is stored, and getInstance returns null until init has run.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

public class UserSession {
    private static UserSession instance;

    public static void init(Context context) {
        instance = new UserSession();
    }

    public static UserSession getInstance() {
        return instance;
    }

    public long getUserId() {
        return SPUtils.getInstance("share_data").getLong("user_id", 0);
    }

    public void setUserId(long userId) {
        SPUtils.getInstance("share_data").put("user_id", userId);
    }
}
