/*
 * Balance record list that plugs the balance records endpoint into PagedListPresenter.
 * PagedListPresenter handles the paging, the adapter updates and the empty view.
 */
package com.soltefen.user.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.mvp.contract.BalanceRecordContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BalanceRecordItem;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BalanceRecordPresenter extends PagedListPresenter<BalanceRecordItem, BalanceRecordContract.BalanceRecordView> {

    @Inject
    public BalanceRecordPresenter(UserModel model, BalanceRecordContract.BalanceRecordView rootView,
                                  RxErrorHandler errorHandler, BalanceRecordAdapter adapter) {
        super(model, rootView, errorHandler, adapter);
    }

    @Override
    protected Observable<BaseResponse<List<BalanceRecordItem>>> requestPage(int page) {
        return mModel.service().getBalanceRecords(page);
    }

    /**
     * Same as requestBalanceRecords(true): starts again from page 1 and replaces the rows in the
     * adapter.
     */
    public void loadBalanceRecords() {
        requestRecords(true);
    }

    /**
     * false appends the page after the last one that loaded successfully.
     */
    public void requestBalanceRecords(boolean refresh) {
        requestRecords(refresh);
    }
}
