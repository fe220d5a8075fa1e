/*
 * Shared paging logic for record lists, where subclasses supply the request for one page.
 * requestRecords picks the page number, fills the adapter and ends the view's loading indicators.
 * The page counter is the only mutable state and lives in this presenter.
 */
package com.soltefen.user.mvp.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.user.mvp.contract.BalanceRecordContract;
import com.soltefen.user.mvp.model.UserModel;

import java.util.List;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.ApiSubscriber;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads a list of records page by page into its adapter: a refresh starts again from the first page.
 */
public abstract class PagedListPresenter<T, V extends BalanceRecordContract.BalanceRecordView> extends BasePresenter<UserModel, V> {
    private final RxErrorHandler mErrorHandler;
    private final BaseQuickAdapter<T, ?> mAdapter;
    /**
     * Last page loaded successfully; it is 0 until the first success, so a load-more before any
     * refresh also asks for page 1.
     */
    private int page;

    PagedListPresenter(UserModel model, V rootView, RxErrorHandler errorHandler, BaseQuickAdapter<T, ?> adapter) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mAdapter = adapter;
    }

    protected abstract Observable<BaseResponse<List<T>>> requestPage(int page);

    void requestRecords(final boolean refresh) {
        // Example: with page 2 loaded, a load-more asks for 3 and a refresh asks for 1.
        final int next = refresh ? 1 : page + 1;
        requestPage(next).compose(RxUtils.applySchedulers())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.finishRefresh();
                        mRootView.finishLoadMore();
                    }
                })
                .subscribe(new ApiSubscriber<List<T>>(mErrorHandler, mRootView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<T>> response) {
                        // Advanced only on success, so a failed load-more for page 3 leaves page
                        // at 2 and the next try asks for 3 again.
                        page = next;
                        if (refresh) {
                            mAdapter.setList(response.getData());
                        } else {
                            mAdapter.addData(response.getData());
                        }
                        // Checked on the whole adapter, so an empty later page keeps the existing
                        // rows and shows no empty view.
                        if (mAdapter.getData().isEmpty()) {
                            mRootView.showEmptyView();
                        }
                    }
                });
    }
}
