/*
 * Implements the login model by getting the Retrofit LoginService from the repository manager
 * inherited through CommonModel and forwarding each call with its arguments unchanged. The request
 * is sent only when the returned Observable is subscribed.
 */
package com.soltefen.login.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.model.api.LoginService;
import com.soltefen.login.mvp.model.entity.LoginResult;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public class LoginModel extends CommonModel implements LoginContract.Model {

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> login(String mobile, String password) {
        // The service is obtained on every call; whether it is cached is up to the repository
        // manager.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).login(mobile, password);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> register(String mobile, String code, String password,
                                                          String payPassword, String referee, String captcha) {
        // Arguments pass in the order LoginService declares its form fields.
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .register(mobile, code, password, payPassword, referee, captcha);
    }
}
