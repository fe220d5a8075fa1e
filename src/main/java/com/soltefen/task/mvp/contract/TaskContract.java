/*
 * Pairs the answer task screen's callbacks with its model. The view is told about statistics,
 * questions, answer outcomes, skips, refresh completion and rewards; the model only hands out
 * TaskService, so callers build each request from the service themselves.
 */
package com.soltefen.task.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.soltefen.task.mvp.model.api.TaskService;
import com.soltefen.task.mvp.model.entity.AnswerStatistics;
import com.soltefen.task.mvp.model.entity.Question;

import java.util.List;

public interface TaskContract {
    interface TaskView extends IView {
        void showTaskInfo(AnswerStatistics taskInfo);

        void showQuestions(List<Question> questions);

        void onAnswerCorrect(int rewardCoin);

        void nextQuestion();

        void showRewardVideo();

        void showRewardCoin(int rewardCoin);

        void finishRefresh();

        void onAnswerIncorrect();

        void onQuestionSkipped(int nextSkipTimeout);
    }

    interface Model extends IModel {
        TaskService service();
    }
}
