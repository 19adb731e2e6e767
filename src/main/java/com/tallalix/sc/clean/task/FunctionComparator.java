/*
 * Adapts a two-argument p_2 function, supplied as an AppInfoSortFunction, to java.util.Comparator
 * by passing both objects to CT_Settings$init$1$1.compareWith.
 */
package com.tallalix.sc.clean.task;

import java.util.Comparator;

import o9.p_2;

public final class FunctionComparator implements Comparator {
    public final p_2 function;

    public FunctionComparator(AppInfoSortFunction function) {
        this.function = function;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return CT_Settings$init$1$1.compareWith(this.function, obj, obj2);
    }
}
