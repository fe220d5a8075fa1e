package com.soltefen.task.mvp.model.entity;

/**
 * The check of an answer: right or not, and the coins it earned.
 */
public class AnswerResult {
    private boolean correct;
    private int rewardCoin;

    public boolean isCorrect() {
        return correct;
    }

    public int getRewardCoin() {
        return rewardCoin;
    }
}
