/*
 * Outcome of a submitted answer: whether it was correct and the coins it earned.
 */
package com.soltefen.task.mvp.model.entity;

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
