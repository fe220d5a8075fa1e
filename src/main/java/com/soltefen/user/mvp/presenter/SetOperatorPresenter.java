/*
 * Sends the chosen operator to the server; once the server accepts, the presenter shows the
 * server's message and closes the screen.
 */
package com.soltefen.user.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.user.mvp.contract.setoperator.SetOperatorView;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiSubscriber;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SetOperatorPresenter extends BasePresenter<UserModel, SetOperatorView> {
    private final RxErrorHandler mErrorHandler;

    @Inject
    public SetOperatorPresenter(UserModel model, SetOperatorView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    public void setOperator(String operator) {
        // The operator string goes out as the form field operator with no checks here. A failure
        // keeps the screen open with only ApiSubscriber's inherited handling.
        mModel.service().setOperator(operator).compose(RxUtils.applySchedulers())
                .subscribe(new ApiSubscriber<Object>(mErrorHandler, mRootView) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        mRootView.showMessage(response.getMsg());
                        mRootView.killMyself();
                    }
                });
    }
}
