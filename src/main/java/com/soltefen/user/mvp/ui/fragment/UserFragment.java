/*
 * Shows the signed-in user's profile screen and routes its actions. A pull on the refresh layout
 * calls onRefresh, which asks the injected presenter for user info. The showUserInfo view callback
 * caches the UserInfo and fills the text views. That cache gates the clicks that need it (copy
 * invite code, set operator, change either password), so those clicks do nothing until a UserInfo
 * has arrived. Other clicks open record, withdrawal and invite screens, ask the presenter for a
 * version check whose result comes back through showVersionUpdate, or confirm a logout that
 * removes the stored token and routes to the login path.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.component.DaggerUserFragmentComponent;
import com.soltefen.user.mvp.contract.user.UserFragmentView;
import com.soltefen.user.mvp.model.entity.UserInfo;
import com.soltefen.user.mvp.presenter.UserPresenter;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;

import me.jessyan.armscomponent.commonres.utils.ClipboardUtils;
import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.entity.VersionUpdateInfo;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;

/**
 * Registers this fragment under a router path string, so other modules can look it up by that path
 * without referencing the class.
 */
@Route(path = "/user/MyFragment")
public class UserFragment extends BaseFragment<UserPresenter> implements UserFragmentView, OnRefreshListener {

    /**
     * Created on the first toggleLoading call and reused after that.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays null until showUserInfo runs, so every click branch that reads it checks for null
     * first.
     */
    private UserInfo userInfo;
    /**
     * One dialog instance is kept across version checks; later results replace its info instead of
     * building a new dialog.
     */
    private PublicVersionUpdateDialog versionUpdateDialog;
    /**
     * Bound fields are package-private because the generated binding class assigns them directly.
     */
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_level)
    TextView tvLevel;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_my_inviter)
    TextView tvMyInviter;
    @BindView(R2.id.tv_my_operatpr)
    TextView tvMyOperatpr;
    @BindView(R2.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R2.id.tv_my_invite_code)
    TextView tvMyInviteCode;
    @BindView(R2.id.tv_copy_invitation_code)
    TextView tvCopyInvitationCode;
    @BindView(R2.id.tv_invite_number)
    TextView tvInviteNumber;
    @BindView(R2.id.tv_today_reward)
    TextView tvTodayReward;
    @BindView(R2.id.tv_guessed_qty)
    TextView tvGuessedQty;
    @BindView(R2.id.tv_guessed_reward)
    TextView tvGuessedReward;
    @BindView(R2.id.tv_change_pay_password)
    TextView tvChangePayPassword;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection is what sets mPresenter, which onRefresh and the version click both call.
        DaggerUserFragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment framework attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_user2, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        // The version name is read from the installed package at runtime and shown after a fixed
        // label.
        tvAppVersion.setText("当前版本：" + AppUtils.getAppVersionName());
        // Balance taps get their own listener because tv_balance is not in the @OnClick id list
        // that feeds onViewClicked.
        tvBalance.setOnClickListener(v -> ArmsUtils.startActivity(BalanceRecordActivity.class));
    }

    private void initRefreshLayout() {
        // Registers this fragment as the pull-to-refresh listener, so a pull ends up in onRefresh,
        // which asks the presenter for user info.
        refreshLayout.setOnRefreshListener(this);
        // Turns off load-more, so the layout only handles pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R2.id.tv_withdrawal_record, R2.id.tv_immediate_withdrawal, R2.id.tv_app_version
            , R2.id.tv_copy_invitation_code, R2.id.tv_invite_friends
            , R2.id.tv_change_password, R2.id.tv_set_my_operatpr, R2.id.btn_quit_login, R2.id.tv_change_pay_password
    })
    public void onViewClicked(View view) {
        // The ids are compared against R.id, while the annotation uses R2 because library-module R
        // ids are not compile-time constants; both resolve to the same runtime values.
        int id = view.getId();
        if (id == R.id.tv_withdrawal_record) {
            ArmsUtils.startActivity(WithdrawalRecordActivity.class);
        } else if (id == R.id.tv_immediate_withdrawal) {
            ArmsUtils.startActivity(AccountWithdrawalActivity.class);
        } else if (id == R.id.tv_copy_invitation_code) {
            if (userInfo != null) {
                // Copies the invite code from the cached UserInfo, not the text shown in
                // tvMyInviteCode.
                ClipboardUtils.copyText(mContext, userInfo.getInviteCode());
            }
        }else if (id == R.id.tv_invite_friends) {
            ArmsUtils.startActivity(InviteFriendsActivity.class);
        } else if (id == R.id.tv_set_my_operatpr) {
            if (userInfo != null) {
                SetOperatorActivity.start(getActivity(), userInfo.getMyOperatpr());
            }
        } else if (id == R.id.tv_change_password) {
            if (userInfo != null) {
                // Both password changes open the same activity; the title string resource passed
                // in tells it which password to change, and the cached phone number goes along
                // with it.
                ChangePasswordActivity.start(getActivity(), R.string.user_change_login_password, userInfo.getPhoneNumber());
            }
        } else if (id == R.id.tv_change_pay_password) {
            if (userInfo != null) {
                ChangePasswordActivity.start(getActivity(), R.string.user_change_pay_password, userInfo.getPhoneNumber());
            }
        } else if (id == R.id.tv_app_version) {
            // The check result reaches the user through showVersionUpdate.
            mPresenter.checkVersion();
        } else if (id == R.id.btn_quit_login) {
            showLogoutDialog();
        }
    }

    private void showLogoutDialog() {
        new PublicConfirmDialog()
                .setMessage("是否确认退出？")
                .setPositiveButton("确认", new PublicConfirmDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog /*对话框实例*/, View view /*确定按钮*/) {
                        dialog.dismiss();
                        // Removes only the "token" key from the "share_data" preferences file;
                        // other values in that file stay.
                        SPUtils.getInstance("share_data").remove("token");
                        // Routes to the login screen by path string, then calls killMyself.
                        RouterUtils.navigation(mContext, "/login/LoginActivity");
                        killMyself();
                    }
                }).setNegativeButton("取消", new PublicConfirmDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog /*对话框实例*/, View view /*取消按钮*/) {
                        dialog.dismiss();
                    }
                })
                .show(getChildFragmentManager(), "signOutDialog");
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showVersionUpdate(VersionUpdateInfo updateInfo) {
        // The first result creates the dialog. Later results only swap its update info.
        if (versionUpdateDialog == null) {
            versionUpdateDialog = new PublicVersionUpdateDialog(updateInfo);
        } else {
            versionUpdateDialog.setUpdateInfo(updateInfo);
        }
        // A result that arrives while the dialog is already showing updates the content but does
        // not call show again.
        if (versionUpdateDialog != null && !versionUpdateDialog.isVisible()) {
            versionUpdateDialog.show(getChildFragmentManager(), "versionUpdateDialog");
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Cached before the views are filled, so the click handlers always read the latest info.
        this.userInfo = userInfo;
        tvNickname.setText(userInfo.getNickname());
        tvLevel.setText(userInfo.getLevel());
        ImageLoader.loadImage(mContext, userInfo.getAvatar(), ivAvatar);
        tvBalance.setText(String.valueOf(userInfo.getBalance()));
        // Each count is rendered as the number, a newline and a label in one TextView; for
        // example, 12 becomes "12", then a line break, then the label.
        tvGuessedQty.setText(String.format("%d\n答题数量", userInfo.getGuessedQty()));
        tvGuessedReward.setText(String.format("%d\n答题收益", userInfo.getGuessedReward()));
        tvInviteNumber.setText(String.format("%d\n邀请人数", userInfo.getInviteNumber()));
        tvTodayReward.setText(String.format("%d\n今日奖励", userInfo.getTodayCommissionReward()));
        tvMyInviteCode.setText(userInfo.getInviteCode());
        // A null or empty operator shows a placeholder text instead of a blank field.
        if (userInfo.getMyOperatpr() == null || userInfo.getMyOperatpr().isEmpty()) {
            tvMyOperatpr.setText("暂无");
        } else {
            tvMyOperatpr.setText(userInfo.getMyOperatpr());
        }
        tvMyInviter.setText(userInfo.getMyInviter());
        // The pay-password entry is visible only when the status equals 1. Any other value sets it
        // to GONE, which also removes its layout space.
        tvChangePayPassword.setVisibility(this.userInfo.getPayPasswordStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishRefresh() {
        // The binding's unbind sets refreshLayout to null, so a refresh callback that arrives
        // after the view is torn down is ignored here.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // The refresh indicator keeps spinning until finishRefresh is called.
        mPresenter.getUserInfo();
    }

    private void toggleLoading(boolean show) {
        if (loadingDialog == null) {
            // Built with getContext() on first use; the title is set once, at creation.
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        toggleLoading(true);
    }

    @Override
    public void hideLoading() {
        toggleLoading(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are skipped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }
}
