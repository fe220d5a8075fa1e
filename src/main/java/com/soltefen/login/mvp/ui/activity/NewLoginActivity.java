/*
 * Login screen that builds its Dagger component in setupActivityComponent to receive a
 * LoginPresenter, then wires the login button and a register link. The link puts
 * NewRegisterFragment into fl_register on the back stack, and the presenter's countdown callbacks
 * are passed to that fragment. getPresenter exposes the injected presenter.
 */
package com.soltefen.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.login.R;
import com.soltefen.login.di.component.DaggerLoginComponent;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.presenter.LoginPresenter;
import com.soltefen.login.mvp.ui.fragment.NewRegisterFragment;

/**
 * Login form; its register link shows the registration form, NewRegisterFragment, over it.
 */
@Route(path = "/login/LoginActivity")
public class NewLoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Null until the register link is tapped; each tap replaces it with a new instance.
     */
    private NewRegisterFragment registerFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Sets mPresenter, so it has to run before any click handler uses the presenter.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EditText etPhone = findViewById(R.id.et_login_phone);
        EditText etPassword = findViewById(R.id.et_login_password);
        // Field text goes to the presenter unchecked, so empty input reaches the server.
        findViewById(R.id.btn_login).setOnClickListener(v ->
                mPresenter.login(etPhone.getText().toString(), etPassword.getText().toString()));
        findViewById(R.id.tv_register).setOnClickListener(v -> {
            // Each tap builds a fresh fragment; replace drops any earlier one, and addToBackStack
            // lets Back return to the login form.
            registerFragment = NewRegisterFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_register, registerFragment)
                    .addToBackStack(null)
                    .commit();
        });
    }

    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void startVerifyCountdown() {
        // registerFragment is null until the register link is tapped, so a call before that throws
        // NullPointerException.
        registerFragment.startVerifyCountdown();
    }

    @Override
    public void cancelVerifyCountdown() {
        registerFragment.cancelVerifyCountdown();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
