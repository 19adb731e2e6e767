package com.tallalix.libadsprovider.utils

import android.content.Context

object UIUtils {
    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels
}
