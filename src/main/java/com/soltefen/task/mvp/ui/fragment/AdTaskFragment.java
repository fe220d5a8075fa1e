/*
 * Drives the idiom-guessing screen as the view side of TaskContract, with TaskPresenter pushing
 * data in through the view callbacks. Tapping an option sends the current question's id and the
 * tapped text to the presenter. onAnswerCorrect and nextQuestion move questionIndex through the
 * stored batch and ask the presenter for a new batch once the end is passed. showTaskInfo updates
 * the counters and locks answering or the ad button once today's limits are reached. The ad button
 * goes to the presenter, which calls back to showRewardVideo to start the voice ad.
 * onActivityResult reports ad results to the presenter.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.task.R;
import com.soltefen.task.R2;
import com.soltefen.task.di.component.DaggerTaskComponent;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.entity.AnswerStatistics;
import com.soltefen.task.mvp.model.entity.Question;
import com.soltefen.task.mvp.presenter.TaskPresenter;
import com.soltefen.task.mvp.ui.adapter.QuestionOptionAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.ui.XlxVoiceAdActivity;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;
import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.utils.AppUserHelper;

/**
 * Idiom-guessing task screen. It shows one question at a time from the presenter's list, rewards
 * correct answers, and offers a rewarded voice ad. It also acts as the pull-to-refresh listener
 * through OnRefreshListener.
 */
