/*
 * Presenter for the withdrawal screen that loads the withdrawal info for display and sends
 * withdraw and delete-account requests. Both submissions go through one private helper. On success
 * the helper shows the server message and loads the info again, keeping the screen's balance and
 * account list in step with the server. Every subscriber shares the injected RxErrorHandler.
 */
package com.soltefen.user.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.user.mvp.contract.AccountWithdrawalContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.ApiSubscriber;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AccountWithdrawalPresenter extends BasePresenter<UserModel, AccountWithdrawalContract.AccountWithdrawalView> {
    private final RxErrorHandler mErrorHandler;

    @Inject
    public AccountWithdrawalPresenter(UserModel model, AccountWithdrawalContract.AccountWithdrawalView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    public void loadWithdrawalInfo() {
        mModel.service().getWithdrawalInfo().compose(RxUtils.applySchedulers())
                .subscribe(new ApiSubscriber<WithdrawalInfo>(mErrorHandler, mRootView) {
                    @Override
                    protected void onSuccess(BaseResponse<WithdrawalInfo> response) {
                        // The response data is passed to the view as it comes, with no null check
                        // here.
                        mRootView.showWithdrawalInfo(response.getData());
                    }
                });
    }

    /**
     * Sends the same request as loadWithdrawalInfo; it is a second entry point for callers that
     * reload.
     */
    public void reloadWithdrawalInfo() {
        loadWithdrawalInfo();
    }

    public void withdraw(long accountId, int amount, String payPassword) {
        submit(mModel.service().withdraw(accountId, amount, payPassword));
    }

    public void deleteWithdrawalAccount(long id) {
        submit(mModel.service().deleteWithdrawalAccount(id));
    }

    /** Shows the server's answer; a refusal reloads the info through onSubmitError. */
    private void submit(Observable<BaseResponse<Object>> call) {
        call.compose(RxUtils.applySchedulers()).subscribe(new ApiSubscriber<Object>(mErrorHandler, mRootView) {
            @Override
            protected void onSuccess(BaseResponse<Object> response) {
                mRootView.showMessage(response.getMsg());
                // Reloads after every success, so a withdraw or a deletion is followed by fresh
                // balance and account data.
                loadWithdrawalInfo();
            }

            @Override
            protected void onFailure(String message) {
                // super runs ApiSubscriber's inherited failure handling first, then the view is
                // told the submission failed.
                super.onFailure(message);
                mRootView.onSubmitError();
            }
        });
    }
}
