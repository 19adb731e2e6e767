package com.tallalix.sc.clean.task.model;

/** A titled group of clean entries that can be ticked as a whole. */
public class CleanGroup {
    private String name;
    private boolean check;

    public void setName(String name) {
        this.name = name;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