@Route(path = "/task/CyTaskFragment")
public class AdTaskFragment extends BaseFragment<TaskPresenter> implements TaskContract.TaskView, OnRefreshListener {
    @BindView(R2.id.llQuestionCy)
    LinearLayout llQuestionCy;
    @BindView(R2.id.tv_current_progress)
    TextView tvCurrentProgress;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_question)
    TextView tvQuestion;
    @BindView(R2.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R2.id.tv_word1)
    TextView tvWord1;
    @BindView(R2.id.tv_word2)
    TextView tvWord2;
    @BindView(R2.id.tv_word3)
    TextView tvWord3;
    @BindView(R2.id.tv_word4)
    TextView tvWord4;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_reward_coin)
    TextView tvRewardCoin;
    @BindView(R2.id.btn_redpacket_video)
    Button btnRedpacketVideo;

    /**
     * The order of tvWord1 to tvWord4 must match the character positions, because showQuestion
     * writes character i into entry i.
     */
    private List<TextView> wordViews = new ArrayList<>();
    /**
     * Holds the latest batch from showQuestions; it stays null until the first batch arrives and
     * is replaced whole on each load.
     */
    private List<Question> questions;
    /**
     * Its id is sent with every answer; it is set only in showQuestion, which also fills the
     * option list that clicks come from.
     */
    private Question currentQuestion;
    /**
     * Reset to 0 by showQuestions and raised by one in onAnswerCorrect and nextQuestion before the
     * bounds check.
     */
    private int questionIndex;
    private QuestionOptionAdapter optionAdapter;
    private LoadingDialog loadingDialog;

    private AdConfig adConfig;

    private SoundPool soundPool;
    /**
     * Maps the local keys 1 (answer) and 2 (reward) to the sample ids that SoundPool.load returns.
     */
    private HashMap<Integer, Integer> soundIds = new HashMap<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The component injects mPresenter, with this fragment bound as the presenter's view.
        DaggerTaskComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_cy, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The ad config is read once here, so showRewardVideo keeps using this copy until the
        // fragment runs initData again.
        adConfig = AppUserHelper.getInstance().getAdConfig();
        wordViews.add(tvWord1);
        wordViews.add(tvWord2);
        wordViews.add(tvWord3);
        wordViews.add(tvWord4);
        initRefresh();
        initOptions();
        initSounds();
        tvQuestion.setVisibility(View.VISIBLE);
        // showTaskInfo later changes the text and enabled state of these views, not their
        // visibility.
        tvBalance.setVisibility(View.INVISIBLE);
        btnRedpacketVideo.setVisibility(View.INVISIBLE);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(this);
        // Load-more is turned off; only refresh is handled by this fragment (onRefresh below).
        refreshLayout.setEnableLoadMore(false);
    }

    private void initOptions() {
        int verticalPx = getResources().getDimensionPixelSize(R.dimen.public_dp_2);
        rvOptions.addItemDecoration(new SpaceItemDecoration(verticalPx, 2));
        ArmsUtils.configRecyclerView(rvOptions, new LinearLayoutManager(mContext));
        // The adapter starts with no data, so no option can be tapped until showQuestion supplies
        // a list.
        optionAdapter = new QuestionOptionAdapter(R.layout.item_question_option_cy, null);
        rvOptions.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                playAnswerSound();
                // Adapter items are the option strings, and the tapped text is sent as the answer.
                String answer = (String) adapter.getItem(position);
                mPresenter.submitAnswer(currentQuestion.getId(), answer);
            }
        });
    }

    private void initSounds() {
        // Up to five sounds can overlap on the system stream.
        soundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 5);
        // load returns a sample id at once while decoding goes on, so a sound played right after
        // start-up may be silent.
        soundIds.put(1, soundPool.load(getContext(), R.raw.answer, 1));
        soundIds.put(2, soundPool.load(getContext(), R.raw.reward, 1));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pool is released together with the view.
        soundPool.release();
    }

    private void playAnswerSound() {
        // Both channels play at full volume, at priority 0, with no loop and at normal speed.
        soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
    }

    private void playRewardSound() {
        soundPool.play(soundIds.get(2), 1, 1, 0, 0, 1);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or blank-free empty messages are dropped, so callers may pass an empty string to
        // show nothing.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @OnClick(R2.id.btn_redpacket_video)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_redpacket_video) {
            // "home" is the same position label that onActivityResult uses when it reports results
            // for request code 275.
            mPresenter.requestRewardVideo("home");
        }
    }

    @Override
    public void showTaskInfo(AnswerStatistics taskInfo) {
        tvBalance.setText(String.valueOf(taskInfo.getBalance()));
        // Builds three lines: progress, for example 3 of 10 as "3/10" with the 3 in red, then the
        // guessed and correct counts, then accuracy and the current streak.
        SpanUtils.with(tvCurrentProgress).append(String.valueOf(taskInfo.getTodayAnswerQty())).setFontSize(18, true).setBold()
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.public_text_red)).append("/").append(String.valueOf(taskInfo.getAnswerQty())).setFontSize(18, true).setBold()
                .appendLine().append("已猜: ").append(String.valueOf(taskInfo.getGuessedQty())).setFontSize(18, true).setBold()
                .append("，猜对: ").append(String.valueOf(taskInfo.getGuessRightQty())).setFontSize(18, true).setBold()
                .appendLine().append("正确率: ").append(String.format("%.2f%%", taskInfo.getGuessAccuracy())).setFontSize(18, true).setBold()
                .append("，连对: ").append(String.valueOf(taskInfo.getKeepGuessRightQty())).setFontSize(18, true).setBold()
                .create();
        // The test uses >=, so a count above the limit also locks answering; clearing the options
        // leaves nothing to tap.
        if (taskInfo.getTodayAnswerQty() >= taskInfo.getAnswerQty()) { // 题量用完
            tvQuestion.setText("今日答题次数已用完！");
            optionAdapter.setList(null);
        }
        // For example, 2 views out of 5 gives an enabled "2/5" button, while 5 out of 5, or a
        // limit of 0, disables it and greys the text.
        if (taskInfo.getTodayAdvertQty() >= taskInfo.getAdvertQty()) {
            btnRedpacketVideo.setEnabled(false);
            btnRedpacketVideo.setText("今日观看次数已用完");
            btnRedpacketVideo.setTextColor(ContextCompat.getColor(mContext, R.color.public_text_gray));
        } else {
            btnRedpacketVideo.setEnabled(true);
            btnRedpacketVideo.setText(String.format("看广告赚金币 %d/%d", taskInfo.getTodayAdvertQty(), taskInfo.getAdvertQty()));
            btnRedpacketVideo.setTextColor(ContextCompat.getColor(mContext, R.color.public_text_red));
        }
    }

    @Override
    public void showQuestions(List<Question> questions) {
        this.questions = questions;
        // Each new batch restarts at its first question; an empty batch leaves the previous
        // question on screen because showQuestion ignores an out-of-range index.
        questionIndex = 0;
        showQuestion(questionIndex);
    }

    @Override
    public void onAnswerCorrect(int rewardCoin) {
        // With a batch of 5 and index 4, the index becomes 5 and fails the size check, so a new
        // batch is requested; the reward is shown either way.
        questionIndex++;
        if (questions != null && questions.size() > questionIndex) {
            showQuestion(questionIndex);
        } else {
            mPresenter.loadQuestions();
        }
        showRewardCoin(rewardCoin);
    }

    @Override
    public void nextQuestion() {
        questionIndex++;
        if (questions != null && questions.size() > questionIndex) {
            showQuestion(questionIndex);
        } else {
            mPresenter.loadQuestions();
        }
    }

    @Override
    public void showRewardVideo() {
        // A missing config or empty code id shows a toast instead of starting the ad.
        if (adConfig != null && !TextUtils.isEmpty(adConfig.getXlxVoiceRedpacketCodeId())) {
            XlxVoiceAdActivity.start(getActivity(), adConfig.getXlxVoiceRedpacketCodeId());
        } else {
            showMessage("广告位不能为空！！");
        }
    }

    @Override
    public void showRewardCoin(int rewardCoin) {
        // The sound plays at once; the text fades in over 800 ms and, through one REVERSE repeat,
        // fades out again, taking 1600 ms in all.
        playRewardSound();
        tvRewardCoin.setText(String.format("+%d", rewardCoin));
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(800);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view is visible only for the length of the animation and is hidden again
                // when it ends.
                tvRewardCoin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvRewardCoin.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        tvRewardCoin.startAnimation(animation);
    }

    private void showQuestion(int index) {
        // An index past the end of the list, or a null list, changes nothing, so the previous
        // question stays shown.
        if (questions != null && questions.size() > index) {
            currentQuestion = questions.get(index);
            String title = currentQuestion.getTitle();
            tvQuestion.setText(title);
            // Only titles that split into exactly four characters update the boxes. Box i shows
            // character i and is highlighted when it is a half- or full-width question mark.
            String[] words = title.trim().split("");
            if (words != null && words.length == 4) {
                for (int i = 0; i < words.length; i++) {
                    String word = words[i];
                    wordViews.get(i).setText(word);
                    // Both the half-width and the full-width question mark count as the blank to
                    // fill.
                    if (word.equals("?") || word.equals("？")) {
                        wordViews.get(i).setBackgroundResource(R.mipmap.task_word_focused);
                    } else {
                        wordViews.get(i).setBackgroundResource(R.mipmap.task_word_normal);
                    }
                }
            }
            // The options are replaced even when the title did not split into four characters and
            // the boxes kept their old text.
            optionAdapter.setList(currentQuestion.getOptions());
        }
    }

    @Override
    public void finishRefresh() {
        // The null check lets a call that arrives when no layout is bound pass without effect.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down is handed to the presenter; the spinner keeps going until finishRefresh is
        // called.
        mPresenter.refreshData();
    }

    private void setLoadingVisible(boolean isShow) {
        // The dialog is created on first use and reused afterwards, so show and hide calls always
        // act on the same instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (isShow) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    @Override
    public void hideLoading() {
        setLoadingVisible(false);
    }

    @Override
    public void onAnswerIncorrect() {

    }

    @Override
    public void onQuestionSkipped(int nextSkipTimeout) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; on RESULT_OK, data is read below without a null
        // check.
        if (resultCode != Activity.RESULT_OK) return;
        // Request code 274 reports under "answer" with a fixed reward of 0; only the click flag
        // comes from the result.
        if (requestCode == 274) {
            // The "AdClicked" flag is sent as 1 or 0, and it is false when the extra is missing.
            int isClick = data.getBooleanExtra("AdClicked", false) ? 1 : 0;
            mPresenter.reportAdReward("answer", isClick, 0.0F);
        } else if (requestCode == 275) {
            int isClick = data.getBooleanExtra("AdClicked", false) ? 1 : 0;
            // A missing "reward" extra reports 0.
            float reward = data.getFloatExtra("reward", 0);
            // Only the click flag and reward are reported under "home".
            mPresenter.reportAdReward("home", isClick, reward);
        }
    }
}
