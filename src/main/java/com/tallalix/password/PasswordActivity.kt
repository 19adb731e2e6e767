/*
 * Shows a pattern-lock screen that either checks a drawn pattern against the stored one or sets a
 * new one, leaving validation and messages to PatternHelper. The "check" extra picks the mode, but
 * an empty stored password always forces setting mode. Each finished drawing is validated in
 * onComplete, which marks the view as wrong or right and shows the helper's messages. When the
 * drawing clears, finishIfNeeded closes the screen once the helper reports it is finished.
 */
package com.tallalix.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.tallalix.privatealbum.PrivateAlbumActivity
import com.tallalix.privatealbum.R
import com.tallalix.privatealbum.databinding.ActivityPasswordSettingBinding
import com.tallalix.sc.common.buried.C_GlobalActivity
import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView

class PasswordActivity : C_GlobalActivity() {
    private lateinit var binding: ActivityPasswordSettingBinding
    private var isCheck = true
    private lateinit var patternHelper: PatternHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding = ActivityPasswordSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Checking mode is the default when the extra is absent.
        isCheck = intent.getBooleanExtra("check", true)
        patternHelper = PatternHelper()
        // No stored pattern yet: switch to setting mode
        if (patternHelper.password.isEmpty()) {
            isCheck = false
        }
        binding.patternLockerView.setOnPatternChangedListener(object : OnPatternChangeListener {
            override fun onStart(view: PatternLockerView) {}
            override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {}
            override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
                // Marks the drawn pattern as wrong when validation fails
                view.isError = !isPatternOk(hitIndexList)
                view.invalidate()
                updateMsg()
            }

            override fun onClear(view: PatternLockerView) {
                finishIfNeeded()
            }
        })

        // Checking mode asks for the unlock pattern. Setting mode asks to set a password when none
        // is stored, or for the old pattern first when one exists.
        val title = if (isCheck) R.string.pa_draw_unlock_pattern else
            if (patternHelper.password.isEmpty()) R.string.pa_set_password else
                R.string.pa_input_old_password

        binding.title.setText(title)
    }

    /**
     * Runs on clear, after onComplete has validated, so it reads the helper's state from the
     * latest attempt. PrivateAlbumActivity opens only after a successful check or a successful
     * first-time set; other finished cases just close.
     */
    private fun finishIfNeeded() {
        if (patternHelper.isFinish) {
            if (isCheck && patternHelper.isOk) {
                PrivateAlbumActivity.start(this)
            }
            if (!isCheck) {
                if (patternHelper.isOk) {
                    if (patternHelper.firstSet) {
                        PrivateAlbumActivity.start(this)
                    }
                }
            }

            finish()
        }
    }

    /**
     * The validate call must come first, because isOk is read from the helper afterwards.
     */
    private fun isPatternOk(hitIndexList: List<Int>): Boolean {
        var isOk = false
        if (isCheck) {
            patternHelper.validateForChecking(hitIndexList)
            isOk = patternHelper.isOk
        } else {
            patternHelper.validateForSetting(hitIndexList)
            isOk = patternHelper.isOk
        }

        return isOk
    }

    private fun updateMsg() {
        // Runs after validation, so the texts match the current attempt.
        binding.titleDescHint.text = patternHelper.message
        binding.title.text = patternHelper.messageTitle
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        // Returns true for every item, so no item reaches the superclass handler.
        return true
    }

    companion object {
        fun start(context: Context, check: Boolean) {
            val intent = Intent(context, PasswordActivity::class.java)
            intent.putExtra("check", check)
            context.startActivity(intent)
        }
    }
}
