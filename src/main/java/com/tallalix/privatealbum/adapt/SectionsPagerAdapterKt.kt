/*
 * String resource IDs for the two pager tab titles, indexed by position.
 */
@file:JvmName("SectionsPagerAdapterKt")

package com.tallalix.privatealbum.adapt

import com.tallalix.privatealbum.R

internal val TAB_TITLES = arrayOf(
    R.string.tab_text_1,
    R.string.tab_text_2
)
