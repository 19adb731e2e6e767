package com.baidu.location;

/**
 * A filter that keeps history, and can drop it.
 */
interface ResettableFilter {
    void reset();
}
