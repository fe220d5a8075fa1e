/*
 * Retrofit endpoint declarations resolved against the base URL set in GlobalConfiguration, each
 * returning an RxJava Observable of the server's BaseResponse wrapper.
 */
package me.jessyan.armscomponent.commonsdk.api;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.entity.VersionUpdateInfo;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CommonApiService {

    /**
     * Sends mobile and event as form-encoded fields.
     */
    @POST("wanlshop/sms/send")
    @FormUrlEncoded
    Observable<BaseResponse> sendSmsCode(@Field("mobile") String mobile, @Field("event") String event);

    @GET("auction/version/update")
    Observable<BaseResponse<VersionUpdateInfo>> checkVersionUpdate();

    /**
     * Sends the avatar value as the form field img.
     */
    @POST("index/set_avatar")
    @FormUrlEncoded
    Observable<BaseResponse<String>> setAvatar(@Field("img") String avatar);

}
