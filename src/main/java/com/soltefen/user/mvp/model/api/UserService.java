/*
 * Retrofit description of the user API, where each method maps to one endpoint and returns an
 * Observable of the server's BaseResponse wrapper. No request goes out until a presenter
 * subscribes. Form posts send their arguments as url-encoded fields under the names given in
 * @Field. The two record lists take a page number as a query parameter, and upload sends a single
 * multipart part and gets back a string.
 */
package com.soltefen.user.mvp.model.api;

import com.soltefen.user.mvp.model.entity.BalanceRecordItem;
import com.soltefen.user.mvp.model.entity.InviteInfo;
import com.soltefen.user.mvp.model.entity.UserInfo;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;

import java.util.List;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService {

    @GET("user/index/info")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    @GET("user/withdraw/info")
    Observable<BaseResponse<WithdrawalInfo>> getWithdrawalInfo();

    /**
     * The account is named by its long server id, and the amount goes as a whole number with no
     * conversion.
     */
    @POST("user/withdraw/apply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> withdraw(@Field("account_id") long accountId, @Field("amount") int amount, @Field("pay_password") String payPassword);

    @POST("user/withdraw/account_add")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> addWithdrawalAccount(@Field("type") String type, @Field("realname") String realName,
                                                          @Field("account") String account, @Field("qrcode") String qrCodeUrl,
                                                          @Field("pay_password") String payPassword);

    @POST("user/withdraw/account_del")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> deleteWithdrawalAccount(@Field("id") long id);

    /**
     * PagedListPresenter sends 1 here on a refresh, and one more than the last loaded page
     * otherwise.
     */
    @GET("user/withdraw/records")
    Observable<BaseResponse<List<WithdrawalRecordItem>>> getWithdrawalRecords(@Query("page") int page);

    /**
     * The returned string is what AddWithdrawalModePresenter hands to the view as the picture's
     * url, the value later sent as the qrcode field.
     */
    @POST("common/upload")
    @Multipart
    Observable<BaseResponse<String>> upload(@Part MultipartBody.Part file);

    @GET("user/balance/records")
    Observable<BaseResponse<List<BalanceRecordItem>>> getBalanceRecords(@Query("page") int page);

    @POST("user/password/reset")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> resetLoginPassword(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    @POST("user/password/pay")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> changePayPassword(@Field("code") String code, @Field("pay_password") String payPassword);

    @GET("user/invite/info")
    Observable<BaseResponse<InviteInfo>> getInviteInfo();

    @POST("user/operator/set")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> setOperator(@Field("operator") String operator);
}
