/*
 * Receives a request's outcome: onResponse carries the typed result, and onFailure carries
 * nothing.
 */
package com.tallalix.apprecommend.bean;

public interface AppRecommendCallback<T> {
    void onFailure();

    void onResponse(T t);
}
