/*
 * View for the user tab: it shows profile data and an available update, and ends its refresh
 * indicator when a load stops.
 */
package com.soltefen.user.mvp.contract.user;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.UserInfo;

import me.jessyan.armscomponent.commonsdk.entity.VersionUpdateInfo;

public interface UserFragmentView extends IView {
    void showUserInfo(UserInfo userInfo);

    void showVersionUpdate(VersionUpdateInfo updateInfo);

    void finishRefresh();
}
