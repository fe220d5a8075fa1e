/*
 * Shows the user's invite code and invite count and lets the code be copied. Dagger injects the
 * presenter in setupActivityComponent, initView names the layout, and initData finds the code view
 * and wires up the copy button. showInviteInfo, part of the InviteFriendsView contract, fills both
 * views when invite data arrives.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.component.DaggerInviteFriendsComponent;
import com.soltefen.user.mvp.contract.invitefriends.InviteFriendsView;
import com.soltefen.user.mvp.model.entity.InviteInfo;
import com.soltefen.user.mvp.presenter.InviteFriendsPresenter;

import me.jessyan.armscomponent.commonres.utils.ClipboardUtils;

public class InviteFriendsActivity extends BaseActivity<InviteFriendsPresenter> implements InviteFriendsView {
    private TextView tvInviteCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInviteFriendsComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvInviteCode = findViewById(R.id.tv_my_invite_code);
        // Copies whatever the code view shows at click time, so a tap before showInviteInfo copies
        // the layout's initial text.
        findViewById(R.id.tv_copy_invitation_code).setOnClickListener(v ->
                ClipboardUtils.copyText(this, tvInviteCode.getText().toString()));
    }

    @Override
    public void showInviteInfo(InviteInfo inviteInfo) {
        tvInviteCode.setText(inviteInfo.getInviteCode());
        ((TextView) findViewById(R.id.tv_invite_number)).setText(String.format("%d\n邀请人数", inviteInfo.getInviteNumber()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }
}
