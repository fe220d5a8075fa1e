/*
 * Withdrawal record list that plugs the withdrawal records endpoint into PagedListPresenter.
 * PagedListPresenter handles the paging, the adapter updates and the empty view.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.withdrawalrecord.WithdrawalRecordView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WithdrawalRecordPresenter extends PagedListPresenter<WithdrawalRecordItem, WithdrawalRecordView> {

    @Inject
    public WithdrawalRecordPresenter(WithdrawalRecordView rootView, RxErrorHandler errorHandler, Application application,
                                     ImageLoader imageLoader, AppManager appManager, UserModel model, WithdrawaRecordAdapter adapter) {
        super(model, rootView, errorHandler, adapter);
    }

    @Override
    protected Observable<BaseResponse<List<WithdrawalRecordItem>>> requestPage(int page) {
        // page comes from PagedListPresenter and is 1 on a refresh.
        return mModel.service().getWithdrawalRecords(page);
    }

    /**
     * true reloads from page 1 and replaces the rows; false appends the next page.
     */
    public void requestWithdrawalRecords(boolean refresh) {
        requestRecords(refresh);
    }
}
