/*
 * Presenter for the password screens that requests a verification code, then resets the login
 * password or changes the pay password with that code. The code request drives the view's
 * countdown, starting it on success and stopping it on failure. Both password changes share one
 * helper that closes the screen once the server accepts.
 */
package com.soltefen.user.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.user.mvp.contract.ChangePasswordContract;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.ApiSubscriber;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChangePasswordPresenter extends BasePresenter<UserModel, ChangePasswordContract.ChangePasswordView> {
    private final RxErrorHandler mErrorHandler;

    @Inject
    public ChangePasswordPresenter(UserModel model, ChangePasswordContract.ChangePasswordView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    public void sendVerifyCode(String phone, String type) {
        // sendSmsCode comes from CommonModel, not UserService; phone and type are passed through
        // unchanged.
        mModel.sendSmsCode(phone, type).compose(RxUtils.applySchedulers())
                .subscribe(new ApiSubscriber<Object>(mErrorHandler, mRootView) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        mRootView.startCountDown();
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        // The countdown stops after the inherited failure handling, so the user
                        // can ask for a new code straight away.
                        mRootView.stopCountDown();
                    }
                });
    }

    public void resetLoginPassword(String phone, String code, String password) {
        submit(mModel.service().resetLoginPassword(phone, code, password));
    }

    public void changePayPassword(String code, String password) {
        submit(mModel.service().changePayPassword(code, password));
    }

    /** On success the screen shows the server's message and closes. */
    private void submit(Observable<BaseResponse<Object>> call) {
        // Failures are left to ApiSubscriber, so the screen stays open for another try.
        call.compose(RxUtils.applySchedulers()).subscribe(new ApiSubscriber<Object>(mErrorHandler, mRootView) {
            @Override
            protected void onSuccess(BaseResponse<Object> response) {
                mRootView.showMessage(response.getMsg());
                mRootView.killMyself();
            }
        });
    }
}
