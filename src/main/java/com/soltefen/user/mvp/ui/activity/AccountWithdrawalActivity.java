/*
 * Screen for withdrawing a balance to a saved payout account. initData sets up the account list
 * and asks the presenter for withdrawal info, which comes back through showWithdrawalInfo; that
 * callback fills the summary views, replaces the adapter data and restores the earlier selection
 * by account id. Submitting checks the loaded info, the account list, the selection and the
 * amount, then asks for a second password before calling the presenter's withdraw. Load errors,
 * submit errors and any RESULT_OK returned from a child screen all trigger a reload, and deleting
 * an account goes through a confirm dialog.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.component.AccountWithdrawalComponent;
import com.soltefen.user.mvp.contract.AccountWithdrawalContract;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;
import com.soltefen.user.mvp.presenter.AccountWithdrawalPresenter;
import com.soltefen.user.mvp.ui.fragment.WithdrawalAccountAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.popup.PasswordDialog;

public class AccountWithdrawalActivity extends BaseActivity<AccountWithdrawalPresenter>
		implements AccountWithdrawalContract.AccountWithdrawalView {

	@Inject
	WithdrawalAccountAdapter withdrawalAccountAdapter;

	@BindView(R2.id.rv_withdrawal_type)
	RecyclerView rvWithdrawalType;

	@BindView(R2.id.tv_withdrawal_coin)
	TextView tvWithdrawalCoin;
	@BindView(R2.id.tv_real_money)
	TextView tvRealMoney;
	@BindView(R2.id.tv_subscription_ratio)
	TextView tvSubscriptionRatio;
	@BindView(R2.id.tv_withdrawal_tip)
	TextView tvWithdrawalTip;

	private Activity activity;
	private LoadingDialog loadingDialog;
	private PasswordDialog passwordDialog;

	/**
	 * Null until the first showWithdrawalInfo call; the submit handler treats null as a failed
	 * load and retries.
	 */
	private WithdrawalInfo withdrawalInfo;
	/**
	 * Set by tapping a row, then re-resolved against the fresh list on every reload, so it never
	 * points at an account from an outdated list.
	 */
	private WithdrawalAccount selectedAccount;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		AccountWithdrawalComponent.builder().appComponent(appComponent).view(this).build().inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_account_withdrawal;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		activity = this;
		initRecyclerView();
		// Called after the adapter is attached, so data delivered by the presenter lands in a
		// ready list.
		mPresenter.loadWithdrawalInfo();
	}

	private void initRecyclerView() {
		ArmsUtils.configRecyclerView(rvWithdrawalType, new LinearLayoutManager(activity));
		rvWithdrawalType.setAdapter(withdrawalAccountAdapter);
		withdrawalAccountAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Keeps the tapped account and its highlight in step; both are reset together in
				// showWithdrawalInfo.
				selectedAccount = (WithdrawalAccount) adapter.getItem(position);
				withdrawalAccountAdapter.setSelectedPosition(position);
			}
		});
		withdrawalAccountAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				// Any child view the adapter registers for clicks leads to a delete prompt for
				// that row's account id.
				WithdrawalAccount account = (WithdrawalAccount) adapter.getItem(position);
				showDeleteConfirmDialog(account.getId());
			}
		});
	}

	@OnClick(R2.id.btn_submit)
	public void onViewClicked() {
		// The checks run in this order: info loaded, at least one account, an account selected,
		// then a positive real amount; the first failure shows a toast and stops.
		if (withdrawalInfo == null) {
			showMessage("加载失败，请重试！！");
			mPresenter.reloadWithdrawalInfo();
			return;
		}
		List<WithdrawalAccount> list = withdrawalAccountAdapter.getData();
		if (list == null || list.size() == 0) {
			showMessage("请添加提现账号！！");
			// With no accounts, the add screen opens, and its RESULT_OK comes back through
			// onActivityResult as a reload.
			AddWithdrawalModeActivity.start(activity);
			return;
		}
		if (selectedAccount == null) {
			showMessage("请选择一个提现账号！！");
			return;
		}
		if (withdrawalInfo.getRealMoney() <= 0) {
			showMessage("余额不足！！");
			return;
		}

		// The submit button is the popup's anchor, and the real amount is passed as the dialog's
		// condition value.
		showPasswordDialog(findViewById(R.id.btn_submit), withdrawalInfo.getRealMoney());
	}

	private void showPasswordDialog(View anchor, float condition) {
		passwordDialog = new PasswordDialog(
				activity,
				"提示",
				"请输入您的二级密码",
				condition,
				new PasswordDialog.PasswordConfirmListener() {
					@Override
					public void onConfirm(PopupWindow dialog, String pwd) {
						dialog.dismiss();
						// The withdraw call takes the selected account id, the balance from the
						// loaded info and the entered password.
						mPresenter.withdraw(
								selectedAccount.getId(),
								withdrawalInfo.getBalance(),
								pwd);
					}
				});
		passwordDialog.show(anchor);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_add_withdrawal_account, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.item_add_withdrawal_account) {
			AddWithdrawalModeActivity.start(activity);
		} else if (itemId == android.R.id.home) {
			onBackPressed();
		}
		// Consumes every menu item, including ones not handled above.
		return true;
	}

	@Override
	public void showWithdrawalInfo(WithdrawalInfo info) {
		withdrawalInfo = info;
		tvWithdrawalCoin.setText(String.valueOf(withdrawalInfo.getBalance()));
		tvRealMoney.setText(String.valueOf(withdrawalInfo.getRealMoney()));
		tvSubscriptionRatio.setText(String.format("当前提现比例：%s", withdrawalInfo.getSubscriptionRatio()));
		tvWithdrawalTip.setText(withdrawalInfo.getRemark());
		// The adapter's list is replaced first, and the selection is then searched for in that new
		// data.
		withdrawalAccountAdapter.setList(withdrawalInfo.getWithdrawalAccountList());
		List<WithdrawalAccount> list = withdrawalAccountAdapter.getData();
		int selected = -1;
		// The loop is skipped when nothing was selected. When an id matches more than once, the
		// last index wins. Example: an account with id 7 that was at index 2 and is now at index 0
		// gives selected = 0.
		for (int i = 0; selectedAccount != null && i < list.size(); i++) {
			if (list.get(i).getId() == selectedAccount.getId()) {
				selected = i;
			}
		}
		// If the old account is gone, selected stays -1, so both the field and the highlight are
		// cleared.
		selectedAccount = selected < 0 ? null : list.get(selected);
		withdrawalAccountAdapter.setSelectedPosition(selected);
	}

	@Override
	public void onLoadError() {
		// A failed load starts a reload right away.
		mPresenter.reloadWithdrawalInfo();
	}

	@Override
	public void onSubmitError() {
		// After a failed withdrawal the info is reloaded, so the balance shown matches the server.
		mPresenter.reloadWithdrawalInfo();
	}

	private void showDeleteConfirmDialog(final long id) {
		new PublicConfirmDialog()
				.setMessage("是否删除该提现账号？")
				.setPositiveButton("确认", new PublicConfirmDialog.ConfirmClickListener() {
					@Override
					public void onClick(DialogFragment fragment, View view) {
						fragment.dismiss();
						mPresenter.deleteWithdrawalAccount(id);
					}
				})
				.setNegativeButton("取消", new PublicConfirmDialog.ConfirmClickListener() {
					@Override
					public void onClick(DialogFragment fragment, View view) {
						fragment.dismiss();
					}
				})
				.show(getSupportFragmentManager(), "DelWithdrawalAccountDialog");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any child that returns RESULT_OK, such as the add
		// screen started with code 1, causes a reload.
		if (RESULT_OK != resultCode) {
			return;
		}

		mPresenter.reloadWithdrawalInfo();
	}

	private void toggleLoading(boolean show) {
		// The dialog is created on first use and reused for every later show and hide.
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
		// Empty messages are dropped rather than shown as blank toasts.
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.showShort(message);
		}
	}
}
