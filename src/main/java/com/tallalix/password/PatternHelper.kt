package com.tallalix.password

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.tallalix.privatealbum.R

/**
 * Checks a drawn pattern (the touched cells, 0-8) against the stored one, or walks the setting
 * steps: the current pattern first when one is stored, then the new one twice.
 */
class PatternHelper {
    var message = ""
        private set
    var messageTitle = ""
        private set
    var isOk = false
        private set
    var isFinish = false
        private set
    var firstSet = false
        private set
    val password: String
        get() = prefs.getString(KEY_PASSWORD)

    private val prefs = SPUtils.getInstance(PREFS_NAME)
    private var oldChecked = false
    private var tmpPassword: String? = null
    private var wrongTimes = 0

    fun validateForSetting(hitIndexList: List<Int>) {
        val drawn = hitIndexList.joinToString("")
        if (password.isNotEmpty() && !oldChecked) {
            oldChecked = drawn == password
            isOk = oldChecked
            if (isOk) {
                messageTitle = text(R.string.pa_set_password)
                message = ""
            } else {
                wrong(R.string.pa_input_old_password)
            }
            return
        }
        isOk = false
        messageTitle = text(R.string.pa_set_password)
        if (hitIndexList.size < MIN_CELLS) {
            message = text(R.string.pa_pattern_too_short, MIN_CELLS)
        } else if (tmpPassword == null) {
            tmpPassword = drawn
            isOk = true
            messageTitle = text(R.string.pa_confirm_password)
            message = ""
        } else if (tmpPassword == drawn) {
            firstSet = password.isEmpty()
            prefs.put(KEY_PASSWORD, drawn)
            isOk = true
            isFinish = true
            message = text(R.string.pa_pattern_saved)
        } else {
            tmpPassword = null
            message = text(R.string.pa_pattern_mismatch)
        }
    }

    fun validateForChecking(hitIndexList: List<Int>) {
        isOk = hitIndexList.joinToString("") == password
        if (isOk) {
            isFinish = true
            messageTitle = text(R.string.pa_draw_unlock_pattern)
            message = ""
        } else {
            wrong(R.string.pa_draw_unlock_pattern)
        }
    }

    // After MAX_WRONG_TIMES wrong patterns in a row the screen is done, unopened.
    private fun wrong(title: Int) {
        wrongTimes++
        isFinish = wrongTimes >= MAX_WRONG_TIMES
        messageTitle = text(title)
        message = text(R.string.pa_pattern_wrong, MAX_WRONG_TIMES - wrongTimes)
    }

    private fun text(id: Int, vararg args: Any) = Utils.getApp().getString(id, *args)

    companion object {
        private const val PREFS_NAME = "private_album"
        private const val KEY_PASSWORD = "pattern_password"
        private const val MIN_CELLS = 4
        private const val MAX_WRONG_TIMES = 5
    }
}
