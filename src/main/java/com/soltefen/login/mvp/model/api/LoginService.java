/*
 * Retrofit declaration of the login and register endpoints. Each one posts a form-encoded body
 * whose keys are the @Field names and wraps the reply in a LoginResult response.
 */
package com.soltefen.login.mvp.model.api;

import com.soltefen.login.mvp.model.entity.LoginResult;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    @POST("user/login")
    @FormUrlEncoded
    Observable<BaseResponse<LoginResult>> login(@Field("mobile") String mobile, @Field("password") String password);

    @POST("user/register")
    @FormUrlEncoded
    Observable<BaseResponse<LoginResult>> register(@Field("mobile") String mobile, @Field("code") String code,
                                                   @Field("password") String password, @Field("pay_password") String payPassword,
                                                   @Field("referee") String referee, @Field("captcha") String captcha);
}
