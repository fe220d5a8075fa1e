/*
 * Resets the login password or changes the payment password, using an SMS code. The title resource
 * passed to start picks the mode: it sets the screen title, the password field's rules, the code
 * type sent, and which presenter call runs on submit. The phone number is fixed from the intent.
 * The countdown timer drives the code button; the presenter starts or stops it, and it is
 * cancelled when the activity is destroyed.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.component.ChangePasswordComponent;
import com.soltefen.user.mvp.contract.ChangePasswordContract;
import com.soltefen.user.mvp.presenter.ChangePasswordPresenter;

import me.jessyan.armscomponent.commonres.view.VerifyCodeTimer;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter>
		implements ChangePasswordContract.ChangePasswordView {

	@BindView(R2.id.et_phone)
	EditText etPhone;
	@BindView(R2.id.et_password)
	EditText etPassword;
	@BindView(R2.id.et_verify_code)
	EditText etVerifyCode;

	@BindView(R2.id.tv_get_verify_code)
	TextView tvGetVerifyCode;

	/**
	 * Decides the mode everywhere: the login-password title means a reset, and any other value is
	 * treated as a payment-password change.
	 */
	private int titleResId;
	private VerifyCodeTimer verifyCodeTimer;
	private LoadingDialog loadingDialog;

	public static void start(Activity activity, int titleResId, String phoneNumber) {
		Intent intent = new Intent(activity, ChangePasswordActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("titleResId", titleResId);
		bundle.putString("phoneNumber", phoneNumber);
		intent.putExtras(bundle);
		// Request code 273; the title id and phone number go in the extras that initData reads.
		activity.startActivityForResult(intent, 273);
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		ChangePasswordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_change_password;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// Expects the extras written by start; without them getExtras returns null and this method
		// fails.
		Bundle bundle = getIntent().getExtras();
		titleResId = bundle.getInt("titleResId");
		String phoneNumber = bundle.getString("phoneNumber");
		etPhone.setText(phoneNumber);
		// The phone cannot be edited, so the number checks below only test the value that was
		// passed in.
		etPhone.setEnabled(false);
		setTitle(titleResId);

		if (titleResId == R.string.user_change_pay_password) {
			// In payment-password mode the field takes digits only, caps input at 6 characters and
			// masks them.
			etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
			etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
			etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}

		// The timer wraps the code button, and a click on it goes to sendVerifyCode.
		verifyCodeTimer = new VerifyCodeTimer(tvGetVerifyCode);
		verifyCodeTimer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendVerifyCode();
			}
		});
	}

	@OnClick(R2.id.btn_confirm)
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.btn_confirm) {
			submit();
		}
	}

	private void sendVerifyCode() {
		String phone = etPhone.getText().toString();
		if (!RegexUtils.isMobileSimple(phone)) {
			etPhone.requestFocus();
			showMessage("手机号不能为空/不可用!");
			return;
		}

		// Login mode sends "resetpwd" and every other title sends "editPayPwd".
		mPresenter.sendVerifyCode(phone, titleResId == R.string.user_change_login_password ? "resetpwd" : "editPayPwd");
	}

	private void submit() {
		String phone = etPhone.getText().toString();
		if (!RegexUtils.isMobileSimple(phone)) {
			etPhone.requestFocus();
			showMessage("手机号不能为空/不可用!");
			return;
		}
		String verifyCode = etVerifyCode.getText().toString();
		if (TextUtils.isEmpty(verifyCode)) {
			etVerifyCode.requestFocus();
			showMessage("验证码不能为空/不可用!");
			return;
		}
		String password = etPassword.getText().toString();
		if (titleResId == R.string.user_change_login_password) {
			// A login password needs at least 6 characters; for example "abc12" is rejected.
			if (TextUtils.isEmpty(password) || password.length() < 6) {
				etPassword.requestFocus();
				showMessage("登录密码不能小于六位数!");
				return;
			}
		} else {
			// Combined with the 6-character filter, a payment password must be exactly six digits
			// long.
			if (password.length() < 6) {
				etPassword.requestFocus();
				showMessage("二级密码必须是六位纯数字!");
				return;
			}
		}

		hideKeyboard();

		// The login reset sends the phone number, code and password, while the payment change
		// sends only the code and password.
		if (titleResId == R.string.user_change_login_password) {
			mPresenter.resetLoginPassword(phone, verifyCode, password);
		} else {
			mPresenter.changePayPassword(verifyCode, password);
		}
	}

	public void hideKeyboard() {
		if (KeyboardUtils.isSoftInputVisible(this)) {
			KeyboardUtils.hideSoftInput(this);
		}
	}


	@Override
	public void startCountDown() {
		// Null checks cover presenter callbacks that arrive before initData has created the timer.
		if (verifyCodeTimer != null) {
			verifyCodeTimer.start();
		}
	}

	@Override
	public void stopCountDown() {
		if (verifyCodeTimer != null) {
			verifyCodeTimer.cancel();
		}
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled before the activity is torn down, so it no longer updates the
		// button.
		stopCountDown();
		super.onDestroy();
	}


	private void toggleLoading(boolean show) {
		// Created lazily and reused for every show and hide.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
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
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.showShort(message);
		}
	}

	@Override
	public void killMyself() {
		finish();
	}
}
