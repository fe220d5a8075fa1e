/*
 * Retrofit declaration of the answer task endpoints: two GETs with no parameters for statistics
 * and questions, and three form-encoded POSTs for submitting an answer and for checking and
 * reporting a rewarded ad slot.
 */
package com.soltefen.task.mvp.model.api;

import com.soltefen.task.mvp.model.entity.AnswerResult;
import com.soltefen.task.mvp.model.entity.AnswerStatistics;
import com.soltefen.task.mvp.model.entity.Question;

import java.util.List;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskService {

    @GET("task/answer/statistics")
    Observable<BaseResponse<AnswerStatistics>> getStatistics();

    @GET("task/answer/questions")
    Observable<BaseResponse<List<Question>>> getQuestions();

    @POST("task/answer/submit")
    @FormUrlEncoded
    Observable<BaseResponse<AnswerResult>> submitAnswer(@Field("id") long id, @Field("answer") String answer);

    @POST("task/advert/check")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> checkRewardVideo(@Field("slot") String slot);

    @POST("task/advert/reward")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> reportAdReward(@Field("slot") String slot, @Field("is_click") int isClick, @Field("reward") float reward);
}
