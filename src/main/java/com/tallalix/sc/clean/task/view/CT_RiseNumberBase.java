package com.tallalix.sc.clean.task.view;

/**
 * A number that counts up to its target when started.
 */
public interface CT_RiseNumberBase {
    void start();

    CT_RiseNumberBase withNumber(float number);

    CT_RiseNumberBase withNumber(int number);

    CT_RiseNumberBase setDuration(long duration);

    void setOnEnd(CT_RiseNumberTextView.EndListener callback);
}
