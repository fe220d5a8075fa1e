/*
 * Totals returned by the statistics endpoint: answer counts for today and overall, guess counts
 * and the number guessed right, guess accuracy as a float, the current run of right guesses, ad
 * counts for today and overall, and the balance. It has getters only.
 */
package com.soltefen.task.mvp.model.entity;

public class AnswerStatistics {
    private int todayAnswerQty;
    private int answerQty;
    private int guessedQty;
    private int guessRightQty;
    private float guessAccuracy;
    private int keepGuessRightQty;
    private int todayAdvertQty;
    private int advertQty;
    private int balance;

    public int getTodayAnswerQty() {
        return todayAnswerQty;
    }

    public int getAnswerQty() {
        return answerQty;
    }

    public int getGuessedQty() {
        return guessedQty;
    }

    public int getGuessRightQty() {
        return guessRightQty;
    }

    public float getGuessAccuracy() {
        return guessAccuracy;
    }

    public int getKeepGuessRightQty() {
        return keepGuessRightQty;
    }

    public int getTodayAdvertQty() {
        return todayAdvertQty;
    }

    public int getAdvertQty() {
        return advertQty;
    }

    public int getBalance() {
        return balance;
    }
}
