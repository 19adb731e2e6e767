/*
 * Describes an ad that exposes its config and untyped datas, loads through a callback returning an
 * Ad, and is released by destroy.
 */
package com.tallalix.libadsprovider.base.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.tallalix.libadsprovider.base.callback.TallalixAdCallback
import com.tallalix.libadsprovider.base.config.TallalixAdConfig

interface Ad {
    fun destroy()
    val datas: Any?
    val config: TallalixAdConfig
    /**
     * All three show overloads have empty default bodies, so any overload an implementer leaves
     * alone does nothing.
     */
    fun show(){

    }
    fun show(rootView: ViewGroup){

    }
    fun show(activity: Activity){

    }
    fun load(context: Context,callback: TallalixAdCallback ): Ad
}
