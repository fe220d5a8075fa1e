/*
 * Drives the login screen. Each public method calls the model, applies RxUtils' schedulers, and
 * subscribes an ApiSubscriber built with the shared error handler and the view. sendVerifyCode
 * starts the view's countdown on success and cancels it on either failure path. login and register
 * share LoginSubscriber, which stores the returned session and opens the main screen. The
 * Application is kept for starting the ad SDK and for navigating.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.model.entity.LoginResult;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration;
import me.jessyan.armscomponent.commonsdk.http.ApiSubscriber;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppUserHelper;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserSession;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    private final RxErrorHandler mErrorHandler;
    private final Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView,
                          RxErrorHandler errorHandler, Application application) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
    }

    public void sendVerifyCode(String phone, String type) {
        // The countdown starts only after the server accepts the request, and both failure
        // callbacks cancel it, so a failed send does not leave the timer running.
        mModel.sendSmsCode(phone, type).compose(RxUtils.applySchedulers())
                .subscribe(new ApiSubscriber<Object>(mErrorHandler, mRootView) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        mRootView.startVerifyCountdown();
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The base class reports the problem first, then the countdown is
                        // cancelled.
                        super.onFailure(message);
                        mRootView.cancelVerifyCountdown();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Covers errors raised by the stream itself, which also cancel the
                        // countdown.
                        super.onError(t);
                        mRootView.cancelVerifyCountdown();
                    }
                });
    }

    public void login(String phone, String password) {
        // login and register finish the same way, so a successful registration also signs the user
        // in.
        mModel.login(phone, password).compose(RxUtils.applySchedulers()).subscribe(new LoginSubscriber());
    }

    public void register(String phone, String verifyCode, String loginPassword, String payPassword,
                         String refereePhone, String imgVerifyCode) {
        mModel.register(phone, verifyCode, loginPassword, payPassword, refereePhone, imgVerifyCode)
                .compose(RxUtils.applySchedulers()).subscribe(new LoginSubscriber());
    }

    /** Keeps the session the server opened and goes on to the main screen. */
    private class LoginSubscriber extends ApiSubscriber<LoginResult> {
        LoginSubscriber() {
            // Uses the presenter's error handler and view, so failures are reported on the login
            // screen.
            super(mErrorHandler, mRootView);
        }

        @Override
        protected void onSuccess(BaseResponse<LoginResult> response) {
            // If a success response carries no data, result is null and the next line throws
            // NullPointerException.
            LoginResult result = response.getData();
            // The token, user id and ad config are saved before initAdSdk runs and before the main
            // screen opens, so both can read the new session.
            SPUtils.getInstance("share_data").put("token", result.getToken());
            UserSession.getInstance().setUserId(result.getUserId());
            AppUserHelper.getInstance().setAdConfig(result.getAdConfig());
            GlobalConfiguration.initAdSdk(mApplication);
            RouterUtils.navigation(mApplication, "/app/Main1Activity");
            // Closes the login screen after starting the main one, so Back does not return to
            // login.
            mRootView.killMyself();
        }
    }
}
