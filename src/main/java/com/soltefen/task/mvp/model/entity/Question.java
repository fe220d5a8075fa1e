package com.soltefen.task.mvp.model.entity;

import java.util.List;

/**
 * An idiom with one character shown as "?", and the characters to choose from.
 */
public class Question {
    private long id;
    private String title;
    private List<String> options;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getOptions() {
        return options;
    }
}
