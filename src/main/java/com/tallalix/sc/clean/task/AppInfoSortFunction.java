/*
 * Two-argument function that casts both arguments to CT_AppInfo and returns
 * CT_Settings$init$1$1.compareAppInfo on them.
 */
package com.tallalix.sc.clean.task;

import o9.p_2;

public final class AppInfoSortFunction implements p_2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CT_AppInfo p0 = (CT_AppInfo) obj;
        CT_AppInfo p1 = (CT_AppInfo) obj2;
        return CT_Settings$init$1$1.compareAppInfo(p0, p1);
    }
}
