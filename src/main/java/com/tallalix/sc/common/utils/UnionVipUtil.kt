/*
 * Every check here returns false and every action returns without doing anything, so callers
 * always treat the user as a non-member, on a device without membership support, and nothing is
 * shown.
 */
package com.tallalix.sc.common.utils

import android.content.Context

object UnionVipUtil {
    /**
     * 是否会员
     *
     * @param context 上下文
     */
    fun isVip(context: Context): Boolean {
        return false
    }

    /**
     * 展示会员弹窗
     *
     * @param context 上下文
     */
    fun showVipDialog(context: Context?) {}

    /**
     * 是否操作过隐私政策
     */
    fun setIsAgreePrivacy(context: Context, isAgree: Boolean) {

    }

    /**
     * 是否支持会员
     */
    fun isSupportVip(context: Context): Boolean {
        return false
    }

    fun isCheckeMealVip(context: Context): Boolean {
        return false
    }

    /**
     * 登录
     */
    fun startLogin(context: Context) {
    }

    /**
     * 展示会员过期弹窗
     */
    fun showExpirationDialog(context: Context) {
    }
}
