/*
 * Holds one question: a numeric id, a title and its list of option strings, read only through
 * getters.
 */
package com.soltefen.task.mvp.model.entity;

import java.util.List;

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
