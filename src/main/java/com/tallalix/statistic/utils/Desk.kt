package com.tallalix.statistic.utils

import android.content.Context

const val DESK_PACKAGE = "com.DDU.launcher"

/** True when the reporting app is the launcher (desk), which keeps the shared ids itself. */
fun isDesk(context: Context): Boolean = context.packageName == DESK_PACKAGE
