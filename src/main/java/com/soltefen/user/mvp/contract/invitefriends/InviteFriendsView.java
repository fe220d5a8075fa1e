/*
 * View that the invite presenter fills with the loaded invite code and count.
 */
package com.soltefen.user.mvp.contract.invitefriends;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.InviteInfo;

public interface InviteFriendsView extends IView {
    void showInviteInfo(InviteInfo inviteInfo);
}
