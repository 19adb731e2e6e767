/*
 * Shows a confirmation dialog for uninstalling the package named in the launching intent's
 * package: URI, and hands the removal itself to the system delete screen. onCreate records a
 * statistics event, inflates the layout and resolves the app label for the dialog text. It then
 * attaches the OK listener with the package name and the original intent action. Tapping the title
 * or the root layout dismisses the dialog. If the label lookup fails, the dialog is skipped and
 * the system uninstall starts directly.
 */
package com.obtezo.security.service.packageinstaller.uninstall

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.binding.TitleBindingBase
import com.ddu.security.R
import com.tallalix.healthcontrol.external.HCManager
import com.tallalix.sc.common.statistics.DataStatisticsManager
import listener.UninstallClickListener

class UninstallDialogActivity : Activity() {
    private var appLabel: CharSequence = ""
    private lateinit var binding: TitleBindingBase

    /**
     * NEW_TASK lets the delete screen start in its own task, and EXCLUDE_FROM_RECENTS keeps it out
     * of the recents list.
     */
    private fun uninstallPackage(packageName: String) {
        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")).apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        startActivity(intent)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        DataStatisticsManager.onEventObject(this, "install_s")
        // Captured so the OK listener receives the action this activity was launched with.
        val action = intent.action
        binding = TitleBindingBase.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            if (HCManager.getInstance().isTeenEnable(this@UninstallDialogActivity) || HCManager.getInstance().isTeenPhoneSupport()) {
            }
            // A launch without a data URI throws here. For package:com.example.app,
            // encodedSchemeSpecificPart yields com.example.app.
            val uri = intent.data!!
            val packageName = uri.encodedSchemeSpecificPart
            try {
                appLabel = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName, 0)
                )
            } catch (e: Exception) {
                // Any lookup failure, such as an unknown package, bypasses the dialog and goes
                // straight to the system uninstall screen.
                uninstallPackage(packageName)
                finish()
                return
            }
            contentText.text =
                String.format(getResources().getString(R.string.uninstall_app_desc), appLabel)
            okButton.setOnClickListener(
                UninstallClickListener(
                    this@UninstallDialogActivity,
                    packageName,
                    action
                )
            )
            titleView.setOnClickListener { finish() }
            rootLayout.setOnClickListener { finish() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
