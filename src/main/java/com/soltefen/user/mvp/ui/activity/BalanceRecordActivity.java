/*
 * Paged list of balance records with pull to refresh and load more. The activity registers itself
 * as both listeners; a refresh asks the presenter for records with true, load more asks with
 * false, and the presenter reports back through finishRefresh, finishLoadMore and showEmptyView.
 * The first load is started from initData after the list is set up.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.component.BalanceRecordComponent;
import com.soltefen.user.mvp.contract.BalanceRecordContract;
import com.soltefen.user.mvp.presenter.BalanceRecordPresenter;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;

public class BalanceRecordActivity extends BaseActivity<BalanceRecordPresenter>
		implements BalanceRecordContract.BalanceRecordView, OnLoadMoreListener, OnRefreshListener {

	@BindView(R2.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	@BindView(R2.id.recyclerView)
	RecyclerView recyclerView;

	@Inject
	BalanceRecordAdapter recordAdapter;

	private Context context;
	private LoadingDialog loadingDialog;
	/**
	 * Inflated once, on the first empty result, then reused.
	 */
	private View emptyView;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		BalanceRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.public_activity_list_white;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		context = this;
		initRefreshLayout();
		initRecyclerView();
		// Runs after both setup steps, so results arrive at a configured list.
		mPresenter.loadBalanceRecords();
	}

	private void initRefreshLayout() {
		// Registers this activity as the refresh listener and as the load-more listener.
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadMoreListener(this);
	}

	private void initRecyclerView() {
		// Spacing between rows, in px for the decoration.
		int space = context.getResources().getDimensionPixelSize(R.dimen.public_dp_4);
		// Uses the 4dp spacing for the first value and 0 for the second.
		recyclerView.addItemDecoration(new SpaceItemDecoration(space, 0));
		ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
		recordAdapter.setOnItemClickListener(new OnItemClickListener() {
			// The click listener is registered but does nothing, so tapping a row has no effect.
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
			}
		});
		recyclerView.setAdapter(recordAdapter);
	}

	// pull to refresh
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// true marks a refresh from the start, and load more below passes false.
		mPresenter.requestBalanceRecords(true);
	}

	@Override
	public void finishRefresh() {
		refreshLayout.finishRefresh();
	}

	// load more
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		mPresenter.requestBalanceRecords(false);
	}

	@Override
	public void finishLoadMore() {
		// Guarded against a null layout; finishRefresh has no such check.
		if (refreshLayout != null) {
			refreshLayout.finishLoadMore();
		}
	}

	@Override
	public void showEmptyView() {
		if (emptyView == null) {
			// Inflated with no parent and without attaching, because the adapter takes ownership
			// of the view.
			emptyView = LayoutInflater.from(context)
					.inflate(R.layout.public_empty_page, null, false);
		}
		recordAdapter.setEmptyView(emptyView);
	}

	private void toggleLoading(boolean show) {
		// Built on first use; later calls only show or dismiss it.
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
