/*
 * Form for adding a withdrawal account, made of a payment type, a real name, an account number
 * checked as a mobile number, and an uploaded payment QR code. Tapping the image starts
 * ImagePicker; the album or camera result is turned into a file path and handed to the presenter
 * for upload, which calls back into showQrCode with the URL. Submitting validates the fields, asks
 * for a second password, and only then calls addWithdrawalAccount. On success the activity returns
 * RESULT_OK to its caller and finishes.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.component.AddWithdrawalModeComponent;
import com.soltefen.user.mvp.contract.AddWithdrawalModeContract;
import com.soltefen.user.mvp.presenter.AddWithdrawalModePresenter;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.utils.ImagePicker;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.popup.PasswordDialog;
import me.jessyan.armscomponent.commonsdk.utils.FileUtils;

public class AddWithdrawalModeActivity extends BaseActivity<AddWithdrawalModePresenter>
		implements AddWithdrawalModeContract.AddWithdrawalModeView {

	@BindView(R2.id.rg_withdrawal_type)
	RadioGroup rgWithdrawalType;
	@BindView(R2.id.rbtn_alipay)
	RadioButton rbtnAlipay;
	@BindView(R2.id.rbtn_wechat)
	RadioButton rbtnWechat;

	@BindView(R2.id.et_real_name)
	EditText etRealName;
	@BindView(R2.id.et_phone)
	EditText etPhone;

	@BindView(R2.id.iv_qr_code)
	ImageView ivQrCode;

	private FragmentActivity activity;
	private LoadingDialog loadingDialog;
	private PasswordDialog passwordDialog;

	/**
	 * The camera output path returned by ImagePicker.show. It is overwritten on each tap of the
	 * image and read when the camera result arrives.
	 */
	private String photoPath;
	/**
	 * Stays null until an upload succeeds, and while null it blocks submit.
	 */
	private String qrCodeUrl;

	public static void start(Activity activity) {
		// Request code 1; the caller decides what to do with RESULT_OK.
		activity.startActivityForResult(new Intent(activity, AddWithdrawalModeActivity.class), 1);
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		AddWithdrawalModeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_add_withdrawal_mode;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		activity = this;
	}

	@OnClick({R2.id.iv_qr_code, R2.id.btn_submit})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.iv_qr_code) {
			photoPath = ImagePicker.show(activity);
		} else if (id == R.id.btn_submit) {
			String realName = etRealName.getText().toString();
			if (TextUtils.isEmpty(realName)) {
				showMessage("真实姓名不能为空!");
				return;
			}
			String phone = etPhone.getText().toString();
			// The account field must pass RegexUtils.isMobileSimple, so anything other than a
			// mobile-number format is rejected.
			if (!RegexUtils.isMobileSimple(phone)) {
				showMessage("请填写正确的收款账号!");
				return;
			}

			// Requires a finished upload, not just a picked image.
			if (qrCodeUrl == null) {
				showMessage("请添加收款码!");
				return;
			}

			showPasswordDialog(view);
		}
	}

	public void submitWithPassword(String password) {
		// The name and number are read again when the password is confirmed, not taken from the
		// earlier validation.
		String realName = etRealName.getText().toString();
		String phone = etPhone.getText().toString();

		// Every checked id other than the Alipay button maps to WECHAT, including -1 when no
		// button is checked.
		String type = R.id.rbtn_alipay == rgWithdrawalType.getCheckedRadioButtonId() ? "ALIPAY" : "WECHAT";

		mPresenter.addWithdrawalAccount(type, realName, phone, qrCodeUrl, password);
	}

	private void showPasswordDialog(View anchor) {
		passwordDialog = new PasswordDialog(
				activity,
				"提示",
				"请输入您的二级密码",
				0,
				new PasswordDialog.PasswordConfirmListener() {
					@Override
					public void onConfirm(PopupWindow dialog, String pwd) {
						dialog.dismiss();
						submitWithPassword(pwd);
					}
				});
		passwordDialog.show(anchor);
	}

	private void toggleLoading(boolean show) {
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed picks are ignored, and qrCodeUrl keeps its previous value.
		if (RESULT_OK != resultCode) {
			return;
		}
		if (requestCode == ImagePicker.REQUEST_ALBUM) {
			// Album picks come back as a content URI, which is resolved to a file path before
			// upload.
			Uri uri = ImagePicker.getResultUri(activity, data);
			String path = FileUtils.getPath(activity, uri);
			mPresenter.uploadQrCode(path);
		} else if (requestCode == ImagePicker.REQUEST_CAMERA) {
			// Uploads photoPath, the camera file ImagePicker.show handed out.
			mPresenter.uploadQrCode(photoPath);
		}
	}

	@Override
	public void showQrCode(String qrCodeUrl) {
		// The URL is stored before the image loads, so submit is allowed even if the preview load
		// fails.
		this.qrCodeUrl = qrCodeUrl;
		ImageLoader.loadImage(activity, qrCodeUrl, ivQrCode);
	}

	@Override
	public void onAddSuccess() {
		// RESULT_OK is what tells the withdrawal screen to reload its account list.
		setResult(RESULT_OK);
		finish();
	}
}
