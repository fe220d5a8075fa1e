/*
 * Lists withdrawals page by page. initData registers this activity as both the refresh and the
 * load-more listener, gives the list the injected adapter and asks the presenter for records with
 * true. A pull-down asks again with true and a pull-up asks with false. The presenter answers
 * through the WithdrawalRecordView calls, which stop the refresh or load-more animation or set an
 * empty page on the adapter.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.soltefen.user.R;
import com.soltefen.user.component.DaggerWithdrawalRecordComponent;
import com.soltefen.user.mvp.contract.withdrawalrecord.WithdrawalRecordView;
import com.soltefen.user.mvp.presenter.WithdrawalRecordPresenter;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import javax.inject.Inject;

/**
 * The user's withdrawals, paged with pull to refresh and load more.
 */
public class WithdrawalRecordActivity extends BaseActivity<WithdrawalRecordPresenter>
        implements WithdrawalRecordView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Package-visible so WithdrawalRecordActivityMembersInjector can set it; injection happens in
     * setupActivityComponent.
     */
    @Inject
    WithdrawaRecordAdapter adapter;
    /**
     * Assigned in initData; finishRefresh and finishLoadMore use it, so they must not run before
     * initData.
     */
    private SmartRefreshLayout refreshLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawalRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_list_white;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first load passes the same flag as a pull-down refresh, so opening the screen and
        // refreshing take one path.
        mPresenter.requestWithdrawalRecords(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        mPresenter.requestWithdrawalRecords(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // false marks the load-more case; the presenter tells it from a refresh by this flag
        // alone.
        mPresenter.requestWithdrawalRecords(false);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyView() {
        // The adapter shows this layout in place of rows while its data is empty; each call sets
        // the layout again.
        adapter.setEmptyView(R.layout.public_empty_page);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }
}
