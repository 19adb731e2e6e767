package com.tallalix.statistic.service

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String, Int or Long property kept in the statistics preference file under key. */
class SharedPref<T>(private val context: Context, private val key: String, private val default: T) :
    ReadWriteProperty<Any?, T> {

    private val prefs by lazy { context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE) }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is String -> prefs.getString(key, default)
        else -> throw IllegalArgumentException("unsupported type for $key")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("unsupported type for $key")
        }
        editor.apply()
    }

    companion object {
        const val FILE_NAME = "tallalix_statistic"
    }
}
