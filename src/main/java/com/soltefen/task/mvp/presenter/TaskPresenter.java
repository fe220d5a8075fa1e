/*
 * Drives a question-and-answer task screen. It fetches statistics and questions from the model's
 * service, submits answers, checks and reports reward videos, and passes each successful result to
 * the view. Every call goes through one helper that applies the shared schedulers and ends the
 * view's refresh indicator whether the call succeeds or fails. A submitted answer and an ad reward
 * report both reload statistics after success, so the shown totals follow each change.
 */
package com.soltefen.task.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.entity.AnswerResult;
import com.soltefen.task.mvp.model.entity.AnswerStatistics;
import com.soltefen.task.mvp.model.entity.Question;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.ApiSubscriber;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class TaskPresenter extends BasePresenter<TaskContract.Model, TaskContract.TaskView> {
    private final RxErrorHandler mErrorHandler;

    @Inject
    public TaskPresenter(TaskContract.Model model, TaskContract.TaskView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    /**
     * Bound to the owner's ON_CREATE lifecycle event, so both loads start when the screen is
     * created. The two requests run independently, and each one ends the refresh when it finishes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void refreshData() {
        loadStatistics();
        loadQuestions();
    }

    /**
     * Shared pipeline for every request. The finish-refresh call sits in doFinally, so it fires
     * after success, error or disposal, and is skipped if the view is already gone.
     */
    private <T> void request(Observable<BaseResponse<T>> call, ApiSubscriber<T> subscriber) {
        call.compose(RxUtils.applySchedulers()).doFinally(() -> {
            if (mRootView != null) {
                mRootView.finishRefresh();
            }
        }).subscribe(subscriber);
    }

    private void loadStatistics() {
        request(mModel.service().getStatistics(), new ApiSubscriber<AnswerStatistics>(mErrorHandler, mRootView) {
            @Override
            protected void onSuccess(BaseResponse<AnswerStatistics> response) {
                mRootView.showTaskInfo(response.getData());
            }
        });
    }

    public void loadQuestions() {
        request(mModel.service().getQuestions(), new ApiSubscriber<List<Question>>(mErrorHandler, mRootView) {
            @Override
            protected void onSuccess(BaseResponse<List<Question>> response) {
                mRootView.showQuestions(response.getData());
            }
        });
    }

    public void submitAnswer(long id, String answer) {
        request(mModel.service().submitAnswer(id, answer), new ApiSubscriber<AnswerResult>(mErrorHandler, mRootView) {
            @Override
            protected void onSuccess(BaseResponse<AnswerResult> response) {
                // A correct answer shows the coin reward, and no nextQuestion call is made here.
                // An incorrect one shows the miss and then moves to the next question.
                if (response.getData().isCorrect()) {
                    mRootView.onAnswerCorrect(response.getData().getRewardCoin());
                } else {
                    mRootView.onAnswerIncorrect();
                    mRootView.nextQuestion();
                }
                // Statistics are reloaded after either outcome, so the displayed counts include
                // this answer.
                loadStatistics();
            }
        });
    }

    public void requestRewardVideo(String slot) {
        request(mModel.service().checkRewardVideo(slot), new ApiSubscriber<Object>(mErrorHandler, mRootView) {
            @Override
            protected void onSuccess(BaseResponse<Object> response) {
                mRootView.showRewardVideo();
            }
        });
    }

    public void reportAdReward(String slot, int isClick, float reward) {
        request(mModel.service().reportAdReward(slot, isClick, reward), new ApiSubscriber<Object>(mErrorHandler, mRootView) {
            @Override
            protected void onSuccess(BaseResponse<Object> response) {
                loadStatistics();
            }
        });
    }
}
