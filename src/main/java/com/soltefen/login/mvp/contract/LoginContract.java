/*
 * Pairs the login screen's view callbacks with the model calls they depend on. The view only
 * reacts to the SMS countdown starting or being cancelled; the model declares three server
 * requests, each returning an Observable of a wrapped response.
 */
package com.soltefen.login.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.soltefen.login.mvp.model.entity.LoginResult;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public interface LoginContract {
    interface View extends IView {
        void startVerifyCountdown();

        void cancelVerifyCountdown();
    }

    interface Model extends IModel {
        Observable<BaseResponse<Object>> sendSmsCode(String mobile, String event);

        Observable<BaseResponse<LoginResult>> login(String mobile, String password);

        Observable<BaseResponse<LoginResult>> register(String mobile, String code, String password,
                                                       String payPassword, String referee, String captcha);
    }
}
